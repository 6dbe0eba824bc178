/*
 * Shows a paged fuel consumption report for one vehicle and date range, and lets the user download
 * that report as a file. The fragment is the view for a FuelConsumptionReportPresenter. Filter,
 * sort and search choices are kept in its fields and read back by the presenter through getters
 * such as getVehicle, getPage and getSearchParam, while the presenter calls back to show, clear or
 * refresh the list. Paging state is held in page, canLoadMore, isLoading and hasError, which the
 * scroll listener reads and the presenter's loading and failed observables update. A download runs
 * through a storage permission request, a local broadcast, a format dialog and then an Rx request.
 */
package app.melvedex

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.fragment.app.DialogFragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrimex.elvadex.R
import com.dorrimex.elvadex.models.DownloadAdvancedMelveDexModel
import com.dorrimex.elvadex.models.FuelConsumptionReportModel
import com.dorrimex.elvadex.models.SensorNamesListModel
import com.dorrimex.elvadex.models.VehicleModel
import app.alarm.listeners.LoadMoreListener
import app.api.callbacks.FuelConsumptionDownloadResponseConsumer
import app.api.callbacks.FuelConsumptionDownloadErrorConsumer
import app.util.time.AppUtils
import app.base.BaseActivity
import app.base.BaseFragment
import app.dialogs.DownloadReportDialogFragment
import app.dialogs.DownloadReportDialogFragment.DownloadReportListener
import app.dialogs.SensorDateFilterDialogFragment
import app.dialogs.SensorDateFilterDialogFragment.SensorDateFilterListener
import app.dialogs.SortDialogFragment
import app.dialogs.SortDialogFragment.SortSelectionListener
import app.export.FileSaver
import app.export.ProgressDialogController
import app.export.ReportNames
import app.export.SortOptions
import app.export.StringUtils
import app.fuel.report.FuelConsumptionDownloadCallback
import app.fuel.report.FuelConsumptionReportPresenter
import app.fuel.report.FuelConsumptionReportPresenter.FuelConsumptionReportView
import app.fuel.report.adapter.FuelConsumptionReportAdapter
import app.paging.PaginationScrollListener
import app.ui.binding.FabShimmerListBinding3
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.Date

class FuelConsumptionReportFragment : BaseFragment(), FuelConsumptionReportView,
    SortSelectionListener, LoadMoreListener,
    SensorDateFilterListener, DownloadReportListener {

    /**
     * Created in onCreateView, so every method that dereferences it with !! needs the view to
     * exist first.
     */
    private var viewModel: FuelConsumptionReportPresenter? = null
    private var binding: FabShimmerListBinding3? = null

    /**
     * Set only through setLastPage and handed to the scroll listener as its isLastPage answer.
     */
    private var canLoadMore = false
    /**
     * sortType and sortParam come from the sort dialog and are read back by the presenter as
     * direction and field; both stay null until a sort is chosen.
     */
    private var sortType: String? = null
    private var sortParam: String? = null
    /**
     * Null until the filter dialog returns a vehicle; reloadReport does nothing while it is null,
     * and getVehicle and onDownloadReportType throw if called before then.
     */
    private var selectedVehicle: VehicleModel? = null
    /**
     * One-based page counter: reset to 1 on view creation, filtering and reload, and incremented
     * before each further fetch.
     */
    private var page = 0
    private var recyclerView: RecyclerView? = null
    private var reportAdapter: FuelConsumptionReportAdapter? = null
    private var loader: ProgressDialogController? = null
    /**
     * Receives the decoded report for whichever format was chosen, and also gets every activity
     * result forwarded from onActivityResult.
     */
    private val pdfDownloader = FileSaver()
    /**
     * isLoading mirrors the presenter's loading flag and hasError its failed flag; the scroll
     * listener reads both.
     */
    private var isLoading = false
    private var hasError = false
    /**
     * Null whenever no search is active; collapsing the search item resets it.
     */
    private var searchQuery: String? = null

    override fun showProgressIndicator() {
        loader!!.show()
    }

    /**
     * Any sort change restarts from page 1 through reloadReport.
     */
    override fun onSortSelected(sortType: String, sortParam: String) {
        this.sortType = sortType
        this.sortParam = sortParam
        reloadReport()
    }

    override fun hideProgressIndicator() {
        loader!!.dismiss()
    }

    /**
     * Each call builds a new adapter over the given list and replaces the one on screen; the
     * failed callback then drives this adapter's progressBinding.
     */
    override fun showReports(fuelConsumptionReportModels: ArrayList<FuelConsumptionReportModel>) {
        reportAdapter = FuelConsumptionReportAdapter(fuelConsumptionReportModels, this@FuelConsumptionReportFragment)
        recyclerView?.adapter = reportAdapter
    }

    /**
     * Only hides the content layout; showEmptyState makes the same layout visible again.
     */
    override fun clearReports() {
        binding!!.contentLayout.visibility = View.GONE
    }

    override fun showEmptyState() {
        binding!!.contentLayout.visibility = View.VISIBLE
    }

    override fun onFileReady(base64Report: String, fileFormat: Int) {
        // The name is built from the fixed "FuelConsumption" prefix and the numeric format, and
        // the same format is passed on to writeFile.
        val fileName = ReportNames.createReportFileName("FuelConsumption", fileFormat)
        pdfDownloader.writeFile(null, this, base64Report, fileName, fileFormat)
    }

    override fun onFilterApplied(
        fromDate: Date,
        toDate: Date,
        selectedVehicleModel: VehicleModel,
        model: SensorNamesListModel?
    ) {
        // Unlike reloadReport this path has no null-vehicle check, because the vehicle arrives
        // with the filter result.
        selectedVehicle = selectedVehicleModel
        viewModel!!.fromDate = fromDate
        viewModel!!.toDate = toDate
        page = 1
        // The report list is cleared before hideProgress so the adapter redraws empty before the
        // first page of the new range is fetched.
        viewModel!!.reports.clear()
        viewModel!!.view.hideProgress()
        viewModel!!.fetchReport()
    }

    override fun showList() {
        binding!!.fab.show()
    }

    override fun hideProgress() {
        // Refreshes every row only when an adapter exists; before the first showReports there is
        // nothing to refresh.
        if (recyclerView!!.adapter != null) {
            recyclerView!!.adapter!!.notifyDataSetChanged()
        }
    }

    override fun hideList() {
        binding!!.fab.hide()
    }

    override fun getSortField(): String? = sortParam

    override fun clearFilters() {
        // The receiver is registered before the permission request so the result broadcast cannot
        // arrive unheard; it unregisters itself on the first broadcast.
        LocalBroadcastManager.getInstance(context!!)
            .registerReceiver(writePermissionReceiver, IntentFilter("writePermissionResult"))
        (activity as BaseActivity).requestStoragePermission()
    }

    override fun onDownloadReportType(type: Int) {
        // The list holds zero or one vehicle id, and the dates are the presenter's, so the
        // download covers the same range as the list shown.
        val vehicleIdList = ArrayList<Long>()
        if (selectedVehicle!!.vehicleId != null) vehicleIdList.add(selectedVehicle!!.vehicleId!!)
        val model = DownloadAdvancedMelveDexModel()
        model.vehicleIdList = vehicleIdList
        model.fromDate = viewModel!!.fromDate
        model.toDate = viewModel!!.toDate
        model.fileFormat = type
        // hideProgressIndicator() dismisses the blocking loader. The loader is shown
        // before the download is subscribed.
        viewModel!!.view.showProgressIndicator()
        // Both consumers share this callback, so success and failure are reported through the same
        // object holding the presenter and the request model.
        val callback = FuelConsumptionDownloadCallback(viewModel!!, model)
        viewModel!!.sensorReportsImplementation
            .api
            .downloadFuelConsumptionReport(model)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                FuelConsumptionDownloadResponseConsumer(
                    viewModel!!.sensorReportsImplementation,
                    callback
                ),
                FuelConsumptionDownloadErrorConsumer(
                    viewModel!!.sensorReportsImplementation,
                    callback
                )
            )
    }

    override fun setPage(pageNumber: Int) {
        page = pageNumber
    }

    override fun getPage(): Int {
        return page
    }

    override fun notifyItemChanged(firstVisibleItemPosition: Int, visibleItemCount: Int) {
        // Reports visibleItemCount new rows starting at firstVisibleItemPosition; for example (20,
        // 10) announces rows 20 to 29.
        recyclerView!!.adapter!!.notifyItemRangeInserted(
            firstVisibleItemPosition,
            visibleItemCount
        )
    }

    override fun setLastPage(lastPage: Boolean) {
        // Stores the flag the scroll listener returns from isLastPage.
        canLoadMore = lastPage
    }

    override fun getVehicle(): VehicleModel {
        return selectedVehicle!!
    }

    override fun getSortDirection(): String? = sortType

    /**
     * Called through the LoadMoreListener the adapter was built with; page 2 becomes 3 before the
     * fetch.
     */
    override fun onLoadMore() {
        page++
        viewModel!!.fetchReport()
    }

    override fun removeLoadMore(position: Int) {
        // Removes the single row at position from the adapter's display without rebinding the
        // others.
        recyclerView!!.adapter!!.notifyItemRemoved(position)
    }

    /**
     * Shared restart for sort and search: back to page 1, clear, redraw, fetch.
     */
    private fun reloadReport() {
        if (selectedVehicle == null) return
        page = 1
        viewModel!!.reports.clear()
        viewModel!!.view.hideProgress()
        viewModel!!.fetchReport()
    }

    private val writePermissionReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A missing extra reads as false and is handled as a denial.
            val result = intent.getBooleanExtra("writePermissionResult", false)
            LocalBroadcastManager.getInstance(this@FuelConsumptionReportFragment.context!!).unregisterReceiver(
                this
            )
            if (result) {
                // On a grant, the format dialog opens; its choice comes back through
                // onDownloadReportType.
                val filterDialogFragment = DownloadReportDialogFragment()
                filterDialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme)
                filterDialogFragment.show(
                    childFragmentManager,
                    DownloadReportDialogFragment::class.java.name
                )
            } else AppUtils.showWritePermissionDialog(activity)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is also given to FileSaver, after the default handling.
        pdfDownloader.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_search_sort_filter, menu)
        val filterItem = menu.findItem(R.id.action_filter)
        val sortItem = menu.findItem(R.id.action_sort)
        // Sort and search are hidden, so only the filter item is reachable here, though the search
        // listeners are still installed.
        sortItem.isVisible = false
        // Opens the filter dialog right away when the menu is created with no vehicle chosen and
        // none showing.
        if (selectedVehicle == null && childFragmentManager.findFragmentByTag(SensorDateFilterDialogFragment::class.java.name) == null)
            // Calling onOptionsItemSelected directly runs the same path as a tap on the filter
            // item.
            onOptionsItemSelected(filterItem)
        val searchItem = menu.findItem(R.id.action_search)
        searchItem.isVisible = false
        val searchView = searchItem.actionView as SearchView
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Only queries that pass isValidQuery are stored and trigger a reload; any other
                // text leaves the previous query in place. Returning false keeps the SearchView's
                // default handling.
                if (StringUtils.isValidQuery(newText)) {
                    searchQuery = newText
                    reloadReport()
                }
                return false
            }
        })
        searchItem.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(menuItem: MenuItem): Boolean {
                return true
            }

            override fun onMenuItemActionCollapse(menuItem: MenuItem): Boolean {
                // Collapsing drops the query and reloads without it; returning true lets the
                // collapse go ahead.
                searchQuery = null
                reloadReport()
                return true
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        activity?.setTitle(R.string.fuel_consumption_report)
        setHasOptionsMenu(true)
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_fuel_consumption_report, container, false
        )
        // One presenter per created view; the binding gets it so the layout can bind to it.
        viewModel = FuelConsumptionReportPresenter(this, this)
        binding!!.setPresenter(viewModel)
        // Page 1 matters to the loading callback below, which treats a load on page 1 as a fresh
        // list.
        page = 1
        recyclerView = binding!!.recyclerView
        val reportLayoutManager: LinearLayoutManager = LinearLayoutManager(context)
        recyclerView!!.layoutManager = reportLayoutManager
        loader = ProgressDialogController(activity)
        viewModel!!.loading.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                isLoading = viewModel!!.loading.get()
                // Loading on page 1 hides the content and shows the shimmer; loading on page 3, or
                // loading finished, hides the shimmer and keeps the current rows.
                if (isLoading && page == 1) {
                    clearReports()
                    binding!!.shimmerLayout.visibility = View.VISIBLE
                } else binding!!.shimmerLayout.visibility = View.GONE
            }
        })
        viewModel!!.failed.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                hasError = viewModel!!.failed.get()
                // On failure the adapter's progress row shows its content layout and hides the
                // spinner; on recovery the reverse. Null-checked calls skip this when the adapter
                // has no progressBinding yet.
                if (reportAdapter != null) {
                    if (!hasError) {
                        reportAdapter!!.progressBinding?.layoutContent?.visibility = View.GONE
                        reportAdapter!!.progressBinding?.progressBar?.visibility = View.VISIBLE
                    } else {
                        reportAdapter!!.progressBinding?.layoutContent?.visibility = View.VISIBLE
                        reportAdapter!!.progressBinding?.progressBar?.visibility = View.GONE
                    }
                }
            }
        })
        binding!!
            .recyclerView
            .addOnScrollListener(object : PaginationScrollListener(reportLayoutManager) {
                override fun loadMoreItems() {
                    // Set before the fetch so isRefreshing answers true until the presenter's
                    // loading callback updates it.
                    this@FuelConsumptionReportFragment.isLoading = true
                    page++
                    viewModel!!.fetchReport()
                }

                override fun isLastPage(): Boolean = canLoadMore

                override fun isLoading(): Boolean {
                    return hasError
                }

                override fun isRefreshing(): Boolean {
                    return isLoading
                }

                // No controls are shown or hidden on scroll; isControlVisible always answers
                // false.
                override fun showControls() {}

                override fun isControlVisible(): Boolean {
                    return false
                }

                override fun hideControls() {}
            })
        return binding!!.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every item tap hides the content layout first, including items this method does not
        // handle.
        clearReports()
        when (item.itemId) {
            R.id.action_filter -> {
                val filterDialogFragment = SensorDateFilterDialogFragment()
                val bundle = Bundle()
                // These flags are read by the filter dialog to choose a date-enabled,
                // non-temperature, advanced form.
                bundle.putBoolean("isDateVisible", true)
                bundle.putBoolean("isTempSensorCall", false)
                bundle.putBoolean("isAdvancedReport", true)
                filterDialogFragment.arguments = bundle
                filterDialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme)
                filterDialogFragment.show(
                    childFragmentManager,
                    SensorDateFilterDialogFragment::class.java.name
                )
            }
            R.id.action_sort -> {
                // The options come from the vehicle sort list; the choice returns through
                // onSortSelected.
                val sortDialogFragment =
                    SortDialogFragment.newInstance(SortOptions.getVehicleSortOptions())
                sortDialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme)
                sortDialogFragment.show(
                    childFragmentManager,
                    SortDialogFragment::class.java.name
                )
            }
            else -> {}
        }
        // Always defers to the base handling for the return value, whatever item was tapped.
        return super.onOptionsItemSelected(item)
    }

    override fun getSearchParam(): String? = searchQuery

    override fun onDestroyView() {
        super.onDestroyView()
        // A report request still out must not answer to the closed screen.
        viewModel!!.disposables.dispose()
    }

    override fun onDestroy() {
        // Covers the case where no permission broadcast ever arrived, so the receiver is still
        // registered; context!! needs the fragment to be attached here.
        LocalBroadcastManager.getInstance(context!!).unregisterReceiver(writePermissionReceiver)
        super.onDestroy()
    }
}
