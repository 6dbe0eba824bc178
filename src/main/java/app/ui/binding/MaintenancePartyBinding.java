package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.MaintenancePartyModel;

import app.maintenance.contract.MaintenancePartyContract;

/**
 * Binding for a maintenance-party card with two action buttons.
 */
public abstract class MaintenancePartyBinding extends ViewDataBinding {

    public final CardView cardView;
    public final ImageButton firstButton;

    public final ImageButton secondButton;

    public final CustomTextView nameText;
    public final CustomTextView workshopText;
    public final CustomTextView contactText;
    public final CustomTextView addressText;

    public MaintenancePartyContract presenter;
    public MaintenancePartyModel party;

    /**
     * Here the kept text fields are the label views, such as nameTxt, not the values, such as
     * name. Writing to nameText therefore changes the label.
     */
    public MaintenancePartyBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, ImageButton firstButton, ImageButton secondButton, ImageView ivName, ImageView ivWorkshop, ImageView ivContact, ImageView ivAddress, CustomTextView nameTxt, CustomTextView name, CustomTextView workshopTxt,
                                  CustomTextView workshop, CustomTextView contactTxt, CustomTextView contact, CustomTextView addrsTxt, CustomTextView addrs) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.nameText = nameTxt;
        this.workshopText = workshopTxt;
        this.contactText = contactTxt;
        this.addressText = addrsTxt;
    }

    /**
     * Sets the contract that the two buttons call.
     */
    public abstract void setPresenter(MaintenancePartyContract aPresenter);

    /**
     * This setter is named setMaintenancePartyModel, but the value is stored in the field named
     * party.
     */
    public abstract void setMaintenancePartyModel(MaintenancePartyModel aParty);
}
