/*
 * Shows one eco-driving report type for a vehicle and date range picked in a filter dialog, and
 * downloads it as a file once the storage permission is granted. The filter result arrives through
 * onAlarmTriggered, which stores the vehicle and dates and resets page before asking the presenter
 * to refresh. The load-more row raises page before the next fetch. A download builds its request
 * from the same filter state, so a filter must be applied first, and it uses the report service
 * held by the presenter, which is also bound as the layout's view model.
 */
package com.dorrimex.elvadex.eco_driver_reports;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.AlarmTypeModel;
import com.dorrimex.elvadex.models.DownloadReportModel;
import com.dorrimex.elvadex.models.GarneTorReportModel;
import com.dorrimex.elvadex.models.UserModel;
import com.dorrimex.elvadex.models.VehicleModel;

import app.alarm.listeners.AlarmListener;
import app.alarm.listeners.DismissListener;
import app.alarm.listeners.ValueListener;
import app.api.callbacks.GarneTorReportService;
import app.api.callbacks.GarneTorReportDownloadStringCallback;
import app.base.BaseActivity;
import app.dialogs.DownloadReportDialogFragment;
import app.export.FileSaver;
import app.export.ProgressDialogController;
import app.export.SnackbarHelper;
import app.garnetor.presenter.DownloadReportCallback;
import app.garnetor.presenter.GarneTorReportPresenter;
import app.ui.binding.RecyclerScreenBinding2;
import app.util.time.AppUtils;

import java.util.Date;

/**
 * Eco-driving report (harsh acceleration 18, harsh braking 19 or rash turn 20, from the
 * "garneTorReportType" extra) of one vehicle over a date range, ten rows a page with a load-more
 * row.
 */
public class GarneTorReportActivity extends BaseActivity implements GarneTorReportPresenter.GarneTorReportView, AlarmListener,
        ValueListener<GarneTorReportModel>, DismissListener, DownloadReportDialogFragment.DownloadReportListener {
    /**
     * Injected in onCreate; its current user supplies the id sent with downloads.
     */
    public ElvadexApplication elvadexApplication;
    public RecyclerScreenBinding2 binding;
    public GarneTorReportPresenter presenter;
    public RecyclerView recyclerView;
    public ProgressDialogController progressDialog;
    public SnackbarHelper snackbarHelper;
    public FileSaver reportDownloader;
    public UserModel currentUser;
    /**
     * Fixed at start; it chooses the title and is sent as the download's alarm type.
     */
    public int ecoReportType;
    public VehicleModel selectedVehicle;
    public Date startDate;
    public Date endDate;
    /**
     * Starts at 1, is reset to 1 by each filter, and rises by one per load-more tap.
     */
    public int page = 1;
    public String sortBy;
    public String sortDirection;
    // Opens the download dialog once the write permission result arrives.
    public BroadcastReceiver permissionResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra counts as a denial.
            boolean success = intent.getBooleanExtra("writePermissionResult", false);
            LocalBroadcastManager.getInstance(GarneTorReportActivity.this)
                    .unregisterReceiver(GarneTorReportActivity.this.permissionResultReceiver);
            if (success) {
                DialogFragment dialog = new DownloadReportDialogFragment();
                dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme);
                dialog.show(getSupportFragmentManager(), DownloadReportDialogFragment.class.getName());
            } else {
                AppUtils.showWritePermissionDialog(GarneTorReportActivity.this);
            }
        }
    };

    /**
     * Does the same as showProgressIndicator; the download request uses it.
     */
    public void showProgressDialog() {
        progressDialog.show();
    }

    @Override
    public void showProgressIndicator() {
        progressDialog.show();
    }

    @Override
    public void hideProgressIndicator() {
        progressDialog.dismiss();
    }

    /**
     * The download button asks for the write permission; its result opens the format dialog.
     */
    public void onFabClick() {
        requestStoragePermission();
    }

    @Override
    public void onAlarmTriggered(boolean isToday, Date from, Date to, VehicleModel vehicle, AlarmTypeModel alarmType) {
        selectedVehicle = vehicle;
        // "Today" spans the current day from its start to its end; otherwise the dialog's range is
        // kept as given.
        if (isToday) {
            startDate = AppUtils.startOfDay(new Date());
            endDate = AppUtils.endOfDay(new Date());
        } else {
            startDate = from;
            endDate = to;
        }
        // Reset before the refresh, so a new filter starts from the first page rather than where
        // paging stopped.
        page = 1;
        presenter.refresh();
    }

    /**
     * A report row carries no position, so a tap on it opens nothing.
     */
    @Override
    public void onValue(GarneTorReportModel report) {
    }

    /**
     * The load-more row asks for the next page.
     */
    @Override
    public void onDismissed() {
        page++;
        presenter.fetchReports();
    }

    @Override
    public void onDownloadReportType(int reportFormat) {
        // The request reuses the current filter (range, user, vehicle and report type) plus the
        // chosen format.
        DownloadReportModel model = new DownloadReportModel();
        model.setStartDate(startDate);
        model.setEndDate(endDate);
        // The user id is held as a string and parsed here, so a non-numeric id throws
        // NumberFormatException.
        model.setEntityId(Long.parseLong(currentUser.getUserId()));
        // selectedVehicle is only set by a filter result, so a download needs a filter applied
        // first.
        model.setVehicleId(selectedVehicle.getVehicleId());
        model.setAlarmType(ecoReportType);
        model.setFileFormat(reportFormat);
        // The dialog is shown before the call is queued, and the result goes to
        // DownloadReportCallback along with the same model.
        showProgressDialog();
        GarneTorReportService service = presenter.reportRepository;
        service.garneTorReportApi.downloadGarneTorReport(model)
                .enqueue(new GarneTorReportDownloadStringCallback(service, new DownloadReportCallback(presenter, model)));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        reportDownloader.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes before elvadexApplication is read further down.
        component.injectGarneTorReportActivity(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_eco_driver_report);
        // Without the extra, the type defaults to 20, the rash-turn report.
        ecoReportType = getIntent().getIntExtra("garneTorReportType", 20);
        // 18 and 19 get their own titles, and any other value is titled as a rash turn.
        if (ecoReportType == 18) {
            setTitle(getString(R.string.report_menu_harsh_acceleration));
        } else if (ecoReportType == 19) {
            setTitle(getString(R.string.report_menu_harsh_braking));
        } else {
            setTitle(getString(R.string.report_menu_rash_turn));
        }
        // Created after the binding exists and then bound as its view model.
        presenter = new GarneTorReportPresenter(this, this);
        binding.setViewModel(presenter);
        recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        progressDialog = new ProgressDialogController(this);
        snackbarHelper = SnackbarHelper.getInstance(this);
        reportDownloader = new FileSaver();
        currentUser = elvadexApplication.getCurrentUser();
        // Runs only on a fresh start, so recreation does not reopen the filter dialog.
        if (savedInstanceState == null) {
            presenter.showFilterDialog();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_filter, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Reopens the filter, and the item still goes on to the superclass.
        if (item.getItemId() == R.id.action_filter) {
            presenter.showFilterDialog();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume under a fixed screen name.
        logScreenView(this, "eco_driver_report");
    }

    @Override
    public void onDestroy() {
        // Removes the receiver even when no permission answer arrived; LocalBroadcastManager
        // ignores a receiver it does not hold.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(permissionResultReceiver);
        super.onDestroy();
    }
}
