/*
 * Handles the reply to the ticket-list request made by ViewMelveZaListPresenter. Both outcomes
 * first set the presenter's loadingFlag to false, and an HTTP error then shows its status code. On
 * success the order is: errorMessage if it is not empty, otherwise one error toast per validation
 * entry, otherwise the ticket list or the empty state.
 */
package app.transfer.ticket

import app.api.handlers.ResultCallback
import app.export.StringUtils
import com.dorrimex.elvadex.models.ViewMelveZaListModel
import com.dorrimex.elvadex.webutils.ApiResponse

import com.valdesekamdem.library.mdtoast.MDToast
internal class TicketListResponseCallback(private val presenter: ViewMelveZaListPresenter) :
    ResultCallback<Any>() {
        override fun onHttpError(httpErrorStatus: Int) {
            presenter.loadingFlag.set(false)
            presenter.listener.showError(httpErrorStatus)
        }

        override fun onSuccess(value: Any) {
            val apiResponse = value as ApiResponse<*>
            presenter.loadingFlag.set(false)
            if (StringUtils.isNotEmpty(apiResponse.errorMessage)) {
                presenter.listener.showMessage(
                        apiResponse.errorMessage,
                        MDToast.TYPE_ERROR
                )
            } else if (apiResponse.errorValidations != null && apiResponse.errorValidations.size > 0) {
                for (entry in apiResponse.errorValidations.entries) {
                    presenter.listener.showMessage(
                            entry.value as String,
                            MDToast.TYPE_ERROR
                    )
                }
            } else {
                // A null result and an empty list both end in the empty state. For example, a
                // result of 3 tickets calls showContent and then showTickets with all three.
                if (apiResponse.result != null && (apiResponse.result as ArrayList<ViewMelveZaListModel>).size != 0) {
                    presenter.listener.showContent()
                    presenter.listener.showTickets(apiResponse.result as ArrayList<ViewMelveZaListModel>)
                } else {
                    presenter.listener.showEmptyState()
                }
            }
        }
    }
