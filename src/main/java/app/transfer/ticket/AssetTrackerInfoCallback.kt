/*
 * Handles the reply to the asset-tracker info request that RemoveVehicleAssetPresenter sends when
 * its selection changes, updating that presenter's view and isLoading flag. HTTP errors, a server
 * error text and validation messages all set isLoading false. Only a clean reply sets it true and
 * passes the AssetTrackerInfoModel to onAssetTrackerInfoLoaded.
 */
package app.transfer.ticket

import app.api.handlers.ResultCallback
import app.export.StringUtils
import com.dorrimex.elvadex.models.AssetTrackerInfoModel
import com.dorrimex.elvadex.webutils.ApiResponse

import com.valdesekamdem.library.mdtoast.MDToast
class AssetTrackerInfoCallback(val presenter: RemoveVehicleAssetPresenter) : ResultCallback<Any?>() {

    override fun onHttpError(error: Int) {
        presenter.view.hideProgressIndicator()
        presenter.isLoading.set(false)
        presenter.view.showError(error)
    }

    override fun onSuccess(value: Any?) {
        presenter.view.hideProgressIndicator()
        // value must be a non-null ApiResponse, because the cast throws otherwise.
        val response = value as ApiResponse<*>

        if (StringUtils.hasText(response.errorMessage)) {
            presenter.view.showMessage(response.errorMessage, MDToast.TYPE_ERROR)
            presenter.isLoading.set(false)
        } else if (response.errorValidations != null && response.errorValidations.size > 0) {
            val hashMap = response.errorValidations
            // Each validation message becomes its own error toast, and the map keys are ignored.
            for ((_, value) in hashMap) {
                val errorMessage = value
                presenter.view.showMessage(errorMessage, MDToast.TYPE_ERROR)
            }
            presenter.isLoading.set(false)
        } else {
            presenter.isLoading.set(true)
            presenter.view.onAssetTrackerInfoLoaded(response.result as AssetTrackerInfoModel)
        }
    }
}
