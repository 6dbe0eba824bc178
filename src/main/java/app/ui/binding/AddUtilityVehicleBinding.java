/*
 * Binds a vehicle-documents form to two sources and keeps both in step with the views: an
 * AddVehicleDocumentsViewModel with five ObservableField<String> values, and an
 * AddUtilityVehicleModel with four text properties. Setters and onFieldChange only raise bits in
 * dirtyFlags and request a rebind. executeBindings later takes and clears those bits, rereads only
 * the affected values, and writes text plus VISIBLE or GONE to the matching views. Text watchers
 * attached on the first full bind copy edits back into the same fields, so each value has two-way
 * paths through an editor and a display view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.export.StringUtils;
import app.ui.click.ClickPositionListener;
import app.vehicle.list.AddVehicleDocumentsViewModel;

import com.google.android.material.textfield.TextInputLayout;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomEditText;
import com.dorrimex.elvadex.models.AddUtilityVehicleModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * The superclass holds most view fields and the viewModel and utilityVehicleModel references. This
 * class fills those from the mapped view array and supplies the binding logic over them.
 */
public class AddUtilityVehicleBinding extends FragmentAddVehicleDocumentsBinding implements ClickPositionListener.ItemClickCallback {

    /**
     * Maps layout view ids to slots 30 to 67 of the array that mapBindings fills. Slots 0 to 29
     * are not listed here, so those views are located without this map.
     */
    public static final SparseIntArray viewIdIndexMap = new SparseIntArray();
    /**
     * Root-level view taken from slot 0 of the mapped array and kept in this class rather than in
     * the superclass.
     */
    public final ScrollView scrollView;

    static {
        // Each slot number must stay unique and below 68, the array size passed to mapBindings in
        // the public constructor, or the casts in the private constructor pick up the wrong view.
        AddUtilityVehicleBinding.viewIdIndexMap.put(R.id.spinnerDocument, 30);
        AddUtilityVehicleBinding.viewIdIndexMap.put(R.id.llRcDetails, 31);
        AddUtilityVehicleBinding.viewIdIndexMap.put(R.id.tilRcChassisNo, 32);
        AddUtilityVehicleBinding.viewIdIndexMap.put(R.id.tilRcDate, 33);
        AddUtilityVehicleBinding.viewIdIndexMap.put(R.id.llPermitDetails, 34);
        AddUtilityVehicleBinding.viewIdIndexMap.put(R.id.spinnerPermitType, 35);
        AddUtilityVehicleBinding.viewIdIndexMap.put(R.id.tilPermitExpiryDate, 36);
        AddUtilityVehicleBinding.viewIdIndexMap.put(R.id.llInsuranceDetails, 37);
        AddUtilityVehicleBinding.viewIdIndexMap.put(R.id.tilInsuranceCompanyName, 38);
        AddUtilityVehicleBinding.viewIdIndexMap.put(R.id.tilInsuranceNumber, 39);
        AddUtilityVehicleBinding.viewIdIndexMap.put(R.id.tilInsuranceExpiryDate, 40);
        AddUtilityVehicleBinding.viewIdIndexMap.put(R.id.llFitnessDetails, 41);
        AddUtilityVehicleBinding.viewIdIndexMap.put(R.id.tilFitnessExpiryDate, 42);
        AddUtilityVehicleBinding.viewIdIndexMap.put(R.id.llPucDetails, 43);
        AddUtilityVehicleBinding.viewIdIndexMap.put(R.id.tilPucExpiryDate, 44);
        AddUtilityVehicleBinding.viewIdIndexMap.put(R.id.llSelectedRcDetails, 45);
        AddUtilityVehicleBinding.viewIdIndexMap.put(R.id.ivRcBook, 46);
        AddUtilityVehicleBinding.viewIdIndexMap.put(R.id.rlRcBook, 47);
        AddUtilityVehicleBinding.viewIdIndexMap.put(R.id.tvDocumentNameTitle, 48);
        AddUtilityVehicleBinding.viewIdIndexMap.put(R.id.tvDocumentName, 49);
        AddUtilityVehicleBinding.viewIdIndexMap.put(R.id.llSelectedPermitDetails, 50);
        AddUtilityVehicleBinding.viewIdIndexMap.put(R.id.ivPermit, 51);
        AddUtilityVehicleBinding.viewIdIndexMap.put(R.id.rlPermit, 52);
        AddUtilityVehicleBinding.viewIdIndexMap.put(R.id.tvPermitDocumentNameTitle, 53);
        AddUtilityVehicleBinding.viewIdIndexMap.put(R.id.tvPermitDocumentName, 54);
        AddUtilityVehicleBinding.viewIdIndexMap.put(R.id.rlSelectedInsuranceDetails, 55);
        AddUtilityVehicleBinding.viewIdIndexMap.put(R.id.ivInsurance, 56);
        AddUtilityVehicleBinding.viewIdIndexMap.put(R.id.rlInsuranceDetails, 57);
        AddUtilityVehicleBinding.viewIdIndexMap.put(R.id.tvInsuranceDocumentNameTitle, 58);
        AddUtilityVehicleBinding.viewIdIndexMap.put(R.id.tvInsuranceDocumentName, 59);
        AddUtilityVehicleBinding.viewIdIndexMap.put(R.id.llSelectedFitnessDetails, 60);
        AddUtilityVehicleBinding.viewIdIndexMap.put(R.id.ivFitness, 61);
        AddUtilityVehicleBinding.viewIdIndexMap.put(R.id.rlFitnessDetails, 62);
        AddUtilityVehicleBinding.viewIdIndexMap.put(R.id.tvFitnessDocumentNameTitle, 63);
        AddUtilityVehicleBinding.viewIdIndexMap.put(R.id.tvFitnessDocumentName, 64);
        AddUtilityVehicleBinding.viewIdIndexMap.put(R.id.llSelectedPucDetails, 65);
        AddUtilityVehicleBinding.viewIdIndexMap.put(R.id.ivPuc, 66);
        AddUtilityVehicleBinding.viewIdIndexMap.put(R.id.rlPucDetails, 67);
    }

    /**
     * Three editors at slots 1, 4 and 5 that only this class exposes. Their text is two-way bound
     * to the vehicle model's chassis number, insurance company and insurance number.
     */
    public final CustomEditText chassisNumberInput;
    public final CustomEditText insuranceCompanyInput;
    public final CustomEditText insuranceNumberInput;
    /**
     * Six click callbacks, each built in the constructor with this binding as its callback and a
     * fixed position number. What each one does is decided by that position in onItemClick, not by
     * its field name.
     */
    public final View.OnClickListener documentPickListener;
    public final View.OnClickListener fitnessPickListener;
    public final View.OnClickListener insurancePickListener;
    public final View.OnClickListener permitPickListener;
    public final View.OnClickListener pucPickListener;
    public final View.OnClickListener rcBookPickListener;
    /**
     * Write-back listeners, one per watched text view. Each reads the view's current text and
     * stores it into a view-model field or a model setter, and does nothing while its target is
     * null. Several pairs of views feed the same target, so an edit in either view of a pair lands
     * in one place.
     */
    public InverseBindingListener chassisNumberListener;
    public InverseBindingListener chassisNumberTextListener;
    public InverseBindingListener documentNameListener;
    public InverseBindingListener fitnessDocumentListener;
    public InverseBindingListener fitnessListener;
    public InverseBindingListener insuranceCompanyListener;
    public InverseBindingListener insuranceCompanyTextListener;
    public InverseBindingListener insuranceDocumentListener;
    public InverseBindingListener insuranceListener;
    public InverseBindingListener insuranceNumberListener;
    public InverseBindingListener insuranceNumberTextListener;
    public InverseBindingListener permitDocumentNameListener;
    public InverseBindingListener permitListener;
    public InverseBindingListener permitTypeListener;
    public InverseBindingListener pucDocumentListener;
    public InverseBindingListener rcBookListener;
    public InverseBindingListener rcDateListener;
    /**
     * Pending work as bits. 0x1 to 0x40 follow local registrations 0 to 6, with 0x8 the model and
     * 0x40 the view model. 0x80, 0x100, 0x200 and 0x400 follow single model properties, and 0x800
     * marks a full bind. Outside the constructor it is read and written under synchronized(this).
     */
    public long dirtyFlags;
    
    /**
     * Has mapBindings look up 68 views under the given root and hands the resulting array to the
     * private constructor.
     */
    public AddUtilityVehicleBinding(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 68, null, AddUtilityVehicleBinding.viewIdIndexMap));
    }
    
    /**
     * Passes most looked-up views to the superclass together with the count of 7 observed local
     * fields, ids 0 to 6, matching the updateRegistration calls below. It then builds the
     * listeners, clears lookup tags, and ends with invalidateAll so the first executeBindings does
     * a full bind.
     */
    private AddUtilityVehicleBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // Slot order here must line up with the superclass constructor's parameter order. A wrong
        // index throws ClassCastException or silently binds the wrong view.
        super(dataBindingComponent, view, 7, (Button)array[9], (CustomEditText)array[7], (CustomEditText)array[6], (CustomEditText)array[3], (CustomEditText)array[8], (CustomEditText)array[2], (ImageView)array[61], (ImageView)array[56], (ImageView)array[51], (ImageView)array[66], (ImageView)array[46], (LinearLayout)array[41], (LinearLayout)array[37], (LinearLayout)array[34], (LinearLayout)array[43], (LinearLayout)array[31], (LinearLayout)array[60], (LinearLayout)array[50], (LinearLayout)array[65], (LinearLayout)array[45], (RelativeLayout)array[62], (RelativeLayout)array[57], (RelativeLayout)array[52], (RelativeLayout)array[67], (RelativeLayout)array[47], (LinearLayout)array[55], (Spinner)array[30], (Spinner)array[35], (TextInputLayout)array[42], (TextInputLayout)array[38], (TextInputLayout)array[40], (TextInputLayout)array[39], (TextInputLayout)array[36], (TextInputLayout)array[44], (TextInputLayout)array[32], (TextInputLayout)array[33], (TextView)array[49], (TextView)array[48], (TextView)array[64], (TextView)array[63], (TextView)array[18], (TextView)array[59], (TextView)array[58], (TextView)array[22], (TextView)array[20], (TextView)array[54], (TextView)array[53], (TextView)array[16], (TextView)array[14], (TextView)array[27], (TextView)array[26], (TextView)array[25], (TextView)array[24], (TextView)array[19], (TextView)array[23], (TextView)array[21], (TextView)array[17], (TextView)array[15], (TextView)array[29], (TextView)array[28], (TextView)array[11], (TextView)array[10], (TextView)array[13], (TextView)array[12]);
        // Copies permitTypeInput text into viewModel.selectedPermitType. The two null checks cover
        // a view model not yet set and a field left null; in either case the edit is dropped.
        this.documentNameListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                final String text = TextViewBindingAdapter.getTextString(AddUtilityVehicleBinding.this.permitTypeInput);
                final AddVehicleDocumentsViewModel viewModel = AddUtilityVehicleBinding.this.viewModel;
                if (viewModel != null) {
                    final ObservableField<String> selectedPermitType = viewModel.selectedPermitType;
                    if (selectedPermitType != null) {
                        selectedPermitType.set(text);
                    }
                }
            }
        };
        // Copies statusMessageInput text into viewModel.statusMessage.
        this.rcBookListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                final String text = TextViewBindingAdapter.getTextString(AddUtilityVehicleBinding.this.statusMessageInput);
                final AddVehicleDocumentsViewModel viewModel = AddUtilityVehicleBinding.this.viewModel;
                if (viewModel != null) {
                    final ObservableField<String> statusMessage = viewModel.statusMessage;
                    if (statusMessage != null) {
                        statusMessage.set(text);
                    }
                }
            }
        };
        // Copies documentNameInput text into viewModel.selectedDocumentName.
        this.permitListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                final String text = TextViewBindingAdapter.getTextString(AddUtilityVehicleBinding.this.documentNameInput);
                final AddVehicleDocumentsViewModel viewModel = AddUtilityVehicleBinding.this.viewModel;
                if (viewModel != null) {
                    final ObservableField<String> selectedDocumentName = viewModel.selectedDocumentName;
                    if (selectedDocumentName != null) {
                        selectedDocumentName.set(text);
                    }
                }
            }
        };
        // Copies imageUrlInput text into viewModel.selectedImageUrl.
        this.insuranceListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                final String text = TextViewBindingAdapter.getTextString(AddUtilityVehicleBinding.this.imageUrlInput);
                final AddVehicleDocumentsViewModel viewModel = AddUtilityVehicleBinding.this.viewModel;
                if (viewModel != null) {
                    final ObservableField<String> selectedImageUrl = viewModel.selectedImageUrl;
                    if (selectedImageUrl != null) {
                        selectedImageUrl.set(text);
                    }
                }
            }
        };
        // Copies vehicleIdInput text into viewModel.selectedVehicleId.
        this.fitnessListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                final String text = TextViewBindingAdapter.getTextString(AddUtilityVehicleBinding.this.vehicleIdInput);
                final AddVehicleDocumentsViewModel viewModel = AddUtilityVehicleBinding.this.viewModel;
                if (viewModel != null) {
                    final ObservableField<String> selectedVehicleId = viewModel.selectedVehicleId;
                    if (selectedVehicleId != null) {
                        selectedVehicleId.set(text);
                    }
                }
            }
        };
        // Sends chassisNumberInput text to setChassisNumber. Edits made before
        // setUtilityVehicleModel are dropped, because the model is still null.
        this.chassisNumberListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                final String text = TextViewBindingAdapter.getTextString(AddUtilityVehicleBinding.this.chassisNumberInput);
                final AddUtilityVehicleModel utilityVehicleModel = AddUtilityVehicleBinding.this.utilityVehicleModel;
                if (utilityVehicleModel != null) {
                    utilityVehicleModel.setChassisNumber(text);
                }
            }
        };
        // Sends insuranceCompanyInput text to setInsuranceCompany.
        this.insuranceCompanyListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                final String text = TextViewBindingAdapter.getTextString(AddUtilityVehicleBinding.this.insuranceCompanyInput);
                final AddUtilityVehicleModel utilityVehicleModel = AddUtilityVehicleBinding.this.utilityVehicleModel;
                if (utilityVehicleModel != null) {
                    utilityVehicleModel.setInsuranceCompany(text);
                }
            }
        };
        // Sends insuranceNumberInput text to setInsuranceNumber.
        this.insuranceNumberListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                final String text = TextViewBindingAdapter.getTextString(AddUtilityVehicleBinding.this.insuranceNumberInput);
                final AddUtilityVehicleModel utilityVehicleModel = AddUtilityVehicleBinding.this.utilityVehicleModel;
                if (utilityVehicleModel != null) {
                    utilityVehicleModel.setInsuranceNumber(text);
                }
            }
        };
        // Copies permitTypeHelper text into viewModel.selectedPermitType, the same target
        // documentNameListener writes, so edits in either view end up in one field.
        this.permitDocumentNameListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                final String text = TextViewBindingAdapter.getTextString(AddUtilityVehicleBinding.this.permitTypeHelper);
                final AddVehicleDocumentsViewModel viewModel = AddUtilityVehicleBinding.this.viewModel;
                if (viewModel != null) {
                    final ObservableField<String> selectedPermitType = viewModel.selectedPermitType;
                    if (selectedPermitType != null) {
                        selectedPermitType.set(text);
                    }
                }
            }
        };
        // Sends insuranceCompanyText to setInsuranceCompany, sharing that setter with
        // insuranceCompanyListener.
        this.insuranceCompanyTextListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                final String text = TextViewBindingAdapter.getTextString(AddUtilityVehicleBinding.this.insuranceCompanyText);
                final AddUtilityVehicleModel utilityVehicleModel = AddUtilityVehicleBinding.this.utilityVehicleModel;
                if (utilityVehicleModel != null) {
                    utilityVehicleModel.setInsuranceCompany(text);
                }
            }
        };
        // Copies statusMessageText into viewModel.statusMessage, sharing it with rcBookListener.
        this.rcDateListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                final String text = TextViewBindingAdapter.getTextString(AddUtilityVehicleBinding.this.statusMessageText);
                final AddVehicleDocumentsViewModel viewModel = AddUtilityVehicleBinding.this.viewModel;
                if (viewModel != null) {
                    final ObservableField<String> statusMessage = viewModel.statusMessage;
                    if (statusMessage != null) {
                        statusMessage.set(text);
                    }
                }
            }
        };
        // Sends insuranceNumberText to setInsuranceNumber, sharing it with
        // insuranceNumberListener.
        this.insuranceNumberTextListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                final String text = TextViewBindingAdapter.getTextString(AddUtilityVehicleBinding.this.insuranceNumberText);
                final AddUtilityVehicleModel utilityVehicleModel = AddUtilityVehicleBinding.this.utilityVehicleModel;
                if (utilityVehicleModel != null) {
                    utilityVehicleModel.setInsuranceNumber(text);
                }
            }
        };
        // Copies documentNameText into viewModel.selectedDocumentName, sharing it with
        // permitListener.
        this.insuranceDocumentListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                final String text = TextViewBindingAdapter.getTextString(AddUtilityVehicleBinding.this.documentNameText);
                final AddVehicleDocumentsViewModel viewModel = AddUtilityVehicleBinding.this.viewModel;
                if (viewModel != null) {
                    final ObservableField<String> selectedDocumentName = viewModel.selectedDocumentName;
                    if (selectedDocumentName != null) {
                        selectedDocumentName.set(text);
                    }
                }
            }
        };
        // Sends permitTypeText to setPermitType. This is the only write path into the model's
        // permit type, since no editor in this class is bound to it.
        this.permitTypeListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                final String text = TextViewBindingAdapter.getTextString(AddUtilityVehicleBinding.this.permitTypeText);
                final AddUtilityVehicleModel utilityVehicleModel = AddUtilityVehicleBinding.this.utilityVehicleModel;
                if (utilityVehicleModel != null) {
                    utilityVehicleModel.setPermitType(text);
                }
            }
        };
        // Copies imageUrlText into viewModel.selectedImageUrl, sharing it with insuranceListener.
        this.fitnessDocumentListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                final String text = TextViewBindingAdapter.getTextString(AddUtilityVehicleBinding.this.imageUrlText);
                final AddVehicleDocumentsViewModel viewModel = AddUtilityVehicleBinding.this.viewModel;
                if (viewModel != null) {
                    final ObservableField<String> selectedImageUrl = viewModel.selectedImageUrl;
                    if (selectedImageUrl != null) {
                        selectedImageUrl.set(text);
                    }
                }
            }
        };
        // Sends chassisNumberText to setChassisNumber, sharing it with chassisNumberListener.
        this.chassisNumberTextListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                final String text = TextViewBindingAdapter.getTextString(AddUtilityVehicleBinding.this.chassisNumberText);
                final AddUtilityVehicleModel utilityVehicleModel = AddUtilityVehicleBinding.this.utilityVehicleModel;
                if (utilityVehicleModel != null) {
                    utilityVehicleModel.setChassisNumber(text);
                }
            }
        };
        // Copies vehicleIdText into viewModel.selectedVehicleId, sharing it with fitnessListener.
        this.pucDocumentListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                final String text = TextViewBindingAdapter.getTextString(AddUtilityVehicleBinding.this.vehicleIdText);
                final AddVehicleDocumentsViewModel viewModel = AddUtilityVehicleBinding.this.viewModel;
                if (viewModel != null) {
                    final ObservableField<String> selectedVehicleId = viewModel.selectedVehicleId;
                    if (selectedVehicleId != null) {
                        selectedVehicleId.set(text);
                    }
                }
            }
        };
        // Marks everything pending until invalidateAll at the end of the constructor narrows it to
        // the full-bind bit.
        this.dirtyFlags = -1L;
        // Views located through layout tags during mapBindings have those tags cleared once the
        // lookup is done.
        this.submitButton.setTag(null);
        this.permitTypeInput.setTag(null);
        this.statusMessageInput.setTag(null);
        this.documentNameInput.setTag(null);
        this.imageUrlInput.setTag(null);
        this.vehicleIdInput.setTag(null);
        // The root view and the three editors owned by this class come from slots 0, 1, 4 and 5.
        this.scrollView = (ScrollView)array[0];
        this.scrollView.setTag(null);
        this.chassisNumberInput = (CustomEditText)array[1];
        this.chassisNumberInput.setTag(null);
        this.insuranceCompanyInput = (CustomEditText)array[4];
        this.insuranceCompanyInput.setTag(null);
        this.insuranceNumberInput = (CustomEditText)array[5];
        this.insuranceNumberInput.setTag(null);
        this.insuranceCompanyLayout.setTag(null);
        this.statusMessageLayout.setTag(null);
        this.insuranceNumberLayout.setTag(null);
        this.documentNameLayout.setTag(null);
        this.permitTypeLayout.setTag(null);
        this.imageLayout.setTag(null);
        this.imageContainer.setTag(null);
        this.permitTypeHelper.setTag(null);
        this.permitTypeContainer.setTag(null);
        this.insuranceCompanyText.setTag(null);
        this.statusMessageText.setTag(null);
        this.insuranceNumberText.setTag(null);
        this.documentNameText.setTag(null);
        this.permitTypeText.setTag(null);
        this.imageUrlText.setTag(null);
        this.imagePlaceholder.setTag(null);
        this.chassisNumberText.setTag(null);
        this.chassisNumberLayout.setTag(null);
        this.vehicleIdText.setTag(null);
        this.vehicleIdLayout.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so code holding only the
        // view can reach its binding.
        view.setTag(R.id.dataBinding, this);
        // Positions here must match the cases in onItemClick. The listeners are attached to views
        // only during the full bind in executeBindings.
        this.documentPickListener = new ClickPositionListener(this, 4);
        this.rcBookPickListener = new ClickPositionListener(this, 3);
        this.insurancePickListener = new ClickPositionListener(this, 1);
        this.permitPickListener = new ClickPositionListener(this, 5);
        this.fitnessPickListener = new ClickPositionListener(this, 2);
        this.pucPickListener = new ClickPositionListener(this, 6);
        // Leaves only bit 0x800 pending and requests a rebind, so listeners get attached and every
        // value is read once.
        this.invalidateAll();
    }
    
    /**
     * Registers the model as observed local field 3, so its property changes reach onFieldChange,
     * then stores it, raises bit 0x8 and requests a rebind. Bit 0x8 is in all four model masks, so
     * all four model values are reread. Passing null drops the registration, and the four values
     * then bind as null.
     */
    @Override
    public void setUtilityVehicleModel(final AddUtilityVehicleModel utilityVehicleModel) {
        this.updateRegistration(3, utilityVehicleModel);
        this.utilityVehicleModel = utilityVehicleModel;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that property id 12 changed.
        this.notifyPropertyChanged(12);
        super.requestRebind();
    }
    
    /**
     * Same pattern for the view model, using local field 6 and bit 0x40. Bit 0x40 is in each of
     * the five view-model masks (0x841, 0x842, 0x844, 0x850, 0x860). A new view model therefore
     * makes executeBindings reread all five fields and move registrations 0 to 5 onto the new
     * ObservableField objects.
     */
    @Override
    public void setViewModel(final AddVehicleDocumentsViewModel viewModel) {
        this.updateRegistration(6, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x40L;
        }
        // Tells observers of this binding that property id 178 changed.
        this.notifyPropertyChanged(178);
        super.requestRebind();
    }
    
    /**
     * Dispatches by the position each click listener was built with. Positions 1 to 5 ask the view
     * model to show a date picker for one field and the input view it fills; position 6 calls
     * submitPermitTypeRequest. Example: permitTypeInput carries documentPickListener, built with
     * position 4, which leads to showDatePicker(selectedPermitType, permitTypeInput). A click
     * before setViewModel, or an unknown position, does nothing.
     */
    @Override
    public final void onItemClick(final int n, final View view) {
        switch (n) {
            case 6: {
                final AddVehicleDocumentsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // Reached from submitButton, whose click listener carries position 6.
                    viewModel.submitPermitTypeRequest();
                }
                break;
            }
            case 5: {
                final AddVehicleDocumentsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.showDatePicker(viewModel.selectedImageUrl, this.imageUrlInput);
                }
                break;
            }
            case 4: {
                final AddVehicleDocumentsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.showDatePicker(viewModel.selectedPermitType, this.permitTypeInput);
                }
                break;
            }
            case 3: {
                final AddVehicleDocumentsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.showDatePicker(viewModel.statusMessage, this.statusMessageInput);
                }
                break;
            }
            case 2: {
                final AddVehicleDocumentsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.showDatePicker(viewModel.selectedDocumentName, this.documentNameInput);
                }
                break;
            }
            case 1: {
                final AddVehicleDocumentsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.showDatePicker(viewModel.selectedVehicleId, this.vehicleIdInput);
                }
                break;
            }
            default:
                break;
        }
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes and clears the bits under the lock. Changes reported while this pass runs set
        // fresh bits and get handled in a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Reads each source once, so the whole pass uses one model and one view model even if a
        // setter runs meanwhile.
        final AddUtilityVehicleModel utilityVehicleModel = this.utilityVehicleModel;
        final AddVehicleDocumentsViewModel viewModel = this.viewModel;
        String permitType;
        String chassisNumber;
        int chassisNumberVisibility;
        String insuranceCompany;
        int insuranceCompanyVisibility;
        String insuranceNumber;
        int insuranceNumberVisibility;
        int permitTypeVisibility;
        // Values read from the vehicle model
        if ((0xF88L & dirtyFlags) != 0x0L) {
            // 0x888 combines the model bit 0x8, the chassis bit 0x80 and the full-bind bit 0x800.
            // Each model field block below follows this pattern with its own property bit.
            if ((dirtyFlags & 0x888L) != 0x0L) {
                if (utilityVehicleModel != null) {
                    chassisNumber = utilityVehicleModel.getChassisNumber();
                }
                else {
                    chassisNumber = null;
                }
                // Visibility follows whether the text is non-empty, so an empty chassis number
                // hides both its display view and its layout.
                final boolean hasChassisNumber = StringUtils.isNotEmpty(chassisNumber);
                if ((dirtyFlags & 0x888L) != 0x0L) {
                    dirtyFlags |= hasChassisNumber ? 8192L : 4096L;
                }
                if (hasChassisNumber) {
                    // With GONE, a hidden field takes no layout space.
                    chassisNumberVisibility = View.VISIBLE;
                }
                else {
                    chassisNumberVisibility = View.GONE;
                }
            }
            else {
                // Placeholders to satisfy Java's definite assignment. The chassis apply block
                // tests the same 0x888 mask, so these values are not written when this branch
                // runs.
                chassisNumberVisibility = View.VISIBLE;
                chassisNumber = null;
            }
            // 0xA08 combines the model bit with the insurance-number bit 0x200.
            if ((dirtyFlags & 0xA08L) != 0x0L) {
                if (utilityVehicleModel != null) {
                    insuranceNumber = utilityVehicleModel.getInsuranceNumber();
                }
                else {
                    insuranceNumber = null;
                }
                final boolean hasInsuranceNumber = StringUtils.isNotEmpty(insuranceNumber);
                if ((dirtyFlags & 0xA08L) != 0x0L) {
                    dirtyFlags |= hasInsuranceNumber ? 2097152L : 1048576L;
                }
                if (!hasInsuranceNumber) {
                    insuranceNumberVisibility = View.GONE;
                }
                else {
                    insuranceNumberVisibility = View.VISIBLE;
                }
            }
            else {
                insuranceNumber = null;
                insuranceNumberVisibility = View.VISIBLE;
            }
            // 0xC08 combines the model bit with the permit-type bit 0x400.
            if ((dirtyFlags & 0xC08L) != 0x0L) {
                if (utilityVehicleModel != null) {
                    permitType = utilityVehicleModel.getPermitType();
                }
                else {
                    permitType = null;
                }
                final boolean hasPermitType = StringUtils.isNotEmpty(permitType);
                if ((dirtyFlags & 0xC08L) != 0x0L) {
                    dirtyFlags |= hasPermitType ? 524288L : 262144L;
                }
                if (hasPermitType) {
                    permitTypeVisibility = View.VISIBLE;
                }
                else {
                    permitTypeVisibility = View.GONE;
                }
            }
            else {
                permitTypeVisibility = View.VISIBLE;
                permitType = null;
            }
            // 0x908 combines the model bit with the insurance-company bit 0x100.
            if ((dirtyFlags & 0x908L) != 0x0L) {
                if (utilityVehicleModel != null) {
                    insuranceCompany = utilityVehicleModel.getInsuranceCompany();
                }
                else {
                    insuranceCompany = null;
                }
                final boolean hasInsuranceCompany = StringUtils.isNotEmpty(insuranceCompany);
                if ((dirtyFlags & 0x908L) != 0x0L) {
                    dirtyFlags |= hasInsuranceCompany ? 536870912L : 268435456L;
                }
                insuranceCompanyVisibility = hasInsuranceCompany ? View.VISIBLE : View.GONE;
            }
            else {
                insuranceCompany = null;
                insuranceCompanyVisibility = View.VISIBLE;
            }
        }
        else {
            // No bit of 0xF88 is set, so none of the model apply blocks run and these placeholders
            // are not written to views.
            insuranceCompany = null;
            chassisNumberVisibility = View.VISIBLE;
            insuranceNumber = null;
            chassisNumber = null;
            insuranceNumberVisibility = View.VISIBLE;
            insuranceCompanyVisibility = View.VISIBLE;
            permitType = null;
            permitTypeVisibility = View.VISIBLE;
        }
        String selectedPermitTypeValue;
        String selectedVehicleIdValue;
        String selectedImageUrlValue;
        int selectedVehicleIdVisibility;
        int statusMessageVisibility;
        int selectedImageUrlVisibility;
        String statusMessageValue;
        int selectedDocumentNameVisibility;
        int selectedPermitTypeVisibility;
        String selectedDocumentNameValue;
        // Values read from the view model's observable fields
        if ((dirtyFlags & 0x877L) != 0x0L) {
            // 0x841 combines the view-model bit 0x40, the selectedImageUrl bit 0x1 and the
            // full-bind bit.
            if ((dirtyFlags & 0x841L) != 0x0L) {
                ObservableField<String> selectedImageUrl;
                if (viewModel != null) {
                    selectedImageUrl = viewModel.selectedImageUrl;
                }
                else {
                    selectedImageUrl = null;
                }
                // Moves local registration 0 onto the current field object, so its later set()
                // calls reach onFieldChange as id 0. A null field drops the watch.
                this.updateRegistration(0, selectedImageUrl);
                if (selectedImageUrl != null) {
                    selectedImageUrlValue = selectedImageUrl.get();
                }
                else {
                    selectedImageUrlValue = null;
                }
                final boolean hasValue = StringUtils.isNotEmpty(selectedImageUrlValue);
                if ((dirtyFlags & 0x841L) != 0x0L) {
                    dirtyFlags |= hasValue ? 134217728L : 67108864L;
                }
                if (!hasValue) {
                    selectedImageUrlVisibility = View.GONE;
                }
                else {
                    selectedImageUrlVisibility = View.VISIBLE;
                }
            }
            else {
                selectedImageUrlValue = null;
                selectedImageUrlVisibility = View.VISIBLE;
            }
            // 0x842 uses bit 0x2 and registration 1 for statusMessage, following the same steps.
            if ((dirtyFlags & 0x842L) != 0x0L) {
                ObservableField<String> statusMessage;
                if (viewModel != null) {
                    statusMessage = viewModel.statusMessage;
                }
                else {
                    statusMessage = null;
                }
                this.updateRegistration(1, statusMessage);
                if (statusMessage != null) {
                    statusMessageValue = statusMessage.get();
                }
                else {
                    statusMessageValue = null;
                }
                final boolean hasValue = StringUtils.isNotEmpty(statusMessageValue);
                if ((dirtyFlags & 0x842L) != 0x0L) {
                    dirtyFlags |= hasValue ? 33554432L : 16777216L;
                }
                if (!hasValue) {
                    statusMessageVisibility = View.GONE;
                }
                else {
                    statusMessageVisibility = View.VISIBLE;
                }
            }
            else {
                statusMessageValue = null;
                statusMessageVisibility = View.VISIBLE;
            }
            // 0x844 uses bit 0x4 and registration 2 for selectedDocumentName.
            if ((dirtyFlags & 0x844L) != 0x0L) {
                ObservableField<String> selectedDocumentName;
                if (viewModel != null) {
                    selectedDocumentName = viewModel.selectedDocumentName;
                }
                else {
                    selectedDocumentName = null;
                }
                this.updateRegistration(2, selectedDocumentName);
                if (selectedDocumentName != null) {
                    selectedDocumentNameValue = selectedDocumentName.get();
                }
                else {
                    selectedDocumentNameValue = null;
                }
                final boolean hasValue = StringUtils.isNotEmpty(selectedDocumentNameValue);
                if ((dirtyFlags & 0x844L) != 0x0L) {
                    dirtyFlags |= hasValue ? 131072L : 65536L;
                }
                if (!hasValue) {
                    selectedDocumentNameVisibility = View.GONE;
                }
                else {
                    selectedDocumentNameVisibility = View.VISIBLE;
                }
            }
            else {
                selectedDocumentNameValue = null;
                selectedDocumentNameVisibility = View.VISIBLE;
            }
            // 0x850 uses bit 0x10 and registration 4 for selectedPermitType.
            if ((dirtyFlags & 0x850L) != 0x0L) {
                ObservableField<String> selectedPermitType;
                if (viewModel != null) {
                    selectedPermitType = viewModel.selectedPermitType;
                }
                else {
                    selectedPermitType = null;
                }
                this.updateRegistration(4, selectedPermitType);
                if (selectedPermitType != null) {
                    selectedPermitTypeValue = selectedPermitType.get();
                }
                else {
                    selectedPermitTypeValue = null;
                }
                final boolean hasValue = StringUtils.isNotEmpty(selectedPermitTypeValue);
                if ((dirtyFlags & 0x850L) != 0x0L) {
                    dirtyFlags |= hasValue ? 8388608L : 4194304L;
                }
                if (!hasValue) {
                    selectedPermitTypeVisibility = View.GONE;
                }
                else {
                    selectedPermitTypeVisibility = View.VISIBLE;
                }
            }
            else {
                selectedPermitTypeValue = null;
                selectedPermitTypeVisibility = View.VISIBLE;
            }
            // 0x860 uses bit 0x20 and registration 5 for selectedVehicleId.
            if ((dirtyFlags & 0x860L) != 0x0L) {
                ObservableField<String> selectedVehicleId;
                if (viewModel != null) {
                    selectedVehicleId = viewModel.selectedVehicleId;
                }
                else {
                    selectedVehicleId = null;
                }
                this.updateRegistration(5, selectedVehicleId);
                if (selectedVehicleId != null) {
                    selectedVehicleIdValue = selectedVehicleId.get();
                }
                else {
                    selectedVehicleIdValue = null;
                }
                final boolean hasValue = StringUtils.isNotEmpty(selectedVehicleIdValue);
                if ((dirtyFlags & 0x860L) != 0x0L) {
                    dirtyFlags |= hasValue ? 32768L : 16384L;
                }
                selectedVehicleIdVisibility = hasValue ? View.VISIBLE : View.GONE;
            }
            else {
                selectedVehicleIdValue = null;
                selectedVehicleIdVisibility = View.VISIBLE;
            }
        }
        else {
            // No view-model bit is set, so these placeholders exist only for definite assignment
            // and reach no view.
            selectedPermitTypeValue = null;
            selectedDocumentNameValue = null;
            selectedVehicleIdValue = null;
            selectedVehicleIdVisibility = View.VISIBLE;
            selectedPermitTypeVisibility = View.VISIBLE;
            statusMessageValue = null;
            selectedImageUrlVisibility = View.VISIBLE;
            selectedImageUrlValue = null;
            selectedDocumentNameVisibility = View.VISIBLE;
            statusMessageVisibility = View.VISIBLE;
        }
        // 0x800 is set only by invalidateAll(), so listeners are attached on the first full bind
        if ((dirtyFlags & 0x800L) != 0x0L) {
            // The three nulls in each setTextWatcher call leave only the inverse listener reacting
            // to edits. Later passes without 0x800 keep these listeners in place.
            this.submitButton.setOnClickListener(this.pucPickListener);
            // Each of the five view-model editors gets a click listener whose position selects its
            // own field in onItemClick, and a watcher that writes back to that same field.
            this.permitTypeInput.setOnClickListener(this.documentPickListener);
            TextViewBindingAdapter.setTextWatcher(this.permitTypeInput, null, null, null, this.documentNameListener);
            this.statusMessageInput.setOnClickListener(this.rcBookPickListener);
            TextViewBindingAdapter.setTextWatcher(this.statusMessageInput, null, null, null, this.rcBookListener);
            this.documentNameInput.setOnClickListener(this.fitnessPickListener);
            TextViewBindingAdapter.setTextWatcher(this.documentNameInput, null, null, null, this.permitListener);
            this.imageUrlInput.setOnClickListener(this.permitPickListener);
            TextViewBindingAdapter.setTextWatcher(this.imageUrlInput, null, null, null, this.insuranceListener);
            this.vehicleIdInput.setOnClickListener(this.insurancePickListener);
            TextViewBindingAdapter.setTextWatcher(this.vehicleIdInput, null, null, null, this.fitnessListener);
            // The model editors and all display views get watchers only, with no click handling.
            TextViewBindingAdapter.setTextWatcher(this.chassisNumberInput, null, null, null, this.chassisNumberListener);
            TextViewBindingAdapter.setTextWatcher(this.insuranceCompanyInput, null, null, null, this.insuranceCompanyListener);
            TextViewBindingAdapter.setTextWatcher(this.insuranceNumberInput, null, null, null, this.insuranceNumberListener);
            TextViewBindingAdapter.setTextWatcher(this.permitTypeHelper, null, null, null, this.permitDocumentNameListener);
            TextViewBindingAdapter.setTextWatcher(this.insuranceCompanyText, null, null, null, this.insuranceCompanyTextListener);
            TextViewBindingAdapter.setTextWatcher(this.statusMessageText, null, null, null, this.rcDateListener);
            TextViewBindingAdapter.setTextWatcher(this.insuranceNumberText, null, null, null, this.insuranceNumberTextListener);
            TextViewBindingAdapter.setTextWatcher(this.documentNameText, null, null, null, this.insuranceDocumentListener);
            TextViewBindingAdapter.setTextWatcher(this.permitTypeText, null, null, null, this.permitTypeListener);
            TextViewBindingAdapter.setTextWatcher(this.imageUrlText, null, null, null, this.fitnessDocumentListener);
            TextViewBindingAdapter.setTextWatcher(this.chassisNumberText, null, null, null, this.chassisNumberTextListener);
            TextViewBindingAdapter.setTextWatcher(this.vehicleIdText, null, null, null, this.pucDocumentListener);
        }
        // TextViewBindingAdapter.setText leaves a view alone when its text already matches. A
        // value written back by a watcher and then rebound therefore does not fire the watcher
        // again in a loop.
        if ((dirtyFlags & 0x850L) != 0x0L) {
            TextViewBindingAdapter.setText(this.permitTypeInput, selectedPermitTypeValue);
            TextViewBindingAdapter.setText(this.permitTypeHelper, selectedPermitTypeValue);
            // The helper view and its container share one visibility and show only when
            // selectedPermitType has text.
            this.permitTypeHelper.setVisibility(selectedPermitTypeVisibility);
            this.permitTypeContainer.setVisibility(selectedPermitTypeVisibility);
        }
        // The editor and the display view get the same value, and the layout and the display view
        // hide together when the value is empty.
        if ((dirtyFlags & 0x842L) != 0x0L) {
            TextViewBindingAdapter.setText(this.statusMessageInput, statusMessageValue);
            this.statusMessageLayout.setVisibility(statusMessageVisibility);
            TextViewBindingAdapter.setText(this.statusMessageText, statusMessageValue);
            this.statusMessageText.setVisibility(statusMessageVisibility);
        }
        // Same pattern for selectedDocumentName: editor and display text, with the layout and
        // display view hiding together.
        if ((dirtyFlags & 0x844L) != 0x0L) {
            TextViewBindingAdapter.setText(this.documentNameInput, selectedDocumentNameValue);
            this.documentNameLayout.setVisibility(selectedDocumentNameVisibility);
            TextViewBindingAdapter.setText(this.documentNameText, selectedDocumentNameValue);
            this.documentNameText.setVisibility(selectedDocumentNameVisibility);
        }
        // Four views take the selectedImageUrl visibility, imagePlaceholder among them, so all
        // four show or hide together.
        if ((dirtyFlags & 0x841L) != 0x0L) {
            TextViewBindingAdapter.setText(this.imageUrlInput, selectedImageUrlValue);
            this.imageLayout.setVisibility(selectedImageUrlVisibility);
            this.imageContainer.setVisibility(selectedImageUrlVisibility);
            TextViewBindingAdapter.setText(this.imageUrlText, selectedImageUrlValue);
            this.imageUrlText.setVisibility(selectedImageUrlVisibility);
            this.imagePlaceholder.setVisibility(selectedImageUrlVisibility);
        }
        // The vehicle id value goes to its editor and display view, and the display view and its
        // layout share one visibility.
        if ((dirtyFlags & 0x860L) != 0x0L) {
            TextViewBindingAdapter.setText(this.vehicleIdInput, selectedVehicleIdValue);
            TextViewBindingAdapter.setText(this.vehicleIdText, selectedVehicleIdValue);
            this.vehicleIdText.setVisibility(selectedVehicleIdVisibility);
            this.vehicleIdLayout.setVisibility(selectedVehicleIdVisibility);
        }
        // Each model-backed block writes the value to an editor and a display view, and hides the
        // display view and its layout together when the value is empty.
        if ((0x888L & dirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText(this.chassisNumberInput, chassisNumber);
            TextViewBindingAdapter.setText(this.chassisNumberText, chassisNumber);
            this.chassisNumberText.setVisibility(chassisNumberVisibility);
            this.chassisNumberLayout.setVisibility(chassisNumberVisibility);
        }
        if ((0x908L & dirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText(this.insuranceCompanyInput, insuranceCompany);
            this.insuranceCompanyLayout.setVisibility(insuranceCompanyVisibility);
            TextViewBindingAdapter.setText(this.insuranceCompanyText, insuranceCompany);
            this.insuranceCompanyText.setVisibility(insuranceCompanyVisibility);
        }
        if ((0xA08L & dirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText(this.insuranceNumberInput, insuranceNumber);
            this.insuranceNumberLayout.setVisibility(insuranceNumberVisibility);
            TextViewBindingAdapter.setText(this.insuranceNumberText, insuranceNumber);
            this.insuranceNumberText.setVisibility(insuranceNumberVisibility);
        }
        // Permit type has no editor in this class: only permitTypeText gets the text, while
        // permitTypeLayout and that view share one visibility.
        if ((dirtyFlags & 0xC08L) != 0x0L) {
            this.permitTypeLayout.setVisibility(permitTypeVisibility);
            TextViewBindingAdapter.setText(this.permitTypeText, permitType);
            this.permitTypeText.setVisibility(permitTypeVisibility);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2048L;
        }
        super.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        final boolean handled = true;
        switch (localFieldId) {
            // A whole view-model change raises the same bit as setViewModel.
            case 6: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x40L;
                        return handled;
                    }
                }
                return false;
            }
            case 5: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x20L;
                        return handled;
                    }
                }
                return false;
            }
            case 4: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x10L;
                        return handled;
                    }
                }
                return false;
            }
            // The model is watched per property. fieldIds 25, 66, 68 and 117 set 0x80, 0x100,
            // 0x200 and 0x400, which select the chassis, insurance company, insurance number and
            // permit type blocks. fieldId 0 sets 0x8, which rereads all four.
            case 3: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x8L;
                        return handled;
                    }
                }
                if (fieldId == 25) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x80L;
                        return handled;
                    }
                }
                if (fieldId == 66) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x100L;
                        return handled;
                    }
                }
                if (fieldId == 68) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x200L;
                        return handled;
                    }
                }
                if (fieldId == 117) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x400L;
                        return handled;
                    }
                }
                return false;
            }
            case 2: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x4L;
                        return handled;
                    }
                }
                return false;
            }
            case 1: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2L;
                        return handled;
                    }
                }
                return false;
            }
            // Registration 0 is the selectedImageUrl field, mapped to bit 0x1.
            case 0: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1L;
                        return handled;
                    }
                }
                return false;
            }
            // Ids outside 0 to 6 are never registered by this class.
            default: {
                return false;
            }
        }
    }
}
