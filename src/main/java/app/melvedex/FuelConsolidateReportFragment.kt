/*
 * Shows a paged fuel consolidated report for one vehicle and date range, and lets the user
 * download it. The fragment is the view side of FuelConsolidateReportPresenter. The presenter
 * fetches pages and calls back to show, insert or remove rows, and it reads the vehicle, page,
 * sort and search values from this fragment. Nothing loads until the filter dialog reports a
 * vehicle and dates through onFilterApplied. Each new filter, sort or search resets page to 1 and
 * clears the list, while scrolling or onLoadMore moves page forward. Downloading first asks for
 * storage permission through a local broadcast, then shows a format dialog, then hands the
 * presenter's Base64 file to FileSaver.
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
import app.dialogs.SensorDateFilterDialogFragment
import app.dialogs.SortDialogFragment
import app.export.FileSaver
import app.export.ProgressDialogController
import app.export.ReportNames
import app.export.SortOptions
import app.export.StringUtils
import app.fuel.report.FuelConsolidateReportPresenter
import app.fuel.report.adapter.FuelConsolidateReportAdapter
import app.paging.PaginationScrollListener
import app.ui.binding.ShimmerFabListBinding3
import app.util.time.AppUtils
import com.dorrimex.elvadex.R
import com.dorrimex.elvadex.models.DownloadAdvancedMelveDexModel
import com.dorrimex.elvadex.models.FuelConsolidateReportModel
import com.dorrimex.elvadex.models.SensorNamesListModel
import com.dorrimex.elvadex.models.VehicleModel
import java.util.Date

class FuelConsolidateReportFragment : BaseFragment(), FuelConsolidateReportPresenter.FuelConsolidateReportView,
    SortDialogFragment.SortSelectionListener, LoadMoreListener, SensorDateFilterDialogFragment.SensorDateFilterListener,
    DownloadReportDialogFragment.DownloadReportListener {

    private lateinit var binding : ShimmerFabListBinding3
    private lateinit var viewModel: FuelConsolidateReportPresenter
    private var recyclerView: RecyclerView? = null
    /**
     * Sort field and direction from the sort dialog, which the presenter reads back through
     * getSortField and getSortDirection; both stay null until a sort is chosen.
     */
    private var sortParam: String? = null
    private var sortType: String? = null
    /**
     * Latest non-blank search text, read through getSearchParam; set to null when the search view
     * collapses.
     */
    private var searchText: String? = null
    private var selectedVehicle: VehicleModel? = null
    /**
     * Copies the presenter's loading flag in its callback and is also set in loadMoreItems; the
     * scroll listener reports it as isRefreshing.
     */
    private var loading: Boolean = false
    private lateinit var loader: ProgressDialogController
    /**
     * Copies the presenter's failed flag; the scroll listener returns it from isLoading.
     */
    private var showError: Boolean = false
    /**
     * Holds whatever setLastPage last received and answers isLastPage for the scroll listener.
     */
    private var hasMore: Boolean = false
    private var adapter: FuelConsolidateReportAdapter? = null
    /**
     * One-based page number the presenter reads through getPage; it is 0 only until onCreateView
     * sets it to 1.
     */
    private var page = 0
    /**
     * Kept for the fragment's whole life, because the Base64 text from onFileReady waits inside it
     * until the create-document result comes back through onActivityResult.
     */
    private var fileSaver: FileSaver = FileSaver()

    override fun showProgressIndicator() {
        loader.show()
    }

    override fun hideProgressIndicator() {
        loader.dismiss()
    }

    override fun showEmptyState() {
        binding.layoutContent.visibility = View.VISIBLE
    }

    /**
     * Registers the permission receiver before asking, so the broadcast carrying the answer is
     * caught.
     */
    override fun clearFilters() {
        LocalBroadcastManager.getInstance(context!!)
            .registerReceiver(writePermissionReceiver, IntentFilter("writePermissionResult"))

        (activity as BaseActivity).requestStoragePermission()
    }

    override fun showReports(fuelConsolidateReportModels: ArrayList<FuelConsolidateReportModel>) {
        // Each call builds a new adapter over the given list. Rows added later are announced
        // through notifyItemChanged and removed through removeLoadMore.
        adapter = FuelConsolidateReportAdapter(fuelConsolidateReportModels, this@FuelConsolidateReportFragment)
        recyclerView?.adapter = adapter
    }

    /**
     * Also runs before every menu action and when a first-page load starts, so layoutContent stays
     * hidden while a new request runs.
     */
    override fun clearReports() {
        binding.layoutContent.visibility = View.GONE
    }

    override fun notifyItemChanged(x: Int, y: Int) {
        // Announces an insert, not a change: y new rows starting at position x. For example, (20,
        // 10) covers rows 20 to 29.
        recyclerView!!.adapter!!.notifyItemRangeInserted(x, y)
    }

    override fun hideProgress() {
        // Redraws every row; this is skipped when no adapter exists yet, as with a filter applied
        // before any report was shown.
        if (recyclerView!!.adapter != null)
            recyclerView!!.adapter!!.notifyDataSetChanged()
    }

    override fun setPage(pageCount: Int) {
        page = pageCount
    }

    override fun getPage(): Int{

        return page
    }

    override fun onSortSelected(sortType: String, sortParam: String) {
        this.sortType = sortType
        this.sortParam = sortParam
        reloadReports()
    }

    override fun getSortField(): String? {
        return sortParam
    }

    override fun getSortDirection(): String? {
        return sortType
    }

    override fun getSearchParam(): String? {
        return searchText
    }

    private val writePermissionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The extra is read under the same key as the action; a missing extra counts as
            // denied.
            val bundle = intent.getBooleanExtra("writePermissionResult", false)
            // Unregisters before acting, so one permission request leads to at most one dialog.
            LocalBroadcastManager.getInstance(this@FuelConsolidateReportFragment.context!!).unregisterReceiver(this)
            if (bundle){
                val downloadDialogFragment = DownloadReportDialogFragment()
                downloadDialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme)
                downloadDialogFragment.show(childFragmentManager, DownloadReportDialogFragment::class.java.name)
            } else {
                AppUtils.showWritePermissionDialog(activity)
            }
        }
    }

    /**
     * FileSaver decodes the Base64 text.
     */
    override fun onFileReady(base64Report: String, fileFormat: Int) {
        // Only the fragment is passed, so on Q and above FileSaver opens the picker from this
        // fragment and the result comes back through onActivityResult below. The download dialog
        // flag keeps its default of true.
        fileSaver.writeFile(fragment = this@FuelConsolidateReportFragment, base64String = base64Report, fileName = ReportNames.getFileName("FuelConsolidated", fileFormat), fileFormat = fileFormat)
    }

    override fun onLoadMore() {
        // Moves the page forward before fetching, because the presenter reads the page number
        // through getPage.
        page += 1
        viewModel.fetchReport()
    }

    override fun removeLoadMore(adapterPosition: Int) {
        recyclerView!!.adapter!!.notifyItemRemoved(adapterPosition)
    }

    override fun setLastPage(lastPage: Boolean) {
        hasMore = lastPage
    }

    override fun getVehicle(): VehicleModel {
        // Assumes onFilterApplied has already set a vehicle; reloadReports returns early while
        // none is chosen.
        return selectedVehicle!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        activity?.setTitle(R.string.fuel_consolidate_report)
        setHasOptionsMenu(true)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fuel_consolidate_report, container, false)
        viewModel = FuelConsolidateReportPresenter(this, this)
        binding.setViewModel(viewModel)
        // Starting at page 1 means the first fetch's loading callback shows the full-screen
        // shimmer.
        page = 1
        recyclerView = binding.recyclerList
        val linearLayoutManager = LinearLayoutManager(context)
        recyclerView!!.layoutManager = linearLayoutManager
        loader = ProgressDialogController(activity)

        // The shimmer appears only while page 1 is loading; loads of later pages keep it hidden.
        viewModel.loading!!.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, i: Int) {
                loading = viewModel.loading!!.get()

                if (loading && page == 1) {
                    clearReports()
                    binding.shimmerLayout.visibility = View.VISIBLE
                } else {
                    binding.shimmerLayout.visibility = View.GONE
                }
            }
        })

        viewModel.failed!!.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, i: Int) {
                showError = viewModel.failed!!.get()

                // This binding is the adapter's progress row, not the fragment's. While not failed
                // it shows a spinner; after a failure it shows its content layout instead.
                adapter?.progressBinding?.let { binding ->
                    if (!showError){
                        binding.layoutContent.visibility = View.GONE
                        binding.progressBar.visibility = View.VISIBLE
                    } else {
                        binding.layoutContent.visibility = View.VISIBLE
                        binding.progressBar.visibility = View.GONE
                    }
                }

            }

        })

        binding.recyclerList.addOnScrollListener(object :
            PaginationScrollListener(linearLayoutManager) {

            // Answers with the value last passed to setLastPage.
            override fun isLastPage(): Boolean {
                return hasMore
            }

            override fun showControls() {}

            override fun hideControls() {}


            override fun isControlVisible(): Boolean = false


            // Returns the failed flag in place of a loading flag.
            override fun isLoading(): Boolean {
                return showError
            }

            override fun loadMoreItems() {

                // Marks loading right away, so isRefreshing is true before the presenter's own
                // loading callback arrives.
                loading = true
                page += 1
                viewModel.fetchReport()
            }

            override fun isRefreshing(): Boolean {
                return loading
            }

        })
        return binding.root
    }

    // Receive the result of write pdf/excel intent

    override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
        super.onActivityResult(requestCode, resultCode, resultData)

        //Received url of the created file
        fileSaver.onActivityResult(requestCode, resultCode, resultData)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A report request still out must not answer to the closed screen.
        viewModel.disposables.dispose()
    }

    override fun onDestroy() {
        // Covers the case where a permission answer never arrived; otherwise the receiver has
        // already removed itself.
        LocalBroadcastManager.getInstance(context!!).unregisterReceiver(writePermissionReceiver)
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_search_sort_filter, menu)
        val filterItem = menu.findItem(R.id.action_filter)
        val sortItem = menu.findItem(R.id.action_sort)
        // Sort is hidden from the menu, though onSortSelected and the sort branch below remain in
        // place.
        sortItem.isVisible = false

        // Opens the filter dialog as soon as the menu is built while no vehicle is chosen and none
        // is showing, because nothing loads until a vehicle and dates are chosen.
        if (selectedVehicle == null && childFragmentManager.findFragmentByTag(SensorDateFilterDialogFragment::class.java.name) == null)
            onOptionsItemSelected(filterItem)

        val searchItem = menu.findItem(R.id.action_search)
        // Search is hidden as well, but its listeners below are still attached.
        searchItem.isVisible = false

        val searchView = searchItem.actionView as SearchView
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {

                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Blank text does not reload, so erasing the query keeps the old results until the
                // view collapses and clears searchText.
                if (StringUtils.hasText(newText))
                {
                    searchText = newText
                    reloadReports()
                }
                return false
            }
        })
        searchItem.setOnActionExpandListener(object : MenuItem.OnActionExpandListener{
            override fun onMenuItemActionCollapse(menuItem: MenuItem): Boolean {
                // Collapsing clears the search and reloads the full list for the current vehicle.
                searchText = null
                reloadReports()
                return true
            }

            override fun onMenuItemActionExpand(menuItem: MenuItem): Boolean {
               return true
            }

        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Runs for every item, including the automatic filter call from onCreateOptionsMenu, and
        // hides layoutContent before any dialog opens.
        clearReports()
        when (item.itemId) {
            R.id.action_sort -> {

                val sortingDialogFragment = SortDialogFragment.newInstance(SortOptions.getVehicleSortOptions())
                sortingDialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme)
                sortingDialogFragment.show(childFragmentManager, SortDialogFragment::class.java.name)
            }
            R.id.action_filter -> {
                //Show the filter dialog with date selection for the advanced report
                val filterDialogFragment = SensorDateFilterDialogFragment()
                val bundle = Bundle()
                bundle.putBoolean("isDateVisible", true)
                bundle.putBoolean("isTempSensorCall", false)
                bundle.putBoolean("isAdvancedReport", true)
                filterDialogFragment.arguments = bundle
                filterDialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme)
                filterDialogFragment.show(childFragmentManager, SensorDateFilterDialogFragment::class.java.name)
            }

        }
        return super.onOptionsItemSelected(item)
    }

    override fun onFilterApplied(fromDate: Date, toDate: Date, selectedVehicleModel: VehicleModel, sensorNamesListModel: SensorNamesListModel?) {
        // Stores the choice, resets to page 1 and empties the presenter's list before fetching, so
        // the new range starts from scratch; hideProgress redraws the emptied list.
        this.selectedVehicle = selectedVehicleModel
        viewModel.fromDate = fromDate
        viewModel.toDate = toDate
        page = 1
        viewModel.reports.clear()
        hideProgress()
        viewModel.fetchReport()
    }

    private fun reloadReports(){
        // Without a vehicle there is nothing to query, so sort or search changes made before
        // filtering are only stored.
        if(selectedVehicle == null)
            return
        page = 1
        viewModel.reports.clear()
        hideProgress()
        viewModel.fetchReport()
    }

    override fun showList() {
        binding.fabAdd.show()
    }

    override fun hideList() {
        binding.fabAdd.hide()
    }

    override fun onDownloadReportType(fileFormat: Int) {
        val vehicleIds = ArrayList<Long>()
        // The list holds at most the one selected vehicle; a vehicle without an id gives an empty
        // list.
        if (selectedVehicle!!.vehicleId != null)
            vehicleIds.add(selectedVehicle!!.vehicleId)
        val model = DownloadAdvancedMelveDexModel()
        model.vehicleIdList = vehicleIds
        // The dates come from the last filter applied, which are the same ones used for the report
        // on screen.
        model.fromDate = viewModel.fromDate
        model.toDate = viewModel.toDate
        model.fileFormat = fileFormat
        viewModel.downloadReport(model)
    }

}
