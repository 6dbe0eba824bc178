/*
 * Drives the add-sub-user screen. loadUtilityDrivers and loadAssetTrackers fetch dropdown lists
 * for the current user and lay each list out as rows of check boxes that wrap to the screen width,
 * and a utility reply without errors goes straight on to the asset-tracker load. assetTrackerMode
 * records which load ran last, so the error dialog's retry repeats it. When the user moves on,
 * showAccessList or onVehicleAccessListLoaded opens SubUserPermissionFragment over this screen,
 * passing the sub-user and the selected id sets. The view must be an AddSubUserFragment in a
 * BaseActivity, since every reply handler casts to those.
 */
package app.subusers.manage;

import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.EntityIdAndValueModel;
import com.dorrimex.elvadex.models.SubUserModel;
import com.dorrimex.elvadex.models.UserModel;
import com.dorrimex.elvadex.models.VehicleAccessListModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.callbacks.AssetTrackerAccessListCallback;
import app.api.callbacks.AssetTrackerApiHolder;
import app.api.callbacks.AssetTrackerDropDownConsumer;
import app.api.callbacks.AssetTrackerDropDownErrorConsumer;
import app.api.callbacks.DriverApiClient;
import app.api.callbacks.SubUserPasswordResetter;
import app.api.callbacks.UserAddressService;
import app.api.callbacks.UtilityDriverDropDownConsumer;
import app.api.callbacks.UtilityDriverDropDownErrorConsumer;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import app.export.StringUtils;
import app.subuser.details.AddSubUserFragment;
import app.subuser.details.SubUserPermissionFragment;
import common.code.outline.util.Outlines;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import javax.inject.Inject;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AddSubUserPresenter extends FragmentViewModel implements
        BaseActivity.ErrorDialogCallback {

    /**
     * Receives progress and messages; it is cast to BaseFragment and AddSubUserFragment
     * throughout.
     */
    public SubUserView view;
    /**
     * Must be set before showAccessList, which reads its asset trackers, and is passed on to the
     * permission page.
     */
    public SubUserModel subUser;
    /**
     * Tracker ids sent with the access-list request. showAccessList adds the sub-user's own
     * trackers, and because this is a set, repeats are ignored.
     */
    public HashSet<Long> selectedTrackerIds;

    /**
     * Its subUserApi sends the asset-tracker access-list request in showAccessList.
     */
    @Inject
    public SubUserPasswordResetter binding;
    public UserModel user;
    /**
     * False while the utility-driver load runs and true for the tracker load; onRetry uses it to
     * choose which load to repeat.
     */
    public boolean assetTrackerMode;
    /**
     * Its driverUtilityApi serves the utility-driver dropdown.
     */
    @Inject
    public DriverApiClient utilityDriverRepo;
    @Inject
    public UserAddressService viewModel;
    /**
     * Its api serves the asset-tracker dropdown.
     */
    @Inject
    public AssetTrackerApiHolder assetTrackerRepo;

    /**
     * Passed unchanged to SubUserPermissionFragment.newInstance.
     */
    public HashSet<Long> selectedUtilityIds;

    /**
     * Called back from the error dialog that the dropdown loads open on an HTTP error. Retrying
     * the utility load also reloads the trackers once it succeeds.
     */
    @Override
    public void onRetry() {
        if (assetTrackerMode) {
            loadAssetTrackers();
        } else {
            loadUtilityDrivers();
        }
    }

    public AddSubUserPresenter(Fragment effectiveFragment, SubUserView view) {
        super(effectiveFragment);
        // Fills the @Inject fields, so the repositories must not be used before this call.
        component.injectAddSubUserDetailsFragmentViewModel(this);
        this.view = view;
        // The current user's id is sent with both dropdown requests.
        this.user = ((ElvadexApplication) getActivity().getApplication()).getCurrentUser();
        this.selectedUtilityIds = new HashSet<>();
        this.selectedTrackerIds = new HashSet<>();
    }


    /**
     * Adds no members. Implementations are cast to BaseFragment and AddSubUserFragment here, so
     * any other kind of view fails at those casts.
     */
    public interface SubUserView extends CommandHandler {

    }

    /**
     * Part of BaseActivity.ErrorDialogCallback; it leaves the screen by a back press.
     */
    @Override
    public void onClose() {
        getActivity().onBackPressed();
    }

    public void loadUtilityDrivers() {

        // Set before the request so that a retry after an HTTP error repeats this load.
        assetTrackerMode = false;
        // On success the fragment's progressHelper is dismissed; on an HTTP error
        // hideProgressIndicator is called instead.
        view.showProgressIndicator();
        String userId = user.getUserId();
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onHttpError(int errorCode) {
                view.hideProgressIndicator();
                ((BaseActivity) ((BaseFragment) view).getActivity())
                        .showErrorDialog(errorCode, AddSubUserPresenter.this);
            }

            @Override
            public void onSuccess(Object data) {
                ApiResponse utilityDriverResponse = (ApiResponse) data;
                ((AddSubUserFragment) view).progressHelper.dismiss();
                // A general error message takes priority over validation errors, and either one
                // stops both the layout and the chained tracker load.
                if (StringUtils
                        .isNotEmpty(utilityDriverResponse.errorMessage)) {
                    ((BaseFragment) view).showMessage(utilityDriverResponse.errorMessage, MDToast.TYPE_ERROR);
                } else {
                    if (utilityDriverResponse.errorValidations != null
                            && utilityDriverResponse.errorValidations.size() > 0) {
                        for (Object error : utilityDriverResponse.errorValidations.entrySet()) {
                            ((BaseFragment) view).showMessage((String) ((Map.Entry) error).getValue(), MDToast.TYPE_ERROR);
                        }
                    } else {
                        ArrayList result = (ArrayList) utilityDriverResponse.result;
                        AddSubUserFragment fragment = (AddSubUserFragment) view;
                        // A null or empty list hides thirdLayout instead, and the tracker load
                        // still follows.
                        if (result != null && result.size() != 0) {
                            // The margins of secondLayout are read from here, so its layout params
                            // must be FrameLayout.LayoutParams.
                            FrameLayout.LayoutParams layoutParams =
                                    (FrameLayout.LayoutParams) fragment.binding.secondLayout.getLayoutParams();
                            // Row width is the full screen width less both margins, for example
                            // 1080 - 32 - 32 = 1016 pixels.
                            int remainingWidth = Resources.getSystem().getDisplayMetrics().widthPixels
                                    - layoutParams.leftMargin - layoutParams.rightMargin;
                            // The first row is added before any box so that the loop always has a
                            // row to fill.
                            LinearLayout row = new LinearLayout(fragment.getContext());
                            row.setOrientation(LinearLayout.HORIZONTAL);
                            row.setGravity(Gravity.CENTER);
                            fragment.binding.thirdLayout.addView(row);
                            if (result.size() > 0) {
                                // A select-all entry with only a label is inserted at index 0 of
                                // the reply list itself, so it is laid out first.
                                EntityIdAndValueModel selectAll = new EntityIdAndValueModel();
                                selectAll.setEntityValue(fragment.getString(R.string.select_all));
                                result.add(0, selectAll);
                            }
                            // Check boxes are laid out in rows; a new row starts when one no longer fits
                            for (EntityIdAndValueModel model : (ArrayList<EntityIdAndValueModel>) result) {
                                CheckBox checkBox = (CheckBox) LayoutInflater.from(fragment.getContext())
                                        .inflate(R.layout.custom_check_box, null, false);
                                checkBox.setTag(model);
                                // The listener is set before setChecked, so pre-checking a box
                                // also notifies the fragment.
                                checkBox.setOnCheckedChangeListener(fragment);
                                if (fragment.selectedDriverIds.contains(model.getEntityId())) {
                                    checkBox.setChecked(true);
                                }
                                checkBox.setText(model.getEntityValue());
                                checkBox.measure(-2, -2);
                                int measuredWidth = checkBox.getMeasuredWidth();
                                // A box fits only while it is strictly narrower than the space
                                // left. With 1016 pixels and boxes of 400, 400 and 300, the first
                                // two share a row leaving 216, and the third opens a new row.
                                if (remainingWidth > measuredWidth) {
                                    row.addView(checkBox);
                                } else {
                                    // A fresh row starts with the full width again.
                                    remainingWidth = Resources.getSystem().getDisplayMetrics().widthPixels
                                            - layoutParams.leftMargin - layoutParams.rightMargin;
                                    row = new LinearLayout(fragment.getContext());
                                    row.setOrientation(LinearLayout.HORIZONTAL);
                                    row.setGravity(Gravity.CENTER);
                                    row.addView(checkBox);
                                    fragment.binding.thirdLayout.addView(row);
                                }
                                // Subtracted on both paths, so a new row's space already counts
                                // the box that opened it, leaving 716 in the example.
                                remainingWidth -= measuredWidth;
                            }
                        } else {
                            fragment.binding.thirdLayout.setVisibility(View.GONE);
                        }

                        // Runs only when the utility reply had no error message or validation
                        // errors.
                        loadAssetTrackers();

                    }

                }
            }
        };
        // The request map pairs "entityId" with the current user's id.
        HashMap map = Outlines.singletonHashMap("entityId", userId);
        // The call runs on the io scheduler and delivers on the main thread, so the callback may
        // touch views. Both consumers are given the same callback.
        utilityDriverRepo.driverUtilityApi.getAllUtilityDriverDropDown(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UtilityDriverDropDownConsumer(utilityDriverRepo, callback),
                        new UtilityDriverDropDownErrorConsumer(utilityDriverRepo, callback));
    }

    public void loadAssetTrackers() {
        // Set before the request so that a retry repeats the tracker load rather than the utility
        // one.
        assetTrackerMode = true;
        view.showProgressIndicator();
        String userId = user.getUserId();
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onHttpError(int errorCode) {
                view.hideProgressIndicator();
                ((BaseActivity) ((BaseFragment) view).getActivity())
                        .showErrorDialog(errorCode, AddSubUserPresenter.this);
            }

            @Override
            public void onSuccess(Object data) {
                ApiResponse assetTrackerResponse = (ApiResponse)
                        data;
                ((AddSubUserFragment) view).progressHelper.dismiss();
                if (StringUtils
                        .isNotEmpty(assetTrackerResponse.errorMessage)) {
                    ((BaseFragment) view).showMessage(assetTrackerResponse.errorMessage,
                            MDToast.TYPE_ERROR);
                } else {
                    if (assetTrackerResponse.errorValidations != null
                            && assetTrackerResponse.errorValidations.size() > 0) {
                        for (Object error : assetTrackerResponse.errorValidations.entrySet()) {
                            ((BaseFragment) view).showMessage((String) ((Map.Entry) error).getValue(), MDToast.TYPE_ERROR);
                        }
                    } else {
                        ArrayList result = (ArrayList) assetTrackerResponse.result;
                        AddSubUserFragment fragment = (AddSubUserFragment) view;
                        // Same layout as the utility list, except that it goes into firstLayout,
                        // uses the fragment's entityCheckListener and selectedAssetTrackerIds, and
                        // triggers no further load afterwards.
                        if (result != null && result.size() != 0) {
                            FrameLayout.LayoutParams layoutParams =
                                    (FrameLayout.LayoutParams) fragment.binding.secondLayout.getLayoutParams();
                            int remainingWidth = Resources.getSystem().getDisplayMetrics().widthPixels
                                    - layoutParams.leftMargin - layoutParams.rightMargin;
                            LinearLayout row = new LinearLayout(fragment.getContext());
                            row.setOrientation(LinearLayout.HORIZONTAL);
                            row.setGravity(Gravity.CENTER);
                            fragment.binding.firstLayout.addView(row);
                            if (result.size() > 0) {
                                EntityIdAndValueModel selectAll = new EntityIdAndValueModel();
                                selectAll.setEntityValue(fragment.getString(R.string.select_all));
                                result.add(0, selectAll);
                            }
                            // Check boxes are laid out in rows; a new row starts when one no longer fits
                            for (EntityIdAndValueModel model : (ArrayList<EntityIdAndValueModel>) result) {
                                CheckBox checkBox = (CheckBox) LayoutInflater.from(fragment.getContext())
                                        .inflate(R.layout.custom_check_box, null, false);
                                checkBox.setTag(model);
                                // Attached before setChecked, so pre-checked trackers also reach
                                // entityCheckListener.
                                checkBox.setOnCheckedChangeListener(fragment.entityCheckListener);
                                if (fragment.selectedAssetTrackerIds.contains(model.getEntityId())) {
                                    checkBox.setChecked(true);
                                }
                                checkBox.setText(model.getEntityValue());
                                checkBox.measure(-2, -2);
                                int measuredWidth = checkBox.getMeasuredWidth();
                                if (remainingWidth > measuredWidth) {
                                    row.addView(checkBox);
                                } else {
                                    remainingWidth = Resources.getSystem().getDisplayMetrics().widthPixels
                                            - layoutParams.leftMargin - layoutParams.rightMargin;
                                    row = new LinearLayout(fragment.getContext());
                                    row.setOrientation(LinearLayout.HORIZONTAL);
                                    row.setGravity(Gravity.CENTER);
                                    row.addView(checkBox);
                                    fragment.binding.firstLayout.addView(row);
                                }
                                remainingWidth -= measuredWidth;
                            }
                        } else {
                            // An empty or missing tracker list hides firstLayout.
                            fragment.binding.firstLayout.setVisibility(View.GONE);
                        }
                    }

                }
            }
        };
        HashMap map = Outlines.singletonHashMap("entityId", userId);
        assetTrackerRepo.api.getAssetTrackerDropDown(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AssetTrackerDropDownConsumer(assetTrackerRepo, callback),
                        new AssetTrackerDropDownErrorConsumer(assetTrackerRepo, callback));
    }

    /**
     * Sends the selected tracker ids to fetch their access list. On a reply without errors, it
     * opens the permission page with that list and the given vehicle access list.
     */
    public final void showAccessList(
            final ArrayList<VehicleAccessListModel> passedVehicleAccessListModels) {
        // subUser must be set; its trackers join the selection before the set is sent.
        selectedTrackerIds.addAll(subUser.getAssetTrackers());
        view.showProgressIndicator();
        ResultCallback callback = new ResultCallback() {
            // Unlike the dropdown loads, an HTTP error here shows a plain error with no retry.
            @Override
            public void onHttpError(int errorCode) {
                view.hideProgressIndicator();
                ((BaseActivity) ((BaseFragment) view).getActivity())
                        .showError(errorCode);
            }

            @Override
            public void onSuccess(Object data) {
                ApiResponse accessListResponse = (ApiResponse) data;
                ((AddSubUserFragment) view).progressHelper.dismiss();
                if (StringUtils
                        .isNotEmpty(accessListResponse.errorMessage)) {
                    ((BaseFragment) view).showMessage(accessListResponse.errorMessage,
                            MDToast.TYPE_ERROR);
                } else {
                    if (accessListResponse.errorValidations != null
                            && accessListResponse.errorValidations.size() > 0) {
                        for (Object error : accessListResponse.errorValidations.entrySet()) {
                            ((BaseFragment) view).showMessage((String) ((Map.Entry) error).getValue(),
                                    MDToast.TYPE_ERROR);
                        }
                    } else {

                        ((AddSubUserFragment) view).hideKeyboard();
                        // The reply's result goes to the permission page as the tracker access
                        // list.
                        SubUserPermissionFragment subUserPermissionFragment =
                                SubUserPermissionFragment
                                        .newInstance(subUser,
                                                selectedUtilityIds,
                                                passedVehicleAccessListModels, selectedTrackerIds,
                                                (ArrayList) accessListResponse.result);
                        // The current fragment is hidden rather than replaced, and the back stack
                        // entry lets a back press pop the permission page and show this screen
                        // again.
                        FragmentTransaction t = getSupportFragmentManager().beginTransaction();
                        t.hide(getFragment());
                        t.add(R.id.container, subUserPermissionFragment,
                                SubUserPermissionFragment.class.getName());
                        t.addToBackStack(SubUserPermissionFragment.class.getName());
                        t.commit();
                    }

                }
            }
        };
        // The set object itself goes into the map under "trackerIdList".
        HashMap<String, Object> map = new HashMap<>();
        map.put("trackerIdList", selectedTrackerIds);
        // Sent with enqueue, unlike the Rx dropdown requests; the callback above is wrapped by
        // AssetTrackerAccessListCallback.
        binding.subUserApi.getAssetTrackerAccessList(map)
                .enqueue(new AssetTrackerAccessListCallback(binding, callback));

    }


    /**
     * Goes on from the vehicle access list (null when no vehicle is ticked): with asset trackers
     * ticked their access list is loaded first, otherwise the permission page opens at once.
     */
    public void onVehicleAccessListLoaded(ArrayList<VehicleAccessListModel> vehicleAccessList) {
        AddSubUserFragment fragment = (AddSubUserFragment) view;
        // The check reads the fragment's selectedAssetTrackerIds, while showAccessList sends this
        // presenter's selectedTrackerIds.
        if (fragment.selectedAssetTrackerIds != null && fragment.selectedAssetTrackerIds.size() > 0) {
            showAccessList(vehicleAccessList);
            return;
        }
        fragment.hideKeyboard();
        SubUserPermissionFragment subUserPermissionFragment = SubUserPermissionFragment
                .newInstance(subUser, selectedUtilityIds, vehicleAccessList, null, null);
        // Same hide, add and back stack steps as in showAccessList.
        FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        t.hide(getFragment());
        t.add(R.id.container, subUserPermissionFragment, SubUserPermissionFragment.class.getName());
        t.addToBackStack(SubUserPermissionFragment.class.getName());
        t.commit();
    }
}
