/*
 * Holds the views of one maintenance list row for data binding, plus two bindable values: the
 * row's MaintenanceListModel in item and a MaintenanceListCallback in maintenanceItem. Subclasses
 * implement the two abstract setters. Only the card, the two image buttons and four text views are
 * stored, and the image views and placeholder texts passed to the constructor are not kept.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.maintenance.listener.MaintenanceListCallback;

import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.MaintenanceListModel;

public abstract class MaintenanceItemBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageButton deleteButton;
    @NonNull
    public final CustomTextView driverNameText;
    @NonNull
    public final CustomTextView dateText;
    @NonNull
    public final ImageButton editButton;
    @NonNull
    public final CustomTextView amountText;
    @NonNull
    public final CustomTextView partyNameText;
    @NonNull
    public final CustomTextView vehicleNumberText;

    @Bindable
    public MaintenanceListModel item;

    @Bindable
    public MaintenanceListCallback maintenanceItem;

    public MaintenanceItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, ImageButton deleteButton, ImageButton editButton, ImageView icImgName, ImageView icImgNameCopy, ImageView icImgName21, ImageView icImgName31, ImageView ivCost, CustomTextView nameText, CustomTextView placeHolder, CustomTextView dateText, CustomTextView placeHolder2, CustomTextView costText, CustomTextView placeHolder3, CustomTextView statusText, CustomTextView placeHolder4, CustomTextView detailText, CustomTextView nameTextTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.deleteButton = deleteButton;
        // Several fields are filled from differently named parameters: driverNameText from
        // costText, amountText from nameText, partyNameText from statusText and vehicleNumberText
        // from detailText. A field's name therefore does not tell which layout view it holds.
        this.driverNameText = costText;
        this.dateText = dateText;
        this.editButton = editButton;
        this.amountText = nameText;
        this.partyNameText = statusText;
        this.vehicleNumberText = detailText;
    }

    public abstract void setModel(@Nullable MaintenanceListModel model);

    /**
     * Takes the list callback, which is held in maintenanceItem, not in item.
     */
    public abstract void setItem(@Nullable MaintenanceListCallback mItem);
}
