/*
 * Binds one driver entry to its card: executeBindings copies the driver's name, licence number and
 * mobile number into text views and decides whether the save button shows, while three
 * ClickPositionListener instances send clicks back to onItemClick with a source id. Setters and
 * onFieldChange only set bits in dirtyFlags and request a rebind. executeBindings takes and clears
 * those bits under the object lock, then updates only the views whose mask overlaps them. The
 * driver model is observed through registration slot 0, so its property changes come back in
 * through onFieldChange. Every click case casts the presenter to UtilityDriversFragment before
 * opening a screen or dialog.
 */
package app.ui.binding;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.base.FragmentViewModel;
import app.driver.ui.CancelClickListener;
import app.driver.ui.DeleteDriverClickListener;
import app.driver.ui.SetDriverPasswordFragment;
import app.driver.ui.UtilityDriverDetailsFragment;
import app.driver.ui.UtilityDriversFragment;
import app.utility.drivers.listener.DriverActionListener;
import app.export.StringUtils;
import app.ui.click.ClickPositionListener;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.AddDriverModel;

import java.util.ArrayList;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

public class DriverItemBinding extends AddDriverBinding implements ClickPositionListener.ItemClickCallback {

    // values
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps the layout ids of the six icon and title views to slots 6 to 11 of the mapBindings
        // array; the private constructor casts those same slots, so both sets of numbers must stay
        // in step.
        sViewsWithIds.put(R.id.ivDriverName, 6);
        sViewsWithIds.put(R.id.tvDriverNameTitle, 7);
        sViewsWithIds.put(R.id.ivLicenseNo, 8);
        sViewsWithIds.put(R.id.tvLicenseNoTitle, 9);
        sViewsWithIds.put(R.id.ivMobileNo, 10);
        sViewsWithIds.put(R.id.tvMobileNoTitle, 11);
    }

    /**
     * Bits: 1 driver, 2 enabled, 4 presenter, 8 and 16 the driver's field ids 45 and 80, 32 full
     * rebind. The -1 start is replaced by 32 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    public final Button.OnClickListener deleteListener;

    public final Button.OnClickListener editListener;

    public final Button.OnClickListener viewLicenseListener;

    public DriverItemBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: 0 to 5 are the bound views, and 6 to 11 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    // bindings holds the views mapped from the layout, by index
    private DriverItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable slot, filled by setDriver; each cast index must match the
        // slot mapBindings gave that view.
        super(bindingComponent, root, 1, (Button) bindings[5], (CardView) bindings[0], (ImageButton) bindings[4],
                (ImageView) bindings[6], (ImageView) bindings[8], (ImageView) bindings[10],
                (CustomTextView) bindings[1], (CustomTextView) bindings[7], (CustomTextView) bindings[2],
                (CustomTextView) bindings[9], (CustomTextView) bindings[3], (CustomTextView) bindings[11]);

        // views
        this.saveButton.setTag(null); // push button
        this.cardView.setTag(null); // view group
        this.closeButton.setTag(null); // image button
        this.nameText.setTag(null); // text view
        this.licenseText.setTag(null); // text view
        this.phoneText.setTag(null); // text view

        root.setTag(R.id.dataBinding, this);

        // Creating listeners and passing listener positions to them
        this.deleteListener = new ClickPositionListener(this, 2);
        this.editListener = new ClickPositionListener(this, 1);
        this.viewLicenseListener = new ClickPositionListener(this, 3);
        // Runs last so the first executeBindings sees bit 32, which every mask there includes,
        // filling all views and attaching the listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Discards any other pending bits, since 32 alone already selects every view update.
            dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // The driver is used without a null check, so it must be set before a click arrives while
        // a presenter is present; the presenter must be a UtilityDriversFragment or the cast
        // throws ClassCastException.
        AddDriverModel driver1 = driver;
        DriverActionListener presenter1 = presenter;

        switch (sourceId) {
            // Card click (source 1): replaces the content of R.id.container with
            // UtilityDriverDetailsFragment holding the driver id and adds it to the back stack, so
            // Back restores the previous fragment. A null id fails when the Long is unboxed for
            // putLong.
            case 1:
                if (presenter1 != null) {
                    FragmentViewModel fragmentViewModel = ((UtilityDriversFragment) presenter1).presenter;
                    Long driverId = driver1.getDriverId();
                    Fragment fragment = new UtilityDriverDetailsFragment();
                    Bundle bundle = new Bundle();
                    bundle.putLong("driverId", driverId);
                    fragment.setArguments(bundle);
                    FragmentTransaction transaction = fragmentViewModel.getActivity().getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.container, fragment, UtilityDriverDetailsFragment.class.getName());
                    transaction.addToBackStack(UtilityDriverDetailsFragment.class.getName());
                    transaction.commit();
                }
                break;
            // Close button (source 2) only asks for confirmation: DeleteDriverClickListener acts
            // on the positive button and CancelClickListener on the negative one.
            case 2:
                if (presenter1 != null) {
                    UtilityDriversFragment driversFragment = (UtilityDriversFragment) presenter1;
                    AlertDialog.Builder builder = new AlertDialog.Builder(driversFragment.getContext(), R.style.AlertDialogTheme);
                    builder.setTitle(R.string.delete_driver_title);
                    builder.setMessage(R.string.delete_driver_message);
                    builder.setPositiveButton(R.string.delete, new DeleteDriverClickListener(driversFragment, driver1));
                    builder.setNegativeButton(R.string.no, new CancelClickListener(driversFragment));
                    builder.show();
                }
                break;
            // Save button (source 3): shows SetDriverPasswordFragment as an untitled, themed
            // dialog with the driver id, through the drivers fragment's child fragment manager.
            case 3:
                if (presenter1 != null) {
                    Fragment fragment = (UtilityDriversFragment) presenter1;
                    long driverId = driver1.getDriverId();
                    Bundle bundle = new Bundle();
                    bundle.putLong("driverId", driverId);
                    SetDriverPasswordFragment passwordFragment = new SetDriverPasswordFragment();
                    passwordFragment.setArguments(bundle);
                    passwordFragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AlertDialogTheme);
                    passwordFragment.show(fragment.getChildFragmentManager(), SetDriverPasswordFragment.class.getName());
                }
                break;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDriver((AddDriverModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeDriver(AddDriverModel Driver, int fieldId) {
        // Property ids map to bits: 0 (whole driver) to 1, 80 to 16 (licence text only), and 45 to
        // 8 (name text only). Any other id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
                return true;
            }
        } else if (fieldId == 80) {
            synchronized (this) {
                dirtyFlags |= 16L;
                return true;
            }
        } else if (fieldId == 45) {
            synchronized (this) {
                dirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setDriver(AddDriverModel Driver) {
        // Moves slot 0's observer from the old driver to the new one, so changes to a replaced
        // driver no longer mark this binding dirty.
        updateRegistration(0, Driver);
        this.driver = Driver;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public void setEnabled(Boolean enabled) {
        // Bit 2 sits only in the 0x23 mask, so a new enabled value recomputes the save button's
        // visibility and rewrites no text.
        this.enabled = enabled;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(75);
        requestRebind();
    }

    @Override
    public void setPresenter(DriverActionListener Presenter) {
        // Bit 4 is in no mask of executeBindings, so a new presenter changes no view; onItemClick
        // reads it at click time.
        this.presenter = Presenter;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(107);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags_0;
        synchronized (this) {
            // Bits 64 and above are added only to this local copy and record which branch each
            // derived value took. Changes made after the lock is released set fresh bits for
            // another pass.
            dirtyFlags_0 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean enabled = this.enabled;
        AddDriverModel driver = this.driver;
        boolean saveButtonShown = true;
        String driverMobileNo;
        String driverDriverName;
        String driverLicenceNumber;
        boolean hasLicence;
        ArrayList<Integer> driverDriverType;
        boolean containsType1;

        if ((0x3bL & dirtyFlags_0) != 0L) {
            driverMobileNo = (dirtyFlags_0 & 0x21L) != 0L && driver != null ? driver.getDriverMobileNo() : null;
            driverDriverName = (dirtyFlags_0 & 0x29L) != 0L && driver != null ? driver.getDriverName() : null;
            // 0x31 is driver, field 80 or full rebind. A number that StringUtils.isNotEmpty
            // accepts is shown as it is; otherwise the not_available string is used.
            long licenceDirtyFlag = dirtyFlags_0 & 0x31L;
            if (licenceDirtyFlag != 0L) {
                if (driver != null) {
                    driverLicenceNumber = driver.getLicenceNumber();
                } else {
                    driverLicenceNumber = null;
                }
                hasLicence = StringUtils.isNotEmpty(driverLicenceNumber);
                if (licenceDirtyFlag != 0L) {
                    dirtyFlags_0 |= hasLicence ? 8192L : 4096L;
                }
            } else {
                driverLicenceNumber = null;
                hasLicence = false;
            }
            // The driver type list feeds the save button, so it is reread under 0x23; 0x800
            // records that the list holds 1, and 0x400 that it does not.
            long driverTypeDirtyFlag = dirtyFlags_0 & 0x23L;
            if (driverTypeDirtyFlag != 0L) {
                if (driver != null) {
                    driverDriverType = driver.getDriverType();
                } else {
                    driverDriverType = null;
                }
                if (driverDriverType != null) {
                    containsType1 = driverDriverType.contains(1);
                } else {
                    containsType1 = false;
                }
                if (driverTypeDirtyFlag != 0L) {
                    if (containsType1) {
                        dirtyFlags_0 |= 0x800L;
                    } else {
                        dirtyFlags_0 |= 0x400L;
                    }
                }
            } else {
                driverDriverType = null;
                containsType1 = false;
            }
        } else {
            driverDriverType = null;
            driverMobileNo = null;
            driverDriverName = null;
            driverLicenceNumber = null;
            containsType1 = false;
            hasLicence = false;
        }

        // Type 2 is checked only when type 1 is absent; 0x80 means it is present and 0x40 that it
        // is absent.
        long notType1DirtyFlag = dirtyFlags_0 & 0x400L;
        boolean containsType2;
        if (notType1DirtyFlag != 0L) {
            if (driverDriverType != null) {
                containsType2 = driverDriverType.contains(2);
            } else {
                containsType2 = false;
            }
            if (notType1DirtyFlag != 0L) {
                if (containsType2) {
                    dirtyFlags_0 |= 0x80L;
                } else {
                    dirtyFlags_0 |= 0x40L;
                }
            }
        } else {
            containsType2 = false;
        }

        String licenceText = (dirtyFlags_0 & 0x31L) != 0L
                ? hasLicence ? driverLicenceNumber : licenseText.getResources().getString(R.string.not_available)
                : null;
        // safeUnbox turns a null enabled into false, so an unset flag counts as not enabled.
        boolean type2AndNotEnabled = (dirtyFlags_0 & 0x80L) != 0L ? !ViewDataBinding.safeUnbox(enabled) : false;
        if ((dirtyFlags_0 & 0x400L) == 0L || !containsType2) {
            type2AndNotEnabled = false;
        }

        long visibilityDirtyFlag = dirtyFlags_0 & 0x23L;
        int saveButtonVisibility;
        // Worked cases: types [1] is VISIBLE whatever enabled is; [2] is VISIBLE with enabled
        // false or null and GONE with true; an empty or null list is GONE.
        if (visibilityDirtyFlag != 0L) {
            if (!containsType1) {
                saveButtonShown = type2AndNotEnabled;
            }
            if (visibilityDirtyFlag != 0L) {
                dirtyFlags_0 |= saveButtonShown ? 512L : 256L;
            }
            saveButtonVisibility = !saveButtonShown ? View.GONE : View.VISIBLE;
        } else {
            // This VISIBLE is never applied, because setVisibility runs under the
            // same 0x23 mask.
            saveButtonVisibility = View.VISIBLE;
        }

        // listeners are attached only on the first binding
        if ((0x20L & dirtyFlags_0) != 0L) {
            this.saveButton.setOnClickListener(this.viewLicenseListener);
            this.cardView.setOnClickListener(this.editListener);
            this.closeButton.setOnClickListener(this.deleteListener);
        }
        if ((dirtyFlags_0 & 0x23L) != 0L) {
            this.saveButton.setVisibility(saveButtonVisibility);
        }
        // Each text is rewritten only when its own bits overlap: a field 45 change touches just
        // the name, and a field 80 change just the licence text.
        if ((0x29L & dirtyFlags_0) != 0L) {
            TextViewBindingAdapter.setText(this.nameText, driverDriverName);
        }
        if ((dirtyFlags_0 & 0x31L) != 0L) {
            TextViewBindingAdapter.setText(this.licenseText, licenceText);
        }
        if ((dirtyFlags_0 & 0x21L) != 0L) {
            TextViewBindingAdapter.setText(this.phoneText, driverMobileNo);
        }
    }

}
