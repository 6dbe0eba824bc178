/*
 * Binds one sub-user entry to its card: executeBindings writes the sub-user's id, name, mobile
 * number and email into text views, while four ClickPositionListener instances send clicks on the
 * card and its three buttons back to onItemClick with a source id. Setters and onFieldChange only
 * set dirty bits and request a rebind. executeBindings takes and clears those bits under the lock
 * and updates only the texts whose mask overlaps them. The sub-user is observed through
 * registration slot 0. Every click case casts the presenter to ManageUsersFragment and then either
 * sends a request through the fragment's view model or shows a confirmation dialog whose buttons
 * carry their own listeners.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.api.callbacks.SubUserCallback;
import app.api.callbacks.SubUserPasswordResetter;
import app.subuser.details.DeleteSubUserClickListener;
import app.subuser.details.ManageUsersCancelListener;
import app.subuser.details.ManageUsersCloseListener;
import app.subuser.details.ManageUsersDismissListener;
import app.subuser.details.ManageUsersFragment;
import app.subuser.details.SubUserSessionClickListener;
import app.subuser.details.ToggleSubUserStatusClickListener;
import subuser.listener.SubUserActionListener;
import app.subusers.manage.ManageUsersViewModel;
import app.subusers.manage.CreateSubUserCallback;
import app.ui.click.ClickPositionListener;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.SubUserModel;

import java.util.HashMap;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SubUserItemBinding extends SubUserBinding implements ClickPositionListener.ItemClickCallback {

    // views
    public final Button actionButton;

    // values
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps the ids of the eight icon and title views to slots 8 to 15 of the mapBindings
        // array, matching the indices cast in the private constructor.
        sViewsWithIds.put(R.id.ivId, 8);
        sViewsWithIds.put(R.id.tvIdTitle, 9);
        sViewsWithIds.put(R.id.ivName, 10);
        sViewsWithIds.put(R.id.tvNameTitle, 11);
        sViewsWithIds.put(R.id.ivMobile, 12);
        sViewsWithIds.put(R.id.tvMobileTitle, 13);
        sViewsWithIds.put(R.id.ivEmail, 14);
        sViewsWithIds.put(R.id.tvEmailTitle, 15);
    }

    /**
     * Bits: 1 sub-user, 2 presenter, 4, 8 and 16 the sub-user's field ids 102, 98 and 47, and 32
     * full rebind. The -1 start is replaced by 32 in the constructor.
     */
    public long dirtyFlags = -1L;
    /**
     * Source ids wired in the constructor: reset password 4, toggle account 2, edit 1, delete 3.
     * onItemClick switches on these numbers.
     */
    public final Button.OnClickListener resetPasswordListener;

    public final Button.OnClickListener toggleAccountListener;

    public final Button.OnClickListener editListener;

    public final Button.OnClickListener deleteListener;

    public SubUserItemBinding(DataBindingComponent bindingComponent, View root) {
        // Sixteen slots: 0 to 7 are bound views, and 8 to 15 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    // bindings holds the views mapped from the layout, by index
    private SubUserItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, filled by setSubUser. Slot 7 is not passed to the superclass; it
        // becomes actionButton, which this class declares and assigns after super returns.
        super(bindingComponent, root, 1, (CardView) bindings[0], (ImageButton) bindings[6],
                (ImageButton) bindings[5], (ImageView) bindings[14], (ImageView) bindings[8],
                (ImageView) bindings[12], (ImageView) bindings[10], (CustomTextView) bindings[4],
                (CustomTextView) bindings[15], (CustomTextView) bindings[1], (CustomTextView) bindings[9],
                (CustomTextView) bindings[3], (CustomTextView) bindings[13], (CustomTextView) bindings[2],
                (CustomTextView) bindings[11]);

        // views
        this.cardView.setTag(null); // view group
        this.firstButton.setTag(null); // image button
        this.secondButton.setTag(null); // image button
        this.actionButton = ((Button) bindings[7]);
        this.actionButton.setTag(null); // push button
        this.emailText.setTag(null); // text view
        this.roleText.setTag(null); // text view
        this.phoneText.setTag(null); // text view
        this.nameText.setTag(null); // text view

        root.setTag(R.id.dataBinding, this);

        // Creating listeners and passing listener positions to them
        this.resetPasswordListener = new ClickPositionListener(this, 4);
        this.toggleAccountListener = new ClickPositionListener(this, 2);
        this.editListener = new ClickPositionListener(this, 1);
        this.deleteListener = new ClickPositionListener(this, 3);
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
            // 32 is in every mask of executeBindings, so the next pass rewrites all four texts and
            // attaches the listeners again.
            dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // The locals pin one sub-user and one presenter for the whole click. The sub-user is used
        // without a null check, so it must be set before any click while a presenter exists.
        SubUserModel subUser1 = subUser;
        SubUserActionListener presenter1 = presenter;

        switch (sourceId) {
            // Card click (source 1): shows the progress indicator, then asks subUserApi for the
            // sub-user's details. The map holds the sub-user id, a fixed user type, and the view
            // model user's type and id as updater. The reply goes to a SubUserCallback that wraps
            // the repository and a CreateSubUserCallback bound to the view model.
            case 1:
                if (presenter1 != null) {
                    ManageUsersViewModel viewModel = ((ManageUsersFragment) presenter1).presenter;
                    viewModel.view.showProgressIndicator();
                    SubUserPasswordResetter repository = viewModel.repository;
                    Long subUserId = subUser1.getSubUserId();
                    String userId = viewModel.user.getUserId();
                    String userType = viewModel.user.getUserType();
                    CreateSubUserCallback callback = new CreateSubUserCallback(viewModel);
                    HashMap map = new HashMap();
                    map.put("userId", subUserId);
                    map.put("userType", 4);
                    map.put("updatedBy", userType);
                    map.put("updatedById", userId);
                    repository.subUserApi.getSubUserDetails(map).enqueue(new SubUserCallback(repository, callback));
                }
                break;
            // Second button (source 2): the texts follow the current state, so an enabled account
            // is offered disable and a disabled one enable. ToggleSubUserStatusClickListener runs
            // on confirm and ManageUsersCloseListener on no.
            case 2:
                if (presenter1 != null) {
                    ManageUsersFragment fragment = (ManageUsersFragment) presenter1;
                    String title;
                    String message;
                    String positiveText;
                    if (subUser1.isAccountEnabled()) {
                        title = fragment.getString(R.string.disable_user_title);
                        message = fragment.getString(R.string.disable_user_message);
                        positiveText = fragment.getString(R.string.disable);
                    } else {
                        title = fragment.getString(R.string.enable_user_title);
                        message = fragment.getString(R.string.enable_user_message);
                        positiveText = fragment.getString(R.string.enable);
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext(), R.style.AlertDialogTheme);
                    builder.setTitle(title);
                    builder.setMessage(message);
                    builder.setPositiveButton(positiveText, new ToggleSubUserStatusClickListener(fragment, subUser1));
                    builder.setNegativeButton(R.string.no, new ManageUsersCloseListener(fragment));
                    builder.create().show();
                }
                break;
            // First button (source 3) only asks for confirmation; DeleteSubUserClickListener does
            // the work on the positive button.
            case 3:
                if (presenter1 != null) {
                    ManageUsersFragment fragment = (ManageUsersFragment) presenter1;
                    AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext(), R.style.AlertDialogTheme);
                    String title = fragment.getString(R.string.delete_user_title);
                    builder.setTitle(title);
                    String message = fragment.getString(R.string.delete_user_message);
                    builder.setMessage(message);
                    builder.setPositiveButton(fragment.getString(R.string.delete), new DeleteSubUserClickListener(fragment, subUser1));
                    builder.setNegativeButton(R.string.no, new ManageUsersCancelListener(fragment));
                    builder.create().show();
                }
                break;
            // Action button (source 4) asks before acting: SubUserSessionClickListener runs on the
            // send button and ManageUsersDismissListener on dont_send.
            case 4:
                if (presenter1 != null) {
                    ManageUsersFragment fragment = (ManageUsersFragment) presenter1;
                    AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext(), R.style.AlertDialogTheme);
                    builder.setTitle(R.string.are_you_sure);
                    builder.setMessage(R.string.sub_user_reset_password_message);
                    builder.setPositiveButton(R.string.send, new SubUserSessionClickListener(fragment, subUser1));
                    builder.setNegativeButton(R.string.dont_send, new ManageUsersDismissListener(fragment));
                    builder.create().show();
                }
                break;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed; any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeSubUser((SubUserModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeSubUser(SubUserModel SubUser, int fieldId) {
        // Field id 0 marks the whole sub-user (bit 1), 102 the name (4), 98 the mobile number (8)
        // and 47 the email (16). Unknown ids return false and schedule nothing.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
                return true;
            }
        } else if (fieldId == 102) {
            synchronized (this) {
                dirtyFlags |= 4L;
                return true;
            }
        } else if (fieldId == 98) {
            synchronized (this) {
                dirtyFlags |= 8L;
                return true;
            }
        } else if (fieldId == 47) {
            synchronized (this) {
                dirtyFlags |= 16L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPresenter(SubUserActionListener Presenter) {
        // Bit 2 is outside every mask in executeBindings, so swapping the presenter updates no
        // view; onItemClick reads it on each click.
        this.presenter = Presenter;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(143);
        requestRebind();
    }

    @Override
    public void setSubUser(SubUserModel SubUser) {
        // Re-registers slot 0, so only field changes on the new sub-user reach onFieldChange.
        updateRegistration(0, SubUser);
        this.subUser = SubUser;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(144);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags_0;
        synchronized (this) {
            // Takes and clears the bits in one locked step, so any change that arrives during the
            // pass schedules another pass.
            dirtyFlags_0 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SubUserModel subUser = this.subUser;
        String mobileValue;
        String idValue;
        String emailValue;
        String nameValue;

        // 0x3d is every bit except the presenter's.
        if ((0x3dL & dirtyFlags_0) != 0L) {
            mobileValue = (dirtyFlags_0 & 0x29L) != 0L && subUser != null ? subUser.getMobileNo() : null;
            // safeUnbox turns a null id into 0, so roleText shows "0" rather than staying empty; a
            // null sub-user gives the same result.
            idValue = (dirtyFlags_0 & 0x21L) != 0L
                    ? String.valueOf(ViewDataBinding.safeUnbox(subUser != null ? subUser.getSubUserId() : null))
                    : null;
            nameValue = (dirtyFlags_0 & 0x25L) != 0L && subUser != null ? subUser.getName() : null;
            emailValue = (dirtyFlags_0 & 0x31L) != 0L && subUser != null ? subUser.getEmailId() : null;
        } else {
            emailValue = null;
            mobileValue = null;
            idValue = null;
            nameValue = null;
        }
        // listeners are attached only on the first binding
        if ((dirtyFlags_0 & 0x20L) != 0L) {
            this.cardView.setOnClickListener(editListener);
            this.firstButton.setOnClickListener(deleteListener);
            this.secondButton.setOnClickListener(toggleAccountListener);
            this.actionButton.setOnClickListener(resetPasswordListener);
        }
        // Each text is written only when its own bit, bit 1 or bit 32 is pending; a field 47
        // change rewrites just the email.
        if ((dirtyFlags_0 & 0x31L) != 0L) {
            TextViewBindingAdapter.setText(this.emailText, emailValue);
        }
        if ((dirtyFlags_0 & 0x21L) != 0L) {
            TextViewBindingAdapter.setText(this.roleText, idValue);
        }
        if ((dirtyFlags_0 & 0x29L) != 0L) {
            TextViewBindingAdapter.setText(this.phoneText, mobileValue);
        }
        if ((dirtyFlags_0 & 0x25L) != 0L) {
            TextViewBindingAdapter.setText(this.nameText, nameValue);
        }
    }

}
