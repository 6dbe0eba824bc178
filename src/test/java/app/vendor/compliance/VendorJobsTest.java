package app.vendor.compliance;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;

import com.dorrimex.elvadex.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** Vendors and compliance reports (jobs.md area 19). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class VendorJobsTest {

    /** Logs in, opens Utility management and, in its drawer's vendor section, the entry with this id. */
    static AppDriver vendors(String entry) {
        AppDriver app = AppDriver.loggedIn().drawer("Utility management");
        drawer(app.activity().getWindow().getDecorView()).openDrawer(Gravity.START, false);
        return app.settle().tap("llUtilityVendorHeader").tap(entry);
    }

    static DrawerLayout drawer(View v) {
        if (v instanceof DrawerLayout) return (DrawerLayout) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
            if (drawer(((ViewGroup) v).getChildAt(i)) != null) return drawer(((ViewGroup) v).getChildAt(i));
        return null;
    }

    @Test
    public void exploreVehicleCompliance() {
        AppDriver app = vendors("tvUtilityVehicleCompliance");
        System.out.println(app.screen());
        app.tap("etSelectDate").tap("OK");
        System.out.println(app.screen());
        app.tap("Submit");
        System.out.println(app.screen());
        System.out.println(app.toasts());
        app.tap("Download");
        System.out.println(app.screen());
    }

    @Test
    public void exploreDriverCompliance() {
        AppDriver app = vendors("tvUtilityDriverCompliance");
        app.tap("etSelectDate").tap("OK").tap("Submit");
        System.out.println(app.screen());
        System.out.println(app.toasts());
    }
}
