package app.melveza.view;

import android.widget.Spinner;

import com.dorrimex.elvadex.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** Vehicle removal, removed list and transfer tickets (jobs.md area 21). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TransferJobsTest {

    static AppDriver pick(AppDriver app, String spinnerId, String text) {
        Spinner spinner = (Spinner) app.view(spinnerId);
        for (int i = 0; i < spinner.getCount(); i++)
            if (String.valueOf(spinner.getItemAtPosition(i)).equals(text)) {
                spinner.setSelection(i);
                return app.settle();
            }
        throw new AssertionError("No '" + text + "' in " + spinnerId + " on\n" + app.screen());
    }

    @Test
    public void exploreRemove() {
        AppDriver app = AppDriver.loggedIn().drawer("Remove vehicle").tap("rbVehicle");
        System.out.println(app.screen());
        Spinner s = (Spinner) app.view("spinnerEntity");
        for (int i = 0; i < s.getCount(); i++) System.out.println("ENT " + s.getItemAtPosition(i));
        pick(app, "spinnerEntity", "MH12AB1234");
        System.out.println(app.screen());
        app.type("Remark", "Sold").tap("Submit");
        System.out.println(app.screen());
        app.tap("Remove");
        System.out.println(app.toasts());
        System.out.println(app.screen());
        app.drawer("View removed vehicles");
        System.out.println(app.screen());
    }

    @Test
    public void exploreTickets() {
        AppDriver app = AppDriver.loggedIn().drawer("Transfer ticket list");
        app.tap("View details");
        System.out.println(app.screen());
        System.out.println(app.toasts());
    }
}
