/*
 * Shows a paged list of automated trip settings, with a presenter that loads the data, calls back
 * here to show or hide progress and exposes two observable flags. The listLoading flag drives the
 * shimmer placeholder, which appears only while page 1 is loading. The pageLoading flag is copied
 * into isLastPage, which the scroll listener reads and which is also passed, negated, to the
 * adapter. Scrolling near the end, or onLoadMore, increments pageNumber and asks the presenter for
 * more. A sort choice or a qualifying activity result resets to page 1 and reloads, and enable or
 * disable requests are confirmed through showToggleDialog before the presenter applies them.
 */
package app.talnonex.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;

import app.alarm.listeners.LoadMoreListener;
import app.base.BaseFragment;
import app.dialogs.SortDialogFragment;
import app.export.ProgressDialogController;
import app.export.SnackbarHelper;
import app.export.SortOptions;
import app.paging.PaginationScrollListener;
import app.tripreport.automated.ReportItemMarker;
import app.trip.report.AutomatedTripSettingPresenter;
import app.trips.adapters.AutomatedTripSettingAdapter;
import app.ui.binding.ShimmerListBinding8;

public class AutomatedTripSettingFragment extends BaseFragment implements SortDialogFragment.SortSelectionListener,
        AutomatedTripSettingPresenter.SettingsView, LoadMoreListener, ReportItemMarker {

    /**
     * Created in onCreateView with this fragment passed twice; the retry listener and the dialogs
     * reach it through this field.
     */
    public AutomatedTripSettingPresenter presenter;
    public ProgressDialogController loadingHelper;
    public RecyclerView recyclerView;

    /**
     * Starts at 1 and is set back to 1 by sort and activity-result reloads; each load-more step
     * increments it before asking the presenter, and the shimmer callback checks it for page 1.
     */
    public int pageNumber = 1;
    public ShimmerListBinding8 binding;
    /**
     * May be null; the pageLoading callback skips it until it is set.
     */
    public AutomatedTripSettingAdapter section;

    public boolean isEmpty;
    /**
     * isLastPage mirrors presenter.pageLoading and isLoading mirrors presenter.listLoading; the
     * scroll listener reads both.
     */
    public boolean isLastPage;
    public boolean isLoading;

    public SnackbarHelper connectivityMonitor;
    /**
     * Both sort values are set together in onSortSelected, just before the reload.
     */
    public String sortOrder;
    public String sortField;

    /**
     * Shows the progress dialog; hideProgressIndicator() is the matching call that dismisses it.
     */
    @Override
    public void showProgressIndicator() {
        loadingHelper.show();
    }

    /**
     * Stores the chosen order and field, then sets pageNumber to 1 before reloading, so the
     * listLoading callback shows the shimmer during that reload.
     */
    @Override
    public void onSortSelected(String sortOrder, String sortField) {
        this.sortOrder = sortOrder;
        this.sortField = sortField;

        pageNumber = 1;
        presenter.reload();
    }

    @Override
    public void hideProgressIndicator() {
        loadingHelper.dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 100 returning RESULT_OK starts a fresh reload from page 1; any other
        // result does nothing here beyond the super call.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            pageNumber = 1;
            presenter.reload();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        getActivity().setTitle(getContext().getString(R.string.automated_trip_setting));
        setHasOptionsMenu(true);

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_automated_trip_setting, container, false);
        // The presenter must exist before binding.setPresenter and before the observable callbacks
        // below are registered on its fields.
        presenter = new AutomatedTripSettingPresenter(this, this);
        binding.setPresenter(presenter);

        recyclerView = binding.recyclerView;
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);

        connectivityMonitor = SnackbarHelper.getInstance(getContext());
        loadingHelper = new ProgressDialogController(getActivity());

        // Shows the shimmer only while loading page 1; for example, loading with pageNumber 3
        // hides it so the rows already shown stay visible.
        presenter.listLoading.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                isLoading = presenter.listLoading.get();
                if (isLoading && pageNumber == 1) {
                    binding.shimmerLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.shimmerLayout.setVisibility(View.GONE);
                }
            }
        });

        // A true pageLoading value is taken as the last page reached: the scroll listener then
        // reports the last page, and the adapter, when set, gets showContent(false).
        presenter.pageLoading.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                isLastPage = presenter.pageLoading.get();
                if (section != null) {
                    section.showContent(!isLastPage);
                }
            }
        });

        // Pagination hooks: isLastPage and isRefreshing expose this fragment's flags to the
        // listener, which calls loadMoreItems; the control callbacks do nothing.
        binding.recyclerView.addOnScrollListener(new PaginationScrollListener(manager) {
            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isEmpty;
            }

            @Override
            protected boolean isRefreshing() {
                return isLoading;
            }

            @Override
            protected void loadMoreItems() {
                // Sets isLoading at once, so isRefreshing reports true even before the presenter
                // changes listLoading.
                isLoading = true;
                pageNumber++;
                presenter.loadSettings();
            }

            @Override
            public boolean isControlVisible() {
                return false;
            }

            @Override
            public void hideControls() {

            }

            @Override
            public void showControls() {

            }
        });

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses the shared connectivity snackbar so it does not stay on screen after the view
        // is gone.
        connectivityMonitor.dismiss();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handle item selection
        if (item.getItemId() == R.id.action_sort){
            // This fragment implements SortSelectionListener, and its onSortSelected receives the
            // user's choice.
            DialogFragment dialog = SortDialogFragment.newInstance(SortOptions.getOrderSortOptions());
            dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme);
            dialog.show(presenter.getFragmentManager(), SortDialogFragment.class.getName());
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    @Override
    public void onResume() {
        super.onResume();
        logScreenView(getActivity(), "retail_order_history");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first load starts once the view exists, through checkActiveStatus(false), which is
        // the same call the retry listener makes for retries that are not page loads.
        presenter.checkActiveStatus(false);
    }

    /**
     * Same step as the scroll listener's loadMoreItems, except that isLoading is not set here.
     */
    @Override
    public void onLoadMore() {
        pageNumber++;
        presenter.loadSettings();
    }

    /**
     * Chooses the title, message and button text from toggleAll (all vehicles or one) and status
     * (enable or disable); for example, toggleAll false with status true uses the enable_*
     * strings. Status affects only the text, because confirming calls presenter.setStatus with no
     * arguments.
     */
    public void showToggleDialog(boolean toggleAll, final boolean status){

        int title;
        int message;
        int button;

        if(toggleAll){
            if(status){
                title = R.string.enable_all_title;
                message = R.string.enable_all_vehicle_automated_setting_status_message;
                button = R.string.enable_all_button;
            }
            else{
                title = R.string.disable_all_title;
                message = R.string.disable_all_vehicle_automated_setting_status_message;
                button = R.string.disable_all_button;
            }
        }
        else{
            if(status){
                title = R.string.enable_title;
                message = R.string.enable_vehicle_automated_setting_status_message;
                button = R.string.enable_button;
            }
            else{
                title = R.string.disable_title;
                message = R.string.disable_vehicle_automated_setting_status_message;
                button = R.string.disable_button;
            }
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
        // Cannot be cancelled, so the user must press either the confirm button or the no button.
        builder.setCancelable(false);

        builder.setTitle(title);
        builder.setMessage(message);

        builder.setPositiveButton(button,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Dismisses the dialog, then the presenter applies the change; the
                        // negative button only dismisses.
                        presenter.setStatus();
                    }
                });

        builder.setNegativeButton(R.string.no,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        builder.show();
    }

}
