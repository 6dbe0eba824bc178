/*
 * Holds steps shared by the report tests, each returning the AppDriver so calls chain. start
 * resets Glide's process-wide state before AppDriver.start. pick, date, range, custom and time
 * answer the filter's spinner and picker dialogs, and day formats expected dates. download plays
 * the system's create-document screen against an in-memory stream and returns the bytes the app
 * wrote.
 */
package com.dorrimex.elvadex.reports;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Spinner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ViewTarget;
import com.dorrimex.elvadex.AppDriver;
import com.google.android.material.textfield.TextInputLayout;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Steps the report tests share. */
final class ReportSteps {

    /**
     * Starts the app (with the stand-in's data changed as AppDriver.start(fromTo) does), signs in
     * as the stand-in's user and opens a drawer entry.
     */
    static AppDriver open(String drawerEntry, String... fromTo) {
        return start(fromTo).login().drawer(drawerEntry);
    }

    /** AppDriver.start(fromTo), with Glide ready for one more app start in this process. */
    static AppDriver start(String... fromTo) {
        // ElvadexApplication sets Glide's view tag id, which Glide allows once per process (a
        // test run is one process for many app starts); Glide must not keep the last app either.
        Glide.tearDown();
        // These two private static fields hold the once-per-process rule, so both are reset by
        // reflection.
        ReflectionHelpers.setStaticField(ViewTarget.class, "tagId", 0);
        ReflectionHelpers.setStaticField(ViewTarget.class, "isTagUsedAtLeastOnce", false);
        return AppDriver.start(fromTo);
    }

    /** Picks the spinner entry whose text contains {@code text}. */
    static AppDriver pick(AppDriver app, String spinnerId, String text) {
        Spinner spinner = (Spinner) app.view(spinnerId);
        // The first entry whose text contains the given text wins, so a short text such as "MH12"
        // picks the first vehicle starting with it.
        for (int i = 0; i < spinner.getCount(); i++) {
            // String.valueOf turns a null item into "null" instead of throwing.
            if (String.valueOf(spinner.getItemAtPosition(i)).contains(text)) {
                spinner.setSelection(i);
                return app.settle();
            }
        }
        // Finding no match fails the test with the text and the spinner's id.
        throw new AssertionError("No '" + text + "' in " + spinnerId);
    }

    /** Taps a date field (id or hint) and picks the day {@code daysAgo} days before today. */
    static AppDriver date(AppDriver app, String field, int daysAgo) {
        View v = app.view(field);
        (v instanceof TextInputLayout ? ((TextInputLayout) v).getEditText() : v).performClick();
        app.settle();
        Calendar day = Calendar.getInstance();
        // Calendar rolls across months, so the 2nd of a month minus 3 days lands at the previous
        // month's end.
        day.add(Calendar.DAY_OF_MONTH, -daysAgo);
        // The latest dialog must be the one this field's click opened, or the cast or the calls
        // that follow fail.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from 0, as Calendar.MONTH does, so the value passes
        // through unchanged.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return app.settle();
    }

    /** Picks the days from {@code fromDaysAgo} to {@code toDaysAgo} before today in the date fields. */
    static AppDriver range(AppDriver app, int fromDaysAgo, int toDaysAgo) {
        // The from date is filled first and the to date after it.
        return date(date(app, "From date", fromDaysAgo), "To date", toDaysAgo);
    }

    /** Switches the filter to a custom range and picks it. */
    static AppDriver custom(AppDriver app, int fromDaysAgo, int toDaysAgo) {
        // Tapping Custom brings up the date fields that range fills.
        return range(app.tap("Custom"), fromDaysAgo, toDaysAgo);
    }

    /** The day {@code daysAgo} days before today, as the reports show dates. */
    static String day(int daysAgo) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -daysAgo);
        // The pattern gives a two-digit day and month and a four-digit year, with English rules so
        // the output doesn't depend on the device's locale.
        return new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(day.getTime());
    }

    /** Answers the time picker on top. */
    static AppDriver time(AppDriver app, int hour, int minute) {
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // updateTime takes the hour in 24-hour form.
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return app.settle();
    }

    /**
     * Taps the download button and the format, and answers the system's "create document" screen
     * with a file: returns what the app wrote into it.
     */
    static byte[] download(AppDriver app, String format) throws Exception {
        app.tap("Download").tap(format);
        // The last intent sent outside the app must be the create-document request.
        Intent pickFile = app.outside.get(app.outside.size() - 1);
        assertTrue(pickFile.toString(), Intent.ACTION_CREATE_DOCUMENT.equals(pickFile.getAction()));
        Activity activity = app.activity();
        // Any content URI works here, because the shadow resolver maps it to the registered
        // stream.
        Uri document = Uri.parse("content://com.android.providers.downloads.documents/document/7");
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        // The stream has to be registered before the result is delivered, so that the app's write
        // lands in written.
        shadowOf(activity.getContentResolver()).registerOutputStream(document, written);
        // This delivers the create-document result as if the user had chosen a file.
        shadowOf(activity).receiveResult(pickFile, Activity.RESULT_OK, new Intent().setData(document));
        // settle lets the writing finish before the bytes are read.
        app.settle();
        return written.toByteArray();
    }

    private ReportSteps() {
    }
}
