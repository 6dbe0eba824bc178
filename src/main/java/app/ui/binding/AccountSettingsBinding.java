/*
 * Binds a user model and a settings view model to an account settings layout. It fills in names, a
 * letter avatar and a title, shows or hides rows by user type, and turns taps on eight views into
 * dialogs, activity launches or server requests. Setters and the field-change hook only OR bits
 * into dirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under
 * the same lock and updates only the views whose inputs changed. Each case in onItemClick reads
 * the presenter at tap time, so a tap before setPresenter does nothing.
 */
package app.ui.binding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.account.change.AddressModelCallback;
import app.account.change.EmailDetailsCallback;
import app.account.change.SettingsViewModel;
import app.account.ui.ChangeMobileDialog;
import app.account.ui.ChangePasswordDialog;
import app.account.ui.SettingsFragment;
import app.api.callbacks.EmailIdDetailsHandler;
import app.api.callbacks.UserAddressService;
import app.base.FragmentViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.dialogs.ChangeTimeZoneDialogFragment;
import app.ui.click.ClickPositionListener;
import app.util.MapHelper;
import app.util.time.AppUtils;
import device.autostart.AutoStartFragment;
import device.autostart.ManufacturerCheck;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.account.ManageEmailNotificationActivity;
import com.dorrimex.elvadex.account.NotificationSettingsActivity;
import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.UserModel;

import java.util.HashMap;

/**
 * Passes twelve views from the bindings array up to UserDetailsBinding and serves as the callback
 * target for all eight click listeners made in the constructor.
 */
public class AccountSettingsBinding extends UserDetailsBinding implements ClickPositionListener.ItemClickCallback {
    /**
     * Maps view ids to slots in the array that mapBindings fills; the only entry puts tvTimeZone
     * in slot 15, the last of the 16 slots.
     */
    public static final SparseIntArray viewIdIndexes;
    public final View.OnClickListener emailVerifyClick;
    public final TextView titleText;
    public final LinearLayout accountRow;
    public final View.OnClickListener changePasswordClick;
    public final View.OnClickListener dialogOpenClick;
    public final View.OnClickListener notificationsClick;
    public final View.OnClickListener backClick;
    public final View.OnClickListener deleteAccountClick;
    public final View.OnClickListener timeZoneClick;
    public final View.OnClickListener refreshAddressClick;
    public final ImageView avatarImage;
    public final ScrollView scrollRoot;
    /**
     * Bit 1 marks the observed time-zone field, 2 the presenter, 4 the user and 8 a full
     * invalidation; it is read and written only inside synchronized (this), so a bit set after
     * executeBindings clears it is kept for the next pass.
     */
    public long dirtyFlags;

    static {
        viewIdIndexes = new SparseIntArray();
    }

    static {
        viewIdIndexes.put(R.id.tvTimeZone, 15);
    }

    /**
     * mapBindings walks root and returns a 16-slot array of the views it found, which the private
     * constructor unpacks by slot.
     */
    public AccountSettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, viewIdIndexes));
    }

    private AccountSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable registrations used below: local id 0 for the time-zone
        // field and 1 for the presenter.
        super(bindingComponent, root, 2,
                (Button) bindings[5],
                (ImageView) bindings[1],
                (LinearLayout) bindings[4],
                (CustomTextView) bindings[10],
                (CustomTextView) bindings[7],
                (CustomTextView) bindings[6],
                (CustomTextView) bindings[8],
                (CustomTextView) bindings[14],
                (TextView) bindings[3],
                (TextView) bindings[2],
                (CustomTextView) bindings[9],
                (CustomTextView) bindings[15]);
        // Starts with every bit set; invalidateAll at the end narrows this to bit 8 and requests
        // the first rebind.
        this.dirtyFlags = -1L;
        this.saveButton.setTag(null);
        this.profileImage.setTag(null);
        this.container.setTag(null);
        this.scrollRoot = (ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.accountRow = (LinearLayout) bindings[11];
        this.accountRow.setTag(null);
        this.titleText = (TextView) bindings[12];
        this.titleText.setTag(null);
        this.avatarImage = (ImageView) bindings[13];
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        this.emailText.setTag(null);
        this.phoneText.setTag(null);
        this.roleText.setTag(null);
        this.statusText.setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        this.footerText.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so the data binding library can
        // find it from the root view.
        root.setTag(R.id.dataBinding, this);
        // The source id, not the field name, decides the action: for example changePasswordClick
        // (7) opens the time-zone dialog and backClick (1) may show the auto-start screen.
        this.emailVerifyClick = new ClickPositionListener(this, 3);
        this.changePasswordClick = new ClickPositionListener(this, 7);
        this.dialogOpenClick = new ClickPositionListener(this, 4);
        this.notificationsClick = new ClickPositionListener(this, 8);
        this.backClick = new ClickPositionListener(this, 1);
        this.deleteAccountClick = new ClickPositionListener(this, 5);
        this.timeZoneClick = new ClickPositionListener(this, 2);
        this.refreshAddressClick = new ClickPositionListener(this, 6);
        this.invalidateAll();
    }

    /**
     * Stores the user, sets bit 4 and schedules a rebind, after which executeBindings recomputes
     * the avatar, the texts and every type-dependent visibility.
     */
    @Override
    public void setUser(UserModel userModel) {
        this.user = userModel;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(157);
        this.requestRebind();
    }

    /**
     * Registers the view model under local id 1 before storing it, so its own change notifications
     * reach onFieldChange; bit 2 then refreshes the container visibility and re-reads the
     * time-zone title.
     */
    @Override
    public void setPresenter(SettingsViewModel viewModel) {
        this.updateRegistration(1, viewModel);
        this.presenter = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(178);
        this.requestRebind();
    }

    /**
     * Dispatches on the source id each listener was built with; every case returns at once while
     * presenter is null, and an unknown id falls to default and does nothing.
     */
    @Override
    public final void onItemClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                SettingsViewModel settings = this.presenter;

                if (settings != null) {
                    // Needs settings.view to be a SettingsFragment, or the cast throws; the dialog
                    // is shown on that fragment's child fragment manager.
                    FragmentManager fm = ((SettingsFragment) settings.view).getChildFragmentManager();
                    // The auto-start screen opens only when the device check asks for it;
                    // otherwise the tap has no effect.
                    if (ManufacturerCheck.needsAutoStart()) {
                        new AutoStartFragment().show(fm, AutoStartFragment.class.getName());
                    }
                }

                return;
            }
            case 2: {
                FragmentViewModel viewModel = this.presenter;

                if (viewModel != null) {
                    DialogFragment dialog = new ChangeMobileDialog();
                    // No title, with the app alert theme; the same pair is used for every
                    // dialog opened here.
                    dialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AlertDialogTheme);
                    dialog.show(viewModel.getFragmentManager(), ChangeMobileDialog.class.getName());
                }

                return;
            }
            case 3: {
                SettingsViewModel settings = this.presenter;

                if (settings != null) {
                    settings.view.showProgressIndicator();
                    UserAddressService service = settings.settingsApi;
                    String userId = settings.currentUser.getUserId();
                    String userType = settings.currentUser.getUserType();
                    EmailDetailsCallback callback = new EmailDetailsCallback(settings);
                    // The request repeats the current user: userId and updatedById both hold the
                    // user id, and userType and updatedBy both hold the user type, so id u1 of
                    // type "2" gives {userId=u1, updatedById=u1, userType=2, updatedBy=2}.
                    HashMap map = MapHelper.hashMapOf("userId", userId, "updatedById", userId);
                    map.put("userType", userType);
                    map.put("updatedBy", userType);
                    // EmailIdDetailsHandler wraps the service and the EmailDetailsCallback built
                    // from the presenter, and it handles the reply.
                    service.settingsApi.getEmailIdDetails(map).enqueue(new EmailIdDetailsHandler(service, callback));
                }

                return;
            }
            case 4: {
                FragmentViewModel viewModel = this.presenter;

                if (viewModel != null) {
                    DialogFragment dialog = new ChangePasswordDialog();
                    dialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AlertDialogTheme);
                    dialog.show(viewModel.getFragmentManager(), ChangePasswordDialog.class.getName());
                }

                return;
            }
            case 5: {
                FragmentViewModel viewModel = this.presenter;

                if (viewModel != null) {
                    Intent intent = new Intent(viewModel.getContext(), NotificationSettingsActivity.class);
                    viewModel.getContext().startActivity(intent);
                }

                return;
            }
            case 6: {
                SettingsViewModel settings = this.presenter;

                if (settings != null) {
                    settings.view.showProgressIndicator();
                    // The progress indicator is shown first; AddressModelCallback, built from the
                    // presenter, receives the address fetched for the current user id.
                    settings.settingsApi.getUserAddress(settings.currentUser.getUserId(), new AddressModelCallback(settings));
                }

                return;
            }
            case 7: {
                SettingsViewModel settings = this.presenter;

                // user type "4" cannot change the time zone
                if (settings != null && !settings.currentUser.getUserType().equals("4")) {
                    DialogFragment dialog = new ChangeTimeZoneDialogFragment();
                    dialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AlertDialogTheme);
                    dialog.show(settings.getFragmentManager(), ChangeTimeZoneDialogFragment.class.getName());
                }

                return;
            }
            case 8: {
                FragmentViewModel viewModel = this.presenter;

                if (viewModel != null) {
                    Intent intent = new Intent(viewModel.getContext(), ManageEmailNotificationActivity.class);
                    viewModel.getContext().startActivity(intent);
                }

                return;
            }
            default:
        }
    }

    /**
     * Takes and clears a snapshot of dirtyFlags under the lock, then works out each view value
     * only when its bits are present; values that are not recomputed keep their defaults and are
     * never written, because each write at the end is gated by the same mask.
     */
    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        UserModel userModel = this.user;
        SettingsViewModel viewModel = this.presenter;
        // Mask 12 is bits 4 and 8, so both a user change and a full invalidation redo the
        // user-derived values.
        long userDirty = dirty & 12L;
        String type;
        String username;
        String name;
        boolean isAgent;
        boolean isUser;
        int avatarVisibility;
        if (userDirty != 0L) {
            if (userModel != null) {
                type = userModel.getUserType();
                username = userModel.getUsername();
                name = userModel.getName();
            } else {
                name = null;
                type = null;
                username = null;
            }
            // A null user or a null type leaves both flags false, which shows every row.
            if (type != null) {
                isAgent = type.equals("4");
                isUser = type.equals("2");
            } else {
                isAgent = false;
                isUser = false;
            }
            // Bits ORed into the local dirty copy only steer later checks in this method;
            // dirtyFlags itself was already cleared.
            if (userDirty != 0L) {
                if (isAgent) {
                    dirty |= 128L | 512L;
                } else {
                    dirty |= 64L | 256L;
                }
            }
            if ((dirty & 12L) != 0L) {
                if (isUser) {
                    dirty |= 2048L | 2097152L;
                } else {
                    dirty |= 1024L | 1048576L;
                }
            }
            // The agent type "4" hides the avatar image.
            avatarVisibility = isAgent ? View.GONE : View.VISIBLE;
        } else {
            name = null;
            avatarVisibility = View.VISIBLE;
            isAgent = false;
            isUser = false;
            type = null;
            username = null;
        }

        int containerVisibility;
        String title;
        // Mask 11 covers the time-zone field, the presenter and a full invalidation.
        if ((dirty & 11L) != 0L) {
            ObservableField titleField;
            if (viewModel != null) {
                titleField = viewModel.timezone;
            } else {
                titleField = null;
            }
            // Registering again on each pass moves the observation to the current presenter's
            // timezone field, or drops it when there is no presenter.
            this.updateRegistration(0, titleField);
            if (titleField != null) {
                title = (String) titleField.get();
            } else {
                title = null;
            }
            long loadingDirty = dirty & 10L;
            if (loadingDirty != 0L) {
                boolean loading;
                if (viewModel != null) {
                    loading = viewModel.needsAutoStart;
                } else {
                    loading = false;
                }
                if (loadingDirty != 0L) {
                    dirty |= loading ? 32768L : 16384L;
                }
                // The container shows only while needsAutoStart is true; with no presenter it is
                // hidden.
                containerVisibility = loading ? View.VISIBLE : View.GONE;
            } else {
                containerVisibility = View.VISIBLE;
            }
        } else {
            containerVisibility = View.VISIBLE;
            title = null;
        }

        boolean isType9;
        // Mask 1088 is bits 64 and 1024, set above when the type is not "4" or not "2"; one of
        // them always holds during a user rebind, so type "9" is tested whenever the type is
        // known.
        if ((dirty & 1088L) != 0L && type != null) {
            isType9 = type.equals("9");
        } else {
            isType9 = false;
        }
        long typeDirty = dirty & 12L;
        boolean hideEmail = true;
        boolean isUserOrAgent;
        // Users ("2") and agents ("4") always hide the email and phone rows; bit 16 marks the
        // other types, whose outcome depends on the type "9" test.
        if (typeDirty != 0L) {
            if (isUser) {
                isUserOrAgent = true;
            } else {
                isUserOrAgent = isAgent;
            }
            if (typeDirty != 0L) {
                if (isUserOrAgent) {
                    dirty |= 32L;
                } else {
                    dirty |= 16L;
                }
            }
        } else {
            isUserOrAgent = false;
        }
        typeDirty = dirty & 12L;
        int nameVisibility;
        int roleVisibility;
        if (typeDirty != 0L) {
            // Worked cases: type "2" hides only the role, "4" hides only the name, "9" hides both,
            // and any other type shows both.
            boolean hideName = isAgent || isType9;
            boolean hideRole = isUser || isType9;
            if (typeDirty != 0L) {
                dirty |= hideName ? 131072L : 65536L;
            }
            if ((dirty & 12L) != 0L) {
                dirty |= hideRole ? 8192L : 4096L;
            }
            nameVisibility = hideName ? View.GONE : View.VISIBLE;
            roleVisibility = hideRole ? View.GONE : View.VISIBLE;
        } else {
            nameVisibility = View.VISIBLE;
            roleVisibility = View.VISIBLE;
        }
        // Runs the type "9" test again for types that are neither user nor agent; it gives the
        // same value as before.
        if ((dirty & 16L) != 0L && type != null) {
            isType9 = type.equals("9");
        }
        typeDirty = dirty & 12L;
        int emailVisibility;
        if (typeDirty != 0L) {
            // hideEmail starts true, so only types other than "2", "4" and "9", or a missing type,
            // show the email and phone rows; type "1", for example, shows them.
            if (!isUserOrAgent) {
                hideEmail = isType9;
            }
            if (typeDirty != 0L) {
                dirty |= hideEmail ? 524288L : 262144L;
            }
            emailVisibility = hideEmail ? View.GONE : View.VISIBLE;
        } else {
            emailVisibility = View.VISIBLE;
        }

        // flag 8 is only set by invalidateAll, so listeners are attached once
        if ((dirty & 8L) != 0L) {
            this.saveButton.setOnClickListener(this.backClick);
            this.accountRow.setOnClickListener(this.changePasswordClick);
            this.nameText.setOnClickListener(this.refreshAddressClick);
            this.emailText.setOnClickListener(this.emailVerifyClick);
            this.phoneText.setOnClickListener(this.timeZoneClick);
            this.roleText.setOnClickListener(this.dialogOpenClick);
            this.statusText.setOnClickListener(this.notificationsClick);
            this.footerText.setOnClickListener(this.deleteAccountClick);
        }

        // The letter avatar and valueText both use name, labelText uses username, and phoneText
        // takes the same visibility as emailText.
        if ((dirty & 12L) != 0L) {
            AppUtils.setLetterAvatar(this.profileImage, name);
            this.avatarImage.setVisibility(avatarVisibility);
            this.nameText.setVisibility(nameVisibility);
            this.emailText.setVisibility(emailVisibility);
            this.phoneText.setVisibility(emailVisibility);
            this.roleText.setVisibility(roleVisibility);
            TextViewBindingAdapter.setText(this.labelText, username);
            TextViewBindingAdapter.setText(this.valueText, name);
        }
        // Only a presenter change or a full invalidation updates the container; a change to the
        // time-zone field alone does not.
        if ((dirty & 10L) != 0L) {
            this.container.setVisibility(containerVisibility);
        }
        // Any of the three title bits rewrites the title, which is null when there is no presenter
        // or field.
        if ((dirty & 11L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }

    }

    /**
     * True while any bit is pending, including the state before the first rebind.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Replaces all pending bits with 8 instead of ORing, since bit 8 alone passes every mask that
     * executeBindings uses to write views.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }

        this.requestRebind();
    }

    /**
     * Local id 0 is the time-zone field and sets bit 1; local id 1 is the presenter and sets bit
     * 2. Only fieldId 0 marks a change, and any other fieldId or local id returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            SettingsViewModel viewModel = (SettingsViewModel) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        ObservableField titleField = (ObservableField) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }
}
