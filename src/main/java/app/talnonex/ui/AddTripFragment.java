/*
 * Drives a form for creating or editing a trip: it reads an AddTripModel from its arguments, binds
 * it to the layout, and asks AddTripPresenter to load routes, vehicles and drivers, which come
 * back through setRoutes, setVehicles and setDrivers to fill three spinners. A non-null trip id
 * marks edit mode, in which each spinner is preselected from the model and the trip's saved
 * schedules are shown. Changing the route or vehicle spinner empties the schedule list, and
 * restoreSchedules brings back the saved schedules only when both selections match the trip's
 * originals. Schedules confirmed in TripTimingDialogFragment arrive through onScheduleSelected.
 * selectedSchedules and scheduleList are shared by these paths and are created in onCreateView, so
 * the callbacks need that method to have run first.
 */
package app.talnonex.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseFragment;
import app.export.StringUtils;
import app.export.ProgressDialogController;
import app.trip.report.AddTripPresenter;
import app.trips.adapters.TripScheduleAdapter;
import app.tripreport.automated.ReportFilterMarker;
import app.ui.binding.AddTripBinding;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.AddTripModel;
import com.dorrimex.elvadex.models.AddUpdateTripScheduleModel;
import com.dorrimex.elvadex.models.EntityIdAndValueModel;
import com.dorrimex.elvadex.models.RouteDropDownModel;
import com.dorrimex.elvadex.models.UtilityVehicleDropDownModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class AddTripFragment extends BaseFragment implements AddTripPresenter.AddTripView, AdapterView.OnItemSelectedListener,
        TripTimingDialogFragment.ScheduleCallback, ReportFilterMarker {

    public AddTripBinding binding;
    public AddTripModel tripModel;
    public AddTripPresenter presenter;
    public ProgressDialogController progressDialog;
    /**
     * Cost per km saved with the trip, captured in edit mode before any spinner is filled;
     * setVehicles writes it back onto the model after preselecting the saved vehicle.
     */
    public String initialCostPerKm;

    /**
     * Stores the model under the key that onCreateView reads, so it is kept in the fragment's
     * arguments when the framework re-creates the fragment.
     */
    public static AddTripFragment newInstance(AddTripModel addTripModel) {
        Bundle args = new Bundle();
        args.putParcelable("addTripModel", addTripModel);
        AddTripFragment fragment = new AddTripFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showProgressIndicator() {
        progressDialog.show();
    }

    /**
     * Replaces the list adapter with a new TripScheduleAdapter over the given list, or detaches it
     * on null. driversLoading becomes false for null or empty and true for a non-empty list, so it
     * follows whether any schedule is shown. Except on null, the distance field is copied into
     * inputName each time.
     */
    public void showSchedules(ArrayList<AddUpdateTripScheduleModel> tripSchedules) {
        if (tripSchedules == null) {
            binding.recyclerList.setAdapter(null);
            presenter.driversLoading.set(false);
            return;
        }
        if (tripSchedules.size() == 0) {
            presenter.driversLoading.set(false);
        } else {
            presenter.driversLoading.set(true);
        }
        binding.inputName.setText(distance);
        TripScheduleAdapter adapter = new TripScheduleAdapter(tripSchedules, this);
        binding.recyclerList.setAdapter(adapter);
    }

    /**
     * In edit mode the saved vehicle is found by indexOf with a probe that has only its vehicle id
     * set, so the match rests on UtilityVehicleDropDownModel.equals. If the id is not in the list,
     * nothing is preselected and the model's cost is left as it is.
     */
    public void setVehicles(ArrayList<UtilityVehicleDropDownModel> vehicles) {
        ArrayAdapter<UtilityVehicleDropDownModel> arrayAdapter = new ArrayAdapter<>(getContext(), R.layout.custom_text_view_light, vehicles);
        arrayAdapter.setDropDownViewResource(R.layout.custom_text_view_dark);
        binding.spinnerType.setAdapter(arrayAdapter);

        //Setting the Vehicle details in spinner
        if (tripModel.getTripId() != null) {
            UtilityVehicleDropDownModel utilityVehicleDropDownModel = new UtilityVehicleDropDownModel();
            utilityVehicleDropDownModel.setVehicleId(tripModel.getVehicleDetailsId());
            int selectedItem = vehicles.indexOf(utilityVehicleDropDownModel);

            if (selectedItem != -1) {
                binding.spinnerType.setSelection(selectedItem);
                tripModel.setCostPerKm(initialCostPerKm);
            }
        }
    }

    @Override
    public void hideProgressIndicator() {
        progressDialog.dismiss();
    }

    /**
     * Used to skip a schedule that was already picked; matching uses AddUpdateTripScheduleModel's
     * equals and hashCode. It is filled together with scheduleList, and clearSchedules empties
     * both together.
     */
    public HashSet<AddUpdateTripScheduleModel> selectedSchedules; //contains the final trip schedules

    @Override
    public void onScheduleSelected(final AddUpdateTripScheduleModel addUpdateTripScheduleModel) {
        if (!selectedSchedules.contains(addUpdateTripScheduleModel)) {
            selectedSchedules.add(addUpdateTripScheduleModel);
            scheduleList.add(addUpdateTripScheduleModel);
            for (AddUpdateTripScheduleModel scheduleModel : selectedSchedules) {
                List<Integer> tripDays = scheduleModel.getTripDays();
                for (Integer integers : tripDays) {
                    if (!selectedSchedules.contains(integers)) {
                        scheduleList.remove(integers);
                    }
                }
            }
        }
        showSchedules(scheduleList);
    }

    /*
    This is the final list which will be shown
    */
    public ArrayList<AddUpdateTripScheduleModel> scheduleList;

    /**
     * Distance of the route last read from the route spinner. showSchedules writes it into
     * inputName.
     */
    public String distance;

    /**
     * The presenter must exist before setViewModel and the three load calls. In edit mode the
     * original cost and driver are taken from the model before any list is loaded.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        tripModel = getArguments().getParcelable("addTripModel");
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_trip, container, false);
        presenter = new AddTripPresenter(this, this);
        // A null trip id means a new trip. Otherwise the presenter's selected driver is seeded
        // with the saved driver's id and name.
        if (tripModel.getTripId() == null) {
            getActivity().setTitle(R.string.add_trip);
            presenter.driversLoading.set(false);
        } else {
            getActivity().setTitle(R.string.update_trip);
            initialCostPerKm = tripModel.getCostPerKm();
            EntityIdAndValueModel driver = new EntityIdAndValueModel();
            driver.setEntityId(tripModel.getDriverDetailsId());
            driver.setEntityValue(tripModel.getDriverName());
            presenter.selectedDriver = driver;
        }
        binding.setAddTrip(tripModel);
        binding.recyclerList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.spinnerEnd.setBackground(StringUtils.createBackground(getContext(), Color.WHITE));
        binding.spinnerType.setBackground(StringUtils.createBackground(getContext(), Color.WHITE));
        binding.spinnerStart.setBackground(StringUtils.createBackground(getContext(), Color.WHITE));
        binding.setViewModel(presenter);
        progressDialog = new ProgressDialogController(getActivity());

        //Load the route fences
        presenter.loadRoutes();

        //Load the vehicles
        presenter.loadVehicles();

        presenter.loadDrivers();
        presenter.driversLoading.set(false);

        selectedSchedules = new HashSet<>();
        scheduleList = new ArrayList<>();

        /*
        To make sure the listener is set only after the user interacts with the views.
         */
        binding.spinnerType.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                binding.spinnerType.setOnItemSelectedListener(AddTripFragment.this);
                return false;
            }
        });
        binding.spinnerEnd.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                binding.spinnerEnd.setOnItemSelectedListener(AddTripFragment.this);
                return false;
            }
        });

        //For showing empty view
        showSchedules(scheduleList);

        // In edit mode the saved schedules are copied into both collections, so they count as
        // already selected for onScheduleSelected.
        if (tripModel.getTripId() != null) {
            //loop through the current list of schedule and add them to the recyclerView
            if (tripModel.getTripScheduleList() != null && !tripModel.getTripScheduleList().isEmpty()) {
                for (AddUpdateTripScheduleModel model : tripModel.getTripScheduleList()) {
                    selectedSchedules.add(model);
                    scheduleList.add(model);
                }
            }
            binding.recyclerList.getAdapter().notifyDataSetChanged(); //to show recyclerView
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes the presenter's disposables together with the view, since the presenter was
        // built around this fragment and its binding.
        presenter.disposables.dispose();
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        int id = adapterView.getId();

        if (id == R.id.spinnerRoute) {
            RouteDropDownModel routeDropDownModel = (RouteDropDownModel) binding.spinnerEnd.getSelectedItem();
            tripModel.setDistance(routeDropDownModel.getDistance());
            distance = routeDropDownModel.getDistance();
            binding.inputName.setText(routeDropDownModel.getDistance());
            clearSchedules();
            restoreSchedules();
            if (binding.spinnerEnd.getSelectedItemPosition() != 0) {
                if (binding.spinnerType.getSelectedItemPosition() != 0) {
                    presenter.driversLoading.set(true);
                } else {
                    presenter.driversLoading.set(false);
                }
            }
        } else if (id == R.id.spinnerVehicle) {
            UtilityVehicleDropDownModel vehicleDropDownModel = (UtilityVehicleDropDownModel) binding.spinnerType.getSelectedItem();
            tripModel.setCostPerKm(vehicleDropDownModel.getCostPerKm());
            presenter.messageLive.set(vehicleDropDownModel.getInfoMessage());
            clearSchedules();
            restoreSchedules();
            if (binding.spinnerType.getSelectedItemPosition() != 0) {
                if (binding.spinnerEnd.getSelectedItemPosition() != 0) {
                    presenter.driversLoading.set(true);
                } else {
                    presenter.driversLoading.set(false);
                }
            }
        }
    }

    /**
     * Refills the list only in edit mode, when both spinners are past the placeholder and match
     * the saved route id and vehicle id. The saved distance then replaces the one shown from the
     * route spinner. Otherwise showSchedules(null) detaches the adapter. It adds to the
     * collections without clearing them, so callers clear first, as onItemSelected does.
     */
    public final void restoreSchedules() {
        //If the initial route and vehicle are selected show the initial list
        if (tripModel.getTripId() != null) {
            if (getSelectedRoute() != null && getSelectedVehicle() != null &&
                    getSelectedRoute().getRouteId().equals(tripModel.getRouteId()) &&
                    getSelectedVehicle().getVehicleId() == tripModel.getVehicleDetailsId()) {
                //loop through the current list of schedule and add them to the recyclerView
                if (tripModel.getTripScheduleList() != null && !tripModel.getTripScheduleList().isEmpty()) {
                    for (AddUpdateTripScheduleModel model : tripModel.getTripScheduleList()) {
                        selectedSchedules.add(model);
                        scheduleList.add(model);
                    }
                }
                showSchedules(scheduleList);
                binding.inputName.setText(tripModel.getDistance());
            } else {
                showSchedules(null);
            }
        } else {
            showSchedules(null);
        }
    }

    /**
     * Clears the current list of added schedules in recyclerView,
     */
    public void clearSchedules() {
        scheduleList.clear();
        selectedSchedules.clear();
        if (binding.recyclerList.getAdapter() != null) {
            binding.recyclerList.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Nullable
    public RouteDropDownModel getSelectedRoute() {
        if (binding.spinnerEnd.getSelectedItemPosition() == 0) {
            return null;
        }
        return (RouteDropDownModel) binding.spinnerEnd.getSelectedItem();
    }

    @Nullable
    public UtilityVehicleDropDownModel getSelectedVehicle() {
        if (binding.spinnerType.getSelectedItemPosition() == 0) {
            return null;
        }
        return (UtilityVehicleDropDownModel) binding.spinnerType.getSelectedItem();
    }

    /**
     * In edit mode the saved driver is looked up with a probe built from its id and name. If it is
     * absent, it is appended to the passed list, which the adapter displays, and then selected.
     * This way an existing trip still shows its driver when the loaded list lacks it.
     */
    public void setDrivers(ArrayList<EntityIdAndValueModel> drivers) {
        ArrayAdapter<EntityIdAndValueModel> arrayAdapter = new ArrayAdapter<>(getContext(),
                R.layout.custom_text_view_light, drivers);
        arrayAdapter.setDropDownViewResource(R.layout.custom_text_view_dark);
        binding.spinnerStart.setAdapter(arrayAdapter);

        //Setting the Driver in spinner
        if (tripModel.getTripId() != null) {
            EntityIdAndValueModel driver = new EntityIdAndValueModel();
            driver.setEntityId(tripModel.getDriverDetailsId());
            driver.setEntityValue(tripModel.getDriverName());
            int selectedItem = drivers.indexOf(driver);
            if (selectedItem != -1) {
                binding.spinnerStart.setSelection(selectedItem);
            } else {
                drivers.add(driver);
                arrayAdapter.notifyDataSetChanged();
                selectedItem = drivers.indexOf(driver);
                binding.spinnerStart.setSelection(selectedItem);
            }
        }
    }

    /**
     * In edit mode the saved route is preselected by id and its distance is taken into the model
     * and the distance field. The model's saved schedule list is then shown directly, not
     * scheduleList.
     */
    public void setRoutes(ArrayList<RouteDropDownModel> routes) {
        ArrayAdapter<RouteDropDownModel> arrayAdapter = new ArrayAdapter<>(getContext(),
                R.layout.custom_text_view_light, routes);
        arrayAdapter.setDropDownViewResource(R.layout.custom_text_view_dark);
        binding.spinnerEnd.setAdapter(arrayAdapter);

        //Setting the Route in spinner
        if (tripModel.getTripId() != null) {
            RouteDropDownModel route = new RouteDropDownModel();
            route.setRouteId(tripModel.getRouteId());
            int selectedItem = routes.indexOf(route);
            if (selectedItem != -1) {
                binding.spinnerEnd.setSelection(selectedItem);
                RouteDropDownModel routeDropDownModel = (RouteDropDownModel) binding.spinnerEnd.getSelectedItem();
                tripModel.setDistance(routeDropDownModel.getDistance());
                distance = routeDropDownModel.getDistance();
                showSchedules(tripModel.getTripScheduleList());
            }
        }
    }
}
