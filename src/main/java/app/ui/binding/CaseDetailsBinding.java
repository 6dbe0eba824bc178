/*
 * Declares the base binding for a case details screen. Three action buttons, a custom title view,
 * a RecyclerView for orders, seven text views and a plain view are all stored once as final
 * fields. The case model and the presenter are mutable public fields, set through two abstract
 * setters that a concrete subclass must implement.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.CaseDetailsModel;

import app.support.presenter.CaseDetailsPresenter;

public abstract class CaseDetailsBinding extends ViewDataBinding {
  public final Button firstButton;
  public final Button secondButton;
  public final Button thirdButton;
  public CaseDetailsModel caseDetails;
  public final CustomTextView contentTitle;
  public final RecyclerView orderList;
  public final TextView detailSix;
  public final TextView titleText;
  public final TextView detailFour;
  public final TextView detailThree;
  public final TextView detailTwo;
  public final TextView detailFive;
  public final TextView detailOne;
  public CaseDetailsPresenter viewModel;
  public final View view;

  /**
   * Fields take their arguments by position rather than by name: detailSix gets tv1Title,
   * titleText gets tv2Title and detailOne gets tvFooterValue. Reordering these parameters silently
   * changes which view each field points to.
   */
  public CaseDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            Button btnFirst, Button btnSecond, Button btnThird,
                            RelativeLayout relativeLayout, RecyclerView orderList,
                            TextView tv1Title, TextView tv1Value, CustomTextView contentTitle,
                            TextView tv2Title, TextView tv2Value, TextView tv3Title,
                            TextView tv3Value, TextView tv4Title, TextView tv4Value,
                            TextView tv5Title, TextView tv5Value, TextView tv6Title,
                            TextView tvFooterTitle, TextView tvFooterValue, TextView tvHeader,
                            View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = btnFirst;
    this.secondButton = btnSecond;
    this.thirdButton = btnThird;
    this.contentTitle = contentTitle;
    this.orderList = orderList;
    this.detailSix = tv1Title;
    this.titleText = tv2Title;
    this.detailFour = tv3Title;
    this.detailThree = tv4Title;
    this.detailTwo = tv5Title;
    this.detailFive = tv6Title;
    this.detailOne = tvFooterValue;
    this.view = view;
  }

  public abstract void setCaseDetails(CaseDetailsModel caseDetails);

  public abstract void setViewModel(CaseDetailsPresenter viewModel);
}
