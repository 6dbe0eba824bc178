/*
 * Drives the vehicle tracking screen by loading geofences and the current position of a vehicle or
 * asset tracker, then drawing the results on the map of a TrackVehicleFragment. Every request runs
 * on the io scheduler and delivers its result on the main thread to a ResultCallback. The callback
 * updates the fragment or hands the HTTP status to handleRequestResult. The view is cast to
 * TrackVehicleFragment, BaseFragment and, through its activity, BaseActivity, so it must be all of
 * these. Each subscription is kept in one CompositeDisposable. The vehicle location path polls
 * through a Handler, while the asset tracker path runs once per call.
 */
package app.monitor.viewmodel;

import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.valdesekamdem.library.mdtoast.MDToast;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.AssetTrackerLocationModel;
import com.dorrimex.elvadex.models.CoordinatesModel;
import com.dorrimex.elvadex.models.FenceModel;
import com.dorrimex.elvadex.models.PolygonFenceCoordinatesModel;
import com.dorrimex.elvadex.models.UserModel;
import com.dorrimex.elvadex.models.VehicleLocationModel;

import app.base.BaseActivity;
import app.base.BaseFragment;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import app.monitor.BackPressClickListener;
import app.monitor.RefreshClickListener;
import app.monitor.TrackExpiryAction;
import app.monitor.TrackVehicleFragment;
import app.api.callbacks.AssetTrackerApiHolder;
import app.api.callbacks.AssetTrackerErrorConsumer;
import app.api.callbacks.AssetTrackerLocationConsumer;
import app.api.callbacks.EmptyHolder;
import app.api.callbacks.FenceFetcher;
import app.api.callbacks.VehicleLocationConsumer;
import app.api.callbacks.VehicleLocationErrorConsumer;
import app.api.callbacks.VehicleService;
import app.api.handlers.ResultCallback;
import app.export.ExpiredSubscriptionDialog;
import app.export.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.schedulers.Schedulers;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

/**
 * Injected collaborators are set in the constructor, so no request method may be called before
 * construction has finished.
 */
public class TrackVehiclePresenter
    extends FragmentViewModel
{

    /**
     * Its api field serves the tracker location request, and the repository is also passed to both
     * consumers of that request.
     */
    @Inject
    public AssetTrackerApiHolder assetTrackerRepository;
    @Inject
    public ElvadexApplication application;
    /**
     * Typed as the bare interface but cast to fragment classes in every method, so the screen's
     * fragment must be passed here.
     */
    public TrackVehiclePresenter.TrackVehicleView view;
    /**
     * Replaced by the full list on each successful fence load.
     */
    public ArrayList<FenceModel> fenceModels;
    /**
     * Source of the fence list request in loadFenceModels.
     */
    @Inject
    public FenceFetcher viewModel;
    /**
     * Its loadFences method is the subscribe logic of the Single built in handleRequestResult for
     * status 0.
     */
    @Inject
    public EmptyHolder fenceRepository;
    /**
     * Collects every subscription made by this presenter, including the retry check started from
     * the static handler.
     */
    public CompositeDisposable disposables;
    public ObservableField<String> statusMessage;
    @Inject
    public VehicleService vehicleRepository;
    /**
     * Created in the constructor, so it posts refreshTask to the looper of the thread that built
     * the presenter.
     */
    public Handler handler;
    public UserModel user;
    /**
     * Chooses the request at run time from hasAssetTracker(), so a posted run follows whatever the
     * fragment holds when it fires.
     */
    public Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            if (((TrackVehicleFragment) view).hasAssetTracker()) {
                loadAssetTrackerLocation();
            } else {
                loadVehicleLocation();
            }
        }
    };
    /**
     * Gap between vehicle location polls: 10000 ms, that is 10 seconds.
     */
    public int refreshDelayMs = 10000;

    public TrackVehiclePresenter(Fragment fragment, TrackVehiclePresenter.TrackVehicleView view) {
        super(fragment);
        // Injection must come first, because the last line of the constructor reads the injected
        // application.
        component.injectTrackVehicleFragmentViewModel(this);
        this.view = view;
        this.disposables = new CompositeDisposable();
        this.statusMessage = new ObservableField();
        this.handler = new Handler();
        // Read once, and the user id is later sent with the fence and vehicle requests.
        this.user = this.application.getCurrentUser();
    }

    /**
     * Shows the progress indicator, then requests the user's fences and draws each one as a marker
     * plus a circle or polygon on the fragment's map.
     */
    public void loadFenceModels() {
        view.showProgressIndicator();
        Disposable disposable = viewModel.fetchFences(user.getUserId(), new ResultCallback() {
            @Override
            public void onHttpError(int status) {
                view.hideProgressIndicator();
                // HTTP 403 gets the access denied dialog, and every other status gets the retry or
                // exit dialog below.
                if (status == HttpURLConnection.HTTP_FORBIDDEN) {
                    ((BaseFragment) view).showAccessDeniedDialog();
                } else {
                    TrackVehicleFragment fragment = (TrackVehicleFragment) view;
                    AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity(), R.style.AlertDialogTheme);
                    // Not cancelable, so the dialog can only be closed by trying again through
                    // RefreshClickListener or leaving through BackPressClickListener.
                    builder.setCancelable(false);
                    builder.setTitle(R.string.no_internet_title);
                    builder.setMessage(R.string.no_internet_connection);
                    builder.setPositiveButton(R.string.btn_try_again, new RefreshClickListener(fragment));
                    builder.setNegativeButton(R.string.btn_exit, new BackPressClickListener(fragment));
                    builder.show();
                }
            }

            @Override
            public void onSuccess(Object data) {
                // Unchecked cast, so the callback must deliver an ArrayList of FenceModel for this
                // request.
                ArrayList<FenceModel> fences = (ArrayList<FenceModel>) data;
                ((TrackVehicleFragment) view).progressHelper.closeLoader();
                fenceModels = fences;
                TrackVehicleFragment fragment = (TrackVehicleFragment) view;
                // Empties the fragment's circle and polygon lists before the new fences are added,
                // so they only hold shapes from this load.
                fragment.geofences.clear();
                fragment.polylines.clear();
                Log.i("fenceModels", String.valueOf(fences.size()));
                // The checkbox is shown, and reset to unchecked, only when at least one fence came
                // back, and an empty list hides it.
                if (fences.size() > 0) {
                    fragment.binding.checkBox.setVisibility(View.VISIBLE);
                    fragment.binding.checkBox.setChecked(false);
                    for (FenceModel fence : fences) {
                        // Type 0 is a circular fence, anything else a polygon fence
                        if (fence.getFenceType() == 0) {
                            LatLng latLng = new LatLng(fence.getCircularFenceModel().getCoordinatesModel().getLatitude(),
                                    fence.getCircularFenceModel().getCoordinatesModel().getLongitude());
                            MarkerOptions markerOptions = new MarkerOptions().position(latLng);
                            markerOptions.title(fence.getFenceName());
                            (fragment.selectedMarker = fragment.map.addMarker(markerOptions)).showInfoWindow();
                            fragment.markers.add(fragment.selectedMarker);
                            CircleOptions circleOptions = new CircleOptions();
                            circleOptions.center(latLng);
                            circleOptions.radius(fence.getCircularFenceModel().getRadius());
                            circleOptions.strokeColor(Color.RED);
                            circleOptions.strokeWidth(1.0F);
                            circleOptions.fillColor(ContextCompat.getColor(fragment.getContext(), R.color.blueCircle));
                            // currentGeofence likewise ends as the circle of the last circular
                            // fence in the list.
                            Circle circle = fragment.currentGeofence = fragment.map.addCircle(circleOptions);
                            fragment.geofences.add(circle);
                            // Selection is cleared after every fence, so no fence stays selected
                            // once drawing finishes.
                            fragment.clearGeofenceSelection();
                            fragment.clearMarkerSelection();
                        } else {
                            PolygonFenceCoordinatesModel polygonFenceCoordinatesModel = fence.getPolygonFenceModel()
                                    .getPolygonFenceCoordinatesModel();
                            ArrayList<LatLng> points = new ArrayList<>();
                            // The builder needs at least one coordinate before build(), which
                            // throws otherwise, and its center for corners (10, 20) and (12, 24)
                            // is (11, 22).
                            LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
                            for (CoordinatesModel coordinates : polygonFenceCoordinatesModel.getCoordinatesModels()) {
                                LatLng point = new LatLng(coordinates.getLatitude(), coordinates.getLongitude());
                                points.add(point);
                                boundsBuilder.include(point);
                            }
                            // The fence label sits at the center of the polygon's bounds
                            LatLng center = boundsBuilder.build().getCenter();
                            MarkerOptions markerOptions = new MarkerOptions().position(center);
                            markerOptions.title(fence.getFenceName());
                            (fragment.selectedMarker = fragment.map.addMarker(markerOptions)).showInfoWindow();
                            fragment.markers.add(fragment.selectedMarker);
                            PolygonOptions polygonOptions = new PolygonOptions();
                            polygonOptions.strokeColor(Color.RED);
                            polygonOptions.strokeWidth(2.0F);
                            polygonOptions.addAll(points);
                            polygonOptions.fillColor(ContextCompat.getColor(fragment.getContext(), R.color.blueCircle));
                            // currentPolyline ends as the polygon of the last polygon fence, and
                            // the Polygon object is what the polylines list holds.
                            Polygon polygon = fragment.currentPolyline = fragment.map.addPolygon(polygonOptions);
                            fragment.polylines.add(polygon);
                            fragment.clearPolylineSelection();
                            fragment.clearMarkerSelection();
                        }
                    }
                } else {
                    fragment.binding.checkBox.setVisibility(View.GONE);
                }
            }
        });
        // Kept so the fence request can be disposed together with the location requests.
        disposables.add(disposable);
    }

    /**
     * Adds no members of its own, and callers rely on the casts to TrackVehicleFragment and
     * BaseFragment instead.
     */
    public interface TrackVehicleView extends CommandHandler {
    }

    /**
     * Requests the tracker position once and, unlike the vehicle path, schedules no further
     * refresh.
     */
    public void loadAssetTrackerLocation() {
        ((TrackVehicleFragment) view).progressHelper.showLoader();
        ResultCallback assetTrackerResultCallback = new ResultCallback() {
            @Override
            public void onHttpError(int status) {
                handleRequestResult(TrackVehiclePresenter.this, status);
            }

            @Override
            public void onSuccess(Object data) {
                AssetTrackerLocationModel assetTrackerLocationModel = (AssetTrackerLocationModel) data;
                ((TrackVehicleFragment) view).progressHelper.closeLoader();
                // A null model gives a no location toast, and a non-empty info message opens the
                // expired subscription dialog in place of moving the map.
                if (assetTrackerLocationModel == null) {
                    ((BaseFragment) view).showError(getContext().getString(R.string.error_no_location), MDToast.TYPE_ERROR);
                } else if (StringUtils.isNotEmpty(assetTrackerLocationModel.getInfoMessage())) {
                    TrackVehicleFragment fragment = (TrackVehicleFragment) view;
                    new ExpiredSubscriptionDialog(fragment.getActivity(), fragment.hasAssetTracker())
                            .showExpiredDialog(assetTrackerLocationModel.getInfoMessage(), new TrackExpiryAction(fragment));
                } else {
                    LatLng latLng = new LatLng(assetTrackerLocationModel.getLatitude(), assetTrackerLocationModel.getLongitude());
                    ((TrackVehicleFragment) view).setVehicleLocation(setAssetTrackerLocation(assetTrackerLocationModel));
                    ((TrackVehicleFragment) view).updateVehiclePosition(latLng);
                }
            }
        };

        // Read from the fragment's assetTracker, which is why refreshTask and RetryConsumer choose
        // this path only when hasAssetTracker() is true.
        long trackerId = ((TrackVehicleFragment) view).assetTracker.getTrackerId();
        HashMap<String, Object> params = new HashMap<>();
        params.put("trackerId", trackerId);
        // The network call runs on the io scheduler, and the consumers run on the main thread, so
        // they may touch views, and both share one callback.
        Disposable disposable = assetTrackerRepository.api.getAssetTrackerLocation(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AssetTrackerLocationConsumer(assetTrackerRepository, assetTrackerResultCallback),
                        new AssetTrackerErrorConsumer(assetTrackerRepository, assetTrackerResultCallback));
        disposables.add(disposable);
    }

    /**
     * Requests the vehicle position, and on success keeps polling by reposting refreshTask.
     */
    public void loadVehicleLocation() {
        ((TrackVehicleFragment) view).progressHelper.showLoader();
        ResultCallback resultCallback = new ResultCallback() {
            @Override
            public void onHttpError(int status) {
                handleRequestResult(TrackVehiclePresenter.this, status);
            }

            @Override
            public void onSuccess(Object data) {
                VehicleLocationModel vehicleLocation = (VehicleLocationModel) data;
                ((TrackVehicleFragment) view).progressHelper.closeLoader();

                if (vehicleLocation == null) {
                    ((BaseFragment) view).showError(getContext().getString(R.string.error_no_location), MDToast.TYPE_ERROR);
                } else if (StringUtils.isNotEmpty(vehicleLocation.getInfoMessage())) {
                    TrackVehicleFragment fragment = (TrackVehicleFragment) view;
                    new ExpiredSubscriptionDialog(fragment.getActivity(), fragment.hasAssetTracker())
                            .showExpiredDialog(vehicleLocation.getInfoMessage(), new TrackExpiryAction(fragment));
                } else {
                    LatLng latLng = new LatLng(vehicleLocation.getLatitude(), vehicleLocation.getLongitude());
                    ((TrackVehicleFragment) view).setVehicleLocation(vehicleLocation);
                    ((TrackVehicleFragment) view).updateVehiclePosition(latLng);
                    // With service status 2 polling stops, and for any other status, say 1,
                    // refreshTask runs again after 10000 ms and repeats this request. Null,
                    // expired and error results schedule nothing.
                    if (((TrackVehicleFragment) view).vehicleDetails.getServiceStatus() != 2) {
                        handler.postDelayed(refreshTask, refreshDelayMs);
                    }
                }
            }
        };
        HashMap<String, Object> params = new HashMap<>();
        // The vehicle id comes from the fragment's vehicleDetails, the same object whose service
        // status decides the polling above.
        params.put("vehicleId", ((TrackVehicleFragment) view).vehicleDetails.getVehicleId());
        params.put("userId", user.getUserId());
        Disposable disposable = this.vehicleRepository.api.getVehicleCurrentLocation(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VehicleLocationConsumer(vehicleRepository, resultCallback),
                        new VehicleLocationErrorConsumer(vehicleRepository, resultCallback));
        disposables.add(disposable);
    }

    /**
     * Copies the position, speed, fuel, course, time and battery fields into a new
     * VehicleLocationModel, and any field not copied keeps the value a fresh VehicleLocationModel
     * starts with.
     */
    private VehicleLocationModel setAssetTrackerLocation(AssetTrackerLocationModel assetTrackerLocationModel) {
        VehicleLocationModel model = new VehicleLocationModel();
        model.setVehicleNumber(assetTrackerLocationModel.getVehicleNumber());
        model.setCurrentFuelLit(assetTrackerLocationModel.getCurrentFuelLit());
        model.setSpeed(assetTrackerLocationModel.getSpeed());
        model.setDateOfGPSDataReceived(assetTrackerLocationModel.getDateOfGPSDataReceived());
        model.setLastPacketReceivedTime(assetTrackerLocationModel.getLastPacketReceivedTime());
        model.setCourse(assetTrackerLocationModel.getCourse());
        model.setLatitude(assetTrackerLocationModel.getLatitude());
        model.setLongitude(assetTrackerLocationModel.getLongitude());
        model.setInternalBatteryPercent(assetTrackerLocationModel.getInternalBatteryPercent());
        model.setInternalBatteryPercentInt(assetTrackerLocationModel.getInternalBatteryPercentInt());
        model.setChargingStatus(assetTrackerLocationModel.isChargingStatus());
        return model;
    }

    /**
     * Shared error path of both location callbacks. Status 0 starts a background check whose
     * result goes to RetryConsumer, and any other status hides the indicator and lets the activity
     * handle the code.
     */
    public static void handleRequestResult(TrackVehiclePresenter presenter, int status) {
        if (status == 0) {
            // Status 0: run the check in the background and retry the location request when it succeeds
            Disposable disposable = new SingleCreate<Boolean>(presenter.fenceRepository::loadFences)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RetryConsumer(presenter, status));
            // Added to the presenter's own CompositeDisposable, because this static method has no
            // other place to keep the subscription.
            presenter.disposables.add(disposable);
        } else {
            // The fragment's activity must be a BaseActivity for the cast on the next line.
            presenter.view.hideProgressIndicator();
            ((BaseActivity) ((BaseFragment) presenter.view).getActivity()).handleErrorCode(status);
        }
    }
}
