/*
 * Exercises the fuel entry screens end to end through AppDriver, starting each test from
 * UtilitySteps.utility and filling the vehicle spinner and date with pick and today. Tests read
 * field errors from TextInputLayout through error(), plus toasts and screen text, and some reach
 * into fragments: AddFuelEntryFragment's billImageUrl and odometerImageUrl, and the
 * ImagePickerFragment child found by its class name as tag, whose onActivityResult is called
 * directly as the gallery's answer. Two tests rebuild the top activity held in app.stack, one from
 * a parcelled saved state and one by recreate, to check the form's state outlives its activity.
 */
package com.dorrimex.elvadex.fuel;

import static com.dorrimex.elvadex.fuel.UtilitySteps.pick;
import static com.dorrimex.elvadex.fuel.UtilitySteps.today;
import static com.dorrimex.elvadex.fuel.UtilitySteps.utility;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;

import com.dorrimex.elvadex.AppDriver;
import com.dorrimex.elvadex.common.ViewImageActivity;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.google.android.material.textfield.TextInputLayout;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.fuel.AddFuelEntryFragment;
import app.fuel.FuelEntryDetailsFragment;
import image.picker.ImagePickerFragment;

/** Fuel entries: list, delete, add with its checks, edit and details. */
@RunWith(RobolectricTestRunner.class)
public class FuelEntryJobsTest {

    /**
     * Returns the error text set on the named TextInputLayout, or null when none is set, so tests
     * compare against plain strings.
     */
    static String error(AppDriver app, String layout) {
        CharSequence e = ((TextInputLayout) app.view(layout)).getError();
        return e == null ? null : e.toString();
    }

    @Test
    public void newEntryGoesToTheServerAndShowsInTheList() {
        AppDriver app = utility("Fuel", "Add fuel entry");
        pick(app, "spinnerVehicle", "MH12AB1234");
        // today fills etDate and returns the driver, so the litre and cost fields chain after it.
        today(app, "etDate").type("Total litre", "40").type("Total cost", "3780");
        // waitFor holds until the list title appears, since the submit goes to the server before
        // the list returns.
        app.tap("btnSubmit").waitFor("Fuel entries");
        assertTrue(app.toasts().contains("Fuel entry added successfully"));
        assertTrue(app.screen(), app.shows("3780"));
    }

    @Test
    public void formChecksItsFieldsAndTheTankCapacityBeforeSending() {
        // Submitting the empty form reports the missing vehicle by toast but the missing date and
        // cost as field errors.
        AppDriver app = utility("Fuel", "Add fuel entry").tap("btnSubmit");
        assertTrue(app.toasts().toString(), app.toasts().contains("Select vehicle"));
        assertEquals("Select fuel filled date", error(app, "tilDate"));
        assertEquals("Enter total cost", error(app, "tilTotalCost"));
        pick(app, "spinnerVehicle", "MH12AB1234");
        // 95 litres is over the chosen vehicle's tank capacity, so the litre field gets an error
        // and the form stays open.
        today(app, "etDate").type("Total litre", "95").type("Total cost", "9000").tap("btnSubmit");
        assertEquals("Total litre must be less fuel tank capacity", error(app, "tilTotalLitre"));
        assertTrue(app.screen(), app.shows("Add fuel entry"));
    }

    @Test
    public void aSaveThatCannotReachTheServerIsReportedAndTheFormKept() {
        AppDriver app = utility("Fuel", "Add fuel entry");
        pick(app, "spinnerVehicle", "MH12AB1234");
        today(app, "etDate").type("Total litre", "40").type("Total cost", "3780");
        // Stopping the server before submit makes the request fail; the form must stay open with
        // the typed cost.
        app.server.stop();
        app.tap("btnSubmit");
        assertTrue(app.toasts().toString(), app.toasts().contains("No internet connection"));
        assertTrue(app.screen(), app.shows("Add fuel entry") && app.shows("3780"));
    }

    @Test
    public void entryIsDeletedFromTheListAfterConfirming() {
        // Waiting for the 2835 entry ensures the list has loaded before any tap.
        AppDriver app = utility("Fuel", "Fuel entries").waitFor("2835");
        // The first Delete is on the row, the second confirms it.
        app.tap("Delete").tap("Delete");
        assertTrue(app.toasts().toString(), app.toasts().contains("Fuel entry deleted successfully"));
        assertFalse(app.screen(), app.shows("2835"));
    }

    @Test
    public void editedEntryIsSavedAndRowOpensItsDetails() {
        AppDriver app = utility("Fuel", "Fuel entries").waitFor("2835").tap("Edit").waitFor("Update fuel entry");
        assertTrue(app.screen(), app.shows("MH12AB1234") && app.shows("2835"));
        // Tapping the new cost afterwards opens that row's details, so the edit is seen in both
        // the list and the details.
        app.type("Total cost", "2900").tap("btnSubmit").waitFor("Fuel entries");
        assertTrue(app.toasts().contains("Fuel entry updated successfully"));
        app.tap("2900").waitFor("Fuel entry details");
        assertTrue(app.fragments().get(0) instanceof FuelEntryDetailsFragment);
        assertTrue(app.screen(), app.shows("MH12AB1234") && app.shows("2900"));
    }

    @Test
    public void editedEntryKeepsItsFillDateWhenTheScreenIsRestoredAfterTheProcessEnded() {
        AppDriver app = utility("Fuel", "Fuel entries").waitFor("2835").tap("Edit").waitFor("Update fuel entry");
        // The process ends in the background; the screen comes back from its state, as a Parcel.
        ActivityController<? extends Activity> form = app.stack.get(app.stack.size() - 1);
        // The saved state goes through a real Parcel write and read, so only what survives
        // parcelling comes back.
        Bundle saved = new Bundle();
        // Order follows the lifecycle: pause and stop, save state, then destroy.
        form.pause().stop().saveInstanceState(saved).destroy();
        Parcel parcel = Parcel.obtain();
        saved.writeToParcel(parcel, 0);
        // Rewinds before reading; otherwise readBundle would start after the written data.
        parcel.setDataPosition(0);
        // A new activity of the same class and intent is set up from the read bundle and put in
        // the old slot, so the driver's later taps reach it.
        app.stack.set(app.stack.size() - 1, Robolectric.buildActivity(form.get().getClass(), form.get().getIntent()).setup(parcel.readBundle(getClass().getClassLoader())));
        // Submitting with no retyping passes only if the fill date came back from the saved state.
        app.settle().tap("btnSubmit");
        assertTrue(app.screen(), app.toasts().contains("Fuel entry updated successfully"));
    }

    @Test
    public void entryDeletedFromItsDetailsLeavesTheList() {
        // Here the row itself is tapped, which opens details instead of the edit form.
        AppDriver app = utility("Fuel", "Fuel entries").waitFor("2835").tap("2835").waitFor("Fuel entry details");
        app.tap("Delete").tap("Delete").waitFor("Fuel entries");
        assertTrue(app.toasts().toString(), app.toasts().contains("Fuel entry deleted successfully"));
        assertFalse(app.screen(), app.shows("2835"));
    }

    @Test
    public void billImagePickedForANewEntryIsUploadedAndShownWhenEditing() throws Exception {
        AppDriver app = utility("Fuel", "Add fuel entry");
        pick(app, "spinnerVehicle", "MH12AB1234");
        today(app, "etDate").type("Total litre", "40").type("Total cost", "3780").tap("Bill image");
        // The gallery hands back a photo to the picker the form opened.
        File photo = File.createTempFile("bill", ".jpg");
        // Writes a small valid JPEG so the picker has a readable image to upload.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        // The fragment is held so its billImageUrl can be polled once the upload ends.
        AddFuelEntryFragment form = (AddFuelEntryFragment) app.fragments().get(0);
        // Request code 100 and RESULT_OK are handed straight to the picker found by its class-name
        // tag, as if the gallery had returned the photo.
        form.getChildFragmentManager().findFragmentByTag(ImagePickerFragment.class.getName())
                .onActivityResult(100, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Submit waits until the upload has set billImageUrl; the saved entry is then opened for
        // editing.
        app.waitFor(() -> form.billImageUrl != null).tap("btnSubmit").waitFor("3780").tap("Edit").waitFor("Update fuel entry");
        // Tapping Bill image while editing opens ViewImageActivity, whose image_url extra must
        // point at the server and name BillImage.
        String url = app.tap("Bill image").activity(ViewImageActivity.class).getIntent().getStringExtra("image_url");
        assertTrue(url, url.startsWith(app.server.baseUrl()) && url.contains("BillImage"));
    }

    @Test
    public void billImageWhoseFileCannotBeReadIsNotTakenFromAnEarlierPick() throws Exception {
        AppDriver app = utility("Fuel", "Add fuel entry").tap("Bill image");
        // An earlier entry's bill image is still in the picker's folder; the gallery hands back a
        // path the app cannot read.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", new File(ElvadexApplication.externalFilesPath, "BillImage.jpg"));
        AddFuelEntryFragment form = (AddFuelEntryFragment) app.fragments().get(0);
        // The returned uri names unreadable.jpg, which this test never writes.
        form.getChildFragmentManager().findFragmentByTag(ImagePickerFragment.class.getName())
                .onActivityResult(100, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(ElvadexApplication.externalFilesPath, "unreadable.jpg"))));
        // Waits for either outcome, so a wrongly taken image shows as a non-null url rather than a
        // timeout.
        app.waitFor(() -> form.billImageUrl != null || app.toasts().contains("Capture image again"));
        assertNull(form.billImageUrl);
        assertTrue(app.toasts().toString(), app.toasts().contains("Capture image again"));
    }

    @Test
    public void odometerImagePickedAfterTheScreenIsRecreatedReachesTheForm() throws Exception {
        AppDriver app = utility("Fuel", "Add fuel entry").tap("Odometer image");
        // The screen is recreated (e.g. turned) while the gallery is open.
        app.stack.get(app.stack.size() - 1).recreate();
        // The photo is written after the recreation, and the form is looked up again below,
        // because the earlier fragment instance is gone.
        File photo = File.createTempFile("odometer", ".jpg");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        // settle lets the recreated activity finish restoring before its fragments are read.
        AddFuelEntryFragment form = (AddFuelEntryFragment) app.settle().fragments().get(0);
        // The picker found here is the one restored under the new form's child manager.
        form.getChildFragmentManager().findFragmentByTag(ImagePickerFragment.class.getName())
                .onActivityResult(100, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Passes once the url is set on the new form, so the result reached the recreated
        // fragment.
        app.waitFor(() -> form.odometerImageUrl != null);
    }
}
