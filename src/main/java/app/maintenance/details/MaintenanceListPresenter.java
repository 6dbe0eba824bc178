/*
 * Loads pages of maintenance entries for a main user or a sub user into the shared maintenanceList
 * and opens the detail or edit screen for one entry. Paging and sorting state (page, sortOrder,
 * sortField, isLoading) live on the MaintenanceListFragment that view must be, and each load reads
 * them at call time. While more pages remain, the single loadingItem placeholder is kept as the
 * last list element: each later page removes it, appends the new rows, re-adds it if the page is
 * not the last, and notifies the adapter with the matching range. Load disposables are collected
 * in subscriptions.
 */
package app.maintenance.details;

import android.view.View;

import androidx.fragment.app.Fragment;

import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import app.api.callbacks.MaintenanceDetailsDeleter;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import app.export.StringUtils;
import app.maintenance.AddMaintenanceFragment;
import app.maintenance.MaintenanceDetailsFragment;
import app.maintenance.MaintenanceListFragment;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.AddMaintenanceDetailsModel;
import com.dorrimex.elvadex.models.MaintenanceListModel;
import com.dorrimex.elvadex.models.MaintenanceTaskDetailsModel;
import com.dorrimex.elvadex.models.PaginationResponseModel;
import com.dorrimex.elvadex.models.UserModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.ArrayList;
import java.util.Map;

public class MaintenanceListPresenter extends FragmentViewModel {

    /**
     * Every cast in this class assumes view is a MaintenanceListFragment, and so also a
     * BaseFragment.
     */
    public MaintenanceListView view;

    /**
     * mainProgress is true only while a load is running; subProgress is set true after a failed
     * load and false when a load starts or succeeds.
     */
    public ObservableBoolean mainProgress;
    public ObservableBoolean subProgress;

    /**
     * The same list instance is handed to the adapter by initAdapter and is edited in place by
     * DeleteMaintenanceCallback, so changes here must be followed by adapter notifications.
     */
    public ArrayList<MaintenanceListModel> maintenanceList;
    // placeholder row kept at the end of the list while more pages can be loaded
    public MaintenanceListModel loadingItem;

    /**
     * Read once from the application in the constructor, so a later user switch is not picked up
     * by this presenter.
     */
    public UserModel user;

    @Inject
    public MaintenanceDetailsDeleter repository;

    public CompositeDisposable subscriptions;

    /**
     * Holds only the most recent load; each one is also added to subscriptions.
     */
    public Disposable disposable;

    public MaintenanceListPresenter(Fragment fragment, MaintenanceListView view) {
        super(fragment);
        // Injection fills repository, so it must run before any load method is called.
        component.injectViewMaintenanceListFragmentViewModel (this);
        this.view = view;

        this.user = ((ElvadexApplication) getActivity().getApplication()).getCurrentUser();

        this.maintenanceList = new ArrayList<>();
        this.loadingItem = new MaintenanceListModel();

        this.mainProgress = new ObservableBoolean();
        this.subProgress = new ObservableBoolean();

        this.subscriptions = new CompositeDisposable();
    }

    /**
     * Starts the main-user load for the fragment's current page and sort settings; the caller sets
     * page before calling.
     */
    public void loadMaintenanceForMainUser() {
        mainProgress.set(true);
        subProgress.set(false);

        disposable = repository.getAllMaintenanceDetailsForMainUser(user.getUserId(), user.getUserType(), ((MaintenanceListFragment) view).page, ((MaintenanceListFragment) view).sortOrder, ((MaintenanceListFragment) view).sortField, new ResultCallback() {
            @Override

            public void onHttpError(int errorCode) {
                mainProgress.set(false);
                subProgress.set(true);

                // Both branches show the error, but only the second rolls the page back, e.g. a
                // failed page 3 leaves page at 2 so the same page is asked for again; a failed
                // first load into an empty list leaves page at 1.
                if (((MaintenanceListFragment) view).page == 1 && maintenanceList.size() == 0) {
                    ((BaseActivity) ((BaseFragment) view).getActivity()).showError(errorCode);
                } else {
                    ((BaseActivity) ((BaseFragment) view).getActivity()).showError(errorCode);

                    ((MaintenanceListFragment) view).page--;
                }
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onSuccess(Object data) {
                ApiResponse response = (ApiResponse) data;
                mainProgress.set(false);

                if (StringUtils.isNotEmpty(response.errorMessage)) {
                    subProgress.set(true);

                    ((BaseFragment) view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
                    // The page > 1 guard stops a failed first page from pushing the counter below
                    // 1.
                    if (((MaintenanceListFragment) view).page > 1) ((MaintenanceListFragment) view).page--;

                } else if (response.errorValidations != null && response.errorValidations.size() > 0) {

                    subProgress.set(true);

                    for (Map.Entry<String, String> error : response.errorValidations.entrySet()) {
                        ((BaseFragment) view).showMessage(error.getValue(), MDToast.TYPE_ERROR);
                    }
                    if (((MaintenanceListFragment) view).page > 1) ((MaintenanceListFragment) view).page--;

                } else {
                    subProgress.set(false);
                    ((MaintenanceListFragment) view).isLoading = ((PaginationResponseModel) response.result).isLast();
                    ArrayList<MaintenanceListModel> maintenanceListModels = (ArrayList<MaintenanceListModel>) ((PaginationResponseModel) response.result).getContent();

                    if (((MaintenanceListFragment) view).page == 1) {

                        // An empty or null first page only shows emptyView; maintenanceList and
                        // the adapter are left unchanged.
                        if (maintenanceListModels == null || maintenanceListModels.size() == 0) {
                            ((MaintenanceListFragment) view).binding.emptyView.setVisibility(View.VISIBLE);
                        } else {
                            ((MaintenanceListFragment) view).binding.emptyView.setVisibility(View.GONE);

                            // The first page is appended, not assigned, so the list is expected to
                            // be empty before page 1 is loaded.
                            maintenanceList.addAll(maintenanceListModels);
                            if (!((PaginationResponseModel) response.result).isLast())
                                maintenanceList.add(loadingItem);
                            ((MaintenanceListFragment) view).initAdapter(maintenanceList);
                        }

                    } else {
                        // The placeholder is removed first so that new rows start at its old
                        // index, or at the list's end if it was absent.
                        int position = removeLoadingItem(MaintenanceListPresenter.this);

                        if (maintenanceListModels != null && maintenanceListModels.size() > 0) {

                            // Example: 10 rows plus the placeholder at index 10, and page 2 brings
                            // 10 rows and is not last: the placeholder is removed at 10, rows fill
                            // 10 to 19, the placeholder goes back at 20, and the inserted range is
                            // position 10, count 11. An empty later page leaves the placeholder
                            // removed.
                            maintenanceList.addAll(maintenanceListModels);
                            if (!((PaginationResponseModel) response.result).isLast())
                                maintenanceList.add(loadingItem);

                            ((MaintenanceListFragment) view).recyclerView.getAdapter().notifyItemRangeInserted(position, maintenanceListModels.size() + (((PaginationResponseModel) response.result).isLast() ? 0 : 1));
                        }
                    }
                }
            }
        });
        // Keeping each load in subscriptions lets all of them be disposed together.
        subscriptions.add(disposable);

    }

    /**
     * Same flow as the main-user load, including page rollback and placeholder handling, but
     * fetched through the sub-user repository call.
     */
    public void loadMaintenanceForSubUser() {
        mainProgress.set(true);
        subProgress.set(false);

        disposable = repository.getAllMaintenanceDetailsForSubUser(user.getUserId(), user.getUserType(), ((MaintenanceListFragment) view).page, ((MaintenanceListFragment) view).sortOrder, ((MaintenanceListFragment) view).sortField, new ResultCallback() {
            @Override

            public void onHttpError(int errorCode) {
                mainProgress.set(false);
                subProgress.set(true);

                if (((MaintenanceListFragment) view).page == 1 && maintenanceList.size() == 0) {
                    ((BaseActivity) ((BaseFragment) view).getActivity()).showError(errorCode);
                } else {
                    ((BaseActivity) ((BaseFragment) view).getActivity()).showError(errorCode);

                    ((MaintenanceListFragment) view).page--;
                }
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onSuccess(Object data) {
                ApiResponse response = (ApiResponse) data;

                mainProgress.set(false);

                if (StringUtils.isNotEmpty(response.errorMessage)) {
                    subProgress.set(true);
                    ((BaseFragment) view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
                    if (((MaintenanceListFragment) view).page > 1) ((MaintenanceListFragment) view).page--;

                } else if (response.errorValidations != null && response.errorValidations.size() > 0) {

                    subProgress.set(true);

                    for (Map.Entry<String, String> error : response.errorValidations.entrySet()) {
                        ((BaseFragment) view).showMessage(error.getValue(), MDToast.TYPE_ERROR);
                    }
                    if (((MaintenanceListFragment) view).page > 1) ((MaintenanceListFragment) view).page--;

                } else {
                    subProgress.set(false);
                    ((MaintenanceListFragment) view).isLoading = ((PaginationResponseModel) response.result).isLast();
                    ArrayList<MaintenanceListModel> maintenanceListModels = (ArrayList<MaintenanceListModel>) ((PaginationResponseModel) response.result).getContent();

                    if (((MaintenanceListFragment) view).page == 1) {

                        if (maintenanceListModels == null || maintenanceListModels.size() == 0) {
                            ((MaintenanceListFragment) view).binding.emptyView.setVisibility(View.VISIBLE);
                        } else {
                            ((MaintenanceListFragment) view).binding.emptyView.setVisibility(View.GONE);

                            maintenanceList.addAll(maintenanceListModels);
                            if (!((PaginationResponseModel) response.result).isLast())
                                maintenanceList.add(loadingItem);
                            ((MaintenanceListFragment) view).initAdapter(maintenanceList);
                        }

                    } else {
                        // As in the main-user path, the removed index becomes the start of the
                        // inserted range.
                        int position = removeLoadingItem(MaintenanceListPresenter.this);

                        if (maintenanceListModels != null && maintenanceListModels.size() > 0) {

                            maintenanceList.addAll(maintenanceListModels);
                            if (!((PaginationResponseModel) response.result).isLast())
                                maintenanceList.add(loadingItem);
                            ((MaintenanceListFragment) view).recyclerView.getAdapter().notifyItemRangeInserted(position, maintenanceListModels.size() + (((PaginationResponseModel) response.result).isLast() ? 0 : 1));
                        }
                    }
                }
            }
        });
        subscriptions.add(disposable);
    }

    /**
     * Returns the index the loading row had, or the list's size if it was not in the list; the
     * adapter is notified only when the row was removed.
     */
    public static int removeLoadingItem(MaintenanceListPresenter presenter) {
        // The placeholder is found by equals; it is the same instance that the load methods add.
        int position = presenter.maintenanceList.indexOf(presenter.loadingItem);
        if (position != -1) {
            presenter.maintenanceList.remove(position);
            ((MaintenanceListFragment) presenter.view).recyclerView.getAdapter().notifyItemRemoved(position);
        } else
            position = presenter.maintenanceList.size();
        return position;
    }

        /**
         * Declares nothing of its own; the presenter also relies on the implementing object being
         * a MaintenanceListFragment.
         */
        public interface MaintenanceListView extends CommandHandler {
    }

    /**
     * Fetches the full record for one list row, then opens AddMaintenanceFragment when edit is
     * true, or MaintenanceDetailsFragment with both the list row and the full record. Unlike the
     * loads, this request's disposable is not kept.
     */
    public void openMaintenanceDetails(MaintenanceListModel maintenanceListModel, boolean edit) {
        view.showProgressIndicator();
        repository.getAllMaintenanceDetailsById(maintenanceListModel.getMaintenanceId(), new ResultCallback() {
            @Override
            public void onHttpError(int errorCode) {
                view.hideProgressIndicator();
                ((BaseActivity) ((BaseFragment) view).getActivity()).showError(errorCode);

            }

            @Override
            @SuppressWarnings("unchecked")
            public void onSuccess(Object data) {
                ApiResponse response = (ApiResponse) data;

                view.hideProgressIndicator();
                // A null result is treated as failure and shows errorMessage; nothing is opened.
                if (response.result == null) {
                    ((BaseFragment) view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
                    return;
                }

                AddMaintenanceDetailsModel addMaintenanceDetailsModel = (AddMaintenanceDetailsModel)response.result;

                // Each task row gets its task id copied up from its nested task model, so the
                // opened screen can read it directly from the row.
                for (MaintenanceTaskDetailsModel maintenanceTaskDetailsModel : addMaintenanceDetailsModel.getMaintenanceTaskDetailsModels()) {
                    maintenanceTaskDetailsModel.setMaintenanceTaskId(maintenanceTaskDetailsModel.getMaintenanceTaskModel().getMaintenanceTaskId());
                }

                if(edit)
                    replaceFragment(MaintenanceListPresenter.this, AddMaintenanceFragment.newInstance(addMaintenanceDetailsModel));
                else
                    replaceFragment(MaintenanceListPresenter.this, MaintenanceDetailsFragment.newInstance(maintenanceListModel, addMaintenanceDetailsModel));
            }

        });
    }
    /**
     * Pops the whole back stack, hides the current fragment instead of removing it, and adds the
     * new one to R.id.container, with both its tag and its back-stack name set to its class name.
     * Pressing back then reverses this add and hide, which shows the list again with its state
     * kept.
     */
    public static void replaceFragment(MaintenanceListPresenter presenter, Fragment to) {
        FragmentManager fragmentManager = presenter.getActivity().getSupportFragmentManager();
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.hide(presenter.getFragment());
        fragmentTransaction.add(R.id.container, to, to.getClass().getName());
        fragmentTransaction.addToBackStack(to.getClass().getName());
        fragmentTransaction.commit();
    }

}
