/*
 * Binds a tyre assign-or-replace form to a TyreReplaceExchangePresenter and a
 * TyreReplaceExchangeRequestmodel. Setters and observable-field callbacks set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes those bits, copies the presenter's five text
 * fields into five labels, hides the labels whose text is missing, and attaches the radio-group
 * listener. Seven ClickPositionListener instances send button taps back into onItemClick with a
 * fixed numeric id. Ids 1 to 4 and 6 ask the presenter to load a list, while ids 5 and 7 validate
 * the request and open a confirmation dialog. TyreRadioChangeListener switches the fragment
 * between its assign and replace layouts and records the choice in presenter.isReplace.
 */
package app.ui.binding;

import android.app.AlertDialog;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.RadioGroupBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.click.ClickPositionListener;
import app.tyre.status.AssignTyreCancelListener;
import app.tyre.status.AssignTyreConfirmListener;
import app.tyre.status.ReplaceTyreCancelListener;
import app.tyre.status.ReplaceTyreConfirmListener;
import app.tyre.status.TyreReplaceExchangeFragment;
import app.tyre.list.TyreReplaceExchangePresenter;
import app.export.StringUtils;

import com.dorrimex.elvadex.models.TyreReplaceExchangeRequestmodel;

public class TyreReplaceBindingImpl extends TyreExchangeFormBinding implements ClickPositionListener.ItemClickCallback {

    /**
     * Maps layout view ids to slots 14 to 28 of the array that mapBindings fills; slots 0 to 13
     * hold the views whose tags the constructor clears. The constructor casts by slot number, so
     * an entry here and its matching cast must change together.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dorrimex.elvadex.R.id.spinnerVehicle, 14);
        sViewsWithIds.put(com.dorrimex.elvadex.R.id.tvSelectPosition, 15);
        sViewsWithIds.put(com.dorrimex.elvadex.R.id.llSpinnerPosition, 16);
        sViewsWithIds.put(com.dorrimex.elvadex.R.id.spinnerPosition, 17);
        sViewsWithIds.put(com.dorrimex.elvadex.R.id.rbAssignNewTyre, 18);
        sViewsWithIds.put(com.dorrimex.elvadex.R.id.rbReplaceWithPosition, 19);
        sViewsWithIds.put(com.dorrimex.elvadex.R.id.ll_assign_new_tyre, 20);
        sViewsWithIds.put(com.dorrimex.elvadex.R.id.llCompany, 21);
        sViewsWithIds.put(com.dorrimex.elvadex.R.id.spCompany, 22);
        sViewsWithIds.put(com.dorrimex.elvadex.R.id.tvSelectSerialNumber, 23);
        sViewsWithIds.put(com.dorrimex.elvadex.R.id.llSerialNumber, 24);
        sViewsWithIds.put(com.dorrimex.elvadex.R.id.spSerialNumber, 25);
        sViewsWithIds.put(com.dorrimex.elvadex.R.id.rlReplaceWithPosition, 26);
        sViewsWithIds.put(com.dorrimex.elvadex.R.id.llReplaceWithPosition, 27);
        sViewsWithIds.put(com.dorrimex.elvadex.R.id.spinnerReplacePosition, 28);
    }
    // views
    public final ScrollView scrollView;
    /**
     * Icon buttons taken from slots 1, 11, 3, 6 and 8; each one reaches a presenter list load
     * through onItemClick.
     */
    public final ImageButton btnOption1;
    public final ImageButton btnOption2;
    public final ImageButton btnOption3;
    public final ImageButton btnOption4;
    public final ImageButton btnOption5;
    // listeners
    public TyreRadioChangeListener mRadioListener;

    // callbacks
    public final View.OnClickListener onOptionFourClick;
    /**
     * Each listener carries a fixed id that onItemClick switches on: option one 1, option two 2,
     * option three 3, option four 4, assign new tyre 5, option six 6, replace tyre 7. The id, not
     * the field name, decides the action.
     */
    public final View.OnClickListener onOptionOneClick;
    public final View.OnClickListener onAssignNewTyreClick;
    public final View.OnClickListener onOptionTwoClick;
    public final View.OnClickListener onOptionSixClick;
    public final View.OnClickListener onOptionThreeClick;
    public final View.OnClickListener onReplaceTyreClick;

    /**
     * Bits: 0x1 exchangeRequest, 0x2 companyText, 0x4 serialNumberText, 0x8 vehicleNumberText,
     * 0x10 replacePositionText, 0x20 tyrePositionText, 0x40 presenter, 0x80 full rebind. It is
     * written only inside synchronized(this), and invalidateAll replaces the initial -1 at the end
     * of the constructor.
     */
    public long mDirtyFlags = -1L;

    public TyreReplaceBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 29 is the size of the slot array: slots 0 to 13 come from the tagged views and slots 14
        // to 28 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, null, sViewsWithIds));
    }
    private TyreReplaceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots, the local field ids 0 to 6 used by
        // updateRegistration and onFieldChange. The views listed here fill the superclass fields
        // by position, so their order must match that constructor.
        super(bindingComponent, root, 7
            , (Button) bindings[10]
            , (Button) bindings[13]
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[21]
            , (LinearLayout) bindings[27]
            , (LinearLayout) bindings[24]
            , (LinearLayout) bindings[16]
            , (RadioButton) bindings[18]
            , (RadioButton) bindings[19]
            , (RadioGroup) bindings[5]
            , (LinearLayout) bindings[26]
            , (Spinner) bindings[22]
            , (Spinner) bindings[25]
            , (Spinner) bindings[17]
            , (Spinner) bindings[28]
            , (Spinner) bindings[14]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[12]
            , (TextView) bindings[15]
            , (TextView) bindings[23]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            );
        // Clears the view tags that mapBindings used to find these views.
        this.submitButton.setTag(null);
        this.cancelButton.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.btnOption1 = (ImageButton) bindings[1];
        this.btnOption1.setTag(null);
        this.btnOption2 = (ImageButton) bindings[11];
        this.btnOption2.setTag(null);
        this.btnOption3 = (ImageButton) bindings[3];
        this.btnOption3.setTag(null);
        this.btnOption4 = (ImageButton) bindings[6];
        this.btnOption4.setTag(null);
        this.btnOption5 = (ImageButton) bindings[8];
        this.btnOption5.setTag(null);
        this.conditionGroup.setTag(null);
        this.positionLabel.setTag(null);
        this.brandLabel.setTag(null);
        this.modelLabel.setTag(null);
        this.dateLabel.setTag(null);
        this.notesLabel.setTag(null);
        // Stores this binding on the root view under the dataBinding id, so the binding can be
        // looked up from the view.
        root.setTag(com.dorrimex.elvadex.R.id.dataBinding, this);
        // listeners
        this.onOptionFourClick = new ClickPositionListener(this, 4);
        this.onOptionOneClick = new ClickPositionListener(this, 1);
        this.onAssignNewTyreClick = new ClickPositionListener(this, 5);
        this.onOptionTwoClick = new ClickPositionListener(this, 2);
        this.onOptionSixClick = new ClickPositionListener(this, 6);
        this.onOptionThreeClick = new ClickPositionListener(this, 3);
        this.onReplaceTyreClick = new ClickPositionListener(this, 7);
        // Sets the full-rebind bit, so the first executeBindings pass fills every label and
        // attaches every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 marks a full rebind, including the click listeners
                mDirtyFlags = 0x80L;
        }
        // Schedules executeBindings instead of running it now; that pass consumes the bit set
        // above.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. This includes 0x1 from an exchangeRequest change,
            // which updates no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the request model, 1 to 5 are
        // the presenter's text fields, and 6 is the presenter itself. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeRequestExchange((TyreReplaceExchangeRequestmodel) object, fieldId);
            case 1 :
                return onChangeCompanyText((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeSerialNumberText((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeVehicleNumberText((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeReplacePositionText((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeTyrePositionText((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangePresenter((TyreReplaceExchangePresenter) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange method sets one dirty bit and returns true; the caller then requests the
     * rebind, so these methods do not request it themselves.
     */
    private boolean onChangeRequestExchange(TyreReplaceExchangeRequestmodel RequestExchange, int fieldId) {
        // fieldId 0 is the whole-object change; notifications for a single property of the object
        // are ignored and mark nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCompanyText(ObservableField<String> CompanyText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSerialNumberText(ObservableField<String> SerialNumberText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVehicleNumberText(ObservableField<String> VehicleNumberText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReplacePositionText(ObservableField<String> ReplacePositionText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTyrePositionText(ObservableField<String> TyrePositionText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenter(TyreReplaceExchangePresenter Presenter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setExchangeRequest(TyreReplaceExchangeRequestmodel ExchangeRequest) {
        // Moves the change observer from the previous model to this one under slot 0, so later
        // changes of the new model reach onChangeRequestExchange.
        updateRegistration(0, ExchangeRequest);
        this.exchangeRequest = ExchangeRequest;
        synchronized(this) {
            // executeBindings renders nothing from bit 0x1, because its outer mask 0xfe leaves it
            // out. The click handlers read exchangeRequest at tap time, so a new model takes
            // effect on the next tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }
    @Override
    public void setPresenter(TyreReplaceExchangePresenter Presenter) {
        // Slot 6 tracks the presenter. Bit 0x40 is part of every presenter-dependent mask in
        // executeBindings, so setting it reruns all of those blocks.
        updateRegistration(6, Presenter);
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock. Changes that arrive while the views
            // update set fresh bits and cause another pass, so they are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tyrePositionTextGet = null;
        // Read once, so every block below uses the same presenter even if setPresenter runs during
        // this pass.
        TyreReplaceExchangePresenter Presenter = presenter;
        // The VISIBLE defaults are never applied by themselves. Each visibility is written only
        // under the same mask that computed it.
        int companyTextVisibility = View.VISIBLE;
        java.lang.String companyTextGet = null;
        int serialNumberTextVisibility = View.VISIBLE;
        java.lang.String serialNumberTextGet = null;
        int vehicleNumberTextVisibility = View.VISIBLE;
        TyreRadioChangeListener PresenterRadioChangeListener = null;
        java.lang.String vehicleNumberTextGet = null;
        java.lang.String replacePositionTextGet = null;
        int tyrePositionTextVisibility = View.VISIBLE;
        int replacePositionTextVisibility = View.VISIBLE;

        // 0xfe is every bit except 0x1, so a change to the request model alone skips all reads
        // below.
        if ((dirtyFlags & 0xfeL) != 0) {

            // 0xc2 is full rebind, presenter or companyText. For example, a companyText change
            // sets 0x2, so only this block and the positionLabel update at the end run; the other
            // fields are neither read nor re-registered.
            if ((dirtyFlags & 0xc2L) != 0) {
                    ObservableField<String> PresenterCompanyText = null;
                    if (Presenter != null) {
                        // read Presenter.companyText
                        PresenterCompanyText = Presenter.companyText;
                    }
                    // Re-registers slot 1 on the current presenter's field, or clears the slot
                    // when the presenter is null, so the observer follows a replaced presenter.
                    updateRegistration(1, PresenterCompanyText);
                    if (PresenterCompanyText != null) {
                        companyTextGet = PresenterCompanyText.get();
                    }

                    // read StringUtils.hasText(Presenter.companyText.get())
                    boolean companyTextHasText = StringUtils.hasText(companyTextGet);
                if((dirtyFlags & 0xc2L) != 0) {
                    if(companyTextHasText) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                    // read StringUtils.hasText(Presenter.companyText.get()) ? View.VISIBLE : View.GONE
                    companyTextVisibility = ((companyTextHasText) ? (View.VISIBLE) : (View.GONE));
            }
            // Same pattern for serialNumberText, using slot 2 and mask 0xc4; the value ends up in
            // modelLabel.
            if ((dirtyFlags & 0xc4L) != 0) {
                    ObservableField<String> PresenterSerialNumberText = null;
                    if (Presenter != null) {
                        // read Presenter.serialNumberText
                        PresenterSerialNumberText = Presenter.serialNumberText;
                    }
                    updateRegistration(2, PresenterSerialNumberText);
                    if (PresenterSerialNumberText != null) {
                        serialNumberTextGet = PresenterSerialNumberText.get();
                    }

                    // read StringUtils.hasText(Presenter.serialNumberText.get())
                    boolean serialNumberTextHasText = StringUtils.hasText(serialNumberTextGet);
                if((dirtyFlags & 0xc4L) != 0) {
                    if(serialNumberTextHasText) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read StringUtils.hasText(Presenter.serialNumberText.get()) ? View.VISIBLE : View.GONE
                    serialNumberTextVisibility = ((serialNumberTextHasText) ? (View.VISIBLE) : (View.GONE));
            }
            // Same pattern for vehicleNumberText, using slot 3 and mask 0xc8; the value ends up in
            // notesLabel.
            if ((dirtyFlags & 0xc8L) != 0) {
                    ObservableField<String> PresenterVehicleNumberText = null;
                    if (Presenter != null) {
                        // read Presenter.vehicleNumberText
                        PresenterVehicleNumberText = Presenter.vehicleNumberText;
                    }
                    updateRegistration(3, PresenterVehicleNumberText);
                    if (PresenterVehicleNumberText != null) {
                        vehicleNumberTextGet = PresenterVehicleNumberText.get();
                    }

                    // read StringUtils.hasText(Presenter.vehicleNumberText.get())
                    boolean vehicleNumberTextHasText = StringUtils.hasText(vehicleNumberTextGet);
                if((dirtyFlags & 0xc8L) != 0) {
                    if(vehicleNumberTextHasText) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read StringUtils.hasText(Presenter.vehicleNumberText.get()) ? View.VISIBLE : View.GONE
                    vehicleNumberTextVisibility = ((vehicleNumberTextHasText) ? (View.VISIBLE) : (View.GONE));
            }
            // Runs on a presenter change or a full rebind. One listener is kept in mRadioListener
            // across rebinds and only its value is repointed. With a null presenter the local
            // stays null.
            if ((dirtyFlags & 0xc0L) != 0 && Presenter != null) {
                    // reuse one radio listener and point it at the current presenter
                    PresenterRadioChangeListener = mRadioListener;
                    if (PresenterRadioChangeListener == null) {
                        PresenterRadioChangeListener = new TyreRadioChangeListener();
                        mRadioListener = PresenterRadioChangeListener;
                    }
                    PresenterRadioChangeListener.value = Presenter;
            }
            // Same pattern for replacePositionText, using slot 4 and mask 0xd0; the value ends up
            // in dateLabel.
            if ((dirtyFlags & 0xd0L) != 0) {
                    ObservableField<String> PresenterReplacePositionText = null;
                    if (Presenter != null) {
                        // read Presenter.replacePositionText
                        PresenterReplacePositionText = Presenter.replacePositionText;
                    }
                    updateRegistration(4, PresenterReplacePositionText);
                    if (PresenterReplacePositionText != null) {
                        replacePositionTextGet = PresenterReplacePositionText.get();
                    }

                    // read StringUtils.hasText(Presenter.replacePositionText.get())
                    boolean replacePositionTextHasText = StringUtils.hasText(replacePositionTextGet);
                if((dirtyFlags & 0xd0L) != 0) {
                    if(replacePositionTextHasText) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // read StringUtils.hasText(Presenter.replacePositionText.get()) ? View.VISIBLE : View.GONE
                    replacePositionTextVisibility = ((replacePositionTextHasText) ? (View.VISIBLE) : (View.GONE));
            }
            // Same pattern for tyrePositionText, using slot 5 and mask 0xe0; the value ends up in
            // brandLabel.
            if ((dirtyFlags & 0xe0L) != 0) {
                    ObservableField<String> PresenterTyrePositionText = null;
                    if (Presenter != null) {
                        // read Presenter.tyrePositionText
                        PresenterTyrePositionText = Presenter.tyrePositionText;
                    }
                    updateRegistration(5, PresenterTyrePositionText);
                    if (PresenterTyrePositionText != null) {
                        tyrePositionTextGet = PresenterTyrePositionText.get();
                    }

                    // read StringUtils.hasText(Presenter.tyrePositionText.get())
                    boolean tyrePositionTextHasText = StringUtils.hasText(tyrePositionTextGet);
                if((dirtyFlags & 0xe0L) != 0) {
                    if(tyrePositionTextHasText) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read StringUtils.hasText(Presenter.tyrePositionText.get()) ? View.VISIBLE : View.GONE
                    tyrePositionTextVisibility = ((tyrePositionTextHasText) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Only a full rebind attaches click listeners; a presenter change does not need it,
        // because onItemClick reads the presenter at tap time. Mapping: submit goes to 5, cancel
        // to 7, and btnOption1 to btnOption5 go to ids 1, 6, 2, 3 and 4.
        if ((dirtyFlags & 0x80L) != 0) {
            this.submitButton.setOnClickListener(onAssignNewTyreClick);
            this.cancelButton.setOnClickListener(onReplaceTyreClick);
            this.btnOption1.setOnClickListener(onOptionOneClick);
            this.btnOption2.setOnClickListener(onOptionSixClick);
            this.btnOption3.setOnClickListener(onOptionTwoClick);
            this.btnOption4.setOnClickListener(onOptionThreeClick);
            this.btnOption5.setOnClickListener(onOptionFourClick);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // With a null attribute-change listener the adapter sets PresenterRadioChangeListener
            // directly on the group. When there is no presenter that value is null, which detaches
            // the listener.
            RadioGroupBindingAdapter.setListeners(this.conditionGroup, PresenterRadioChangeListener, null);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // positionLabel displays the presenter's companyText.
            TextViewBindingAdapter.setText(this.positionLabel, companyTextGet);
            this.positionLabel.setVisibility(companyTextVisibility);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            TextViewBindingAdapter.setText(this.brandLabel, tyrePositionTextGet);
            this.brandLabel.setVisibility(tyrePositionTextVisibility);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.modelLabel, serialNumberTextGet);
            this.modelLabel.setVisibility(serialNumberTextVisibility);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.dateLabel, replacePositionTextGet);
            this.dateLabel.setVisibility(replacePositionTextVisibility);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.notesLabel, vehicleNumberTextGet);
            this.notesLabel.setVisibility(vehicleNumberTextVisibility);
        }
    }
    @Override
    public final void onItemClick(int sourceId, View view) {
        switch(sourceId) {
            case 1: {
                // Presenter
                TyreReplaceExchangePresenter Presenter = presenter;
                // Presenter != null
                boolean PresenterJavaLangObjectNull = false;

                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {

                    Presenter.loadVehicles();
                }
                break;
            }
            case 2: {
                // Presenter
                TyreReplaceExchangePresenter Presenter = presenter;
                // Presenter != null
                boolean PresenterJavaLangObjectNull = false;

                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {

                    Presenter.loadTyrePositions();
                }
                break;
            }
            case 3: {
                // Presenter
                TyreReplaceExchangePresenter Presenter = presenter;
                // Presenter != null
                boolean PresenterJavaLangObjectNull = false;

                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {

                    Presenter.loadCompanies();
                }
                break;
            }
            case 4: {
                // Presenter
                TyreReplaceExchangePresenter Presenter = presenter;
                // Presenter != null
                boolean PresenterJavaLangObjectNull = false;

                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {

                    Presenter.loadSerialNumbers();
                }
                break;
            }
            case 5: {
                // RequestExchange
                TyreReplaceExchangeRequestmodel RequestExchange = exchangeRequest;
                // Presenter
                TyreReplaceExchangePresenter Presenter = presenter;
                // Presenter != null
                boolean PresenterJavaLangObjectNull = false;

                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {
                    // Hands the bound request to the presenter and stamps it with the user id and
                    // type before validation, so validateInput sees them. exchangeRequest must be
                    // set whenever a presenter is, because it is dereferenced here.
                    Presenter.request = RequestExchange;
                    RequestExchange.setUserId(Presenter.user.getUserId());
                    RequestExchange.setUserType(Presenter.user.getUserType());
                    // A failed validation stops here and shows no dialog.
                    if (!Presenter.validateInput()) {
                        break;
                    }
                    // presenter.view is cast to TyreReplaceExchangeFragment, which the dialog, its
                    // strings and its listeners need.
                    TyreReplaceExchangeFragment fragment = (TyreReplaceExchangeFragment) Presenter.view;
                    String message = "";
                    String tyrePosition = RequestExchange.getTyrePosition();
                    String tyreCompany = RequestExchange.getTyreCompany();
                    String tyreSerialNumber = RequestExchange.getTyreSerialNumber();
                    // A null position leaves the message at its initial value, and the dialog
                    // still opens.
                    if (tyrePosition != null) {
                        String[] positionParts = tyrePosition.split(",");
                        String positionTail;
                        String positionHead;
                        // without the marker the position has four parts, the first three form the head
                        if (!tyrePosition.contains(fragment.getString(com.dorrimex.elvadex.R.string.stephany))) {
                            positionHead = positionParts[0] + positionParts[1] + positionParts[2];
                            positionTail = positionParts[3];
                        } else {
                            positionHead = positionParts[0];
                            positionTail = positionParts[1];
                        }
                        // Format arguments in order: tail, head, company, serial number.
                        message = fragment.getString(com.dorrimex.elvadex.R.string.confirm_assign_new_tyre,
                                positionTail, positionHead, tyreCompany, tyreSerialNumber);
                    }
                    // Not cancelable, so only yes or cancel dismisses it. Yes hands the fragment
                    // and the request to AssignTyreConfirmListener.
                    new AlertDialog.Builder(fragment.getContext(), com.dorrimex.elvadex.R.style.AlertDialogTheme)
                            .setMessage(message).setTitle(com.dorrimex.elvadex.R.string.assign_new_tyre_title)
                            .setPositiveButton(com.dorrimex.elvadex.R.string.yes,
                            new AssignTyreConfirmListener(fragment, RequestExchange))
                            .setNegativeButton(com.dorrimex.elvadex.R.string.cancel, new AssignTyreCancelListener(fragment))
                            .setCancelable(false).show();
                }
                break;
            }
            case 6: {
                // Presenter
                TyreReplaceExchangePresenter Presenter = presenter;
                // Presenter != null
                boolean PresenterJavaLangObjectNull = false;

                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {

                    Presenter.loadReplacePositions();
                }
                break;
            }
            case 7: {
                // RequestExchange
                TyreReplaceExchangeRequestmodel RequestExchange = exchangeRequest;
                // Presenter
                TyreReplaceExchangePresenter Presenter = presenter;
                // Presenter != null
                boolean PresenterJavaLangObjectNull = false;

                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {
                    // Same preparation and validation as id 5; the message here uses both the
                    // current position and the replacement position.
                    Presenter.request = RequestExchange;
                    RequestExchange.setUserId(Presenter.user.getUserId());
                    RequestExchange.setUserType(Presenter.user.getUserType());
                    if (!Presenter.validateInput()) {
                        break;
                    }
                    TyreReplaceExchangeFragment fragment = (TyreReplaceExchangeFragment) Presenter.view;
                    String message = "";
                    String tyrePosition = RequestExchange.getTyrePosition();
                    System.out.println("PositionSerialNumber" + tyrePosition);
                    String tyrePositionReplace = RequestExchange.getTyrePositionReplace();
                    System.out.println("ReplacePosition" + tyrePositionReplace);
                    // Both positions must be non-null for the message to be built; otherwise the
                    // dialog opens with the initial message.
                    if (tyrePosition != null && tyrePositionReplace != null) {
                        String[] positionParts = tyrePosition.split(",");
                        String positionTail;
                        String positionHead;
                        // without the marker the position has four parts, the first three form the head
                        if (!tyrePosition.contains(fragment.getString(com.dorrimex.elvadex.R.string.stephany))) {
                            positionHead = positionParts[0] + positionParts[1] + positionParts[2];
                            positionTail = positionParts[3];
                        } else {
                            positionHead = positionParts[0];
                            positionTail = positionParts[1];
                        }
                        // The replacement position is split by the same rule, with the stephany
                        // check made on its own string.
                        String[] replaceParts = tyrePositionReplace.split(",");
                        String replaceTail;
                        String replaceHead;
                        if (!tyrePositionReplace.contains(fragment.getString(com.dorrimex.elvadex.R.string.stephany))) {
                            replaceHead = replaceParts[0] + replaceParts[1] + replaceParts[2];
                            replaceTail = replaceParts[3];
                        } else {
                            replaceHead = replaceParts[0];
                            replaceTail = replaceParts[1];
                        }
                        // The argument order differs from the assign message: tail and head of the
                        // current position, then head and tail of the replacement.
                        message = fragment.getString(com.dorrimex.elvadex.R.string.confirm_replace_tyre,
                                positionTail, positionHead, replaceHead, replaceTail);
                    }
                    // Confirming passes the same request to ReplaceTyreConfirmListener; cancelling
                    // goes to ReplaceTyreCancelListener.
                    new AlertDialog.Builder(fragment.getContext(), com.dorrimex.elvadex.R.style.AlertDialogTheme)
                            .setMessage(message).setTitle(com.dorrimex.elvadex.R.string.replace_tyre_titile)
                            .setPositiveButton(com.dorrimex.elvadex.R.string.yes,
                            new ReplaceTyreConfirmListener(fragment, RequestExchange))
                            .setNegativeButton(com.dorrimex.elvadex.R.string.cancel, new ReplaceTyreCancelListener(fragment))
                            .setCancelable(false).show();
                }
                break;
            }
        }
    }

    /**
     * Attached to the condition radio group. executeBindings sets value before attaching the
     * listener, and value keeps pointing at the last presenter bound.
     */
    public static class TyreRadioChangeListener implements RadioGroup.OnCheckedChangeListener {
        public TyreReplaceExchangePresenter value;

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            TyreReplaceExchangePresenter presenter = this.value;
            // Assign hides detailsLayout, shows frontLayout and clears isReplace; replace does the
            // opposite. Any other id, such as -1 when the group's check is cleared, changes
            // nothing.
            if (checkedId == com.dorrimex.elvadex.R.id.rbAssignNewTyre) {
                // The layouts belong to the fragment's own binding, reached through
                // presenter.view, not to this binding.
                TyreReplaceExchangeFragment fragment = (TyreReplaceExchangeFragment) presenter.view;
                fragment.binding.detailsLayout.setVisibility(View.GONE);
                fragment.binding.frontLayout.setVisibility(View.VISIBLE);
                presenter.isReplace = false;
            } else if (checkedId == com.dorrimex.elvadex.R.id.rbReplaceWithPosition) {
                TyreReplaceExchangeFragment fragment = (TyreReplaceExchangeFragment) presenter.view;
                fragment.binding.detailsLayout.setVisibility(View.VISIBLE);
                fragment.binding.frontLayout.setVisibility(View.GONE);
                presenter.isReplace = true;
            }
        }
    }
}
