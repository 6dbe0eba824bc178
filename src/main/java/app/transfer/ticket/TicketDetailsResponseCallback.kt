/*
 * Handles the server's reply to a ticket-details request on behalf of ViewMelveZaDetailsPresenter.
 * Both outcomes hide the progress indicator first. An HTTP error then shows its status code. A
 * success is checked in a fixed order: a non-empty errorMessage wins, otherwise each validation
 * entry becomes its own error toast, and only when neither is present is the result list passed to
 * showTransferEntries together with the ticket's entityValue.
 */
package app.transfer.ticket

import app.api.handlers.ResultCallback
import app.export.StringUtils
import com.dorrimex.elvadex.webutils.ApiResponse

import com.valdesekamdem.library.mdtoast.MDToast
internal class TicketDetailsResponseCallback(private val presenter: ViewMelveZaDetailsPresenter) :
        ResultCallback<Any>() {
    override fun onHttpError(httpErrorStatus: Int) {
        presenter.listener.hideProgressIndicator()
        presenter.listener.showError(httpErrorStatus)
    }

    override fun onSuccess(value: Any) {
        val apiResponse = value as ApiResponse<*>
        presenter.listener.hideProgressIndicator()
        if (StringUtils.isNotEmpty(apiResponse.errorMessage)) {
            presenter.listener.showMessage(
                    apiResponse.errorMessage,
                    MDToast.TYPE_ERROR
            )
        } else if (apiResponse.errorValidations != null && apiResponse.errorValidations.size > 0) {
            // Each entry's value is cast to String, so a non-string validation value throws
            // ClassCastException.
            for (entry in apiResponse.errorValidations.entries) {
                presenter.listener.showMessage(
                        entry.value as String,
                        MDToast.TYPE_ERROR
                )
            }
        } else {
            // An empty list and a non-empty list reach showTransferEntries with the same
            // arguments, and a null result shows nothing. entityValue!! throws if the ticket has
            // no entity value.
            if (apiResponse.result != null && (apiResponse.result as ArrayList<String>).size > 0) {
                presenter.listener.showTransferEntries(
                        apiResponse.result as ArrayList<String>,
                        presenter.melveZaListModel.entityValue!!
                )
            } else if (apiResponse.result != null && (apiResponse.result as ArrayList<String>).size == 0) {
                presenter.listener.showTransferEntries(
                        apiResponse.result as ArrayList<String>,
                        presenter.melveZaListModel.entityValue!!
                )
            }
        }
    }
}
