/*
 * Holds direct references to the views of the add-vehicle-documents form and declares the two
 * variables that a concrete binding binds to it. A subclass finds each view in the inflated layout
 * and passes all 64 of them to the one constructor, together with the binding component, the root
 * and the observed-field count. The constructor forwards the first three to ViewDataBinding and
 * stores the rest. The view fields are fixed once the constructor returns. The two variable fields
 * stay writable, and the abstract setters leave it to the subclass to decide what a change does.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomEditText;
import com.dorrimex.elvadex.models.AddUtilityVehicleModel;
import com.google.android.material.textfield.TextInputLayout;

import app.vehicle.list.AddVehicleDocumentsViewModel;

/**
 * Base of the binding that AddUtilityVehicleBinding implements: the views it is given and the
 * variables it binds.
 */
public abstract class FragmentAddVehicleDocumentsBinding extends ViewDataBinding {
    /**
     * Every view field is final and is assigned exactly once, in the constructor below. Adding a
     * view therefore means adding a field, a constructor parameter and an assignment together,
     * each in the matching position.
     */
    public final Button submitButton;
    public final CustomEditText permitTypeInput;
    public final CustomEditText statusMessageInput;
    public final CustomEditText documentNameInput;
    public final CustomEditText imageUrlInput;
    public final CustomEditText vehicleIdInput;
    /**
     * The five ImageView fields, like the five CustomEditText fields above them, arrive as one run
     * of same-typed parameters. Swapping two arguments inside such a run still compiles but
     * attaches each field to the other's view.
     */
    public final ImageView ivFitness;
    public final ImageView ivInsurance;
    public final ImageView ivPermit;
    public final ImageView ivPuc;
    public final ImageView ivRcBook;
    public final LinearLayout llFitnessDetails;
    public final LinearLayout llInsuranceDetails;
    public final LinearLayout llPermitDetails;
    public final LinearLayout llPucDetails;
    public final LinearLayout llRcDetails;
    public final LinearLayout llSelectedFitnessDetails;
    public final LinearLayout llSelectedPermitDetails;
    public final LinearLayout llSelectedPucDetails;
    public final LinearLayout llSelectedRcDetails;
    public final RelativeLayout rlFitnessDetails;
    public final RelativeLayout rlInsuranceDetails;
    public final RelativeLayout rlPermit;
    public final RelativeLayout rlPucDetails;
    public final RelativeLayout rlRcBook;
    /**
     * Typed as LinearLayout even though it sits after the RelativeLayout fields. The subclass must
     * pass a LinearLayout at this constructor position, or the call does not compile.
     */
    public final LinearLayout rlSelectedInsuranceDetails;
    public final Spinner spinnerDocument;
    public final Spinner spinnerPermitType;
    public final TextInputLayout tilFitnessExpiryDate;
    public final TextInputLayout tilInsuranceCompanyName;
    public final TextInputLayout tilInsuranceExpiryDate;
    public final TextInputLayout tilInsuranceNumber;
    public final TextInputLayout tilPermitExpiryDate;
    public final TextInputLayout tilPucExpiryDate;
    public final TextInputLayout tilRcChassisNo;
    public final TextInputLayout tilRcDate;
    /**
     * The constructor takes these 28 TextView fields as 28 consecutive TextView parameters. Two
     * swapped arguments still compile and quietly bind each field to the wrong view, so the
     * arguments must follow the field order exactly.
     */
    public final TextView tvDocumentName;
    public final TextView tvDocumentNameTitle;
    public final TextView tvFitnessDocumentName;
    public final TextView tvFitnessDocumentNameTitle;
    public final TextView insuranceCompanyLayout;
    public final TextView tvInsuranceDocumentName;
    public final TextView tvInsuranceDocumentNameTitle;
    public final TextView statusMessageLayout;
    public final TextView insuranceNumberLayout;
    public final TextView tvPermitDocumentName;
    public final TextView tvPermitDocumentNameTitle;
    public final TextView documentNameLayout;
    public final TextView permitTypeLayout;
    public final TextView imageLayout;
    public final TextView imageContainer;
    public final TextView permitTypeHelper;
    public final TextView permitTypeContainer;
    public final TextView insuranceCompanyText;
    public final TextView statusMessageText;
    public final TextView insuranceNumberText;
    public final TextView documentNameText;
    public final TextView permitTypeText;
    public final TextView imageUrlText;
    public final TextView imagePlaceholder;
    public final TextView chassisNumberText;
    public final TextView chassisNumberLayout;
    public final TextView vehicleIdText;
    public final TextView vehicleIdLayout;
    /**
     * Public and not final, so it can be written directly. A direct write skips the subclass's
     * setUtilityVehicleModel and whatever that setter does with the new value.
     */
    public AddUtilityVehicleModel utilityVehicleModel;
    /**
     * The same rule applies as for utilityVehicleModel: set it through setViewModel so that the
     * subclass sees the change.
     */
    public AddVehicleDocumentsViewModel viewModel;

    /**
     * The parameter order is the contract with subclasses. After the three ViewDataBinding
     * arguments come one Button, five CustomEditText, five ImageView, nine LinearLayout, five
     * RelativeLayout, one LinearLayout, two Spinner, eight TextInputLayout and 28 TextView, 64
     * views in all. A null view argument is stored as it is, because nothing here checks it.
     */
    public FragmentAddVehicleDocumentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button submitButton,
            CustomEditText permitTypeInput,
            CustomEditText statusMessageInput,
            CustomEditText documentNameInput,
            CustomEditText imageUrlInput,
            CustomEditText vehicleIdInput,
            ImageView ivFitness,
            ImageView ivInsurance,
            ImageView ivPermit,
            ImageView ivPuc,
            ImageView ivRcBook,
            LinearLayout llFitnessDetails,
            LinearLayout llInsuranceDetails,
            LinearLayout llPermitDetails,
            LinearLayout llPucDetails,
            LinearLayout llRcDetails,
            LinearLayout llSelectedFitnessDetails,
            LinearLayout llSelectedPermitDetails,
            LinearLayout llSelectedPucDetails,
            LinearLayout llSelectedRcDetails,
            RelativeLayout rlFitnessDetails,
            RelativeLayout rlInsuranceDetails,
            RelativeLayout rlPermit,
            RelativeLayout rlPucDetails,
            RelativeLayout rlRcBook,
            LinearLayout rlSelectedInsuranceDetails,
            Spinner spinnerDocument,
            Spinner spinnerPermitType,
            TextInputLayout tilFitnessExpiryDate,
            TextInputLayout tilInsuranceCompanyName,
            TextInputLayout tilInsuranceExpiryDate,
            TextInputLayout tilInsuranceNumber,
            TextInputLayout tilPermitExpiryDate,
            TextInputLayout tilPucExpiryDate,
            TextInputLayout tilRcChassisNo,
            TextInputLayout tilRcDate,
            TextView tvDocumentName,
            TextView tvDocumentNameTitle,
            TextView tvFitnessDocumentName,
            TextView tvFitnessDocumentNameTitle,
            TextView insuranceCompanyLayout,
            TextView tvInsuranceDocumentName,
            TextView tvInsuranceDocumentNameTitle,
            TextView statusMessageLayout,
            TextView insuranceNumberLayout,
            TextView tvPermitDocumentName,
            TextView tvPermitDocumentNameTitle,
            TextView documentNameLayout,
            TextView permitTypeLayout,
            TextView imageLayout,
            TextView imageContainer,
            TextView permitTypeHelper,
            TextView permitTypeContainer,
            TextView insuranceCompanyText,
            TextView statusMessageText,
            TextView insuranceNumberText,
            TextView documentNameText,
            TextView permitTypeText,
            TextView imageUrlText,
            TextView imagePlaceholder,
            TextView chassisNumberText,
            TextView chassisNumberLayout,
            TextView vehicleIdText,
            TextView vehicleIdLayout) {
        // ViewDataBinding must be constructed before any field is set. The local field count sizes
        // its table of observed local fields, so it must match what the subclass observes.
        super(_bindingComponent, _root, _localFieldCount);
        // Each assignment copies the parameter of the same name into the field of the same name.
        // Nothing is looked up from the root here, so these references are only as right as what
        // the subclass passes in.
        this.submitButton = submitButton;
        this.permitTypeInput = permitTypeInput;
        this.statusMessageInput = statusMessageInput;
        this.documentNameInput = documentNameInput;
        this.imageUrlInput = imageUrlInput;
        this.vehicleIdInput = vehicleIdInput;
        this.ivFitness = ivFitness;
        this.ivInsurance = ivInsurance;
        this.ivPermit = ivPermit;
        this.ivPuc = ivPuc;
        this.ivRcBook = ivRcBook;
        this.llFitnessDetails = llFitnessDetails;
        this.llInsuranceDetails = llInsuranceDetails;
        this.llPermitDetails = llPermitDetails;
        this.llPucDetails = llPucDetails;
        this.llRcDetails = llRcDetails;
        this.llSelectedFitnessDetails = llSelectedFitnessDetails;
        this.llSelectedPermitDetails = llSelectedPermitDetails;
        this.llSelectedPucDetails = llSelectedPucDetails;
        this.llSelectedRcDetails = llSelectedRcDetails;
        this.rlFitnessDetails = rlFitnessDetails;
        this.rlInsuranceDetails = rlInsuranceDetails;
        this.rlPermit = rlPermit;
        this.rlPucDetails = rlPucDetails;
        this.rlRcBook = rlRcBook;
        this.rlSelectedInsuranceDetails = rlSelectedInsuranceDetails;
        this.spinnerDocument = spinnerDocument;
        this.spinnerPermitType = spinnerPermitType;
        this.tilFitnessExpiryDate = tilFitnessExpiryDate;
        this.tilInsuranceCompanyName = tilInsuranceCompanyName;
        this.tilInsuranceExpiryDate = tilInsuranceExpiryDate;
        this.tilInsuranceNumber = tilInsuranceNumber;
        this.tilPermitExpiryDate = tilPermitExpiryDate;
        this.tilPucExpiryDate = tilPucExpiryDate;
        this.tilRcChassisNo = tilRcChassisNo;
        this.tilRcDate = tilRcDate;
        this.tvDocumentName = tvDocumentName;
        this.tvDocumentNameTitle = tvDocumentNameTitle;
        this.tvFitnessDocumentName = tvFitnessDocumentName;
        this.tvFitnessDocumentNameTitle = tvFitnessDocumentNameTitle;
        this.insuranceCompanyLayout = insuranceCompanyLayout;
        this.tvInsuranceDocumentName = tvInsuranceDocumentName;
        this.tvInsuranceDocumentNameTitle = tvInsuranceDocumentNameTitle;
        this.statusMessageLayout = statusMessageLayout;
        this.insuranceNumberLayout = insuranceNumberLayout;
        this.tvPermitDocumentName = tvPermitDocumentName;
        this.tvPermitDocumentNameTitle = tvPermitDocumentNameTitle;
        this.documentNameLayout = documentNameLayout;
        this.permitTypeLayout = permitTypeLayout;
        this.imageLayout = imageLayout;
        this.imageContainer = imageContainer;
        this.permitTypeHelper = permitTypeHelper;
        this.permitTypeContainer = permitTypeContainer;
        this.insuranceCompanyText = insuranceCompanyText;
        this.statusMessageText = statusMessageText;
        this.insuranceNumberText = insuranceNumberText;
        this.documentNameText = documentNameText;
        this.permitTypeText = permitTypeText;
        this.imageUrlText = imageUrlText;
        this.imagePlaceholder = imagePlaceholder;
        this.chassisNumberText = chassisNumberText;
        this.chassisNumberLayout = chassisNumberLayout;
        this.vehicleIdText = vehicleIdText;
        this.vehicleIdLayout = vehicleIdLayout;
    }

    /**
     * Abstract, so each subclass decides how a new model is stored and when the views are
     * refreshed from it. Callers should go through this method rather than writing the field.
     */
    public abstract void setUtilityVehicleModel(AddUtilityVehicleModel utilityVehicleModel);

    /**
     * As with setUtilityVehicleModel, the subclass decides what setting the view model triggers;
     * the field alone only holds the reference.
     */
    public abstract void setViewModel(AddVehicleDocumentsViewModel viewModel);
}
