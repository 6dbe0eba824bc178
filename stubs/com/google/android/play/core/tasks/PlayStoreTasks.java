/*
 * Stand-in for Play Core in-app updates (com.google.android.play:core): not served by the registry. Updates
 * come from the Play Store app, which this device (Robolectric) does not have: asking for update info fails
 * as it does on a device without the Play Store, so no update flow starts. Own code, only the members the
 * app calls.
 * PlayStoreTasks: makes the tasks of the stand-in's calls.
 */
package com.google.android.play.core.tasks;

public final class PlayStoreTasks {

    private PlayStoreTasks() {
    }

    /** A task that has already failed with {@code e}. */
    public static <T> Task<T> failed(Exception e) {
        return Task.failed(e);
    }
}
