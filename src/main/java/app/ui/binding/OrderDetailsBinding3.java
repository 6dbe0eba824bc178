/*
 * Declares the base binding for an order details screen. It holds a cancel button, five floating
 * action buttons from com.github.clans.fab rather than the Material ones, two linear layouts and
 * five text views as final fields. The order model and the view model are mutable public fields,
 * set through two abstract setters that a subclass implements.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.dorrimex.elvadex.models.EnterpriseUserOrderDetailsModel;

import app.orderhistory.EnterpriseUserOrderDetailsViewModel;

public abstract class OrderDetailsBinding3 extends ViewDataBinding {
  public final Button cancelButton;
  public EnterpriseUserOrderDetailsModel orderDetails;
  public final FloatingActionButton fabCall;
  public final FloatingActionButton fabDelete;
  public final FloatingActionButton fabShare;
  public final LinearLayout linearLayout1;
  public final LinearLayout linearLayout2;
  public final TextView firstTitle;
  public final TextView firstValue;
  public final TextView secondTitle;
  public final TextView secondValue;
  public final TextView thirdTitle;
  public EnterpriseUserOrderDetailsViewModel viewModel;
  public final FloatingActionButton fabMore;
  public final FloatingActionButton fabEdit;

  /**
   * Text fields take their views by position, not by name: firstValue holds tv2Title, secondTitle
   * holds tv3Title, secondValue holds tvCardTitle and thirdTitle holds tvTitle. Changing the
   * parameter order silently repoints these fields.
   */
  public OrderDetailsBinding3(Object _bindingComponent, View _root, int _localFieldCount,
                              Button cancelButton, CardView card1, CardView card2,
                              FloatingActionButton fabCall, FloatingActionButton fabDelete,
                              FloatingActionButton fabShare, FloatingActionButton fabMore,
                              FloatingActionButton fabEdit, LinearLayout linearLayout1,
                              LinearLayout linearLayout2, FloatingActionMenu fabMenu,
                              TextView tv1Title, TextView tv1Value,
                              TextView tv2Title, TextView tv2Value, TextView tv3Title,
                              TextView tv3Value, TextView tvCardTitle, TextView tvSubmittedOn,
                              TextView tvTitle, TextView tvTotalCostTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.fabCall = fabCall;
    this.fabDelete = fabDelete;
    this.fabShare = fabShare;
    this.fabMore = fabMore;
    this.fabEdit = fabEdit;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.firstTitle = tv1Title;
    this.firstValue = tv2Title;
    this.secondTitle = tv3Title;
    this.secondValue = tvCardTitle;
    this.thirdTitle = tvTitle;
  }

  public abstract void setOrderDetails(EnterpriseUserOrderDetailsModel orderDetails);

  public abstract void setViewModel(EnterpriseUserOrderDetailsViewModel viewModel);
}
