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

/**
 * Base binding for the case details screen, with three buttons and an order list.
 */
public abstract class CaseDetailsBinding extends ViewDataBinding {
  public final Button btnFirst;
  public final Button btnSecond;
  public final Button btnThird;
  public CaseDetailsModel caseDetails;
  public final CustomTextView contentTitle;
  public final RecyclerView orderList;
  public final TextView tv1Title;
  public final TextView tv2Title;
  public final TextView tv3Title;
  public final TextView tv4Title;
  public final TextView tv5Title;
  public final TextView tv6Title;
  public final TextView tvFooterValue;
  public CaseDetailsPresenter viewModel;
  public final View view;

  /**
   * The value texts except tvFooterValue, the relative layout, tvFooterTitle and tvHeader are
   * accepted but not kept as fields.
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
    this.btnFirst = btnFirst;
    this.btnSecond = btnSecond;
    this.btnThird = btnThird;
    this.contentTitle = contentTitle;
    this.orderList = orderList;
    this.tv1Title = tv1Title;
    this.tv2Title = tv2Title;
    this.tv3Title = tv3Title;
    this.tv4Title = tv4Title;
    this.tv5Title = tv5Title;
    this.tv6Title = tv6Title;
    this.tvFooterValue = tvFooterValue;
    this.view = view;
  }

  /**
   * Implementations store the case model and request a rebind.
   */
  public abstract void setCaseDetails(CaseDetailsModel caseDetails);

  /**
   * Implementations store the presenter and request a rebind.
   */
  public abstract void setViewModel(CaseDetailsPresenter viewModel);
}
