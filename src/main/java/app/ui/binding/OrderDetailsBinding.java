/*
 * Binds an order details screen. Two buttons, four FloatingActionButtons from the
 * com.github.clans.fab library, header and footer layouts and six text views are kept as final
 * fields. An OrderDetailsViewModel and an OrderDetailsModel arrive through abstract setters. The
 * constructor also takes two CardView slots and a FloatingActionMenu as part of its fixed
 * parameter order.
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
import com.dorrimex.elvadex.models.OrderDetailsModel;

import app.orderhistory.OrderDetailsViewModel;

public abstract class OrderDetailsBinding extends ViewDataBinding {

    public final Button cancelButton;
    public final Button saveButton;
    public final FloatingActionButton fabAdd;
    public final FloatingActionButton fabEdit;
    public final FloatingActionButton fabDelete;
    /**
     * fabShare holds the parameter named fab.
     */
    public final FloatingActionButton fabShare;
    public final LinearLayout headerLayout;
    public final LinearLayout footerLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView detailText;
    public final TextView statusText;
    public final TextView priceText;
    public final TextView dateText;

    public OrderDetailsViewModel viewModel;
    public OrderDetailsModel orderDetails;

    /**
     * Twelve parameters share the TextView type, so their order alone decides which view each
     * field gets.
     */
    public OrderDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  Button cancelButton, Button saveButton, CardView card, CardView card1,
                                  FloatingActionButton fabAdd, FloatingActionButton fabEdit, FloatingActionButton fabDelete,
                                  FloatingActionButton fab, LinearLayout linearLayout, LinearLayout layoutFooter,
                                  FloatingActionMenu floatingActionMenu, TextView text, TextView textValueOne,
                                  TextView textTitleTwo, TextView textSubtitle, TextView textMerchantId, TextView textValueTwo,
                                  TextView textContactNumber, TextView textStatus, TextView textNumberValue,
                                  TextView textPrice, TextView textPriceValue, TextView textDate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
        this.fabAdd = fabAdd;
        this.fabEdit = fabEdit;
        this.fabDelete = fabDelete;
        this.fabShare = fab;
        // headerLayout holds linearLayout, and footerLayout holds layoutFooter.
        this.headerLayout = linearLayout;
        this.footerLayout = layoutFooter;
        // The six text fields take the 1st, 3rd, 5th, 7th, 9th and 11th TextView parameters.
        // titleText is text, subtitleText is textTitleTwo, detailText is textMerchantId,
        // statusText is textContactNumber, priceText is textNumberValue and dateText is
        // textPriceValue.
        this.titleText = text;
        this.subtitleText = textTitleTwo;
        this.detailText = textMerchantId;
        this.statusText = textContactNumber;
        this.priceText = textNumberValue;
        this.dateText = textPriceValue;

    }

    public abstract void setViewModel(OrderDetailsViewModel viewModel);

    public abstract void setOrderDetails(OrderDetailsModel orderDetails);

}
