/*
 * Handles the result of a fuel consumption report download for a FuelConsumptionReportPresenter.
 * The progress indicator is hidden first. Then either the file content and the format from the
 * download model go to the view, or the server's error message is shown as an error toast.
 */
package app.fuel.report

import android.text.TextUtils
import app.api.handlers.ResultCallback
import com.dorrimex.elvadex.models.DownloadAdvancedMelveDexModel
import com.dorrimex.elvadex.webutils.ApiResponse

import com.valdesekamdem.library.mdtoast.MDToast
class FuelConsumptionDownloadCallback(private val presenter: FuelConsumptionReportPresenter, private val model: DownloadAdvancedMelveDexModel): ResultCallback<ApiResponse<String>>() {

    override fun onSuccess(response: ApiResponse<String>) {
        // Runs before either outcome, so the progress indicator is hidden on success and on error alike.
        presenter.view.hideProgressIndicator()
        if(TextUtils.isEmpty(response.errorMessage)) {
            presenter.view.onFileReady(response.result, model.fileFormat)
        } else {
            presenter.view.showErrorMessage(response.errorMessage, MDToast.TYPE_ERROR)
        }
    }

    /**
     * An HTTP failure status is handed to the view's showError after the indicator is hidden.
     */
    override fun onHttpError(status: Int) {
        presenter.view.hideProgressIndicator()
        presenter.view.showError(status)
    }

}
