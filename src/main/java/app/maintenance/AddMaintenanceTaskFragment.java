/*
 * Runs the second step of the maintenance form: it lists task rows through an
 * AddMaintenanceTaskPresenter, keeps a subtotal and a grand total, and submits. The subtotal in
 * titleText is rebuilt from presenter.tasks whenever a MaintenanceTaskDetailsModel event arrives
 * over EventBus, which happens only while the fragment is started. The insurance field's watcher
 * adds its amount to that subtotal, and both paths write the grand total into the model through
 * setTotalAmount. The submit action validates every row and, if all pass, hands the tasks to the
 * presenter and starts an access check whose callback carries the submit on.
 */
package app.maintenance;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.AddMaintenanceDetailsModel;
import com.dorrimex.elvadex.models.MaintenanceTaskDetailsModel;

import app.base.BaseFragment;
import app.export.ProgressDialogController;
import app.export.StringUtils;
import app.maintenance.details.AddMaintenanceTaskPresenter;
import app.maintenance.details.MaintenanceSubmitCallback;
import app.ui.binding.AddMaintenanceDetailsBinding;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddMaintenanceTaskFragment extends BaseFragment implements AddMaintenanceTaskPresenter.AddMaintenanceTaskView {

    public AddMaintenanceTaskPresenter presenter;
    public AddMaintenanceDetailsBinding binding;

    public AddMaintenanceDetailsModel maintenanceDetails;
    public RecyclerView recyclerView;
    public ProgressDialogController loadingDialog;

    /**
     * Formats with up to two decimals and no grouping, e.g. 12.0 gives "12" and 12.5 gives "12.5";
     * the decimal separator follows the default locale.
     */
    public DecimalFormat decimalFormat=new DecimalFormat("#0.##");

    @Override
    public void showProgressIndicator() {
        loadingDialog.show();
    }

    @Override
    public void hideProgressIndicator() {
        loadingDialog.dismiss();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_submit, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        // Read under the key AddMaintenanceFragment writes; the model already carries the vehicle,
        // party, date and user fields.
        maintenanceDetails = getArguments().getParcelable("addMaintenanceDetailsModel");
        if (maintenanceDetails.getMaintenanceId() == null) {
            getActivity().setTitle(R.string.add_task_details);
        } else {
            getActivity().setTitle(R.string.update_task_details);
        }

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_maintenance_task_details, container, false);
        binding.setModel(maintenanceDetails);

        recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        loadingDialog = new ProgressDialogController(getActivity());

        // The presenter is built once the binding and dialog exist, then handed to the layout as
        // its handler.
        presenter = new AddMaintenanceTaskPresenter(this, this, maintenanceDetails);
        binding.setHandler(presenter);
        presenter.saveTasks();

        // recalculates the total amount when the insurance amount changes
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // titleText holds the subtotal written by onMaintenanceTaskDetailsChanged, and s
                // is the insurance text after the edit.
                String total = (String) binding.titleText.getText();
                // Four cases. Both present, e.g. subtotal "150" and insurance "20.5", give 170.5.
                // Insurance alone becomes the total, and subtotal alone is the total. With
                // neither, the total is set to null.
                if (s!=null && s.length()>0){
                    double insurance = parseInsurance(s.toString());
                    if (StringUtils.isNotEmpty(total)){
                        double totalValue = parseSubtotal(total);
                        double grandTotal = totalValue + insurance;
                        maintenanceDetails.setTotalAmount(decimalFormat.format(grandTotal));
                    } else {
                        maintenanceDetails.setTotalAmount(decimalFormat.format(insurance));
                    }
                } else {
                    if (StringUtils.isNotEmpty(total)){
                        double totalValue = parseSubtotal(total);
                        maintenanceDetails.setTotalAmount(decimalFormat.format(totalValue));
                    } else {
                        maintenanceDetails.setTotalAmount(null);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        return binding.getRoot();
    }

    /**
     * Runs on the main thread because it writes to views. The event itself is ignored; the
     * subtotal is recomputed from all rows, and rows whose total is empty are skipped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMaintenanceTaskDetailsChanged(MaintenanceTaskDetailsModel maintenanceTaskDetailsModel) {
        double totalAmount=0.0;
        for (MaintenanceTaskDetailsModel model:presenter.tasks){
            if (StringUtils.isNotEmpty(model.getTotal())){
                double amount=Double.parseDouble(model.getTotal());
                totalAmount=totalAmount+amount;
            }
        }
        // This text is what the insurance watcher reads back as the subtotal.
        binding.titleText.setText(decimalFormat.format(totalAmount));

        // Unlike the watcher, this path never sets a null total: with no rows and no insurance it
        // writes "0".
        String formatInsurance= binding.searchInput.getText().toString();
        double grandTotalAmount;
        if (StringUtils.isNotEmpty(formatInsurance)){
            totalAmount=totalAmount+parseInsurance(formatInsurance);
            grandTotalAmount=totalAmount;
        } else {
            grandTotalAmount=totalAmount;
        }

        maintenanceDetails.setTotalAmount(decimalFormat.format(grandTotalAmount));
    }

    /**
     * Any text that is not a number, including empty text, counts as 0.
     */
    private static double parseInsurance(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Double.parseDouble handles dot-separated text. The DecimalFormat parse covers text the
     * formatter wrote under a comma-decimal locale, e.g. "12,5" gives 12.5. Text that neither
     * accepts counts as 0.
     */
    private double parseSubtotal(String total) {
        try {
            return Double.parseDouble(total);
        } catch (NumberFormatException e) {
            try {
                return decimalFormat.parse(total).doubleValue();
            } catch (ParseException ex) {
                return 0;
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_submit) {
            // validate every task row before submitting
            boolean isValid = true;
            // Every row is checked even after a failure, so each row shows its own errors.
            for (int position = 0; position < presenter.tasks.size(); position++) {
                MaintenanceTaskDetailsModel task = presenter.tasks.get(position);
                if (task.getMaintenanceTaskId() == null) {
                    task.setTaskErrorMessage(presenter.getContext().getString(R.string.select_task));
                    isValid = false;
                } else {
                    task.setTaskErrorMessage(null);
                }
                if (StringUtils.isNotEmpty(task.getQuantity())) {
                    task.setQtyErrorMessage(null);
                } else {
                    task.setQtyErrorMessage(presenter.getContext().getString(R.string.enter_quantity));
                    isValid = false;
                }
                if (StringUtils.isNotEmpty(task.getAmount())) {
                    task.setAmountErrorMessage(null);
                } else {
                    task.setAmountErrorMessage(presenter.getContext().getString(R.string.enter_amount_per_unit));
                    isValid = false;
                }
                // Each row is redrawn so its new or cleared error messages appear; the adapter may
                // not be set yet.
                AddMaintenanceTaskFragment view = (AddMaintenanceTaskFragment) presenter.view;
                if (view.recyclerView.getAdapter() != null) {
                    view.recyclerView.getAdapter().notifyItemChanged(position);
                }
            }
            if (isValid) {
                // Only a fully valid list reaches this point. Progress is shown before the access
                // check, and MaintenanceSubmitCallback is given the presenter to carry on.
                presenter.details.setMaintenanceTaskDetailsModels(presenter.tasks);
                presenter.view.showProgressIndicator();
                ArrayList<Integer> types = new ArrayList<>();
                types.add(Integer.valueOf(10));
                types.add(Integer.valueOf(11));
                presenter.taskListView.checkElvadexAccess(presenter.details.getVehicleId(), null, types,
                        new MaintenanceSubmitCallback(presenter));
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus delivers task events only while the fragment is registered, so the subtotal
        // updates only between onStart and onStop; the pairing keeps register and unregister
        // balanced.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
