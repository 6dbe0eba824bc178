/*
 * Helpers for driving the utility module's screens through an AppDriver. open signs in and reaches
 * the module's dashboard. menu, tapIn and button each find a shown view by its exact text and pass
 * it to click, which climbs to the nearest clickable ancestor, clicks it and lets the app settle.
 * find searches depth-first and skips views that are not shown, so folded drawer sections and
 * hidden dialogs cannot match. Every step returns the driver so that calls can be chained.
 */
package com.dorrimex.elvadex.utilitymanagement;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import com.dorrimex.elvadex.AppDriver;
import com.dorrimex.elvadex.utilitymanagement.dashboard.UtilityHomeActivity;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The user's steps in the utility module: its drawer is a view of its own (not a menu), its
 * forms have date fields and spinners.
 */
final class UtilitySteps {

    /** Signs in and opens the utility module from the home screen's drawer (it starts on its dashboard). */
    static AppDriver open() {
        return AppDriver.loggedIn().drawer("nav_utility_management").waitFor("Vehicle document status");
    }

    /**
     * Opens the module's drawer and taps the entry, after its section's header if the section is
     * folded: menu(app, "Vehicles", "Add vehicle").
     */
    static AppDriver menu(AppDriver app, String... path) {
        UtilityHomeActivity home = app.activity(UtilityHomeActivity.class);
        // The drawer opens without animation so that, after settle, its entries count as shown;
        // find ignores views that are not shown.
        home.binding.drawerLayout.openDrawer(GravityCompat.START, false);
        // The activity and its binding are read again after settle, rather than reusing home, so
        // the search runs on the drawer as it is now.
        View drawer = app.settle().activity(UtilityHomeActivity.class).binding.navMenuBinding.getRoot();
        String entry = path[path.length - 1];
        // If the entry is hidden, the section header path[0] is tapped to unfold it. With a
        // one-element path the header is the entry itself, so find returns null again and click
        // fails with the screen dump.
        if (find(drawer, entry, TextView.class) == null) click(app, find(drawer, path[0], TextView.class));
        return click(app, find(drawer, entry, TextView.class));
    }

    /** Taps the text inside the view with this id (e.g. one of the dashboard's sections). */
    static AppDriver tapIn(AppDriver app, String id, String text) {
        return click(app, find(app.view(id), text, TextView.class));
    }

    /** Taps a button by its text, a dialog's before the screen's. */
    static AppDriver button(AppDriver app, String text) {
        View found = null;
        // The view that app.view finds for the text is tried first; it is used as is when it is a
        // Button, otherwise its subtree is searched. The activity's decor view is searched only
        // when nothing was found there.
        for (View root : new View[] {app.view(text), app.activity().getWindow().getDecorView()})
            if (found == null) found = root instanceof Button ? root : find(root, text, Button.class);
        return click(app, found);
    }

    /** Picks today in the date field's picker. */
    static AppDriver pickDate(AppDriver app, String fieldId) {
        ((TextInputLayout) app.view(fieldId)).getEditText().performClick();
        // Confirms the picker with whatever date it opens on.
        return app.settle().tap("OK");
    }

    /**
     * Sets the adapter position directly, with no tap; 0 is the first item. settle lets the
     * selection listener run before the caller goes on.
     */
    static AppDriver select(AppDriver app, String spinnerId, int position) {
        ((Spinner) app.view(spinnerId)).setSelection(position);
        return app.settle();
    }

    /**
     * Returns the field's error text as a String, or null when the field shows no error.
     */
    static String error(AppDriver app, String fieldId) {
        CharSequence e = ((TextInputLayout) app.view(fieldId)).getError();
        return e == null ? null : e.toString();
    }

    static AppDriver click(AppDriver app, View v) {
        // A missing view fails the test with the screen dump instead of a NullPointerException
        // further down.
        if (v == null) throw new AssertionError("Not on the screen\n" + app.screen());
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        return app.settle();
    }

    static View find(View v, String text, Class<? extends TextView> type) {
        // A view that is not shown hides its whole subtree from the search.
        if (v == null || !v.isShown()) return null;
        // The match is on the whole text and the type, so Button.class limits hits to buttons,
        // while TextView.class also matches buttons because Button extends TextView.
        if (type.isInstance(v) && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text, type);
                if (found != null) return found;
            }
        return null;
    }
}
