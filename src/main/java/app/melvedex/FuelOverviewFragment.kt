/*
 * Shows a paged fuel overview report for one vehicle and date range, loaded by a
 * FuelOverviewReportPresenter that is built with this fragment and reads page, sort, search and
 * vehicle back through the FuelOverviewReportView getters. While no vehicle is chosen, building
 * the menu opens the filter dialog. onFilterApplied stores the vehicle and dates, and
 * reloadReports starts again from page 1. Scrolling near the end raises currentPage and loads the
 * next page. For a download, clearReports asks for storage permission, the broadcast receiver
 * opens the download dialog, onDownloadReportType sends the request, and onFileReady passes the
 * base64 file to FileSaver.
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
import app.fuel.report.FuelOverviewReportPresenter
import app.fuel.report.FuelOverviewReportPresenter.FuelOverviewReportView
import app.fuel.report.adapter.FuelOverviewReportAdapter
import app.paging.PaginationScrollListener
import app.ui.binding.TempSensorReportBindingBase
import app.util.time.AppUtils
import com.dorrimex.elvadex.R
import com.dorrimex.elvadex.models.DownloadAdvancedMelveDexModel
import com.dorrimex.elvadex.models.FuelOverviewReportModel
import com.dorrimex.elvadex.models.SensorNamesListModel
import com.dorrimex.elvadex.models.VehicleModel
import java.util.Date

class FuelOverviewFragment() : BaseFragment(),
    FuelOverviewReportView,
    SortSelectionListener,
    LoadMoreListener,
    SensorDateFilterListener,
    DownloadReportListener {
    /**
     * Writes the finished report file. writeFile is given this fragment, so activity results that
     * arrive here are forwarded to it in onActivityResult.
     */
    private val pdfDownloader = FileSaver()
    @JvmField
    var binding: TempSensorReportBindingBase? = null
    /**
     * The page index sent to the presenter. It is set to 1 on a new view and on every reload,
     * raised by one for each extra page, and the presenter can overwrite it through
     * setCurrentPage.
     */
    private var currentPage = 0
    private var recyclerView: RecyclerView? = null
    private var loadingHelper: ProgressDialogController? = null
    @JvmField
    var viewModel: FuelOverviewReportPresenter? = null
    /**
     * The sort field and sort order are set together by onSortSelected and stay null until then.
     * The sort menu item is hidden in onCreateOptionsMenu.
     */
    private var sortType: String? = null
    private var sortParam: String? = null
    private var searchQuery: String? = null
    /**
     * Stays null until the first filter is applied. reloadReports does nothing while it is null,
     * but getVehicle and downloadReport unwrap it with !! and would throw.
     */
    private var selectedVehicle: VehicleModel? = null
    /**
     * isLoading and hasError copy the presenter's loadingState and emptyState, and lastPage is set
     * by the presenter. The scroll listener reads all three.
     */
    private var isLoading = false
    private var lastPage = false
    private var hasError = false
    /**
     * A new adapter replaces this one on each showReports. It is null before the first results, so
     * the empty-state callback skips it.
     */
    private var adapter: FuelOverviewReportAdapter? = null
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        pdfDownloader.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        activity!!.title = getString(R.string.fuel_overview_report)
        setHasOptionsMenu(true)
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_fuel_overview_report, container, false
        )
        // A new presenter is made for each view, because onDestroyView disposes the old
        // presenter's disposables.
        viewModel =
            FuelOverviewReportPresenter(this, this)

        binding!!.setViewModel(viewModel)
        currentPage = 1
        recyclerView = binding!!.recyclerView
        val linearLayoutManager = LinearLayoutManager(context)
        recyclerView!!.layoutManager = linearLayoutManager
        loadingHelper = ProgressDialogController(activity)
        // The shimmer and the hidden container are used only for a first-page load. For example,
        // with currentPage 3 a loading change sets the shimmer to GONE, so the rows already loaded
        // stay visible.
        viewModel!!.loadingState!!.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                isLoading = viewModel!!.loadingState!!.get()
                if (isLoading && currentPage == 1) {
                    showLoading()
                    binding!!.shimmerLayout.visibility = View.VISIBLE
                } else {
                    binding!!.shimmerLayout.visibility = View.GONE
                }
            }
        })
        // Passes emptyState to the current adapter. If no results have arrived yet, there is no
        // adapter and only hasError changes.
        viewModel!!.emptyState!!.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                hasError = viewModel!!.emptyState!!.get()
                adapter?.setEmptyView(hasError)
            }
        })
        binding!!.recyclerView.addOnScrollListener(object :
            PaginationScrollListener(linearLayoutManager) {
            override fun isLastPage(): Boolean {
                return lastPage
            }

            override fun isRefreshing(): Boolean {
                return isLoading
            }

            override fun isLoading(): Boolean {
                return hasError
            }

            // isLoading is set before the page number goes up, and isRefreshing hands that flag to
            // the listener while the presenter fetches the next page.
            override fun loadMoreItems() {
                this@FuelOverviewFragment.isLoading = true
                currentPage++
                viewModel!!.loadReports()
            }

            // This screen has no controls that hide on scroll, so these callbacks do nothing.
            override fun isControlVisible(): Boolean {
                return false
            }

            override fun showControls() {}
            override fun hideControls() {}
        })
        return binding!!.root
    }

    /**
     * Each branch opens its dialog in childFragmentManager, tagged with the dialog's class name.
     * onCreateOptionsMenu looks up that tag so it does not open a second filter dialog.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        showLoading()
        when (item.itemId) {
            R.id.action_filter -> {
                val sensorDateFilterDialogFragment = SensorDateFilterDialogFragment()
                val bundle = Bundle()
                // These flags tell SensorDateFilterDialogFragment which variant to show. Its
                // result comes back through onFilterApplied.
                bundle.putBoolean("isAdvancedReport", true)
                bundle.putBoolean("isTempSensorCall", false)
                bundle.putBoolean("isDateVisible", true)
                sensorDateFilterDialogFragment.arguments = bundle
                sensorDateFilterDialogFragment.setStyle(
                    DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme
                )
                sensorDateFilterDialogFragment.show(
                    childFragmentManager, SensorDateFilterDialogFragment::class.java.name
                )
            }
            R.id.action_sort -> {
                // The chosen field and order come back through onSortSelected.
                val sortFragment = SortDialogFragment.newInstance(
                    SortOptions.getVehicleSortOptions()
                )
                sortFragment.setStyle(
                    DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme
                )
                sortFragment.show(
                    childFragmentManager, SortDialogFragment::class.java.name
                )
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The sort field, sort order and search text are returned as stored. null means none has been
     * set.
     */
    override fun getSortField(): String? {
        return sortType
    }

    override fun getSortOrder(): String? {
        return sortParam
    }

    override fun getSearchParam(): String? {
        return searchQuery
    }

    override fun getCurrentPage(): Int {
        return currentPage
    }

    override fun setCurrentPage(currentPage: Int) {
        this.currentPage = currentPage
    }

    /**
     * Throws if the presenter calls it before a filter has been applied.
     */
    override fun getVehicle(): VehicleModel {
        return selectedVehicle!!
    }

    override fun setLastPage(lastPage: Boolean) {
        this.lastPage = lastPage
    }

    /**
     * LoadMoreListener path. It loads the next page like the scroll listener does, but it does not
     * set isLoading.
     */
    override fun onLoadMore() {
        currentPage++
        viewModel!!.loadReports()
    }

    /**
     * Acts on the adapter currently attached to the list, so it throws if no results have been
     * shown yet.
     */
    override fun notifyItemRemoved(position: Int) {
        recyclerView!!.adapter!!.notifyItemRemoved(position)
    }

    override fun notifyItemRangeChanged(start: Int, end: Int) {
        recyclerView!!.adapter!!.notifyItemRangeInserted(start, end)
    }

    /**
     * showLoading hides container and showEmpty shows it again.
     */
    override fun showLoading() {
        binding!!.container.visibility = View.GONE
    }

    override fun hideLoading() {
        // Redraws the whole list. reloadReports calls it right after clearing the presenter's
        // reports, so old rows vanish before the new load.
        if (recyclerView!!.adapter != null) recyclerView!!.adapter!!.notifyDataSetChanged()
    }

    override fun showEmpty() {
        binding!!.container.visibility = View.VISIBLE
    }

    /**
     * Shows the blocking progress dialog. hideProgressIndicator dismisses it.
     */
    override fun showProgressIndicator() {
        loadingHelper!!.show()
    }

    override fun hideProgressIndicator() {
        loadingHelper!!.dismiss()
    }

    /**
     * The list gets a new adapter for each result set, and later empty-state changes go to this
     * adapter.
     */
    override fun showReports(reportModels: ArrayList<FuelOverviewReportModel>) {
        adapter = FuelOverviewReportAdapter(reportModels, this)
        recyclerView?.adapter = adapter
    }

    override fun onFileReady(base64Report: String, fileFormat: Int) {
        // The file name is built from the fixed "FuelOverview" name and the chosen format.
        val fileName = ReportNames.createReportFileName("FuelOverview", fileFormat)
        pdfDownloader.writeFile(fragment = this, base64String = base64Report, fileName = fileName, fileFormat = fileFormat)
    }

    override fun showContent() {
        binding!!.addButton.show()
    }

    override fun hideContent() {
        binding!!.addButton.hide()
    }

    /**
     * Registers the receiver before asking the activity for storage permission. The answer arrives
     * as the local broadcast "writePermissionResult", which carries a boolean extra of the same
     * name.
     */
    override fun clearReports() {
        LocalBroadcastManager.getInstance(
            context!!
        ).registerReceiver(
            writePermissionReceiver,
            IntentFilter("writePermissionResult")
        )
        (activity as BaseActivity).requestStoragePermission()
    }

    /**
     * Clears the old rows and shows page 1 again under the current filter, sort and search, or
     * does nothing while no vehicle is chosen.
     */
    private fun reloadReports() {
        if (selectedVehicle == null) return
        currentPage = 1
        viewModel!!.reports.clear()
        viewModel!!.listener.hideLoading()
        viewModel!!.loadReports()
    }

    /**
     * Unregisters itself on the first answer, so one permission request opens at most one dialog.
     * If permission is granted it opens the format dialog; if not, it shows the write-permission
     * dialog.
     */
    private val writePermissionReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val granted = intent.getBooleanExtra("writePermissionResult", false)
            LocalBroadcastManager.getInstance(this@FuelOverviewFragment.context!!).unregisterReceiver(this)
            if (granted) {
                val downloadReportDialogFragment = DownloadReportDialogFragment()
                downloadReportDialogFragment.setStyle(
                    DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme
                )
                downloadReportDialogFragment.show(
                    childFragmentManager, DownloadReportDialogFragment::class.java.name
                )
            } else {
                AppUtils.showWritePermissionDialog(activity)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A report request still out must not answer to the closed screen.
        viewModel!!.disposables.dispose()
    }

    override fun onDestroy() {
        // Removes the receiver in case no permission answer ever came. LocalBroadcastManager
        // ignores a receiver that is not registered.
        context?.let { LocalBroadcastManager.getInstance(it).unregisterReceiver(writePermissionReceiver) }
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_search_sort_filter, menu)
        val item = menu.findItem(R.id.action_filter)
        val sortMenuItem = menu.findItem(R.id.action_sort)
        // Sort and search are hidden, so filter is the only visible action.
        sortMenuItem.isVisible = false
        // Opens the filter dialog as soon as the menu is built while no vehicle is chosen and none
        // is showing, so a vehicle and date range are picked before any report loads. Until then
        // selectedVehicle is null and reloadReports does nothing.
        if (selectedVehicle == null && childFragmentManager.findFragmentByTag(SensorDateFilterDialogFragment::class.java.name) == null)
            onOptionsItemSelected(item)
        val searchItem = menu.findItem(R.id.action_search)
        searchItem.isVisible = false
        val searchView = searchItem.actionView as SearchView
        // Only text that passes StringUtils.isValid starts a reload, so text that fails the check
        // does not clear the search. Collapsing the search item does. Returning false leaves the
        // default handling to SearchView.
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                if (StringUtils.isValid(newText)) {
                    searchQuery = newText
                    reloadReports()
                }
                return false
            }
        })
        searchItem.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(menuItem: MenuItem): Boolean {
                return true
            }

            // Clears the search and reloads with the other filters unchanged.
            override fun onMenuItemActionCollapse(menuItem: MenuItem): Boolean {
                searchQuery = null
                reloadReports()
                return true
            }
        })
    }

    /**
     * Stores the new order and reloads from page 1.
     */
    override fun onSortSelected(sortType: String, sortParam: String) {
        this.sortType = sortType
        this.sortParam = sortParam
        reloadReports()
    }

    /**
     * selectedTempSensor is ignored. The dates go on the presenter, and downloadReport reads them
     * there too.
     */
    override fun onFilterApplied(
        fromDate: Date,
        toDate: Date,
        selectedVehicle: VehicleModel,
        selectedTempSensor: SensorNamesListModel?,
    ) {
        this.selectedVehicle = selectedVehicle
        viewModel!!.fromDate = fromDate
        viewModel!!.toDate = toDate
        reloadReports()
    }

    /**
     * Sends one request with a list of at most one vehicle id; a null vehicleId gives an empty
     * list. Uses the same date range as the report on screen.
     */
    private fun downloadReport(fileFormat: Int) {
        val vehicleList =
            ArrayList<Long>()
        if (selectedVehicle!!.vehicleId != null) vehicleList.add(selectedVehicle!!.vehicleId)
        val request = DownloadAdvancedMelveDexModel()
        request.vehicleIdList= vehicleList
        request.fromDate =viewModel!!.fromDate
        request.toDate =viewModel!!.toDate
        request.fileFormat=fileFormat
        viewModel!!.downloadReport(request)
    }

    /**
     * Called by the download dialog with the chosen file format.
     */
    override fun onDownloadReportType(fileFormat: Int) {
        downloadReport(fileFormat)
    }
}
