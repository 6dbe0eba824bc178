/*
 * Holds state for the sub-user permission screen. The constructor injects the repository fields
 * and reads the current user from the application. It also creates empty featureTypes and
 * accessResponses collections. AddSubUserPermissionCallback appends to featureTypes.
 * getErrorMessage turns server error codes into localized strings. indexOfAccess searches the
 * SubUserPermissionFragment's accessList, so the view must be that fragment for it to work.
 */
package app.subusers.manage;

import androidx.fragment.app.Fragment;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.FeatureTypeModel;
import com.dorrimex.elvadex.models.SubUserAccessResponse;
import com.dorrimex.elvadex.models.SubUserFeatureAccessModel;
import com.dorrimex.elvadex.models.SubUserModel;
import com.dorrimex.elvadex.models.UserModel;

import app.api.callbacks.PlanApiHolder;
import app.api.callbacks.SubUserPasswordResetter;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import app.subuser.details.SubUserPermissionFragment;
import androidx.databinding.ObservableArrayList;

import java.util.ArrayList;

public class AddSubUserPermissionViewModel extends FragmentViewModel {

    /**
     * Also cast to SubUserPermissionFragment by indexOfAccess and the callback, so it must be that
     * fragment type.
     */
    public final AddSubUserPermissionView view;
    public SubUserPasswordResetter subUserRepository;
    public PlanApiHolder featureRepository;
    public final UserModel session;
    /**
     * Final and created empty here. AddSubUserPermissionCallback only appends to it and never
     * clears it.
     */
    public final ArrayList<FeatureTypeModel> featureTypes;
    public SubUserModel subUser;
    /**
     * An observable list, so bound views are notified when entries are added or removed.
     */
    public ObservableArrayList<SubUserAccessResponse> accessResponses;

    public AddSubUserPermissionViewModel(final Fragment fragment, AddSubUserPermissionView view) {
        super(fragment);
        // Injection runs first, so subUserRepository and featureRepository are set before anything
        // else in the constructor uses the object.
        component.injectAddSubUserPermissionFragmentViewModel(this);

        this.view = view;
        // Reads the signed-in user once. Later changes to the current user are not seen by this
        // instance.
        session = ((ElvadexApplication) getActivity().getApplication()).getCurrentUser();
        featureTypes = new ArrayList<>();
        accessResponses = new ObservableArrayList<>();
    }

    /**
     * Maps a server error code to a localized message and returns any unlisted code unchanged.
     * Every USER_NOT_FOUND_* code maps to the same user_not_found string. There is no null check,
     * so a null code makes the String switch throw NullPointerException;
     * ManageUsersViewModel.getErrorMessage returns null instead.
     */
    public static String getErrorMessage(AddSubUserPermissionViewModel viewModel, String errorMessage) {
        switch (errorMessage) {
            case "MOBILE_NUMBER_EXIST_IN_TRANSPORTO":
                errorMessage = viewModel.getContext().getString(R.string.mobile_no_already_exist);
                break;
            case "EMAIL_ID_EXIST_IN_TRANSPORTO":
                errorMessage = viewModel.getContext().getString(R.string.email_id_already_exist);
                break;
            case "GIVEN_ENTITY_NOT_A_MOBILE":
                errorMessage = viewModel.getContext().getString(R.string.mobile_no_not_valid);
                break;
            case "USER_ID_CANNOT_BE_NULL":
                errorMessage = viewModel.getContext().getString(R.string.error_something_went_wrong);
                break;
            case "USER_LOGIN_FAILED":
                errorMessage = viewModel.getContext().getString(R.string.user_login_failed);
                break;
            case "USER_NOT_FOUND_BY_ID":
                errorMessage = viewModel.getContext().getString(R.string.user_not_found);
                break;
            case "USER_NOT_FOUND_BY_USERNAME":
                errorMessage = viewModel.getContext().getString(R.string.user_not_found);
                break;
            case "USER_NOT_FOUND_BY_MOBILE":
                errorMessage = viewModel.getContext().getString(R.string.user_not_found);
                break;
            case "USER_NOT_FOUND_BY_VEHICLE_NUMBER":
                errorMessage = viewModel.getContext().getString(R.string.user_not_found);
                break;
            case "SUB_USER_ADD_COUNT_EXCEED":
                errorMessage = viewModel.getContext().getString(R.string.sub_user_add_count_exceed);
                break;
            case "MOBILE_NUMBER_EXIST":
                errorMessage = viewModel.getContext().getString(R.string.mobile_number_exists);
                break;
            case "MOBILE_NUMBER_EXIST_BUT_NOT_VERIFIED":
                errorMessage = viewModel.getContext().getString(R.string.mobile_number_exists_but_not_verified);
                break;
            case "EMAIL_ID_EXIST":
                errorMessage = viewModel.getContext().getString(R.string.email_id_already_exist);
                break;
            case "MOBILE_NUMBER_EXIST_IN_AGENT":
                errorMessage = viewModel.getContext().getString(R.string.mobile_no_already_exist);
                break;
            case "EMAIL_ALREADY_VERIFIED":
                errorMessage = viewModel.getContext().getString(R.string.email_id_already_verified);
                break;
        }
        return errorMessage;
    }

    //Returns the index of the access entry with the same tracker (or vehicle) id, or -1 if there is none
    public int indexOfAccess(SubUserFeatureAccessModel accessModel, boolean checkForTracker) {
        // A linear scan that returns the first match, so duplicate ids in accessList always
        // resolve to the earliest index.
        for (int i = 0; i < ((SubUserPermissionFragment) view).accessList.size(); i++) {
            SubUserFeatureAccessModel tempAccess = ((SubUserPermissionFragment) view).accessList.get(i);
            if (checkForTracker) {
                // The == test catches identical references, including both ids being null.
                // Otherwise equals decides, once the list entry's id is non-null.
                if (tempAccess.getTrackerId() == accessModel.getTrackerId() || (tempAccess.getTrackerId() != null && accessModel.getTrackerId().equals(tempAccess.getTrackerId()))) {
                    return i;
                }
            } else {
                // Applies the same matching rule to vehicle ids when checkForTracker is false.
                if (tempAccess.getVehicleId() == accessModel.getVehicleId() || (tempAccess.getVehicleId() != null && accessModel.getVehicleId().equals(tempAccess.getVehicleId()))) {
                    return i;
                }
            }

        }
        return -1;
    }

    /**
     * Adds nothing to CommandHandler. It types the view so callbacks can call
     * hideProgressIndicator on it.
     */
    public interface AddSubUserPermissionView extends CommandHandler {
    }
}
