/*
 * Abstract data binding base for the utility vehicle details layout. The constructor hands the
 * binding setup to ViewDataBinding and then stores every given view in a final public field of the
 * same name. The two abstract setters let the subclass bind the vehicle model and its details view
 * model. The views cover each document's image, its selected-details container and its row, plus
 * title and value text pairs for the vehicle's fields.
 */
package app.ui.binding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.models.AddUtilityVehicleModel;

import app.vehicle.list.ViewUtilityVehicleDetailsViewModel;

/**
 * Base of the binding that AddUtilityVehicleBinding2 implements: the views it is given and the
 * variables it binds.
 */
public abstract class AddUtilityVehicleBindingBase extends ViewDataBinding {
    /**
     * One image for each document: fitness, insurance, permit, PUC and RC book.
     */
    public final android.widget.ImageView ivFitness;
    public final android.widget.ImageView ivInsurance;
    public final android.widget.ImageView ivPermit;
    public final android.widget.ImageView ivPuc;
    public final android.widget.ImageView ivRcBook;
    /**
     * Containers for the selected details of fitness, permit, PUC and RC, plus the overall
     * document section.
     */
    public final android.widget.LinearLayout llSelectedFitnessDetails;
    public final android.widget.LinearLayout llSelectedPermitDetails;
    public final android.widget.LinearLayout llSelectedPucDetails;
    public final android.widget.LinearLayout llSelectedRcDetails;
    public final android.widget.LinearLayout llVehicleDocumentDetails;
    /**
     * Row layouts for the same five documents.
     */
    public final android.widget.RelativeLayout rlFitnessDetails;
    public final android.widget.RelativeLayout rlInsuranceDetails;
    public final android.widget.RelativeLayout rlPermit;
    public final android.widget.RelativeLayout rlPucDetails;
    public final android.widget.RelativeLayout rlRcBook;
    /**
     * Typed as LinearLayout, unlike the other rl-prefixed fields, which are RelativeLayout. The
     * matching constructor argument has the same LinearLayout type.
     */
    public final android.widget.LinearLayout rlSelectedInsuranceDetails;
    /**
     * The text fields mostly come in pairs: a value view and its Title view, such as tvCostPerKm
     * with tvCostPerKmTitle.
     */
    public final android.widget.TextView tvCostPerKm;
    public final android.widget.TextView tvCostPerKmTitle;
    public final android.widget.TextView tvDocumentDetails;
    public final android.widget.TextView tvDocumentName;
    public final android.widget.TextView tvDocumentNameTitle;
    public final android.widget.TextView tvFitnessDocumentName;
    public final android.widget.TextView tvFitnessDocumentNameTitle;
    public final android.widget.TextView tvFuelTank1Capacity;
    public final android.widget.TextView tvFuelTank1CapacityTitle;
    public final android.widget.TextView tvFuelTank2Capacity;
    public final android.widget.TextView tvFuelTank2CapacityTitle;
    /**
     * The insurance title views are declared here, while their value views appear further down,
     * starting at tvInsuranceCompany.
     */
    public final android.widget.TextView tvInsuranceCompanyTitle;
    public final android.widget.TextView tvInsuranceDocumentName;
    public final android.widget.TextView tvInsuranceDocumentNameTitle;
    public final android.widget.TextView tvInsuranceValidTillTitle;
    public final android.widget.TextView tvInsuranceNumberTitle;
    public final android.widget.TextView tvModelNo;
    public final android.widget.TextView tvModelNoTitle;
    public final android.widget.TextView tvNoOfWheels;
    public final android.widget.TextView tvNoOfWheelsTitle;
    public final android.widget.TextView tvOilCapacity;
    public final android.widget.TextView tvOilCapacityTitle;
    public final android.widget.TextView tvOwnerName;
    public final android.widget.TextView tvOwnerNameTitle;
    public final android.widget.TextView tvPermitDocumentName;
    public final android.widget.TextView tvPermitDocumentNameTitle;
    /**
     * The permit title views sit here, and their value views, tvPermitValidTill and tvPermitType,
     * come later.
     */
    public final android.widget.TextView tvPermitValidTillTitle;
    public final android.widget.TextView tvPermitTypeTitle;
    /**
     * tvPucTitle has no value partner. The PUC date has tvPucExpDate together with both a Title
     * and a Label view.
     */
    public final android.widget.TextView tvPucTitle;
    public final android.widget.TextView tvPucExpDateTitle;
    /**
     * The road tax date pair sits between the PUC and fitness fields rather than in its own group.
     */
    public final android.widget.TextView tvRoadTaxExpDate;
    public final android.widget.TextView tvRoadTaxExpDateTitle;
    public final android.widget.TextView tvFitnessValidTill;
    public final android.widget.TextView tvFitnessValidTillTitle;
    public final android.widget.TextView tvInsuranceCompany;
    public final android.widget.TextView tvInsuranceValidTill;
    public final android.widget.TextView tvInsuranceNumber;
    public final android.widget.TextView tvPermitValidTill;
    public final android.widget.TextView tvPermitType;
    public final android.widget.TextView tvPucExpDate;
    public final android.widget.TextView tvPucExpDateLabel;
    /**
     * Vehicle identity pairs: chassis number, RC date, brand, number and type.
     */
    public final android.widget.TextView tvChassisNumber;
    public final android.widget.TextView tvChassisNumberTitle;
    public final android.widget.TextView tvRcDate;
    public final android.widget.TextView tvRcDateTitle;
    public final android.widget.TextView tvVehicleBrand;
    public final android.widget.TextView tvVehicleBrandTitle;
    public final android.widget.TextView tvVehicleNo;
    public final android.widget.TextView tvVehicleNoTitle;
    public final android.widget.TextView tvVehicleType;
    public final android.widget.TextView tvVehicleTypeTitle;
    /**
     * Bound variables, public and non-final, which the subclass setters assign.
     */
    public AddUtilityVehicleModel vehicle;
    public ViewUtilityVehicleDetailsViewModel viewModel;

    /**
     * The parameter order matches the field declaration order. A new view must go in at the same
     * place in the fields, the parameters, the assignments and every caller.
     */
    public AddUtilityVehicleBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView ivFitness,
            android.widget.ImageView ivInsurance,
            android.widget.ImageView ivPermit,
            android.widget.ImageView ivPuc,
            android.widget.ImageView ivRcBook,
            android.widget.LinearLayout llSelectedFitnessDetails,
            android.widget.LinearLayout llSelectedPermitDetails,
            android.widget.LinearLayout llSelectedPucDetails,
            android.widget.LinearLayout llSelectedRcDetails,
            android.widget.LinearLayout llVehicleDocumentDetails,
            android.widget.RelativeLayout rlFitnessDetails,
            android.widget.RelativeLayout rlInsuranceDetails,
            android.widget.RelativeLayout rlPermit,
            android.widget.RelativeLayout rlPucDetails,
            android.widget.RelativeLayout rlRcBook,
            android.widget.LinearLayout rlSelectedInsuranceDetails,
            android.widget.TextView tvCostPerKm,
            android.widget.TextView tvCostPerKmTitle,
            android.widget.TextView tvDocumentDetails,
            android.widget.TextView tvDocumentName,
            android.widget.TextView tvDocumentNameTitle,
            android.widget.TextView tvFitnessDocumentName,
            android.widget.TextView tvFitnessDocumentNameTitle,
            android.widget.TextView tvFuelTank1Capacity,
            android.widget.TextView tvFuelTank1CapacityTitle,
            android.widget.TextView tvFuelTank2Capacity,
            android.widget.TextView tvFuelTank2CapacityTitle,
            android.widget.TextView tvInsuranceCompanyTitle,
            android.widget.TextView tvInsuranceDocumentName,
            android.widget.TextView tvInsuranceDocumentNameTitle,
            android.widget.TextView tvInsuranceValidTillTitle,
            android.widget.TextView tvInsuranceNumberTitle,
            android.widget.TextView tvModelNo,
            android.widget.TextView tvModelNoTitle,
            android.widget.TextView tvNoOfWheels,
            android.widget.TextView tvNoOfWheelsTitle,
            android.widget.TextView tvOilCapacity,
            android.widget.TextView tvOilCapacityTitle,
            android.widget.TextView tvOwnerName,
            android.widget.TextView tvOwnerNameTitle,
            android.widget.TextView tvPermitDocumentName,
            android.widget.TextView tvPermitDocumentNameTitle,
            android.widget.TextView tvPermitValidTillTitle,
            android.widget.TextView tvPermitTypeTitle,
            android.widget.TextView tvPucTitle,
            android.widget.TextView tvPucExpDateTitle,
            android.widget.TextView tvRoadTaxExpDate,
            android.widget.TextView tvRoadTaxExpDateTitle,
            android.widget.TextView tvFitnessValidTill,
            android.widget.TextView tvFitnessValidTillTitle,
            android.widget.TextView tvInsuranceCompany,
            android.widget.TextView tvInsuranceValidTill,
            android.widget.TextView tvInsuranceNumber,
            android.widget.TextView tvPermitValidTill,
            android.widget.TextView tvPermitType,
            android.widget.TextView tvPucExpDate,
            android.widget.TextView tvPucExpDateLabel,
            android.widget.TextView tvChassisNumber,
            android.widget.TextView tvChassisNumberTitle,
            android.widget.TextView tvRcDate,
            android.widget.TextView tvRcDateTitle,
            android.widget.TextView tvVehicleBrand,
            android.widget.TextView tvVehicleBrandTitle,
            android.widget.TextView tvVehicleNo,
            android.widget.TextView tvVehicleNoTitle,
            android.widget.TextView tvVehicleType,
            android.widget.TextView tvVehicleTypeTitle) {
        // The parent constructor runs first, as Java requires, before any final field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        // Each final field is assigned exactly once from its same-named argument. With no setters
        // for them, these references are fixed for the binding's life.
        this.ivFitness = ivFitness;
        this.ivInsurance = ivInsurance;
        this.ivPermit = ivPermit;
        this.ivPuc = ivPuc;
        this.ivRcBook = ivRcBook;
        this.llSelectedFitnessDetails = llSelectedFitnessDetails;
        this.llSelectedPermitDetails = llSelectedPermitDetails;
        this.llSelectedPucDetails = llSelectedPucDetails;
        this.llSelectedRcDetails = llSelectedRcDetails;
        this.llVehicleDocumentDetails = llVehicleDocumentDetails;
        this.rlFitnessDetails = rlFitnessDetails;
        this.rlInsuranceDetails = rlInsuranceDetails;
        this.rlPermit = rlPermit;
        this.rlPucDetails = rlPucDetails;
        this.rlRcBook = rlRcBook;
        this.rlSelectedInsuranceDetails = rlSelectedInsuranceDetails;
        this.tvCostPerKm = tvCostPerKm;
        this.tvCostPerKmTitle = tvCostPerKmTitle;
        this.tvDocumentDetails = tvDocumentDetails;
        this.tvDocumentName = tvDocumentName;
        this.tvDocumentNameTitle = tvDocumentNameTitle;
        this.tvFitnessDocumentName = tvFitnessDocumentName;
        this.tvFitnessDocumentNameTitle = tvFitnessDocumentNameTitle;
        this.tvFuelTank1Capacity = tvFuelTank1Capacity;
        this.tvFuelTank1CapacityTitle = tvFuelTank1CapacityTitle;
        this.tvFuelTank2Capacity = tvFuelTank2Capacity;
        this.tvFuelTank2CapacityTitle = tvFuelTank2CapacityTitle;
        this.tvInsuranceCompanyTitle = tvInsuranceCompanyTitle;
        this.tvInsuranceDocumentName = tvInsuranceDocumentName;
        this.tvInsuranceDocumentNameTitle = tvInsuranceDocumentNameTitle;
        this.tvInsuranceValidTillTitle = tvInsuranceValidTillTitle;
        this.tvInsuranceNumberTitle = tvInsuranceNumberTitle;
        this.tvModelNo = tvModelNo;
        this.tvModelNoTitle = tvModelNoTitle;
        this.tvNoOfWheels = tvNoOfWheels;
        this.tvNoOfWheelsTitle = tvNoOfWheelsTitle;
        this.tvOilCapacity = tvOilCapacity;
        this.tvOilCapacityTitle = tvOilCapacityTitle;
        this.tvOwnerName = tvOwnerName;
        this.tvOwnerNameTitle = tvOwnerNameTitle;
        this.tvPermitDocumentName = tvPermitDocumentName;
        this.tvPermitDocumentNameTitle = tvPermitDocumentNameTitle;
        this.tvPermitValidTillTitle = tvPermitValidTillTitle;
        this.tvPermitTypeTitle = tvPermitTypeTitle;
        this.tvPucTitle = tvPucTitle;
        this.tvPucExpDateTitle = tvPucExpDateTitle;
        this.tvRoadTaxExpDate = tvRoadTaxExpDate;
        this.tvRoadTaxExpDateTitle = tvRoadTaxExpDateTitle;
        this.tvFitnessValidTill = tvFitnessValidTill;
        this.tvFitnessValidTillTitle = tvFitnessValidTillTitle;
        this.tvInsuranceCompany = tvInsuranceCompany;
        this.tvInsuranceValidTill = tvInsuranceValidTill;
        this.tvInsuranceNumber = tvInsuranceNumber;
        this.tvPermitValidTill = tvPermitValidTill;
        this.tvPermitType = tvPermitType;
        this.tvPucExpDate = tvPucExpDate;
        this.tvPucExpDateLabel = tvPucExpDateLabel;
        this.tvChassisNumber = tvChassisNumber;
        this.tvChassisNumberTitle = tvChassisNumberTitle;
        this.tvRcDate = tvRcDate;
        this.tvRcDateTitle = tvRcDateTitle;
        this.tvVehicleBrand = tvVehicleBrand;
        this.tvVehicleBrandTitle = tvVehicleBrandTitle;
        this.tvVehicleNo = tvVehicleNo;
        this.tvVehicleNoTitle = tvVehicleNoTitle;
        this.tvVehicleType = tvVehicleType;
        // The last assignment completes the set. Every declared view field is now non-final-free
        // of change, and only vehicle and viewModel stay open.
        this.tvVehicleTypeTitle = tvVehicleTypeTitle;
    }

    /**
     * Implemented by the subclass. This class only declares the vehicle field the setter relates
     * to.
     */
    public abstract void setVehicle(AddUtilityVehicleModel Vehicle);

    /**
     * Implemented by the subclass for the details view model, which goes in the viewModel field.
     */
    public abstract void setViewModel(ViewUtilityVehicleDetailsViewModel VM);
}
