/*
 * A tap on an alarm row's app button asks the settings activity to confirm a change of entity type
 * 9, which the adapter reads as app, to the stored enable value.
 */
package app.notifications.adapter;

import android.view.View;

public class AppToggleListener implements View.OnClickListener {

    public final int alarmType;
    public final boolean enable;
    public final NotifyStatusAdapter adapter;

    public AppToggleListener(NotifyStatusAdapter notifyStatusAdapter, int alarmType, boolean enable) {
        this.adapter = notifyStatusAdapter;
        this.alarmType = alarmType;
        this.enable = enable;
    }

    @Override
    public void onClick(View view) {
        adapter.activity.showToggleConfirmation((alarmType), 9, enable);
    }

}
