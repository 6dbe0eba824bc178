/*
 * Fills the dependency fields of individual screens with shared objects taken from an
 * AppComponent. A caller first runs builder().appComponent(component).build(), which copies the
 * component reference into the new injector, and then calls the inject method that matches the
 * screen it holds. Each inject method starts with the same block: the preferences helper goes into
 * prefs, the user database helper goes into dbHelper, and the auth implementation is fetched and
 * checked. It then sets whatever that screen needs on top of those. Every value passes through
 * StringUtils.checkNotNull before it is stored, and the getters are called again on every
 * injection because the injector keeps no state apart from the component.
 */
package app.base;

import com.dorrimex.elvadex.ccavenue.WebViewActivity;
import com.dorrimex.elvadex.eco_driver_reports.GarneTorReportActivity;
import com.dorrimex.elvadex.geofence.CreateFenceActivity;
import com.dorrimex.elvadex.home.MapsActivity;
import com.dorrimex.elvadex.home.SplashScreenActivity;
import com.dorrimex.elvadex.orderhistory.payment.MakePaymentActivity;
import com.dorrimex.elvadex.reports.AlarmDetailsReportActivity;
import com.dorrimex.elvadex.reports.MileageReportActivity;
import com.dorrimex.elvadex.reports.OverSpeedReportActivity;
import com.dorrimex.elvadex.reports.StayReportActivity;

import app.di.module.AppComponent;
import app.export.StringUtils;

/**
 * Returned to callers as ActivityComponent, so code that depends on the interface only ever
 * reaches these inject methods and the public appComponent field.
 */
public final class ActivityInjector implements ActivityComponent {
    /**
     * Set once from the builder in initialize and read by every inject method. If build() ran
     * before appComponent(...), this is null and each inject call throws NullPointerException at
     * its first getter.
     */
    public AppComponent appComponent;

    /**
     * Delegates all setup to initialize; the module argument is only passed along.
     */
    public ActivityInjector(Builder builder, ActivityModule activityModule) {
        initialize(builder, activityModule);
    }

    /**
     * Copies the builder's current component reference and nothing else, so setting the builder
     * again after build() does not change this injector.
     */
    private void initialize(Builder builder, ActivityModule activityModule) {
        this.appComponent = builder.appComponent;
    }

    /**
     * Base screens get only the shared block: prefs, dbHelper and the checked auth implementation.
     */
    @Override
    public void injectBaseActivity(BaseActivity baseActivity) {
        baseActivity.prefs = StringUtils.checkNotNull(
                appComponent.getSharedPreferencesUtils(),
                "Cannot return null from a non-@Nullable component method");
        baseActivity.dbHelper = StringUtils.checkNotNull(
                appComponent.getUserDatabaseHelper(),
                "Cannot return null from a non-@Nullable component method");
        StringUtils.checkNotNull(
                appComponent.getAuthApiImplementation(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Splash gets the shared block plus session and the application object, which makes five
     * getter calls in a fixed order.
     */
    @Override
    public void injectSplashScreenActivity(SplashScreenActivity
                                                   splashScreenActivity) {
        splashScreenActivity.prefs = StringUtils.checkNotNull(
                appComponent.getSharedPreferencesUtils(),
                "Cannot return null from a non-@Nullable component method");
        splashScreenActivity.dbHelper = StringUtils.checkNotNull(
                appComponent.getUserDatabaseHelper(),
                "Cannot return null from a non-@Nullable component method");
        StringUtils.checkNotNull(
                appComponent.getAuthApiImplementation(),
                "Cannot return null from a non-@Nullable component method");
        // session comes from the same getter as prefs through a second, separate call. Whether
        // both fields end up holding one instance depends on the component.
        splashScreenActivity.session = StringUtils.checkNotNull(
                appComponent.getSharedPreferencesUtils(),
                "Cannot return null from a non-@Nullable component method");
        // Only some activities get the application object, and the field name varies by activity
        // (application, elvadexApplication, app). Match the field name of the target class when
        // adding one.
        splashScreenActivity.application = StringUtils.checkNotNull(
                appComponent.getElvadexApplication(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Same as the splash screen minus the application object, so four getter calls end with
     * session.
     */
    @Override
    public void injectMapsActivity(MapsActivity mapsActivity) {
        mapsActivity.prefs = StringUtils.checkNotNull(
                appComponent.getSharedPreferencesUtils(),
                "Cannot return null from a non-@Nullable component method");
        mapsActivity.dbHelper = StringUtils.checkNotNull(
                appComponent.getUserDatabaseHelper(),
                "Cannot return null from a non-@Nullable component method");
        StringUtils.checkNotNull(
                appComponent.getAuthApiImplementation(),
                "Cannot return null from a non-@Nullable component method");
        mapsActivity.session = StringUtils.checkNotNull(
                appComponent.getSharedPreferencesUtils(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * The fence screen adds one dependency, the geo-fence implementation, stored in
     * fenceRepository.
     */
    @Override
    public void injectCreateFenceActivity(CreateFenceActivity createFenceActivity) {
        createFenceActivity.prefs = StringUtils.checkNotNull(
                appComponent.getSharedPreferencesUtils(),
                "Cannot return null from a non-@Nullable component method");
        createFenceActivity.dbHelper = StringUtils.checkNotNull(
                appComponent.getUserDatabaseHelper(),
                "Cannot return null from a non-@Nullable component method");
        StringUtils.checkNotNull(
                appComponent.getAuthApiImplementation(),
                "Cannot return null from a non-@Nullable component method");
        // This is the only method here that reads the geo-fence getter.
        createFenceActivity.fenceRepository = StringUtils.checkNotNull(
                appComponent.getGeoFenceApiImplementation(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Report screens (stay, eco-driver, alarm details, mileage, over-speed) each add only the
     * application object after the shared block.
     */
    @Override
    public void injectStayReportActivity(StayReportActivity stayReportActivity) {
        stayReportActivity.prefs = StringUtils.checkNotNull(
                appComponent.getSharedPreferencesUtils(),
                "Cannot return null from a non-@Nullable component method");
        stayReportActivity.dbHelper = StringUtils.checkNotNull(
                appComponent.getUserDatabaseHelper(),
                "Cannot return null from a non-@Nullable component method");
        StringUtils.checkNotNull(
                appComponent.getAuthApiImplementation(),
                "Cannot return null from a non-@Nullable component method");
        // Reached only after prefs and dbHelper are already set, so a failure here leaves those
        // two fields filled.
        stayReportActivity.elvadexApplication = StringUtils.checkNotNull(
                appComponent.getElvadexApplication(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public void injectGarneTorReportActivity(GarneTorReportActivity garneTorReportActivity) {
        garneTorReportActivity.prefs = StringUtils.checkNotNull(
                appComponent.getSharedPreferencesUtils(),
                "Cannot return null from a non-@Nullable component method");
        garneTorReportActivity.dbHelper = StringUtils.checkNotNull(
                appComponent.getUserDatabaseHelper(),
                "Cannot return null from a non-@Nullable component method");
        StringUtils.checkNotNull(
                appComponent.getAuthApiImplementation(),
                "Cannot return null from a non-@Nullable component method");
        garneTorReportActivity.elvadexApplication = StringUtils.checkNotNull(
                appComponent.getElvadexApplication(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Same shape as the other report screens, but the application object lands in the field named
     * app.
     */
    @Override
    public void injectAlarmDetailsReportActivity(AlarmDetailsReportActivity alarmDetailsReportActivity) {
        alarmDetailsReportActivity.prefs = StringUtils.checkNotNull(
                appComponent.getSharedPreferencesUtils(),
                "Cannot return null from a non-@Nullable component method");
        alarmDetailsReportActivity.dbHelper = StringUtils.checkNotNull(
                appComponent.getUserDatabaseHelper(),
                "Cannot return null from a non-@Nullable component method");
        StringUtils.checkNotNull(
                appComponent.getAuthApiImplementation(),
                "Cannot return null from a non-@Nullable component method");
        alarmDetailsReportActivity.app = StringUtils.checkNotNull(
                appComponent.getElvadexApplication(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Same shape again; here the target field is named application.
     */
    @Override
    public void injectMileageReportActivity(MileageReportActivity mileageReportActivity) {
        mileageReportActivity.prefs = StringUtils.checkNotNull(
                appComponent.getSharedPreferencesUtils(),
                "Cannot return null from a non-@Nullable component method");
        mileageReportActivity.dbHelper = StringUtils.checkNotNull(
                appComponent.getUserDatabaseHelper(),
                "Cannot return null from a non-@Nullable component method");
        StringUtils.checkNotNull(
                appComponent.getAuthApiImplementation(),
                "Cannot return null from a non-@Nullable component method");
        mileageReportActivity.application = StringUtils.checkNotNull(
                appComponent.getElvadexApplication(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Over-speed reports use the same getter and the same target field name as the stay report.
     */
    @Override
    public void injectOverSpeedReportActivity(OverSpeedReportActivity overSpeedReportActivity) {
        overSpeedReportActivity.prefs = StringUtils.checkNotNull(
                appComponent.getSharedPreferencesUtils(),
                "Cannot return null from a non-@Nullable component method");
        overSpeedReportActivity.dbHelper = StringUtils.checkNotNull(
                appComponent.getUserDatabaseHelper(),
                "Cannot return null from a non-@Nullable component method");
        StringUtils.checkNotNull(
                appComponent.getAuthApiImplementation(),
                "Cannot return null from a non-@Nullable component method");
        overSpeedReportActivity.elvadexApplication = StringUtils.checkNotNull(
                appComponent.getElvadexApplication(),
                "Cannot return null from a non-@Nullable component method");
    }


    /**
     * Payment and web-view screens both add the order implementation, under different field names:
     * repository here, orderRepository in injectWebViewActivity.
     */
    @Override
    public void injectMakePaymentActivity(MakePaymentActivity makePaymentActivity) {
        makePaymentActivity.prefs = StringUtils.checkNotNull(
                appComponent.getSharedPreferencesUtils(),
                "Cannot return null from a non-@Nullable component method");
        makePaymentActivity.dbHelper = StringUtils.checkNotNull(
                appComponent.getUserDatabaseHelper(),
                "Cannot return null from a non-@Nullable component method");
        StringUtils.checkNotNull(
                appComponent.getAuthApiImplementation(),
                "Cannot return null from a non-@Nullable component method");
        // The order getter is reached only after the shared block has run.
        makePaymentActivity.repository = StringUtils.checkNotNull(
                appComponent.getOrderApiImplementation(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Mirrors injectMakePaymentActivity. Only the name of the field that receives the order
     * implementation differs.
     */
    @Override
    public void injectWebViewActivity(WebViewActivity webViewActivity) {
        webViewActivity.prefs = StringUtils.checkNotNull(
                appComponent.getSharedPreferencesUtils(),
                "Cannot return null from a non-@Nullable component method");
        webViewActivity.dbHelper = StringUtils.checkNotNull(
                appComponent.getUserDatabaseHelper(),
                "Cannot return null from a non-@Nullable component method");
        StringUtils.checkNotNull(
                appComponent.getAuthApiImplementation(),
                "Cannot return null from a non-@Nullable component method");
        webViewActivity.orderRepository = StringUtils.checkNotNull(
                appComponent.getOrderApiImplementation(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Usual start of the chain builder().appComponent(c).build(). The module created here is
     * handed to the Builder constructor, which does not keep it.
     */
    public static Builder builder() {
        return new Builder(new ActivityModule());
    }

    /**
     * Holds the AppComponent until the injector is built; appComponent(...) sets it and build()
     * creates the injector. The constructor ignores its ActivityModule argument.
     */
    public static final class Builder {
        /**
         * Stays null until appComponent(...) is called; build() passes whatever it holds at that
         * moment.
         */
        public AppComponent appComponent;

        public Builder(ActivityModule activityModule) {
        }

        /**
         * Returns the same builder so calls can be chained. A second call replaces the earlier
         * component for any later build().
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
            return this;
        }

        /**
         * Each call creates a separate injector holding the builder's current component. For
         * example, building, then calling appComponent(b), then building again gives two
         * injectors, one holding the first component and one holding b.
         */
        public ActivityComponent build() {
            return new ActivityInjector(this, new ActivityModule());
        }
    }
}
