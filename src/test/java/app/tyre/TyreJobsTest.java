/*
 * End-to-end tests of the utility module's tyre jobs, driven from the app's start through the
 * UtilityScreens helpers. They add and edit tyre companies, tyres and tyre statuses, and change a
 * tyre's status from the actions menu. They assign a new tyre and then swap positions, assign
 * tyres to a vehicle, and read statistics by serial number or by vehicle. Form checks and a
 * stopped server are tested too. Each step returns the driver, so calls nest.
 */
package app.tyre;

import static app.tyre.UtilityScreens.button;
import static app.tyre.UtilityScreens.error;
import static app.tyre.UtilityScreens.menu;
import static app.tyre.UtilityScreens.open;
import static app.tyre.UtilityScreens.pickDate;
import static app.tyre.UtilityScreens.pickItem;
import static app.tyre.UtilityScreens.select;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorrimex.elvadex.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** The tyre jobs of the utility module, from the app's start. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TyreJobsTest {
    /**
     * Header view passed to menu() before each tyre menu entry.
     */
    static final String TYRES = "llUtilityTyreHeader";

    @Test
    public void tyreCompanyIsAddedThenRenamed() {
        AppDriver app = open();
        menu(app, TYRES, "tvUtilityAddTyreCompany").type("tilTyerCompanyName", "Ceat");
        button(app, "Add tyre company");
        assertTrue(app.screen(), app.toasts().contains("Tyre company added successfully") && app.shows("\"Ceat\""));
        // Edit opens the same form on the company just added; the update must replace its name in
        // the list.
        app.tap("Edit").type("tilTyerCompanyName", "Ceat Tyres");
        button(app, "Update tyre company");
        assertTrue(app.screen(), app.shows("\"Ceat Tyres\"") && app.toasts().contains("Tyre company updated successfully"));
    }

    @Test
    public void tyreIsAddedWithItsPurchaseAndInvoiceDates() {
        AppDriver app = open();
        select(menu(app, TYRES, "tvUtilityAddTyre"), "spinnerCompany", 2);
        app.type("tilModel", "XM2").type("tilTyreSerialNumber", "MRF-9001");
        // Dates are days from today, so the invoice date falls one day after the purchase date; OK
        // closes each picker.
        pickDate(app, "tilPurchaseDate", -30).tap("OK");
        pickDate(app, "tilInvoiceDate", -29).tap("OK");
        button(app, "Add tyre details");
        assertTrue(app.screen(), app.toasts().contains("Tyre details added successfully"));
        // After adding, the app shows the tyre's details, and their Edit opens the form filled
        // with the stored serial number.
        assertTrue(app.screen(), app.shows("Tyre details") && app.shows("MRF-9001"));
        button(app, "Edit");
        assertTrue(app.screen(), app.shows("Update tyre details") && app.shows("Tyre serial number #tilTyreSerialNumber = MRF-9001"));
        button(app.type("tilModel", "XM3"), "Update tyre company"); // (the app labels it so)
        assertTrue(app.screen(), app.toasts().contains("Tyre details updated successfully"));
    }

    @Test
    public void actionMenuUpdatesATyresStatus() {
        AppDriver app = open();
        button(menu(app, TYRES, "tvUtilityTyres"), "Actions");
        // The actions menu is used by position: item 0 opens the status form here, and item 2
        // opens the vehicle form used for assigning and replacing.
        select(pickItem(app, 0), "spStatus", 1);
        pickDate(app, "tilDate", 0).tap("OK");
        button(app, "Update");
        assertTrue(app.screen(), app.toasts().contains("Tyre status updated successfully") && app.shows("Retreaded once"));
    }

    @Test
    public void tyreIsReplacedThenExchangedWithAnotherPosition() {
        AppDriver app = open();
        button(menu(app, TYRES, "tvUtilityTyres"), "Actions");
        select(pickItem(app, 2), "spinnerVehicle", 2);
        select(app.tap("Assign new tyre"), "spinnerPosition", 1);
        select(select(app, "spCompany", 1), "spSerialNumber", 1);
        button(app, "Assign new tyre");
        // The confirmation names the current tyre and its position and the new tyre before
        // anything is sent.
        assertTrue(app.screen(), app.shows("Assign a new tyre at MRF-88232 RightFrontOuter: Apollo, serial number APL-10077?"));
        button(app, "Yes");
        assertTrue(app.screen(), app.toasts().contains("Assigned new tyre successfully"));
        // The same form then swaps the tyre at one position with another position on the same
        // vehicle, again confirmed with Yes.
        select(select(app, "spinnerVehicle", 2), "spinnerPosition", 1);
        select(app.tap("Replace with position"), "spinnerReplacePosition", 2);
        button(app, "Replace tyre");
        button(app, "Yes");
        assertTrue(app.screen(), app.toasts().contains("Replace tyre successfully"));
    }

    @Test
    public void tyreStatusIsAddedAndOpenedForEditing() {
        AppDriver app = open();
        menu(app, TYRES, "tvUtilityAddTyreStatus").type("tilTyerStatus", "Punctured").type("tilTyerDiscription", "Needs repair");
        button(app, "Add tyre status");
        assertTrue(app.screen(), app.toasts().contains("Tyre status added successfully") && app.shows("Needs repair"));
        app.tap("Edit");
        assertTrue(app.screen(), app.shows("Update tyre status") && app.shows("Punctured"));
        button(app.type("tilTyerDiscription", "Beyond repair"), "Update tyre status");
        assertTrue(app.screen(), app.toasts().contains("Tyre status updated successfully") && app.shows("Beyond repair"));
    }

    @Test
    public void tyresAreAssignedToAVehicle() {
        // The four-tyre quantity option is replaced by a one-tyre option, so a single added row
        // completes the assignment.
        AppDriver app = open("{\"entityId\": 4, \"entityValue\": \"4 tyres\"", "{\"entityId\": 1, \"entityValue\": \"1 tyre\"");
        select(menu(app, TYRES, "tvUtilityAssignTyre"), "spinnerVehicle", 1);
        select(app, "spinnerTyreQuantity", 1);
        button(app, "Add tyre");
        for (String spinner : new String[] {"spTyreCompany", "spTyreSerialNumber", "spTyreSide", "spTyreRow", "spTyrePosition"})
            select(app, spinner, 1);
        button(app, "Add");
        assertTrue(app.screen(), app.shows("APL-10077") && app.shows("LeftFrontOuter"));
        button(app, "Assign tyre");
        assertTrue(app.screen(), app.toasts().contains("Tyres assign successfully"));
        // Statistics for the vehicle must then list the assigned tyre and its position.
        select(menu(app, TYRES, "tvUtilityTyreStatistics").tap("rbVehicle"), "spVehicle", 1);
        button(app, "Submit");
        assertTrue(app.screen(), app.shows("\"APL-10077\"") && app.shows("\"LeftFrontOuter\""));
    }

    @Test
    public void statisticsOfATyreBySerialNumber() {
        AppDriver app = open();
        select(menu(app, TYRES, "tvUtilityTyreStatistics"), "spCompany", 1);
        select(app, "spSerialNumber", 1);
        button(app, "Submit");
        // By serial number, only that tyre's figures show; switching to the vehicle radio lists
        // that vehicle's tyres and drops the earlier one.
        assertTrue(app.screen(), app.shows("\"APL-10077\"") && app.shows("\"45000\"") && !app.shows("MRF-88231"));
        select(app.tap("rbVehicle"), "spVehicle", 2);
        button(app, "Submit");
        assertTrue(app.screen(), app.shows("MRF-88231") && app.shows("MRF-88232") && !app.shows("APL-10077"));
    }

    @Test
    public void formsCheckWhatTheyNeedBeforeSending() {
        AppDriver app = open();
        // A name made only of spaces counts as empty.
        menu(app, TYRES, "tvUtilityAddTyreCompany").type("tilTyerCompanyName", "  ");
        button(app, "Add tyre company");
        assertEquals("Enter tyre company name", error(app, "tilTyerCompanyName"));
        button(menu(app, TYRES, "tvUtilityTyres"), "Actions");
        // The status form sent with no date and no status reports the date as a field error and
        // the status as a toast.
        button(pickItem(app, 0), "Update");
        assertEquals("Select date", error(app, "tilDate"));
        assertTrue(app.toasts().contains("Select tyre status"));
        app.back();
        select(menu(app, TYRES, "tvUtilityAssignTyre"), "spinnerVehicle", 1);
        button(app, "Assign tyre");
        assertTrue(app.screen(), app.toasts().contains("Select tyre quantity"));
        // Without a quantity the assignment must not be sent, so no success toast may appear.
        assertFalse(app.toasts().contains("Tyres assign successfully"));
    }

    @Test
    public void aServerFailureIsShown() {
        AppDriver app = open();
        app.server.stop();
        menu(app, TYRES, "tvUtilityTyreCompany");
        // The retry wording is matched whether it starts with a capital or not.
        assertTrue(app.screen(), app.shows("Try again") || app.shows("try again"));
    }
}
