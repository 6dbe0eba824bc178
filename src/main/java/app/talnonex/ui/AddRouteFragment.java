/*
 * Drives the add-or-edit route screen, where a route is an ordered list of stops, each carrying a
 * distance and a reach time in minutes, plus a return leg for round trips. A saved route arrives
 * as the routeModel argument and its stops are copied into routeFences. Stops added or edited
 * later come back through the TalnoNexListener callbacks onTalnoNexSaved and onHoursSelected.
 * Every list change goes through updateFenceList, which recomputes fenceDistance and fenceTime and
 * rebuilds the adapters for both the stop list and the spinner. The radio buttons switch between
 * plain stop totals and round-trip totals, which add the return distance typed in nameInput and
 * the base minutes in distanceTimeBase.
 */
package app.talnonex.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.FenceModel;
import com.dorrimex.elvadex.models.GeoFenceDropDownModel;
import com.dorrimex.elvadex.models.TalnoNexModel;
import com.dorrimex.elvadex.models.RouteModel;

import app.base.BaseFragment;
import app.ui.binding.RouteFormBinding;
import app.trips.adapters.TalnoNexAdapter;
import app.tripreport.automated.AutomatedTripMarker;
import app.trip.report.AddRoutePresenter;
import app.export.ProgressDialogController;
import app.export.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class AddRouteFragment extends BaseFragment implements AddRoutePresenter.RouteView, RadioGroup.OnCheckedChangeListener, TalnoNexDialog.TalnoNexListener, AutomatedTripMarker {
    public static final int defaultOffset = 0;

    public int extraSeconds;
    public RouteFormBinding binding;
    public RouteModel route;

    public RecyclerView fenceRecyclerView;
    public ArrayList<TalnoNexModel> routeFences; //for list of fences and mapping with spinner
    public ArrayList<Integer> timeOptions;
    public ProgressDialogController loadingDialog;
    /**
     * Highest serial number handed out so far. onTalnoNexSaved increments it before numbering a
     * new stop, and loading a saved route increments it once per copied stop.
     */
    public int srNoCounter;
    /**
     * fenceDistance is the sum of fDistance over the current stop list and is rebuilt by
     * updateFenceList. routeDistance is summed once from the saved route's stops in onCreateView.
     */
    public double fenceDistance = 0f, routeDistance;
    /**
     * All values are minutes: distanceTimeBase is the return-leg base, reachTimeValue the last
     * total passed to setReachTime, fenceTime the sum of stop reach times, and routeTime the sum
     * read at load. Sums use these ints because the time fields hold formatted text that is never
     * parsed back.
     */
    public int distanceTimeBase, reachTimeValue, fenceTime = 0, routeTime;
    public ArrayList<TalnoNexModel> newRouteFences;
    public AddRoutePresenter presenter;
    /**
     * Fence ids of the chosen stops, kept as strings.
     */
    public ArrayList<String> selectedFenceIds;

    @Override
    public void showProgressIndicator() {
        loadingDialog.show();
    }

    /**
     * The parameter is taken as minutes and becomes the return-leg base time. Reach time is
     * recomputed as base plus the current stop total only when a duration is already shown.
     */
    @Override
    public void onHoursSelected(final int timeInMinutes) {
        setBaseTime(timeInMinutes);
        int calculatedTime = 0;

        // Example: with a base of 20 and stops totalling 75, the result is 95 when a duration is
        // already shown, but only 20 while durationInput is still empty.
        if (!TextUtils.isEmpty(binding.durationInput.getText())) {
            calculatedTime = fenceTime;
        }

        setReachTime(distanceTimeBase + calculatedTime);
        binding.descriptionInput.clearFocus();
    }

    @Override
    public void onTalnoNexSaved(final TalnoNexModel talnoNexModel) {

        // An empty list restarts numbering, so the incoming srNo is ignored and the stop becomes
        // 1.
        if (routeFences.size() == 0) {
            srNoCounter = 1;
            talnoNexModel.setSrNo(srNoCounter);
            routeFences.add(talnoNexModel);
        } else {
            TalnoNexModel updateFence = new TalnoNexModel();
            updateFence.setSrNo(talnoNexModel.getSrNo());
            // An existing entry is found through a probe that carries only srNo, so this relies on
            // TalnoNexModel.equals comparing srNo. A match replaces the entry in place;
            // otherwise the fence is appended with the next serial number.
            int index = routeFences.indexOf(updateFence);
            if (index == -1) {
                // Example: with stops 1 and 2 and the counter at 2, an unmatched stop becomes srNo
                // 3 and is appended at the end.
                srNoCounter++;
                talnoNexModel.setSrNo(srNoCounter);
                routeFences.add(talnoNexModel);
            } else {
                routeFences.set(index, talnoNexModel);
            }
        }
        // The id is appended for both a new and a replaced stop, so a replaced stop's id is listed
        // again.
        selectedFenceIds.add(String.valueOf(talnoNexModel.getFenceId()));
        // Recomputes the totals and swaps in fresh adapters, so the list and the spinner show the
        // change.
        updateFenceList(routeFences);

        System.out.println(Arrays.toString(routeFences.toArray()));
    }

    @Override
    public void hideProgressIndicator() {
        loadingDialog.dismiss();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        route = getArguments().getParcelable("routeModel");
        // A null routeId marks a new route. It picks the title here and the seed entry below,
        // while a non-empty id, checked through StringUtils, makes the screen load the saved
        // stops.
        if (route.getRouteId() == null) {
            getActivity().setTitle(getContext().getString(R.string.add_route));
        } else {
            getActivity().setTitle(getContext().getString(R.string.update_route));
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_route, container, false);

        binding.setRoute(route);

        presenter = new AddRoutePresenter(this, this);
        binding.setAssignment(presenter);
        loadingDialog = new ProgressDialogController(getActivity());

        binding.routeSpinner.setBackground(StringUtils.createBackground(getContext(), Color.WHITE));

        fenceRecyclerView = binding.stopsList;
        fenceRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        newRouteFences = new ArrayList<>();

        TalnoNexModel talnoNexModel = new TalnoNexModel();
        // For a new route, a blank stop numbered with the current srNoCounter goes into
        // newRouteFences, not routeFences, so the visible list starts empty.
        if (route.getRouteId() == null) {
            talnoNexModel.setSrNo(srNoCounter);
            newRouteFences.add(talnoNexModel);
        }

        // The return-stop spinner is display only: it cannot be clicked, and its selection is set
        // in code from the first stop's srNo.
        binding.routeSpinner.setClickable(false);

        binding.routeSpinner.setEnabled(false);

        // Registered before the radios are checked below, so a check that changes the selection
        // there reaches onCheckedChanged.
        binding.statusGroup.setOnCheckedChangeListener(this);

        Map<Integer, GeoFenceDropDownModel> geoFencesMap = new HashMap<>();
        routeFences = new ArrayList<>();
        ArrayList<GeoFenceDropDownModel> geoFenceDropDownModels = new ArrayList<>();
        selectedFenceIds = new ArrayList<>();
        timeOptions = new ArrayList<>();
        int flag;
        if (StringUtils.isNotEmpty(route.getRouteId())) {
            binding.saveButton.setText(R.string.update_route);
            // Trip type 0 copies every saved entry; any other type stops one short, because the
            // last entry holds the return leg. Example: a round trip with 4 entries gives flag 2,
            // so indices 0 to 2 are copied and index 3 is left for the return leg. An empty
            // one-way list gives -1 and copies nothing.
            if (route.getTripType() == 0) {
                flag = route.getTripTalnoNex().size() - 1;
            } else {
                flag = route.getTripTalnoNex().size() - 2;
            }
            Map<Integer, TalnoNexModel> fenceMap = new HashMap<>();
            for (int i = 0; i <= flag; i++) {

                // Each saved FenceModel is copied field by field into a new TalnoNexModel, so
                // edits on screen change only the copy.
                TalnoNexModel talnoNex = new TalnoNexModel();
                FenceModel fence = route.getTripTalnoNex().get(i);
                talnoNex.setSrNo(fence.getSrNo());
                talnoNex.setFenceId(fence.getFenceId());
                talnoNex.setFenceName(fence.getFenceName());
                talnoNex.setfDistance(fence.getfDistance());
                talnoNex.setfReachTime(fence.getfReachTime());

                // Null distances and times are skipped, but non-numeric text makes parseDouble or
                // parseInt throw NumberFormatException.
                if (talnoNex.getfDistance() != null) {
                    routeDistance = routeDistance + Double.parseDouble(talnoNex.getfDistance());
                }

                if (talnoNex.getfReachTime() != null) {
                    // Totals saved on load are kept apart from fenceDistance and fenceTime, which
                    // are recomputed on each list change. The trip type toggles show the current
                    // stop totals, so a stop added or changed since load counts there.
                    routeTime = routeTime + Integer.parseInt(talnoNex.getfReachTime());
                }

                selectedFenceIds.add(String.valueOf(talnoNex.getFenceId()));
                // Starting from zero, the counter ends equal to the number of loaded stops, so
                // with saved srNos running 1 to n the next added stop gets n + 1.
                srNoCounter++;
                routeFences.add(talnoNex);
            }
            // Fills distanceInput and durationInput with the stop totals before the return leg is
            // read below.
            updateFenceList(routeFences);

            if (StringUtils.isNotEmpty(route.getRouteId())) {
                // The return leg is read only for a saved round trip with more than one copied
                // stop. In that case flag + 1 is the last saved entry.
                if (routeFences.size() > 1) {
                    if (route.getTripType() == 1) {
                        TalnoNexModel lastIndex = new TalnoNexModel();
                        FenceModel fence = route.getTripTalnoNex().get(flag + 1);
                        lastIndex.setSrNo(fence.getSrNo());
                        lastIndex.setFenceId(fence.getFenceId());
                        lastIndex.setFenceName(fence.getFenceName());
                        lastIndex.setfDistance(fence.getfDistance());
                        lastIndex.setfReachTime(fence.getfReachTime());
                        // srNo starts at 1 while spinner positions start at 0, so srNo 1 selects
                        // position 0.
                        binding.routeSpinner.setSelection(routeFences.get(0).getSrNo() - 1);
                        // nameInput takes the return-leg distance, which is later added to the
                        // stop total. The return leg's reach time becomes distanceTimeBase through
                        // setBaseTime.
                        binding.nameInput.setText(lastIndex.fDistance);
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append("fReachTime");
                        stringBuilder.append(lastIndex.fReachTime);
                        System.out.println(stringBuilder.toString());
                        if (lastIndex.fReachTime != null) {
                            setBaseTime(Integer.parseInt(lastIndex.fReachTime));
                        }
                    }
                }
            }
        }

        if (route.getTripType() == 0) {
            // Any tripType other than 0 checks the round-trip button.
            binding.firstRadio.setChecked(true);
        } else {
            binding.secondRadio.setChecked(true);
        }

        // The loading dialog is expected to be dismissed through hideProgressIndicator() once
        // the geofence fetch finishes.
        showProgressIndicator();

        presenter.fetchGeofences();

        // Gaining focus resets distanceInput to the stop total, so the return distance added on
        // focus loss is counted once, however often nameInput is edited. Example: stops totalling
        // 6.5 and nameInput 3 show 9.5 after leaving the field.
        binding.nameInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (!TextUtils.isEmpty(binding.nameInput.getText()) && !TextUtils.isEmpty(binding.distanceInput.getText())) {
                        double currentDistance = Double.parseDouble(binding.distanceInput.getText().toString());
                        double spinnerDistance = Double.parseDouble(binding.nameInput.getText().toString());
                        currentDistance = currentDistance + spinnerDistance;
                        binding.distanceInput.setText(String.valueOf(currentDistance));
                        binding.nameInput.clearFocus();
                    }
                } else {
                    binding.distanceInput.setText(String.valueOf(fenceDistance));
                }
            }
        });

        return binding.getRoot();
    }

    /**
     * The trip type is read from firstRadio alone, so when neither button is checked the trip
     * counts as a round trip.
     */
    public boolean isOneWayTrip() {
        return binding.firstRadio.isChecked();
    }

    /**
     * Keeps the raw minutes for later sums, while descriptionInput shows only the
     * StringUtils.formatTime text.
     */
    public void setBaseTime(int baseTime) {
        distanceTimeBase = baseTime;
        String reachTime = StringUtils.formatTime(baseTime);
        if (reachTime == "") {
            binding.descriptionInput.setText(R.string.default_time_for_zero_distance);
        } else {
            binding.descriptionInput.setText(reachTime);
        }
    }

    /**
     * Same pattern for the total: reachTimeValue keeps the minutes and durationInput shows the
     * formatted text.
     */
    public void setReachTime(int budgetTime) {
        reachTimeValue = budgetTime;
        String reachTime = StringUtils.formatTime(budgetTime);
        if (reachTime == "") {
            binding.durationInput.setText(R.string.default_time_for_zero_distance);
        } else {
            binding.durationInput.setText(reachTime);
        }
    }

    /**
     * Rebuilds from scratch on each call: both totals reset to zero and are summed again from the
     * list. With an empty list the totals become zero, but distanceInput and durationInput keep
     * their previous text.
     */
    public final void updateFenceList(final ArrayList<TalnoNexModel> routeFences) {
        timeOptions.clear();

        fenceDistance = 0f;
        fenceTime = 0;
        if (routeFences.size() > 0) {
            for (TalnoNexModel talnoNexModel : routeFences) {
                if (talnoNexModel.getfDistance() != null) {
                    fenceDistance = fenceDistance + Double.parseDouble(talnoNexModel.getfDistance());
                }
                if (talnoNexModel.getfReachTime() != null) {
                    fenceTime = fenceTime + Integer.parseInt(talnoNexModel.getfReachTime());
                }
            }
            binding.distanceInput.setText(String.valueOf(fenceDistance));
            setReachTime(fenceTime);
        }
        // Round trips add the return leg on top. Example: stops of 2.5 and 4 with 30 and 45
        // minutes, nameInput 3 and a base of 20 give distance 9.5 and reach time 95.
        if (!isOneWayTrip()) {
            if (!TextUtils.isEmpty(binding.nameInput.getText()) && !TextUtils.isEmpty(binding.distanceInput.getText())) {
                double currentDistance = fenceDistance;
                double spinnerDistance = Double.parseDouble(binding.nameInput.getText().toString());
                currentDistance = currentDistance + spinnerDistance;
                binding.distanceInput.setText(String.valueOf(currentDistance));
            }
            // With a non-empty list, setReachTime above has already filled durationInput, so this
            // check then depends on descriptionInput alone.
            if (!TextUtils.isEmpty(binding.descriptionInput.getText()) && !TextUtils.isEmpty(binding.durationInput.getText())) {
                setReachTime(distanceTimeBase + fenceTime);
            }
        }

        // New adapters are built on each call, and the recycler view and the spinner share the
        // same list instance.
        TalnoNexAdapter talnoNexAdapter = new TalnoNexAdapter(routeFences, AddRouteFragment.this);
        fenceRecyclerView.setAdapter(talnoNexAdapter);
        ArrayAdapter<TalnoNexModel> spinnerArrayAdapter = new ArrayAdapter<>(getContext(), R.layout.custom_text_view_light, routeFences);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.custom_text_view_dark);
        binding.routeSpinner.setAdapter(spinnerArrayAdapter);

        if (StringUtils.isNotEmpty(route.getRouteId())) {
            if (routeFences.size() > 1) {
                if (!isOneWayTrip()) {
                    binding.routeSpinner.setSelection(routeFences.get(0).getSrNo() - 1);
                }
            }
        }
    }

    @Override
    public void onCheckedChanged(final RadioGroup group, final int checkedId) {
        // One-way hides the return-leg spinner and container, and shows the stop totals without
        // any return leg.
        if (checkedId == R.id.rbOneWayTrip) {

            if (binding.firstRadio.isChecked()) {
                binding.routeSpinner.setVisibility(View.GONE);
                binding.container.setVisibility(View.GONE);
                if (StringUtils.isNotEmpty(route.getRouteId())) {
                    binding.distanceInput.setText(String.valueOf(fenceDistance));
                    setReachTime(fenceTime);
                } else {
                    binding.distanceInput.setText(String.valueOf(fenceDistance));
                    setReachTime(fenceTime);
                }
            }
        } else if (checkedId == R.id.rbRoundTrip) {
            if (binding.secondRadio.isChecked()) {
                binding.routeSpinner.setVisibility(View.VISIBLE);
                binding.container.setVisibility(View.VISIBLE);

                binding.routeSpinner.setAdapter(binding.routeSpinner.getAdapter());

                binding.routeSpinner.setSelection(binding.routeSpinner.getSelectedItemPosition());

                // For a saved route the return leg is added only when its saved type was round
                // trip, so a saved one-way route switched to round keeps the plain stop totals. A
                // new route adds the return leg whenever the fields have text.
                if (StringUtils.isNotEmpty(route.getRouteId())) {
                    if (route.getTripType() == 1) {
                        if (!TextUtils.isEmpty(binding.nameInput.getText()) && !TextUtils.isEmpty(binding.distanceInput.getText())) {
                            double currentDistance = fenceDistance;
                            double spinnerDistance = Double.parseDouble(binding.nameInput.getText().toString());
                            currentDistance = currentDistance + spinnerDistance;
                            binding.distanceInput.setText(String.valueOf(currentDistance));
                        }
                        if (!TextUtils.isEmpty(binding.descriptionInput.getText()) && !TextUtils.isEmpty(binding.durationInput.getText())) {
                            setReachTime(distanceTimeBase + fenceTime);
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(binding.nameInput.getText()) && !TextUtils.isEmpty(binding.distanceInput.getText())) {
                        double currentDistance = fenceDistance;
                        double spinnerDistance = Double.parseDouble(binding.nameInput.getText().toString());
                        currentDistance = currentDistance + spinnerDistance;
                        binding.distanceInput.setText(String.valueOf(currentDistance));
                    }
                    if (!TextUtils.isEmpty(binding.descriptionInput.getText()) && !TextUtils.isEmpty(binding.durationInput.getText())) {
                        setReachTime(distanceTimeBase + fenceTime);
                    }
                }
            }
        }

    }
}
