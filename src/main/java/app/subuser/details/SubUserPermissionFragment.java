/*
 * Lets the user choose, for each vehicle and each asset tracker, which feature accesses a sub user
 * gets, along with account-level accesses, and then saves the sub user. newInstance packs the sub
 * user and the chosen vehicle and tracker lists into arguments. onCreateView unpacks them, seeds
 * accessList from the sub user, and starts two requests: one for the feature list and one for the
 * sub user's account access status, whose callbacks feed the presenter. populateAccessViews builds
 * a header and wrapped rows of checkboxes for each vehicle or tracker, each checkbox edits
 * accessList through onCheckedChanged, and the submit menu item validates the selection before
 * sending the add or update request.
 */
package app.subuser.details;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.AssetTrackerAccessListModel;
import com.dorrimex.elvadex.models.SubUserAccessRequestParam;
import com.dorrimex.elvadex.models.SubUserAccessResponse;
import com.dorrimex.elvadex.models.SubUserFeatureAccessModel;
import com.dorrimex.elvadex.models.SubUserModel;
import com.dorrimex.elvadex.models.VehicleAccessListModel;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.base.BaseFragment;
import app.api.callbacks.AddUpdateSubUserCallback;
import app.api.callbacks.PlanApiHolder;
import app.api.callbacks.FeatureTypeListCallback;
import app.api.callbacks.SubUserAccessCallback;
import app.api.callbacks.SubUserPasswordResetter;
import app.export.DensityHelper;
import app.export.ProgressDialogController;
import app.export.StringUtils;
import app.subusers.manage.AccessListCallback;
import app.subusers.manage.AddSubUserPermissionCallback;
import app.subusers.manage.AddSubUserPermissionViewModel;
import app.subusers.manage.SubUserSaveCallback;
import app.ui.binding.CheckboxContainerBinding;
import data.holder.ValueHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import javax.inject.Inject;

/**
 * Fragment which displays checkboxes for selecting access feature
 * and requests action from API.
 */
public class SubUserPermissionFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener,
        AddSubUserPermissionViewModel.AddSubUserPermissionView {

    /**
     * Inflater from the fragment's context, set in onCreateView and used by addSectionHeader.
     */
    public LayoutInflater inflater;

    public CheckboxContainerBinding binding;

    public DensityHelper helper;

    public ProgressDialogController loader;

    public AddSubUserPermissionViewModel presenter;

    @Inject
    public ElvadexApplication application;

    /**
     * Maps access ids to checkbox labels; addAccessCheckBoxes skips any id that has no non-empty
     * name here.
     */
    public SparseArray<String> accessNames;

    public SubUserModel subUserModel;
    /**
     * Per-vehicle and per-tracker access entries being edited. They start from the sub user's own
     * list, or from an empty list when that is null, and are set back on the model on submit.
     */
    public ArrayList<SubUserFeatureAccessModel> accessList;
    public ArrayList<VehicleAccessListModel> vehicleAccessList;
    public ArrayList<AssetTrackerAccessListModel> assetTrackerAccessList;
    /**
     * Vehicle and tracker ids chosen before this screen. Each set stays null when newInstance got
     * no matching list, and then submit skips the removal and completeness checks for that kind.
     */
    public HashSet<Long> selectedVehicleIds;
    public HashSet<Long> selectedTrackerIds;
    /**
     * On submit, accountAccessList is made to refer to the same list object as defaultAccessList,
     * and each entry in it is replaced in place.
     */
    public ArrayList<SubUserAccessResponse> accountAccessList, defaultAccessList;

    public SubUserPermissionFragment() {
    }

    /**
     * Factory method to instantiate fragment from outside.
     *
     * @param subUser           selected sub user model
     * @param vehicleIds        selected vehicle ids
     * @param vehicleAccessList access lists of the vehicles
     * @return instance of fragment
     */
    public static SubUserPermissionFragment newInstance(SubUserModel subUser, HashSet<Long> vehicleIds,
                                                        ArrayList<VehicleAccessListModel> vehicleAccessList,
                                                        HashSet<Long> assetTrackerIds,
                                                        ArrayList<AssetTrackerAccessListModel> assetTrackerAccessList) {
        SubUserPermissionFragment fragment = new SubUserPermissionFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable("subUserModel", subUser);

        // Each id set is stored only together with its access list. If either one is null, neither
        // is put, and onCreateView then leaves both fields null.
        if (vehicleIds != null && vehicleAccessList != null) {
            bundle.putSerializable("allSelectedVehicles", vehicleIds);
            bundle.putParcelableArrayList("vehicleAccessListModels", vehicleAccessList);
        }

        if (assetTrackerIds != null && assetTrackerAccessList != null) {
            bundle.putSerializable("allSelectedAssetTrackers", assetTrackerIds);
            bundle.putParcelableArrayList("assetTrackerAccessListModels", assetTrackerAccessList);
        }

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showProgressIndicator() {
        loader.show();
    }

    @Override
    public void hideProgressIndicator() {
        loader.dismiss();
    }

    /**
     * Called on changing check box state.
     *
     * @param buttonView check box cliked
     * @param isChecked  check box check state
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // addAccessCheckBoxes gives every checkbox an access_id tag plus one of vehicle_id or
        // tracker_id, so the other id tag reads as null here.
        int accessId = (int) buttonView.getTag(R.id.access_id);
        SubUserFeatureAccessModel accessModel = new SubUserFeatureAccessModel();
        accessModel.setVehicleId((Long) buttonView.getTag(R.id.vehicle_id));
        Long trackerId = (Long) buttonView.getTag(R.id.tracker_id);
        accessModel.setTrackerId(trackerId);
        int position;
        // A null tracker tag marks a vehicle checkbox, so the lookup matches by vehicle id;
        // otherwise it matches by tracker id.
        if (trackerId == null)
            position = presenter.indexOfAccess(accessModel, false);
        else
            position = presenter.indexOfAccess(accessModel, true);

        // With no entry yet for this vehicle or tracker, a new one is added and then edited.
        // Example: checking access 3 on vehicle 7 with no entry adds an entry for vehicle 7
        // holding [3].
        if (position == -1) {
            accessList.add(accessModel);
            if (isChecked) {
                //add access
                accessModel.getAccessList().add(accessId);
            } else {
                //remove access
                accessModel.getAccessList().remove((Integer) accessId);
            }
        } else {
            // The (Integer) casts in both remove calls make remove drop the value accessId rather
            // than the element at that index; without them, unchecking access 3 would remove the
            // fourth item.
            if (isChecked) {
                //add access
                accessList.get(position).getAccessList().add(accessId);
            } else {
                //remove access
                accessList.get(position).getAccessList().remove((Integer) accessId);
            }
        }
    }

    /**
     * Called on configuration change callback of orientation.
     *
     * @param newConfig new device configuration
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rows are wrapped using the screen width at the time they are built, so after rotation
        // the container is cleared and rebuilt. Without removeAllViews, every section would appear
        // twice.
        binding.container.removeAllViews();
        populateAccessViews();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_submit, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        this.inflater = LayoutInflater.from(getContext());

        Bundle bundle = getArguments();
        // Requires the arguments set by newInstance; a fragment made with the bare constructor has
        // a null bundle at this point.
        subUserModel = bundle.getParcelable("subUserModel");

        // These keys are present only when newInstance had both the ids and the list, so each pair
        // is read together.
        if (bundle.containsKey("allSelectedVehicles")) {
            selectedVehicleIds = (HashSet<Long>) bundle.getSerializable("allSelectedVehicles");
            vehicleAccessList = bundle.getParcelableArrayList("vehicleAccessListModels");
        }

        if (bundle.containsKey("allSelectedAssetTrackers")) {
            selectedTrackerIds = (HashSet<Long>) bundle.getSerializable("allSelectedAssetTrackers");
            assetTrackerAccessList = bundle.getParcelableArrayList("assetTrackerAccessListModels");
        }

        helper = DensityHelper.getInstance(getContext());

        accessList = subUserModel.getSubUserAccessList();
        // A sub user with no access list gets an empty one, so the add and lookup code needs no
        // null checks; the list is attached to the model only on submit.
        if (accessList == null) {
            accessList = new ArrayList<>();
        }

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_sub_user_permission,
                container, false);

        presenter = new AddSubUserPermissionViewModel(this, this);
        loader = new ProgressDialogController(getActivity());
        defaultAccessList = new ArrayList<>();
        accountAccessList = new ArrayList<>();

        // Fills the @Inject application field, which stays null until this call.
        component.injectAddSubUserPermissionFragment(this);

        // load the list of available features
        presenter.view.showProgressIndicator();
        PlanApiHolder featureRepository = presenter.featureRepository;
        AddSubUserPermissionCallback accessListCallback = new AddSubUserPermissionCallback(presenter);
        // First request: the full feature list, whose result reaches the presenter through
        // AddSubUserPermissionCallback.
        featureRepository.planApi.getAllElvadexFeatureList()
                .enqueue(new FeatureTypeListCallback(featureRepository, accessListCallback));

        // load the current account access of the sub user
        ArrayList<SubUserAccessRequestParam.SubUserAccessSelectedList> selectedLists = new ArrayList<>();
        // Entity type 1 carries the sub user's vehicles and vehicle groups; type 2 carries its
        // asset trackers with no group list.
        selectedLists.add(new SubUserAccessRequestParam.SubUserAccessSelectedList(Integer.valueOf(1),
                subUserModel.getVehicles(), subUserModel.getVehicleGroups()));
        selectedLists.add(new SubUserAccessRequestParam.SubUserAccessSelectedList(Integer.valueOf(2),
                subUserModel.getAssetTrackers(), null));
        SubUserAccessRequestParam param = new SubUserAccessRequestParam();
        param.setUserId(presenter.session.getUserId());
        param.setUserType(presenter.session.getUserType());
        param.setSubUserId(subUserModel.getSubUserId());
        param.setEntityList(selectedLists);
        // The indicator is shown again for the second request, because the two calls complete
        // independently of each other.
        presenter.view.showProgressIndicator();
        SubUserPasswordResetter subUserRepository = presenter.subUserRepository;
        AccessListCallback accessCallback = new AccessListCallback(presenter);
        subUserRepository.subUserApi.getSubUserAccessStatusList(param)
                .enqueue(new SubUserAccessCallback(subUserRepository, accessCallback));
        return binding.getRoot();
    }

    /**
     * create new SubUserModel sub user with access list
     * OR update SubUserModel.
     *
     * @param item selected menu item
     * @return calls super
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Submit runs in three steps. It copies session ids onto the model, rebuilds the account
        // access list from the selected chips, then prunes and checks the per-entity access list.
        // The save request is sent only if that check passes.
        if (item.getItemId() == R.id.action_submit) {
            // Writes back the edited list first, because the loop below reads it through
            // presenter.subUser.
            subUserModel.setSubUserAccessList(accessList);
            presenter.subUser = subUserModel;
            // The session user id fills both adminId and requestedById, while requestedBy takes
            // the session user type.
            subUserModel.setAdminId(presenter.session.getUserId());
            subUserModel.setRequestedBy(presenter.session.getUserType());
            subUserModel.setRequestedById(presenter.session.getUserId());

            // mark the account accesses selected in the chips as granted
            SubUserPermissionFragment accessView = (SubUserPermissionFragment) presenter.view;
            ArrayList<Object> selectedTypes = new ArrayList<>();
            // Each selected chip holds a ValueHolder whose value is a SubUserAccessResponse; only
            // its access type is kept, for matching below.
            ArrayList selectedEntries = accessView.binding.checkboxContainer.getSelectedEntries();
            // Becomes true only when the pruning loop reaches the end without breaking on a
            // missing-access error.
            boolean valid = false;
            for (int index = 0; index < selectedEntries.size(); index++) {
                selectedTypes.add(((SubUserAccessResponse) ((ValueHolder) selectedEntries.get(index)).value)
                        .getAccessType());
            }
            // accountAccessList now names the same list as defaultAccessList, so the set calls
            // below replace entries in both.
            accessView.accountAccessList = accessView.defaultAccessList;
            for (int index = 0; index < accessView.accountAccessList.size(); index++) {
                SubUserAccessResponse current = accessView.accountAccessList.get(index);
                // Example: type A selected, type B unselected with access false, and type C
                // unselected with access null give A true, B false and C null. An unselected entry
                // with null access stays null; any other unselected entry becomes false.
                if (selectedTypes.contains(current.getAccessType())) {
                    SubUserAccessResponse response = new SubUserAccessResponse();
                    response.setAccessName(current.getAccessName());
                    response.setAccess(Boolean.TRUE);
                    response.setAccessType(current.getAccessType());
                    accessView.accountAccessList.set(index, response);
                } else {
                    SubUserAccessResponse response = new SubUserAccessResponse();
                    response.setAccessName(current.getAccessName());
                    if (current.isAccess() == null) {
                        response.setAccess(null);
                    } else {
                        response.setAccess(Boolean.FALSE);
                    }
                    response.setAccessType(current.getAccessType());
                    accessView.accountAccessList.set(index, response);
                }
            }
            subUserModel.setAccountAccessList(accessView.accountAccessList);

            // drop entries no longer selected and require access for every selected entry
            SubUserPermissionFragment selectionView = (SubUserPermissionFragment) presenter.view;
            HashSet<Long> vehicleIds = selectionView.selectedVehicleIds;
            HashSet<Long> trackerIds = selectionView.selectedTrackerIds;
            // Iterates over a shallow clone, so entries can be removed from the real list inside
            // the loop without breaking the iterator.
            Iterator iterator = ((ArrayList) presenter.subUser.getSubUserAccessList().clone()).iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    valid = true;
                    break;
                }
                SubUserFeatureAccessModel accessModel = (SubUserFeatureAccessModel) iterator.next();
                // A vehicle entry whose id is no longer among the chosen vehicles is dropped. A
                // chosen vehicle with an empty access list stops the loop with an error, which
                // leaves valid false so nothing is sent.
                if (vehicleIds != null && accessModel.getVehicleId() != null) {
                    if (!vehicleIds.contains(accessModel.getVehicleId())) {
                        // Removal uses the index presenter.indexOfAccess reports for this entry,
                        // since positions in the clone no longer match the live list once earlier
                        // entries have been removed.
                        presenter.subUser.getSubUserAccessList().remove(presenter.indexOfAccess(accessModel, false));
                    } else if (accessModel.getAccessList().size() == 0) {
                        String message = presenter.getContext()
                                .getString(R.string.kindly_select_feature_access_for_all_vehicles);
                        ((BaseFragment) presenter.view).showMessage(message, MDToast.TYPE_ERROR);
                        break;
                    }
                }
                // Entries without a tracker id skip the tracker checks, and so does every entry
                // when no trackers were chosen. The remaining tracker rules mirror the vehicle
                // ones: unselected trackers are dropped, and a selected tracker with no access
                // halts the submit.
                if (trackerIds == null || accessModel.getTrackerId() == null) {
                    continue;
                }
                if (!trackerIds.contains(accessModel.getTrackerId())) {
                    presenter.subUser.getSubUserAccessList().remove(presenter.indexOfAccess(accessModel, true));
                    continue;
                }
                if (accessModel.getAccessList().size() == 0) {
                    String message = presenter.getContext()
                            .getString(R.string.kindly_select_feature_access_for_all_trackers);
                    ((BaseFragment) presenter.view).showMessage(message, MDToast.TYPE_ERROR);
                    break;
                }
            }
            // Nothing is sent when validation stopped early; the error toast has been shown, and
            // removals already made to the list remain.
            if (valid) {
                presenter.view.showProgressIndicator();
                SubUserPasswordResetter subUserRepository = presenter.subUserRepository;
                SubUserModel savedUser = presenter.subUser;
                SubUserSaveCallback saveCallback = new SubUserSaveCallback(presenter);
                subUserRepository.subUserApi.addUpdateSubUser(savedUser)
                        .enqueue(new AddUpdateSubUserCallback(subUserRepository, saveCallback));
            }
        }
        // The superclass result is returned for every item, submit included.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Adds vehicle headers and its check boxes containing access types.
     */
    public final void populateAccessViews() {

        // Vehicle sections come first, then trackers; a null list, as when newInstance received
        // none, adds nothing.
        if (vehicleAccessList != null) {
            for (VehicleAccessListModel vehicleModel : vehicleAccessList) {
                addSectionHeader(vehicleModel.getVehicleNumber());
                addAccessCheckBoxes(false, vehicleModel.getVehicleId(), vehicleModel.getAccessList());
            }
        }

        if (assetTrackerAccessList != null) {
            for (AssetTrackerAccessListModel trackerModel : assetTrackerAccessList) {
                addSectionHeader(trackerModel.getTrackerName());
                addAccessCheckBoxes(true, trackerModel.getTrackerId(), trackerModel.getAccessList());
            }
        }

    }

    /**
     * Adds a check box for each named access, wrapping into new rows when the screen width is used up.
     *
     * @param vehicleId id of vehicle or tracker for which access is being set
     * @param accesses  checkbox access ids
     */
    public final void addAccessCheckBoxes(boolean istracker, Long vehicleId, ArrayList<Integer> accesses) {
        // Physical display width from system resources, reduced by the width of each checkbox
        // placed in the current row.
        int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER);

        // The first row is added before the loop, so a call whose accesses all lack names still
        // leaves one empty row above the separator.
        binding.container.addView(linearLayout);


        for (Integer access : accesses) {
            String accessName = accessNames.get(access);

            // Ids with no non-empty name in accessNames get neither a checkbox nor an access
            // entry.
            if (!StringUtils.isNotEmpty(accessName)) {
                continue;
            }

            //set false access.
            SubUserFeatureAccessModel accessModel = new SubUserFeatureAccessModel();

            if (istracker) {
                accessModel.setTrackerId(vehicleId);

            } else {
                accessModel.setVehicleId(vehicleId);
            }

            // Makes sure an entry exists for this vehicle or tracker even if nothing is checked,
            // so the submit check can flag it for having an empty access list.
            if (presenter.indexOfAccess(accessModel, istracker) == -1) {
                accessList.add(accessModel);
            }

            CheckBox checkBox = (CheckBox) LayoutInflater.from(getContext()).inflate(
                    R.layout.custom_check_box, null, false);

            if (istracker) {

                checkBox.setTag(R.id.tracker_id, vehicleId);
            } else {

                checkBox.setTag(R.id.vehicle_id, vehicleId);
            }

            checkBox.setTag(R.id.access_id, access);
            // The listener is attached before the restore loop below, so setChecked(true) there
            // also runs onCheckedChanged for this access.
            checkBox.setOnCheckedChangeListener(this);

            //postBinding selection to true if access for this vehicle is true.
            for (SubUserFeatureAccessModel featureAccessModel : accessList) {
                // Restores the checked state: the box is checked when any entry for this id
                // already lists this access.
                if (istracker) {
                    if (vehicleId.equals(featureAccessModel.getTrackerId())) {
                        if (featureAccessModel.getAccessList().contains(access)) {
                            checkBox.setChecked(true);
                        }
                    }
                } else {
                    if (vehicleId.equals(featureAccessModel.getVehicleId())) {
                        if (featureAccessModel.getAccessList().contains(access)) {
                            checkBox.setChecked(true);
                        }
                    }
                }
            }

            checkBox.setText(accessName);

            checkBox.measure(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            int measuredWidth = checkBox.getMeasuredWidth();

            //Check whether required width if available in linear layout else create new linear layout.
            if (screenWidth > measuredWidth) {
                linearLayout.addView(checkBox);
                screenWidth -= measuredWidth;
            } else {
                screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
                linearLayout = new LinearLayout(getContext());
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout.setGravity(Gravity.CENTER);
                linearLayout.addView(checkBox);
                binding.container.addView(linearLayout);
                screenWidth -= measuredWidth;
            }
        }

        // A thin line, sized through the density helper, closes this section before the next
        // header.
        View separator = new View(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.height = helper.toPixels(1);
        params.topMargin = helper.toPixels(16);

        separator.setLayoutParams(params);
        separator.setBackgroundColor(ContextCompat.getColor(this.getContext(), R.color.textSecondaryColor));
        binding.container.addView(separator);
    }

    /**
     * Adds text header.
     *
     * @param headerText header text of vehicle or tracker
     */
    public final void addSectionHeader(String headerText) {
        // Uses the inflater field, so onCreateView must have run first; the text is made bold on
        // top of the layout's own typeface.
        TextView header = (TextView) inflater.inflate(R.layout.custom_text_view_light, null, false);
        header.setText(headerText);
        header.setTypeface(header.getTypeface(), Typeface.BOLD);
        binding.container.addView(header);
    }
}
