/*
 * Handles the permission check that comes before saving a trip. If permission is granted, it sends
 * `presenter.trip` through `insertUpdateTrip` and routes the answer to `TripSaveCallback`. The
 * fragment's progress dialog is dismissed when this answer arrives and shown again before the save
 * request, which keeps it visible through the save until `TripSaveCallback` dismisses it. The save
 * subscription joins `presenter.disposables`.
 */
package app.trip.report;

import app.api.callbacks.TripResponseConsumer;
import app.api.callbacks.TripService;
import app.api.callbacks.TripThrowableConsumer;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.StringUtils;
import app.talnonex.ui.AddTripFragment;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class TripPermissionCallback extends ResultCallback {

    public final AddTripPresenter presenter;

    public TripPermissionCallback(AddTripPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onHttpError(int result) {
        presenter.view.hideProgressIndicator();
        ((BaseActivity) ((BaseFragment) presenter.view).getActivity()).showError(result);
    }

    @Override
    public void onSuccess(Object result) {
        ApiResponse response = (ApiResponse) result;
        ((AddTripFragment) presenter.view).progressDialog.dismiss();
        if (StringUtils.isNotEmpty(response.errorMessage)) {
            // The two restriction codes map to localized messages; any other text is shown
            // unchanged.
            switch (response.errorMessage) {
                case "SUBUSER_VEHICLE_PERMISSION_RESTRICTED":
                    ((BaseFragment) presenter.view).showMessage(presenter.getContext().getString(R.string.subuser_vehicle_permission_restricted), MDToast.TYPE_ERROR);
                    break;
                case "USER_VEHICLE_PERMISSION_RESTRICTED":
                    ((BaseFragment) presenter.view).showMessage(presenter.getContext().getString(R.string.user_vehicle_permission_restricted), MDToast.TYPE_ERROR);
                    break;
                default:
                    ((BaseFragment) presenter.view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
            }
        } else {
            // Only a true result counts as permission; a null result is treated as false.
            boolean permission = Boolean.TRUE.equals(response.result);
            // When permission is false and there is no error message, nothing further happens and
            // no message is shown.
            if (permission) {
                ((AddTripFragment) presenter.view).progressDialog.show();
                TripService repository = presenter.apiRepository;
                TripSaveCallback saveCallback = new TripSaveCallback(presenter);
                // The save runs on the io scheduler and its answer arrives on the main thread.
                Disposable subscription = repository.tripApi.insertUpdateTrip(presenter.trip)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new TripResponseConsumer(repository, saveCallback), new TripThrowableConsumer(repository, saveCallback));
                presenter.disposables.add(subscription);
            }
        }
    }
}
