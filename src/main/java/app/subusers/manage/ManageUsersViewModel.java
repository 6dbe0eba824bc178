/*
 * Drives the manage-users screen. loadSubUsers fetches the user's sub-users, vehicles and vehicle
 * groups on an IO thread. The results are delivered on the main thread to an inline callback,
 * which fills the fields and sets the fragment's RecyclerView adapter. The create, delete, toggle,
 * password-reset and vehicle-check callbacks later read subUsers, vehicles, vehicleGroups and view
 * from this object. The view must be a ManageUsersFragment in a BaseActivity for the casts to
 * work.
 */
package app.subusers.manage;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.SubUserModel;
import com.dorrimex.elvadex.models.SubUserResponseModel;
import com.dorrimex.elvadex.models.UserModel;
import com.dorrimex.elvadex.models.VehicleGroupModel;
import com.dorrimex.elvadex.models.VehicleModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.util.MapHelper;
import app.api.callbacks.AllSubUsersResponseForwarder;
import app.api.callbacks.AllSubUsersErrorForwarder;
import app.api.callbacks.SubUserPasswordResetter;
import app.api.callbacks.VehicleService;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import app.export.StringUtils;
import app.subuser.details.ManageUsersFragment;
import app.subuser.details.ManageUsersRetryListener;
import subuser.adapter.SubUserListAdapter;
import androidx.databinding.ObservableBoolean;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

public class ManageUsersViewModel extends FragmentViewModel {

    /**
     * Cast to ManageUsersFragment and BaseFragment throughout, so it must be that fragment.
     */
    public ManageUsersView view;
    public VehicleService loadingDialog;
    /**
     * Set by injection. loadSubUsers uses its subUserApi and passes it to both forwarders.
     */
    public SubUserPasswordResetter repository;
    /**
     * Set to true when a load starts and back to false in both outcomes of the callback.
     */
    public ObservableBoolean progress;
    public UserModel user;
    /**
     * Replaced, not cleared, by each successful load, and it may become whatever the server model
     * returns, including null. Delete and toggle callbacks look sub-users up in this list by
     * indexOf.
     */
    public ArrayList<SubUserModel> subUsers;
    /**
     * Replaced on each successful load. The create and vehicle-check callbacks pass it to
     * CreateSubUserActivity.
     */
    public ArrayList<VehicleModel> vehicles;
    public ArrayList<VehicleGroupModel> vehicleGroups;
    /**
     * Holds only the latest subscription; earlier ones stay reachable through compositeDisposable.
     */
    public Disposable disposable;
    public CompositeDisposable compositeDisposable;

    public ManageUsersViewModel(final Fragment fragment, ManageUsersView view) {
        super(fragment);
        // Injection must run before loadSubUsers, which uses repository.
        component.injectManageUsersFragmentViewModel(this);

        this.view = view;

        subUsers = new ArrayList<>();
        vehicles = new ArrayList<>();
        vehicleGroups = new ArrayList<>();
        user = ((ElvadexApplication) getActivity().getApplication()).getCurrentUser();
        progress = new ObservableBoolean();
        compositeDisposable = new CompositeDisposable();
    }

    /**
     * Maps server codes to localized messages. It returns null for null and returns unlisted codes
     * unchanged.
     */
    public static String getErrorMessage(ManageUsersViewModel viewModel, String errorMessage) {
        if (errorMessage == null) return null;
        switch (errorMessage) {
            case "SUBUSER_NOT_PRESENT":
                errorMessage = viewModel.getContext().getString(R.string.user_not_found);
                break;
            case "CANNOT_DISABLE_USER":
                errorMessage = viewModel.getContext().getString(R.string.can_not_disable_user);
                break;
            case "SUB_USER_NOT_FOUND":
                errorMessage = viewModel.getContext().getString(R.string.user_not_found);
                break;
            case "CANNOT_DELETE_ACCOUNT":
                errorMessage = viewModel.getContext().getString(R.string.can_not_delete_account);
                break;
        }
        return errorMessage;
    }

    public void loadSubUsers() {
        // Flagged before the request, so the indicator shows while the call is in flight.
        progress.set(true);
        String userId = user.getUserId();
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onHttpError(int error) {
                progress.set(false);
                // The error code is turned into text by the activity, which the network helper
                // then shows.
                String errorMessage = ((BaseActivity) ((BaseFragment) view).getActivity()).getErrorMessage(error);
                ManageUsersFragment fragment = (ManageUsersFragment) view;
                // The retry listener holds the fragment, so the user can re-run the load from the
                // error view.
                fragment.networkHelper.showError(errorMessage, fragment.getView(), new ManageUsersRetryListener(fragment));
            }

            @Override
            public void onSuccess(Object response) {
                ApiResponse result = (ApiResponse) response;
                progress.set(false);
                ((ManageUsersFragment) view).networkHelper.dismiss();
                String errorMessage = result.errorMessage;
                if (TextUtils.isEmpty(errorMessage)) {
                    SubUserResponseModel subUserResponseModel = (SubUserResponseModel) result.result;
                    // The old list object is discarded, so any adapter built on it no longer
                    // matches subUsers until setAdapter below runs.
                    subUsers = subUserResponseModel.getSubUserModels();
                    // With subUsers present, contentLayout is hidden; when the list is null or
                    // empty, it is shown.
                    if (subUsers != null && subUsers.size() != 0)
                        ((ManageUsersFragment) view).binding.contentLayout.setVisibility(View.GONE);
                    else
                        ((ManageUsersFragment) view).binding.contentLayout.setVisibility(View.VISIBLE);
                    vehicles = subUserResponseModel.getVehicleModels();
                    vehicleGroups = subUserResponseModel.getVehicleGroupModels();
                    ManageUsersFragment fragment = (ManageUsersFragment) view;
                    fragment.recyclerView.setLayoutAnimation(StringUtils.getListAnimation(fragment.getContext()));
                    // A new adapter is set on each success, built on the new subUsers list that
                    // delete and toggle callbacks later change in place.
                    fragment.recyclerView.setAdapter(new SubUserListAdapter(subUsers, fragment));
                } else {
                    // The error text is shown as a toast, not as the retry view used for HTTP
                    // errors.
                    errorMessage = ManageUsersViewModel.getErrorMessage(ManageUsersViewModel.this, errorMessage);
                    ((BaseFragment) view).showMessage(errorMessage, MDToast.TYPE_ERROR);
                }
            }
        };
        // The request is keyed by entityId, using the signed-in user's id.
        HashMap map = MapHelper.hashMapOf("entityId", userId);
        // The request subscribes on the IO scheduler and observes on the main thread, so both
        // callback paths touch views on the UI thread.
        Disposable disposable = this.disposable = repository.subUserApi.getAllSubUsers(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AllSubUsersResponseForwarder(repository, callback), new AllSubUsersErrorForwarder(repository, callback));
        // Added to the composite so every pending load can be disposed together.
        compositeDisposable.add(disposable);
    }

    public interface ManageUsersView extends CommandHandler {
    }
}
