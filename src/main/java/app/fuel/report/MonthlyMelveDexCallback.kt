/*
 * Handles the monthly download response for MonthlyMelveDexPresenter. The progress indicator is
 * hidden and an HTTP error shows its status code. An empty error message passes the result String
 * to onFileReady; otherwise the message is shown as an error toast.
 */
package app.fuel.report

import android.text.TextUtils
import app.api.handlers.ResultCallback
import com.dorrimex.elvadex.webutils.ApiResponse

import com.valdesekamdem.library.mdtoast.MDToast
class MonthlyMelveDexCallback constructor(val  presenter: MonthlyMelveDexPresenter): ResultCallback<Any>() {

    override fun onHttpError(statusCode : Int) {
        presenter.listener.hideProgressIndicator()
        presenter.listener.showError(statusCode)
    }
    override fun onSuccess(result: Any?) {
        val apiReponse: ApiResponse<*> = result as ApiResponse<*>
        presenter.listener.hideProgressIndicator()
        if (TextUtils.isEmpty(apiReponse.errorMessage)) {
            // The format comes from the listener's report model as it is when the response
            // arrives, not when the request was made.
            presenter.listener.onFileReady(apiReponse.result as String, presenter.listener.getReportModel().fileFormat)
             return
        }

        presenter.context
        presenter.listener.showErrorMessage(apiReponse.errorMessage!!, MDToast.TYPE_ERROR)
    }
}
