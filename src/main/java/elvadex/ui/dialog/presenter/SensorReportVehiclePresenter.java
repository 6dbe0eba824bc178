/*
 * Drives the sensor report filter dialog: it loads vehicles for fuel or temperature reports, loads
 * the sensors of the selected vehicle, and opens the date picker with an upper limit. The view
 * must be a SensorDateFilterDialogFragment, since every method casts it to that type. Vehicle and
 * sensor lists are fields rebuilt by initVehicleList and initSensorList, each starting with a
 * select-all entry, and every load shows progress until its callback hides it.
 * SensorReportVehicleCallback later reads startDate, endDate and useDefaultDates from here.
 */
package elvadex.ui.dialog.presenter;

import androidx.fragment.app.Fragment;

import androidx.databinding.ObservableField;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.SensorNamesListModel;
import com.dorrimex.elvadex.models.VehicleModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.callbacks.FuelVehicleListCallback;
import app.api.callbacks.SensorNamesCallback;
import app.api.callbacks.SensorReportRepository;
import app.api.callbacks.TempVehicleListCallback;
import app.api.callbacks.VehicleService;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseDialogFragment;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import report.datefilter.DatePickerFragment;
import app.dialogs.SensorDateFilterDialogFragment;
import app.export.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;

public class SensorReportVehiclePresenter extends FragmentViewModel {

  /** Own View */

  public interface SensorReportVehicleView extends CommandHandler {

  }

  public SensorReportVehicleView view;

  /** Dependencies */

  public ElvadexApplication app;

  public VehicleService vehicleRepository;

  public SensorReportRepository sensorRepository;

  public ObservableField<String> fuelTypes, tempTypes;

  public ObservableField<String> fuelUnits, tempUnits, stateFilters;

  /**
   * Range handed to the listener on success; it may be replaced by today's bounds in
   * SensorReportVehicleCallback.
   */
  public Date startDate, endDate;

  public ArrayList<VehicleModel> vehicles;

  public ArrayList<SensorNamesListModel> sensors;

  /**
   * When true and the report is not advanced, the callback ignores startDate and endDate and uses
   * today.
   */
  public boolean useDefaultDates;

  /** Initializing methods */

  public SensorReportVehiclePresenter(Fragment dialog, SensorReportVehicleView view) {
    super(dialog);
    this.view = view;

    // app and the two repositories are not assigned in this class, so this injection call must run
    // before any load method uses them.
    component.injectSensorReportVehicleDialogFragmentViewModel(this);
    fuelTypes = new ObservableField<>();
    tempTypes = new ObservableField<>();
    fuelUnits = new ObservableField<>();
    tempUnits = new ObservableField<>();
    stateFilters = new ObservableField<>();
  }

  /** Load data from repositories */

  public void loadSensorNames() {
    // Nothing is loaded when the selected vehicle has no id, and the sensor list is left as it
    // was.
    if (((SensorDateFilterDialogFragment) view).getSelectedVehicle().getVehicleId() != null) {
      // The list is reset to its placeholder before the request, so old sensors vanish while the
      // new ones load.
      initSensorList();
      ((SensorDateFilterDialogFragment) view).setSensorNames(this.sensors);
      ((SensorDateFilterDialogFragment) view).showProgress();

      Long vehicleId = ((SensorDateFilterDialogFragment) view).getSelectedVehicle().getVehicleId();
      ResultCallback callback = new ResultCallback() {
        @Override public void onSuccess(Object responseObject) {
          ApiResponse response = (ApiResponse) responseObject;
          ((SensorDateFilterDialogFragment) view).hideProgress();
          if (StringUtils.isNotEmpty(response.errorMessage)) {
            ((BaseDialogFragment) view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
          } else {
            if (response.result != null) {
              // Results are appended after the placeholder in whatever list the sensors field
              // holds when the answer arrives; an error message leaves that list as it is.
              sensors.addAll((Collection) response.result);
            }
          }
          ((SensorDateFilterDialogFragment) view).setSensorNames(sensors);
        }

        @Override public void onHttpError(int errorCode) {
          ((SensorDateFilterDialogFragment) view).hideProgress();
          ((BaseActivity) ((BaseDialogFragment) view).getActivity()).showApiError(errorCode);
        }

      };
      // The request body keys the vehicle by entityId, the same key the vehicle loads use for the
      // user id.
      HashMap map = new HashMap();
      map.put("entityId", vehicleId);
      sensorRepository.api.getSensorNamesListByVehicleId(map)
          .enqueue(new SensorNamesCallback(sensorRepository, callback));
    }
  }

  /**
   * Loads vehicles for fuel reports for the current user. An empty or missing result shows a
   * no-vehicles error and leaves the current vehicle list untouched; otherwise the list is rebuilt
   * as placeholder plus results.
   */
  public void loadFuelVehicles() {
    ((SensorDateFilterDialogFragment) view).showProgress();

    String userId = app.getCurrentUser().getUserId();
    ResultCallback callback = new ResultCallback() {
      @Override public void onSuccess(Object responseObject) {
        ApiResponse response = (ApiResponse) responseObject;
        ((SensorDateFilterDialogFragment) view).hideProgress();
        // The result must be an ArrayList, or this cast throws.
        if (response.result == null || ((ArrayList) response.result).size() == 0) {
          ((BaseDialogFragment) view).showMessage(getContext().getString(R.string.error_no_vehicles_found), MDToast.TYPE_ERROR);
        } else {
          initVehicleList();
          vehicles.addAll((Collection) response.result);
          ((SensorDateFilterDialogFragment) view).setVehicles(vehicles);
        }
      }

      @Override public void onHttpError(int errorCode) {
        ((SensorDateFilterDialogFragment) view).hideProgress();
        ((BaseActivity) ((BaseDialogFragment) view).getActivity()).showApiError(errorCode);
      }

    };
    HashMap map = new HashMap();
    map.put("entityId", userId);
    vehicleRepository.api.getAllVehiclesForSelbeViaReport(map)
        .enqueue(new FuelVehicleListCallback(vehicleRepository, callback));
  }

  /**
   * Same flow as loadFuelVehicles, but asks for vehicles for temperature sensor reports.
   */
  public void loadTempVehicles() {
    ((SensorDateFilterDialogFragment) view).showProgress();

    String userId = app.getCurrentUser().getUserId();
    ResultCallback callback = new ResultCallback() {
      @Override public void onSuccess(Object responseObject) {
        ApiResponse response = (ApiResponse) responseObject;
        ((SensorDateFilterDialogFragment) view).hideProgress();
        if (response.result == null || ((ArrayList) response.result).size() == 0) {
          ((BaseDialogFragment) view).showMessage(getContext().getString(R.string.error_no_vehicles_found), MDToast.TYPE_ERROR);
        } else {
          initVehicleList();
          vehicles.addAll((Collection) response.result);
          ((SensorDateFilterDialogFragment) view).setVehicles(vehicles);
        }
      }

      @Override public void onHttpError(int errorCode) {
        ((SensorDateFilterDialogFragment) view).hideProgress();
        ((BaseActivity) ((BaseDialogFragment) view).getActivity()).showApiError(errorCode);
      }

    };
    HashMap map = new HashMap();
    map.put("entityId", userId);
    vehicleRepository.api.getAllVehiclesForTempSensorReport(map)
        .enqueue(new TempVehicleListCallback(vehicleRepository, callback));
  }

  /**
   * Resets sensors to one entry named with the select_all_sensors text and shows it at once.
   */
  public void initSensorList() {
    sensors = new ArrayList<>();
    SensorNamesListModel model = new SensorNamesListModel();
    model.setEntityValue(getContext().getString(R.string.select_all_sensors));
    sensors.add(model);
    ((SensorDateFilterDialogFragment) view).setSensorNames(sensors);
  }

  /**
   * Resets vehicles to one placeholder entry named with the select_all_vehicles text and shows it;
   * loads add real vehicles after it.
   */
  public void initVehicleList() {
    vehicles = new ArrayList<>();
    VehicleModel model = new VehicleModel();
    model.setVehicleName(getContext().getString(R.string.select_all_vehicles));
    vehicles.add(model);
    ((SensorDateFilterDialogFragment) view).setVehicles(vehicles);
  }

  /**
   * Date picker
   */
  public void showDatePicker(boolean isStartDatePicker) {
    ((SensorDateFilterDialogFragment) view).isStartDatePicker = isStartDatePicker;
    // After recording on the dialog which end of the range is being picked, the picker is limited:
    // advanced reports may pick up to yesterday, others up to now.
    long maxDate;

    if (((SensorDateFilterDialogFragment) view).isAdvancedReport) {
      Date currentDate = new Date(System.currentTimeMillis());      //previous date to current date
      Calendar cal = Calendar.getInstance();
      cal.setTime(currentDate);
      // One calendar day back at the same clock time: at 10:30 today the limit is 10:30 yesterday.
      cal.add(Calendar.DATE, -1);
      maxDate = cal.getTimeInMillis();
    } else {
      maxDate = System.currentTimeMillis();
    }

    DatePickerFragment datePicker = DatePickerFragment.newInstance(null, maxDate);
    // The picker goes in the child fragment manager, tagged with its class name.
    datePicker.show(getChildFragmentManager(), DatePickerFragment.class.getName());
  }
}
