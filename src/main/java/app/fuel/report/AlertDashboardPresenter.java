/*
 * Starts the two requests that fill the alert dashboard: a sensor summary through the injected
 * SensorReportRepository, and a normal summary through alertRepository's reportsApi. Each method
 * shows the progress indicator, keeps the latest Disposable in subscription and adds it to
 * disposables. The matching callback then fills the fragment behind view.
 */
package app.fuel.report;

import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.Fragment;

import app.api.callbacks.ErrorConsumer;
import app.api.callbacks.ReportsApiHolder;
import app.api.callbacks.SensorReportRepository;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import app.api.callbacks.TripApiResponseConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Sensor related report dashboard data presenter
 */
public class AlertDashboardPresenter extends FragmentViewModel {
  public Disposable subscription;
  public AlertDashboardView view;
   public ReportsApiHolder alertRepository;

  public ObservableBoolean isLoading;
  public CompositeDisposable disposables;
  @Inject public SensorReportRepository repository;

  public AlertDashboardPresenter(Fragment fragment, AlertDashboardView view) {
    super(fragment);
    this.view = view;
    // Injection runs in the constructor, so repository is set before either load method can read
    // it.
    component.AlertDashboardFragmentViewModel(this);
    disposables = new CompositeDisposable();
    isLoading = new ObservableBoolean();
  }

  /**
   * Loads the sensor alert counts (fuel and temperature) for the sensor dashboard.
   */
  public void getSensorSummary() {
    view.showProgressIndicator();
    subscription = repository.loadDashboardSensorReport(new AlertDashboardCallback(this));
    disposables.add(subscription);
  }

  /**
   * Loads the alarm and driving alert counts for the report dashboard.
   */
  public void getNormalSummary() {
    view.showProgressIndicator();
    NormalDashboardCallback callback = new NormalDashboardCallback(this);
    // The request runs on the io scheduler and its result is delivered on the Android main thread,
    // where NormalDashboardCallback touches views. TripApiResponseConsumer and ErrorConsumer route
    // success and failure to that callback.
    subscription = alertRepository.reportsApi.getAlertDashboardNormalReport()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new TripApiResponseConsumer(alertRepository, callback), new ErrorConsumer(alertRepository, callback));
    disposables.add(subscription);
  }

  public interface AlertDashboardView extends CommandHandler {
  }
}
