/*
 * Dagger component over the bindings AppComponent exposes, whose methods fill the @Inject fields
 * of the listed activities. BaseActivity builds it in onCreate through ActivityInjector and keeps
 * it in its component field.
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

import dagger.Component;

@Component(dependencies = AppComponent.class)
public interface ActivityComponent {

    void injectGarneTorReportActivity(GarneTorReportActivity garneTorReportActivity);

    void injectStayReportActivity(StayReportActivity stayReportActivity);

    void injectAlarmDetailsReportActivity(AlarmDetailsReportActivity alarmDetailsReportActivity);

    void injectOverSpeedReportActivity(OverSpeedReportActivity overSpeedReportActivity);

    void injectMileageReportActivity(MileageReportActivity mileageReportActivity);

    void injectMapsActivity(MapsActivity mapsActivity);

    void injectSplashScreenActivity(SplashScreenActivity splashScreenActivity);

    void injectBaseActivity(BaseActivity baseActivity);

    void injectWebViewActivity(WebViewActivity webViewActivity);

    void injectMakePaymentActivity(MakePaymentActivity enterpriseMakePaymentForm);

    void injectCreateFenceActivity(CreateFenceActivity createFenceActivity);
}
