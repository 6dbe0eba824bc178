/*
 * Fetches fuel entries from the server ten at a time, for the current user as main user or as
 * sub-user, and gathers them in one list that the fragment's recycler view shows. Each load sets
 * the loading and error flags and builds the query from the fragment's page number and sort
 * settings. It runs the request on an IO thread and handles the reply on the main thread in a
 * ResultCallback. The first page builds a fresh adapter over the list, and later pages swap the
 * trailing placeholder for the new rows. The fragment owns the page counter, and failures step it
 * back so the same page is asked for again.
 */
package app.fuel.add;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.Fragment;

import app.api.callbacks.FuelEntryService;
import app.api.callbacks.MainUserEntriesConsumer;
import app.api.callbacks.MainUserEntriesErrorConsumer;
import app.api.callbacks.SubUserEntriesConsumer;
import app.api.callbacks.SubUserEntriesErrorConsumer;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import app.export.StringUtils;
import app.fuel.FuelEntriesFragment;
import app.fuel.list.adapter.FuelEntriesAdapter;

import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.FuelEntryDetailsModel;
import com.dorrimex.elvadex.models.PaginationResponseModel;
import com.dorrimex.elvadex.models.UserModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FuelEntriesPresenter extends FragmentViewModel {

    /**
     * Read once from the application in the constructor; its id and type go into every query.
     */
    public UserModel user;

    /**
     * Handed to the adapter built for page 1 and changed in place afterwards; while more pages
     * remain, its last item is placeholderEntry.
     */
    public ArrayList<FuelEntryDetailsModel> entries;
    // Marker item appended to the list while more pages remain
    public FuelEntryDetailsModel placeholderEntry;

    /**
     * Both callbacks cast this to FuelEntriesFragment and BaseFragment, so it must be a fragment
     * of that class.
     */
    public FuelEntriesView view;
    public CompositeDisposable disposables;

    public FuelEntryService service;
    /**
     * Holds only the latest subscription; earlier ones stay reachable through disposables.
     */
    public Disposable disposable;

    /**
     * Observable so bound layouts follow it; true from the start of a load until its reply or HTTP
     * error arrives.
     */
    public ObservableBoolean loading;
    /**
     * Cleared when a load starts and set when the reply carries any kind of error.
     */
    public ObservableBoolean errorVisible;

    public FuelEntriesPresenter(Fragment fragment, FuelEntriesView view) {
        super(fragment);
        // service is not assigned anywhere in this class, so it must be set before either load
        // method runs.
        component.injectViewFuelEntriesFragmentViewModel(this);
        this.view = view;
        user = ((ElvadexApplication) getActivity().getApplication()).getCurrentUser();
        entries = new ArrayList<>();
        // A fresh empty model used only as the end marker; removePlaceholder finds it again with
        // indexOf.
        placeholderEntry = new FuelEntryDetailsModel();

        loading = new ObservableBoolean();
        errorVisible = new ObservableBoolean();
        disposables = new CompositeDisposable();
    }

    /**
     * Requests whatever page the fragment's page field names at call time; page 1 is handled as
     * the first page and any other number as a follow-on page.
     */
    public void loadMainUserEntries() {
        loading.set(true);
        errorVisible.set(false);

        ResultCallback callback = new ResultCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        ApiResponse<PaginationResponseModel<ArrayList<FuelEntryDetailsModel>>> response = (ApiResponse<PaginationResponseModel<ArrayList<FuelEntryDetailsModel>>>) object;
                        loading.set(false);
                        // The reply is judged in order: an error message, then validation errors,
                        // then the page content; only the last path touches the list.
                        if (StringUtils.isNotEmpty(response.errorMessage)) {
                            errorVisible.set(true);
                            // A refused later page is stepped back too, so the retry asks for it again.
                            if (((FuelEntriesFragment) view).page > 1) ((FuelEntriesFragment) view).page--;
                            ((BaseFragment) view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
                        } else if (response.errorValidations != null && response.errorValidations.size() > 0) {
                            errorVisible.set(true);
                            if (((FuelEntriesFragment) view).page > 1) ((FuelEntriesFragment) view).page--;
                            // Each validation error gets its own toast.
                            for (Map.Entry<String, String> entry : response.errorValidations.entrySet()) {
                                ((BaseFragment) view).showMessage(entry.getValue(), MDToast.TYPE_ERROR);
                            }
                        } else {
                            errorVisible.set(false);
                            ((FuelEntriesFragment) view).isFiltered = response.result.isLast();
                            ArrayList<FuelEntryDetailsModel> fuelEntries = response.result.getContent();
                            // On page 1, rows are appended to whatever entries already holds and a
                            // new adapter is set; an empty first page only shows the empty view
                            // and leaves the current adapter in place.
                            if (((FuelEntriesFragment) view).page == 1) {
                                if (fuelEntries == null || fuelEntries.size() == 0) {
                                    ((FuelEntriesFragment) view).binding.emptyView.setVisibility(View.VISIBLE);
                                } else {
                                    ((FuelEntriesFragment) view).binding.emptyView.setVisibility(View.GONE);
                                    entries.addAll(fuelEntries);
                                    // The placeholder goes last only when the server says more
                                    // pages follow.
                                    if (!response.result.isLast()) {
                                        entries.add(placeholderEntry);
                                    }
                                    ((FuelEntriesFragment) view).adapter = new FuelEntriesAdapter(entries, ((FuelEntriesFragment) view), ((FuelEntriesFragment) view));
                                    ((FuelEntriesFragment) view).recyclerView.setAdapter(((FuelEntriesFragment) view).adapter);
                                }
                            } else {
                                // Example: 10 rows plus placeholder gives size 11; removal leaves
                                // 10 and returns position 10, then 10 new rows and a fresh
                                // placeholder are announced as inserted at 10 with count 11, or
                                // count 10 when this page is the last.
                                int position = removePlaceholder();
                                // An empty later page still loses the placeholder, so the list
                                // then ends without one even if isLast was false.
                                if(fuelEntries != null && fuelEntries.size() > 0) {
                                    entries.addAll(fuelEntries);
                                    if (!response.result.isLast()) {
                                        entries.add(placeholderEntry);
                                    }
                                    ((FuelEntriesFragment) view).recyclerView.getAdapter().notifyItemRangeInserted(position, fuelEntries.size() + (response.result.isLast() ? 0 : 1));
                                }
                            }
                        }
                    }

                    @Override
                    public void onHttpError(int responseCode) {
                        loading.set(false);
                        errorVisible.set(true);
                        // Both branches show the error; only the second steps the page back, so a
                        // failed later page is asked for again on retry.
                        if (((FuelEntriesFragment) view).page == 1 && entries.size() == 0)
                            ((BaseActivity) ((BaseFragment) view).getActivity()).showError(responseCode);
                        else {
                            ((BaseActivity) ((BaseFragment) view).getActivity()).showError(responseCode);
                            ((FuelEntriesFragment) view).page--;
                        }
                    }
                };

        // Query: user, page of 10 entries and sorting
        HashMap<String, Object> params = new HashMap<>();
        // The main-user query sends the id as userId; the sub-user query sends the same id as
        // subUserId.
        params.put("userId", user.getUserId());
        params.put("userType", user.getUserType());
        params.put("page", ((FuelEntriesFragment) view).page);
        // Page size is fixed at 10 here and in the sub-user query.
        params.put("size", 10);
        params.put("sort", ((FuelEntriesFragment) view).sortField);
        params.put("sortNamedir", ((FuelEntriesFragment) view).sortOrder);
        // Subscribing on the IO scheduler and observing on the Android main thread lets the
        // callback change views directly; both consumers receive the same callback.
        disposable = service.api.getAllFuelEntriesForMainUser(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MainUserEntriesConsumer(service, callback), new MainUserEntriesErrorConsumer(service, callback));
        // Collected so every pending load can be disposed together; nothing in this class disposes
        // them.
        disposables.add(disposable);
    }

    /**
     * Same flow as loadMainUserEntries, differing only in the API call, the subUserId key and the
     * consumer classes; the reply handling is a copy, so a change to one needs the same change in
     * the other.
     */
    public void loadSubUserEntries() {
        // Set before the request is built so the loading state shows at once.
        loading.set(true);
        errorVisible.set(false);

        ResultCallback callback = new ResultCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        ApiResponse<PaginationResponseModel<ArrayList<FuelEntryDetailsModel>>> response = (ApiResponse<PaginationResponseModel<ArrayList<FuelEntryDetailsModel>>>) object;
                        loading.set(false);
                        if (StringUtils.isNotEmpty(response.errorMessage)) {
                            errorVisible.set(true);
                            // A refused later page is stepped back too, so the retry asks for it again.
                            if (((FuelEntriesFragment) view).page > 1) ((FuelEntriesFragment) view).page--;
                            ((BaseFragment) view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
                        } else if (response.errorValidations != null && response.errorValidations.size() > 0) {
                            errorVisible.set(true);
                            if (((FuelEntriesFragment) view).page > 1) ((FuelEntriesFragment) view).page--;
                            for (Map.Entry<String, String> entry : response.errorValidations.entrySet()) {
                                ((BaseFragment) view).showMessage(entry.getValue(), MDToast.TYPE_ERROR);
                            }
                        } else {
                            // Same branches as the main-user reply: page 1 builds the adapter,
                            // later pages go through removePlaceholder.
                            errorVisible.set(false);
                            ((FuelEntriesFragment) view).isFiltered = response.result.isLast();
                            ArrayList<FuelEntryDetailsModel> fuelEntries = response.result.getContent();
                            if (((FuelEntriesFragment) view).page == 1) {
                                if (fuelEntries == null || fuelEntries.size() == 0) {
                                    ((FuelEntriesFragment) view).binding.emptyView.setVisibility(View.VISIBLE);
                                } else {
                                    ((FuelEntriesFragment) view).binding.emptyView.setVisibility(View.GONE);
                                    entries.addAll(fuelEntries);
                                    if (!response.result.isLast()) {
                                        entries.add(placeholderEntry);
                                    }
                                    ((FuelEntriesFragment) view).adapter = new FuelEntriesAdapter(entries, ((FuelEntriesFragment) view), ((FuelEntriesFragment) view));
                                    ((FuelEntriesFragment) view).recyclerView.setAdapter(((FuelEntriesFragment) view).adapter);
                                }
                            } else {
                                int position = removePlaceholder();
                                if(fuelEntries != null && fuelEntries.size() > 0) {
                                    entries.addAll(fuelEntries);
                                    if (!response.result.isLast()) {
                                        entries.add(placeholderEntry);
                                    }
                                    ((FuelEntriesFragment) view).recyclerView.getAdapter().notifyItemRangeInserted(position, fuelEntries.size() + (response.result.isLast() ? 0 : 1));
                                }
                            }
                        }
                    }

                    @Override
                    public void onHttpError(int responseCode) {
                        loading.set(false);
                        errorVisible.set(true);
                        if (((FuelEntriesFragment) view).page == 1 && entries.size() == 0)
                            ((BaseActivity) ((BaseFragment) view).getActivity()).showError(responseCode);
                        else {
                            ((BaseActivity) ((BaseFragment) view).getActivity()).showError(responseCode);
                            ((FuelEntriesFragment) view).page--;
                        }
                    }
                };

        // Query: sub-user, page of 10 entries and sorting
        HashMap<String, Object> params = new HashMap<>();
        params.put("subUserId", user.getUserId());
        params.put("userType", user.getUserType());
        params.put("page", ((FuelEntriesFragment) view).page);
        params.put("size", 10);
        params.put("sort", ((FuelEntriesFragment) view).sortField);
        params.put("sortNamedir", ((FuelEntriesFragment) view).sortOrder);
        // Only this call and the consumer classes differ from the main-user request.
        disposable = service.api.getAllFuelEntriesForSubUser(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubUserEntriesConsumer(service, callback), new SubUserEntriesErrorConsumer(service, callback));
        disposables.add(disposable);
    }

    /**
     * Removes the single placeholder and returns its former index, or the list's end when it is
     * absent, which is where the next page's rows are inserted.
     */
    private int removePlaceholder() {
        // indexOf compares with equals and stops at the first match.
        int position = entries.indexOf(placeholderEntry);
        if (position != -1) {
            entries.remove(position);
            ((FuelEntriesFragment) view).recyclerView.getAdapter().notifyItemRemoved(position);
        } else {
            // With no placeholder present the new rows start at the current end, for example
            // position 20 when the list holds 20 rows.
            position = entries.size();
        }
        return position;
    }

    /**
     * Adds no members of its own; hideProgressIndicator, which the delete and details callbacks
     * call on it, must come from CommandHandler or its supertypes.
     */
    public interface FuelEntriesView extends CommandHandler {
    }
}
