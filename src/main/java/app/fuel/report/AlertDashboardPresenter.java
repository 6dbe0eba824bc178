package app.fuel.report;

import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.Fragment;

import app.api.callbacks.ReportsApiHolder;
import app.api.callbacks.SensorReportRepository;
import app.base.CommandHandler;
import app.base.FragmentViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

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

  /**
   * The component call fills the injected repository before the presenter is used.
   */
  public AlertDashboardPresenter(Fragment fragment, AlertDashboardView view) {
    super(fragment);
    this.view = view;
    component.AlertDashboardFragmentViewModel(this);
    disposables = new CompositeDisposable();
    isLoading = new ObservableBoolean();
  }

  public interface AlertDashboardView extends CommandHandler {
  }
}
