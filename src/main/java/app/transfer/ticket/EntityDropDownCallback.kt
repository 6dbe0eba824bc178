/*
 * Handles the entity drop-down reply for RemoveVehicleAssetPresenter, and every path first hides
 * the progress indicator. A server error text takes precedence over validation messages, which are
 * each shown as an error toast. Otherwise a non-null result list, empty or not, goes to the view's
 * showEntityValues.
 */
package app.transfer.ticket

import app.api.handlers.ResultCallback
import app.export.StringUtils
import com.dorrimex.elvadex.webutils.ApiResponse

import com.valdesekamdem.library.mdtoast.MDToast
class EntityDropDownCallback(val presenter:RemoveVehicleAssetPresenter) : ResultCallback<Any?>() {

    override fun onHttpError(error: Int) {
        presenter.view.hideProgressIndicator()
        presenter.view.showError(error)
    }

    override fun onSuccess(value: Any?) {
        presenter.view.hideProgressIndicator()
        val response = value as ApiResponse<*>

        if (StringUtils.hasText(response.errorMessage)) {
            presenter.view.showMessage(response.errorMessage, MDToast.TYPE_ERROR)
        } else if (response.errorValidations != null && response.errorValidations.size > 0) {
            val hashMap = response.errorValidations
            for ((_, value) in hashMap) {
                val errorMessage = value
                presenter.view.showMessage(errorMessage, MDToast.TYPE_ERROR)
            }
        } else if (response.result != null && (response.result as ArrayList<String>).size > 0) {
            // The current selection's entityValue is passed so the view can preselect it.
            // selectedVehicleAssetModel must already hold a model, because get()!! throws on null.
            presenter.view.showEntityValues(response.result as ArrayList<String>, presenter.selectedVehicleAssetModel.get()!!.entityValue)
        } else if (response.result != null && (response.result as ArrayList<String>).size == 0) {
            presenter.view.showEntityValues(response.result as ArrayList<String>, presenter.selectedVehicleAssetModel.get()!!.entityValue)
        }
    }
}
