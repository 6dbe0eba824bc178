/*
 * Runs a monthly report screen where the user picks a date range and a vehicle in a filter dialog,
 * sees the results as a grouped list, and can export the report as a file.
 * MonthlyMelveDexPresenter does the loading and calls back through the view methods here. Both
 * sides share one DownloadAdvancedMelveDexModel: the filter dialog fills its dates and vehicle
 * ids, and the download dialog fills its file format. Export goes through clearReports, then the
 * storage permission broadcast, the download dialog, onDownloadReportType, and finally
 * onFileReady, which hands the base64 data to FileSaver. All fields are set in onCreateView, so
 * every callback depends on that having run first.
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
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.fragment.app.DialogFragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrimex.elvadex.R
import app.base.BaseActivity
import app.base.BaseFragment
import app.dialogs.DownloadReportDialogFragment
import app.dialogs.SensorDateFilterDialogFragment
import app.export.FileSaver
import app.export.ProgressDialogController
import app.export.ReportNames
import app.export.StringUtils
import app.export.SnackbarHelper
import app.ui.binding.CoordinatorFabShimmerBinding
import app.fuel.report.adapter.DistanceMelveDexAdapter
import app.fuel.report.MonthlyMelveDexPresenter
import com.dorrimex.elvadex.models.DownloadAdvancedMelveDexModel
import com.dorrimex.elvadex.models.MonthlyMelveDexModel
import com.dorrimex.elvadex.models.SensorNamesListModel
import com.dorrimex.elvadex.models.VehicleModel
import com.google.android.material.snackbar.Snackbar
import app.util.time.AppUtils
import java.util.ArrayList
import java.util.Date

class MonthlyMelveDexFragment : BaseFragment(),
    MonthlyMelveDexPresenter.MonthlyMelveDexView,
    DownloadReportDialogFragment.DownloadReportListener,
    SensorDateFilterDialogFragment.SensorDateFilterListener {

    /**
     * These stay null until onCreateView assigns them, and they are dereferenced with !!, so any
     * callback that arrives earlier throws.
     */
    private var binding: CoordinatorFabShimmerBinding? = null
    private var progressDialog: ProgressDialogController? = null
    private var messageBar: SnackbarHelper? = null
    private var recyclerView: RecyclerView? = null
    private var viewModel: MonthlyMelveDexPresenter? = null
    /**
     * Mirrors the presenter's loadingState and is updated only by the property callback registered
     * in onCreateView.
     */
    private var isLoading = false
    private var reportModel: DownloadAdvancedMelveDexModel? = null
    /**
     * Created with the fragment rather than the view, and also given forwarded activity results in
     * onActivityResult.
     */
    private var pdfDownloader = FileSaver()

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Adds the filter action that onOptionsItemSelected handles.
        inflater.inflate(R.menu.menu_filter, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        activity!!.setTitle(R.string.monthly_fuel_report)
        setHasOptionsMenu(true)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_monthly_fuel_report,
            container,
            false
        )
        // The presenter receives this fragment for both constructor arguments.
        viewModel = MonthlyMelveDexPresenter(this, this)
        binding!!.setViewModel(viewModel)
        recyclerView = binding!!.recyclerViewMonthly
        // A fresh empty model on each view creation, filled by the filter and download dialogs
        // before the presenter uses it.
        reportModel = DownloadAdvancedMelveDexModel()
        recyclerView!!.layoutManager = LinearLayoutManager(context)
        progressDialog = ProgressDialogController(activity)
        messageBar = SnackbarHelper.getInstance(context)
        // The filter dialog opens automatically only on first creation, not when the fragment is
        // rebuilt from saved state.
        if (savedInstanceState == null) {
            showFilterDialog()
        }

        // Show the shimmer placeholder while the presenter is loading
        viewModel!!.loadingState!!
            .addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                    isLoading = viewModel!!.loadingState!!.get()
                    if (isLoading) {
                        binding!!.shimmerViewContainer.visibility = View.VISIBLE
                    } else {
                        binding!!.shimmerViewContainer.visibility = View.GONE
                    }
                }
            })

        return binding!!.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Hides the empty placeholder for any menu item, not only the filter action.
        binding!!.linearEmpty.visibility = View.GONE
        if (item.itemId == R.id.action_filter) {
            showFilterDialog()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun showLoading() {
        // The fab is hidden while loading, and hideContent shows it again.
        binding!!.fab.hide()
    }

    override fun showReports(reports: ArrayList<MonthlyMelveDexModel>) {
        // The animation is set before the adapter is attached so that the new rows animate in.
        recyclerView!!.layoutAnimation =
            StringUtils.createLayoutAnimation(context)
        val items = ArrayList<Any>()
        // Flattens each (key, list) pair into a header followed by its rows, skipping keys with no
        // rows; for example [(A,[r1,r2]), (B,[]), (C,[r3])] becomes [A, r1, r2, C, r3].
        for ((key, value) in reports!!) {
            if (value != null && value.size > 0) {
                items.add(key)
                items.addAll(value)
            }
        }

        val adapter = DistanceMelveDexAdapter(items)
        recyclerView!!.adapter = adapter
    }

    override fun showMessage(errorMessage: String?) {
        messageBar!!.duration = Snackbar.LENGTH_INDEFINITE
        // The indefinite bar stays until hideProgress or Retry dismisses it; Retry reloads using
        // the same reportModel.
        messageBar!!.showErrorSnackbar(
            errorMessage,
            binding!!.containerFragment,
            object : SnackbarHelper.RetryCallback {
                override fun onRetry() {
                    messageBar!!.dismiss()
                    viewModel!!.loadReports()
                }
            })
    }

    override fun hideProgressIndicator() {
        progressDialog!!.dismiss()
    }

    override fun showProgressIndicator() {
        progressDialog!!.show()
    }

    override fun hideProgress() {
        messageBar!!.dismiss()
    }

    override fun showContent() {
        binding!!.linearEmpty.visibility = View.GONE
    }

    override fun hideContent() {
        binding!!.fab.show()
    }

    override fun clearReports() {
        // Starts the export path: the receiver is registered before permission is requested so
        // that the result broadcast is not missed, and each call registers it again.
        LocalBroadcastManager.getInstance(context!!)
            .registerReceiver(permissionReceiver, IntentFilter("writePermissionResult"))
        (activity as BaseActivity).requestStoragePermission()
    }

    override fun showEmpty() {
        recyclerView!!.adapter = null
        binding!!.linearEmpty.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        // The adapter is null after showEmpty, so the refresh happens only when a list is
        // attached.
        if (recyclerView!!.adapter != null) {
            recyclerView!!.adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * The presenter reads the shared request model through this method; it throws if called before
     * onCreateView.
     */
    override fun getReportModel(): DownloadAdvancedMelveDexModel {
        return reportModel!!
    }

    override fun onDownloadReportType(fileFormat: Int) {
        // The download dialog passes the chosen format here, and the format is stored before the
        // presenter builds the download request.
        reportModel!!.fileFormat = fileFormat
        viewModel!!.downloadReport()
    }

    override fun onFileReady(base64Report: String, fileFormat: Int) {
        // The file name combines the fixed "MonthlyFuel" base with the format.
        val fileName = ReportNames.getFileName("MonthlyFuel", fileFormat)
        pdfDownloader.writeFile(null, this, base64Report, fileName, fileFormat, false)
    }

    override fun onFilterApplied(
        startDate: Date?, endDate: Date?, sensorReportVehicleModel: VehicleModel,
        sensor: SensorNamesListModel?
    ) {
        reportModel!!.fromDate = startDate
        reportModel!!.toDate = endDate
        val list = ArrayList<Long>()
        // A null vehicleId leaves the list empty.
        sensorReportVehicleModel.vehicleId?.let { list.add(it) }
        reportModel!!.vehicleIdList = list
        // The presenter's old results are cleared before reloading so that the new filter's items
        // are not added to them.
        viewModel!!.reports.clear()
        viewModel!!.loadReports()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A report request still out must not answer to the closed screen.
        viewModel!!.disposables.dispose()
    }

    override fun onDestroy() {
        // Unregisters the receiver in case a permission result never arrived after clearReports.
        LocalBroadcastManager.getInstance(context!!).unregisterReceiver(permissionReceiver)
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes the result to FileSaver so it can complete work that depends on an activity
        // result.
        pdfDownloader.onActivityResult(requestCode, resultCode, data)
    }

    private fun showFilterDialog() {
        val filterDialogFragment = SensorDateFilterDialogFragment()
        val bundle = Bundle()
        // These flags make the dialog show the date pickers, treat the call as not a temperature
        // sensor request, and treat the report as advanced.
        bundle.putBoolean("isDateVisible", true)
        bundle.putBoolean("isTempSensorCall", false)
        bundle.putBoolean("isAdvancedReport", true)
        filterDialogFragment.arguments = bundle
        filterDialogFragment.setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.AlertDialogTheme
        )
        filterDialogFragment.show(
            childFragmentManager,
            SensorDateFilterDialogFragment::class.java.name
        )
    }

    // Waits once for the storage permission result before offering the download dialog
    private val permissionReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The extra defaults to false, so a broadcast without it counts as a denial.
            val writePermissionGranted = intent.getBooleanExtra("writePermissionResult", false)
            // The receiver unregisters itself before acting, so each registration handles exactly
            // one broadcast.
            LocalBroadcastManager.getInstance(this@MonthlyMelveDexFragment.context!!)
                .unregisterReceiver(this)
            if (writePermissionGranted) {
                val downloadDialogFragment = DownloadReportDialogFragment()
                downloadDialogFragment.setStyle(
                    DialogFragment.STYLE_NORMAL,
                    R.style.AlertDialogTheme
                )
                downloadDialogFragment.show(
                    childFragmentManager,
                    DownloadReportDialogFragment::class.java.name
                )
            } else {
                // On denial the app's write-permission dialog is shown instead of the download
                // dialog.
                AppUtils.showWritePermissionDialog(activity)
            }
        }
    }
}
