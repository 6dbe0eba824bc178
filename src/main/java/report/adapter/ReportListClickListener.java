/*
 * Turns a tap on a report list row into a call to the adapter's itemClickListener with that row's
 * title.
 */
package report.adapter;

import android.view.View;

public class ReportListClickListener implements View.OnClickListener {

    public final ReportListAdapter adapter;
    public final ReportListAdapter.ReportListViewHolder holder;

    public ReportListClickListener(ReportListAdapter adapter, ReportListAdapter.ReportListViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        if (adapter.itemClickListener != null) {
            // The position is read when the tap happens, so it reflects any moves since the row
            // was bound.
            adapter.itemClickListener.onValue(adapter.titles.get(holder.getAdapterPosition()));
        }
    }
}
