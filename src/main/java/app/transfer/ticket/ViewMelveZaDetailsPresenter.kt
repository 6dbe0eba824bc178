/*
 * Backs the ticket details screen. It holds the ticket being viewed, the signed-in user and four
 * observable flags that the screen can bind to, and it sends the accept or reject decision to the
 * server. submitTransfer builds a TransferVehicleAssetRequestModel from the ticket, the user and
 * the flags, calls onTransferFinished, and then subscribes to the transfer call. Network work runs
 * on the io scheduler and replies arrive on the main thread. The inline callback reports errors,
 * or shows a success message picked by entity type and rejectFlag and then goes back one step.
 */
package app.transfer.ticket

import androidx.databinding.ObservableBoolean
import app.api.callbacks.MelveZaResponseConsumer
import app.api.callbacks.DefaultTrueErrorConsumer
import app.api.callbacks.VehicleService
import app.api.handlers.ResultCallback
import app.base.CommandHandler
import app.base.FragmentViewModel
import app.export.StringUtils
import app.melveza.view.MelveZaDetailsFragment
import com.dorrimex.elvadex.R
import com.dorrimex.elvadex.home.ElvadexApplication
import com.dorrimex.elvadex.models.TransferVehicleAssetRequestModel
import com.dorrimex.elvadex.models.UserModel
import com.dorrimex.elvadex.models.ViewMelveZaListModel
import com.dorrimex.elvadex.webutils.ApiResponse
import com.valdesekamdem.library.mdtoast.MDToast
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class ViewMelveZaDetailsPresenter(
    fragment: MelveZaDetailsFragment,
    val listener: ViewMelveZaDetailsView,
    viewMelveZaListModel: ViewMelveZaListModel
) : FragmentViewModel(fragment) {

    @Inject
    lateinit var vehicleApiImplementation: VehicleService

    @Inject
    lateinit var application: ElvadexApplication
    var melveZaListModel: ViewMelveZaListModel = viewMelveZaListModel
    /**
     * This stays null until init copies the current user. submitTransfer reads it with ?., so a
     * missing user sends null ids instead of throwing.
     */
    var userModel: UserModel? = null
    val schoolVehicleFlag = ObservableBoolean()
    val employeeVehicleFlag = ObservableBoolean()
    val overrideVehicleFlags = ObservableBoolean()
    /**
     * When true, the request is sent as a rejection and the reject messages are picked on success.
     */
    val rejectFlag = ObservableBoolean()

    interface ViewMelveZaDetailsView : CommandHandler {
        fun onTransferFinished()
        fun showTransferEntries(
            assetRequestListModels: ArrayList<String>?,
            entityValue: String
        )

        fun showEmptyTransferState()
    }

    /**
     * Public Properties/Methods
     */
    fun submitTransfer() {
        val transferVehicleAssetRequestModel = TransferVehicleAssetRequestModel()
        // recordId!! throws before any request is made if the ticket has no record id.
        transferVehicleAssetRequestModel.recordId =
            melveZaListModel.recordId!!
        // The user's id fills both userId and requestedById, while requestedBy takes the user
        // type.
        transferVehicleAssetRequestModel.userId =
            userModel?.userId
        transferVehicleAssetRequestModel.requestedBy =
            userModel?.userType
        transferVehicleAssetRequestModel.requestedById =
            userModel?.userId
        transferVehicleAssetRequestModel.transferToUserId =
            melveZaListModel.transferToUserId
        transferVehicleAssetRequestModel.isReject = rejectFlag.get()
        // The vehicle flags chosen on screen replace the ticket's own values only when overriding is on
        if (overrideVehicleFlags.get()) {
            transferVehicleAssetRequestModel.isEmployeeVehicle =
                employeeVehicleFlag.get()
        } else {
            transferVehicleAssetRequestModel.isEmployeeVehicle =
                melveZaListModel.isEmployeeVehicle
        }
        if (overrideVehicleFlags.get()) {
            transferVehicleAssetRequestModel.isSchoolVehicle =
                schoolVehicleFlag.get()
        } else {
            transferVehicleAssetRequestModel.isSchoolVehicle =
                melveZaListModel.isSchoolVehicle
        }
        // This is called before the request is sent, so it does not mean the server accepted the
        // transfer.
        listener.onTransferFinished()
        // This follows the same error order as the separate callback classes: errorMessage first,
        // then each validation entry, then success handling.
        val responseCallback = object : ResultCallback<Any>() {
            override fun onHttpError(httpErrorStatus: Int) {
                listener.hideProgressIndicator()
                listener.showError(httpErrorStatus)
            }

            override fun onSuccess(value: Any) {
                val apiResponse =
                    value as ApiResponse<*>
                listener.hideProgressIndicator()
                if (StringUtils.isNotEmpty(apiResponse.errorMessage)) {
                    listener.showMessage(
                        apiResponse.errorMessage,
                        MDToast.TYPE_ERROR
                    )
                } else if (apiResponse.errorValidations != null
                    && apiResponse.errorValidations.size > 0
                ) {
                    for (entry in apiResponse.errorValidations.entries) {
                        listener.showMessage(
                            entry.value as String,
                            MDToast.TYPE_ERROR
                        )
                    }
                } else {
                    // An entityType of 1 picks the vehicle messages, and any other value, null
                    // included, picks the asset messages. For example, entityType 1 with
                    // rejectFlag true shows vehicle_transfer_reject_msg. Every success branch then
                    // calls onBackPressed.
                    if (melveZaListModel.entityType != null &&
                        melveZaListModel.entityType == 1
                    ) {
                        if (rejectFlag.get()) {
                            listener.showMessage(
                                context.getString(R.string.vehicle_transfer_reject_msg),
                                MDToast.TYPE_SUCCESS
                            )
                            activityContext.onBackPressed()
                        } else {
                            listener.showMessage(
                                context.getString(R.string.vehicle_transfer_accept_msg),
                                MDToast.TYPE_SUCCESS
                            )
                            activityContext.onBackPressed()
                        }
                    } else {
                        if (rejectFlag.get()) {
                            listener.showMessage(
                                context.getString(R.string.asset_transfer_reject_msg),
                                MDToast.TYPE_SUCCESS
                            )
                            activityContext.onBackPressed()
                        } else {
                            listener.showMessage(
                                context.getString(R.string.asset_transfer_accept_msg),
                                MDToast.TYPE_SUCCESS
                            )
                            activityContext.onBackPressed()
                        }
                    }
                }
            }
        }
        // Both consumers are given responseCallback. Because observeOn moves delivery to the main
        // thread, the callback may update views and call onBackPressed.
        vehicleApiImplementation.api.transferVehicleAsset(
            transferVehicleAssetRequestModel
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                MelveZaResponseConsumer(vehicleApiImplementation, responseCallback),
                DefaultTrueErrorConsumer(vehicleApiImplementation, responseCallback)
            )
    }

    /**
     * This runs after the property initializers above. Injection must come first, because reading
     * the lateinit application before it is set throws UninitializedPropertyAccessException.
     */
    init {
        component.injectViewMelveZaDetailsFragmentViewModel(
            this
        )
        userModel = application.currentUser
    }
}
