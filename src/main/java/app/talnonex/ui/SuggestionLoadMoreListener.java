/*
 * On the adapter's dismiss callback, increments the report's page number by one (for example, 2
 * becomes 3) and passes the same report and its position to the host.
 */
package app.talnonex.ui;

import app.alarm.listeners.DismissListener;
import com.dorrimex.elvadex.models.AdvancedAutomatedTripReportModel;

public class SuggestionLoadMoreListener implements DismissListener {

    public final SuggestionListDialogFragment dialog;

    public SuggestionLoadMoreListener(SuggestionListDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismissed() {
        AdvancedAutomatedTripReportModel report = dialog.report;
        report.setPageNo(report.getPageNo()+1);
        dialog.host.onAdvancedReportEdited(dialog.report, dialog.position);
    }
}
