/*
 * Runs the app from the command line as a single test that is driven by the steps property. It
 * takes a picture after the start and after each step. A step's text before the first colon picks
 * the AppDriver call, and the rest is that call's argument. Pictures are numbered in the same
 * order as the printed screens, so each picture can be matched to its printout.
 */
package com.dorrimex.elvadex;

import java.io.File;

import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: {@code mvn -B test -Dtest=StartApp -Dsteps="..."} starts the app
 * against the server stand-in and, after the start and after each step, prints what the screen
 * shows and writes a picture of it (-Dscreens=dir, default target/screens). Steps, split by ';':
 * {@code tap:<id or text>}, {@code type:<field id or hint>=<text>}, {@code drawer:<entry>},
 * {@code wait:<text>}, {@code back}, {@code drag:<view id>=<pixels down>}. Skipped when no -Dsteps is given (an empty one only starts).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void run() throws Exception {
        String steps = System.getProperty("steps");
        // Assume makes the test count as skipped rather than failed. An empty property still
        // passes this check, and its single empty piece is skipped below, so the app only starts.
        Assume.assumeTrue("give -Dsteps=...", steps != null);
        AppDriver app = AppDriver.start();
        show(app, 0, "start");
        int n = 0;
        for (String step : steps.split(";")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            // Splitting with a limit of 2 keeps later colons in the argument, so "wait:Time: 10"
            // waits for "Time: 10". A step with no colon, such as "back", gets an empty argument.
            String verb = step.split(":", 2)[0].trim(), arg = step.contains(":") ? step.split(":", 2)[1].trim() : "";
            // A type or drag step needs an '=' in its argument; without one, index 1 of the split
            // throws ArrayIndexOutOfBoundsException. A drag also needs a whole number after the
            // '='.
            if (verb.equals("tap")) app.tap(arg);
            else if (verb.equals("type")) app.type(arg.split("=", 2)[0], arg.split("=", 2)[1]);
            else if (verb.equals("drawer")) app.drawer(arg);
            else if (verb.equals("wait")) app.waitFor(arg);
            else if (verb.equals("back")) app.back();
            else if (verb.equals("drag")) app.drag(arg.split("=", 2)[0], Integer.parseInt(arg.split("=", 2)[1].trim()));
            else throw new IllegalArgumentException("Unknown step: " + step);
            // The pre-increment makes the first step's picture 01 after the start's 00. Skipped
            // empty steps do not advance the count.
            show(app, ++n, step);
        }
    }

    static void show(AppDriver app, int n, String step) throws Exception {
        // %02d pads to two digits, so pictures run 00.png to 99.png. A hundredth step writes
        // 100.png.
        File png = new File(System.getProperty("screens", "target/screens"), String.format("%02d.png", n));
        app.picture(png);
        System.out.println("\n#" + n + " " + step + "  (picture: " + png + ")\n" + app.look());
    }
}
