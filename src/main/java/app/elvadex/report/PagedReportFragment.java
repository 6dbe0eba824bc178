/*
 * Gives report fragments one list setup. setUpList wires a vertical RecyclerView, a first-page
 * shimmer, a load-more footer that switches between a spinner and retry content, and a scroll
 * listener that calls onLoadMore. Subclasses supply the footer binding and the filter dialog, and
 * they set request and lastPage as pages arrive. The presenter's loading and error flags are
 * mirrored into isLoading and hasError, which the scroll listener reads. setUpList must run before
 * the progress indicator or an activity result is used, since it creates the dialog and the file
 * saver.
 */
package app.elvadex.report;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.MaintenanceReportRequestModel;

import app.alarm.listeners.LoadMoreListener;
import app.base.BaseFragment;
import app.dialogs.DownloadReportDialogFragment;
import app.export.FileSaver;
import app.export.ProgressDialogController;
import app.paging.PaginationScrollListener;
import app.report.filter.MaintenanceReportFilterFragment;
import app.ui.binding.LoadingAnimationBinding;
import app.util.time.AppUtils;

/**
 * Shared by the utility reports (fuel expense, fuel average, maintenance expense), whose filtered paged list,
 * filter menu, download permission and progress dialog work alike.
 */
public abstract class PagedReportFragment extends BaseFragment implements MaintenanceReportFilterFragment.ReportFilterListener,
        LoadMoreListener, DownloadReportDialogFragment.DownloadReportListener {

    public RecyclerView recyclerView;
    public ProgressDialogController progressDialog;
    public FileSaver fileDownloader;
    /**
     * Its page number is read on every loading change, so a subclass must set it before the
     * loading flag first changes.
     */
    public MaintenanceReportRequestModel request;
    /**
     * Set by the presenter when the last page came (the fuel expense presenter sets its own isLastPage).
     */
    public boolean lastPage, isLoading, hasError;

    /**
     * Registered by the fab before it asks for the write permission; the answer opens the format
     * choice.
     */
    public BroadcastReceiver writePermissionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Unregistered before acting, so one registration handles exactly one answer.
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(writePermissionReceiver);
            // A missing extra reads as false and leads to the permission explanation instead of
            // the format dialog.
            if (intent.getBooleanExtra("writePermissionResult", false)) {
                DownloadReportDialogFragment dialog = new DownloadReportDialogFragment();
                dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme);
                dialog.show(getChildFragmentManager(), DownloadReportDialogFragment.class.getName());
            } else {
                AppUtils.showWritePermissionDialog(getActivity());
            }
        }
    };

    /**
     * The scroll listener asks this method rather than the field, so a subclass can supply its own
     * last-page flag.
     */
    protected boolean isLastPage() {
        return lastPage;
    }

    /**
     * The footer row of the list's adapter; null while there is none.
     */
    protected abstract LoadingAnimationBinding loadMoreBinding();

    /**
     * Opens the presenter's filter dialog.
     */
    protected abstract void showFilterDialog();

    /**
     * Sets the list up for the presenter's loading and error states and makes the progress dialog
     * and the file saver.
     */
    public void setUpList(RecyclerView list, final View shimmer, final ObservableBoolean loading, final ObservableBoolean error) {
        progressDialog = new ProgressDialogController(getActivity());
        fileDownloader = new FileSaver();
        recyclerView = list;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // Hidden at first; only the loading callback below shows it.
        shimmer.setVisibility(View.GONE);

        loading.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Mirrored into the field that the scroll listener returns from isLoading.
                isLoading = loading.get();
                // The shimmer covers the first page only; later pages show the footer row.
                shimmer.setVisibility(isLoading && request.getPage() == 1 ? View.VISIBLE : View.GONE);
            }
        });
        error.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                hasError = error.get();
                // The footer exists only once the adapter has drawn it; with no footer, a change
                // just updates hasError.
                LoadingAnimationBinding loadMoreBinding = loadMoreBinding();
                if (loadMoreBinding != null) {
                    // On error the footer shows its retry content and hides the spinner, and when
                    // the error clears it switches back to the spinner.
                    loadMoreBinding.layoutContent.setVisibility(hasError ? View.VISIBLE : View.GONE);
                    loadMoreBinding.progressBar.setVisibility(hasError ? View.GONE : View.VISIBLE);
                }
            }
        });
        recyclerView.addOnScrollListener(new PaginationScrollListener(layoutManager) {
            @Override
            protected boolean isLastPage() {
                return PagedReportFragment.this.isLastPage();
            }

            @Override
            protected boolean isLoading() {
                return isLoading;
            }

            // The error flag is passed to the listener as its refreshing state.
            @Override
            protected boolean isRefreshing() {
                return hasError;
            }

            @Override
            protected boolean isControlVisible() {
                // There are no controls to show or hide, so the show and hide callbacks below do
                // nothing.
                return false;
            }

            @Override
            protected void loadMoreItems() {
                // Delegates to the subclass's LoadMoreListener implementation.
                onLoadMore();
            }

            @Override
            protected void showControls() {
            }

            @Override
            protected void hideControls() {
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_filter, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The filter item is consumed here, and every other item goes to the superclass.
        if (item.getItemId() == R.id.action_filter) {
            showFilterDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also forwarded to the file saver.
        fileDownloader.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showProgressIndicator() {
        progressDialog.show();
    }

    @Override
    public void hideProgressIndicator() {
        progressDialog.dismiss();
    }

    @Override
    public void onDestroy() {
        // Also covers a permission request whose answer never came; LocalBroadcastManager does
        // nothing when asked to remove a receiver it no longer holds.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(writePermissionReceiver);
        super.onDestroy();
    }
}
