/*
 * Forwards a tap on a dashboard alert row to the adapter's clickListener, passing the alert found
 * at the position stored when the row was bound.
 */
package app.fuel.report.adapter;

import android.view.View;

public class AlertDashboardClickListener  implements View.OnClickListener{

    public final int position;
    public final AlertDashboardAdapter adapter;

    public AlertDashboardClickListener(AlertDashboardAdapter adapter, int pos){

        this.adapter=adapter;
        this.position=pos;
    }

    @Override
    public void onClick(View v) {
        if(adapter.clickListener!=null)
        {
            adapter.clickListener.onValue(adapter.alerts.get(position));
        }
    }
}
