/*
 * Holds the state for the sensor report list screen: the view, an injected SensorReportRepository
 * and a CompositeDisposable for subscriptions. SensorDashboardCallback reads view from this
 * presenter.
 */
package app.fuel.report;

import androidx.fragment.app.Fragment;

import app.api.callbacks.SensorReportRepository;
import app.base.CommandHandler;
import app.base.FragmentViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * Manages sensor reports
 */
public class SensorReportListPresenter extends FragmentViewModel {
  public Disposable subscription;
  public CompositeDisposable disposables;
  public SensorReportListView view;

  @Inject
  public SensorReportRepository repository;

  public SensorReportListPresenter(Fragment fragment, SensorReportListView view) {
    super(fragment);
    this.view = view;
    // Injection happens in the constructor, before repository can be read.
    component.injectSensorReportListFragmentViewModel(this);
    disposables = new CompositeDisposable();
  }

  public interface SensorReportListView extends CommandHandler {
  }
}
