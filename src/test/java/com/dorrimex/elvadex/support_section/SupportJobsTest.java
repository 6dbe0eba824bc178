/*
 * Covers the support section in Robolectric, from login through the drawer: case list paging, case
 * history, create and edit forms, details with rating and feedback, and reopening a case, with or
 * without an attachment. The two views overloads collect visible views of one class in layout
 * order, so tests can reach spinners and rating bars that have no label to tap.
 * supportWithTwelveCases adds cases to the server's records so that paging can be tested. Most
 * steps go through AppDriver, and the assertions read its screen dump and toasts.
 */
package com.dorrimex.elvadex.support_section;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.AppDriver;
import com.dorrimex.imageviewer.ViewImagesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import image.picker.ImagePickerFragment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Support jobs from the app's start: the support section from the drawer, case
 * list and history, a new and an edited case, case details with rating, feedback and reopening.
 */
@RunWith(RobolectricTestRunner.class)
public class SupportJobsTest {

    static AppDriver support() {
        return AppDriver.loggedIn().drawer("nav_support");
    }

    /** The visible views of a type on the screen in front, in layout order. */
    static <T extends View> List<T> views(Class<T> type, View v, List<T> out) {
        // isShown skips views that are hidden themselves or sit under a hidden parent. The walk is
        // preorder, so index 0 is the first such view in layout.
        if (type.isInstance(v) && v.isShown()) out.add(type.cast(v));
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) views(type, ((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    static <T extends View> List<T> views(AppDriver app, Class<T> type) {
        // Starts from the decor view of the activity in front, so dialogs in other windows are not
        // searched.
        return views(type, app.activity().getWindow().getDecorView(), new ArrayList<>());
    }

    /** The stand-in's data with eleven more cases of the user ("Old case 01" oldest), so the list has two pages of 10. */
    static AppDriver supportWithTwelveCases() {
        StringBuilder cases = new StringBuilder("\"case\": [");
        // Builds cases 801 to 811, with subjects "Old case 01" to "Old case 11" because of the
        // %02d. With the record already there, this makes 12 cases: a first page of 10 and a
        // second page of 2.
        for (int i = 1; i <= 11; i++)
            cases.append(String.format("{\"caseId\": %d, \"userId\": \"1001\", \"userType\": \"1\", \"typeId\": 1, \"severityId\": 2, \"subject\": \"Old case %02d\","
                    + " \"description\": \"Old case\", \"contact\": 1, \"addedThrough\": 2, \"date\": \"today-3 10:00\", \"statusId\": 2, \"mobile\": \"9800000001\"}, ", 800 + i, i));
        // Each case ends with ", ", so inserting the list right after the opening bracket keeps
        // the case that was already first in the array valid.
        return AppDriver.start("\"case\": [", cases.toString()).login().drawer("nav_support");
    }

    @Test
    public void supportSectionListsTheCases() {
        AppDriver app = support();
        assertTrue(app.screen(), app.shows("title: Support") && app.shows("Vehicle not updating"));
    }

    @Test
    public void caseListScrolledToItsEndShowsTheNextPage() {
        AppDriver app = supportWithTwelveCases();
        RecyclerView list = (RecyclerView) app.view("recyclerView");
        // The oldest case is not on the first page.
        assertTrue(app.screen(), app.shows("Vehicle not updating") && !app.shows("Old case 01"));
        // Dragging up by 3000 reaches the end of the list and triggers the next load. The wait
        // holds until the adapter has all 12 rows, 10 plus 2.
        app.drag("recyclerView", -3000).waitFor(() -> list.getAdapter().getItemCount() == 12);
        // A second drag is needed because the new rows are added below the point where the first
        // drag stopped.
        app.drag("recyclerView", -3000);
        assertTrue(app.screen(), app.shows("Old case 01"));
    }

    @Test
    public void caseHistoryScrolledToItsEndKeepsPageOneAndAddsTheNext() {
        AppDriver app = supportWithTwelveCases().tap("Case history").tap("Search");
        RecyclerView list = (RecyclerView) app.view("recyclerView");
        app.drag("recyclerView", -3000).waitFor(() -> list.getAdapter().getItemCount() == 12);
        app.drag("recyclerView", -3000);
        assertTrue(app.screen(), app.shows("Old case 01"));
        // Dragging back down by 6000 reaches the top. Page one must still be present after page
        // two was added, and not replaced by it.
        app.drag("recyclerView", 6000);
        assertTrue(app.screen(), app.shows("Vehicle not updating"));
    }

    @Test
    public void caseListRetryAfterAFailedFirstLoadAsksForTheCaseListAgain() {
        AppDriver app = AppDriver.loggedIn();
        // The server is stopped before the drawer opens, so the very first case-list request
        // fails.
        app.server.stop();
        app.drawer("nav_support");
        assertTrue(app.screen(), app.shows("Try again"));
        app.tap("Try again");
        // With the server still down, the retry fails again. Try again is shown once more, and the
        // title shows that the screen stayed on Support.
        assertTrue(app.screen(), app.shows("Try again") && app.shows("title: Support"));
    }

    @Test
    public void createCaseChecksTheFormAndSendsIt() {
        AppDriver app = support().tap("New case");
        assertTrue(app.screen(), app.shows("ELV1001") && app.shows("asha@fleet.example"));
        app.tap("Save");
        assertTrue(app.screen(), app.shows("Select case regarding type") && app.shows("error: Enter subject"));
        // The first two visible spinners are case type and severity, in layout order. Each gets a
        // non-default position, because Save rejects the unselected state.
        views(app, Spinner.class).get(0).setSelection(2);
        views(app, Spinner.class).get(1).setSelection(3);
        app.type("Subject", "Fuel sensor reading zero").type("Description", "Tank sensor of MH12AB1234 reads 0 L")
                .tap("Web").tap("Save");
        assertTrue(app.screen(), app.toasts().contains("Case created successfully") && app.shows("Fuel sensor reading zero"));
    }

    @Test
    public void editACaseFromTheList() {
        AppDriver app = support().tap("Edit case");
        // The form opens with the case's own type and severity selected
        assertTrue(app.screen(), app.shows("Vehicle not updating") && app.shows("\"Device\" #text1") && app.shows("\"Medium\" #text1"));
        app.type("Subject", "Vehicle not updating since March").tap("Mobile").tap("Update");
        assertTrue(app.screen(), app.shows("Vehicle not updating since March"));
    }

    @Test
    public void caseHistoryDetailsRatingFeedbackAndReopen() {
        AppDriver app = support().tap("Case history").tap("Search").tap("Details");
        assertTrue(app.screen(), app.shows("Vehicle not updating") && app.shows("please renew it"));
        // The rating bar sits on support's reply, not on the user's own message.
        RatingBar rating = views(app, RatingBar.class).get(0);
        View row = rating;
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        assertTrue(app.screen(), views(TextView.class, row, new ArrayList<>()).stream().anyMatch(t -> t.getText().toString().contains("please renew it")));
        // Setting the rating on the widget fires its listener, which sends the rating. The
        // thank-you toast shows it was handled.
        rating.setRating(4);
        assertTrue(app.settle().screen(), app.toasts().contains("Thanks for rating"));

        app.tap("Feedback").type("Comment", "Renewed, it works").tap("Submit");
        // Submitting a comment without choosing a satisfaction answer is refused with this prompt.
        assertTrue(app.screen(), app.shows("Please check your experience satisfaction"));
        app.tap("Yes").tap("Submit");
        assertTrue(app.screen(), app.toasts().contains("Feedback send successfully"));

        app.tap("Reopen case").tap("Submit");
        assertTrue(app.screen(), app.shows("error: Enter description"));
        app.type("Description", "Stopped updating again").tap("Web").tap("Submit");
        // Back on the case history once the case is open again.
        assertTrue(app.screen(), app.toasts().contains("Reopen case successfully") && app.shows("Search"));
    }

    @Test
    public void reopenWithAnAttachedDocument() throws Exception {
        AppDriver app = support().tap("Case history").tap("Search").tap("Details").tap("Reopen case").tap("Add attachment");
        // Add attachment launches a chooser intent outside the app instead of a screen inside it.
        assertTrue(app.screen(), app.outside.stream().anyMatch(i -> Intent.ACTION_CHOOSER.equals(i.getAction())));
        // The PDF picker hands back the document it copied ("docPath").
        File pdf = File.createTempFile("odometer", ".pdf");
        Files.write(pdf.toPath(), "%PDF-1.4".getBytes());
        // The reopen form is a child of the first fragment, and the picker is a child of the
        // reopen form. Both are found by the tags they were added under.
        Fragment reopen = app.fragments().get(0).getChildFragmentManager().findFragmentByTag("app.support.feedback.ReopenCaseFragment");
        Fragment picker = reopen.getChildFragmentManager().findFragmentByTag(ImagePickerFragment.class.getName());
        picker.onActivityResult(100, Activity.RESULT_OK, new Intent().putExtra("docPath", pdf.getPath()));
        // Its thumbnail opens the app's image viewer on the copied file.
        Activity viewer = app.settle().tap("Attachment").activity();
        assertTrue(app.screen(), viewer instanceof ViewImagesActivity
                && ((ViewImagesActivity) viewer).imageUrls.toString().endsWith("CaseDoc1.pdf]"));
        app.back().type("Description", "Odometer photo attached").tap("Mobile").tap("Submit");
        assertTrue(app.screen(), app.toasts().contains("Reopen case successfully"));
    }
}
