/*
 * Fills the dependency fields of login, order, account, report and subscription view models and
 * presenters from an AppComponent, using the same builder flow as the activity injector. A caller
 * runs builder().appComponent(component).build() and then the inject method for its target. Unlike
 * the activity side, there is no common opening block: each method calls only the getters its
 * target needs, from none up to four in the change-address case. Values pass through
 * StringUtils.checkNotNull and are assigned in the order shown. Target field names often do not
 * match the type they receive (a field called viewModel may hold preferences or a settings
 * implementation), so the assignments here are the authority on what each field holds.
 */
package app.base;

import app.account.change.ChangeAddressPresenter;
import app.account.change.ChangePasswordViewModel;
import app.account.change.LoginViewModel;
import app.account.change.NotificationSettingsPresenter;
import app.di.module.AppComponent;
import app.garnetor.presenter.GarneTorReportPresenter;
import app.export.StringUtils;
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

/**
 * Handed out as ViewModelComponent; the only state is the component copied in from the builder.
 */
public final class ViewModelInjector implements ViewModelComponent {
    /**
     * Read by every inject method except injectBaseActivityViewModel, which calls no getter, so a
     * null component makes each of the others throw NullPointerException at its first getter.
     */
    public AppComponent appComponent;

    public ViewModelInjector(Builder builder, ViewModelModule viewModelModule) {
        initialize(builder, viewModelModule);
    }

    /**
     * Takes the component reference from the builder; the module argument is not read.
     */
    private void initialize(Builder builder, ViewModelModule viewModelModule) {

        this.appComponent = builder.appComponent;
    }

    /**
     * Login receives three values. Note that authRepository holds the account implementation, not
     * the auth implementation.
     */
    @Override
    public void injectLoginActivityViewModel(LoginViewModel loginActivityViewModel) {
        loginActivityViewModel.sessionPreferences = StringUtils.checkNotNull(
                appComponent.getSharedPreferencesUtils(),
                "Cannot return null from a non-@Nullable component method");
        loginActivityViewModel.userDatabase = StringUtils.checkNotNull(
                appComponent.getUserDatabaseHelper(),
                "Cannot return null from a non-@Nullable component method");
        loginActivityViewModel.authRepository = StringUtils.checkNotNull(
                appComponent.getAccountApiImplementation(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * On the home presenter, the field named viewModel receives the preferences helper, and
     * authRepository receives the auth implementation.
     */
    @Override
    public void injectHomeActivityViewModel(HomePresenter homePresenter) {
        homePresenter.viewModel = StringUtils.checkNotNull(
                appComponent.getSharedPreferencesUtils(),
                "Cannot return null from a non-@Nullable component method");
        homePresenter.authRepository = StringUtils.checkNotNull(
                appComponent.getAuthApiImplementation(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Order-list targets (vehicle list, enterprise details, edit-config failures) each need only
     * the order implementation.
     */
    @Override
    public void injectOrderVehicleListActivityViewModel(VehicleListViewModel orderVehicleListViewModel) {
        orderVehicleListViewModel.repository = StringUtils.checkNotNull(
                appComponent.getOrderApiImplementation(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Order details takes two getters: the order implementation into repository and the recharge
     * implementation into orderModel.
     */
    @Override
    public void injectOrderDetailsActivityViewModel(OrderDetailsViewModel orderDetailsViewModel) {
        orderDetailsViewModel.repository = StringUtils.checkNotNull(
                appComponent.getOrderApiImplementation(),
                "Cannot return null from a non-@Nullable component method");
        orderDetailsViewModel.orderModel = StringUtils.checkNotNull(
                appComponent.getRechargeApiImplementation(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Uses the same single order getter as the vehicle list.
     */
    @Override
    public void injectEnterpriseUserOrderDetailsActivityViewModel(EnterpriseUserOrderDetailsViewModel enterpriseUserOrderDetailsViewModel) {
        enterpriseUserOrderDetailsViewModel.repository = StringUtils.checkNotNull(
                appComponent.getOrderApiImplementation(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Same single order getter again; nothing else is set.
     */
    @Override
    public void injectEditConfigFailedVehiclesActivityViewModel(EditConfigFailedViewModel editConfigFailedViewModel) {
        editConfigFailedViewModel.repository = StringUtils.checkNotNull(
                appComponent.getOrderApiImplementation(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * The sensor graph presenter is the only target that reads the sensor reports getter.
     */
    @Override
    public void injectSensorGraphReportActivityViewModel(SensorGraphReportPresenter sensorGraphReportViewModel) {
        sensorGraphReportViewModel.repository = StringUtils.checkNotNull(
                appComponent.getSensorReportsImplementation(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Change-password fields map the preferences helper to authPreferences and the account
     * implementation to accountService.
     */
    @Override
    public void injectChangePasswordActivityViewModel(ChangePasswordViewModel changePasswordActivityViewModel) {
        changePasswordActivityViewModel.authPreferences = StringUtils.checkNotNull(
                appComponent.getSharedPreferencesUtils(),
                "Cannot return null from a non-@Nullable component method");
        changePasswordActivityViewModel.accountService = StringUtils.checkNotNull(
                appComponent.getAccountApiImplementation(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * The field named viewModel holds the settings implementation; no other value is set.
     */
    @Override
    public void injectNotificationSettingsActivityViewModel(NotificationSettingsPresenter notificationSettingsActivityViewModel) {
        notificationSettingsActivityViewModel.viewModel = StringUtils.checkNotNull(
                appComponent.getSettingsApiImplementation(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Change address makes the most getter calls, four: dropdown into viewModel, recharge into
     * addressViewModel, settings into settingsViewModel, and finally the preferences helper, which
     * is checked without being stored.
     */
    @Override
    public void injectChangeAddressActivityViewModel(ChangeAddressPresenter changeAddressActivityViewModel) {
        changeAddressActivityViewModel.viewModel = StringUtils.checkNotNull(
                appComponent.getDropDownApiImplementation(),
                "Cannot return null from a non-@Nullable component method");
        changeAddressActivityViewModel.addressViewModel = StringUtils.checkNotNull(
                appComponent.getRechargeApiImplementation(),
                "Cannot return null from a non-@Nullable component method");
        changeAddressActivityViewModel.settingsViewModel = StringUtils.checkNotNull(
                appComponent.getSettingsApiImplementation(),
                "Cannot return null from a non-@Nullable component method");
        StringUtils.checkNotNull(
                appComponent.getSharedPreferencesUtils(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Moving-overview and alarm-overview presenters each take only the reports implementation.
     */
    @Override
    public void injectMovingOverviewReportActivityViewModel(MovingOverviewReportPresenter movingOverviewReportViewModel) {
        movingOverviewReportViewModel.repository = StringUtils.checkNotNull(
                appComponent.getReportsApiImplementation(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public void injectAlarmOverviewAndStatisticsReportActivityViewModel(AlarmOverviewPresenter alarmOverviewAndStatisticsReportViewModel) {
        alarmOverviewAndStatisticsReportViewModel.repository = StringUtils.checkNotNull(
                appComponent.getReportsApiImplementation(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Stay reports add the application object after the reports implementation, and store it in
     * the field named app.
     */
    @Override
    public void injectStayReportActivityViewModel(StayReportPresenter stayReportViewModel) {
        stayReportViewModel.repository = StringUtils.checkNotNull(
                appComponent.getReportsApiImplementation(),
                "Cannot return null from a non-@Nullable component method");
        stayReportViewModel.app = StringUtils.checkNotNull(
                appComponent.getElvadexApplication(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public void injectGarneTorReportActivityViewModel(GarneTorReportPresenter garneTorReportViewModel) {
        // The eco-driver presenter is the only report target that uses a separate getter,
        // getGarneTorReportApiImplementation.
        garneTorReportViewModel.reportRepository = StringUtils.checkNotNull(
                appComponent.getGarneTorReportApiImplementation(),
                "Cannot return null from a non-@Nullable component method");
        // Assigned after reportRepository, so if this step fails, the repository field is already
        // set.
        garneTorReportViewModel.application = StringUtils.checkNotNull(
                appComponent.getElvadexApplication(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Here the reports implementation goes into a field named service rather than repository.
     */
    @Override
    public void injectAccOnOffReportActivityViewModel(AccOnOffReportPresenter accOnOffReportViewModel) {
        accOnOffReportViewModel.service = StringUtils.checkNotNull(
                appComponent.getReportsApiImplementation(),
                "Cannot return null from a non-@Nullable component method");
        accOnOffReportViewModel.app = StringUtils.checkNotNull(
                appComponent.getElvadexApplication(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Distance and geo-fence in/out presenters take only the reports implementation, stored in
     * repository.
     */
    @Override
    public void injectDistanceReportActivityViewModel(DistanceReportPresenter distanceReportViewModel) {
        distanceReportViewModel.repository = StringUtils.checkNotNull(
                appComponent.getReportsApiImplementation(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public void injectGeoFenceInOutReportActivityViewModel(GeoFenceInOutPresenter deviceGeoFenceIn) {
        deviceGeoFenceIn.repository = StringUtils.checkNotNull(
                appComponent.getReportsApiImplementation(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Advance geo-fence stores the same reports implementation in service.
     */
    @Override
    public void injectAdvanceGeoFenceInOutReportActivityViewModel(AdvanceGeoFenceReportPresenter advanceGeoFenceReportViewModel) {
        advanceGeoFenceReportViewModel.service = StringUtils.checkNotNull(
                appComponent.getReportsApiImplementation(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Alarm details pairs service with app, the same field names as
     * injectAccOnOffReportActivityViewModel.
     */
    @Override
    public void injectAlarmDetailsReportActivityViewModel(AlarmDetailsReportPresenter alarmDetailsReportViewModel) {
        alarmDetailsReportViewModel.service = StringUtils.checkNotNull(
                appComponent.getReportsApiImplementation(),
                "Cannot return null from a non-@Nullable component method");
        alarmDetailsReportViewModel.app = StringUtils.checkNotNull(
                appComponent.getElvadexApplication(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Over-speed pairs repository with app, the same as the stay report.
     */
    @Override
    public void injectOverSpeedReportActivityViewModel(OverSpeedReportPresenter overSpeedReportViewModel) {
        overSpeedReportViewModel.repository = StringUtils.checkNotNull(
                appComponent.getReportsApiImplementation(),
                "Cannot return null from a non-@Nullable component method");
        overSpeedReportViewModel.app = StringUtils.checkNotNull(
                appComponent.getElvadexApplication(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Mileage stores the application object in the field named application instead of app.
     */
    @Override
    public void injectMileageReportActivityViewModel(MileageReportPresenter mileageReportViewModel) {
        mileageReportViewModel.repository = StringUtils.checkNotNull(
                appComponent.getReportsApiImplementation(),
                "Cannot return null from a non-@Nullable component method");
        mileageReportViewModel.application = StringUtils.checkNotNull(
                appComponent.getElvadexApplication(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Only the app field is filled. The plan getter is called and checked first, so it always runs
     * before the application getter.
     */
    @Override
    public void injectExpiredSubscriptionVehiclesActivityViewModel(ExpiredVehiclesActivityPresenter expiredSubscriptionViewModel) {
        StringUtils.checkNotNull(
                appComponent.getPlanApiImplementation(),
                "Cannot return null from a non-@Nullable component method");
        expiredSubscriptionViewModel.app = StringUtils.checkNotNull(
                appComponent.getElvadexApplication(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Same two getter calls, in the same order, as the expired-vehicles presenter.
     */
    @Override
    public void injectExpiredSubscriptionAssetTrackerActivityViewModel(ExpiredAssetTrackerActivityPresenter expiredSubscriptionAtViewModel) {
        StringUtils.checkNotNull(
                appComponent.getPlanApiImplementation(),
                "Cannot return null from a non-@Nullable component method");
        expiredSubscriptionAtViewModel.app = StringUtils.checkNotNull(
                appComponent.getElvadexApplication(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public void injectCreateSubUserActivityViewModel(SubUserBaseViewModel createSubUserBaseViewModel) {
        // The settings implementation is fetched and checked but not kept: this view model has
        // no field for it.
        StringUtils.checkNotNull(
                appComponent.getSettingsApiImplementation(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Sets no field and calls no getter, so it completes even when appComponent is null.
     */
    @Override
    public void injectBaseActivityViewModel(BaseActivityViewModel baseActivityViewModel) {

    }

    /**
     * Starts the builder chain. The module passed here is not kept by the Builder.
     */
    public static Builder builder() {
        return new Builder(new ViewModelModule());
    }

    /**
     * Holds the component until build(); same contract as the activity injector's builder.
     */
    public static final class Builder {
        public AppComponent appComponent;

        public Builder(ViewModelModule viewModelModule) {
        }

        /**
         * Returns this for chaining; a later call replaces the stored component for later builds
         * only.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
            return this;
        }

        /**
         * Each call builds a fresh injector that copies the component held at that moment, so
         * injectors already built keep their own reference.
         */
        public ViewModelComponent build() {
            return new ViewModelInjector(this, new ViewModelModule());
        }
    }
}
