/*
 * Handles a download response for FuelFilledReportPresenter by driving that presenter's view, and
 * hides the progress indicator on either path. An HTTP error shows its status code. An empty error
 * message means the result String is the file, which goes to onFileReady with the model's format.
 * Otherwise the message appears as an error toast.
 */
package app.fuel.report

import android.text.TextUtils
import app.api.handlers.ResultCallback
import com.dorrimex.elvadex.models.DownloadAdvancedMelveDexModel
import com.dorrimex.elvadex.webutils.ApiResponse

import com.valdesekamdem.library.mdtoast.MDToast
class AdvancedMelveDexCallback constructor(
    val  presenter: FuelFilledReportPresenter,
    val model: DownloadAdvancedMelveDexModel
): ResultCallback<Any>() {

    override fun onHttpError(statusCode : Int) {
        presenter.view.hideProgressIndicator()
        presenter.view.showError(statusCode)
    }
    override fun onSuccess( result: Any?) {
        val apiReponse: ApiResponse<*> = result as ApiResponse<*>
        presenter.view.hideProgressIndicator()
        if (TextUtils.isEmpty(apiReponse.errorMessage)) {
            presenter.view.onFileReady(apiReponse.result as String, model.fileFormat)
            return
        }
        presenter.context
        presenter.view.showErrorMessage(apiReponse.errorMessage!!, MDToast.TYPE_ERROR)
    }

}
