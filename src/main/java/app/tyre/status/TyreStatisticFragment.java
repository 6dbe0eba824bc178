/*
 * Builds a tyre statistics screen in which three spinners pick a company, a serial number and a
 * vehicle, and TyreStatisticPresenter fetches the data. onCreateView binds the presenter and a
 * TyreStatisticModel to the layout, sets up the results RecyclerView, requests companies and
 * vehicles, and watches presenter.loadingIndicator to show a shimmer. Choosing a company loads its
 * serial numbers and reveals the next section, while any company or serial-number selection hides
 * the results list. onDismissed advances pageNumber and asks the presenter for statistics again.
 */
package app.tyre.status;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.EntityIdAndValueModel;
import com.dorrimex.elvadex.models.TyreStatisticModel;
import com.dorrimex.elvadex.models.UtilityVehicleDropDownModel;

import app.base.BaseFragment;
import app.ui.binding.TyreStatisticBinding;
import app.export.ProgressDialogController;
import app.export.StringUtils;
import app.alarm.listeners.DismissListener;
import app.tyre.list.TyreStatisticPresenter;

import java.util.ArrayList;

public class TyreStatisticFragment extends BaseFragment implements TyreStatisticPresenter.TyreStatisticView,
        DismissListener, AdapterView.OnItemSelectedListener {

    public TyreStatisticPresenter presenter;
    public TyreStatisticBinding binding;
    public ProgressDialogController progress;
    /**
     * Mirrors presenter.loadingIndicator and decides whether the shimmer is visible.
     */
    public boolean showChart;
    /**
     * Set to 1 in onCreateView and raised only by onDismissed.
     */
    public int pageNumber;
    /**
     * Set by setCompanies. onItemSelected indexes it by position, so it must be set before a
     * company selection arrives.
     */
    public ArrayList<EntityIdAndValueModel> companies;
    public RecyclerView recyclerView;
    public TyreStatisticModel statisticModel;

    @Override
    public void showProgress() {
        progress.show();
    }

    @Override
    public void hideProgress() {
        progress.dismiss();
    }

    /**
     * Hides firstContainer; nothing in this class shows it again.
     */
    public void hideEmptyView() {
        binding.firstContainer.setVisibility(View.GONE);
    }

    /**
     * The presenter's loads end with hideProgressIndicator(), which takes the progress dialog down.
     */
    @Override
    public void hideProgressIndicator() {
        hideProgress();
    }

    /**
     * Hides the results of the last search when the search mode changes.
     */
    public void resetResults() {
        recyclerView.setVisibility(View.GONE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getActivity().setTitle(R.string.tyre_statistics);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tyre_statistic, container, false);
        presenter = new TyreStatisticPresenter(this, this);
        statisticModel = new TyreStatisticModel();
        // The results list starts visible; each selection handled in onItemSelected hides it.
        binding.recyclerView.setVisibility(View.VISIBLE);
        recyclerView = binding.recyclerView;
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        binding.setViewModel(presenter);
        binding.setTyreStatistic(statisticModel);
        pageNumber = 1;
        binding.firstSpinner.setBackground(StringUtils.createLightDrawable(getContext(), Color.WHITE));
        binding.secondSpinner.setBackground(StringUtils.createLightDrawable(getContext(), Color.WHITE));
        binding.thirdSpinner.setBackground(StringUtils.createLightDrawable(getContext(), Color.WHITE));
        // Only the first two spinners report selections; thirdSpinner is read only through
        // getSelectedVehicle.
        binding.firstSpinner.setOnItemSelectedListener(this);
        binding.secondSpinner.setOnItemSelectedListener(this);
        progress = new ProgressDialogController(getActivity());
        presenter.loadCompanies();
        presenter.loadVehicles();
        // Registered after loadCompanies and loadVehicles are called, so only changes to
        // loadingIndicator made after this point reach the callback.
        presenter.loadingIndicator.addOnPropertyChangedCallback(
                new Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable observable, int i) {
                        showChart = presenter.loadingIndicator.get();
                        if (showChart)
                            binding.shimmerLayout.setVisibility(View.VISIBLE);
                        else
                            binding.shimmerLayout.setVisibility(View.GONE);
                    }
                });
        return binding.getRoot();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Every handled case hides the results list, so results from an earlier selection are not
        // left showing. A company whose entity id is not -1 also reveals unitView and
        // secondContainer and loads serial numbers; -1 hides both sections.
        switch (parent.getId()){
            case R.id.spCompany:
                if(companies.get(position).getEntityId() != -1) {
                    recyclerView.setVisibility(View.GONE);
                    binding.unitView.setVisibility(View.VISIBLE);
                    binding.secondContainer.setVisibility(View.VISIBLE);
                    presenter.loadSerialNumbers();
                }
                else {
                    recyclerView.setVisibility(View.GONE);
                    binding.unitView.setVisibility(View.GONE);
                    binding.secondContainer.setVisibility(View.GONE);
                }

                break;

            // A new serial number only hides the results; loading new statistics is left to the
            // presenter.
            case R.id.spSerialNumber:

                recyclerView.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Reads firstSpinner, which setCompanies fills. Position 0 gives null, and so does a spinner
     * with nothing selected.
     */
    public EntityIdAndValueModel getSelectedCompany() {
        return binding.firstSpinner.getSelectedItemPosition() == 0 ? null : (EntityIdAndValueModel) binding.firstSpinner.getSelectedItem();
    }

    /**
     * Reads secondSpinner, which setSerialNumbers fills; null at position 0.
     */
    public EntityIdAndValueModel getSelectedSerialNumber() {
        return binding.secondSpinner.getSelectedItemPosition() == 0 ? null : (EntityIdAndValueModel) binding.secondSpinner.getSelectedItem();
    }

    /**
     * Reads thirdSpinner, which setVehicles fills; null at position 0.
     */
    public UtilityVehicleDropDownModel getSelectedVehicle() {
        return binding.thirdSpinner.getSelectedItemPosition() == 0 ? null : (UtilityVehicleDropDownModel) binding.thirdSpinner.getSelectedItem();
    }

    /**
     * Stores the list before setting the adapter, so it is in place when the spinner reports its
     * first selection.
     */
    public void setCompanies(ArrayList<EntityIdAndValueModel> companies) {
        this.companies = companies;
        ArrayAdapter<EntityIdAndValueModel> adapter = new ArrayAdapter<>(getContext(), R.layout.custom_text_view_light, companies);
        adapter.setDropDownViewResource(R.layout.custom_text_view_dark);
        binding.firstSpinner.setAdapter(adapter);
    }

    /**
     * Puts the list on secondSpinner; no field stores the list.
     */
    public void setSerialNumbers(ArrayList<EntityIdAndValueModel> locationList) {
        ArrayAdapter<EntityIdAndValueModel> adapter = new ArrayAdapter<>(getContext(), R.layout.custom_text_view_light, locationList);
        adapter.setDropDownViewResource(R.layout.custom_text_view_dark);
        binding.secondSpinner.setAdapter(adapter);
    }

    @Override
    public void onDismissed() {

        pageNumber++;
        presenter.fetchStatistics();
    }

    /**
     * Puts the list on thirdSpinner; unlike setCompanies, no field stores the list.
     */
    public void setVehicles(ArrayList<UtilityVehicleDropDownModel> locationList) {
        ArrayAdapter<UtilityVehicleDropDownModel> adapter = new ArrayAdapter<>(getContext(), R.layout.custom_text_view_light, locationList);
        adapter.setDropDownViewResource(R.layout.custom_text_view_dark);
        binding.thirdSpinner.setAdapter(adapter);
    }
}
