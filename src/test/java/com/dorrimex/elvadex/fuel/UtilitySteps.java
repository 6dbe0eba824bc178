/*
 * Holds the steps the fuel tests share for moving through the utility screens: opening the drawer
 * and picking an entry, choosing a spinner item by its text, and setting dates in the picker.
 * Every step returns the AppDriver after it settles, so calls can be chained.
 */
package com.dorrimex.elvadex.fuel;

import android.app.DatePickerDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.drawerlayout.widget.DrawerLayout;

import com.dorrimex.elvadex.AppDriver;

import java.util.Calendar;

import org.robolectric.shadows.ShadowDialog;

/** Steps the fuel and maintenance tests share: the utility drawer, spinners and the date picker. */
public final class UtilitySteps {

    /** Logs in, opens Utility management and picks an entry of its drawer. */
    public static AppDriver utility(String section, String entry) {
        return menu(AppDriver.loggedIn().drawer("Utility management"), section, entry);
    }

    /**
     * Opens the utility drawer, unfolds the section if its entries are hidden and taps the entry
     * (the drawer's slide is not animated here: it opens and closes at once).
     */
    public static AppDriver menu(AppDriver app, String section, String entry) {
        // The drawer is found by searching the window's view tree, not by id.
        DrawerLayout drawer = drawerLayout(app.activity().getWindow().getDecorView());
        drawer.openDrawer(Gravity.START, false);
        // When the entry is not found, its section is folded, so the section header is tapped to
        // unfold it first.
        if (app.settle().view(entry) == null) app.tap(section);
        app.tap(entry);
        drawer.closeDrawer(Gravity.START, false);
        return app.settle();
    }

    /** Selects the spinner item shown as this text, as a user's pick does. */
    public static AppDriver pick(AppDriver app, String spinnerId, String text) {
        Spinner spinner = (Spinner) app.view(spinnerId);
        // Items are compared by String.valueOf, that is their toString text. The first match is
        // selected.
        for (int i = 0; i < spinner.getCount(); i++)
            if (String.valueOf(spinner.getItemAtPosition(i)).equals(text)) {
                spinner.setSelection(i);
                return app.settle();
            }
        // When no item matches, the error lists the spinner's id and the whole screen.
        throw new AssertionError("No '" + text + "' in " + spinnerId + " on\n" + app.screen());
    }

    /** Taps the date field and accepts the picker's date (today). */
    public static AppDriver today(AppDriver app, String field) {
        return app.tap(field).tap("OK");
    }

    /** Taps the date field, turns the picker back this many days and accepts it. */
    public static AppDriver daysAgo(AppDriver app, String field, int days) {
        app.tap(field);
        // Calendar.add carries into earlier months and years: on March 5 of a non-leap year, ten
        // days back is February 23.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -days);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        return app.tap("OK");
    }

    /**
     * A depth-first search that returns the first DrawerLayout found, or null if there is none.
     * For a view that is not a ViewGroup the loop does not run.
     */
    static DrawerLayout drawerLayout(View v) {
        if (v instanceof DrawerLayout) return (DrawerLayout) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            DrawerLayout found = drawerLayout(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
