/*
 * Backs the ticket list screen. init injects dependencies and copies application.currentUser into
 * userModel. The two request methods each subscribe on the io scheduler and deliver results on the
 * main thread through MelveZaResponseConsumer and DefaultTrueErrorConsumer. Their replies go to
 * separate callback classes that reach back into this presenter's listener, loadingFlag and
 * activityContext. Every subscription is added to disposables, while subscription only remembers
 * the most recent one.
 */
package app.transfer.ticket

import androidx.databinding.ObservableBoolean
import androidx.fragment.app.Fragment
import app.api.callbacks.MelveZaResponseConsumer
import app.api.callbacks.DefaultTrueErrorConsumer
import app.api.callbacks.VehicleService
import app.base.CommandHandler
import app.base.FragmentViewModel
import com.dorrimex.elvadex.home.ElvadexApplication
import com.dorrimex.elvadex.models.UserModel
import com.dorrimex.elvadex.models.ViewMelveZaListModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class ViewMelveZaListPresenter(
    fragment: Fragment,
    val listener: ViewMelveZaListView
) : FragmentViewModel(fragment) {

    @JvmField
    @Inject
    var vehicleApi: VehicleService? = null

    @Inject
    lateinit var application: ElvadexApplication
    private var subscription: Disposable? = null
    private val disposables =
        CompositeDisposable()
    var loadingFlag = ObservableBoolean()
    var userModel: UserModel? = null

    interface ViewMelveZaListView : CommandHandler {
        fun showContent()
        fun showTickets(entityTransferRequestListModels: ArrayList<ViewMelveZaListModel>)
        fun showEmptyState()
    }

    /**
     * Loads the current user's transfer tickets; TicketListResponseCallback clears loadingFlag.
     */
    fun refreshTicketList() {
        val callback = TicketListResponseCallback(this)
        // userModel!! throws if no user was current at construction. The request map carries a
        // single key, userId.
        subscription = vehicleApi!!.api.getViewMelveZaList(hashMapOf<String, Any>("userId" to userModel!!.userId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MelveZaResponseConsumer(vehicleApi, callback), DefaultTrueErrorConsumer(vehicleApi, callback))
        // Overwriting subscription does not cancel the earlier request, but disposables still
        // holds it.
        disposables.add(subscription!!)
    }

    /**
     * Asks for one ticket by its record id; TransferNavigationCallback opens its details screen.
     */
    fun getTicketDetails(recordId: Long) {
        // The progress indicator shown here is hidden by TransferNavigationCallback on either
        // outcome.
        listener.showProgressIndicator()
        val callback = TransferNavigationCallback(this)
        // The record id is sent under the key entityId.
        subscription = vehicleApi!!.api.getMelveZaDetailsById(hashMapOf<String, Any>("entityId" to recordId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MelveZaResponseConsumer(vehicleApi, callback), DefaultTrueErrorConsumer(vehicleApi, callback))
        disposables.add(subscription!!)
    }

    /**
     * As in the details presenter, injection must run before application is read, or the lateinit
     * access throws.
     */
    init {
        component.injectViewMelveZaListFragmentViewModel(
            this
        )
        userModel = application.currentUser
    }
}
