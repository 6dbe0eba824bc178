/*
 * Binds a maintenance-party card with call and edit image buttons and four text fields, plus a
 * MaintenancePartyModel and MaintenancePartyContract. The constructor stores the card, both
 * buttons and four text views. The model arrives through setMaintenancePartyModel and the
 * presenter through setPresenter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.MaintenancePartyModel;

import app.maintenance.contract.MaintenancePartyContract;

public abstract class MaintenancePartyBinding extends ViewDataBinding {

    public final CardView cardView;
    public final ImageButton callButton;

    public final ImageButton editButton;

    public final CustomTextView nameText;
    public final CustomTextView phoneText;
    public final CustomTextView addressText;
    public final CustomTextView emailText;

    /**
     * presenter and party start as null, because the constructor does not set them.
     */
    public MaintenancePartyContract presenter;
    public MaintenancePartyModel party;

    /**
     * The kept text fields are the views passed as nameTxt, workshopTxt, contactTxt and addrsTxt,
     * under the names the card binds them by.
     */
    public MaintenancePartyBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, ImageButton firstButton, ImageButton secondButton, ImageView ivName, ImageView ivWorkshop, ImageView ivContact, ImageView ivAddress, CustomTextView nameTxt, CustomTextView name, CustomTextView workshopTxt,
                                  CustomTextView workshop, CustomTextView contactTxt, CustomTextView contact, CustomTextView addrsTxt, CustomTextView addrs) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        // firstButton becomes callButton and secondButton becomes editButton, so the order of
        // buttons in the layout decides which field refers to which button.
        this.callButton = firstButton;
        this.editButton = secondButton;
        this.nameText = nameTxt;
        // workshopTxt goes to phoneText, contactTxt to addressText and addrsTxt to emailText. The
        // value views name, workshop, contact and addrs are not stored, and neither are the four
        // icons.
        this.phoneText = workshopTxt;
        this.addressText = contactTxt;
        this.emailText = addrsTxt;
    }

    public abstract void setPresenter(MaintenancePartyContract aPresenter);

    public abstract void setMaintenancePartyModel(MaintenancePartyModel aParty);
}
