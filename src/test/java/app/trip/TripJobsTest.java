/*
 * Robolectric tests that drive the app from its start through the utility module's trip, route and
 * automated-trip screens with an AppDriver, checking what is shown, toasted or sent outside the
 * app. Static helpers from UtilityScreens open the app, follow a menu item and pick spinner
 * entries, dates and buttons; each returns the driver so steps can chain. Several tests rotate the
 * screen while a storage permission is being asked (allowStorageAfterATurn) and then check that
 * the share, download or PDF still completes. Others stop the server to check how failures are
 * shown.
 */
package app.trip;

import static app.tyre.UtilityScreens.button;
import static app.tyre.UtilityScreens.error;
import static app.tyre.UtilityScreens.menu;
import static app.tyre.UtilityScreens.open;
import static app.tyre.UtilityScreens.pickDate;
import static app.tyre.UtilityScreens.select;
import static app.tyre.UtilityScreens.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.AppDriver;
import com.dorrimex.elvadex.models.EntityIdAndValueModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import app.monitor.PlaybackFragment;
import app.talnonex.ui.AutomatedTripFragment;

/** The trip, route and automated-trip jobs of the utility module, from the app's start. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TripJobsTest {
    /**
     * Id of the menu header under which every trip item in these tests is reached.
     */
    static final String TRIPS = "llUtilityTripHeader";

    /** The report filter: every vehicle (and route), the last five days. */
    static AppDriver filter(AppDriver app, boolean route) {
        // Index 1 of each spinner is picked, and the route spinner is only set for the reports
        // that have one.
        select(app, "spVehicleNo", 1);
        if (route) select(app, "spRoute", 1);
        app.tap("Custom");
        // The inner pickDate sets the from date five days back and returns the driver; the outer
        // one then sets the to date to today.
        pickDate(pickDate(app, "tilFromDate", -5), "tilToDate", 0);
        return button(app, "Apply");
    }

    static String savedFile(AppDriver app) {
        // Reads the last intent sent outside the app and joins its action, MIME type and title
        // extra with spaces, so tests can check the type and the file name.
        Intent last = app.outside.get(app.outside.size() - 1);
        return last.getAction() + " " + last.getType() + " " + last.getStringExtra(Intent.EXTRA_TITLE);
    }

    @Test
    public void tripsListAndTheTripsPdf() {
        AppDriver app = open();
        // Share on the trip list must offer a PDF download for trip 711, and Open then hands it to
        // a VIEW intent outside the app.
        menu(app, TRIPS, "tvUtilityTrips").tap("Share");
        assertTrue(app.screen(), app.shows("\"711\"") && app.shows("Report download") && app.shows(".pdf"));
        app.tap("Open");
        assertTrue(app.screen(), app.shows("opened outside the app: android.intent.action.VIEW"));
    }

    @Test
    public void tripsListTurnedWhileShareAsksForThePermissionStillShares() {
        // The permission is granted after a turn, and Share is tapped again on the new screen; it
        // must still reach the download.
        AppDriver app = menu(open(), TRIPS, "tvUtilityTrips").allowStorageAfterATurn("Share");
        app.tap("Share");
        assertTrue(app.screen(), app.shows("\"711\"") && app.shows("Report download") && app.shows(".pdf"));
    }

    /** The playback opened over the screen draws the vehicle's path of the trip. */
    static void plays(AppDriver app) {
        // The playback is the last fragment added, and the wait ends once its map holds at least
        // one polyline.
        PlaybackFragment playback = (PlaybackFragment) app.fragments().get(app.fragments().size() - 1);
        app.waitFor(() -> playback.map != null && !playback.map.getPolylines().isEmpty());
    }

    @Test
    public void tripRowPlaysTheTripJourney() {
        plays(menu(open(), TRIPS, "tvUtilityTrips").tap("Trip journey"));
    }

    @Test
    public void tripIsAddedWithADayWiseTiming() {
        AppDriver app = open();
        // A trip needs a route, a vehicle, a schedule with a time and a day, a driver and a
        // material; the route's stop and time appear once the schedule time is set.
        select(menu(app, TRIPS, "tvUtilityAddTrip"), "spinnerRoute", 1);
        select(app, "spinnerVehicle", 2);
        button(app, "Add schedule").tap("Trip time").tap("OK");
        assertTrue(app.screen(), app.shows("Site A Hinjewadi") && app.shows("50 min"));
        button(app.tap("Mon"), "Submit");
        select(app, "spinnerDriver", 1).type("tilMaterialName", "Steel");
        button(app, "Add trip");
        // Success must show both the toast and a value starting with 1000 on screen.
        assertTrue(app.screen(), app.toasts().contains("Trip added successfully") && app.shows("\"1000"));
    }

    @Test
    public void aCostPerKmTypedFromItsPointWorksOutTheCost() {
        AppDriver app = open();
        select(menu(app, TRIPS, "tvUtilityAddTrip"), "spinnerRoute", 1);
        select(app, "spinnerVehicle", 2);
        // A lone point is typed first, then ".5"; the form must accept the leading point and work
        // the cost out as 7.5.
        app.type("tilCostPerKm", ".").type("tilCostPerKm", ".5");
        assertTrue(app.screen(), app.shows("Cost #tilCost = 7.5"));
    }

    @Test
    public void aSecondScheduleOverTheSameTimeAndDayIsRefused() {
        AppDriver app = open();
        select(menu(app, TRIPS, "tvUtilityAddTrip"), "spinnerRoute", 1);
        select(app, "spinnerVehicle", 2);
        button(button(app, "Add schedule").tap("Trip time").tap("OK").tap("Mon"), "Submit");
        // The schedule opened again for editing does not overlap itself.
        ((RecyclerView) view(app, "recyclerView")).getChildAt(0).performClick();
        button(app.settle(), "OK");
        assertTrue(app.screen(), !app.toasts().contains("Select valid trip occurance time"));
        // A second Monday schedule at the same time must be refused with the overlap toast.
        button(button(app, "Add schedule").tap("Trip time").tap("OK").tap("Mon"), "Submit");
        assertTrue(app.screen(), app.toasts().contains("Select valid trip occurance time"));
    }

    @Test
    public void tripDetailsFenceInOutAndEdit() {
        AppDriver app = open();
        // Tapping trip 711 opens its details, from which the fence report, playback and edit are
        // reached in turn.
        menu(app, TRIPS, "tvUtilityTrips").tap("711");
        assertTrue(app.screen(), app.shows("Sunil Jadhav") && app.shows("Morning delivery"));
        app.tap("Fence in/out");
        assertTrue(app.screen(), app.shows("TripGeoFenceReportActivity") && app.shows("Site A Hinjewadi"));
        plays(app.back().tap("Playback"));
        app.back().tap("Edit trip");
        assertTrue(app.screen(), app.shows("[Update trip]") && app.shows("Material name #tilMaterialName = Cement"));
        // The edit form must preselect the trip's driver, whose entity id is 301.
        assertEquals(301, ((EntityIdAndValueModel) ((Spinner) view(app, "spinnerDriver")).getSelectedItem()).getEntityId());
        button(app.type("tilMaterialName", "Sand"), "Update trip");
        assertTrue(app.screen(), app.toasts().contains("Trip updated successfully"));
    }

    @Test
    public void tripDetailsTurnedWhileTripPdfAsksForThePermissionStillSavesIt() {
        AppDriver app = menu(open(), TRIPS, "tvUtilityTrips").tap("711").allowStorageAfterATurn("Trip PDF");
        app.tap("Trip PDF");
        assertTrue(savedFile(app), savedFile(app).contains("application/pdf"));
    }

    @Test
    public void tripReportWithItsFilter() {
        AppDriver app = open("\"tripDate\": \"today-1\"", "\"tripDate\": \"today\"");
        // The report is filtered to the first vehicle and must show its trip and its cost in
        // rupees before it downloads as a TripOverview PDF.
        select(menu(app, TRIPS, "tvUtilityTripReport"), "spVehicleNo", 1);
        button(app, "Apply");
        assertTrue(app.screen(), app.shows("Sunil Jadhav") && app.shows("Rs. 210"));
        app.tap("Download").tap("PDF");
        assertTrue(savedFile(app), savedFile(app).contains("application/pdf") && savedFile(app).contains("TripOverview"));
        select(app.tap("Filter"), "spVehicleNo", 2); // MH14CD5678, no trip of its own
        button(app, "Apply");
        // A vehicle with no trip gives the empty message and none of the first vehicle's rows.
        assertTrue(app.screen(), app.shows("No records found") && !app.shows("Sunil Jadhav"));
    }

    @Test
    public void tripReportTurnedWhileDownloadAsksForThePermissionStillDownloads() {
        AppDriver app = open("\"tripDate\": \"today-1\"", "\"tripDate\": \"today\"");
        button(select(menu(app, TRIPS, "tvUtilityTripReport"), "spVehicleNo", 1), "Apply").allowStorageAfterATurn("Download");
        // After the turn, the filter is applied again and the PDF download must still be saved.
        button(select(app.tap("Filter"), "spVehicleNo", 1), "Apply").tap("Download").tap("PDF");
        assertTrue(savedFile(app), savedFile(app).contains("application/pdf") && savedFile(app).contains("TripOverview"));
    }

    @Test
    public void automatedTripReportAndItsPdfThenOneVehiclesTrips() {
        AppDriver app = filter(menu(open(), TRIPS, "tvUtilityAutomatedTripReport"), true);
        assertTrue(app.screen(), app.shows("Depot - Site A Hinjewadi") && app.shows("14.71 km"));
        app.tap("Download");
        // The download dialog offers three formats: PDF, XLS and XLSX.
        assertTrue(app.screen(), app.shows("\"PDF\"") && app.shows("\"XLS\"") && app.shows("\"XLSX\""));
        app.tap("PDF");
        assertTrue(savedFile(app), savedFile(app).contains("application/pdf") && savedFile(app).contains("AutomatedTrip"));
        select(app.tap("Filter"), "spVehicleNo", 2); // MH14CD5678
        select(app, "spRoute", 1).tap("Custom");
        button(pickDate(pickDate(app, "tilFromDate", -5), "tilToDate", 0), "Apply");
        // Filtered to the second vehicle, only that vehicle and its distance remain.
        assertTrue(app.screen(), app.shows("MH14CD5678") && app.shows("7.15 km") && !app.shows("MH12AB1234"));
    }

    @Test
    public void automatedTripReportTurnedWhileDownloadAsksForThePermissionStillDownloads() {
        AppDriver app = filter(menu(open(), TRIPS, "tvUtilityAutomatedTripReport"), true).allowStorageAfterATurn("Download");
        filter(app.tap("Filter"), true).tap("Download").tap("PDF");
        assertTrue(savedFile(app), savedFile(app).contains("application/pdf") && savedFile(app).contains("AutomatedTrip"));
    }

    @Test
    public void advancedReportMarksASuggestionAsTheBestTrip() {
        AppDriver app = filter(menu(open(), TRIPS, "tvUtilityAdvancedAutomatedTripReport"), true);
        // Suggestions lists other trips for the route; marking one asks for confirmation, which is
        // why the button is pressed twice.
        app.tap("Suggestions");
        assertTrue(app.screen(), app.shows("Trip suggestion list") && app.shows("Site A Hinjewadi - 18.45,73.80"));
        button(button(app, "Mark as best"), "Mark as best");
        assertTrue(app.screen(), app.toasts().contains("Depot - Site A Hinjewadi is Marked As Best Trip"));
        ((RecyclerView) view(app, "recyclerView")).scrollToPosition(0); // the list keeps its place: up to the marked day
        assertTrue(app.settle().screen(), app.shows("Site A Hinjewadi - 18.45,73.80") && !app.shows("\"Depot - Site A Hinjewadi\""));
        filter(app.tap("Filter"), true); // asked again, the report keeps that trip as the day's best
        assertTrue(app.screen(), app.shows("Site A Hinjewadi - 18.45,73.80") && !app.shows("\"Depot - Site A Hinjewadi\""));
    }

    @Test
    public void advancedReportTurnedWhileDownloadAsksForThePermissionStillDownloads() {
        AppDriver app = filter(menu(open(), TRIPS, "tvUtilityAdvancedAutomatedTripReport"), true).allowStorageAfterATurn("Download");
        filter(app.tap("Filter"), true).tap("Download").tap("PDF");
        assertTrue(savedFile(app), savedFile(app).contains("application/pdf"));
    }

    @Test
    public void advancedReportOpensTheTripAndItsFences() {
        AppDriver app = filter(menu(open(), TRIPS, "tvUtilityAdvancedAutomatedTripReport"), true);
        app.tap("MH12AB1234");
        // Tapping a vehicle row opens AutomatedTripFragment with its figures.
        assertTrue(app.screen(), app.shows("AutomatedTripFragment") && app.shows("205.93"));
        button(app, "Show fence");
        // Show fence turns into Hide fence and lists the route's fences.
        assertTrue(app.screen(), app.shows("[Hide fence]") && app.shows("Site A Hinjewadi"));
        RecyclerView fences = ((AutomatedTripFragment) app.fragments().get(0)).recyclerView;
        // The fence list must have laid out at least one row with a real height.
        assertTrue(app.screen(), fences.getChildCount() > 0 && fences.getChildAt(0).getHeight() > 0);
        app.tap("Trip PDF");
        assertTrue(savedFile(app), savedFile(app).contains("application/pdf"));
        plays(app.tap("Playback"));
    }

    @Test
    public void automatedTripTurnedWhileTripPdfAsksForThePermissionStillSavesIt() {
        AppDriver app = filter(menu(open(), TRIPS, "tvUtilityAdvancedAutomatedTripReport"), true).tap("MH12AB1234").allowStorageAfterATurn("Trip PDF");
        app.tap("Trip PDF");
        assertTrue(savedFile(app), savedFile(app).contains("application/pdf"));
    }

    @Test
    public void playbackOfATripWhoseDetailsFailedToLoad() {
        AppDriver app = filter(menu(open(), TRIPS, "tvUtilityAdvancedAutomatedTripReport"), true);
        // With the server stopped, opening the trip fails; after Close and Playback, the progress
        // dialog must not be left showing.
        app.server.stop();
        app.tap("MH12AB1234").tap("Close").tap("Playback");
        assertTrue(app.screen(), !((AutomatedTripFragment) app.fragments().get(0)).loader.progressDialog.isShowing());
    }

    @Test
    public void automatedTripIsSwitchedOnForAVehicleThenForAll() {
        AppDriver app = open();
        // Enabling one vehicle asks for confirmation, then shows it as enabled with a Disable
        // button.
        menu(app, TRIPS, "tvUtilityAutomatedTripSetting").tap("Enable");
        button(app, "Enable");
        assertTrue(app.screen(), app.shows("\"Enabled\"") && app.shows("[Disable]"));
        // Enable all, once confirmed, leaves no Enable button and offers to disable automated
        // trips for all vehicles.
        button(button(app, "Enable all"), "Enable all");
        assertTrue(app.screen(), app.shows("Disable automated trip to all vehicles") && !app.shows("[Enable]"));
    }

    @Test
    public void routeIsAddedWithItsStops() {
        AppDriver app = open();
        menu(app, TRIPS, "tvUtilityRoutes");
        // The route list shows the existing route with its total time.
        assertTrue(app.screen(), app.shows("Depot - Site A") && app.shows("50 mins"));
        menu(app, TRIPS, "tvUtilityAddRoute").type("tilRouteName", "Depot Loop");
        // Two places are added, the second with a distance of 12 from the previous point and entry
        // 40 of the minutes spinner.
        select(button(app, "Add place"), "spinnerPlace", 1);
        button(app, "Add");
        select(button(app, "Add place"), "spinnerPlace", 2).type("tilFromPreviousPointDistance", "12");
        button(select(app, "spinnerMinutes", 40), "Add");
        button(app, "Save");
        assertTrue(app.screen(), app.toasts().contains("Route added successfully") && app.shows("Depot Loop"));
    }

    @Test
    public void routeDetailsWarnBeforeEditingARouteTripsUse() {
        AppDriver app = open();
        // Route details open from the route row; editing first shows an Update route prompt and
        // then the form filled with the route.
        menu(app, TRIPS, "tvUtilityRoutes").tap("Depot - Site A");
        assertTrue(app.screen(), app.shows("RouteDetailsFragment") && app.shows("Site A Hinjewadi"));
        app.tap("Edit route");
        assertTrue(app.screen(), app.shows("Update route"));
        button(app, "Update");
        assertTrue(app.screen(), app.shows("AddRouteFragment") && app.shows("Route name #tilRouteName = Depot - Site A")
                && app.shows("Total time #tilTotalTime = 50 mins"));
        // Saving an edit asks for OK before the update is sent.
        button(button(app.type("tilRouteName", "Depot to Site A"), "Update route"), "OK");
        assertTrue(app.screen(), app.toasts().contains("Route updated successfully") && app.shows("Depot to Site A"));
    }

    @Test
    public void aStopAddedToARouteCountsAfterTheTripTypeIsToggled() {
        AppDriver app = open();
        menu(app, TRIPS, "tvUtilityRoutes").tap("Depot - Site A").tap("Edit route");
        select(button(button(app, "Update"), "Add place"), "spinnerPlace", 1).type("tilFromPreviousPointDistance", "12");
        // The round-trip option is switched on and back off, and the added stop must still count
        // in the distance of 27.0 and the time of 1 hr 30 mins.
        button(select(app, "spinnerMinutes", 40), "Add").tap("rbRoundTrip").tap("rbOneWayTrip");
        assertTrue(app.screen(), app.shows("Distance #tilDistance = 27.0") && app.shows("Total time #tilTotalTime = 1 hr 30 mins"));
    }

    @Test
    public void formsCheckWhatTheyNeedBeforeSending() {
        AppDriver app = open();
        select(menu(app, TRIPS, "tvUtilityAddTrip"), "spinnerRoute", 1);
        // Add trip without a schedule is refused with a toast.
        button(select(app, "spinnerVehicle", 2), "Add trip");
        assertTrue(app.screen(), app.toasts().contains("Select trip schedule"));
        // A route name starting with "-" is rejected on its field, and a route with no places is
        // refused because a one way trip needs at least two.
        menu(app, TRIPS, "tvUtilityAddRoute").type("tilRouteName", "-Loop");
        button(app, "Save");
        assertEquals("Enter valid route name", error(app, "tilRouteName"));
        assertTrue(app.screen(), app.toasts().contains("Select at least 2 places for a one way trip"));
        // A custom range with no from date marks an error on the from-date field.
        menu(app, TRIPS, "tvUtilityTripReport").tap("Custom");
        button(app, "Apply");
        assertEquals("Select from date", error(app, "tilFromDate"));
    }

    @Test
    public void aServerFailureIsShown() {
        AppDriver app = open();
        // With the server stopped, the trip list must show the no-connection toast and the empty
        // message.
        app.server.stop();
        menu(app, TRIPS, "tvUtilityTrips");
        assertTrue(app.screen(), app.toasts().contains("No internet connection") && app.shows("No records found"));
    }
}
