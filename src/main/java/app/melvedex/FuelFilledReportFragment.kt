/*
 * Shows a paged list of fuel-filled report entries for one vehicle and date range, and lets the
 * user download that range as a file. onCreateView builds a FuelFilledReportPresenter, which reads
 * the filter, sort, search and page values back through the FuelFilledReportView getters. The
 * fragment redraws the list, shimmer, empty layout and footer row when the presenter calls back or
 * flips its loading and failed observables. reloadReports does nothing until the filter dialog has
 * supplied a vehicle. A download runs in order: clearFilters registers a receiver and requests
 * storage permission, the receiver opens the format dialog, onDownloadReportType calls the API,
 * and onFileReady writes a base64 report through FileSaver.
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
import app.alarm.listeners.LoadMoreListener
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
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.fuel.report.AdvancedMelveDexCallback
import app.fuel.report.FuelFilledReportPresenter
import app.fuel.report.FuelFilledReportPresenter.FuelFilledReportView
import app.fuel.report.adapter.FuelFilledReportAdapter
import app.paging.PaginationScrollListener
import app.reports.callback.PointCallback
import app.ui.binding.ShimmerFabListBinding5
import app.util.time.AppUtils
import com.dorrimex.elvadex.R
import com.dorrimex.elvadex.models.DownloadAdvancedMelveDexModel
import com.dorrimex.elvadex.models.FuelFilledReportModel
import com.dorrimex.elvadex.models.SensorNamesListModel
import com.dorrimex.elvadex.models.VehicleModel
import java.util.Date

/**
 * The fragment is both the presenter's view and the listener for each dialog it opens, so dialog
 * results arrive here as plain method calls.
 */
class FuelFilledReportFragment : BaseFragment(), FuelFilledReportView, SortSelectionListener, LoadMoreListener, SensorDateFilterListener, DownloadReportListener,
    PointCallback {
    private var binding: ShimmerFabListBinding5? = null
    /**
     * Page being requested, counted from 1. onCreateView, reloadReports and onFilterApplied set it
     * to 1, and each load-more step adds one, so after two scroll-triggered loads it is 3.
     */
    private var pageNumber = 0
    private var recyclerView: RecyclerView? = null
    private var loadingHelper: ProgressDialogController? = null
    private var viewModel: FuelFilledReportPresenter? = null
    /**
     * sortType is returned by getSortDirection and sortParam by getSortField; both stay null until
     * onSortSelected runs.
     */
    private var sortType: String? = null
    private var sortParam: String? = null
    /**
     * Set on every non-empty query change and set to null when the search view collapses.
     */
    private var searchQuery: String? = null
    /**
     * Null until onFilterApplied. getVehicle and onDownloadReportType dereference it with !!, so
     * they need a filter to have been applied first.
     */
    private var selectedVehicle: VehicleModel? = null
    /**
     * Mirrors the presenter's loading flag. loadMoreItems also sets it to true itself, so it reads
     * true at once, before the presenter updates its own flag.
     */
    private var isLoading = false
    /**
     * Holds whatever flag setLastPage received; the scroll listener returns it from isLastPage.
     */
    private var hasMorePages = false
    /**
     * Mirrors the presenter's failed flag; it drives the adapter's footer row and is what the
     * scroll listener returns from isLoading.
     */
    private var hasError = false
    /**
     * Replaced by a new adapter on each showReports call and null before the first one, which is
     * why the failed callback reaches it through ?.let.
     */
    private var reportAdapter: FuelFilledReportAdapter? = null
    /**
     * The same instance writes files in onFileReady and receives onActivityResult, so both must
     * use this one object.
     */
    private var pdfDownloader = FileSaver()
    override fun showProgressIndicator() {
        // loadingHelper is created in onCreateView, so this throws if it is called before the view
        // exists.
        loadingHelper!!.show()
    }

    override fun onSortSelected(sortType: String, sortParam: String) {
        this.sortType = sortType
        this.sortParam = sortParam
        // Reloads from page 1 with the new order, but only once a vehicle has been chosen.
        reloadReports()
    }

    override fun onPointSelected(lat: Double?, lng: Double?) {
        AppUtils.openMapLocation(requireActivity(), lat, lng)
    }

    override fun hideProgressIndicator() {
        loadingHelper!!.dismiss()
    }

    override fun showReports(fuelFilledReportModels: ArrayList<FuelFilledReportModel>) {
        // A new adapter is built around the given list each time, with this fragment passed twice,
        // since it implements both LoadMoreListener and PointCallback.
        reportAdapter = FuelFilledReportAdapter(fuelFilledReportModels, this, this)
        recyclerView?.adapter = reportAdapter
    }

    override fun clearReports() {
        // Only hides the empty layout. The rows themselves are dropped where the presenter's
        // reports list is cleared.
        binding!!.emptyLayout.visibility = View.GONE
    }

    override fun showEmptyState() {
        binding!!.emptyLayout.visibility = View.VISIBLE
    }

    /**
     * The file name is built from "FuelFilled" and the requested format code.
     */
    override fun onFileReady(base64Report: String, fileFormat: Int) {
        // The FileSaver may finish its work in onActivityResult, which this fragment forwards to
        // it.
        pdfDownloader.writeFile(
            fragment = this,
            base64String = base64Report,
            fileName = ReportNames.createReportFileName("FuelFilled", fileFormat),
            fileFormat = fileFormat
        )
    }

    override fun onFilterApplied(
        fromDate: Date, toDate: Date, selectedVehicleModel: VehicleModel,
        sensor: SensorNamesListModel?
    ) {
        selectedVehicle = selectedVehicleModel
        viewModel!!.fromDate = fromDate
        viewModel!!.toDate = toDate
        // These are the same restart steps as reloadReports, without its null check, because a
        // vehicle has just been given.
        pageNumber = 1
        viewModel!!.reports.clear()
        // Notifies any attached adapter after the reports were cleared, so old rows disappear
        // before page 1 is fetched.
        viewModel!!.view!!.hideProgress()
        viewModel!!.fetchReport()
    }

    override fun showList() {
        binding!!.fab.show()
    }

    override fun hideList() {
        binding!!.fab.hide()
    }

    override fun hideProgress() {
        // Skipped while showReports has not yet set an adapter.
        if (recyclerView!!.adapter != null) {
            recyclerView!!.adapter!!.notifyDataSetChanged()
        }
    }

    override fun clearFilters() {
        // The receiver is registered before the permission request, so the result broadcast under
        // the writePermissionResult action has a listener when it arrives.
        LocalBroadcastManager.getInstance(requireContext())
                .registerReceiver(writePermissionReceiver, IntentFilter("writePermissionResult"))
        (activity as BaseActivity).requestStoragePermission()
    }

    private val writePermissionReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A missing extra counts as denied.
            val result = intent.getBooleanExtra("writePermissionResult", false)
            // It unregisters on its first result, so each clearFilters call handles exactly one
            // answer; onDestroy unregisters again in case no answer came.
            LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(this)
            if (result) {
                val downloadReportDialogFragment = DownloadReportDialogFragment()
                downloadReportDialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme)
                downloadReportDialogFragment.show(childFragmentManager, DownloadReportDialogFragment::class.java.name)
            } else {
                AppUtils.showWritePermissionDialog(activity)
            }
        }
    }

    override fun onDownloadReportType(fileFormat: Int) {
        val vehicleIds = ArrayList<Long>()
        // A null vehicleId leaves the list empty instead of adding null; the request is still
        // sent.
        if (selectedVehicle!!.vehicleId != null) {
            vehicleIds.add(selectedVehicle!!.vehicleId)
        }
        val model = DownloadAdvancedMelveDexModel().apply {
            this.vehicleIdList = vehicleIds
            this.fromDate = viewModel!!.fromDate
            this.toDate = viewModel!!.toDate
            this.fileFormat = fileFormat
        }
        // Shows the progress dialog before the download starts. hideProgressIndicator() dismisses it.
        viewModel!!.view!!.showProgressIndicator()
        val callback = AdvancedMelveDexCallback(viewModel!!, model)
        // The request runs on the io scheduler and its result is delivered on the main thread,
        // where the callback can touch views. Errors pass through StringUtils.handleThrowable with
        // the same callback.
        viewModel!!.sensorReportsImplementation.api.downloadFuelFilledReport(model)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ callback.onSuccess(it) }, { StringUtils.handleThrowable(it, callback) })
    }

    override fun getSortField(): String? {
        return sortParam
    }

    override fun setPage(page: Int) {
        pageNumber = page
    }

    override fun notifyItemChanged(position: Int, itemCount: Int) {
        // Reports an insertion, not a change: position 20 with itemCount 10 animates in rows 20 to
        // 29.
        recyclerView!!.adapter!!.notifyItemRangeInserted(position, itemCount)
    }

    override fun setLastPage(flag: Boolean) {
        hasMorePages = flag
    }

    override fun getVehicle(): VehicleModel {
        return selectedVehicle!!
    }

    override fun getSortDirection(): String? {
        return sortType
    }

    override fun getPage(): Int {
        return pageNumber
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded after super so the FileSaver can complete a file request it started.
        pdfDownloader.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_search_sort_filter, menu)
        val filterItem = menu.findItem(R.id.action_filter)
        val sortItem = menu.findItem(R.id.action_sort)
        // Sort and search stay hidden on this screen, although their listeners are still attached.
        sortItem.isVisible = false
        // Opens the filter dialog right away while no vehicle is chosen and none is showing
        if (selectedVehicle == null && childFragmentManager.findFragmentByTag(SensorDateFilterDialogFragment::class.java.name) == null)
            onOptionsItemSelected(filterItem)
        val searchItem = menu.findItem(R.id.action_search)
        searchItem.isVisible = false
        val searchView = searchItem.actionView as SearchView
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Only non-empty text updates the query and reloads. Clearing the field keeps the
                // previous query until the search view collapses.
                if (StringUtils.isNotEmpty(newText)) {
                    searchQuery = newText
                    reloadReports()
                }
                return false
            }
        })
        searchItem.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(menuItem: MenuItem): Boolean {
                // Returning true allows the search view to expand.
                return true
            }

            override fun onMenuItemActionCollapse(menuItem: MenuItem): Boolean {
                // Collapsing drops the query and reloads the unfiltered list.
                searchQuery = null
                reloadReports()
                return true
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        requireActivity().title = getString(R.string.fuel_filled_report)
        setHasOptionsMenu(true)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_fuel_filled_report,
            container,
            false
        )
        // A new presenter is created for each view, given this fragment twice, and bound to the
        // layout.
        viewModel = FuelFilledReportPresenter(this, this)
        binding!!.setPresenter(viewModel)
        pageNumber = 1
        recyclerView = binding!!.recyclerView
        val mLayoutManager = LinearLayoutManager(context)
        recyclerView!!.layoutManager = mLayoutManager
        loadingHelper = ProgressDialogController(activity)

        viewModel!!.loading!!.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, i: Int) {
                isLoading = viewModel!!.loading!!.get()
                // The shimmer shows only for a page-1 load, so loading page 2 keeps the existing
                // rows visible. When page 1 starts, clearReports also hides the empty layout.
                if (isLoading && pageNumber == 1) {
                    clearReports()
                    binding!!.shimmerLayout.visibility = View.VISIBLE
                } else {
                    binding!!.shimmerLayout.visibility = View.GONE
                }
            }
        })
        viewModel!!.failed!!.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                hasError = viewModel!!.failed!!.get()
                // Toggles the current adapter's footer row: with no error the progress bar shows,
                // and after a failure its content layout replaces the spinner.
                reportAdapter?.let {
                    val binding = it.progressBinding
                    binding?.run {
                        if (!hasError) {
                            layoutContent.visibility = View.GONE
                            progressBar.visibility = View.VISIBLE
                        } else {
                            layoutContent.visibility = View.VISIBLE
                            progressBar.visibility = View.GONE
                        }
                    }
                }
            }
        })

        // The pagination listener reads the fragment's flags and calls loadMoreItems when it
        // decides another page is needed.
        binding!!.recyclerView.addOnScrollListener(object : PaginationScrollListener(mLayoutManager) {
                override fun showControls() {}
                override fun hideControls() {}
                override fun isControlVisible(): Boolean {
                    return false
                }

                override fun isLoading(): Boolean {
                    return hasError
                }

                override fun isLastPage(): Boolean {
                    return hasMorePages
                }

                override fun isRefreshing(): Boolean {
                    return this@FuelFilledReportFragment.isLoading
                }

                override fun loadMoreItems() {
                    // Flagged as loading before the fetch, then the page advances, for example
                    // from 1 to 2.
                    this@FuelFilledReportFragment.isLoading = true
                    pageNumber++
                    viewModel!!.fetchReport()
                }
        })
        return binding!!.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Runs for every menu item, including when onCreateOptionsMenu opens the filter
        // automatically, so the empty layout is hidden while a dialog is up.
        clearReports()
        when (item.itemId) {
            R.id.action_filter -> {
                val dialog = SensorDateFilterDialogFragment()
                val bundle = Bundle()
                // These flags configure the shared filter dialog for this report: dates shown, not
                // the temperature sensor variant, advanced report mode.
                bundle.putBoolean("isDateVisible", true)
                bundle.putBoolean("isTempSensorCall", false)
                bundle.putBoolean("isAdvancedReport", true)
                dialog.arguments = bundle
                dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme)
                dialog.show(childFragmentManager, SensorDateFilterDialogFragment::class.java.name)
            }
            R.id.action_sort -> {
                // Offers the vehicle sort options; the choice returns through onSortSelected.
                val sortListDialog = SortDialogFragment.newInstance(SortOptions.getVehicleSortOptions())
                sortListDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme)
                sortListDialog.show(
                    childFragmentManager, SortDialogFragment::class.java.name
                )
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun getSearchParam(): String? {
        return searchQuery
    }

    override fun onLoadMore() {
        // Same step as the scroll listener's loadMoreItems, but it leaves isLoading to the
        // presenter's observable.
        pageNumber++
        viewModel!!.fetchReport()
    }

    override fun removeLoadMore(position: Int) {
        // Removes the load-more row at the given position from the adapter.
        recyclerView!!.adapter!!.notifyItemRemoved(position)
    }

    fun reloadReports() {
        // Search and sort changes do nothing until the filter dialog has supplied a vehicle.
        if (selectedVehicle == null) {
            return
        }
        pageNumber = 1
        viewModel!!.reports.clear()
        viewModel!!.view!!.hideProgress()
        viewModel!!.fetchReport()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A report request still out must not answer to the closed screen.
        viewModel!!.disposables.dispose()
    }

    override fun onDestroy() {
        // Unregisters the permission receiver before super, covering the case where no permission
        // result ever arrived.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(writePermissionReceiver)
        super.onDestroy()
    }
}
