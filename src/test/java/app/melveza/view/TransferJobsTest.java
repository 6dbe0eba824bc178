/*
 * End-to-end Robolectric tests driven through AppDriver from a logged-in start. They cover
 * removing a vehicle or an asset tracker with a remark and then finding it in the removed list,
 * and the checks made before a removal. They also cover accepting or rejecting a transfer ticket,
 * including with the server stopped, and the drawer entries that two user types get. Every
 * assertion passes the driver's screen dump or toast list as its message, so a failure shows what
 * was on screen.
 */
package app.melveza.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;

import com.dorrimex.elvadex.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** Vehicle removal, the removed list and transfer tickets. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TransferJobsTest {

    /**
     * Selects the first spinner item whose string form equals text exactly, lets the app settle,
     * and returns the driver for chaining. If nothing matches, it fails with the whole screen
     * dump, so a missing entry is easy to see.
     */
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
    public void vehicleIsRemovedAfterConfirmingAndShowsInTheRemovedList() {
        AppDriver app = AppDriver.loggedIn().drawer("Remove vehicle").tap("rbVehicle");
        pick(app, "spinnerEntity", "MH12AB1234");
        assertTrue(app.screen(), app.shows("354678090123451"));
        app.type("Remark", "Sold").tap("Submit");
        // Submit only brings up the list of features the vehicle is still used in; the vehicle is
        // removed when Remove is tapped on that screen.
        assertTrue(app.screen(), app.shows("Vehicle groups, Fuel entries, Maintenance, Reminders, Insurance, Utility vehicles, Sub-users, Location sharing is in use elsewhere"));
        app.tap("Remove");
        assertTrue(app.toasts().toString(), app.toasts().contains("Vehicle removed"));
        app.drawer("View removed vehicles").waitFor("MH12AB1234");
        assertTrue(app.screen(), app.shows("Sold") && app.shows("Removed"));
    }

    @Test
    public void assetTrackerIsRemovedAndShowsInTheRemovedList() {
        AppDriver app = AppDriver.loggedIn().drawer("Remove vehicle").tap("rbAsset");
        pick(app, "spinnerEntity", "Generator GS-7");
        assertTrue(app.screen(), app.shows("354678090123999") && app.shows("Asset tracker"));
        app.type("Remark", "Lost").tap("Submit");
        // Unlike the vehicle case, submitting removes an asset tracker at once, with no second
        // confirmation.
        assertTrue(app.toasts().toString(), app.toasts().contains("Asset tracker removed"));
        app.drawer("View removed vehicles").waitFor("Generator GS-7");
        assertTrue(app.screen(), app.shows("Lost"));
    }

    @Test
    public void removalAsksForTheTypeAndTheVehicle() {
        // Submitting with nothing chosen is refused for the missing type first; once a type is
        // chosen, it is refused for the missing vehicle, and no removal confirmation appears.
        AppDriver app = AppDriver.loggedIn().drawer("Remove vehicle").tap("Submit");
        assertTrue(app.toasts().toString(), app.toasts().contains("Select device type"));
        app.tap("rbVehicle").tap("Submit");
        assertTrue(app.toasts().toString(), app.toasts().contains("Select vehicle"));
        assertFalse(app.screen(), app.shows("Remove anyway"));
    }

    @Test
    public void transferTicketIsAcceptedFromItsDetails() {
        AppDriver app = AppDriver.loggedIn().drawer("Transfer ticket list").waitFor("MH12JK7788").tap("View details");
        assertTrue(app.screen(), app.shows("Transfer ticket details") && app.shows("ELV1001") && app.shows("Pending"));
        // Two Accept taps are needed before the test waits for the ticket list to return.
        app.tap("Accept").tap("Accept").waitFor("Transfer ticket list");
        assertTrue(app.toasts().toString(), app.toasts().contains("Vehicle transfer accepted"));
        assertTrue(app.screen(), app.shows("Accepted"));
    }

    @Test
    public void acceptingATicketWithTheServerDownKeepsItPending() {
        AppDriver app = AppDriver.loggedIn().drawer("Transfer ticket list").waitFor("MH12JK7788").tap("View details");
        // The server is stopped only after the details have loaded, so just the accept request
        // fails, and the ticket must still read Pending.
        app.server.stop();
        app.tap("Accept");
        assertTrue(app.toasts().toString(), app.toasts().contains("No internet connection"));
        assertTrue(app.screen(), app.shows("Transfer ticket details") && app.shows("Pending"));
    }

    @Test
    public void transferTicketIsRejectedFromItsDetails() {
        AppDriver app = AppDriver.loggedIn().drawer("Transfer ticket list").waitFor("MH12JK7788").tap("View details").tap("Reject");
        assertTrue(app.toasts().toString(), app.toasts().contains("Vehicle transfer rejected"));
        assertTrue(app.screen(), app.shows("Transfer ticket list") && app.shows("Rejected"));
    }

    /** The drawer of a user of this type, as HomeActivity sets it up after login. */
    static String drawerOfUserType(String type) {
        // Starts the app with userType 1 in the login data replaced by the given type, logs in,
        // and returns the drawer entries as text for contains checks.
        return AppDriver.start("\"userType\": \"1\"", "\"userType\": \"" + type + "\"").login().drawerEntries().toString();
    }

    @Test
    public void userType4SeesNoRemovalOrTransfer() {
        String drawer = drawerOfUserType("4");
        assertTrue(drawer, drawer.contains("Job cards") && !drawer.contains("Remove vehicle") && !drawer.contains("Transfer ticket list"));
    }

    @Test
    public void userType9SeesNoRemovalOrTransfer() {
        String drawer = drawerOfUserType("9");
        // Matching the bare word removed also rules out the View removed vehicles entry, not only
        // Remove vehicle.
        assertTrue(drawer, drawer.contains("Job cards") && !drawer.contains("removed") && !drawer.contains("Transfer ticket list"));
    }
}
