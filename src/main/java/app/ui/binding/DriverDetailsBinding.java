/*
 * Binds a driver's details screen. It copies the fields of an AddDriverModel into text views, puts
 * a "not available" string in place of each empty field, hides the document photo when there is no
 * URL, and decides whether the set-password button appears. Setters and field-change callbacks
 * only set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the object's lock and updates only the views whose mask matches. Taps on the photo,
 * the password button and the add button go to onItemClick, which uses the current presenter to
 * open an image viewer, a password dialog or an edit fragment.
 */
package app.ui.binding;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentTransaction;

import app.base.FragmentViewModel;
import app.driver.list.DriverDeletePresenter;
import app.driver.ui.AddDriverFragment;
import app.driver.ui.SetDriverPasswordFragment;
import app.driver.ui.UtilityDriverDetailsFragment;
import app.export.StringUtils;
import app.ui.click.ClickPositionListener;
import app.util.time.AppUtils;

import com.github.clans.fab.FloatingActionButton;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.ViewImageActivity;
import com.dorrimex.elvadex.models.AddDriverModel;
import com.dorrimex.elvadex.models.UtilityDocumentModel;

import java.util.ArrayList;
import java.util.Date;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.DialogFragment;

public class DriverDetailsBinding extends AssetAccessSource implements ClickPositionListener.ItemClickCallback {
    /**
     * Maps the ids of the static title views to slots 19 to 32 of the array built by mapBindings.
     * The constructor passes these slots to the superclass but never tags or updates them.
     */
    public static final SparseIntArray ID_VIEW_MAP = new SparseIntArray();
    /**
     * Pending-change bits. The low bits are 1 for the driver object, 2 for the presenter, 4 for
     * rider, 8 to 1024 for single driver fields reported by onChangeDriver, and 2048 for a full
     * rebind from invalidateAll. The field starts at -1 and is replaced by 2048 when the
     * constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public final ScrollView driverScroll;
    public final FloatingActionButton addButton;
    /**
     * The listeners are built with source ids 2, 3 and 1, and onItemClick switches on those ids.
     * Each id must therefore stay paired with the view it is attached to in executeBindings: 1 the
     * photo, 2 the password button, 3 the add button.
     */
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback1;

    static {
        ID_VIEW_MAP.put(R.id.tvDriverNameTitle, 19);
        ID_VIEW_MAP.put(R.id.tvAddressTitle, 20);
        ID_VIEW_MAP.put(R.id.tvStateTitle, 21);
        ID_VIEW_MAP.put(R.id.tvDobTitle, 22);
        ID_VIEW_MAP.put(R.id.tvBloodGroupTitle, 23);
        ID_VIEW_MAP.put(R.id.tvAadharNoTitle, 24);
        ID_VIEW_MAP.put(R.id.tvMobileNo1Title, 25);
        ID_VIEW_MAP.put(R.id.tvMobileNo2Title, 26);
        ID_VIEW_MAP.put(R.id.tvDlNumberTitle, 27);
        ID_VIEW_MAP.put(R.id.tvExpiryDateTitle, 28);
        ID_VIEW_MAP.put(R.id.tvDlDateOfIssueTitle, 29);
        ID_VIEW_MAP.put(R.id.tvCovListTitle, 30);
        ID_VIEW_MAP.put(R.id.tvIsRiderTitle, 31);
        ID_VIEW_MAP.put(R.id.tvIsEmployeeDriverTitle, 32);
    }

    public DriverDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and fills an array of 33 slots. Tagged views land at
        // their tag index, and the title views land at the index given by ID_VIEW_MAP.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, null, ID_VIEW_MAP));
    }

    private DriverDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields. It matches registration slot 0 (driver)
        // and slot 1 (presenter), used by setDriver, setPresenter and onFieldChange.
        super(bindingComponent, root, 2, (Button) bindings[17], (ImageView) bindings[16], (TextView) bindings[6], (TextView) bindings[24], (TextView) bindings[2], (TextView) bindings[20], (TextView) bindings[5], (TextView) bindings[23], (TextView) bindings[12], (TextView) bindings[30], (TextView) bindings[11], (TextView) bindings[29], (TextView) bindings[9], (TextView) bindings[27], (TextView) bindings[4], (TextView) bindings[22], (TextView) bindings[15], (TextView) bindings[1], (TextView) bindings[19], (TextView) bindings[10], (TextView) bindings[28], (TextView) bindings[14], (TextView) bindings[32], (TextView) bindings[13], (TextView) bindings[31], (TextView) bindings[7], (TextView) bindings[25], (TextView) bindings[8], (TextView) bindings[26], (TextView) bindings[3], (TextView) bindings[21]);
        // The binding-index tags were needed only while mapBindings located the views, so each
        // captured view's tag is reset to null.
        this.setPasswordButton.setTag(null);
        this.photoImage.setTag(null);
        this.driverScroll = (ScrollView) bindings[0];
        this.driverScroll.setTag(null);
        this.addButton = (FloatingActionButton) bindings[18];
        this.addButton.setTag(null);
        this.aadharNoText.setTag(null);
        this.addressText.setTag(null);
        this.bloodGroupText.setTag(null);
        this.covListText.setTag(null);
        this.dlIssueDateText.setTag(null);
        this.dlNumberText.setTag(null);
        this.dobText.setTag(null);
        this.photoPlaceholder.setTag(null);
        this.driverNameText.setTag(null);
        this.expiryDateText.setTag(null);
        this.employeeText.setTag(null);
        this.riderText.setTag(null);
        this.mobileText.setTag(null);
        this.alternateMobileText.setTag(null);
        this.stateText.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so the binding can later be
        // found from that view.
        root.setTag(R.id.dataBinding, this);
        this.mCallback2 = new ClickPositionListener(this, 2);
        this.mCallback3 = new ClickPositionListener(this, 3);
        this.mCallback1 = new ClickPositionListener(this, 1);
        // Sets the full-rebind bit, so the first executeBindings fills every view and attaches the
        // three click listeners.
        invalidateAll();
    }

    @Override
    public void setDriver(AddDriverModel Driver) {
        // Registers the driver in observer slot 0, so its property changes arrive in
        // onFieldChange. Bit 1 then makes every driver-dependent mask match on the next rebind.
        updateRegistration(0, Driver);
        this.mDriver = Driver;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public void setRider(Boolean Rider) {
        // The rider value is not observed. Bit 4 appears only in the 0x805 mask, so a change
        // re-evaluates the driver type and the password button's visibility, but no text.
        this.mRider = Rider;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(75);
        requestRebind();
    }

    @Override
    public void setPresenter(DriverDeletePresenter Presenter) {
        // The presenter is observed in slot 1, but no mask in executeBindings contains bit 2. A
        // new presenter therefore redraws nothing; it matters only when onItemClick reads
        // mPresenter.
        updateRegistration(1, Presenter);
        this.mPresenter = Presenter;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(178);
        requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1:
                DriverDeletePresenter Presenter = this.mPresenter;
                boolean presenterJavaLangObjectNull = Presenter != null;
                if (presenterJavaLangObjectNull) {
                    // Photo tap: the presenter's view is cast to UtilityDriverDetailsFragment.
                    // Only when that fragment's driver has a non-empty document URL is
                    // ViewImageActivity started, read-only and with request code 100, so its
                    // result returns to that fragment.
                    UtilityDriverDetailsFragment utilityDriverDetailsFragment = (UtilityDriverDetailsFragment) Presenter.view;
                    if (StringUtils.isNotEmpty(utilityDriverDetailsFragment.driver.getUtilityDocumentResponseModel().getUrl())) {
                        Intent IntentIntent = new Intent(utilityDriverDetailsFragment.getContext(), ViewImageActivity.class);
                        IntentIntent.putExtra("image_url", utilityDriverDetailsFragment.driver.getUtilityDocumentResponseModel().getUrl());
                        IntentIntent.putExtra("is_editable", false);
                        utilityDriverDetailsFragment.startActivityForResult(IntentIntent, 100);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                AddDriverModel Driver = this.mDriver;
                FragmentViewModel Presenter2 = this.mPresenter;
                boolean presenterJavaLangObjectNull2 = Presenter2 != null;
                if (presenterJavaLangObjectNull2) {
                    // Password-button tap: opens SetDriverPasswordFragment as an untitled dialog
                    // and passes the bound driver's id under "driverId". The class name serves as
                    // the fragment tag.
                    long driverId = Driver.getDriverId();
                    Bundle bundle = new Bundle();
                    bundle.putLong("driverId", driverId);
                    SetDriverPasswordFragment setDriverPasswordFragment = new SetDriverPasswordFragment();
                    setDriverPasswordFragment.setArguments(bundle);
                    setDriverPasswordFragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AlertDialogTheme);
                    setDriverPasswordFragment.show(Presenter2.getFragmentManager(), SetDriverPasswordFragment.class.getName());
                    return;
                }
                return;
            case 3:
                AddDriverModel Driver2 = this.mDriver;
                FragmentViewModel Presenter3 = this.mPresenter;
                boolean presenterJavaLangObjectNull3 = Presenter3 != null;
                if (presenterJavaLangObjectNull3) {
                    // Add-button tap: replaces the activity's container with an AddDriverFragment
                    // built from the bound driver. The transaction is added to the back stack
                    // under the class name, so Back returns to this screen.
                    AddDriverFragment AddDriverFragmentNewInstance = AddDriverFragment.newInstance(Driver2);
                    FragmentTransaction FragmentTransactionB = Presenter3.getActivity().getSupportFragmentManager().beginTransaction();
                    FragmentTransactionB.replace(R.id.container, AddDriverFragmentNewInstance, AddDriverFragment.class.getName());
                    FragmentTransactionB.addToBackStack(AddDriverFragment.class.getName());
                    FragmentTransactionB.commit();
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Works in three phases. It snapshots and clears the pending bits, derives each value only
     * when its mask matches, then writes to views under the same masks. Bits above 2048 are set
     * only on the local copy and record which branch of a derived choice was taken. Later steps
     * test them; for example, 0x40000 means "not a rider type" and 0x2000 means "employee among
     * non-riders".
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a change made while views are
            // being written sets a fresh bit. That change then schedules another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The fields are read once into locals, so every derivation in this pass sees the same
        // driver and rider.
        AddDriverModel driver = mDriver;
        Boolean rider = mRider;
        boolean passwordButtonShown = true;
        int visible = View.VISIBLE;
        String covListValue = null;
        boolean hasAlternateMobile;
        ArrayList<String> covList;
        String licenceExpiryText;
        String licenceIssueText;
        String dateOfBirthText;
        boolean hasCovList;
        String url;
        boolean noLicenceExpiry;
        boolean noLicenceIssue;
        boolean noDateOfBirth;
        String state;
        boolean hasState;
        String bloodGroup;
        boolean hasBloodGroup;
        String mobile;
        boolean hasMobile;
        String driverName;
        boolean hasDriverName;
        String aadharNumber;
        boolean hasAadharNumber;
        String address;
        boolean hasAddress;
        boolean hasLicenceNumber;
        ArrayList<Integer> driverType;
        boolean isRiderType;
        String riderValue;
        String employeeValue;
        int documentVisibility;
        boolean isEmployeeType;
        String licenceNumber;
        String alternateMobile;
        // 0xffd covers every input bit except the presenter's, so a presenter-only change skips
        // all derivation.
        if ((0xffdL & dirtyFlags) != 0L) {
            // The alternate mobile is recomputed on a driver-object change (1), a change to its
            // own field (512) or a full rebind (2048).
            long alternateMobileFlags = dirtyFlags & 0xa01L;
            if (alternateMobileFlags != 0L) {
                if (driver != null) {
                    alternateMobile = driver.getAlternateMobile();
                } else {
                    alternateMobile = null;
                }
                hasAlternateMobile = StringUtils.isNotEmpty(alternateMobile);
                if (alternateMobileFlags != 0L) {
                    dirtyFlags |= hasAlternateMobile ? 131072L : 65536L;
                }
            } else {
                alternateMobile = null;
                hasAlternateMobile = false;
            }
            // The dates, licence classes and document URL have no field bit of their own. They are
            // recomputed only on a driver-object change or a full rebind.
            long driverFlags = dirtyFlags & 0x801L;
            if (driverFlags != 0L) {
                Date licenceExpiryDate;
                Date licenceIssueDate;
                Date dateOfBirth;
                UtilityDocumentModel utilityDocumentResponseModel;
                if (driver != null) {
                    licenceExpiryDate = driver.getLicenceExpiryDate();
                    licenceIssueDate = driver.getLicenceIssueDate();
                    dateOfBirth = driver.getDateOfBirth();
                    utilityDocumentResponseModel = driver.getUtilityDocumentResponseModel();
                    covList = driver.getCovList();
                } else {
                    licenceExpiryDate = null;
                    licenceIssueDate = null;
                    dateOfBirth = null;
                    utilityDocumentResponseModel = null;
                    covList = null;
                }
                // A null formatted date is later shown as the not_available string.
                licenceExpiryText = AppUtils.formatDate(licenceExpiryDate);
                licenceIssueText = AppUtils.formatDate(licenceIssueDate);
                dateOfBirthText = AppUtils.formatDate(dateOfBirth);
                // hasCovList only checks for null; whether the list is empty is tested further
                // down.
                hasCovList = covList != null;
                if (driverFlags != 0L) {
                    if (hasCovList) {
                        dirtyFlags |= 0x20000000000L;
                    } else {
                        dirtyFlags |= 0x10000000000L;
                    }
                }
                if (utilityDocumentResponseModel != null) {
                    url = utilityDocumentResponseModel.getUrl();
                } else {
                    url = null;
                }
                noLicenceExpiry = licenceExpiryText == null;
                noLicenceIssue = licenceIssueText == null;
                noDateOfBirth = dateOfBirthText == null;
                boolean hasUrl = StringUtils.isNotEmpty(url);
                if ((dirtyFlags & 0x801L) != 0L) {
                    dirtyFlags |= noLicenceExpiry ? 8388608L : 4194304L;
                }
                if ((dirtyFlags & 0x801L) != 0L) {
                    dirtyFlags |= noLicenceIssue ? 549755813888L : 274877906944L;
                }
                if ((dirtyFlags & 0x801L) != 0L) {
                    dirtyFlags |= noDateOfBirth ? 8796093022208L : 4398046511104L;
                }
                if ((dirtyFlags & 0x801L) != 0L) {
                    dirtyFlags |= hasUrl ? 140737488355328L : 70368744177664L;
                }
                // The photo and its placeholder are hidden (GONE) when there is no document
                // URL.
                if (!hasUrl) {
                    documentVisibility = View.GONE;
                } else {
                    documentVisibility = View.VISIBLE;
                }
            } else {
                url = null;
                licenceExpiryText = null;
                licenceIssueText = null;
                dateOfBirthText = null;
                covList = null;
                noLicenceExpiry = false;
                noLicenceIssue = false;
                hasCovList = false;
                noDateOfBirth = false;
                // Visibility defaults to VISIBLE when this group is not recomputed. It is only
                // applied under the same mask, so the default never reaches a view.
                documentVisibility = View.VISIBLE;
            }
            // Each single-field group below follows one pattern: its mask is 0x801 plus the bit
            // that onChangeDriver sets for that field. For example, 0x821 = 0x800 | 0x20 | 0x1 for
            // state, so an edit to the state alone reloads only the state text.
            long stateFlags = dirtyFlags & 0x821L;
            if (stateFlags != 0L) {
                if (driver != null) {
                    state = driver.getState();
                } else {
                    state = null;
                }
                hasState = StringUtils.isNotEmpty(state);
                if (stateFlags != 0L) {
                    dirtyFlags |= hasState ? 2147483648L : 1073741824L;
                }
            } else {
                state = null;
                hasState = false;
            }
            long bloodGroupFlags = dirtyFlags & 0x841L;
            if (bloodGroupFlags != 0L) {
                if (driver != null) {
                    bloodGroup = driver.getBloodGroup();
                } else {
                    bloodGroup = null;
                }
                hasBloodGroup = StringUtils.isNotEmpty(bloodGroup);
                if (bloodGroupFlags != 0L) {
                    dirtyFlags |= hasBloodGroup ? 35184372088832L : 17592186044416L;
                }
            } else {
                bloodGroup = null;
                hasBloodGroup = false;
            }
            long mobileFlags = dirtyFlags & 0x901L;
            if (mobileFlags != 0L) {
                if (driver != null) {
                    mobile = driver.getMobile();
                } else {
                    mobile = null;
                }
                hasMobile = StringUtils.isNotEmpty(mobile);
                if (mobileFlags != 0L) {
                    dirtyFlags |= hasMobile ? 8589934592L : 4294967296L;
                }
            } else {
                mobile = null;
                hasMobile = false;
            }
            long driverNameFlags = dirtyFlags & 0x809L;
            if (driverNameFlags != 0L) {
                if (driver != null) {
                    driverName = driver.getDriverName();
                } else {
                    driverName = null;
                }
                hasDriverName = StringUtils.isNotEmpty(driverName);
                if (driverNameFlags != 0L) {
                    dirtyFlags |= hasDriverName ? 562949953421312L : 281474976710656L;
                }
            } else {
                driverName = null;
                hasDriverName = false;
            }
            long aadharNumberFlags = dirtyFlags & 0x881L;
            if (aadharNumberFlags != 0L) {
                if (driver != null) {
                    aadharNumber = driver.getAadharNumber();
                } else {
                    aadharNumber = null;
                }
                hasAadharNumber = StringUtils.isNotEmpty(aadharNumber);
                if (aadharNumberFlags != 0L) {
                    dirtyFlags |= hasAadharNumber ? 134217728L : 67108864L;
                }
            } else {
                aadharNumber = null;
                hasAadharNumber = false;
            }
            long addressFlags = dirtyFlags & 0x811L;
            if (addressFlags != 0L) {
                if (driver != null) {
                    address = driver.getAddress();
                } else {
                    address = null;
                }
                hasAddress = StringUtils.isNotEmpty(address);
                if (addressFlags != 0L) {
                    dirtyFlags |= hasAddress ? 33554432L : 16777216L;
                }
            } else {
                address = null;
                hasAddress = false;
            }
            long licenceNumberFlags = dirtyFlags & 0xc01L;
            if (licenceNumberFlags != 0L) {
                if (driver != null) {
                    licenceNumber = driver.getLicenceNumber();
                } else {
                    licenceNumber = null;
                }
                hasLicenceNumber = StringUtils.isNotEmpty(licenceNumber);
                if (licenceNumberFlags != 0L) {
                    dirtyFlags |= hasLicenceNumber ? 137438953472L : 68719476736L;
                }
            } else {
                licenceNumber = null;
                hasLicenceNumber = false;
            }
            // The mask 0x805 adds the rider bit, because the driver type also decides the password
            // button, which depends on mRider.
            long driverTypeFlags = dirtyFlags & 0x805L;
            if (driverTypeFlags != 0L) {
                if (driver != null) {
                    driverType = driver.getDriverType();
                } else {
                    driverType = null;
                }
                // Driver type 1 marks a rider, type 2 an employee driver
                if (driverType != null) {
                    isRiderType = driverType.contains(1);
                } else {
                    isRiderType = false;
                }
                if (driverTypeFlags != 0L) {
                    if (isRiderType) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                if ((dirtyFlags & 0x801L) != 0L) {
                    dirtyFlags |= isRiderType ? 536870912L : 268435456L;
                }
                long typeTextFlags = dirtyFlags & 0x801L;
                // The rider text comes from driverType containing 1, not from mRider. It is "yes"
                // for [1], and "no" for [2] or a null list.
                riderValue = typeTextFlags != 0L
                        ? isRiderType ? riderText.getResources().getString(R.string.yes)
                        : riderText.getResources().getString(R.string.no) : null;
                // The employee text is computed only under 0x801. When only the rider bit changed,
                // isEmployeeType stays false here and is recomputed at the 0x40000 check further
                // down.
                if (typeTextFlags != 0L) {
                    if (driverType != null) {
                        isEmployeeType = driverType.contains(2);
                    } else {
                        isEmployeeType = false;
                    }
                    // Among non-rider types, 0x2000 marks an employee type. That is the only case
                    // in which the rider value is consulted.
                    if ((dirtyFlags & 0x40000L) != 0L) {
                        if (isEmployeeType) {
                            dirtyFlags |= 0x2000L;
                        } else {
                            dirtyFlags |= 0x1000L;
                        }
                    }
                    if ((dirtyFlags & 0x801L) != 0L) {
                        dirtyFlags |= isEmployeeType ? 34359738368L : 17179869184L;
                    }
                    employeeValue = employeeText.getResources()
                            .getString(isEmployeeType ? R.string.yes : R.string.no);
                } else {
                    employeeValue = null;
                    isEmployeeType = false;
                }
            } else {
                driverType = null;
                riderValue = null;
                employeeValue = null;
                isEmployeeType = false;
                isRiderType = false;
            }
        } else {
            driverType = null;
            url = null;
            riderValue = null;
            employeeValue = null;
            alternateMobile = null;
            licenceExpiryText = null;
            licenceIssueText = null;
            dateOfBirthText = null;
            covList = null;
            state = null;
            bloodGroup = null;
            mobile = null;
            driverName = null;
            aadharNumber = null;
            address = null;
            licenceNumber = null;
            noLicenceExpiry = false;
            isEmployeeType = false;
            isRiderType = false;
            documentVisibility = View.VISIBLE;
            hasAlternateMobile = false;
            noLicenceIssue = false;
            hasCovList = false;
            noDateOfBirth = false;
            hasState = false;
            hasBloodGroup = false;
            hasMobile = false;
            hasDriverName = false;
            hasAadharNumber = false;
            hasAddress = false;
            hasLicenceNumber = false;
        }
        // An empty alternate mobile is replaced by the not_available string. Outside its mask the
        // value is null and is never written to the view.
        if ((dirtyFlags & 0xa01L) != 0L) {
            if (!hasAlternateMobile) {
                alternateMobile = alternateMobileText.getResources().getString(R.string.not_available);
            }
        } else {
            alternateMobile = null;
        }
        String expiryDateValue;
        String issueDateValue;
        String dateOfBirthValue;
        if ((dirtyFlags & 0x801L) != 0L) {
            expiryDateValue = noLicenceExpiry ? expiryDateText.getResources().getString(R.string.not_available) : licenceExpiryText;
            issueDateValue = noLicenceIssue ? dlIssueDateText.getResources().getString(R.string.not_available) : licenceIssueText;
            dateOfBirthValue = noDateOfBirth ? dobText.getResources().getString(R.string.not_available) : dateOfBirthText;
        } else {
            expiryDateValue = null;
            issueDateValue = null;
            dateOfBirthValue = null;
        }
        String addressValue = (dirtyFlags & 0x811L) != 0L
                ? !hasAddress ? addressText.getResources().getString(R.string.not_available) : address : null;
        String aadharNumberValue = (dirtyFlags & 0x881L) != 0L
                ? !hasAadharNumber ? aadharNoText.getResources().getString(R.string.not_available) : aadharNumber : null;
        String stateValue = (dirtyFlags & 0x821L) != 0L
                ? !hasState ? stateText.getResources().getString(R.string.not_available) : state : null;
        String mobileValue = (dirtyFlags & 0x901L) != 0L
                ? !hasMobile ? mobileText.getResources().getString(R.string.not_available) : mobile : null;
        // Repeats the employee check for passes where only the rider bit changed. In those passes
        // the 0x801 block above was skipped, but the password button still needs to know whether a
        // non-rider driver is an employee.
        long employeeFlags = dirtyFlags & 0x40000L;
        if (employeeFlags != 0L) {
            if (driverType != null) {
                isEmployeeType = driverType.contains(2);
            }
            if (employeeFlags != 0L) {
                if (isEmployeeType) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x801L) != 0L) {
                dirtyFlags |= isEmployeeType ? 34359738368L : 17179869184L;
            }
        }
        boolean showCovList;
        // 0x20000000000 was set only when the list was non-null, so the size check runs on a real
        // list. An empty list leaves showCovList false.
        if ((dirtyFlags & 0x20000000000L) != 0L && (covList != null ? covList.size() : 0) > 0) {
            showCovList = true;
        } else {
            showCovList = false;
        }
        if ((dirtyFlags & 0xc01L) != 0L) {
            if (!hasLicenceNumber) {
                licenceNumber = dlNumberText.getResources().getString(R.string.not_available);
            }
        } else {
            licenceNumber = null;
        }
        String bloodGroupValue;
        if ((dirtyFlags & 0x841L) != 0L) {
            bloodGroupValue = !hasBloodGroup ? bloodGroupText.getResources().getString(R.string.not_available) : bloodGroup;
        } else {
            bloodGroupValue = null;
        }
        String driverNameValue;
        if ((dirtyFlags & 0x809L) != 0L) {
            driverNameValue = !hasDriverName ? driverNameText.getResources().getString(R.string.not_available) : driverName;
        } else {
            driverNameValue = null;
        }
        long covListFlags = dirtyFlags & 0x801L;
        if (covListFlags != 0L) {
            if (!hasCovList) {
                showCovList = false;
            }
            if (covListFlags != 0L) {
                dirtyFlags |= showCovList ? 2097152L : 1048576L;
            }
        } else {
            showCovList = false;
        }
        // 0x200000 records that showCovList was true. ArrayList.toString joins the entries, so
        // ["A", "B"] becomes "[A, B]".
        String covListString = (dirtyFlags & 0x200000L) != 0L && covList != null ? covList.toString() : null;
        // An employee driver who isn't marked as rider
        boolean employeeNotRider;
        if ((dirtyFlags & 0x2000L) != 0L) {
            // safeUnbox treats a null rider as false, so an employee driver with no rider value
            // counts as not a rider.
            employeeNotRider = !ViewDataBinding.safeUnbox(rider);
        } else {
            employeeNotRider = false;
        }
        // employeeNotRider is kept only when both the non-rider bit and this pass's employee check
        // agree.
        if ((dirtyFlags & 0x40000L) == 0L || !isEmployeeType) {
            employeeNotRider = false;
        }
        if ((dirtyFlags & 0x801L) != 0L) {
            if (showCovList) {
                covListValue = covListString;
            } else {
                covListValue = covListText.getResources().getString(R.string.not_available);
            }
        }
        // A rider-type driver always gets the password button; otherwise it appears only for an
        // employee whose mRider is false or null. For example, type [1] gives VISIBLE, type [2]
        // with rider null gives VISIBLE, type [2] with rider TRUE gives GONE, and an empty type
        // list gives GONE.
        long passwordFlags = dirtyFlags & 0x805L;
        int passwordButtonVisibility;
        if (passwordFlags != 0L) {
            if (!isRiderType) {
                passwordButtonShown = employeeNotRider;
            }
            if (passwordFlags != 0L) {
                dirtyFlags |= passwordButtonShown ? 32768L : 16384L;
            }
            passwordButtonVisibility = !passwordButtonShown ? View.GONE : visible;
        } else {
            passwordButtonVisibility = View.VISIBLE;
        }
        // Listeners are attached only on a full rebind (2048), which the constructor's
        // invalidateAll triggers once.
        if ((dirtyFlags & 0x800L) != 0L) {
            setPasswordButton.setOnClickListener(mCallback2);
            photoImage.setOnClickListener(mCallback1);
            addButton.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x805L) != 0L) {
            setPasswordButton.setVisibility(passwordButtonVisibility);
        }
        // The photo, placeholder, dates, licence classes and rider/employee texts have no
        // per-field bit. They are written only after a driver-object change or a full rebind.
        if ((dirtyFlags & 0x801L) != 0L) {
            AppUtils.loadImage(photoImage, url);
            photoImage.setVisibility(documentVisibility);
            TextViewBindingAdapter.setText(covListText, covListValue);
            TextViewBindingAdapter.setText(dlIssueDateText, issueDateValue);
            TextViewBindingAdapter.setText(dobText, dateOfBirthValue);
            photoPlaceholder.setVisibility(documentVisibility);
            TextViewBindingAdapter.setText(expiryDateText, expiryDateValue);
            TextViewBindingAdapter.setText(employeeText, employeeValue);
            TextViewBindingAdapter.setText(riderText, riderValue);
        }
        if ((dirtyFlags & 0x881L) != 0L) {
            TextViewBindingAdapter.setText(aadharNoText, aadharNumberValue);
        }
        if ((dirtyFlags & 0x811L) != 0L) {
            TextViewBindingAdapter.setText(addressText, addressValue);
        }
        if ((dirtyFlags & 0x841L) != 0L) {
            TextViewBindingAdapter.setText(bloodGroupText, bloodGroupValue);
        }
        if ((dirtyFlags & 0xc01L) != 0L) {
            TextViewBindingAdapter.setText(dlNumberText, licenceNumber);
        }
        if ((dirtyFlags & 0x809L) != 0L) {
            TextViewBindingAdapter.setText(driverNameText, driverNameValue);
        }
        if ((dirtyFlags & 0x901L) != 0L) {
            TextViewBindingAdapter.setText(mobileText, mobileValue);
        }
        if ((dirtyFlags & 0xa01L) != 0L) {
            TextViewBindingAdapter.setText(alternateMobileText, alternateMobile);
        }
        if ((dirtyFlags & 0x821L) != 0L) {
            TextViewBindingAdapter.setText(stateText, stateValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs. Every mask used for views includes 0x800, so 2048 alone
            // stands for all the other bits.
            this.mDirtyFlags = 2048L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the driver and slot 1 the presenter, as registered in setDriver and
        // setPresenter. Returning true marks the binding dirty; unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeDriver((AddDriverModel) object, fieldId);
            case 1:
                return onChangePresenter((DriverDeletePresenter) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeDriver(AddDriverModel Driver, int fieldId) {
        // Field id 0 is a whole-object change and sets the same bit as setDriver. Each other known
        // field id sets one bit that appears only in the mask of the view showing that field, such
        // as 8 in 0x809 for the driver name. Unknown ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 45) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 13) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 140) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 23) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == 2) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        } else if (fieldId == 97) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        } else if (fieldId == 16) {
            synchronized (this) {
                this.mDirtyFlags |= 512;
            }
            return true;
        } else if (fieldId != 80) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1024;
            }
            return true;
        }
    }

    private boolean onChangePresenter(DriverDeletePresenter Presenter, int fieldId) {
        // Only a whole-object notification (field id 0) from the presenter sets bit 2; other
        // presenter properties are ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }
}
