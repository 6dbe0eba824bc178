/*
 * Reports the outcome of a fuel overview download to the presenter's listener, and hides the
 * progress indicator first in every case. An HTTP failure shows its status code. A response with
 * an empty error message hands its result, cast to String, to onFileReady with the model's file
 * format. Any other response has its error message shown as an error toast.
 */
package app.fuel.report

import android.text.TextUtils
import app.api.handlers.ResultCallback
import com.dorrimex.elvadex.models.DownloadAdvancedMelveDexModel
import com.dorrimex.elvadex.webutils.ApiResponse

import com.valdesekamdem.library.mdtoast.MDToast
class AdvancedFuelOverviewDownloadCallback constructor(
    val  presenter: FuelOverviewReportPresenter,
    val model: DownloadAdvancedMelveDexModel
): ResultCallback<Any>() {

    override fun onHttpError(statusCode : Int) {
        presenter.listener.hideProgressIndicator()
        presenter.listener.showError(statusCode)
    }
    override fun onSuccess(result: Any?) {
        val apiReponse: ApiResponse<*> = result as ApiResponse<*>
        presenter.listener.hideProgressIndicator()
        if (TextUtils.isEmpty(apiReponse.errorMessage)) {
            presenter.listener.onFileReady(apiReponse.result as String, model.fileFormat)
            return
        }
        presenter.context
        presenter.listener.showErrorMessage(apiReponse.errorMessage!!, MDToast.TYPE_ERROR)

    }

}
