/*
 * Holds the state behind the list of removed vehicles and assets. That state is the injected
 * VehicleService, the current user read once at construction, and an isLoading flag that
 * RemovedVehicleAssetListCallback clears when a reply arrives. The view contract lets that
 * callback switch between an empty state and a loaded list.
 */
package app.transfer.ticket

import androidx.databinding.ObservableBoolean
import androidx.fragment.app.Fragment
import app.api.callbacks.VehicleService
import app.base.CommandHandler
import app.base.FragmentViewModel
import com.dorrimex.elvadex.home.ElvadexApplication
import com.dorrimex.elvadex.models.RemovedVehicleAssetListModel
import com.dorrimex.elvadex.models.UserModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class RemovedVehicleAssetListPresenter(fragment: Fragment,
                                       val listener: RemovedVehicleAssetListView): FragmentViewModel(fragment){

    @Inject
    lateinit var vehicleApi: VehicleService

    @Inject
    lateinit var application: ElvadexApplication

    var user: UserModel? = null
    val isLoading = ObservableBoolean()
    var disposable: Disposable? = null
    val compositeDisposable = CompositeDisposable()

    init {
        // Injection must run before application is read on the next line.
        component.injectRemovedVehicleAssetListFragmentViewModel(this)
        user = application.getCurrentUser()
    }

    interface RemovedVehicleAssetListView : CommandHandler {
        fun showEmptyState()
        fun hideEmptyState()
        fun onListLoaded(models:ArrayList<RemovedVehicleAssetListModel>)
    }

}
