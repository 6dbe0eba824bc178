/*
 * Abstract data-binding base for a tyre statistic layout. It keeps spinners, a radio group and a
 * submit button alongside four containers, a list with a shimmer placeholder, and value, unit and
 * summary text views. Two abstract setters feed it a TyreStatisticModel and a
 * TyreStatisticPresenter, but only the presenter has a field here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.tyre.list.TyreStatisticPresenter;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dorrimex.elvadex.models.TyreStatisticModel;

public abstract class TyreStatisticBinding extends ViewDataBinding {
  public final Button submitButton;

  public final LinearLayout firstContainer;

  public final LinearLayout secondContainer;

  public final LinearLayout thirdContainer;

  public final LinearLayout fourthContainer;

  public final RecyclerView recyclerView;

  public final RadioGroup radioGroup;

  public final ShimmerFrameLayout shimmerLayout;

  public final Spinner firstSpinner;

  public final Spinner secondSpinner;

  public final Spinner thirdSpinner;

  public final TextView titleView;

  public final TextView valueView;

  public final TextView unitView;

  public final TextView summaryView;

  /**
   * Starts as null; this class never assigns it.
   */
  public TyreStatisticPresenter mViewModel;

  /**
   * Drops the three ...ExtraContainer arguments, the ProgressBar, both RadioButtons and
   * extraTextView. In the first two pairs the extra container comes before its kept container, but
   * thirdContainer comes before thirdExtraContainer, so arguments must follow this exact order.
   */
  public TyreStatisticBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, LinearLayout firstExtraContainer, LinearLayout firstContainer,
      LinearLayout secondExtraContainer, LinearLayout secondContainer,
      LinearLayout thirdContainer, LinearLayout thirdExtraContainer,
      LinearLayout fourthContainer, ProgressBar progressBar, RadioButton firstRadioButton,
      RadioButton secondRadioButton, RecyclerView recyclerView, RadioGroup radioGroup,
      ShimmerFrameLayout shimmerLayout, Spinner firstSpinner, Spinner secondSpinner,
      Spinner thirdSpinner, TextView titleView, TextView extraTextView, TextView valueView,
      TextView unitView, TextView summaryView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.thirdContainer = thirdContainer;
    this.fourthContainer = fourthContainer;
    this.recyclerView = recyclerView;
    this.radioGroup = radioGroup;
    this.shimmerLayout = shimmerLayout;
    this.firstSpinner = firstSpinner;
    this.secondSpinner = secondSpinner;
    this.thirdSpinner = thirdSpinner;
    this.titleView = titleView;
    this.valueView = valueView;
    this.unitView = unitView;
    this.summaryView = summaryView;
  }

  /**
   * No field in this class holds the statistic, so keeping it is left to the implementing
   * subclass.
   */
  public abstract void setTyreStatistic(TyreStatisticModel tyreStatistic);

  public abstract void setViewModel(TyreStatisticPresenter viewModel);
}
