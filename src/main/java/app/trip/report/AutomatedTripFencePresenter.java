/*
 * Loads a trip's automated fence in/out list page by page, and its advanced trip details, into
 * AutomatedTripFragment. loadFences sends tripId, the fragment's pageNumber and a page size of 10.
 * On page 1 its callback builds a new adapter; on later pages it appends to the shared fences
 * list. selectedFence is kept as a trailing placeholder row after any page of at least 10.
 * loadTripDetails binds the report into the fragment's binding, and on HTTP failure opens an error
 * dialog whose onRetry reloads the details. The view passed in must be an AutomatedTripFragment,
 * since every callback casts it.
 */
package app.trip.report;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.AdvancedAutomatedTripReportModel;
import com.dorrimex.elvadex.models.AutomatedTripFenceModel;
import com.dorrimex.elvadex.models.PaginationResponseModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.callbacks.AdvancedTripReportCallback;
import app.api.callbacks.AutomatedTripFenceCallback;
import app.api.callbacks.TripService;
import app.api.callbacks.VehicleService;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import app.export.StringUtils;
import app.talnonex.ui.AutomatedTripFragment;
import app.trips.adapters.AutomatedTripFenceAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class AutomatedTripFencePresenter extends FragmentViewModel implements BaseActivity.ErrorDialogCallback {
    public AutomatedTripFenceView view;
    public List<AutomatedTripFenceModel> fences;
    public AutomatedTripFenceModel selectedFence;
    @Inject
    public TripService repository;
@Inject
    public VehicleService dataRepository;
    @Inject
    public ElvadexApplication application;

    public AutomatedTripFencePresenter(Fragment fragment, AutomatedTripFenceView view) {
        super(fragment);
        component.injectViewAutomatedTripFragmentViewModel(this);
        fences = new ArrayList<>();
        // selectedFence is an empty model used only as the placeholder row at the list's end, and
        // indexOf looks it up again when the next page arrives.
        selectedFence = new AutomatedTripFenceModel();
        this.view = view;

        application.getCurrentUser();
    }

    @Override
    public void onClose() {
        ((AutomatedTripFragment) view).getActivity().onBackPressed();
    }

    public void loadFences() {
        ((AutomatedTripFragment) view).loader.show();
        final ResultCallback resultCallback = new ResultCallback() {
            @Override
            public void onSuccess(Object object) {
                List<AutomatedTripFenceModel> content;
                ApiResponse response = (ApiResponse<PaginationResponseModel<List<AutomatedTripFenceModel>>>) object;
                ((AutomatedTripFragment) view).loader.hide();
                // A refused request carries its message and no result.
                if (response.result == null) {
                    ((BaseFragment) view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
                    return;
                }
                content = (ArrayList<AutomatedTripFenceModel>) ((PaginationResponseModel<List<AutomatedTripFenceModel>>) response.result).getContent();
                // Page 1 creates a fresh adapter over fences; later pages change the existing
                // adapter in place and notify it of the exact positions.
                if (((AutomatedTripFragment) view).pageNumber == 1) {
                    // An empty first page shows secondContainer and leaves the list untouched.
                    if (content == null || content.size() == 0) {
                        ((AutomatedTripFragment) view).binding.secondContainer.setVisibility(View.VISIBLE);

                    } else {
                        ((AutomatedTripFragment) view).binding.secondContainer.setVisibility(View.GONE);
                        fences.addAll(content);
                        // A page of 10 or more rows gets the placeholder appended after it; a
                        // shorter page adds none.
                        if (content.size() >= 10)
                            fences.add(selectedFence);
                        AutomatedTripFragment fragment = (AutomatedTripFragment) view;
                        fragment.binding.firstContainer.setVisibility(View.VISIBLE);
                        fragment.fences = fences;
                        fragment.recyclerView.setAdapter(new AutomatedTripFenceAdapter(fences, fragment));
                    }
                } else {
                    // The placeholder is taken out before the new rows go in, so it ends up last
                    // again. Example: 10 rows plus placeholder at index 10 become 20 rows plus
                    // placeholder, notified as 11 insertions from index 10.
                    int position = fences.indexOf(selectedFence);

                    if (position != -1) {
                        fences.remove(position);
                        ((AutomatedTripFragment) view).recyclerView.getAdapter().notifyItemRemoved(position);
                    } else {
                        // Without a placeholder, insertion starts right after the last existing
                        // row.
                        position = fences.size();
                    }

                    if (content != null && content.size() > 0) {
                        fences.addAll(content);

                        if (content.size() >= 10)
                            fences.add(selectedFence);

                        ((AutomatedTripFragment) view).recyclerView.getAdapter().notifyItemRangeInserted(position, content.size() + (content.size() >= 10 ? 1 : 0));
                    }
                }
                ((AutomatedTripFragment) view).setTripLabel(getContext().getString(R.string.hide_fence));
            }

            @Override
            public void onHttpError(int code) {
                view.hideProgressIndicator();
                // Both branches show the error. A failed later page also steps pageNumber back by
                // one, so the next load asks for the same page again. Example: a failure on page 3
                // leaves pageNumber at 2.
                if (((AutomatedTripFragment) view).pageNumber == 1 && fences.size() == 0) {
                    ((BaseActivity) ((BaseFragment) view).getActivity()).showError(code);
                } else {
                    ((BaseActivity) ((BaseFragment) view).getActivity()).showError(code);
                    ((AutomatedTripFragment) view).pageNumber = ((AutomatedTripFragment) view).pageNumber - 1;
                }
            }
        };

        HashMap<String, Object> map = new HashMap<>();
        map.put("tripId", ((AutomatedTripFragment) view).tripId);
        map.put("page", ((AutomatedTripFragment) view).pageNumber);
        // The size of 10 matches the 10-row threshold that decides whether the placeholder is
        // added.
        map.put("size", 10);
        repository.tripApi.getAdvancedAutomatedTripFenceInOutList(map).enqueue(new AutomatedTripFenceCallback(repository, resultCallback));
    }

    public void loadTripDetails(String tripId) {
        view.showProgressIndicator();
        final ResultCallback resultCallback = new ResultCallback() {
            @Override
            public void onSuccess(Object object) {
                AdvancedAutomatedTripReportModel tripReport;
                ApiResponse response = (ApiResponse<AdvancedAutomatedTripReportModel>) object;
                ((AutomatedTripFragment) view).loader.hide();
                // Details are bound to the fragment only when errorMessage is empty; otherwise
                // that message is shown and the binding keeps its old report.
                if (response == null || !StringUtils.isNotEmpty(response.errorMessage)) {
                    tripReport = (AdvancedAutomatedTripReportModel) response.result;
                    ((AutomatedTripFragment) view).binding.setReport(tripReport);
                } else {
                    ((BaseFragment) view).showErrorMessage(response.errorMessage, MDToast.TYPE_ERROR);
                }
            }

            @Override
            public void onHttpError(int code) {
                view.hideProgressIndicator();
                ((BaseActivity) ((BaseFragment) view).getActivity()).showErrorDialog(code, AutomatedTripFencePresenter.this);
            }
        };
        HashMap<String, Object> map = new HashMap<>();
        map.put("tripId", tripId);
        repository.tripApi.getAdvancedAutomatedTripDetails(map).enqueue(new AdvancedTripReportCallback(repository, resultCallback));
    }

    @Override
    public void onRetry() {
    // Retries with the tripId the fragment currently holds, which is not necessarily the id of the
    // failed call.
    loadTripDetails(((AutomatedTripFragment) view).tripId);
    }

    public interface AutomatedTripFenceView extends CommandHandler {

    }
}
