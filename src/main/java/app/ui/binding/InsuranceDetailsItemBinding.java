/*
 * Binds one insurance record to a card with five text labels and routes clicks on the card and its
 * two buttons to the list fragment. setInsurance and setViewModel each mark a dirty bit and
 * request a rebind. executeBindings then reads the record once, swaps each null or empty value for
 * the not_available text and writes all five labels. Click listeners are attached only on a full
 * invalidation, and each click reads the current insurance and view model at that moment. The view
 * model must be an InsuranceListFragment, because every click path casts it to one.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.InsuranceDetailsModel;

import java.util.Date;

import app.export.StringUtils;
import app.insurance.ui.DeleteInsuranceDialogListener;
import app.insurance.ui.DismissInsuranceListListener;
import app.insurance.ui.InsuranceListFragment;
import insurance.callback.InsuranceDetailsCallback;
import app.ui.click.ClickPositionListener;
import app.util.time.AppUtils;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds one insurance card. Empty or missing fields are shown as the not_available string. Card
 * and button clicks go back to the list fragment.
 */
public class InsuranceDetailsItemBinding extends InsuranceDetailsBinding implements ClickPositionListener.ItemClickCallback {

    /**
     * Slots 8 to 17 are the icon and title views, found by id. Slots 0 to 7 are the tagged views
     * that the constructor untags and that carry data or listeners.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivInsuranceCompany, 8);
        sViewsWithIds.put(R.id.tvInsuranceCompanyTitle, 9);
        sViewsWithIds.put(R.id.ivVehicleNumber, 10);
        sViewsWithIds.put(R.id.tvVehicleNumberTitle, 11);
        sViewsWithIds.put(R.id.ivPolicyNo, 12);
        sViewsWithIds.put(R.id.tvPolicyNoTitle, 13);
        sViewsWithIds.put(R.id.ivEffectiveFrom, 14);
        sViewsWithIds.put(R.id.tvEffectiveFromTitle, 15);
        sViewsWithIds.put(R.id.ivValidTill, 16);
        sViewsWithIds.put(R.id.tvValidTillTitle, 17);
    }
    /**
     * The three listeners are built once in the constructor with ids 1, 2 and 3, which match the
     * cases in onItemClick.
     */
    public final View.OnClickListener onDisableClickListener;
    public final View.OnClickListener onEnableClickListener;
    public final View.OnClickListener onDeleteClickListener;
    // bit 0: insurance, bit 1: viewModel, bit 2: click listeners
    public long mDirtyFlags = -1L;

    public InsuranceDetailsItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    private InsuranceDetailsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, which setInsurance fills through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1
                , (CardView) bindings[0]
                , (ImageButton) bindings[7]
                , (ImageButton) bindings[6]
                , (ImageView) bindings[14]
                , (ImageView) bindings[8]
                , (ImageView) bindings[12]
                , (ImageView) bindings[16]
                , (ImageView) bindings[10]
                , (CustomTextView) bindings[4]
                , (CustomTextView) bindings[15]
                , (CustomTextView) bindings[1]
                , (CustomTextView) bindings[9]
                , (CustomTextView) bindings[3]
                , (CustomTextView) bindings[13]
                , (CustomTextView) bindings[5]
                , (CustomTextView) bindings[17]
                , (CustomTextView) bindings[2]
                , (CustomTextView) bindings[11]
        );
        this.cardView.setTag(null);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        this.labelFour.setTag(null);
        this.labelFive.setTag(null);
        // Tagging the root with this binding lets the data binding library find the binding again
        // from the view.
        root.setTag(R.id.dataBinding, this);
        // The listeners must exist before invalidateAll, because the rebind it schedules attaches
        // them to the card and buttons.
        onDisableClickListener = new ClickPositionListener(this, 1);
        onEnableClickListener = new ClickPositionListener(this, 2);
        onDeleteClickListener = new ClickPositionListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x4 is set here, but the label code tests 0x5, so a full invalidation both
            // rewrites the labels and re-attaches the listeners.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including 0x2 from setViewModel, which
            // executeBindings clears without touching a view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setInsurance(InsuranceDetailsModel Insurance) {
        // Registers the new model in observable slot 0 before storing it, so changes it reports
        // come back through onFieldChange.
        updateRegistration(0, Insurance);
        this.insurance = Insurance;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the bound property changed, then requests a rebind
        // for bit 0x1.
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    public void setViewModel(InsuranceDetailsCallback ViewModel) {
        // No observer is registered for the view model and no view reads it. It is used only when
        // a click is handled, so a new value takes effect on the next click.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the insurance, is observed; any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeInsurance((InsuranceDetailsModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeInsurance(InsuranceDetailsModel Insurance, int fieldId) {
        // A fieldId of 0 marks the insurance dirty and returns true, so the library schedules a
        // rebind. A change to any other single field returns false and leaves the labels
        // unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 3: {
                // Delete button: with a view model set, this shows a dialog themed with
                // AlertDialogTheme. Its positive button hands the fragment and the insurance read
                // here to DeleteInsuranceDialogListener; its negative button hands the fragment to
                // DismissInsuranceListListener. With no view model, the click does nothing.
                InsuranceDetailsModel insurance = this.insurance;
                InsuranceDetailsCallback viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // ask for confirmation before deleting
                    InsuranceListFragment fragment = (InsuranceListFragment) viewModel;
                    // The dialog is built on the fragment's own context.
                    AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext(), R.style.AlertDialogTheme);
                    builder.setTitle(R.string.delete_insurance_title);
                    builder.setMessage(R.string.delete_insurance_message);
                    builder.setPositiveButton(R.string.delete, new DeleteInsuranceDialogListener(fragment, insurance));
                    builder.setNegativeButton(R.string.no, new DismissInsuranceListListener(fragment));
                    builder.show();
                }
                break;
            }
            case 1: {
                boolean viewModelJavaLangObjectNull = false;
                // Card click: opens the details of the current insurance with false as the second
                // argument, while case 2, from the second button, passes true. The insurance is
                // passed even when it was never set and is null.
                InsuranceDetailsModel insurance = this.insurance;
                InsuranceDetailsCallback viewModel = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    ((InsuranceListFragment) viewModel).insuranceListener.openInsuranceDetails(insurance, false);
                }
                break;
            }
            case 2: {
                boolean viewModelJavaLangObjectNull = false;
                InsuranceDetailsModel insurance = this.insurance;
                InsuranceDetailsCallback viewModel = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    ((InsuranceListFragment) viewModel).insuranceListener.openInsuranceDetails(insurance, true);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. A setter that runs during this rebind
        // therefore sets fresh bits and gets a later rebind rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InsuranceDetailsModel insurance = this.insurance;
        String insurancePolicyNumber = null;
        String insuranceInsuranceCompanyName = null;
        String insuranceVehicleNumber = null;
        Date insuranceEffectiveFromDate = null;
        Date insuranceValidTillDate = null;
        boolean policyNumberNotBlank = false;
        boolean companyNameNotBlank = false;
        boolean vehicleNumberNotBlank = false;
        String effectiveFromText = null;
        String validTillText = null;
        boolean effectiveFromMissing = false;
        boolean validTillMissing = false;
        String policyNumberOrNotAvailable = null;
        String companyNameOrNotAvailable = null;
        String vehicleNumberOrNotAvailable = null;
        String effectiveFromOrNotAvailable = null;
        String validTillOrNotAvailable = null;

        // Runs when the insurance changed (0x1) or on a full invalidation (0x4). With a null
        // insurance every getter is skipped, so the three text values stay null and their labels
        // show not_available. The two dates are still passed to formatDate, as null.
        if ((dirtyFlags & 0x5L) != 0) {
                if (insurance != null) {
                    insurancePolicyNumber = insurance.getPolicyNumber();
                    insuranceInsuranceCompanyName = insurance.getInsuranceCompanyName();
                    insuranceValidTillDate = insurance.getValidTillDate();
                    insuranceVehicleNumber = insurance.getVehicleNumber();
                    insuranceEffectiveFromDate = insurance.getEffectiveFromDate();
                }
                // Only null and empty values count as missing, so a policy number of "  " is shown
                // as it is.
                policyNumberNotBlank = StringUtils.isNotEmpty(insurancePolicyNumber);
                companyNameNotBlank = StringUtils.isNotEmpty(insuranceInsuranceCompanyName);
                validTillText = AppUtils.formatDate(insuranceValidTillDate);
                vehicleNumberNotBlank = StringUtils.isNotEmpty(insuranceVehicleNumber);
                effectiveFromText = AppUtils.formatDate(insuranceEffectiveFromDate);
            // the bits set below record which branch each value took; nothing reads them later
            if((dirtyFlags & 0x5L) != 0) {
                if(policyNumberNotBlank) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(companyNameNotBlank) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(vehicleNumberNotBlank) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // A date counts as missing only when formatDate returns null; any non-null result is
            // shown exactly as returned.
            validTillMissing = validTillText == null;
            effectiveFromMissing = effectiveFromText == null;
            if((dirtyFlags & 0x5L) != 0) {
                if(validTillMissing) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(effectiveFromMissing) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }

        // Each fallback text is looked up through the resources of the label it goes into.
        // Example: a policy number "" gives policyNumberNotBlank false, so labelThree shows
        // not_available, while "P-17" is shown as it is.
        if ((dirtyFlags & 0x5L) != 0) {
                policyNumberOrNotAvailable = policyNumberNotBlank ? insurancePolicyNumber : labelThree.getResources().getString(R.string.not_available);
                vehicleNumberOrNotAvailable = vehicleNumberNotBlank ? insuranceVehicleNumber : labelFive.getResources().getString(R.string.not_available);
                effectiveFromOrNotAvailable = effectiveFromMissing ? labelOne.getResources().getString(R.string.not_available) : effectiveFromText;
                companyNameOrNotAvailable = companyNameNotBlank ? insuranceInsuranceCompanyName : labelTwo.getResources().getString(R.string.not_available);
                validTillOrNotAvailable = validTillMissing ? labelFour.getResources().getString(R.string.not_available) : validTillText;
        }
        // Mapping: the card click sends id 1, the first button id 3 (delete) and the second button
        // id 2. setInsurance never re-attaches these listeners, since they read this.insurance at
        // click time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.cardView.setOnClickListener(onDisableClickListener);
            this.firstButton.setOnClickListener(onDeleteClickListener);
            this.secondButton.setOnClickListener(onEnableClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // labelOne takes the effective-from date, labelTwo the company, labelThree the policy
            // number, labelFour the valid-till date and labelFive the vehicle number.
            TextViewBindingAdapter.setText(this.labelOne, effectiveFromOrNotAvailable);
            TextViewBindingAdapter.setText(this.labelTwo, companyNameOrNotAvailable);
            TextViewBindingAdapter.setText(this.labelThree, policyNumberOrNotAvailable);
            TextViewBindingAdapter.setText(this.labelFour, validTillOrNotAvailable);
            TextViewBindingAdapter.setText(this.labelFive, vehicleNumberOrNotAvailable);
        }
    }
}
