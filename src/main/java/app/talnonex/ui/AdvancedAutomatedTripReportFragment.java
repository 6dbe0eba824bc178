/*
 * Shows a paged list of advanced automated trip reports through an AutomatedTripViewModel, which
 * onCreateView creates and binds to the layout. The filter dialog's values are kept in vehicleId,
 * routeId, startDate and endDate. They are read back through presenter.view both for list reloads
 * and for report downloads. pageNumber goes up on each further page load and returns to 1 on
 * reload, and observers on the presenter's loading and hasError flags switch the shimmer and the
 * list footer. Tapping a row opens a suggestion list dialog, where a confirmed choice is sent by
 * MarkAsBestClickListener. Opening a trip's detail hides this fragment and any visible suggestion
 * dialog, and onHiddenChanged shows that dialog again.
 */
package app.talnonex.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.AdvancedAutomatedTripReportModel;
import com.dorrimex.elvadex.models.AutomatedTripSuggestionModel;
import com.dorrimex.elvadex.models.SortSpinnerModel;

import app.base.BaseFragment;
import app.dialogs.DownloadReportDialogFragment;
import app.dialogs.SortDialogFragment;
import app.export.FileSaver;
import app.export.ProgressDialogController;
import app.paging.PaginationScrollListener;
import app.ui.binding.LoadingAnimationBinding;
import app.ui.binding.ShimmerListBinding4;
import app.alarm.listeners.LoadMoreListener;
import app.api.callbacks.AdvancedReportResponseCallback;
import app.api.callbacks.TripService;
import app.tripreport.automated.AutomatedTripActions;
import app.trips.adapters.AdvancedTripReportAdapter;
import app.tripreport.filter.TripReportFilterDialog;
import app.trip.report.AutomatedTripShareCallback;
import app.trip.report.AutomatedTripViewModel;
import app.util.time.AppUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Serves as the presenter's view and as the listener for filter, sort, download, load-more and row
 * actions, so dialogs and adapters call straight back into this fragment.
 */
public class AdvancedAutomatedTripReportFragment extends BaseFragment implements AutomatedTripViewModel.AutomatedTripView, TripReportFilterDialog.FilterListener, SortDialogFragment.SortSelectionListener, LoadMoreListener, DownloadReportDialogFragment.DownloadReportListener, AutomatedTripActions {
    public AutomatedTripViewModel presenter;
    public ArrayList<AdvancedAutomatedTripReportModel> reportList;
    public AdvancedTripReportAdapter itemViewHolder;
    /**
     * Current page number: set to 1 in onCreateView and reloadList, and incremented before each
     * further page request.
     */
    public int pageNumber;
    /**
     * Row position recorded by the edit and delete handlers before suggestions are loaded, then
     * passed to the suggestion dialog as "position".
     */
    public int selectedPosition;
    /**
     * Mirrors presenter.loading, and the scroll listener reports it as its loading state.
     */
    public boolean showLoader;
    /**
     * Mirrors presenter.hasError, and the scroll listener reports it as its refreshing state.
     */
    public boolean showEmptyState;
    /**
     * Returned as-is by the scroll listener's isLastPage.
     */
    public boolean hasMorePages;
    /**
     * Set when a trip detail fragment is added, so a later onCreateView does not open the filter
     * dialog again.
     */
    public boolean isDetailShown;

    public String routeId;
    public Long vehicleId;
    public Date startDate, endDate;

    public RecyclerView recyclerView;
    public ShimmerListBinding4 binding;
    public ProgressDialogController progressIndicator;
    public FileSaver fileSaver;

    /**
     * Latest suggestion dialog added by showSuggestionsFragment, or null before the first one.
     */
    public SuggestionListDialogFragment suggestionsFragment;
    public int selectedSuggestionPosition;
    /**
     * Records whether the suggestion dialog was visible when a trip detail was opened, so
     * onHiddenChanged knows whether to show it again.
     */
    public boolean wasSuggestionsVisible;


    @Override
    public void showProgressIndicator() {
        progressIndicator.show();
    }

    @Override
    public void onVehicleNumberSelected(String tripId) {
        // The open suggestion dialog is dismissed so it does not stay above the detail screen, and
        // the flag remembers to restore it.
        if (suggestionsFragment != null && suggestionsFragment.isVisible()) {
            wasSuggestionsVisible = true;
            suggestionsFragment.dismiss();
        } else {
            wasSuggestionsVisible = false;
        }
        Fragment fragment = new AutomatedTripFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tripId", tripId);
        fragment.setArguments(bundle);
        isDetailShown = true;

        // The detail is added on top and this fragment is only hidden, so its view and loaded rows
        // survive. The back stack entry lets Back pop the detail and unhide this fragment, which
        // calls onHiddenChanged(false).
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.container, fragment);
        transaction.hide(this);
        transaction.addToBackStack(AdvancedAutomatedTripReportFragment.class.getSimpleName());
        transaction.commit();
    }

    @Override
    public void onSortSelected(String sortOrder, String sortField) {
        // A sort choice reloads from page 1 only when the list already has rows; with an empty or
        // missing adapter it does nothing, and the chosen order and field are not used here.
        if (binding.recyclerView.getAdapter() != null && binding.recyclerView.getAdapter().getItemCount() > 0) {
            reloadList();
        }
    }

    @Override
    public void onSuggestionSelected(AutomatedTripSuggestionModel autoTripSuggestionModel, int position) {
        // Kept so the chosen suggestion's row is known after the request; the dialog cannot be
        // cancelled, so only the mark or cancel button closes it.
        selectedSuggestionPosition = position;
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
        builder.setTitle(R.string.mark_as_best_title);
        builder.setMessage(R.string.mark_as_best_message);
        builder.setPositiveButton(R.string.mark_as_best, new MarkAsBestClickListener(this, autoTripSuggestionModel));
        builder.setNegativeButton(R.string.cancel, new CancelDialogListener(this));
        builder.setCancelable(false);
        builder.show();

    }

    @Override
    public void hideProgressIndicator() {
        progressIndicator.dismiss();
    }

    public void hideNoDataView() {
        binding.linearLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAdvancedReportEdited(AdvancedAutomatedTripReportModel automatedTripReportModel, int position) {
        selectedPosition = position;
        // Suggestions are always fetched again here, even if the model already holds some, unlike
        // onAdvancedReportDeleted.
        presenter.loadSuggestions(automatedTripReportModel);
    }

    /**
     * One-shot receiver: it unregisters itself on the first broadcast, and a missing
     * "writePermissionResult" extra counts as denied. When granted it offers the file type dialog;
     * when denied it shows the permission explanation.
     */
    public BroadcastReceiver writePermissionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean result = intent.getBooleanExtra("writePermissionResult", false);
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(AdvancedAutomatedTripReportFragment.this.writePermissionReceiver);
            if (result) {
                DialogFragment dialog = new DownloadReportDialogFragment();
                dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme);
                dialog.show(presenter.getFragmentManager(), DownloadReportDialogFragment.class.getName());
            } else {
                AppUtils.showWritePermissionDialog(getActivity());
            }

        }
    };

    @Override
    public void applyFilter(Long reportId, Long vehicleId, String routeId, Date startDate, Date endDate) {
        // Filter values stay in fields so later page loads and downloads reuse them; reportId is
        // not kept.
        this.vehicleId = vehicleId;
        this.routeId = routeId;
        this.startDate = startDate;
        this.endDate = endDate;
        reloadList();
    }

    @Override
    public void onDownloadReportType(int fileType) {
        // Builds the download request from the current filter and user plus the chosen fileFormat.
        // Filter fields that were never set go in as null entries; for example, a date-only filter
        // sends vehicleId and routeId as null.
        presenter.view.showProgressIndicator();
        TripService tripService = presenter.repository;
        AdvancedAutomatedTripReportFragment view = (AdvancedAutomatedTripReportFragment) presenter.view;
        Long reportVehicleId = view.vehicleId;
        String reportRouteId = view.routeId;
        Date reportStartDate = view.startDate;
        Date reportEndDate = view.endDate;
        String userId = presenter.user.getUserId();
        String userType = presenter.user.getUserType();
        // The file type travels with the callback so the response handler knows which format it
        // received.
        AutomatedTripShareCallback callback = new AutomatedTripShareCallback(presenter, fileType);
        HashMap<String, Object> map = new HashMap<>();
        map.put("fileFormat", fileType);
        map.put("vehicleId", reportVehicleId);
        map.put("routeId", reportRouteId);
        map.put("startDate", reportStartDate);
        map.put("endDate", reportEndDate);
        map.put("requestedBy", userType);
        map.put("requestedById", userId);
        tripService.tripApi.downloadAdvancedAutomatedTripReportPdf(map).enqueue(new AdvancedReportResponseCallback(tripService, callback));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from the save-location flow go on to fileSaver, which onCreateView creates.
        fileSaver.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_search_sort_filter, menu);

        MenuItem searchItem = menu.findItem(R.id.action_search);
        MenuItem sortOption = menu.findItem(R.id.action_sort);

        // Search and sort are inflated but hidden here; the menu's other items stay visible.
        searchItem.setVisible(false);
        sortOption.setVisible(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        getActivity().setTitle(R.string.advanced_automated_trip_report);
        // The inflated layout is cast to its generated binding class, and recyclerView is kept as
        // a shortcut to its list.
        binding = (ShimmerListBinding4) DataBindingUtil.inflate(inflater, R.layout.fragment_advanced_automated_trip_report, container, false);
        recyclerView = binding.recyclerView;
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        // The presenter is created before the observers below are registered, because they read
        // its fields.
        presenter = new AutomatedTripViewModel(this, this);
        binding.setItems(presenter);

        progressIndicator = new ProgressDialogController(getActivity());
        pageNumber = 1;
        fileSaver = new FileSaver();
        presenter.loading.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // For example, loading true with pageNumber 1 shows the shimmer, while loading
                // true on page 3 hides it and leaves progress to the list footer.
                showLoader = presenter.loading.get();
                // the shimmer only covers the first page load
                if (showLoader && pageNumber == 1) {
                    binding.shimmerLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.shimmerLayout.setVisibility(View.GONE);
                }
            }
        });

        presenter.hasError.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Runs only if the adapter and its footer binding exist. An error shows the
                // footer's content and hides its spinner; no error does the reverse.
                showEmptyState = presenter.hasError.get();

                if (itemViewHolder != null) {
                    boolean noError = !showEmptyState;
                    LoadingAnimationBinding loadingAnimationBinding = itemViewHolder.progressHolder;
                    if (loadingAnimationBinding != null) {
                        if (noError) {
                            loadingAnimationBinding.layoutContent.setVisibility(View.GONE);
                            itemViewHolder.progressHolder.progressBar.setVisibility(View.VISIBLE);
                        } else {

                            loadingAnimationBinding.layoutContent.setVisibility(View.VISIBLE);
                            itemViewHolder.progressHolder.progressBar.setVisibility(View.GONE);
                        }
                    }
                }

            }
        });
        // loads the next page when the list is scrolled to its end
        recyclerView.addOnScrollListener(new PaginationScrollListener(manager) {
            @Override
            public boolean isControlVisible() {
                // The listener is told controls are never visible, and showControls and
                // hideControls do nothing.
                return false;
            }

            @Override
            public boolean isRefreshing() {
                return showEmptyState;
            }

            @Override
            public boolean isLastPage() {
                return hasMorePages;
            }

            @Override
            public boolean isLoading() {
                return showLoader;
            }

            @Override
            public void showControls() {

            }

            @Override
            public void loadMoreItems() {
                System.out.println("load more clicked");
                // showLoader is set before the request, so isLoading already returns true before
                // the presenter's loading observer has fired.
                showLoader = true;
                pageNumber++;
                presenter.loadBestMatches();
            }

            @Override
            public void hideControls() {
            }
        });
        // The filter dialog opens only on a first creation: not after a state restore, and not
        // after a trip detail has been shown.
        if (savedInstanceState == null && !isDetailShown) {
            presenter.showDialog();
        }

        return binding.getRoot();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The title is set on every visibility change, whether the fragment is being hidden or
        // shown.
        getActivity().setTitle(R.string.advanced_automated_report);

        if (!hidden) {
            // The same suggestion dialog instance is shown again only if it was visible when the
            // detail screen opened.
            if (suggestionsFragment != null && wasSuggestionsVisible) {
                suggestionsFragment.show(getChildFragmentManager(), suggestionsFragment.getTag());
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The no-data view is hidden for every menu item before the switch runs.
        hideNoDataView();
        switch (item.getItemId()) {
            case R.id.action_sort:
                // Each sort entry pairs a field key with the label shown in the sort dialog.
                ArrayList<SortSpinnerModel> list = new ArrayList<>();
                list.add(new SortSpinnerModel("vehicleName", "Vehicle Number"));
                list.add(new SortSpinnerModel("routeName", "Route Name"));
                list.add(new SortSpinnerModel("fromDate", "From Date"));
                list.add(new SortSpinnerModel("toDate", "To Date"));
                list.add(new SortSpinnerModel("distance", "Estimated Distance"));
                list.add(new SortSpinnerModel("actualDistance", "Actual Distance"));
                DialogFragment dialog = SortDialogFragment.newInstance(list);
                dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme);
                dialog.show(presenter.getFragmentManager(), SortDialogFragment.class.getName());
                break;
            case R.id.action_filter:
                presenter.showDialog();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onLoadMore() {
        // Same step as the scroll listener's loadMoreItems, but showLoader is left to the loading
        // observer.
        pageNumber++;
        presenter.loadBestMatches();
    }

    public final void reloadList() {
        // The page resets and the presenter's rows are cleared first, and the adapter is told at
        // once so old rows disappear before page 1 loads.
        pageNumber = 1;
        presenter.reports.clear();
        AdvancedAutomatedTripReportFragment view = (AdvancedAutomatedTripReportFragment) presenter.view;
        if (view.recyclerView.getAdapter() != null) {
            view.recyclerView.getAdapter().notifyDataSetChanged();
        }
        presenter.loadBestMatches();
    }

    public void showNoSuggestionsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
        builder.setMessage(R.string.no_suugestion_list_available_for_this_trip);
        builder.setPositiveButton(R.string.close, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @Override
    public void onAdvancedReportDeleted(AdvancedAutomatedTripReportModel autoTripReportModel, int position) {
        // A report without a suggestion list gets a message dialog. A non-null but empty list is
        // fetched first, while a null or filled list goes straight to the dialog; for example, a
        // null list reaches showSuggestionsFragment unchanged.
        if (autoTripReportModel.isSuggestionListAvailable()) {
            selectedPosition = position;
            if (autoTripReportModel.getSuggestionModelArrayList() != null && autoTripReportModel.getSuggestionModelArrayList().isEmpty()) {
                presenter.loadSuggestions(autoTripReportModel);
            } else {
                showSuggestionsFragment(autoTripReportModel);
            }
        } else {
            showNoSuggestionsDialog();
        }
    }

    public final void showSuggestionsFragment(AdvancedAutomatedTripReportModel tripReportModel) {
        // Any earlier suggestion dialog is hidden, not removed, before the new one is added.
        // selectedPosition must already be set, because it goes into the arguments.
        if (suggestionsFragment != null) {
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.hide(suggestionsFragment);
            fragmentTransaction.commit();
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("advancedAutomatedTripReportModel", tripReportModel);
        bundle.putInt("position", selectedPosition);
        suggestionsFragment = new SuggestionListDialogFragment();
        suggestionsFragment.setArguments(bundle);
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        // Added by tag without a container, as a dialog fragment, through the child manager so it
        // is tied to this fragment.
        ft.add(suggestionsFragment, suggestionsFragment.getClass().getName());
        ft.commit();
    }

    @Override
    public void onDestroy() {
        // Unregisters here too, in case the receiver never got its broadcast and so never removed
        // itself.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(writePermissionReceiver);
        super.onDestroy();
    }
}
