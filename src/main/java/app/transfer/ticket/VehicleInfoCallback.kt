/*
 * Handles the vehicle info reply that RemoveVehicleAssetPresenter requests when its selection
 * changes while entityType is 1. Every path hides the progress indicator. HTTP errors, a server
 * error text and validation messages set isLoading false, while only a clean reply sets it true
 * and passes the VehicleInfoModel to onVehicleInfoLoaded.
 */
package app.transfer.ticket

import app.api.handlers.ResultCallback
import app.export.StringUtils
import com.dorrimex.elvadex.models.VehicleInfoModel
import com.dorrimex.elvadex.webutils.ApiResponse

import com.valdesekamdem.library.mdtoast.MDToast
class VehicleInfoCallback(val presenter: RemoveVehicleAssetPresenter) : ResultCallback<Any?>() {

    override fun onHttpError(error: Int) {
        presenter.view.hideProgressIndicator()
        presenter.isLoading.set(false)
        presenter.view.showError(error)
    }

    override fun onSuccess(value: Any?) {
        presenter.view.hideProgressIndicator()
        // value must be a non-null ApiResponse, and a clean reply's result must be a
        // VehicleInfoModel, because either cast throws otherwise.
        val response = value as ApiResponse<*>

        if (StringUtils.hasText(response.errorMessage)) {
            presenter.view.showMessage(response.errorMessage, MDToast.TYPE_ERROR)
            presenter.isLoading.set(false)
        } else if (response.errorValidations != null && response.errorValidations.size > 0) {
            val hashMap = response.errorValidations
            for ((_, value) in hashMap) {
                val errorMessage = value
                presenter.view.showMessage(errorMessage, MDToast.TYPE_ERROR)
            }
            presenter.isLoading.set(false)
        } else {
            presenter.isLoading.set(true)
            presenter.view.onVehicleInfoLoaded(response.result as VehicleInfoModel)
        }
    }
}
