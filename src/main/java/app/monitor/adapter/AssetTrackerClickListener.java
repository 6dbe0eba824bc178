/*
 * Handles a tap on one asset tracker row. It shows the progress indicator on the monitor view
 * model's view, asks the tracker API for that tracker's details on an IO thread, and hands the
 * response or the error, on the main thread, to a details callback tied to the view model and the
 * tracker id. The subscription is added to the view model's disposables so it is kept with the
 * view model's other subscriptions.
 */
package app.monitor.adapter;

import android.view.View;

import com.dorrimex.elvadex.models.AssetTrackerModel;

import app.api.callbacks.AssetTrackerApiHolder;
import app.api.callbacks.AssetTrackerDetailsErrorConsumer;
import app.api.callbacks.AssetTrackerDetailsResponseConsumer;
import app.monitor.MonitorFragment;
import app.shared.host.AssetTrackerMonitorHost;
import app.monitor.viewmodel.AssetTrackerDetailsCallback;
import app.monitor.viewmodel.MonitorViewModel;

import java.util.HashMap;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AssetTrackerClickListener implements View.OnClickListener {

  public final AssetTrackerListAdapter adapter;
  public final AssetTrackerModel tracker;

  public AssetTrackerClickListener(AssetTrackerListAdapter adapter, AssetTrackerModel tracker) {

    this.adapter = adapter;
    this.tracker = tracker;
  }

  @Override
  public void onClick(View view) {
    AssetTrackerMonitorHost monitorHost = adapter.monitorHost;
    // The cast assumes the adapter's host is a MonitorFragment; any other host type throws
    // ClassCastException here, before the progress indicator is shown.
    MonitorViewModel viewModel = ((MonitorFragment) monitorHost).viewModel;
    long trackerId = tracker.getTrackerId();
    viewModel.view.showProgressIndicator();
    AssetTrackerApiHolder apiHolder = viewModel.assetTrackerRepository;
    AssetTrackerDetailsCallback callback = new AssetTrackerDetailsCallback(viewModel, trackerId);

    HashMap<String, Object> params = new HashMap<>();
    // The request carries a single parameter, the tracker id stored as a boxed long under the key
    // trackerId.
    params.put("trackerId", trackerId);

    // Request the tracker details; the callback receives the response or the error
    Disposable disposable = apiHolder.api.getAssetTrackerDetails(params)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new AssetTrackerDetailsResponseConsumer(apiHolder, callback), new AssetTrackerDetailsErrorConsumer(apiHolder, callback));
    viewModel.disposables.add(disposable);
  }
}
