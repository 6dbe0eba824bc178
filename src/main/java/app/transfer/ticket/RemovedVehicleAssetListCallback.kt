/*
 * Handles the reply that loads the list of removed vehicles and assets for
 * RemovedVehicleAssetListPresenter. isLoading is cleared before anything else on both paths, so an
 * error never leaves it set. A server error text or validation messages are shown as toasts and
 * leave the empty state untouched. A non-empty list hides the empty state and goes to
 * onListLoaded, and a null or empty result shows the empty state.
 */
package app.transfer.ticket

import app.api.handlers.ResultCallback
import app.export.StringUtils
import com.dorrimex.elvadex.models.RemovedVehicleAssetListModel
import com.dorrimex.elvadex.webutils.ApiResponse

import com.valdesekamdem.library.mdtoast.MDToast
class RemovedVehicleAssetListCallback(val presenter: RemovedVehicleAssetListPresenter) : ResultCallback<Any?>() {

    override fun onHttpError(error: Int) {
        presenter.isLoading.set(false)
        presenter.listener.showError(error)
    }

    override fun onSuccess(value: Any?) {
        presenter.isLoading.set(false)
        // value must be a non-null ApiResponse, because the cast throws otherwise.
        val response = value as ApiResponse<*>

        if (StringUtils.hasText(response.errorMessage)) {
            presenter.listener.showMessage(response.errorMessage, MDToast.TYPE_ERROR)
        } else if (response.errorValidations != null && response.errorValidations.size > 0) {
            val hashMap = response.errorValidations
            for ((_, value) in hashMap) {
                val errorMessage = value
                presenter.listener.showMessage(errorMessage, MDToast.TYPE_ERROR)
            }
        } else if (response.result != null && (response.result as ArrayList<RemovedVehicleAssetListModel>).size != 0) {
            presenter.listener.hideEmptyState()
            presenter.listener.onListLoaded(response.result as ArrayList<RemovedVehicleAssetListModel>)
        } else {
            presenter.listener.showEmptyState()
        }
    }
}
