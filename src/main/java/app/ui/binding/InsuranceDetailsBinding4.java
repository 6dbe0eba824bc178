/*
 * Shows one insurance record's details in a scroll view and wires two floating action buttons.
 * setInsuranceDetails and setViewModel store the model and the view model, each observed under its
 * own local id, and set bits in dirtyFlags. onFieldChange maps model property changes to finer
 * bits for price, discount and actual price. executeBindings snapshots the bits, recomputes only
 * the texts whose masks match, substitutes the not_available string for missing values and formats
 * amounts with amount_format. Button clicks come back through ClickPositionListener to
 * onItemClick, which either shows a delete confirmation dialog or clears the back stack and shows
 * an InsuranceFormFragment for the current record.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.github.clans.fab.FloatingActionButton;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.InsuranceDetailsModel;

import java.util.Date;

import app.base.FragmentViewModel;
import app.export.StringUtils;
import app.insurance.ui.DeleteInsuranceClickListener;
import app.insurance.ui.DismissInsuranceDetailsListener;
import app.insurance.ui.InsuranceDetailsFragment;
import app.insurance.ui.InsuranceFormFragment;
import app.insurances.presenter.InsuranceDetailsViewModel;
import app.ui.click.ClickPositionListener;
import app.util.time.AppUtils;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class InsuranceDetailsBinding4 extends InsuranceDetailsBinding3 implements ClickPositionListener.ItemClickCallback {

	// views for binding
	public static final SparseIntArray VIEWS_WITH_IDS;

	public final ScrollView scrollView;

	/**
	 * Bits are 0x1 for the whole model, 0x2 for the view model, 0x4 for price, 0x8 for discount,
	 * 0x10 for actual price and 0x20 for invalidateAll. The initial -1 lasts only until the
	 * constructor's invalidateAll sets 0x20.
	 */
	public long dirtyFlags = -1;
	static {

		// Maps the eleven title TextViews by view id to slots 14 to 24 of the bindings array.
		VIEWS_WITH_IDS = new SparseIntArray();
		VIEWS_WITH_IDS.put(R.id.tvVehicleNoTitle, 14);
		VIEWS_WITH_IDS.put(R.id.tvAgentNameTitle, 15);
		VIEWS_WITH_IDS.put(R.id.tvInsuranceCompanyTitle, 16);
		VIEWS_WITH_IDS.put(R.id.tvInsuranceTypeTitle, 17);
		VIEWS_WITH_IDS.put(R.id.tvPolicyNoTitle, 18);
		VIEWS_WITH_IDS.put(R.id.tvEffectiveFromTitle, 19);
		VIEWS_WITH_IDS.put(R.id.tvValidTillTitle, 20);
		VIEWS_WITH_IDS.put(R.id.tvPriceTitle, 21);
		VIEWS_WITH_IDS.put(R.id.tvDiscountTitle, 22);
		VIEWS_WITH_IDS.put(R.id.tvActualPriceTitle, 23);
		VIEWS_WITH_IDS.put(R.id.tvRemarkTitle, 24);
	}

	public InsuranceDetailsBinding4(DataBindingComponent bindingComponent, View root) {
		// There are 25 slots and no included layouts; slot 0 is the root ScrollView.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, null, VIEWS_WITH_IDS));
	}

	private InsuranceDetailsBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 2 reserves local ids 0 and 1, which the setters use for the model and the view
		// model.
		super(bindingComponent, root, 2,
				(FloatingActionButton) bindings[12],
				(FloatingActionButton) bindings[13],
				(TextView) bindings[10],
				(TextView) bindings[23],
				(TextView) bindings[2],
				(TextView) bindings[15],
				(TextView) bindings[9],
				(TextView) bindings[22],
				(TextView) bindings[6],
				(TextView) bindings[19],
				(TextView) bindings[3],
				(TextView) bindings[16],
				(TextView) bindings[4],
				(TextView) bindings[17],
				(TextView) bindings[5],
				(TextView) bindings[18],
				(TextView) bindings[8],
				(TextView) bindings[21],
				(TextView) bindings[11],
				(TextView) bindings[24],
				(TextView) bindings[7],
				(TextView) bindings[20],
				(TextView) bindings[1],
				(TextView) bindings[14]);
		// Each mapped view's tag is reset to null once its reference has been captured.
		this.editFab.setTag(null);
		this.deleteFab.setTag(null);
		this.scrollView = (ScrollView) bindings[0];
		this.scrollView.setTag(null);
		this.providerText.setTag(null);
		this.policyNumberText.setTag(null);
		this.startDateText.setTag(null);
		this.endDateText.setTag(null);
		this.premiumText.setTag(null);
		this.coverText.setTag(null);
		this.amountText.setTag(null);
		this.agentText.setTag(null);
		this.contactText.setTag(null);
		this.noteText.setTag(null);
		this.statusText.setTag(null);
		root.setTag(com.dorrimex.elvadex.R.id.dataBinding, this);

		// listeners
		deleteListener = new ClickPositionListener(this, 1);
		// The ids select the branch in onItemClick: 1 is deleteListener and 2 is editListener.
		editListener = new ClickPositionListener(this, 2);
		// Sets 0x20, so the first pass fills every text and attaches both listeners.
		invalidateAll();
	}

	public final View.OnClickListener deleteListener;
	public final View.OnClickListener editListener;

	@Override
	public void setInsuranceDetails(InsuranceDetailsModel insuranceDetails) {
		// Local id 0 observes the model, so its property changes reach onChangeInsuranceDetails.
		updateRegistration(0, insuranceDetails);
		this.insuranceDetails = insuranceDetails;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(67);
		requestRebind();
	}
	@Override
	public void setViewModel(InsuranceDetailsViewModel viewModel) {
		// Local id 1 observes the view model. Its bit 0x2 lies outside every mask in
		// executeBindings, so a view-model change alone rewrites no text.
		updateRegistration(1, viewModel);
		this.viewModel = viewModel;
		synchronized (this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(178);
		requestRebind();
	}

	@Override public final void onItemClick(int position, View view) {
		// Position carries the listener id, not a list position; any other value does nothing.
		switch (position) {
			case 1: {
				// viewModel != null
				boolean viewModelJavaLangObjectNull = false;
				// Fields are read once into locals, so the null check and the uses below see the
				// same objects. insuranceDetails may be null and is passed on as it is.
				InsuranceDetailsModel insuranceDetails = this.insuranceDetails;
				InsuranceDetailsViewModel viewModel = this.viewModel;

				viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {
					// The view model's insuranceDetails is overwritten with the binding's current
					// record before the dialog is built.
					viewModel.insuranceDetails = insuranceDetails;
					// The cast throws ClassCastException if the view model's view is of any other
					// type.
					InsuranceDetailsFragment fragment = (InsuranceDetailsFragment) viewModel.view;
					AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext(), R.style.AlertDialogTheme);
					builder.setTitle(R.string.delete_insurance_title);
					builder.setMessage(R.string.delete_insurance_message);
					DeleteInsuranceClickListener deleteInsuranceOnClickListener = new DeleteInsuranceClickListener(fragment);
					builder.setPositiveButton(R.string.delete, deleteInsuranceOnClickListener);
					DismissInsuranceDetailsListener dismissOnClickListener = new DismissInsuranceDetailsListener(fragment);
					builder.setNegativeButton(R.string.no, dismissOnClickListener);
					// Both button handlers receive the fragment. Neither runs here; one runs only
					// when the user picks a button.
					builder.show();
				}
				return;
			}
			case 2: {
				// viewModel != null
				boolean viewModelJavaLangObjectNull = false;
				InsuranceDetailsModel insuranceDetails = this.insuranceDetails;
				FragmentViewModel fragmentViewModel = viewModel;

				viewModelJavaLangObjectNull = (fragmentViewModel) != (null);
				if (viewModelJavaLangObjectNull) {
					// The form is built for the current record, which is null if
					// setInsuranceDetails was never called with one.
					InsuranceFormFragment formFragment = InsuranceFormFragment.newInstance(insuranceDetails);
					FragmentManager supportFragmentManager = fragmentViewModel.getActivity().getSupportFragmentManager();
					// Popping with a null name and POP_BACK_STACK_INCLUSIVE removes every
					// back-stack entry before the form replaces the container's content.
					supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
					FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
					fragmentTransaction.replace(com.dorrimex.elvadex.R.id.container, formFragment, InsuranceFormFragment.class.getName());
					// The transaction is recorded under the form's class name, so Back returns to
					// the state left after the pop.
					fragmentTransaction.addToBackStack(InsuranceFormFragment.class.getName());
					fragmentTransaction.commit();
				}
				return;
			}
		}
	}
	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		// Snapshot and clear under the lock. The higher bits set below only mark branch choices in
		// this local copy and never reach the field.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		InsuranceDetailsModel insuranceDetails = this.insuranceDetails;
		String policyNumber;
		String insuranceCompanyName;
		String agentName;
		String vehicleNumber;
		String remark;
		String insuranceType;
		// a true StringUtils.isNotEmpty result shows the value, a false one shows not_available
		boolean hasPolicyNumber;
		boolean hasInsuranceCompanyName;
		String validTillText;
		boolean hasAgentName;
		boolean hasVehicleNumber;
		boolean hasRemark;
		String effectiveFromText;
		boolean hasInsuranceType;
		boolean validTillMissing;
		boolean effectiveFromMissing;
		String price;
		boolean hasPrice;
		String actualPrice;
		boolean hasActualPrice;
		String discount;
		boolean hasDiscount;
		// 0x3d covers 0x1, 0x4, 0x8, 0x10 and 0x20 but not 0x2. With none of these bits set, every
		// value stays null and the guarded setText calls below are skipped.
		if ((dirtyFlags & 0x3dL) != 0) {
			// 0x21 (whole model or invalidateAll) refreshes the eight text and date values. A
			// price-only change (0x4) leaves them untouched.
			long detailsFlags = dirtyFlags & 0x21L;
			if (detailsFlags != 0) {
				Date validTillDate;
				Date effectiveFromDate;
				// A null model is treated as every field being null.
				if (insuranceDetails != null) {
					policyNumber = insuranceDetails.getPolicyNumber();
					insuranceCompanyName = insuranceDetails.getInsuranceCompanyName();
					validTillDate = insuranceDetails.getValidTillDate();
					agentName = insuranceDetails.getAgentName();
					vehicleNumber = insuranceDetails.getVehicleNumber();
					remark = insuranceDetails.getRemark();
					effectiveFromDate = insuranceDetails.getEffectiveFromDate();
					insuranceType = insuranceDetails.getInsuranceType();
				}
				else {
					policyNumber = null;
					insuranceCompanyName = null;
					validTillDate = null;
					agentName = null;
					vehicleNumber = null;
					remark = null;
					effectiveFromDate = null;
					insuranceType = null;
				}
				hasPolicyNumber = StringUtils.isNotEmpty(policyNumber);
				hasInsuranceCompanyName = StringUtils.isNotEmpty(insuranceCompanyName);
				// A null formatted result, not a null date, is what selects not_available below.
				validTillText = AppUtils.formatDate(validTillDate);
				hasAgentName = StringUtils.isNotEmpty(agentName);
				hasVehicleNumber = StringUtils.isNotEmpty(vehicleNumber);
				hasRemark = StringUtils.isNotEmpty(remark);
				effectiveFromText = AppUtils.formatDate(effectiveFromDate);
				hasInsuranceType = StringUtils.isNotEmpty(insuranceType);
				if (detailsFlags != 0) {
					// Each of these checks sets one of two marker bits in the local copy,
					// recording which branch was taken.
					dirtyFlags |= hasPolicyNumber ? 0x80L : 0x40L;
				}
				if ((dirtyFlags & 0x21L) != 0) {
					dirtyFlags |= hasInsuranceCompanyName ? 0x200000L : 0x100000L;
				}
				if ((dirtyFlags & 0x21L) != 0) {
					dirtyFlags |= hasAgentName ? 0x8000L : 0x4000L;
				}
				if ((dirtyFlags & 0x21L) != 0) {
					dirtyFlags |= hasVehicleNumber ? 0x20000L : 0x10000L;
				}
				if ((dirtyFlags & 0x21L) != 0) {
					dirtyFlags |= hasRemark ? 0x800000L : 0x400000L;
				}
				if ((dirtyFlags & 0x21L) != 0) {
					dirtyFlags |= hasInsuranceType ? 0x80000L : 0x40000L;
				}
				validTillMissing = validTillText == null;
				effectiveFromMissing = effectiveFromText == null;
				if ((dirtyFlags & 0x21L) != 0) {
					dirtyFlags |= validTillMissing ? 0x2000000L : 0x1000000L;
				}
				if ((dirtyFlags & 0x21L) != 0) {
					dirtyFlags |= effectiveFromMissing ? 0x2000L : 0x1000L;
				}
			}
			else {
				policyNumber = null;
				insuranceCompanyName = null;
				validTillText = null;
				agentName = null;
				vehicleNumber = null;
				remark = null;
				effectiveFromText = null;
				insuranceType = null;
				validTillMissing = false;
				effectiveFromMissing = false;
				hasPolicyNumber = false;
				hasInsuranceCompanyName = false;
				hasAgentName = false;
				hasVehicleNumber = false;
				hasRemark = false;
				hasInsuranceType = false;
			}
			// 0x25 means whole model, price or invalidation. For example, a price-only change
			// (0x4) runs this block but not the discount block, whose mask 0x29 does not contain
			// 0x4.
			long priceFlags = dirtyFlags & 0x25L;
			if (priceFlags != 0) {
				if (insuranceDetails != null) {
					price = insuranceDetails.getPrice();
				}
				else {
					price = null;
				}
				hasPrice = StringUtils.isNotEmpty(price);
				if (priceFlags != 0) {
					if (hasPrice) {
						// This marker bit is what later allows amount_format to be applied to the
						// price.
						dirtyFlags |= 0x8000000L;
					}
					else {
						dirtyFlags |= 0x4000000L;
					}
				}
			}
			else {
				price = null;
				hasPrice = false;
			}
			// 0x31 means whole model, actual price or invalidation.
			long actualPriceFlags = dirtyFlags & 0x31L;
			if (actualPriceFlags != 0) {
				if (insuranceDetails != null) {
					actualPrice = insuranceDetails.getActualPrice();
				}
				else {
					actualPrice = null;
				}
				hasActualPrice = StringUtils.isNotEmpty(actualPrice);
				if (actualPriceFlags != 0) {
					if (hasActualPrice) {
						dirtyFlags |= 0x200L;
					}
					else {
						dirtyFlags |= 0x100L;
					}
				}
			}
			else {
				actualPrice = null;
				hasActualPrice = false;
			}
			// 0x29 means whole model, discount or invalidation.
			long discountFlags = dirtyFlags & 0x29L;
			if (discountFlags != 0) {
				if (insuranceDetails != null) {
					discount = insuranceDetails.getDiscount();
				}
				else {
					discount = null;
				}
				hasDiscount = StringUtils.isNotEmpty(discount);
				if (discountFlags != 0) {
					if (hasDiscount) {
						dirtyFlags |= 0x800L;
					}
					else {
						dirtyFlags |= 0x400L;
					}
				}
			}
			else {
				discount = null;
				hasDiscount = false;
			}
		}
		else {
			discount = null;
			policyNumber = null;
			insuranceCompanyName = null;
			validTillText = null;
			agentName = null;
			vehicleNumber = null;
			remark = null;
			effectiveFromText = null;
			insuranceType = null;
			price = null;
			actualPrice = null;
			validTillMissing = false;
			effectiveFromMissing = false;
			hasPolicyNumber = false;
			hasInsuranceCompanyName = false;
			hasAgentName = false;
			hasVehicleNumber = false;
			hasRemark = false;
			hasInsuranceType = false;
			hasPrice = false;
			hasActualPrice = false;
			hasDiscount = false;
		}
		long detailsFlags = dirtyFlags & 0x21L;
		String policyNumberValue;
		String insuranceCompanyValue;
		String validTillValue;
		String agentNameValue;
		String vehicleNumberValue;
		String remarkValue;
		String effectiveFromValue;
		String insuranceTypeValue;
		if (detailsFlags != 0) {
			// Each not_available string is fetched through the resources of some bound TextView.
			// Which view is used does not change the string.
			policyNumberValue = !hasPolicyNumber ? InsuranceDetailsBinding4.this.amountText.getResources().getString(R.string.not_available) : policyNumber;
			effectiveFromValue = effectiveFromMissing ? InsuranceDetailsBinding4.this.endDateText.getResources().getString(R.string.not_available) : effectiveFromText;
			agentNameValue = !hasAgentName ? InsuranceDetailsBinding4.this.policyNumberText.getResources().getString(R.string.not_available) : agentName;
			vehicleNumberValue = !hasVehicleNumber ? InsuranceDetailsBinding4.this.statusText.getResources().getString(R.string.not_available) : vehicleNumber;
			insuranceTypeValue = !hasInsuranceType ? InsuranceDetailsBinding4.this.coverText.getResources().getString(R.string.not_available) : insuranceType;
			insuranceCompanyValue = !hasInsuranceCompanyName ? InsuranceDetailsBinding4.this.premiumText.getResources().getString(R.string.not_available) : insuranceCompanyName;
			remarkValue = !hasRemark ? InsuranceDetailsBinding4.this.contactText.getResources().getString(R.string.not_available) : remark;
			validTillValue = validTillMissing ? InsuranceDetailsBinding4.this.noteText.getResources().getString(R.string.not_available) : validTillText;
		}
		else {
			policyNumberValue = null;
			insuranceCompanyValue = null;
			validTillValue = null;
			agentNameValue = null;
			vehicleNumberValue = null;
			remarkValue = null;
			effectiveFromValue = null;
			insuranceTypeValue = null;
		}
		// Amounts are formatted only when this pass set the marker bit for a present value. For
		// example, with 0x10 set and isNotEmpty(actualPrice) true, 0x200 is set and amount_format
		// receives actualPrice.
		String actualPriceValue = (dirtyFlags & 0x200L) != 0 ? InsuranceDetailsBinding4.this.providerText.getResources().getString(R.string.amount_format, actualPrice) : null;
		String discountValue = (dirtyFlags & 0x800L) != 0 ? InsuranceDetailsBinding4.this.startDateText.getResources().getString(R.string.amount_format, discount) : null;
		String formattedPrice = (dirtyFlags & 0x8000000L) != 0 ? InsuranceDetailsBinding4.this.agentText.getResources().getString(R.string.amount_format, price) : null;
		long actualPriceFlags = 0x31L & dirtyFlags;
		if (actualPriceFlags != 0) {
			// When the actual price is missing, not_available replaces the value, which is still
			// null in that case.
			if (!hasActualPrice) {
				actualPriceValue = InsuranceDetailsBinding4.this.providerText.getResources().getString(R.string.not_available);
			}
		}
		else {
			actualPriceValue = null;
		}
		long discountFlags = dirtyFlags & 0x29L;
		if (discountFlags != 0) {
			if (!hasDiscount) {
				discountValue = InsuranceDetailsBinding4.this.startDateText.getResources().getString(R.string.not_available);
			}
		}
		else {
			discountValue = null;
		}
		long priceFlags = dirtyFlags & 0x25L;
		// Price follows the same rule in one expression: null outside mask 0x25, not_available
		// when isNotEmpty(price) was false, and the amount_format result otherwise.
		String priceValue = priceFlags != 0 ? !hasPrice ? InsuranceDetailsBinding4.this.agentText.getResources().getString(R.string.not_available) : formattedPrice : null;
		// Listeners are attached only on invalidation (0x20). editFab receives deleteListener (id
		// 1, the confirm dialog) and deleteFab receives editListener (id 2, the form).
		if ((dirtyFlags & 0x20L) != 0) {
			this.editFab.setOnClickListener(deleteListener);
			this.deleteFab.setOnClickListener(editListener);
		}
		if (actualPriceFlags != 0) {
			// Each view is written only when its mask matched, so other texts keep their content.
			// providerText gets the actual price, startDateText the discount and agentText the
			// price.
			TextViewBindingAdapter.setText(this.providerText, actualPriceValue);
		}
		if (detailsFlags != 0) {
			// Each view receives the value paired here: policyNumberText the agent name,
			// endDateText the effective-from date, premiumText the company, coverText the type,
			// amountText the policy number, contactText the remark, noteText the valid-till date
			// and statusText the vehicle number.
			TextViewBindingAdapter.setText(this.policyNumberText, agentNameValue);
			TextViewBindingAdapter.setText(this.endDateText, effectiveFromValue);
			TextViewBindingAdapter.setText(this.premiumText, insuranceCompanyValue);
			TextViewBindingAdapter.setText(this.coverText, insuranceTypeValue);
			TextViewBindingAdapter.setText(this.amountText, policyNumberValue);
			TextViewBindingAdapter.setText(this.contactText, remarkValue);
			TextViewBindingAdapter.setText(this.noteText, validTillValue);
			TextViewBindingAdapter.setText(this.statusText, vehicleNumberValue);
		}
		if (discountFlags != 0) {
			TextViewBindingAdapter.setText(this.startDateText, discountValue);
		}
		if (priceFlags != 0) {
			TextViewBindingAdapter.setText(this.agentText, priceValue);
		}
	}
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// There are no included bindings, so only this binding's own bits count.
			if (dirtyFlags != 0) {
				return true;
			}
			return false;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x20 lies inside every mask in executeBindings, so the next pass recomputes and
			// writes every text and reattaches both listeners. The assignment also discards any
			// pending bits.
			dirtyFlags = 0x20L;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Local id 0 is the model and 1 is the view model, as registered by the setters.
		switch (localFieldId) {
			case 0:
				return onChangeInsuranceDetails((InsuranceDetailsModel) object, fieldId);
			case 1:
				return onChangeViewModel((InsuranceDetailsViewModel) object, fieldId);
		}
		return false;
	}
	private boolean onChangeInsuranceDetails(InsuranceDetailsModel InsuranceDetails, int fieldId) {
		// Id 0 (BR._all) means the whole model changed and refreshes every text. Only price,
		// discount and actual price have finer bits; any other property id returns false, so no
		// rebind follows.
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		// price
		else if (fieldId == 121) {
			synchronized (this) {
				dirtyFlags |= 0x4L;
			}
			return true;
		}
		// discount
		else if (fieldId == 39) {
			synchronized (this) {
				dirtyFlags |= 0x8L;
			}
			return true;
		}
		// actual price
		else if (fieldId == 7) {
			synchronized (this) {
				dirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModel(InsuranceDetailsViewModel ViewModel, int fieldId) {
		// Only a whole-object change of the view model is tracked, and its bit 0x2 leads to no
		// text update.
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
}
