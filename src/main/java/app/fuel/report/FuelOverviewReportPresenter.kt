/*
 * Loads a vehicle's fuel overview report ten rows per page and starts report file downloads,
 * reporting each result to the screen through the FuelOverviewReportView listener. loadReports
 * reads the page, sort, search and vehicle from the listener and the date range from fromDate and
 * toDate. It then runs the request on the io scheduler and handles the reply on the main thread.
 * Loaded rows accumulate in reports, with placeholderReport kept at the end while more pages
 * remain, and the listener is told which positions changed. loadingState and emptyState are
 * bindable flags for the layout, and every subscription is collected in disposables.
 */
package app.fuel.report

import androidx.databinding.ObservableBoolean
import app.api.callbacks.EntityApiResponseConsumer
import app.api.callbacks.ProfileErrorConsumer
import app.api.callbacks.SensorReportRepository
import app.api.handlers.ResultCallback
import app.base.BaseActivity.ErrorDialogCallback
import app.base.BaseFragment
import app.base.CommandHandler
import app.base.FragmentViewModel
import app.export.StringUtils
import com.dorrimex.elvadex.models.DownloadAdvancedMelveDexModel
import com.dorrimex.elvadex.models.FuelOverviewReportModel
import com.dorrimex.elvadex.models.PaginationResponseModel
import com.dorrimex.elvadex.models.VehicleModel
import com.dorrimex.elvadex.webutils.ApiResponse
import com.valdesekamdem.library.mdtoast.MDToast
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import javax.inject.Inject

class FuelOverviewReportPresenter constructor(fragment: BaseFragment, @JvmField val listener: FuelOverviewReportView):
    FragmentViewModel(fragment), ErrorDialogCallback{
    /**
     * Runs before the property initializers declared further down, in declaration order; the
     * injected repository is lateinit with no initializer, so the injected value survives them.
     */
    init { component.injectFuelOverviewReportFragmentViewModel(this) }

    /**
     * Error dialog callbacks for the dialog opened from onHttpError: close leaves the screen
     * through the activity's back press, and retry repeats the load for the same page.
     */
    override fun onClose() {
        activity.onBackPressed()
    }
    override fun onRetry() {
        loadReports()
    }
    fun loadReports() {
        loadingState.set(true)
        emptyState.set(false)
        // Left empty when the vehicle has no id, so the request then carries an empty
        // vehicleIdList.
        val vehicleIds= ArrayList<Any>()
        if (listener.getVehicle().vehicleId != null) vehicleIds.add(listener.getVehicle().vehicleId)
        val currentPage = listener.getCurrentPage()
        val sortField = listener.getSortField()
        val sortOrder: String? = listener.getSortOrder()
        val searchParam= listener.getSearchParam()
        val callback: ResultCallback<Any> = object : ResultCallback<Any>() {

            public override fun onHttpError(statusCode: Int) {
                loadingState.set(false)
                emptyState.set(true)
                val presenter: FuelOverviewReportPresenter = this@FuelOverviewReportPresenter
                // Only a failure on the first page with nothing loaded yet opens the retry dialog;
                // any other HTTP error shows the status code and steps the listener's page back by
                // one.
                if (listener.getCurrentPage() === 1 && reports.size === 0) {
                    listener.showErrorDialog(statusCode, presenter)
                    return
                }
                listener.showError(statusCode)
                listener.setCurrentPage(listener.getCurrentPage() - 1)
            }

            public override fun onSuccess(result: Any?) {
                val apiReponse: ApiResponse<*>? = result as ApiResponse<*>?
                loadingState.set(false)
                // The reply is checked in order: a general error message, then field validations,
                // then the paged content. The first two set the empty state and step the page back
                // only when it is past page one.
                if (StringUtils.isNotEmpty(apiReponse?.errorMessage)) {
                    emptyState.set(true)
                    listener.showErrorMessage(apiReponse?.errorMessage, MDToast.TYPE_ERROR)
                    if (listener.getCurrentPage() > 1) listener.setCurrentPage(listener.getCurrentPage() - 1)
                } else {
                    val map= apiReponse!!.errorValidations
                    if ((map?.size ?: 0) > 0) {
                        emptyState.set(true)
                        for ((_, value) in map!!) {
                            // Each validation value is cast to String and becomes its own error
                            // toast.
                            val msg: String = value as String
                            listener.showErrorMessage(msg, MDToast.TYPE_ERROR)
                        }
                        if (listener.getCurrentPage() > 1) listener.setCurrentPage(listener.getCurrentPage() - 1)
                    } else {
                        emptyState.set(false)
                        // The response must be non-null here, and its last-page flag is passed to
                        // the listener before any rows are handled.
                        val response = apiReponse.result as PaginationResponseModel<*>?
                        listener.setLastPage(response!!.isLast())
                        // On page one, a missing or empty content list shows the empty state;
                        // otherwise the rows are appended to reports and the whole list is handed
                        // to showReports.
                        if (listener.getCurrentPage() === 1) {
                            if (response.content == null || (response.content as ArrayList<*>?)!!.size === 0) {
                                listener.showEmpty()
                                listener.showContent()
                            } else {
                                listener.showLoading()
                                listener.hideContent()
                                reports.addAll(response.content as Collection<FuelOverviewReportModel>)
                                if (!response.isLast()) {
                                    reports.add(placeholderReport)
                                }
                                listener.showReports(reports)
                            }
                        } else {
                            // On later pages the footer placeholder is taken out first, and its
                            // old index becomes the insert position; without a footer the rows go
                            // at the end. For example, with 20 rows plus the footer, loadingIndex
                            // is 20.
                            var loadingIndex = reports.indexOf(placeholderReport)
                            if (loadingIndex != -1) {
                                reports.removeAt(loadingIndex)
                                listener.notifyItemRemoved(loadingIndex)
                            } else {
                                loadingIndex = reports.size
                            }
                            // An empty later page leaves the footer removed and adds nothing.
                            if (response.content != null && (response.content as ArrayList<*>).size > 0) {
                                reports.addAll(response.content as Collection<FuelOverviewReportModel>)
                                if (!response.isLast()) {
                                    reports.add(placeholderReport)
                                }
                                // The changed range counts the new rows plus one for the footer
                                // slot when it is added back. For example, 10 rows at footer index
                                // 10 notify positions 10 to 20.
                                listener.notifyItemRangeChanged(loadingIndex, (response.content as ArrayList<*>).size + (if (response.isLast()) 0 else 1))
                            }
                        }
                    }
                }
            }
        }
        // Request parameters, with the page size fixed at 10. The sort order goes under "sort" and
        // the sort field under "sortNamedir", and null dates or filters are put in the map as
        // null.
        val queryMap= HashMap<String, Any?>()
        queryMap["vehicleIdList"] = vehicleIds
        queryMap["fromDate"] = fromDate
        queryMap["toDate"] = toDate
        queryMap["page"] = currentPage
        queryMap["size"] = 10
        queryMap["sort"] = sortOrder
        queryMap["sortNamedir"] = sortField
        queryMap["searchParam"] = searchParam
        // Work runs on the io scheduler and results arrive on the main thread, so both callback
        // methods may touch the views; the two consumer classes route success and failure to that
        // callback.
        val disposable: Disposable = sensorReportsImplementation.api.getFuelOverviewReport(queryMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                EntityApiResponseConsumer(sensorReportsImplementation, callback),
                ProfileErrorConsumer(sensorReportsImplementation, callback)
            )
        // Held so this request can be disposed together with the presenter's other subscriptions.
        disposables.add(disposable)
    }

    @Inject lateinit var sensorReportsImplementation: SensorReportRepository
    @JvmField var fromDate: Date? = null
    @JvmField var toDate: Date? = null
    val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * The same list instance is given to showReports and then changed in place, so the positions
     * passed to notifyItemRemoved and notifyItemRangeChanged refer to this list.
     */
    var reports= ArrayList<FuelOverviewReportModel>()
    // Appended after the loaded items while further pages remain, as the paging footer.
    val placeholderReport= FuelOverviewReportModel()
    /**
     * loadingState is true while a page request is in flight; emptyState is cleared when a load
     * starts or succeeds and set when it fails or returns errors.
     */
    @JvmField var loadingState= ObservableBoolean()
    @JvmField var emptyState= ObservableBoolean()

    /**
     * Shows the progress indicator, which AdvancedFuelOverviewDownloadCallback hides when the
     * reply comes; stream errors go with that same callback to StringUtils.handleThrowable.
     */
    fun downloadReport(model: DownloadAdvancedMelveDexModel) {
        listener.showProgressIndicator()
        val callback = AdvancedFuelOverviewDownloadCallback(this, model)
        disposables.add(sensorReportsImplementation.api.downloadFuelOverviewReport(model)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ callback.onSuccess(it) }, { StringUtils.handleThrowable(it, callback) }))
    }

    /**
     * Implemented by the screen, which owns the paging state and filters: loadReports reads the
     * page, sort, search and vehicle from it on each call and writes back the page and last-page
     * flag.
     */
    interface FuelOverviewReportView: CommandHandler {
        fun showErrorMessage(message: String?, messageType: Int)
        fun showReports(reports: ArrayList<FuelOverviewReportModel>)
        fun showLoading()
        fun onFileReady(file: String, fileFormat: Int)
        fun showEmpty()
        fun hideContent()
        fun hideLoading()
        fun showContent()
        fun clearReports()
        fun getSortOrder(): String?
        fun setCurrentPage(currentPage: Int)
        fun notifyItemRangeChanged(loadingIndex: Int, adding: Int)
        fun setLastPage(last: Boolean)
        fun getVehicle(): VehicleModel
        fun getSortField(): String?
        fun getCurrentPage(): Int
        fun getSearchParam(): String?
        fun notifyItemRemoved(loadingIndex: Int)

    }
}
