/*
 * Computes the price summary for the plans held by PlanListFragment and publishes it as four
 * observable strings for data binding. It also handles the outcome of the address-change screen.
 * calculatePrices reads the fragment's planDetails on every call, so it must run again after that
 * list changes. handleActivityResult shows the transaction dialog and closes the activity once the
 * user acts on it.
 */
package app.renewal.expired;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import androidx.databinding.ObservableField;

import app.api.callbacks.UserAddressService;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import app.dialogs.ActionCallback;
import app.util.time.AppUtils;
import elvadex.renewal.PlanListFragment;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.PlanDetailsModel;
import com.dorrimex.elvadex.models.TransactionResponseModel;
import com.dorrimex.elvadex.models.UserModel;

import java.text.DecimalFormat;

import javax.inject.Inject;

public class PlanPriceCalculator extends FragmentViewModel {
    /**
     * These four fields hold formatted text, such as the amount_format string around 1,234.50.
     * They are created empty and stay empty until calculatePrices first runs.
     */
    public ObservableField<String> taxableAmount;
    public ObservableField<String> taxAmount;
    public ObservableField<String> payableAmount;
    public ObservableField<String> roundingAmount;
    public PlanPriceView view;
    @Inject
    public UserAddressService viewModel;
    public UserModel user;
    public PlanPriceCalculator(Fragment fragment, PlanPriceView view) {
        super(fragment);
        component.injectCalculateAllPlanPriceFragmentViewModel(this);
        this.view = view;
        taxableAmount = new ObservableField<>();
        taxAmount = new ObservableField<>();
        payableAmount = new ObservableField<>();
        roundingAmount = new ObservableField<>();
        user = ((ElvadexApplication)getActivity().getApplication()).getCurrentUser();
    }

    public void calculatePrices() {
        double taxableAmount = 0;
        double taxAmount = 0;
        double totalAmount = 0;
        double roundingAmount = 0;
        // Sums the three per-plan prices. An empty list leaves every figure at zero, which is
        // shown as 0.00.
        for (PlanDetailsModel model : ((PlanListFragment) view).planDetails) {
            taxableAmount += model.getTaxableAmountPrice();
            taxAmount += model.getTaxedAmountPrice();
            totalAmount += model.getTotalPrice();
        }
        // The total is rounded to the nearest whole amount, and the difference is shown as its own
        // line. For 1234.40 the rounding is -0.40 and the payable amount 1,234.00; for 1234.50 the
        // rounding is 0.50 and the payable 1,235.00. A zero or negative total keeps the rounding
        // at zero.
        if(totalAmount > 0){
            roundingAmount = Math.round(totalAmount);
            roundingAmount = roundingAmount- totalAmount;
        }
        DecimalFormat formatLimitPos = new DecimalFormat("#,##0.00");//thousands separator
        this.taxableAmount.set(getContext().getString(R.string.amount_format, formatLimitPos.format(taxableAmount)));
        this.taxAmount.set(getContext().getString(R.string.amount_format, formatLimitPos.format(taxAmount)));
        this.roundingAmount.set(getContext().getString(R.string.amount_format, formatLimitPos.format(roundingAmount)));
        this.payableAmount.set(getContext().getString(R.string.amount_format, formatLimitPos.format(totalAmount + roundingAmount)));
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 100 with an OK result and a non-null intent is handled; cancelled or
        // data-less returns are ignored.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            TransactionResponseModel transactionResponseModel = data.getParcelableExtra("transactionResponseModel");
            AppUtils.showTransactionDialog(getActivity(), transactionResponseModel, new ActionCallback() {
                @Override
                public void onAction() {
                    // The result is set before finishing, so the screen that launched this
                    // activity receives RESULT_OK.
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }
            });
        }
    }

    public interface PlanPriceView extends CommandHandler {

    }

}
