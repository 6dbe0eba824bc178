/*
 * A tap on an alarm row's e-mail button asks the settings activity to confirm a change of entity
 * type 8, which the adapter reads as e-mail, to the stored enable value.
 */
package app.notifications.adapter;

import android.view.View;

public class EmailToggleListener implements View.OnClickListener {

    public final int alarmType;
    public final boolean enable;
    public final NotifyStatusAdapter adapter;

    public EmailToggleListener(NotifyStatusAdapter notifyStatusAdapter, int alarmType, boolean enable) {
        this.adapter = notifyStatusAdapter;
        this.alarmType = alarmType;
        this.enable = enable;
    }

    @Override
    public void onClick(View view) {
        adapter.activity.showToggleConfirmation((alarmType), 8, enable);
    }

}
