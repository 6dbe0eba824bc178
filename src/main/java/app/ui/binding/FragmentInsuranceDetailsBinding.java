/*
 * Binds an insurance details form to an InsuranceDetailsModel and an AddInsuranceDetailsViewModel
 * handler. Values flow from the model and handler into the views, and typed text flows back.
 * Setters, field-change callbacks and invalidateAll only set bits in dirtyFlags and request a
 * rebind. executeBindings later takes those bits under the lock, clears them, and updates only the
 * views whose masks match. Text watchers copy edits back into the model or the handler's
 * observable strings, and six click listeners end in onItemClick. Its submit case checks the form
 * through the owning InsuranceFormFragment's binding, fills the user, file and date fields on the
 * model, then calls the vehicle repository's access check with a save callback.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;
import com.valdesekamdem.library.mdtoast.MDToast;
import com.dorrimex.elvadex.BR;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomEditText;
import com.dorrimex.elvadex.models.EntityIdAndValueModel;
import com.dorrimex.elvadex.models.InsuranceDetailsModel;

import java.util.ArrayList;

import app.base.BaseFragment;
import app.export.StringUtils;
import app.insurance.ui.InsuranceFormFragment;
import app.insurances.presenter.AddInsuranceDetailsViewModel;
import app.insurances.presenter.InsuranceSaveCallback;
import app.ui.click.ClickPositionListener;
import app.util.time.AppUtils;
import report.datefilter.DatePickerFragment;

/**
 * Holds the concrete views and the dirty-bit state for the form. It is also the click target of
 * its own six ClickPositionListener instances, so each button, image and date-field click ends in
 * onItemClick below.
 */
public class FragmentInsuranceDetailsBinding extends InsuranceDetailsBinding5 implements app.ui.click.ClickPositionListener.ItemClickCallback {

    /**
     * Maps the ids of views that carry no binding expression to their slots in the 27-entry array
     * built by mapBindings. Slots 16 to 26 hold the vehicle spinner and the TextInputLayout
     * wrappers, which the private constructor casts and passes to the superclass.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each slot number here must agree with the bindings index cast in the private
        // constructor; a mismatch gives a ClassCastException or hands the wrong view to a field.
        sViewsWithIds.put(R.id.spinnerVehicle, 16);
        sViewsWithIds.put(R.id.tilAgentName, 17);
        sViewsWithIds.put(R.id.tilInsuranceType, 18);
        sViewsWithIds.put(R.id.tilInsuranceCompanyName, 19);
        sViewsWithIds.put(R.id.tilPolicyNo, 20);
        sViewsWithIds.put(R.id.tilEffectiveFrom, 21);
        sViewsWithIds.put(R.id.tilValidTill, 22);
        sViewsWithIds.put(R.id.tilPrice, 23);
        sViewsWithIds.put(R.id.tilDiscount, 24);
        sViewsWithIds.put(R.id.tilActualPrice, 25);
        sViewsWithIds.put(R.id.tilRemark, 26);
    }

    // two-way binding listeners
    public InverseBindingListener effectiveFromTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the text of nameInput, which is the view fed from effectiveFromText, and
            // stores it back into the handler's observable. With no handler yet, or no observable
            // on it, the edit is dropped instead of throwing.
            String text = TextViewBindingAdapter.getTextString(nameInput);
            AddInsuranceDetailsViewModel handler = FragmentInsuranceDetailsBinding.this.handler;
            if (handler != null) {
                ObservableField<String> effectiveFromText = handler.effectiveFromText;
                if (effectiveFromText != null) {
                    effectiveFromText.set(text);
                }
            }
        }
    };
    public InverseBindingListener validTillTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Works like the effective-from listener, but for numberInput, which is fed from and
            // written back to handler.validTillText.
            String text = TextViewBindingAdapter.getTextString(numberInput);
            AddInsuranceDetailsViewModel handler = FragmentInsuranceDetailsBinding.this.handler;
            if (handler != null) {
                ObservableField<String> validTillText = handler.validTillText;
                if (validTillText != null) {
                    validTillText.set(text);
                }
            }
        }
    };
    public InverseBindingListener priceTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the price text into the model on each edit. A null model, as before
            // setInsuranceDetails is called, makes the edit a no-op. The text shown is written
            // back only on passes whose bits meet mask 0x128.
            String text = TextViewBindingAdapter.getTextString(priceEditText);
            InsuranceDetailsModel insuranceDetails = FragmentInsuranceDetailsBinding.this.insuranceDetails;
            if (insuranceDetails != null) {
                insuranceDetails.setPrice(text);
            }
        }
    };
    public InverseBindingListener discountTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Discount edits go to the model's discount; the field is refreshed from the model
            // only on passes whose bits meet mask 0x148.
            String text = TextViewBindingAdapter.getTextString(discountEditText);
            InsuranceDetailsModel insuranceDetails = FragmentInsuranceDetailsBinding.this.insuranceDetails;
            if (insuranceDetails != null) {
                insuranceDetails.setDiscount(text);
            }
        }
    };
    public InverseBindingListener actualPriceTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Actual price edits go to the model; refreshes back into this field use mask 0x188.
            String text = TextViewBindingAdapter.getTextString(actualPriceEditText);
            InsuranceDetailsModel insuranceDetails = FragmentInsuranceDetailsBinding.this.insuranceDetails;
            if (insuranceDetails != null) {
                insuranceDetails.setActualPrice(text);
            }
        }
    };
    public InverseBindingListener remarkTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Remark edits go to the model. This field has no property bit of its own, so it is
            // rewritten only under mask 0x108, meaning a whole-model change or a full rebind.
            String text = TextViewBindingAdapter.getTextString(remarkEditText);
            InsuranceDetailsModel insuranceDetails = FragmentInsuranceDetailsBinding.this.insuranceDetails;
            if (insuranceDetails != null) {
                insuranceDetails.setRemark(text);
            }
        }
    };
    public InverseBindingListener agentNameTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Agent name edits go to the model, refreshed back only under mask 0x108 like the
            // remark.
            String text = TextViewBindingAdapter.getTextString(agentNameEditText);
            InsuranceDetailsModel insuranceDetails = FragmentInsuranceDetailsBinding.this.insuranceDetails;
            if (insuranceDetails != null) {
                insuranceDetails.setAgentName(text);
            }
        }
    };
    public InverseBindingListener insuranceTypeTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Insurance type edits go to the model, refreshed back only under mask 0x108.
            String text = TextViewBindingAdapter.getTextString(insuranceTypeEditText);
            InsuranceDetailsModel insuranceDetails = FragmentInsuranceDetailsBinding.this.insuranceDetails;
            if (insuranceDetails != null) {
                insuranceDetails.setInsuranceType(text);
            }
        }
    };
    public InverseBindingListener insuranceCompanyNameTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Company name edits go to the model. The submit check later reads this value from the
            // model, not from the view.
            String text = TextViewBindingAdapter.getTextString(insuranceCompanyNameEditText);
            InsuranceDetailsModel insuranceDetails = FragmentInsuranceDetailsBinding.this.insuranceDetails;
            if (insuranceDetails != null) {
                insuranceDetails.setInsuranceCompanyName(text);
            }
        }
    };
    public InverseBindingListener policyNumberTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Policy number edits go to the model. The submit check reads the model value, so a
            // model that is still null at that point is not reached by typing.
            String text = TextViewBindingAdapter.getTextString(policyNumberEditText);
            InsuranceDetailsModel insuranceDetails = FragmentInsuranceDetailsBinding.this.insuranceDetails;
            if (insuranceDetails != null) {
                insuranceDetails.setPolicyNumber(text);
            }
        }
    };

    // views
    public final CustomEditText actualPriceEditText;
    public final CustomEditText agentNameEditText;
    public final ImageButton backButton;
    public final Button cancelButton;
    public final CustomEditText discountEditText;
    public final CustomEditText insuranceCompanyNameEditText;
    public final CustomEditText insuranceTypeEditText;
    public final CustomEditText policyNumberEditText;
    public final CustomEditText priceEditText;
    public final CustomEditText remarkEditText;
    public final ScrollView scrollView;
    public final Button submitButton;
    // listeners
    public final View.OnClickListener mCallback37;
    /**
     * Click listeners for the six clickable views. The number each is built with in the private
     * constructor matches a case of onItemClick, and executeBindings attaches them only on the
     * full-rebind pass.
     */
    public final View.OnClickListener mCallback38;
    public final View.OnClickListener mCallback39;
    public final View.OnClickListener mCallback40;
    public final View.OnClickListener mCallback41;
    public final View.OnClickListener mCallback42;
    //data
    public long dirtyFlags = -1L;

    /**
     * Asks ViewDataBinding.mapBindings to collect the layout's views into a 27-slot array, finding
     * the unbound ones through sViewsWithIds, and hands the array to the private constructor.
     */
    public FragmentInsuranceDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, null, sViewsWithIds));
    }

    private FragmentInsuranceDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 5 as the count of observed local fields, which matches ids 0 to 4 used by
        // updateRegistration and onFieldChange. Slots 7, 8 and 9 become nameInput, numberInput and
        // iconView, slot 2 becomes headerText, and the rest are the spinner and layout wrappers.
        super(bindingComponent,
                root,
                5,
                (CustomEditText) bindings[7],
                (CustomEditText) bindings[8],
                (ImageView) bindings[9],
                (Spinner) bindings[16],
                (TextInputLayout) bindings[25],
                (TextInputLayout) bindings[17],
                (TextInputLayout) bindings[24],
                (TextInputLayout) bindings[21],
                (TextInputLayout) bindings[19],
                (TextInputLayout) bindings[18],
                (TextInputLayout) bindings[20],
                (TextInputLayout) bindings[23],
                (TextInputLayout) bindings[26],
                (TextInputLayout) bindings[22],
                (TextView) bindings[2]);
        // Each bound view has its layout tag cleared once it has been found. The unbound views in
        // slots 16 to 26 are left untouched.
        this.nameInput.setTag(null);
        this.numberInput.setTag(null);
        this.iconView.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.backButton = (ImageButton) bindings[1];
        this.backButton.setTag(null);
        this.cancelButton = (Button) bindings[10];
        this.cancelButton.setTag(null);
        this.priceEditText = (CustomEditText) bindings[11];
        this.priceEditText.setTag(null);
        this.discountEditText = (CustomEditText) bindings[12];
        this.discountEditText.setTag(null);
        this.actualPriceEditText = (CustomEditText) bindings[13];
        this.actualPriceEditText.setTag(null);
        this.remarkEditText = (CustomEditText) bindings[14];
        this.remarkEditText.setTag(null);
        this.submitButton = (Button) bindings[15];
        this.submitButton.setTag(null);
        this.agentNameEditText = (CustomEditText) bindings[3];
        this.agentNameEditText.setTag(null);
        this.insuranceTypeEditText = (CustomEditText) bindings[4];
        this.insuranceTypeEditText.setTag(null);
        this.insuranceCompanyNameEditText = (CustomEditText) bindings[5];
        this.insuranceCompanyNameEditText.setTag(null);
        this.policyNumberEditText = (CustomEditText) bindings[6];
        this.policyNumberEditText.setTag(null);
        this.headerText.setTag(null);
        // Storing this instance on the root under R.id.dataBinding lets the data binding library
        // return this binding when asked for the binding of that view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback39 = new ClickPositionListener(this, 3);
        // The ids map 1 to back, 2 to nameInput, 3 to numberInput, 4 to iconView, 5 to cancel and
        // 6 to submit, as paired up in executeBindings. The listeners must exist before
        // invalidateAll schedules the first pass that attaches them.
        mCallback40 = new ClickPositionListener(this, 4);
        mCallback37 = new ClickPositionListener(this, 1);
        mCallback41 = new ClickPositionListener(this, 5);
        mCallback38 = new ClickPositionListener(this, 2);
        mCallback42 = new ClickPositionListener(this, 6);
        // Sets dirtyFlags to 0x100, which is part of every mask. The first executeBindings pass
        // therefore refreshes every view and installs all listeners and text watchers.
        invalidateAll();
    }

    /**
     * Applies pending changes to the views. It reads the model and the handler once into locals,
     * computes only the values whose bits are dirty, and then writes only the views whose masks
     * match.
     */
    @Override
    public void executeBindings() {
        // Bits: 0x1 effectiveFromText, 0x2 headerMessage, 0x4 validTillText, 0x8 whole model, 0x10
        // handler, 0x20 price, 0x40 discount, 0x80 actual price, 0x100 full rebind. Each view's
        // mask is its own bit, plus 0x100, plus 0x8 or 0x10 for the object that owns it.
        long dirtyFlags;
        // Copying and zeroing the flags inside the lock means a change that arrives while the
        // views are being written sets fresh bits for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        InsuranceDetailsModel insuranceDetails = this.insuranceDetails;
        AddInsuranceDetailsViewModel handler = this.handler;
        String submitButtonText;
        String insuranceDetailsPrice;
        String insuranceDetailsPolicyNumber;
        String insuranceDetailsInsuranceCompanyName;
        String insuranceDetailsActualPrice;
        String insuranceDetailsAgentName;
        String insuranceDetailsRemark;
        String insuranceDetailsPolicyImageUrl;
        String insuranceDetailsInsuranceType;
        String insuranceDetailsDiscount;
        // 0x1e8 gathers every model-driven bit (0x8, 0x20, 0x40, 0x80, 0x100). When none is set,
        // all model strings stay null, and none of the model-fed setText blocks below run, since
        // each of their masks lies inside this one.
        if ((dirtyFlags & 0x1e8L) != 0L) {
            // Only a whole-model change or a full rebind reloads the fields that have no property
            // bit of their own. Example: a discount-only change gives 0x40, and 0x40 & 0x108 is 0.
            // These values then stay null, but they are not applied either, because the matching
            // setText block tests the same mask.
            long detailsDirtyFlags = dirtyFlags & 0x108L;
            if (detailsDirtyFlags != 0L) {
                Long insuranceDetailsInsuranceId;
                // A null model yields null for every field, so the views are blanked, and the id
                // test below treats the form as a new record.
                if (insuranceDetails != null) {
                    // read insuranceDetails.policyNumber
                    insuranceDetailsPolicyNumber = insuranceDetails.getPolicyNumber();
                    // read insuranceDetails.insuranceCompanyName
                    insuranceDetailsInsuranceCompanyName = insuranceDetails.getInsuranceCompanyName();
                    // read insuranceDetails.insuranceId
                    insuranceDetailsInsuranceId = insuranceDetails.getInsuranceId();
                    // read insuranceDetails.agentName
                    insuranceDetailsAgentName = insuranceDetails.getAgentName();
                    // read insuranceDetails.remark
                    insuranceDetailsRemark = insuranceDetails.getRemark();
                    // read insuranceDetails.policyImageUrl
                    insuranceDetailsPolicyImageUrl = insuranceDetails.getPolicyImageUrl();
                    // read insuranceDetails.insuranceType
                    insuranceDetailsInsuranceType = insuranceDetails.getInsuranceType();
                } else {
                    insuranceDetailsPolicyNumber = null;
                    insuranceDetailsInsuranceCompanyName = null;
                    insuranceDetailsInsuranceId = null;
                    insuranceDetailsAgentName = null;
                    insuranceDetailsRemark = null;
                    insuranceDetailsPolicyImageUrl = null;
                    insuranceDetailsInsuranceType = null;
                }
                // Only whether the id is null picks the button label, so setting a model whose id
                // is null switches the label back to the add text.
                boolean insuranceDetailsInsuranceIdNull = insuranceDetailsInsuranceId == null;
                if (detailsDirtyFlags != 0L) {
                    dirtyFlags |= insuranceDetailsInsuranceIdNull ? 0x400L : 0x200L;
                }
                // a record without an id is new, so the button adds instead of updating
                submitButtonText = submitButton.getResources()
                        .getString(insuranceDetailsInsuranceIdNull ? R.string.add_insurance_details
                        : R.string.update_insurance_details);
            } else {
                submitButtonText = null;
                insuranceDetailsPolicyNumber = null;
                insuranceDetailsInsuranceCompanyName = null;
                insuranceDetailsAgentName = null;
                insuranceDetailsRemark = null;
                insuranceDetailsPolicyImageUrl = null;
                insuranceDetailsInsuranceType = null;
            }
            // read insuranceDetails.price
            insuranceDetailsPrice = (dirtyFlags & 0x128L) != 0L && insuranceDetails != null ? insuranceDetails.getPrice() : null;
            // Actual price is read for bit 0x80 or any of the wider model bits; otherwise the
            // value stays null and is not applied.
            if ((dirtyFlags & 0x188L) != 0L && insuranceDetails != null) {
                // read insuranceDetails.actualPrice
                insuranceDetailsActualPrice = insuranceDetails.getActualPrice();
            } else {
                insuranceDetailsActualPrice = null;
            }
            // Discount is read for bit 0x40 or any of the wider model bits, mirroring the price
            // check above.
            if ((dirtyFlags & 0x148L) != 0L && insuranceDetails != null) {
                // read insuranceDetails.discount
                insuranceDetailsDiscount = insuranceDetails.getDiscount();
            } else {
                insuranceDetailsDiscount = null;
            }
        } else {
            insuranceDetailsDiscount = null;
            submitButtonText = null;
            insuranceDetailsPrice = null;
            insuranceDetailsAgentName = null;
            insuranceDetailsRemark = null;
            insuranceDetailsPolicyNumber = null;
            insuranceDetailsInsuranceCompanyName = null;
            insuranceDetailsPolicyImageUrl = null;
            insuranceDetailsInsuranceType = null;
            insuranceDetailsActualPrice = null;
        }
        String handlerEffectiveFromText;
        String handlerValidTillText;
        int headerTextVisibility;
        String handlerHeaderMessage;
        // 0x117 covers the three handler observables, the handler itself and a full rebind.
        // Without any of these, the handler strings stay null, and the default visibility is never
        // applied.
        if ((dirtyFlags & 0x117L) != 0L) {
            if ((dirtyFlags & 0x111L) != 0L) {
                ObservableField<String> effectiveFromText;
                if (handler != null) {
                    // read handler.effectiveFromText
                    effectiveFromText = handler.effectiveFromText;
                } else {
                    effectiveFromText = null;
                }
                // Registering the observable under local id 0 routes its later changes to
                // onChangeHandlerEffectiveFromText. Passing null when the handler or the field is
                // missing drops any earlier registration for that id.
                updateRegistration(0, effectiveFromText);
                if (effectiveFromText != null) {
                    handlerEffectiveFromText = effectiveFromText.get();
                } else {
                    handlerEffectiveFromText = null;
                }
            } else {
                handlerEffectiveFromText = null;
            }
            long headerDirtyFlags = dirtyFlags & 0x112L;
            if (headerDirtyFlags != 0L) {
                ObservableField<String> headerMessage;
                if (handler != null) {
                    // read handler.headerMessage
                    headerMessage = handler.headerMessage;
                } else {
                    headerMessage = null;
                }
                // Local id 1 ties headerMessage changes to onChangeHandlerHeaderMessage, which
                // sets bit 0x2.
                updateRegistration(1, headerMessage);
                if (headerMessage != null) {
                    handlerHeaderMessage = headerMessage.get();
                } else {
                    handlerHeaderMessage = null;
                }
                // When StringUtils.isNotEmpty is false for the message, headerText is set to GONE
                // so it takes no space. Any other message makes it VISIBLE.
                boolean hasHeaderMessage = StringUtils.isNotEmpty(handlerHeaderMessage);
                if (headerDirtyFlags != 0L) {
                    dirtyFlags |= hasHeaderMessage ? 0x1000L : 0x800L;
                }
                if (!hasHeaderMessage) {
                    headerTextVisibility = View.GONE;
                } else {
                    headerTextVisibility = View.VISIBLE;
                }
            } else {
                handlerHeaderMessage = null;
                // This VISIBLE is applied only when 0x112 is set, and in that case it
                // is always computed above.
                headerTextVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x114L) != 0L) {
                ObservableField<String> validTillText;
                if (handler != null) {
                    // read handler.validTillText
                    validTillText = handler.validTillText;
                } else {
                    validTillText = null;
                }
                // Local id 2 ties validTillText changes to onChangeHandlerValidTillText, which
                // sets bit 0x4.
                updateRegistration(2, validTillText);
                if (validTillText != null) {
                    handlerValidTillText = validTillText.get();
                } else {
                    handlerValidTillText = null;
                }
            } else {
                handlerValidTillText = null;
            }
        } else {
            handlerValidTillText = null;
            handlerHeaderMessage = null;
            handlerEffectiveFromText = null;
            headerTextVisibility = View.VISIBLE;
        }
        // Listeners and text watchers are fixed objects, so they are attached only on a full
        // rebind (0x100), not on every property change.
        if ((dirtyFlags & 0x100L) != 0L) {
            this.nameInput.setOnClickListener(mCallback38);
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, effectiveFromTextAttrChanged);
            this.numberInput.setOnClickListener(mCallback39);
            TextViewBindingAdapter.setTextWatcher(this.numberInput, null, null, null, validTillTextAttrChanged);
            this.iconView.setOnClickListener(mCallback40);
            this.backButton.setOnClickListener(mCallback37);
            this.cancelButton.setOnClickListener(mCallback41);
            TextViewBindingAdapter.setTextWatcher(this.priceEditText, null, null, null, priceTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.discountEditText, null, null, null, discountTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.actualPriceEditText, null, null, null, actualPriceTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.remarkEditText, null, null, null, remarkTextAttrChanged);
            this.submitButton.setOnClickListener(mCallback42);
            TextViewBindingAdapter.setTextWatcher(this.agentNameEditText, null, null, null, agentNameTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.insuranceTypeEditText, null, null, null, insuranceTypeTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.insuranceCompanyNameEditText, null, null, null, insuranceCompanyNameTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.policyNumberEditText, null, null, null, policyNumberTextAttrChanged);
        }
        // TextViewBindingAdapter.setText skips the write when the text is unchanged. This keeps a
        // watcher's own edit, echoed back through the observable, from resetting the field.
        if ((dirtyFlags & 0x111L) != 0L) {
            TextViewBindingAdapter.setText(this.nameInput, handlerEffectiveFromText);
        }
        if ((dirtyFlags & 0x114L) != 0L) {
            TextViewBindingAdapter.setText(this.numberInput, handlerValidTillText);
        }
        if ((dirtyFlags & 0x108L) != 0L) {
            // The policy image, the submit label and the fields with no property bit share mask
            // 0x108. They are rewritten only after setInsuranceDetails, a whole-model notification
            // or invalidateAll.
            AppUtils.loadImage(this.iconView, insuranceDetailsPolicyImageUrl);
            TextViewBindingAdapter.setText(this.remarkEditText, insuranceDetailsRemark);
            TextViewBindingAdapter.setText(this.submitButton, submitButtonText);
            TextViewBindingAdapter.setText(this.agentNameEditText, insuranceDetailsAgentName);
            TextViewBindingAdapter.setText(this.insuranceTypeEditText, insuranceDetailsInsuranceType);
            TextViewBindingAdapter.setText(this.insuranceCompanyNameEditText, insuranceDetailsInsuranceCompanyName);
            TextViewBindingAdapter.setText(this.policyNumberEditText, insuranceDetailsPolicyNumber);
        }
        if ((dirtyFlags & 0x128L) != 0L) {
            TextViewBindingAdapter.setText(this.priceEditText, insuranceDetailsPrice);
        }
        if ((dirtyFlags & 0x148L) != 0L) {
            TextViewBindingAdapter.setText(this.discountEditText, insuranceDetailsDiscount);
        }
        if ((dirtyFlags & 0x188L) != 0L) {
            TextViewBindingAdapter.setText(this.actualPriceEditText, insuranceDetailsActualPrice);
        }
        // Text and visibility come from the same pass, so a cleared message never leaves a header
        // that is empty but still visible.
        if ((dirtyFlags & 0x112L) != 0L) {
            TextViewBindingAdapter.setText(this.headerText, handlerHeaderMessage);
            this.headerText.setVisibility(headerTextVisibility);
        }
    }

    /**
     * Registers the handler under local id 4, so its own BR._all notifications set 0x10, then
     * stores it and marks 0x10. That bit falls inside all three handler masks, so the next pass
     * re-reads and re-registers the handler's three observables. The number given to
     * notifyPropertyChanged is the property id reported to callbacks registered on this binding.
     */
    @Override
    public void setHandler(AddInsuranceDetailsViewModel Handler) {
        updateRegistration(4, Handler);
        this.handler = Handler;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(178);
        requestRebind();
    }

    /**
     * Registers the model under local id 3 and sets 0x8, which every model-driven mask contains.
     * The next pass therefore refreshes all model fields, the policy image and the submit label. A
     * null model is accepted: that pass blanks the text fields and shows the add label, and the
     * inverse listeners stop writing.
     */
    @Override
    public void setInsuranceDetails(InsuranceDetailsModel InsuranceDetails) {
        updateRegistration(3, InsuranceDetails);
        this.insuranceDetails = InsuranceDetails;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(67);
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is still set, including the 0x100 from
     * invalidateAll, until executeBindings clears them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Replaces the flags with 0x100 rather than OR-ing it in. That bit is part of every mask, so
     * dropping the other bits loses no work.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Dispatches a change from an observed object by the local id it was registered with. A true
     * result tells the library a rebind is needed; unknown ids return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHandlerEffectiveFromText((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeHandlerHeaderMessage((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeHandlerValidTillText((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeInsuranceDetails((InsuranceDetailsModel) object, fieldId);
            case 4:
                return onChangeHandler((AddInsuranceDetailsViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Any notification from this field other than BR._all is ignored. BR._all sets 0x1, which only
     * the effective-from mask 0x111 and the enclosing 0x117 test.
     */
    private boolean onChangeHandlerEffectiveFromText(ObservableField<String> HandlerEffectiveFromText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * BR._all sets 0x2, which drives both the header text and its visibility through mask 0x112.
     */
    private boolean onChangeHandlerHeaderMessage(ObservableField<String> HandlerHeaderMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * BR._all sets 0x4, which only the valid-till mask 0x114 and the enclosing 0x117 test.
     */
    private boolean onChangeHandlerValidTillText(ObservableField<String> HandlerValidTillText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * The model can mark itself wholly changed (BR._all sets 0x8) or name one of three properties.
     * Id 121 sets 0x20 for price, 39 sets 0x40 for discount, and 7 sets 0x80 for actual price. Any
     * other property id returns false, so changes announced for the agent name, remark and other
     * fields reach the screen only through a whole-model notification.
     */
    private boolean onChangeInsuranceDetails(InsuranceDetailsModel InsuranceDetails, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 121) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 39) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 7) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only a whole-handler notification counts, and it sets 0x10 just as setHandler does.
     */
    private boolean onChangeHandler(AddInsuranceDetailsViewModel Handler, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Routes clicks by the id each ClickPositionListener was built with. Each case re-reads
     * this.handler and does nothing while it is null, so clicks before setHandler are ignored.
     */
    @Override
    public final void onItemClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                AddInsuranceDetailsViewModel handler = this.handler;
                if (handler != null) {
                    handler.onBackClick();
                }
                break;
            }
            case 2: {
                AddInsuranceDetailsViewModel handler = this.handler;
                if (handler != null) {
                    ((InsuranceFormFragment) handler.view).selectedDateEditText = this.nameInput;
                    // Records nameInput on the fragment as the selected date field before showing
                    // the picker, added under the DatePickerFragment class name in the handler's
                    // fragment manager. Both cases cast handler.view to InsuranceFormFragment, so
                    // any other view type throws ClassCastException.
                    DatePickerFragment.newInstance(null, null).show(handler.getFragmentManager(), DatePickerFragment.class.getName());
                }
                break;
            }
            case 3: {
                AddInsuranceDetailsViewModel handler = this.handler;
                if (handler != null) {
                    ((InsuranceFormFragment) handler.view).selectedDateEditText = this.numberInput;
                    // Unlike the effective-from picker, which gets two nulls, this one gets the
                    // current time in milliseconds as its first argument.
                    DatePickerFragment.newInstance(System.currentTimeMillis(), null)
                            .show(handler.getFragmentManager(), DatePickerFragment.class.getName());
                }
                break;
            }
            case 4: {
                AddInsuranceDetailsViewModel handler = this.handler;
                if (handler != null) {
                    // The document image opens through the handler's onDocumentClick.
                    handler.onDocumentClick();
                }
                break;
            }
            case 5: {
                AddInsuranceDetailsViewModel handler = this.handler;
                if (handler != null) {
                    handler.onDocumentClick();
                }
                break;
            }
            case 6: {
                // validate the form, then save the insurance details
                AddInsuranceDetailsViewModel handler = this.handler;
                if (handler != null) {
                    // Validation reads the layout wrappers and the spinner through the fragment's
                    // own binding, not through this instance, and reads the values from
                    // handler.insuranceDetails and the handler's date strings.
                    InsuranceFormFragment fragment = (InsuranceFormFragment) handler.view;
                    EntityIdAndValueModel vehicle;
                    // Spinner position 0 counts as no choice, so only a later position yields a
                    // vehicle, whose entity id is then copied onto the model.
                    if (fragment.binding.spinnerVehicle.getSelectedItemPosition() == 0) {
                        vehicle = null;
                    } else {
                        vehicle = (EntityIdAndValueModel) fragment.binding.spinnerVehicle.getSelectedItem();
                    }
                    boolean valid;
                    // A missing vehicle is reported as an MDToast error through
                    // BaseFragment.showMessage, not as a field error.
                    if (vehicle == null) {
                        String message = handler.getContext().getString(R.string.select_vehicle);
                        ((BaseFragment) handler.view).showMessage(message, MDToast.TYPE_ERROR);
                        valid = false;
                    } else {
                        handler.insuranceDetails.setVehicleId(vehicle.getEntityId());
                        valid = true;
                    }
                    // Each required check runs even after earlier failures, so all missing fields
                    // show their errors from one tap. A passing field has any earlier error
                    // cleared and its error space disabled.
                    if (StringUtils.isNotEmpty(handler.insuranceDetails.getInsuranceCompanyName())) {
                        fragment.binding.tilInsuranceCompanyName.setError(null);
                        fragment.binding.tilInsuranceCompanyName.setErrorEnabled(false);
                    } else {
                        String message = handler.getContext().getString(R.string.enter_insurance_company_name);
                        fragment.binding.tilInsuranceCompanyName.setErrorEnabled(true);
                        fragment.binding.tilInsuranceCompanyName.setError(message);
                        valid = false;
                    }
                    if (StringUtils.isNotEmpty(handler.insuranceDetails.getPolicyNumber())) {
                        fragment.binding.tilPolicyNo.setError(null);
                        fragment.binding.tilPolicyNo.setErrorEnabled(false);
                    } else {
                        String message = handler.getContext().getString(R.string.enter_policy_no);
                        fragment.binding.tilPolicyNo.setErrorEnabled(true);
                        fragment.binding.tilPolicyNo.setError(message);
                        valid = false;
                    }
                    // The dates are checked through the handler's display strings, not through
                    // effectiveFromDate and validTillDate, which are copied onto the model only
                    // after every check passes.
                    if (StringUtils.isNotEmpty(handler.effectiveFromText.get())) {
                        fragment.binding.tilEffectiveFrom.setError(null);
                        fragment.binding.tilEffectiveFrom.setErrorEnabled(false);
                    } else {
                        String message = handler.getContext().getString(R.string.select_effective_from_date);
                        fragment.binding.tilEffectiveFrom.setErrorEnabled(true);
                        fragment.binding.tilEffectiveFrom.setError(message);
                        valid = false;
                    }
                    if (StringUtils.isNotEmpty(handler.validTillText.get())) {
                        fragment.binding.tilValidTill.setError(null);
                        fragment.binding.tilValidTill.setErrorEnabled(false);
                    } else {
                        String message = handler.getContext().getString(R.string.select_valid_till_date);
                        fragment.binding.tilValidTill.setErrorEnabled(true);
                        fragment.binding.tilValidTill.setError(message);
                        valid = false;
                    }
                    // the discount may not exceed the price; without a price the discount is dropped
                    boolean discountValid = true;
                    // Example: price "500" and discount "600" parse to 500.0 and 600.0. Since 600
                    // > 500, tilDiscount shows the error and the save stops. Discount "50" with an
                    // empty price is set to null and passes.
                    if (StringUtils.isNotEmpty(handler.insuranceDetails.getDiscount())) {
                        if (StringUtils.isNotEmpty(handler.insuranceDetails.getPrice())) {
                            double price;
                            double discount;
                            // Text that Double.parseDouble cannot read, such as "12,5", fails the
                            // discount check and so blocks the save.
                            try {
                                price = Double.parseDouble(handler.insuranceDetails.getPrice());
                                discount = Double.parseDouble(handler.insuranceDetails.getDiscount());
                            } catch (NumberFormatException e) {
                                price = 0;
                                discount = 0;
                                discountValid = false;
                            }
                            if (discount > price) {
                                String message = handler.getContext()
                                        .getString(R.string.discount_value_cannot_be_grater_than_price_value);
                                fragment.binding.tilDiscount.setErrorEnabled(true);
                                fragment.binding.tilDiscount.setError(message);
                                discountValid = false;
                            } else {
                                fragment.binding.tilDiscount.setError(null);
                                fragment.binding.tilDiscount.setErrorEnabled(false);
                            }
                        } else {
                            handler.insuranceDetails.setDiscount(null);
                        }
                    }
                    // The code below runs only when every check passes. Otherwise the form keeps
                    // its error messages, and no progress indicator or request is started.
                    if (!discountValid || !valid) {
                        break;
                    }
                    // On success the optional fields' errors are cleared too, so nothing from an
                    // earlier attempt stays on screen.
                    fragment.binding.tilAgentName.setError(null);
                    fragment.binding.tilAgentName.setErrorEnabled(false);
                    fragment.binding.tilInsuranceType.setError(null);
                    fragment.binding.tilInsuranceType.setErrorEnabled(false);
                    fragment.binding.tilPrice.setError(null);
                    fragment.binding.tilPrice.setErrorEnabled(false);
                    fragment.binding.tilDiscount.setError(null);
                    fragment.binding.tilDiscount.setErrorEnabled(false);
                    fragment.binding.tilActualPrice.setError(null);
                    fragment.binding.tilActualPrice.setErrorEnabled(false);
                    fragment.binding.tilRemark.setError(null);
                    fragment.binding.tilRemark.setErrorEnabled(false);
                    // The current user fills both the owner fields and the requested-by fields, so
                    // handler.user must be set by this point or this line throws.
                    handler.insuranceDetails.setUserId(handler.user.getUserId());
                    handler.insuranceDetails.setUserType(handler.user.getUserType());
                    handler.insuranceDetails.setRequestedById(handler.user.getUserId());
                    handler.insuranceDetails.setRequestedBy(handler.user.getUserType());
                    // The file path and the dates are copied from where the fragment and the
                    // handler keep them, not parsed from the visible text.
                    handler.insuranceDetails.setPolicyFilePath(fragment.policyFilePath);
                    handler.insuranceDetails.setEffectiveFromDate(handler.effectiveFromDate);
                    handler.insuranceDetails.setValidTillDate(handler.validTillDate);
                    // The progress indicator is shown only once validation has passed, just before
                    // the repository call.
                    fragment.showProgressIndicator();
                    // Two fixed document type codes go with the vehicle id to checkUserAccess, and
                    // an InsuranceSaveCallback built on the handler is passed as its callback.
                    ArrayList<Integer> documentTypes = new ArrayList<>();
                    documentTypes.add(10);
                    documentTypes.add(11);
                    handler.vehicleRepository.checkUserAccess(handler.insuranceDetails.getVehicleId(), documentTypes,
                            new InsuranceSaveCallback(handler));
                }
                break;
            }
            default:
                break;
        }
    }
}
