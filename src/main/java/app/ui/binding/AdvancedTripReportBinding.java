/*
 * Abstract data-binding base for a trip report layout. It keeps typed references to the layout's
 * views and two binding variables, a report model and a presenter, which a concrete subclass
 * assigns through the abstract setters and uses to refresh the views. The constructor receives
 * more views than it keeps, so the views it drops are reached only through the view tree.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.trip.report.AutomatedTripFencePresenter;

import com.github.clans.fab.FloatingActionButton;
import com.dorrimex.elvadex.models.AdvancedAutomatedTripReportModel;

public abstract class AdvancedTripReportBinding extends ViewDataBinding {
  public final Button submitButton;

  public final FloatingActionButton firstFab;

  public final FloatingActionButton secondFab;

  public final LinearLayout firstContainer;

  public final LinearLayout secondContainer;

  public final RecyclerView recyclerView;

  public final TextView titleView;

  public final TextView labelOne;

  public final TextView labelTwo;

  public final TextView labelThree;

  public final TextView labelFour;

  public final TextView labelFive;

  public final TextView labelSix;

  public final TextView labelSeven;

  public final TextView labelEight;

  /**
   * Starts as null; this class never assigns it or mViewModel, so both depend on the subclass
   * setters.
   */
  public AdvancedAutomatedTripReportModel mReport;

  public AutomatedTripFencePresenter mViewModel;

  /**
   * Hands the binding component, root and local field count to ViewDataBinding unchanged and
   * stores only views that have fields. The ten ...ExtraLabel arguments, interleaved between the
   * labelled ones, are dropped.
   */
  public AdvancedTripReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, FloatingActionButton firstFab, FloatingActionButton secondFab,
      LinearLayout firstContainer, LinearLayout secondContainer, RecyclerView recyclerView,
      TextView titleView, TextView firstExtraLabel, TextView labelOne, TextView labelTwo,
      TextView secondExtraLabel, TextView thirdExtraLabel, TextView labelThree,
      TextView fourthExtraLabel, TextView labelFour, TextView fifthExtraLabel,
      TextView sixthExtraLabel, TextView labelFive, TextView seventhExtraLabel,
      TextView labelSix, TextView eighthExtraLabel, TextView labelSeven,
      TextView ninthExtraLabel, TextView labelEight, TextView tenthExtraLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.firstFab = firstFab;
    this.secondFab = secondFab;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.labelEight = labelEight;
  }

  /**
   * Declared with no body; storing the report and rebinding are left to the subclass.
   */
  public abstract void setReport(AdvancedAutomatedTripReportModel report);

  public abstract void setViewModel(AutomatedTripFencePresenter viewModel);
}
