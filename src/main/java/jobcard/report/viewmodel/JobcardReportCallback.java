/*
 * Handles the reply to a job card report export. An HTTP error hides the progress indicator and
 * shows the status. A reply with an empty error message is written to a file named from "JobCard"
 * and the file format. The callback reaches the screen only through viewModel.view, which it casts
 * to JobcardReportFragment and BaseFragment; it also casts that view's activity to BaseActivity.
 */
package jobcard.report.viewmodel;

import android.text.TextUtils;

import com.dorrimex.elvadex.jobcard_management.reports.JobcardReportFragment;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.ReportNames;

/**
 * Handles the reply to a report export request; the file format also names the saved file.
 */
public class JobcardReportCallback extends ResultCallback {

    public final JobcardReportViewModel viewModel;
    public final int fileFormat;

    public JobcardReportCallback(JobcardReportViewModel viewModel, int fileFormat) {
        this.viewModel = viewModel;
        this.fileFormat = fileFormat;
    }

    @Override
    public void onHttpError(int status) {
        viewModel.view.hideProgressIndicator();
        ((BaseActivity) ((BaseFragment) viewModel.view).getActivity()).showError(status);
    }

    @Override
    public void onSuccess(Object result) {

        ApiResponse<String> response = (ApiResponse) result;
        ((JobcardReportFragment) viewModel.view).loadingDialog.dismiss();

        // The loading dialog is dismissed before this check, so it closes on both success and
        // error messages; only an empty error message counts as success.
        if (TextUtils.isEmpty(response.errorMessage)) {
            ((JobcardReportFragment) viewModel.view).fileSaver.writeFile(null, ((JobcardReportFragment) viewModel.view), response.result, ReportNames.createReportFileName("JobCard", fileFormat), fileFormat, true);
        } else {
            ((BaseActivity) ((BaseFragment) viewModel.view).getActivity()).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
        }

    }

}
