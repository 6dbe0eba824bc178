/*
 * Shows the sub-user form, builds wrapping rows of check boxes for vehicle groups and vehicles,
 * and validates and submits the chosen ids when the next action is tapped. onCreateView reads the
 * sub-user and the vehicle and group lists from the fragment arguments, seeds the selection lists
 * from the sub-user and builds the check-box rows. Each check box carries its model as a tag, and
 * the shared listeners read that tag either to update the matching id list or, for a select-all
 * entry, to toggle every other box in the same layout. onOptionsItemSelected then validates the
 * fields, writes the selection into the presenter's sub-user, and either requests the access list
 * for the chosen entities or passes null straight to the presenter.
 */
package app.subuser.details;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.EntityIdAndValueModel;
import com.dorrimex.elvadex.models.SubUserModel;
import com.dorrimex.elvadex.models.VehicleGroupModel;
import com.dorrimex.elvadex.models.VehicleModel;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.callbacks.SubUserPasswordResetter;
import app.api.callbacks.VehicleAccessListCallback;
import app.base.BaseFragment;
import app.ui.binding.SubUserFormBinding;
import app.export.ProgressDialogController;
import app.export.StringUtils;
import app.subusers.manage.AddSubUserPresenter;
import app.subusers.manage.TrackerAccessCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Acts as the presenter's view and as the check-change listener for vehicle, vehicle-group and
 * driver check boxes; asset-tracker boxes use the separate entityCheckListener field.
 */
public class AddSubUserFragment extends BaseFragment implements AddSubUserPresenter.SubUserView, CompoundButton.OnCheckedChangeListener {

    /**
     * Sub-user being edited; the form binding shows it, and the next action copies the selection
     * into it before validation.
     */
    public SubUserModel subUser;
    public ProgressDialogController progressHelper;
    public AddSubUserPresenter presenter;
    /**
     * Vehicles offered as check boxes; after the first build, index 0 holds an id-less select-all
     * entry.
     */
    public ArrayList<VehicleModel> allVehicles;
    /**
     * Ids of checked vehicles, kept in step with the check boxes by onCheckedChanged.
     */
    public ArrayList<Long> selectedVehicleIds;
    public ArrayList<VehicleGroupModel> allVehicleGroups;
    public ArrayList<Long> selectedVehicleGroupIds;

    // Selected driver and asset tracker ids
    public ArrayList<Long> selectedDriverIds;
    /**
     * Ids of checked asset trackers, kept in step with the firstLayout boxes by
     * entityCheckListener.
     */
    public ArrayList<Long> selectedAssetTrackerIds;
    //region Binding
    public SubUserFormBinding binding;
    //endregion

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Needed so onCreateOptionsMenu is called and the next action appears.
        setHasOptionsMenu(true);
        presenter = new AddSubUserPresenter(this, this);
        Bundle bundle = getArguments();
        // The arguments must hold the sub-user under this key, or the later getter calls on
        // subUser fail.
        subUser = bundle.getParcelable("subUserModel");
        allVehicles = bundle.getParcelableArrayList("allVehicles");
        allVehicleGroups = bundle.getParcelableArrayList("allVehicleGroups");

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_sub_user_details, container, false);
        binding.setSubUser(subUser);
        binding.setPresenter(presenter);
        progressHelper = new ProgressDialogController(getActivity());
        selectedVehicleIds = new ArrayList<>();
        selectedVehicleGroupIds = new ArrayList<>();
        selectedDriverIds = new ArrayList<>();
        selectedAssetTrackerIds = new ArrayList<>();
        // With no groups or no vehicles, the matching section label is hidden, but the check-box
        // builders still run.
        if (allVehicleGroups == null || allVehicleGroups.size() == 0) {
            binding.labelThree.setVisibility(View.GONE);
        }
        if (allVehicles == null || allVehicles.size() == 0) {
            binding.labelFour.setVisibility(View.GONE);
        }
        // These replace the empty lists created above, so the boxes start checked for the ids the
        // sub-user already has.
        selectedVehicleIds = subUser.getVehicles();
        selectedVehicleGroupIds = subUser.getVehicleGroups();
        selectedDriverIds = subUser.getDriverIds();
        selectedAssetTrackerIds = subUser.getAssetTrackers();
        // The selection lists must be set before this call, because each builder checks the boxes
        // whose ids are already selected.
        addVehicleCheckBoxes();
        addVehicleGroupCheckBoxes();
        // Driver loading starts only after the vehicle and group rows exist.
        presenter.loadUtilityDrivers();
        return binding.getRoot();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The old rows are cleared before rebuilding; without this each rotation would add a
        // second copy of every check box. The select-all entry is not inserted again, because
        // index 0 now has a null id.
        binding.fifthLayout.removeAllViews();
        binding.fourthLayout.removeAllViews();
        addVehicleCheckBoxes();
        addVehicleGroupCheckBoxes();
    }

    /**
     * Lays out one check box per group in horizontal rows inside fourthLayout, starting a new row
     * when the next box does not fit in the width left. The width budget is the full display width
     * minus secondLayout's left and right margins, not the width of the layout itself.
     */
    public final void addVehicleGroupCheckBoxes() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.secondLayout.getLayoutParams();

        // Example: a 1080 px display with 32 px margins on both sides gives a 1016 px budget per
        // row.
        int remainingWidth = Resources.getSystem().getDisplayMetrics().widthPixels - layoutParams.leftMargin - layoutParams.rightMargin;

        LinearLayout child = new LinearLayout(getContext());
        child.setOrientation(LinearLayout.HORIZONTAL);
        child.setGravity(Gravity.CENTER);
        binding.fourthLayout.addView(child);
        // A group without an id is the "select all" entry; add it only once
        if (allVehicleGroups.size() > 0 && allVehicleGroups.get(0).getGroupId() != null) {
            // A group with no id marks the select-all box, which onCheckedChanged recognises by
            // its null group id.
            VehicleGroupModel groupModel = new VehicleGroupModel();
            groupModel.setGroupName(getString(R.string.select_all));
            allVehicleGroups.add(0, groupModel);
        }
        // Setting the listener before setChecked means pre-checked boxes fire onCheckedChanged at
        // once; its contains check keeps this from adding duplicate ids.
        for (VehicleGroupModel vehicleGroupModel : allVehicleGroups) {
            CheckBox view = (CheckBox) LayoutInflater.from(getContext()).inflate(R.layout.custom_check_box, null, false);
            view.setTag(vehicleGroupModel);
            view.setOnCheckedChangeListener(this);
            view.setText(vehicleGroupModel.getGroupName());
            if (selectedVehicleGroupIds.contains(vehicleGroupModel.getGroupId())) {
                view.setChecked(true);
            }

            // Wrap check boxes into a new row once the current one is full
            view.measure(-2, -2);
            int width = view.getMeasuredWidth();
            // The fit test is strict. With a 1016 px budget and boxes of 400, 400 and 300 px, the
            // first two fit, leaving 216, and the third starts a new row.
            if (remainingWidth > width) {
                child.addView(view);
            } else {
                // The new row starts from the full budget again, and the subtraction below then
                // charges this box to it, e.g. 1016 - 300 = 716.
                remainingWidth = Resources.getSystem().getDisplayMetrics().widthPixels - layoutParams.leftMargin - layoutParams.rightMargin;
                child = new LinearLayout(getContext());
                child.setOrientation(LinearLayout.HORIZONTAL);
                child.setGravity(Gravity.CENTER);
                child.addView(view);
                binding.fourthLayout.addView(child);
            }
            // Runs for both branches, so the width left always belongs to the row that is
            // currently open.
            remainingWidth -= width;
        }

    }

    /**
     * Builds the vehicle rows in fifthLayout, using the same width budget and wrapping rule as
     * addVehicleGroupCheckBoxes.
     */
    public final void addVehicleCheckBoxes() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.secondLayout.getLayoutParams();

        int remainingWidth = Resources.getSystem().getDisplayMetrics().widthPixels - layoutParams.leftMargin - layoutParams.rightMargin;

        LinearLayout child = new LinearLayout(getContext());
        child.setOrientation(LinearLayout.HORIZONTAL);
        child.setGravity(Gravity.CENTER);
        binding.fifthLayout.addView(child);
        // A vehicle without an id is the "select all" entry; add it only once
        if (allVehicles.size() > 0 && allVehicles.get(0).getVehicleId() != null) {
            VehicleModel groupModel = new VehicleModel();
            groupModel.setVehicleName(getString(R.string.select_all));
            allVehicles.add(0, groupModel);
        }
        // Each box's tag is its VehicleModel, and onCheckedChanged relies on that tag to tell a
        // vehicle from the select-all entry.
        for (VehicleModel vehicleModel : allVehicles) {
            CheckBox view = (CheckBox) LayoutInflater.from(getContext()).inflate(R.layout.custom_check_box, null, false);
            view.setTag(vehicleModel);
            view.setOnCheckedChangeListener(this);
            // The box is checked before its text is set, so the listener fires here and adds the
            // already-present id only if it is missing.
            if (selectedVehicleIds.contains(vehicleModel.getVehicleId())) {
                view.setChecked(true);
            }
            view.setText(vehicleModel.getVehicleName());

            // Wrap check boxes into a new row once the current one is full
            view.measure(-2, -2);
            int width = view.getMeasuredWidth();
            if (remainingWidth > width) {
                child.addView(view);
            } else {
                remainingWidth = Resources.getSystem().getDisplayMetrics().widthPixels - layoutParams.leftMargin - layoutParams.rightMargin;
                child = new LinearLayout(getContext());
                child.setOrientation(LinearLayout.HORIZONTAL);
                child.setGravity(Gravity.CENTER);
                child.addView(view);
                binding.fifthLayout.addView(child);
            }
            remainingWidth -= width;
        }

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_next, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the next action is handled; every item still falls through to the superclass result
        // at the end.
        if (item.getItemId() == R.id.action_next) {
            subUser.setDriverIds(selectedDriverIds);
            presenter.subUser = subUser;
            presenter.selectedUtilityIds.clear();
            presenter.selectedTrackerIds.clear();
            // The binding and the selection lists are read through the presenter's view, cast to
            // this fragment type.
            AddSubUserFragment view = (AddSubUserFragment) presenter.view;

            // All three fields are checked even after one fails, so every invalid field shows its
            // error at the same time; the mobile number may be empty.
            boolean formValid;
            if (StringUtils.isValidName(presenter.subUser.getName())) {
                view.binding.nameInputLayout.setError(null);
                view.binding.nameInputLayout.setErrorEnabled(false);
                formValid = true;
            } else {
                String message = presenter.getContext().getString(R.string.enter_user_name);
                view.binding.nameInputLayout.setErrorEnabled(true);
                view.binding.nameInputLayout.setError(message);
                formValid = false;
            }
            if (StringUtils.isEmptyOrValidPhone(presenter.subUser.getMobileNo())) {
                view.binding.mobileInputLayout.setError(null);
                view.binding.mobileInputLayout.setErrorEnabled(false);
            } else {
                String message = presenter.getContext().getString(R.string.enter_valid_mobile_no);
                view.binding.mobileInputLayout.setErrorEnabled(true);
                view.binding.mobileInputLayout.setError(message);
                formValid = false;
            }
            if (StringUtils.isValidEmail(presenter.subUser.getEmailId())) {
                view.binding.emailInputLayout.setError(null);
                view.binding.emailInputLayout.setErrorEnabled(false);
            } else {
                String message = presenter.getContext().getString(R.string.error_enter_valid_emailid);
                view.binding.emailInputLayout.setErrorEnabled(true);
                view.binding.emailInputLayout.setError(message);
                formValid = false;
            }

            // At least one vehicle, group or asset tracker must be chosen; otherwise an error
            // toast is shown and nothing is written to the sub-user.
            boolean selectionValid = true;
            // The vehicle and tracker ids are cloned so the pruning below does not uncheck
            // anything in the fragment's own lists. The group list is not cloned, so the sub-user
            // receives the same list object the check boxes update.
            ArrayList<Long> vehicleIds = (ArrayList<Long>) view.selectedVehicleIds.clone();
            ArrayList<Long> groupIds = view.selectedVehicleGroupIds;
            ArrayList<Long> assetTrackerIds = (ArrayList<Long>) view.selectedAssetTrackerIds.clone();
            if (vehicleIds.size() == 0 && groupIds.size() == 0 && assetTrackerIds.size() == 0) {
                String message = presenter.getContext().getString(R.string.select_vehicle_or_group);
                view.showMessage(message, MDToast.TYPE_ERROR);
                selectionValid = false;
            } else {
                // Vehicles already covered by a selected group are not sent separately
                for (VehicleGroupModel groupModel : view.allVehicleGroups) {
                    // Example: group 7 with vehicle list [1, 2] is selected, and vehicles [1, 3]
                    // are checked; vehicle 1 is dropped, so the sub-user gets vehicles [3] and
                    // groups [7].
                    if (groupIds.contains(groupModel.getGroupId())) {
                        for (Long vehicleId : view.selectedVehicleIds) {
                            if (groupModel.getVehicleList() != null && groupModel.getVehicleList().contains(vehicleId)) {
                                // vehicleId is a Long, so remove(Object) removes by value rather
                                // than by index.
                                vehicleIds.remove(vehicleId);
                            }
                        }
                    }
                }
                presenter.subUser.setVehicles(vehicleIds);
                presenter.subUser.setVehicleGroups(groupIds);
                presenter.subUser.setAssetTrackers(assetTrackerIds);
            }

            // Both the field checks and the selection check must pass before anything is sent.
            if (selectionValid && formValid) {
                ArrayList<Long> selectedIds = view.selectedVehicleIds;
                // This test uses the full list of checked vehicles, not the pruned one. When only
                // groups or trackers are chosen, no request is made and the presenter gets null.
                if (selectedIds != null && selectedIds.size() > 0) {
                    ArrayList<Long> vehicles = presenter.subUser.getVehicles();
                    // selectedUtilityIds is a HashSet, so overlapping ids collapse. Continuing the
                    // example, [3] plus group 7's [1, 2] gives {1, 2, 3}.
                    presenter.selectedUtilityIds.addAll(vehicles);
                    ArrayList<VehicleGroupModel> groups = view.allVehicleGroups;
                    ArrayList<Long> vehicleGroups = presenter.subUser.getVehicleGroups();
                    // Adds the vehicles of every selected group, so the request covers each
                    // vehicle the sub-user will reach directly or through a group.
                    for (VehicleGroupModel groupModel : groups) {
                        if (vehicleGroups.contains(groupModel.getGroupId()) && groupModel.getVehicleList() != null) {
                            presenter.selectedUtilityIds.addAll(groupModel.getVehicleList());
                        }
                    }
                    view.progressHelper.show();
                    // The request goes through the presenter's binding object. Its result reaches
                    // the presenter through TrackerAccessCallback, wrapped in
                    // VehicleAccessListCallback.
                    SubUserPasswordResetter repository = presenter.binding;
                    HashSet<Long> entityIds = presenter.selectedUtilityIds;
                    TrackerAccessCallback listener = new TrackerAccessCallback(presenter);
                    HashMap<String, Object> map = new HashMap<>();
                    // The combined vehicle ids are sent under the entityIdList key.
                    map.put("entityIdList", entityIds);
                    // The progress dialog is shown before the request is sent. hideProgressIndicator() dismisses
                    // it again.
                    repository.subUserApi.getVehicleAccessList(map).enqueue(new VehicleAccessListCallback(repository, listener));
                } else {
                    // Skips the network call and goes straight to the presenter's handling of a
                    // loaded access list.
                    presenter.onVehicleAccessListLoaded(null);
                }
            }
        }
        // Returns the superclass result even when the next action was handled above.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Does nothing when no view in the activity has focus, since there is then no window token to
     * hide the keyboard from.
     */
    public void hideKeyboard() {
        final View currentFocus = getActivity().getCurrentFocus();
        if (currentFocus != null) {
            final InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            return;
        }
    }

    @Override
    public void showProgressIndicator() {
        progressHelper.show();
    }

    @Override
    public void hideProgressIndicator() {
        progressHelper.dismiss();
    }

    /**
     * The tag type picks the section: VehicleModel for fifthLayout, VehicleGroupModel for
     * fourthLayout, and EntityIdAndValueModel for the driver boxes in thirdLayout. In each section
     * a select-all entry (null id, or -1 for drivers) only toggles the other boxes, and each of
     * those boxes then fires this method to update its own id list.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Object tag = buttonView.getTag();
        if (tag instanceof VehicleModel) {
            VehicleModel vehicleModel = (VehicleModel) tag;
            // The select-all entry's own id is never stored. The loop assumes every child of
            // fifthLayout is a LinearLayout row holding CheckBoxes tagged with VehicleModel.
            if (vehicleModel.getVehicleId() == null) {
                for (int i = 0; i < binding.fifthLayout.getChildCount(); i++) {
                    LinearLayout linearLayout = (LinearLayout) binding.fifthLayout.getChildAt(i);
                    for (int j = 0; j < linearLayout.getChildCount(); j++) {
                        CheckBox checkBox = (CheckBox) linearLayout.getChildAt(j);
                        VehicleModel o = (VehicleModel) checkBox.getTag();
                        if (o.getVehicleId() != null) {
                            checkBox.setChecked(isChecked);
                        }
                    }
                }

            } else {
                if (isChecked) {
                    // The contains check keeps the list free of duplicates when a box is checked
                    // again, for example during a rebuild.
                    if (!selectedVehicleIds.contains(vehicleModel.getVehicleId())) {
                        selectedVehicleIds.add(vehicleModel.getVehicleId());
                    }
                } else {
                    selectedVehicleIds.remove(vehicleModel.getVehicleId());
                }
            }
        } else if (tag instanceof VehicleGroupModel) {
            VehicleGroupModel vehicleGroupModel = (VehicleGroupModel) tag;
            // The group section follows the same select-all and add-or-remove rule as the vehicle
            // section, on fourthLayout and selectedVehicleGroupIds.
            if (vehicleGroupModel.getGroupId() == null) {
                for (int i = 0; i < binding.fourthLayout.getChildCount(); i++) {
                    LinearLayout linearLayout = (LinearLayout) binding.fourthLayout.getChildAt(i);
                    for (int j = 0; j < linearLayout.getChildCount(); j++) {
                        CheckBox checkBox = (CheckBox) linearLayout.getChildAt(j);
                        VehicleGroupModel o = (VehicleGroupModel) checkBox.getTag();
                        if (o.getGroupId() != null) {
                            checkBox.setChecked(isChecked);
                        }
                    }
                }
            } else {
                if (isChecked) {
                    if (!selectedVehicleGroupIds.contains(vehicleGroupModel.getGroupId())) {
                        selectedVehicleGroupIds.add(vehicleGroupModel.getGroupId());
                    }
                } else {
                    selectedVehicleGroupIds.remove(vehicleGroupModel.getGroupId());
                }
            }
        } else if (tag instanceof EntityIdAndValueModel) {
            EntityIdAndValueModel model = (EntityIdAndValueModel) tag;
            // For drivers, an entity id of -1 marks the select-all box in thirdLayout.
            if (model.getEntityId() == -1) {
                for (int i = 0; i < binding.thirdLayout.getChildCount(); i++) {
                    LinearLayout linearLayout = (LinearLayout) binding.thirdLayout.getChildAt(i);
                    for (int j = 0; j < linearLayout.getChildCount(); j++) {
                        CheckBox checkBox = (CheckBox) linearLayout.getChildAt(j);
                        EntityIdAndValueModel innerModel = (EntityIdAndValueModel) checkBox.getTag();
                        if (innerModel.getEntityId() != -1) {
                            checkBox.setChecked(isChecked);
                        }
                    }
                }
            } else {
                if (isChecked) {
                    if (!selectedDriverIds.contains(model.getEntityId())) {
                        // Driver ids are stored as Long, and the removal below also boxes to Long
                        // so that equals matches the stored values.
                        selectedDriverIds.add(Long.valueOf(model.getEntityId()));
                    }
                } else {
                    selectedDriverIds.remove(Long.valueOf(model.getEntityId()));
                }
            }
        }
    }

    /**
     * Listener for the asset-tracker boxes in firstLayout. It keeps the same select-all rule (-1)
     * but updates selectedAssetTrackerIds instead of the driver list.
     */
    public CompoundButton.OnCheckedChangeListener entityCheckListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            EntityIdAndValueModel model = (EntityIdAndValueModel) buttonView.getTag();

            // Checking or unchecking the -1 entry sets every other tracker box in firstLayout to
            // the same state, and each of those boxes then re-enters this listener to update the
            // id list.
            if (model.getEntityId() == -1) {
                for (int i = 0; i < binding.firstLayout.getChildCount(); i++) {
                    LinearLayout linearLayout = (LinearLayout) binding.firstLayout.getChildAt(i);
                    for (int j = 0; j < linearLayout.getChildCount(); j++) {
                        CheckBox checkBox = (CheckBox) linearLayout.getChildAt(j);
                        EntityIdAndValueModel innerModel = (EntityIdAndValueModel) checkBox.getTag();
                        if (innerModel.getEntityId() != -1) {
                            checkBox.setChecked(isChecked);
                        }
                    }
                }
            } else {
                if (isChecked) {
                    // The id is boxed to Long when added and removed, so list equality matches the
                    // Long values stored here.
                    if (!selectedAssetTrackerIds.contains(model.getEntityId())) {
                        selectedAssetTrackerIds.add(Long.valueOf(model.getEntityId()));
                    }
                } else {
                    selectedAssetTrackerIds.remove(Long.valueOf(model.getEntityId()));
                }
            }
        }
    };
}
