/*
 * Robolectric tests for job cards, reached from the Job cards drawer entry after login. They cover
 * the dashboard and its status lists, card details, the create and edit form with its checks, and
 * the job card report with its default and custom ranges, downloads and a server outage. The
 * static helpers keep the tests short: pick selects a spinner entry by its shown text, jobDate
 * fills the job date through its date and time dialogs, reportDate fills a report date through its
 * date dialog, and error reads a field's error text. Each helper returns or reads the AppDriver,
 * so steps chain in call order.
 */
package com.dorrimex.elvadex.jobcard_management;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.widget.Spinner;

import com.dorrimex.elvadex.AppDriver;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job cards: module, dashboard, lists, details, create/edit, report. */
@RunWith(RobolectricTestRunner.class)
public class JobcardJobsTest {

    /**
     * Shared first step of most tests; the in-progress test builds its own driver because it
     * changes the server data before login.
     */
    static AppDriver jobCards() {
        return AppDriver.loggedIn().drawer("Job cards");
    }

    /**
     * Each item is compared through String.valueOf with the exact text, and the first match is
     * selected.
     */
    static AppDriver pick(AppDriver app, String spinnerId, String text) {
        Spinner spinner = (Spinner) app.view(spinnerId);
        for (int i = 0; i < spinner.getCount(); i++)
            if (String.valueOf(spinner.getItemAtPosition(i)).equals(text)) {
                spinner.setSelection(i);
                return app.settle();
            }
        // Reaching here means no entry matched; the message carries the current screen to show
        // what the spinner offered.
        throw new AssertionError("No '" + text + "' in " + spinnerId + " on\n" + app.screen());
    }

    /** Taps the job date, moves the date picker this many days on and accepts it and the time picker. */
    static AppDriver jobDate(AppDriver app, int days) {
        app.tap("etJobDate");
        Calendar c = Calendar.getInstance();
        // Calendar.add carries over month and year ends, so one day on from 31 December gives 1
        // January of the next year.
        c.add(Calendar.DAY_OF_MONTH, days);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        // The first OK closes the date dialog and the second the time picker that follows it.
        return app.tap("OK").tap("OK");
    }

    static String error(AppDriver app, String field) {
        CharSequence e = ((TextInputLayout) app.view(field)).getError();
        // A field without an error yields null, so assertEquals on this result fails when the
        // expected message is missing.
        return e == null ? null : e.toString();
    }

    @Test
    public void dashboardSliceOpensItsListAndARowOpensTheCardsDetails() {
        AppDriver app = jobCards();
        assertTrue(app.screen(), app.shows("Total jobs: 2"));
        // Total jobs counts both cards, and the Completed slice lists only JC-0002.
        app.tap("Completed jobs").waitFor("JC-0002");
        assertFalse(app.screen(), app.shows("JC-0001"));
        app.tap("JC-0002").waitFor("Fresh Farms");
        // A completed card's details show its description but offer no Edit.
        assertTrue(app.screen(), app.shows("Cold chain drop at market yard") && !app.shows("Edit"));
    }

    @Test
    public void inProgressJobsListOnlyTheCardsUnderWay() {
        // The fragment pair changes statusId from 0 to 1 for the card with driverId 301, which
        // puts JC-0001 under In progress while JC-0002 stays out.
        AppDriver app = AppDriver.start("\"driverId\": 301, \"statusId\": 0", "\"driverId\": 301, \"statusId\": 1").login()
                .drawer("Job cards").drawer("In progress jobs").waitFor("JC-0001");
        assertTrue(app.screen(), app.shows("Sunil Jadhav") && !app.shows("JC-0002"));
    }

    @Test
    public void newJobCardGoesToTheServerAndShowsUnderAssignedJobs() {
        AppDriver app = jobCards().drawer("Add job card");
        pick(app, "spinnerRider", "Sunil Jadhav");
        pick(app, "spinnerVehicle", "MH12AB1234");
        app.type("Job card id", "JC-0100").type("Job description", "Deliver pipes").type("Job address", "Chakan, Pune")
                .type("Customer name", "Shinde Pipes").type("Customer mobile", "9800000301");
        // A date one day on clears the rule that the job must be at least ten minutes ahead; after
        // submit the list is awaited until the new id appears.
        jobDate(app, 1).tap("btnSubmit").waitFor("JC-0100");
        assertTrue(app.toasts().contains("Job card saved successfully"));
        assertTrue(app.screen(), app.shows("Assigned jobs") && app.shows("Sunil Jadhav"));
    }

    @Test
    public void formChecksRiderVehicleFieldsAndAFutureTimeBeforeSending() {
        AppDriver app = jobCards().drawer("Add job card").tap("btnSubmit");
        // An empty form reports rider and vehicle as toasts, while the text fields get their
        // errors on their layouts.
        assertTrue(app.toasts().toString(), app.toasts().containsAll(java.util.Arrays.asList("Select rider", "Select vehicle")));
        assertEquals("Enter valid job card number", error(app, "Job card id"));
        assertEquals("Enter valid job date", error(app, "Job date"));
        assertEquals("Enter valid mobile no", error(app, "Customer mobile"));
        // Picking today fails the ten-minute rule, so the toast shows and the date field is left
        // empty.
        jobDate(app, 0);
        assertTrue(app.toasts().toString(), app.toasts().contains("Select a job date at least 10 minutes ahead"));
        assertEquals("", ((android.widget.EditText) app.view("etJobDate")).getText().toString());
    }

    @Test
    public void assignedCardIsEditedFromItsRow() {
        AppDriver app = jobCards().drawer("Assigned jobs").waitFor("JC-0001").tap("Edit").waitFor("Kale Builders");
        assertTrue(app.screen(), app.shows("Update job card") && app.shows("Deliver 40 bags of cement"));
        app.type("Job description", "Deliver 60 bags of cement").tap("btnSubmit").waitFor("Assigned jobs");
        assertTrue(app.toasts().contains("Job card saved successfully"));
        app.tap("JC-0001").waitFor("Job card details");
        assertTrue(app.screen(), app.shows("Deliver 60 bags of cement"));
    }

    @Test
    public void reportListsTheDaysCardsAndDownloadsThem() {
        AppDriver app = jobCards().drawer("Job card report");
        // Download appears only once a report has been applied.
        assertFalse(app.screen(), app.shows("Download"));
        // Apply with the default range lists JC-0001 and not JC-0002.
        app.tap("Apply").waitFor("JC-0001");
        assertFalse(app.screen(), app.shows("JC-0002"));
        app.tap("Download").tap("PDF");
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, app.outside.get(app.outside.size() - 1).getAction());
    }

    @Test
    public void reportTurnedWhileDownloadAsksForThePermissionStillDownloads() {
        AppDriver app = jobCards().drawer("Job card report").tap("Apply").waitFor("JC-0001").allowStorageAfterATurn("Download");
        // After the turn the filter is applied again, and the download from that screen must still
        // end in a save request.
        app.tap("Filter").tap("Apply").waitFor("JC-0001").tap("Download").tap("PDF");
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, app.outside.get(app.outside.size() - 1).getAction());
    }

    @Test
    public void listWithTheServerDownOffersToTryAgain() {
        AppDriver app = jobCards();
        // The server stops before the list is opened, so its load fails; the screen then shows the
        // offline message, Try again and the empty-list text together.
        app.server.stop();
        app.drawer("Assigned jobs");
        assertTrue(app.screen(), app.shows("No internet connection") && app.shows("Try again") && app.shows("No records found"));
    }

    /** Taps a date field of the report filter and picks the day this many days on in its picker. */
    static AppDriver reportDate(AppDriver app, String field, int days) {
        ((TextInputLayout) app.view(field)).getEditText().performClick();
        // The driver settles before the latest dialog is read, so the picker opened by the click
        // is the one updated.
        app.settle();
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        // A single OK accepts the date, unlike jobDate, which taps OK twice.
        return app.tap("OK");
    }

    @Test
    public void customReportRangeNeedsBothDatesAndListsThoseDaysCards() {
        // A custom range with no dates: Apply sets both date errors and the filter stays open.
        AppDriver app = jobCards().drawer("Job card report").tap("rbCustom").tap("Apply");
        assertEquals("Select from date", error(app, "Select from date"));
        assertEquals("Select to date", error(app, "Select to date"));
        assertTrue(app.screen(), app.shows("Apply"));
        // With both ends set to yesterday, JC-0002 is listed and JC-0001 is not.
        reportDate(reportDate(app, "Select from date", -1), "Select to date", -1).tap("Apply").waitFor("JC-0002");
        assertFalse(app.screen(), app.shows("JC-0001"));
    }
}
