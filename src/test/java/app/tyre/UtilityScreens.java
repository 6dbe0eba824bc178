/*
 * Helpers that drive the utility module's tyre and trip screens through AppDriver, finding views
 * by resource-id name and settling the app after each step so the next call sees the updated
 * screen. open checks the requested (from, to) edits against the bundled fleet-data.json first, so
 * an edit that no longer matches is dropped instead of making AppDriver.start fail. It then signs
 * in and waits on the module's first screen. The step methods all end in a settle, and button and
 * pickDate share click and find.
 */
package app.tyre;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;

import com.dorrimex.elvadex.AppDriver;
import com.dorrimex.elvadex.server.FleetServer;
import com.dorrimex.elvadex.utilitymanagement.dashboard.UtilityHomeActivity;
import com.google.android.material.textfield.TextInputLayout;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.robolectric.shadows.ShadowDialog;

/**
 * A user's steps in the utility module's tyre and trip screens: its drawer entries, spinners,
 * date pickers and the buttons that share their text with a title.
 */
public final class UtilityScreens {

    /**
     * Signs in (on the stand-in's data with these (from, to) edits; an edit whose text the data no
     * longer has is left out) and opens the utility module.
     */
    public static AppDriver open(String... data) {
        // Only edits whose from-text is in the JSON are collected here, in their original pairs,
        // for AppDriver.start to apply.
        List<String> edits = new ArrayList<>();
        try (InputStream in = FleetServer.class.getResourceAsStream("fleet-data.json")) {
            String json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // Arguments are read two at a time, and a trailing odd one is ignored because i + 1
            // must stay inside the array. For example, ("a", "b", "zz", "c") with only "a" in the
            // JSON keeps just ("a", "b").
            for (int i = 0; i + 1 < data.length; i += 2)
                if (json.contains(data[i])) edits.addAll(Arrays.asList(data[i], data[i + 1]));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // The kept pairs go to AppDriver.start, which rejects any from-text the JSON lacks. Then
        // comes login, the drawer entry by id name, and a wait until the document-status text
        // shows that the module is open.
        return AppDriver.start(edits.toArray(new String[0])).login().drawer("nav_utility_management").waitFor("Vehicle document status");
    }

    /** Opens the module's drawer and taps the entry (by id), unfolding its section first. */
    public static AppDriver menu(AppDriver app, String sectionId, String entryId) {
        app.activity(UtilityHomeActivity.class).binding.drawerLayout.openDrawer(GravityCompat.START, false);
        // The entry is checked only after a settle, so the drawer's opened state has been applied.
        // The section header is clicked only when the entry is hidden.
        if (!view(app.settle(), entryId).isShown()) view(app, sectionId).performClick();
        view(app.settle(), entryId).performClick();
        return app.settle();
    }

    public static View view(AppDriver app, String id) {
        View v = app.view(id);
        // AppDriver.view only returns a view found by id when it is shown. This fallback looks the
        // id up on the front activity directly, so it also returns a view that isn't shown.
        return v != null ? v : app.activity().findViewById(app.app.getResources().getIdentifier(id, "id", app.app.getPackageName()));
    }

    /** Taps the button with this text, the top dialog's first. */
    public static AppDriver button(AppDriver app, String text) {
        // Robolectric lists shown dialogs oldest first. Reversing the list puts the newest first,
        // so a button on the top dialog wins over a same-titled one below it or on the activity.
        List<Dialog> dialogs = new ArrayList<>(ShadowDialog.getShownDialogs());
        Collections.reverse(dialogs);
        for (Dialog d : dialogs) {
            // Dismissed dialogs stay in Robolectric's list, so only those still showing are
            // searched.
            View b = d.isShowing() ? find(d.getWindow().getDecorView(), text) : null;
            if (b != null) return click(app, b);
        }
        // When no dialog has the button, the activity's window is searched. A null result makes
        // click fail with a dump of the screen.
        return click(app, find(app.activity().getWindow().getDecorView(), text));
    }

    /** Picks an entry of a spinner; a touch first, as some screens listen only after one. */
    public static AppDriver select(AppDriver app, String spinnerId, int position) {
        Spinner spinner = (Spinner) view(app, spinnerId);
        // Only a down event is sent, at (1, 1) with zero times, so no tap completes. setSelection
        // then changes the entry directly.
        spinner.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        spinner.setSelection(position);
        return app.settle();
    }

    /** Taps the date field and picks today plus this many days in its picker. */
    public static AppDriver pickDate(AppDriver app, String fieldId, int days) {
        ((TextInputLayout) view(app, fieldId)).getEditText().performClick();
        app.settle();
        // The picker is taken as the latest dialog Robolectric saw, so the field's click must have
        // shown it during the settle above. If some other dialog is latest, the cast fails.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        // Calendar.add rolls the month and year over, so today plus 5 near a month's end lands in
        // the next month. Calendar months are 0-based, which is what updateDate takes.
        day.add(Calendar.DAY_OF_MONTH, days);
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // The positive button hands the picked date to the app's date listener, and click settles
        // afterwards.
        return click(app.settle(), picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Taps an entry of the list dialog on top. */
    public static AppDriver pickItem(AppDriver app, int index) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, index, 0);
        // performItemClick with a null view fires the list's item listener for that index, as a
        // tap would. The settle then runs what the listener posted.
        return app.settle();
    }

    public static String error(AppDriver app, String fieldId) {
        // Returns null when the field shows no error, and otherwise the error text, ready for
        // assertEquals on a validation message.
        CharSequence e = ((TextInputLayout) view(app, fieldId)).getError();
        return e == null ? null : e.toString();
    }

    static AppDriver click(AppDriver app, View v) {
        // A missing view fails with the current screen's description, so the report shows what was
        // there instead.
        if (v == null) throw new AssertionError("Not on the screen\n" + app.screen());
        v.performClick();
        return app.settle();
    }

    static View find(View v, String text) {
        // A hidden view is skipped together with its whole subtree.
        if (!v.isShown()) return null;
        // CompoundButton subclasses of Button, such as check boxes, switches and radio buttons,
        // are excluded, so a toggle labelled like a title is never tapped. The text match ignores
        // case, so "ok" matches "OK".
        if (v instanceof Button && !(v instanceof CompoundButton) && ((Button) v).getText().toString().equalsIgnoreCase(text)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }
}
