package com.dorrimex.elvadex.jobcard_management;

import static org.junit.Assert.assertTrue;

import android.widget.Spinner;

import com.dorrimex.elvadex.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job cards: module, dashboard, lists, details, create/edit, report (jobs.md area 20). */
@RunWith(RobolectricTestRunner.class)
public class JobcardJobsTest {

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
    public void explore() {
        AppDriver app = AppDriver.loggedIn().drawer("nav_jobcard").drawer("Job card report");
        System.out.println(app.screen());
        app.tap("Apply");
        System.out.println(app.screen());
        System.out.println(app.toasts());
    }
}
