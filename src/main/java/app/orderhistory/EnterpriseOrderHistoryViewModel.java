/*
 * Loads the enterprise order history page by page for a fragment and keeps the adapter in step.
 * fetchOrders reads the page number, search text, sort order and sort field from the fragment,
 * asks the repository, and adds the returned disposable to a composite. Page 1 fills the list and
 * builds a new adapter. Later pages replace the trailing placeholder row with new items. Failures
 * step the page number back. refresh clears the list and fetches again with whatever pageNumber
 * the fragment holds.
 */
package app.orderhistory;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.Fragment;

import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.OrderHistoryModel;
import com.dorrimex.elvadex.models.PaginationResponseModel;
import com.dorrimex.elvadex.models.UserModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.google.android.material.snackbar.Snackbar;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.callbacks.OrderRepository;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import app.export.SnackbarHelper;
import app.export.StringUtils;
import app.orders.ui.EnterpriseOrderHistoryAdapter;
import app.orderhistory.ui.EnterpriseOrderHistoryFragment;
import app.orderhistory.ui.OrderHistoryRefreshListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public
class EnterpriseOrderHistoryViewModel extends FragmentViewModel {
	/**
	 * The view must be an EnterpriseOrderHistoryFragment, since every fetch casts it; injection
	 * supplies the repository.
	 */
	public EnterpriseOrderHistoryViewModel(Fragment fragment, EnterpriseOrderHistoryView view) {
		super(fragment);
		component.injectEnterpriseOrderHistoryFragmentViewModel(this);
		this.view = view;
		user = ((ElvadexApplication) getActivity().getApplication()).getCurrentUser();
		orders = new ArrayList<>();
		// This single instance is appended as the trailing more-to-load row and is later found
		// again with indexOf.
		placeholderOrder = new OrderHistoryModel();
		loading = new ObservableBoolean();
		emptyState = new ObservableBoolean();
		disposables = new CompositeDisposable();
	}

	public void fetchOrders() {
		// Set before the request; each callback path sets it back to false.
		loading.set(true);
		emptyState.set(false);
		EnterpriseOrderHistoryFragment fragment = (EnterpriseOrderHistoryFragment) view;
		disposable = repository.getOrderHistory(user.getUserId(), user.getUserType(),
				fragment.pageNumber, fragment.searchQuery, fragment.sortOrder, fragment.sortField, new ResultCallback() {
					@Override
					public void onHttpError(int error) {
						loading.set(false);
						emptyState.set(true);
						EnterpriseOrderHistoryFragment historyFragment = (EnterpriseOrderHistoryFragment) view;
						// When nothing has loaded yet, a snackbar with a retry listener is shown;
						// an indefinite duration keeps it up until dismissed.
						if (historyFragment
								.pageNumber == 1 &&
								EnterpriseOrderHistoryViewModel.this.orders.size() == 0) {
							String message = ((BaseActivity) ((BaseFragment) view).getActivity()).getErrorMessage(error);
							SnackbarHelper snackbarHelper = historyFragment.snackbarHelper;
							snackbarHelper.duration = Snackbar.LENGTH_INDEFINITE;
							snackbarHelper.showErrorSnackbar(message, historyFragment.binding.rootLayout,
									new OrderHistoryRefreshListener(historyFragment));
						} else {
							((BaseActivity) ((BaseFragment) view).getActivity()).showError(error);

							// This step back means the same page is asked for next time. For
							// example, a failed page 3 leaves pageNumber at 2.
							historyFragment.pageNumber--;
						}
					}

					@Override
					public void onSuccess(Object receievedOrders) {
						ApiResponse response =
								(ApiResponse) receievedOrders;

						EnterpriseOrderHistoryViewModel.this.loading.set(false);


						// A server error message takes precedence over validations. Either one
						// sets the empty state and, past page 1, steps the page back.
						if (response != null && StringUtils.isNotEmpty(response.errorMessage)) {
							EnterpriseOrderHistoryViewModel.this.emptyState.set(true);
							((BaseFragment) view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
							// The guard keeps page 1 from dropping to 0 on this path.
							if (((EnterpriseOrderHistoryFragment) view).pageNumber > 1) ((EnterpriseOrderHistoryFragment) view).pageNumber--;
						} else if (response.errorValidations != null && response.errorValidations.size() > 0) {
							EnterpriseOrderHistoryViewModel.this.emptyState.set(true);
							// Each validation message is toasted in turn; the keys are ignored.
							for (Map.Entry<String, String> entry : response.errorValidations.entrySet()) {
								String value = entry.getValue();
								((BaseFragment) view).showMessage(value, MDToast.TYPE_ERROR);
							}
							if (((EnterpriseOrderHistoryFragment) view).pageNumber > 1) ((EnterpriseOrderHistoryFragment) view).pageNumber--;
						} else {
							EnterpriseOrderHistoryViewModel.this.emptyState.set(false);
							EnterpriseOrderHistoryFragment historyFragment = (EnterpriseOrderHistoryFragment) view;
							// Stored on the fragment so that later loads can tell no page follows.
							historyFragment.isLastPage = ((PaginationResponseModel) response.result)
									                                 .isLast();
							if (historyFragment
									.pageNumber == 1) {
								// An empty first page makes layoutContent visible; a first page
								// with orders hides it.
								if (((ArrayList) ((PaginationResponseModel) response.result).getContent()).size() == 0) {
									historyFragment.binding.layoutContent.setVisibility(View.VISIBLE);
								} else {
									historyFragment.binding.layoutContent.setVisibility(View.GONE);
									orders.addAll(
											(Collection) ((PaginationResponseModel) response.result).getContent());
									// The placeholder row goes last only while more pages remain.
									if (!((PaginationResponseModel) response.result).isLast()) {
										orders.add(placeholderOrder);
									}
									// A first page always gets a fresh adapter over the shared
									// orders list; later pages notify the existing adapter.
									historyFragment.adapter = new EnterpriseOrderHistoryAdapter(
											orders, historyFragment, historyFragment);
									historyFragment.recyclerView.setAdapter(historyFragment.adapter);
								}
							} else {
								// The placeholder is removed before new items are appended; if it
								// is missing, new items are appended at the end of the list.
								int lastListItemPosition = orders
										.indexOf(placeholderOrder);
								// For example, with 20 orders and the placeholder at index 20, the
								// placeholder is removed and index 20 becomes where the new items
								// start.
								if (lastListItemPosition != -1) {
									orders.remove(lastListItemPosition);
									historyFragment.recyclerView.getAdapter()
											.notifyItemRemoved(
													lastListItemPosition);
								} else {
									lastListItemPosition = orders.size();
								}
								// An empty later page only removes the placeholder and inserts
								// nothing.
								if (((ArrayList) ((PaginationResponseModel) response.result).getContent()).size() > 0) {
									orders
											.addAll(
													(Collection) ((PaginationResponseModel) response.result)
															.getContent());
									if (!((PaginationResponseModel) response.result).isLast()) {
										orders.add(placeholderOrder);
									}
									// Counts the new items plus one for the placeholder when one was
									// added; with 20 items from old index 20 this is 21 rows starting
									// at 20, or 20 rows on the last page, where no placeholder is added.
									historyFragment.recyclerView.getAdapter()
											.notifyItemRangeInserted(
													lastListItemPosition,
													((ArrayList) ((PaginationResponseModel) response.result)
															.getContent()).size()
															+ (((PaginationResponseModel) response.result).isLast() ? 0 : 1));
								}
							}
						}
					}
				});
		// The composite collects the disposable of each request, while the disposable field holds
		// only the latest one.
		disposables.add(disposable);
	}

	public void refresh() {
		// The list is emptied and the adapter told before fetching, so stale rows disappear while
		// the new request runs.
		orders.clear();
		EnterpriseOrderHistoryFragment fragment = (EnterpriseOrderHistoryFragment) view;
		// Null until an adapter has been set.
		if (fragment.recyclerView.getAdapter() != null) {
			fragment.recyclerView.getAdapter().notifyDataSetChanged();
		}
		fetchOrders();
	}

	public UserModel user;
	/**
	 * The adapter is built over this same list, so every change to it is followed by an adapter
	 * notification.
	 */
	public ArrayList<OrderHistoryModel> orders;
	public OrderHistoryModel placeholderOrder;
	public EnterpriseOrderHistoryView view;
	/**
	 * Bound observable that is true while a request is running.
	 */
	public ObservableBoolean loading;
	/**
	 * True only after a failed request; any successful reply clears it, even one with an empty
	 * page.
	 */
	public ObservableBoolean emptyState;
	public OrderRepository repository;
	/**
	 * Handle of the latest request, which is also held in disposables.
	 */
	public Disposable disposable;
	public CompositeDisposable disposables;

	public interface EnterpriseOrderHistoryView extends CommandHandler {}
}
