/*
 * Drives the screen that removes a vehicle or an asset tracker. loadDropDown fetches the entities
 * of one type into entityList behind a placeholder, a change of selectedVehicleAssetModel fetches
 * that entity's details, and removeAsset sends the removal request. The entityType recorded by
 * loadDropDown decides each branch: 1 takes the vehicle calls and strings, and any other value
 * takes the asset-tracker ones. Replies reach the view through RemoveVehicleAssetView and through
 * the observable fields, which the separate callback classes also update. isSelectionValid rejects
 * a removal until a type has been recorded.
 */
package app.transfer.ticket

import androidx.databinding.Observable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.fragment.app.Fragment
import app.api.callbacks.AssetTrackerApiHolder
import app.api.callbacks.VehicleService
import app.api.handlers.ResultCallback
import app.base.CommandHandler
import app.base.FragmentViewModel
import app.export.StringUtils
import com.dorrimex.elvadex.R
import com.dorrimex.elvadex.home.ElvadexApplication
import com.dorrimex.elvadex.models.AssetTrackerInfoModel
import com.dorrimex.elvadex.models.EntityIdAndValueModel
import com.dorrimex.elvadex.models.RemoveVehicleAssetRequestModel
import com.dorrimex.elvadex.models.UserModel
import com.dorrimex.elvadex.models.VehicleInfoModel
import com.dorrimex.elvadex.webutils.ApiResponse
import com.valdesekamdem.library.mdtoast.MDToast
import javax.inject.Inject

class RemoveVehicleAssetPresenter(fragment: Fragment, listener: RemoveVehicleAssetView):FragmentViewModel(fragment) {

    @Inject
    lateinit var vehicleApiImplementation:VehicleService

    @Inject
    lateinit var assetTrackerApiImplementation: AssetTrackerApiHolder

    @Inject
    lateinit var application: ElvadexApplication

    /**
     * Stays null until loadDropDown runs, then stays set across later selections and removals.
     */
    @JvmField var entityType:Int? = null
    /**
     * Callbacks read presenter.view when the reply arrives, so a reassigned view receives the
     * later replies.
     */
    var view = listener
    /**
     * After any successful load, index 0 holds the placeholder with entityId -1.
     */
    @JvmField val entityList = ObservableArrayList<EntityIdAndValueModel>()
    @JvmField val selectedVehicleAssetModel = ObservableField<EntityIdAndValueModel>()
    /**
     * Set false on a placeholder selection, on errors and after a successful removal. Set true
     * only when a detail callback delivers info.
     */
    @JvmField val isLoading = ObservableBoolean()
    /**
     * Set true on a successful drop-down load and never reset here.
     */
    @JvmField val entitiesLoaded = ObservableBoolean()
    @JvmField val remark = ObservableField<String>()
    /**
     * Cleared at the start of each removeAsset call.
     */
    @JvmField val remarkError = ObservableField<String>()
    /**
     * Read once at construction, so later changes to the current user are not seen.
     */
    private var user: UserModel? = null

    /**
     * Progress and message methods come from CommandHandler. The presenter calls hideProgress
     * separately, after drop-down errors and after a successful removal.
     */
    interface RemoveVehicleAssetView : CommandHandler {
        fun onAssetTrackerInfoLoaded(assetTrackerInfoModel: AssetTrackerInfoModel)
        fun onVehicleInfoLoaded(vehicleInfoModel: VehicleInfoModel)
        fun showEntityValues(entityValues: ArrayList<String>?, valueToSelect: String)
        fun hideProgress()
    }

    init {
        // Injection must come first because application and the API holders are lateinit and are
        // read just below and in later calls.
        component.injectRemoveVehicleAssetFragmentViewModel(this)
        user = application.getCurrentUser()
        // Fires whenever a different model is set, so each new pick triggers one detail request.
        selectedVehicleAssetModel.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Id -1 is the placeholder entry of the drop down
                if (selectedVehicleAssetModel.get()!!.entityId == -1L) {
                    isLoading.set(false)
                } else {
                    // Any type other than 1, including a null type, asks for asset-tracker info.
                    if (entityType != 1) {
                        view.showProgressIndicator()
                        // The callback holds this presenter and updates its view and isLoading
                        // when the reply arrives.
                        assetTrackerApiImplementation.getAssetTrackerInfo(selectedVehicleAssetModel.get()!!.entityId, AssetTrackerInfoCallback(this@RemoveVehicleAssetPresenter))
                    } else {
                        view.showProgressIndicator()
                        vehicleApiImplementation.getVehicleInfo(selectedVehicleAssetModel.get()!!.entityId, VehicleInfoCallback(this@RemoveVehicleAssetPresenter))
                    }
                }
            }
        })
    }

    fun loadDropDown(type:Int) {
        // Recorded before the request, so the type applies even if the load fails.
        entityType = type
        view.showProgressIndicator()
        vehicleApiImplementation.getVehicleAssetDropDown(user!!.userId, type, object : ResultCallback<Any?>() {

            override fun onHttpError(error: Int) {
                view.hideProgressIndicator()
                view.hideProgress()
                view.showError(error)
            }

            override fun onSuccess(value: Any?) {
                view.hideProgressIndicator()
                val response = value as ApiResponse<*>

                if (StringUtils.hasText(response.errorMessage)) {
                    view.showMessage(response.errorMessage, MDToast.TYPE_ERROR)
                    view.hideProgress()
                } else if (response.errorValidations != null && response.errorValidations.size > 0) {
                    val hashMap = response.errorValidations
                    for ((_, value) in hashMap) {
                        val errorMessage = value
                        view.showMessage(errorMessage, MDToast.TYPE_ERROR)
                    }
                    view.hideProgress()
                } else {
                    // The list is cleared only on success, so a failed reload keeps the previous
                    // entries.
                    entityList.clear()
                    entitiesLoaded.set(true)
                    if (type == 1) {
                        // The placeholder label follows the type. The selection listener and
                        // isSelectionValid treat its id -1 as no choice.
                        entityList.add(EntityIdAndValueModel(-1L, context.getString(R.string.spinner_select_vehicle)))
                    } else {
                        entityList.add(EntityIdAndValueModel(-1L, context.getString(R.string.spinner_select_asset_tracker)))
                    }
                    // The result must be a non-null collection of EntityIdAndValueModel, because a
                    // null result makes the cast throw.
                    entityList.addAll(response.result as Collection<EntityIdAndValueModel>)
                }
            }
        })
    }

    /**
     * Returns false and shows why when no type is chosen or when no entity or the placeholder is
     * selected.
     */
    fun isSelectionValid(): Boolean {
        if (entityType == null) {
            view.showMessage(context.getString(R.string.select_device_type), MDToast.TYPE_ERROR)
            return false
        }

        if (selectedVehicleAssetModel.get() == null || selectedVehicleAssetModel.get()!!.entityId == -1L) {
            // The message names the kind of entity the user still has to pick.
            if(entityType != 1) {
                view.showMessage(context.getString(R.string.select_asset_tracker), MDToast.TYPE_ERROR)
            } else{
                view.showMessage(context.getString(R.string.select_vehicle), MDToast.TYPE_ERROR)
            }
            return false
        }

        return true
    }

    fun removeAsset() {
        // Cleared before validation, so an earlier remark error disappears even when this call
        // returns early.
        remarkError.set(null)

        if(!isSelectionValid())
            return

        var removeVehicleAssetRequestModel = RemoveVehicleAssetRequestModel()
        removeVehicleAssetRequestModel.entityId = selectedVehicleAssetModel.get()!!.entityId
        removeVehicleAssetRequestModel.entityType = entityType
        // A null user leaves requestedBy, requestedById and userId null instead of throwing.
        removeVehicleAssetRequestModel.requestedBy = user?.userType
        removeVehicleAssetRequestModel.requestedById = user?.userId
        removeVehicleAssetRequestModel.userId  = user?.userId
        removeVehicleAssetRequestModel.remark = remark.get()

        view.showProgressIndicator()

        vehicleApiImplementation.removeVehicleAsset(removeVehicleAssetRequestModel, object : ResultCallback<Any?>() {

            override fun onHttpError(error: Int) {
                view.hideProgressIndicator()
                view.showError(error)
            }

            override fun onSuccess(value: Any?) {
                view.hideProgressIndicator()
                val response = value as ApiResponse<*>

                if (StringUtils.hasText(response.errorMessage)) {
                    view.showMessage(response.errorMessage, MDToast.TYPE_ERROR)
                } else if (response.errorValidations != null && response.errorValidations.size > 0) {
                    val hashMap = response.errorValidations
                    for ((_, value) in hashMap) {
                        val errorMessage = value
                        view.showMessage(errorMessage, MDToast.TYPE_ERROR)
                    }
                } else {
                    if (entityType != 1) {
                        view.showMessage(context.getString(R.string.asset_tracker_remove_success_msg), MDToast.TYPE_SUCCESS)
                    } else {
                        view.showMessage(context.getString(R.string.vehicle_remove_success_msg), MDToast.TYPE_SUCCESS)
                    }
                    // Resets the shared flag and clears the remark. The selection and entityList
                    // are left as they were.
                    isLoading.set(false)
                    view.hideProgress()
                    remark.set(null)
                }
            }
        })

    }

}
