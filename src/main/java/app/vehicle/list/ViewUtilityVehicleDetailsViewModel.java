/*
 * Holds state for the utility vehicle details screen: an injected repository, the view, and five
 * observable strings for formatted dates, all created empty in the constructor. viewImage opens
 * ViewImageActivity for a document URL in read-only mode.
 */
package app.vehicle.list;

import android.content.Intent;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.dorrimex.elvadex.common.ViewImageActivity;

import app.api.callbacks.VehicleUtilityRepository;
import app.base.CommandHandler;
import app.base.FragmentViewModel;

import javax.inject.Inject;

public class ViewUtilityVehicleDetailsViewModel extends FragmentViewModel {

    @Inject
    public VehicleUtilityRepository vehicleRepository;

    public ViewUtilityVehicleDetailsView view;
    public ObservableField<String> insuranceValidTillLive;
    public ObservableField<String> permitValidTillLive;
    public ObservableField<String> fitnessValidTillLive;
    public ObservableField<String> pucExpDateLive;
    public ObservableField<String> rcDateLive;


    public interface ViewUtilityVehicleDetailsView extends CommandHandler {

    }

    public ViewUtilityVehicleDetailsViewModel(Fragment fragment, ViewUtilityVehicleDetailsView view) {
        super(fragment);
        // The inherited component fills the @Inject field vehicleRepository.
        component.injectViewUtilityVehicleDetailsFragmentViewModel(this);
        this.view = view;
        insuranceValidTillLive = new ObservableField<>();
        permitValidTillLive = new ObservableField<>();
        fitnessValidTillLive = new ObservableField<>();
        pucExpDateLive = new ObservableField<>();
        rcDateLive = new ObservableField<>();

    }

    /**
     * Same launch as on the documents screen: the URL goes in the image_url extra and is_editable
     * is false, so the image is shown without editing.
     */
    public void viewImage(String url) {
        Intent intent = new Intent(getContext(), ViewImageActivity.class);
        intent.putExtra("image_url", url);
        intent.putExtra("is_editable", false);
        getContext().startActivity(intent);
    }


}
