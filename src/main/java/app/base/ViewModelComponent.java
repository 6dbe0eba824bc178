/*
 * Dagger component, depending on AppComponent, that fills the @Inject fields of presenters and
 * view models. BaseActivityViewModel builds one in its constructor through ViewModelInjector. Each
 * method is a members injection: it returns nothing and fills only the fields visible from its
 * parameter's declared type.
 */
package app.base;

import app.account.change.ChangeAddressPresenter;
import app.account.change.ChangePasswordViewModel;
import app.account.change.LoginViewModel;
import app.account.change.NotificationSettingsPresenter;
import app.di.module.AppComponent;
import app.garnetor.presenter.GarneTorReportPresenter;
import app.fuel.report.SensorGraphReportPresenter;
import app.orderhistory.EditConfigFailedViewModel;
import app.orderhistory.EnterpriseUserOrderDetailsViewModel;
import app.orderhistory.OrderDetailsViewModel;
import app.orderhistory.VehicleListViewModel;
import app.presenter.home.HomePresenter;
import app.renewal.expired.ExpiredAssetTrackerActivityPresenter;
import app.renewal.expired.ExpiredVehiclesActivityPresenter;
import app.report.export.AccOnOffReportPresenter;
import app.report.export.AdvanceGeoFenceReportPresenter;
import app.report.export.AlarmDetailsReportPresenter;
import app.report.export.AlarmOverviewPresenter;
import app.report.export.DistanceReportPresenter;
import app.report.export.GeoFenceInOutPresenter;
import app.report.export.MileageReportPresenter;
import app.report.export.MovingOverviewReportPresenter;
import app.report.export.OverSpeedReportPresenter;
import app.report.export.StayReportPresenter;
import app.subusers.manage.SubUserBaseViewModel;

import dagger.Component;

@Component(dependencies = AppComponent.class)
public interface ViewModelComponent {
    /**
     * Method names and parameter types differ, e.g. this one takes LoginViewModel. Dagger goes by
     * the parameter type, so a new method's name is free to choose.
     */
    void injectLoginActivityViewModel(LoginViewModel loginViewModel);

    void injectChangePasswordActivityViewModel(ChangePasswordViewModel changePasswordViewModel);

    void injectBaseActivityViewModel(BaseActivityViewModel changePasswordViewModel);

    void injectNotificationSettingsActivityViewModel(NotificationSettingsPresenter notificationSettingsPresenter);

    /**
     * Each report presenter has its own method because members injection does not look at the
     * runtime class.
     */
    void injectDistanceReportActivityViewModel(DistanceReportPresenter distanceReportActivity);

    void injectAccOnOffReportActivityViewModel(AccOnOffReportPresenter accOnOffReportActivity);

    void injectMovingOverviewReportActivityViewModel(MovingOverviewReportPresenter movingOverviewReportActivity);

    void injectAlarmOverviewAndStatisticsReportActivityViewModel(AlarmOverviewPresenter alarmOverviewAndStatisticsReportActivity);

    void injectAdvanceGeoFenceInOutReportActivityViewModel(AdvanceGeoFenceReportPresenter advanceGeoFenceInOutReportPresenter);

    void injectGeoFenceInOutReportActivityViewModel(GeoFenceInOutPresenter geoFenceInOutReportActivity);

    void injectAlarmDetailsReportActivityViewModel(AlarmDetailsReportPresenter alarmDetailsReportActivity);

    void injectGarneTorReportActivityViewModel(GarneTorReportPresenter garneTorReportActivity);

    void injectStayReportActivityViewModel(StayReportPresenter stayReportActivity);

    void injectOverSpeedReportActivityViewModel(OverSpeedReportPresenter overSpeedReportActivity);

    void injectMileageReportActivityViewModel(MileageReportPresenter mileageReportActivity);

    void injectSensorGraphReportActivityViewModel(SensorGraphReportPresenter sensorGraphReportActivity);

    void injectHomeActivityViewModel(HomePresenter homeActivity);

    void injectChangeAddressActivityViewModel(ChangeAddressPresenter changeAddressActivity);

    void injectEditConfigFailedVehiclesActivityViewModel(EditConfigFailedViewModel editConfigFailedVehiclesActivity);

    void injectOrderDetailsActivityViewModel(OrderDetailsViewModel orderDetailsActivity);

    void injectOrderVehicleListActivityViewModel(VehicleListViewModel orderVehicleListActivity);

    void injectExpiredSubscriptionVehiclesActivityViewModel(ExpiredVehiclesActivityPresenter expiredSubscriptionVehiclesActivity);

    void injectExpiredSubscriptionAssetTrackerActivityViewModel(ExpiredAssetTrackerActivityPresenter expiredSubscriptionAssetTrackerActivity);

    void injectEnterpriseUserOrderDetailsActivityViewModel(EnterpriseUserOrderDetailsViewModel enterpriseUserOrderDetailsActivity);

    /**
     * Takes SubUserBaseViewModel, so any subclass injected through it gets only that type's
     * fields, as with BaseActivityViewModel.
     */
    void injectCreateSubUserActivityViewModel(SubUserBaseViewModel createSubUserActivity);
}
