/*
 * Loads a paged fuel consolidate report for one vehicle and a date range into a list the view
 * displays, and requests a downloadable file of the report. fetchReport reads the page, sort and
 * search values from the view and calls the injected repository. Its callback either shows errors
 * and rolls the page back, or merges the page into the reports list. The first page starts the
 * list; each later page swaps the trailing placeholder row for the new rows, plus a fresh
 * placeholder while more pages remain. The loading and failed flags track each request, and
 * subscriptions are kept in disposables.
 */
package app.fuel.report

import app.api.callbacks.SensorReportRepository
import app.api.handlers.ResultCallback
import app.base.BaseActivity
import app.base.BaseFragment
import app.base.CommandHandler
import app.base.FragmentViewModel
import app.export.StringUtils
import androidx.databinding.ObservableBoolean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import com.dorrimex.elvadex.models.DownloadAdvancedMelveDexModel
import com.dorrimex.elvadex.models.FuelConsolidateReportModel
import com.dorrimex.elvadex.models.PaginationResponseModel
import com.dorrimex.elvadex.models.VehicleModel
import com.dorrimex.elvadex.webutils.ApiResponse
import com.valdesekamdem.library.mdtoast.MDToast
import java.util.Date

class FuelConsolidateReportPresenter(fragment: BaseFragment, @JvmField val view: FuelConsolidateReportView): FragmentViewModel(fragment), BaseActivity.ErrorDialogCallback {

    //injects
    lateinit var sensorReportsImplementation: SensorReportRepository
    //end injects

    var fromDate: Date? = null
    /**
     * With fromDate, this bounds the report period; both are passed to the repository as they are,
     * null included.
     */
    var toDate: Date? = null
    /**
     * Collects the subscriptions returned by fetchReport and downloadReport.
     */
    val disposables = CompositeDisposable()

    /**
     * Holds every row shown so far across pages, plus a trailing placeholder while more pages
     * remain. The same instance is handed to the view in showReports, so later appends reach the
     * screen through notifyItemChanged.
     */
    var reports = ArrayList<FuelConsolidateReportModel>()
    // Empty item appended to the list as the "load more" row while more pages remain
    private val loadMorePlaceholder = FuelConsolidateReportModel()
    /**
     * True while a fetchReport request is pending. Both flags are ObservableBoolean, so bound
     * layouts follow their changes.
     */
    var loading = ObservableBoolean()
    var failed = ObservableBoolean()

    /**
     * Injection runs during construction, so the repository is set before fetchReport or
     * downloadReport can use it.
     */
    init {
        component.injectFuelConsolidateReportFragmentViewModel(this)
    }

    /**
     * Reached from the error dialog raised in onHttpError; it requests the current page again.
     */
    override fun onRetry() {
        fetchReport()
    }

    /**
     * The dialog's other choice leaves the screen.
     */
    override fun onClose() {
        activity.onBackPressed()
    }

    /**
     * Requests whatever page the view currently reports, so callers set the page first. Success
     * and failure both clear loading.
     */
    fun fetchReport() {
        loading.set(true)
        failed.set(false)

        // The filter list holds the selected vehicle's id, or stays empty when the vehicle has
        // none.
        val vehicleIdList = ArrayList<Long>()
        if (view.getVehicle().vehicleId != null) {
            vehicleIdList.add(view.getVehicle().vehicleId)
        }

        sensorReportsImplementation.fetchFuelConsolidateReports(vehicleIdList, fromDate, toDate, view.getPage(), view.getSortDirection(), view.getSortField(),
                view.getSearchParam(), object: ResultCallback<ApiResponse<PaginationResponseModel<ArrayList<FuelConsolidateReportModel>>>?>() {
            override fun onSuccess(response: ApiResponse<PaginationResponseModel<ArrayList<FuelConsolidateReportModel>>>?) {
                loading.set(false)
                // A top-level error message takes precedence over validation errors. Past the
                // first page the page number is stepped back so the same page is asked for again
                // next time; for example, a failed page 3 leaves the view at page 2.
                if(StringUtils.isNotEmpty(response?.errorMessage)) {
                    failed.set(true)
                    view.showErrorMessage(response?.errorMessage, MDToast.TYPE_ERROR)
                    if (view.getPage() > 1) view.setPage(view.getPage() - 1)
                } else {
                    val errorMap = response!!.errorValidations
                    // Each validation message becomes its own error toast, and the page is rolled
                    // back as in the message branch.
                    if(errorMap != null && errorMap.isNotEmpty()) {
                        failed.set(true)
                        for((_, value) in response.errorValidations) {
                            view.showErrorMessage(value, MDToast.TYPE_ERROR)
                        }
                        if (view.getPage() > 1) view.setPage(view.getPage() - 1)
                    } else {
                        failed.set(false)
                        // The view receives the last-page flag on every successful response, even
                        // an empty one.
                        view.setLastPage(response.result.isLast)

                        if(view.getPage() == 1) {
                            // An empty first page shows the empty state and hides the list instead
                            // of rendering rows.
                            if(response.result.content == null || response.result.content.size == 0) {
                                view.showEmptyState()
                                view.hideList()
                            } else {
                                view.clearReports()
                                view.showList()

                                reports.addAll(response.result.content)
                                // With 20 rows and more pages left, the list holds 21 items, the
                                // last being the placeholder.
                                if(!response.result.isLast) {
                                    reports.add(loadMorePlaceholder)
                                }
                                view.showReports(reports)
                            }

                        } else {
                            // The placeholder is removed before new rows are added; if it is absent
                            // the new rows start at the end of the list.
                            var removal = reports.indexOf(loadMorePlaceholder)
                            // Example: 20 rows plus the placeholder gives index 20; the
                            // placeholder is dropped from the list and from the view at that
                            // position.
                            if(removal != -1) {
                                reports.removeAt(removal)
                                view.removeLoadMore(removal)
                            } else {
                                removal = reports.size
                            }
                            // An empty later page only drops the placeholder; nothing else is
                            // notified.
                            if(response.result.content != null && response.result.content.size > 0) {
                                reports.addAll(response.result.content)
                                if(!response.result.isLast) {
                                    reports.add(loadMorePlaceholder)
                                }

                                // Size counts the new rows plus one for the placeholder when one
                                // was added, e.g. 20 new rows gives 21, or 20 on the last page.
                                view.notifyItemChanged(removal, response.result.content.size + (if (response.result.isLast) 0 else 1))
                            }

                        }
                    }
                }
            }

            // Page 1 with nothing shown yet gets a dialog whose choices map to onRetry and
            // onClose. Otherwise the status is shown and the page is stepped back by one.
            override fun onHttpError(status: Int) {
                loading.set(false)
                failed.set(true)
                if(view.getPage() == 1 && reports.size == 0) {
                    view.showErrorDialog(status, this@FuelConsolidateReportPresenter)
                } else {
                    view.showError(status)
                    view.setPage(view.getPage() - 1)
                }
            }
        } ,
        )
                .also { disposables.add(it) }

    }

    /**
     * Shows the progress indicator and runs the request on the IO scheduler. The result is
     * delivered on the main thread to a FuelConsolidateDownloadCallback, which hides the
     * indicator. Errors go to StringUtils.handleThrowable together with that callback.
     */
    fun downloadReport(model: DownloadAdvancedMelveDexModel) {
        view.showProgressIndicator()
        val callback = FuelConsolidateDownloadCallback(this, model)
        sensorReportsImplementation.api.downloadFuelConsolidateReport(model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ callback.onSuccess(it) }, { StringUtils.handleThrowable(it, callback) })
                .also { disposables.add(it) }
    }

    /**
     * Lists what the presenter needs from its screen. showError, showErrorDialog and the progress
     * indicator calls used above are not declared here, so they come from CommandHandler.
     */
    interface FuelConsolidateReportView: CommandHandler {
        fun showErrorMessage(message: String?, messageType: Int)
        fun clearReports()
        fun showReports(reports: ArrayList<FuelConsolidateReportModel>)
        /**
         * index is where the appended block starts, and size is how many items it holds,
         * placeholder included.
         */
        fun notifyItemChanged(index: Int, size: Int)
        /**
         * removal is the position the placeholder held before it was taken out.
         */
        fun removeLoadMore(removal: Int)
        fun showList()
        fun showEmptyState()
        fun clearFilters()

        /**
         * Pages count from 1. fetchReport treats 1 as the first page, and on server errors it only
         * rolls back pages above 1.
         */
        fun getPage(): Int
        fun setPage(page: Int)
        fun getSortDirection(): String?
        fun getSortField(): String?
        fun getSearchParam(): String?
        fun setLastPage(isLast: Boolean)

        /**
         * result is the downloaded content, and format is the download model's fileFormat.
         */
        fun onFileReady(result: String, format: Int )

        fun hideProgress()
        fun hideList()

        /**
         * Its vehicleId, when present, is the only vehicle filter sent.
         */
        fun getVehicle(): VehicleModel
    }
}
