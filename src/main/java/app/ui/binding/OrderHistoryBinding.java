/*
 * Abstract binding holder for an order-history card. It keeps the card, one image and ten text
 * views. It also holds a ValueListener presenter and an OrderHistoryModel, which concrete
 * subclasses receive through setPresenter and setOrderHistory.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.alarm.listeners.ValueListener;

import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.OrderHistoryModel;

public abstract class OrderHistoryBinding extends ViewDataBinding {

    public final CardView cardView;
    public final ImageView imageView;
    public final CustomTextView textOne;
    public final CustomTextView textTwo;
    public final CustomTextView textThree;
    public final CustomTextView textFour;
    public final CustomTextView textFive;
    public final CustomTextView textSix;
    public final CustomTextView textSeven;
    public final CustomTextView textEight;
    public final CustomTextView textNine;
    public final CustomTextView textTen;

    /**
     * ValueListener exposes onValue, which VehicleItemBinding calls with its model on a click;
     * here it is only stored, never called.
     */
    public ValueListener mPresenter;
    public OrderHistoryModel mOrderHistory;

    public OrderHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView cvOrder, ImageView ivTitle, ImageView ivTotalAmt, ImageView ivRefNo,
            ImageView ivOrderDate, ImageView ivPlanType, ImageView ivOrderType,
            ImageView ivDeviceCount, ImageView ivYearCount, ImageView imageView9,
            CustomTextView tvAmtTitle, CustomTextView tvAmt, CustomTextView tvDate,
            CustomTextView tvDateTitle, CustomTextView tvRefNo, CustomTextView tvRefNoTitle,
            CustomTextView tvPlanType, CustomTextView tvPlanTypeTitle, CustomTextView tvOrderType,
            CustomTextView tvOrderTypeTitle, CustomTextView tvDeviceCount,
            CustomTextView tvDeviceCountTitle, CustomTextView tvYearCount,
            CustomTextView tvYearCountTitle, CustomTextView textView15, CustomTextView textView16,
            CustomTextView textView17, CustomTextView textView18) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cvOrder;
        // imageView is ivRefNo, the reference-number icon and third of the nine ImageView
        // parameters.
        this.imageView = ivRefNo;
        // The text fields follow parameter order but no fixed title/value pattern. textOne is the
        // amount title, and textTwo and textThree are the date value and title. textFour to
        // textEight are the reference number, plan type, order type, device count and year count
        // values, and textNine and textTen are textView15 and textView17.
        this.textOne = tvAmtTitle;
        this.textTwo = tvDate;
        this.textThree = tvDateTitle;
        this.textFour = tvRefNo;
        this.textFive = tvPlanType;
        this.textSix = tvOrderType;
        this.textSeven = tvDeviceCount;
        this.textEight = tvYearCount;
        this.textNine = textView15;
        this.textTen = textView17;
    }

    public abstract void setPresenter(ValueListener presenter);

    public abstract void setOrderHistory(OrderHistoryModel orderHistory);
}
