/*
 * Loads and holds the vehicle groups and vehicles for the group list screen, which
 * DeleteGroupCallback and VehicleListCallback also use. loadVehicleGroups fetches both lists for
 * the current user on an I/O thread. It delivers the reply on the main thread through forwarders
 * into one callback, which then fills the RecyclerView or shows errors. loadingDialog tracks
 * whether a load is running, and each subscription is kept in disposables. copyVehicles hands out
 * cloned vehicles for the create dialog.
 */
package app.vehicle.group.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import androidx.databinding.ObservableBoolean;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.UserModel;
import com.dorrimex.elvadex.models.VehicleGroupModel;
import com.dorrimex.elvadex.models.VehicleGroupResponseModel;
import com.dorrimex.elvadex.models.VehicleModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.callbacks.AllVehicleGroupsResponseForwarder;
import app.api.callbacks.AllVehicleGroupsThrowableForwarder;
import app.api.callbacks.VehicleGroupApiHolder;
import app.api.callbacks.VehicleService;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import app.export.StringUtils;
import app.vehicle.group.CreateVehicleGroupFragment;
import app.vehicle.group.ReloadListener;
import app.vehicle.group.VehicleGroupListFragment;
import app.vehicle.group.adapter.VehicleGroupAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ManageVehicleGroupsPresenter extends FragmentViewModel {
    /**
     * Each successful load replaces this list and DeleteGroupCallback shrinks it. A load may also
     * set it to null, which the empty-state check allows for.
     */
    public ArrayList<VehicleGroupModel> vehicleGroups;
    public ArrayList<VehicleModel> vehicles;

    public VehicleService loader;

    /**
     * Collects every load subscription, while disposable keeps only the latest one.
     */
    public CompositeDisposable disposables;
    public Disposable disposable;
    public ManageGroupsView view;
    public CreateVehicleGroupFragment editGroupDialog = new CreateVehicleGroupFragment();

    public VehicleGroupApiHolder vehicleRepository;
    public UserModel user;
    public ObservableBoolean loadingDialog;

    public ManageVehicleGroupsPresenter(Fragment fragmentHost, ManageGroupsView view) {
        super(fragmentHost);
        component.injectManageVehicleGroupsFragmentViewModel(this);

        this.view = view;
        this.user = ((ElvadexApplication) getActivity().getApplication()).getCurrentUser();
        vehicleGroups = new ArrayList<>();
        vehicles = new ArrayList<>();
        loadingDialog = new ObservableBoolean();
        disposables = new CompositeDisposable();
    }

    public void loadVehicleGroups() {
        loadingDialog.set(true);
        String userId = user.getUserId();
        // Both forwarders below get this one callback, so the success and error paths share it.
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onHttpError(int code) {
                loadingDialog.set(false);
                // The error code is turned into a message and shown with a reload action bound to
                // the fragment, not as a toast.
                String message = ((BaseActivity) ((BaseFragment) view).getActivity()).getErrorMessage(code);
                VehicleGroupListFragment fragment = (VehicleGroupListFragment) view;
                fragment.networkHelper.showError(message, fragment.getView(), new ReloadListener(fragment));
            }

            @Override
            public void onSuccess(Object result) {
                final ApiResponse<VehicleGroupResponseModel> response = (ApiResponse<VehicleGroupResponseModel>) result;
                loadingDialog.set(false);
                // A non-empty errorMessage wins over validations, and the result is read only when
                // both are absent.
                if (StringUtils.isNotEmpty(response.errorMessage)) {
                    ((BaseFragment) view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
                } else if (response.errorValidations != null && response.errorValidations.size() > 0) {
                    // Each validation value is shown as its own toast, and the keys are not shown.
                    for (Map.Entry<String, String> stringStringEntry : response.errorValidations.entrySet()) {
                        ((BaseFragment) view).showMessage(stringStringEntry.getValue(), MDToast.TYPE_ERROR);
                    }
                } else {
                    // The fields now point at the lists from the reply, replacing the earlier
                    // ones.
                    vehicleGroups = response.result.getVehicleGroupList();
                    vehicles = response.result.getVehicleModels();
                    VehicleGroupListFragment fragment = (VehicleGroupListFragment) view;
                    fragment.recyclerView.setLayoutAnimation(StringUtils.getLayoutAnimation(fragment.getContext()));
                    fragment.recyclerView.setAdapter(new VehicleGroupAdapter(vehicleGroups, fragment));

                    // The empty-state container is shown for a null or empty list and hidden
                    // otherwise, so a reload after adding a group hides it again.
                    if (vehicleGroups == null || vehicleGroups.size() == 0) {
                        ((VehicleGroupListFragment) view).binding.container.setVisibility(View.VISIBLE);
                    } else {
                        ((VehicleGroupListFragment) view).binding.container.setVisibility(View.GONE);
                    }
                }
            }
        };
        HashMap<String, Object> params = new HashMap<>();
        params.put("entityId", userId);
        // Subscribing on Schedulers.io keeps the request off the main thread. observeOn delivers
        // both outcomes on the main thread, where views may be touched.
        disposable = vehicleRepository.api.getAllVehicleGroups(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AllVehicleGroupsResponseForwarder(vehicleRepository, callback), new AllVehicleGroupsThrowableForwarder(vehicleRepository, callback));
        disposables.add(disposable);
    }


    /**
     * Builds a new list of clones so the dialog gets its own vehicle objects. A null vehicles list
     * yields an empty list. A vehicle whose clone throws is skipped after its stack trace is
     * printed, so three vehicles with one failing give a list of two.
     */
    public final ArrayList<VehicleModel> copyVehicles() {
        ArrayList<VehicleModel> copiedVehicles = new ArrayList<>();

        if (vehicles != null)
            for (VehicleModel vehicle : vehicles) {
                try {
                    copiedVehicles.add(vehicle.clone());
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }

        return copiedVehicles;
    }
    public interface ManageGroupsView extends CommandHandler {
    }
}
