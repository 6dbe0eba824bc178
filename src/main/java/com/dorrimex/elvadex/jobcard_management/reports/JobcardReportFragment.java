/*
 * Shows a paged list of job card report entries that the user can search, sort and filter by date
 * range, and lets them download the report as a file. The fragment keeps the query state (search
 * text, sort order and field, page number), and its view model loads the pages. Every search,
 * sort, date or collapse change resets to page 1 and calls refreshJobCards; scrolling or
 * onLoadMore moves to the next page and calls loadJobCards. Two observable flags from the view
 * model drive the first-page shimmer and the adapter footer, and they also answer the scroll
 * listener's loading checks. A download starts from a permission-result broadcast, goes through
 * DownloadReportDialogFragment to onDownloadReportType, and its subscription is disposed with the
 * view model's others in onDestroy.
 */
package com.dorrimex.elvadex.jobcard_management.reports;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.SortSpinnerModel;

import app.base.BaseFragment;
import app.api.callbacks.JobCardReportDownloadResponseForwarder;
import app.api.callbacks.JobCardService;
import app.api.callbacks.JobCardReportDownloadThrowableForwarder;
import app.alarm.listeners.LoadMoreListener;
import app.dialogs.DownloadReportDialogFragment;
import app.dialogs.SortDialogFragment;
import app.export.FileSaver;
import app.export.ProgressDialogController;
import app.paging.PaginationScrollListener;
import app.ui.binding.LoadingAnimationBinding;
import app.ui.binding.ShimmerCoordinatorListBinding;
import app.util.time.AppUtils;
import jobcard.report.fragment.JobcardReportDateFilterFragment;
import jobcard.report.adapter.JobcardReportAdapter;
import jobcard.report.viewmodel.JobcardReportCallback;
import jobcard.report.viewmodel.JobcardReportViewModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class JobcardReportFragment extends BaseFragment implements JobcardReportViewModel.JobcardReportView,
    LoadMoreListener, SortDialogFragment.SortSelectionListener,
    JobcardReportDateFilterFragment.DateRangeListener,
    DownloadReportDialogFragment.DownloadReportListener
{
  /**
   * Inflated in onCreateView; shimmerLayout, recyclerList and layoutContent are all reached
   * through it.
   */
  public ShimmerCoordinatorListBinding binding;
  public FileSaver fileSaver;
  /**
   * The list adapter; the loadMoreFlag callback switches its footer only while this is non-null.
   */
  public JobcardReportAdapter filterPanel;
  public ProgressDialogController loadingDialog;
  /**
   * Returned by isLastPage, so the scroll listener stops asking for pages while it is true.
   */
  public boolean hasNoMorePages;
  /**
   * Mirrors viewModel.loadMoreFlag. It sets the footer's progress state and is also the scroll
   * listener's isLoading answer.
   */
  public boolean summaryVisible;
  public RecyclerView recyclerView;
  public JobcardReportViewModel viewModel;
  public String searchQuery;
  /**
   * Page requested next. Search, sort, date-range and collapse paths reset it to 1, and each
   * scroll load or onLoadMore adds 1, so after two further pages it is 3.
   */
  public int pageNumber = 1;
  /**
   * Mirrors viewModel.loadingFlag and is what isRefreshing returns; loadMoreItems also sets it
   * true ahead of the flag.
   */
  public boolean listEmpty;
  public String sortOrder;
  public String sortField;

  /**
   * Handles the write-permission result broadcast; the boolean extra defaults to false, so a
   * broadcast without it counts as a denial.
   */
  public BroadcastReceiver writePermissionReceiver = new BroadcastReceiver()
  {
    @Override
    public void onReceive(Context context, Intent intent)
    {
      boolean isPermissionGranted = intent.getBooleanExtra("writePermissionResult",
          false);
      // Unregisters itself before acting, so one registration handles a single result.
      LocalBroadcastManager.getInstance(getContext()).unregisterReceiver
          (writePermissionReceiver);
      if (isPermissionGranted)
      {
        // On grant the download dialog opens; the user's choice comes back through
        // onDownloadReportType.
        DialogFragment dialogFragment = new DownloadReportDialogFragment();
        dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme);
        dialogFragment.show(viewModel.getFragmentManager(),
            DownloadReportDialogFragment.class.getName());
      }
      else
      {
        AppUtils.showWritePermissionDialog(getActivity());
      }
    }
  };

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
  {
    inflater.inflate(R.menu.menu_search_sort_filter, menu);
    MenuItem searchMenuItem = menu.findItem(R.id.action_search);
    searchMenuItem.setVisible(false);
    SearchView searchView = (SearchView) searchMenuItem.getActionView();
    searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener()
    {
      @Override
      public boolean onQueryTextSubmit(String query)
      {
        // Empty submissions are ignored; returning false leaves the SearchView its default submit
        // handling.
        if (!TextUtils.isEmpty(query))
        {
          searchQuery = query;
          pageNumber = 1;
          viewModel.refreshJobCards();
        }
        return false;
      }

      @Override
      public boolean onQueryTextChange(String newText)
      {
        return false;
      }
    });
    searchMenuItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener()
    {
      @Override
      public boolean onMenuItemActionExpand(MenuItem item)
      {
        return true;
      }

      @Override
      public boolean onMenuItemActionCollapse(MenuItem item)
      {
        // Closing the search clears the query and reloads from the first page; returning true lets
        // the collapse go ahead.
        searchQuery = null;
        pageNumber = 1;
        viewModel.refreshJobCards();
        return true;
      }
    });
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // fileSaver is created in onCreateView, so it must exist before any result is forwarded here.
    fileSaver.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState)
  {
    // Needed for onCreateOptionsMenu to be called for this fragment.
    setHasOptionsMenu(true);
    pageNumber = 1;
    binding =
        DataBindingUtil.inflate(inflater, R.layout.fragment_jobcard_report, container, false);
    viewModel = new JobcardReportViewModel(this, this);
    binding.setViewModel(viewModel);
    recyclerView = binding.recyclerList;
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
    recyclerView.setLayoutManager(linearLayoutManager);
    loadingDialog = new ProgressDialogController(getActivity());
    // Opening the filter dialog only when there is no saved state stops it from showing again when
    // the fragment is recreated.
    if (savedInstanceState == null)
    {
      viewModel.showFilterDialog();
    }
    fileSaver = new FileSaver();

    viewModel.loadingFlag.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback()
    {
      @Override
      public void onPropertyChanged(Observable sender, int propertyId)
      {
        listEmpty = viewModel.loadingFlag.get();
        // The shimmer covers only the first-page load. When loadingFlag is true on page 2, the
        // shimmer stays hidden and the footer progress bar is used instead.
        if (listEmpty && pageNumber == 1)
        {
          binding.shimmerLayout.setVisibility(View.VISIBLE);
        }
        else
          binding.shimmerLayout.setVisibility(View.GONE);
      }
    });

    viewModel.loadMoreFlag.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback()
    {
      @Override
      public void onPropertyChanged(Observable sender, int propertyId)
      {
        summaryVisible = viewModel.loadMoreFlag.get();
        if (filterPanel != null)
        {
          // Toggles the adapter's footer between its progress and end views
          LoadingAnimationBinding footerBinding = filterPanel.footerBinding;
          // The footer binding can be null, in which case the change is skipped.
          if (footerBinding != null)
          {
            // While loadMoreFlag is true the footer shows its progress bar and hides
            // layoutContent; when it is false the two swap.
            if (!summaryVisible)
            {
              footerBinding.progressBar.setVisibility(View.GONE);
              filterPanel.footerBinding.layoutContent.setVisibility(View.VISIBLE);
            }
            else
            {
              footerBinding.progressBar.setVisibility(View.VISIBLE);
              filterPanel.footerBinding.layoutContent.setVisibility(View.GONE);
            }
          }
        }
      }
    });

    // The overrides hand the listener the fragment's flags: isLastPage from hasNoMorePages,
    // isLoading from summaryVisible and isRefreshing from listEmpty; the control hooks do nothing.
    binding.recyclerList.addOnScrollListener(
        new PaginationScrollListener(linearLayoutManager)
        {
          @Override
          public boolean isControlVisible()
          {
            return false;
          }

          @Override
          public void hideControls()
          {

          }

          @Override
          public void showControls()
          {

          }

          @Override
          public void loadMoreItems()
          {
            // Setting listEmpty first makes isRefreshing return true at once, before the
            // loadingFlag callback next writes it.
            listEmpty = true;
            pageNumber++;
            viewModel.loadJobCards();
          }

          @Override
          public boolean isLastPage()
          {
            return hasNoMorePages;
          }

          @Override
          public boolean isLoading()
          {
            return summaryVisible;
          }

          @Override
          public boolean isRefreshing()
          {
            return listEmpty;
          }
        }
    );
    return binding.getRoot();
  }

  // Menu
  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    int id = item.getItemId();
    if (id == R.id.action_sort)
    {
      // Each entry pairs a field key with its display label; only these two fields are offered.
      ArrayList<SortSpinnerModel> sortList = new ArrayList<>();
      sortList.add(new SortSpinnerModel("jobCardId", "Job Card Id"));
      sortList.add(new SortSpinnerModel("jobDate", "Job Date"));
      DialogFragment dialogFragment = SortDialogFragment.newInstance(sortList);
      dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme);
      dialogFragment.show(viewModel.getFragmentManager(),
          SortDialogFragment.class.getName());
    }
    else if (id == R.id.action_filter)
    {
      viewModel.showFilterDialog();
    }
    // The result is whatever super returns, including for sort and filter.
    return super.onOptionsItemSelected(item);
  }


  @Override
  public void onLoadMore()
  {
    // Unlike the scroll path, this leaves listEmpty unchanged.
    pageNumber++;
    viewModel.loadJobCards();
  }

  @Override
  public void onDateRangeSelected(Long driverId,Date fromDate, Date toDate)
  {
    // These are also the values onDownloadReportType sends, so a download uses the last chosen
    // range and driver.
    viewModel.driverId = driverId;
    viewModel.fromDate = fromDate;
    viewModel.toDate = toDate;
    binding.layoutContent.setVisibility(View.GONE);
    pageNumber = 1;
    viewModel.refreshJobCards();
  }

  @Override
  public void onDestroy()
  {
    LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(writePermissionReceiver);
    super.onDestroy();
    // Disposing after super cancels every subscription collected there, including a download
    // started in onDownloadReportType.
    viewModel.disposables.dispose();
  }

  @Override
  public void showProgressIndicator()
  {
    loadingDialog.show();
  }

  @Override
  public void hideProgressIndicator()
  {
    loadingDialog.dismiss();
  }

  @Override
  public void onSortSelected(String sortOrder, String sortField)
  {
    this.sortOrder = sortOrder;
    this.sortField = sortField;
    pageNumber = 1;
    viewModel.refreshJobCards();
  }


  @Override
  public void onDownloadReportType(int fileFormat)
  {
    ((JobcardReportFragment) viewModel.view).loadingDialog.show();
    // The cast on the line above requires the view model's view to be a JobcardReportFragment; the
    // dialog it shows is this fragment's loadingDialog.
    JobCardService jobCardService = viewModel.repository;
    String userId = viewModel.app.getCurrentUser().getUserId();
    Long driverId = viewModel.driverId;
    Date fromDate = viewModel.fromDate;
    Date toDate = viewModel.toDate;
    JobcardReportCallback callback = new JobcardReportCallback(viewModel, fileFormat);
    // A null driverId or date is stored as a null value, which HashMap accepts.
    HashMap<String, Object> params = new HashMap<>();
    params.put("userId", userId);
    params.put("fromDate", fromDate);
    params.put("toDate", toDate);
    params.put("driverId", driverId);
    params.put("fileType", fileFormat);
    // The request runs on the IO scheduler, and its result or error is delivered on the main
    // thread to the two forwarders, which share one callback built with the chosen fileFormat.
    Disposable disposable = jobCardService.api.downloadJobCardReport(params)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new JobCardReportDownloadResponseForwarder(jobCardService, callback),
            new JobCardReportDownloadThrowableForwarder(jobCardService, callback));
    // Kept so that onDestroy can dispose of it if the fragment goes away mid-download.
    viewModel.disposables.add(disposable);
  }
}
