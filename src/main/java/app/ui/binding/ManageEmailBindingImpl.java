/*
 * Binds the email-notification settings form. The email input is two-way bound to the view model's
 * messageLiveData, and the save button's text depends on whether the notification model already
 * has an id. A click validates the form and sends an add-or-update request. Setters and
 * onFieldChange set bits in mDirtyFlags (1 messageLiveData, 2 the view model, 4 the notification
 * model, 8 full refresh) and request a rebind; executeBindings then takes the bits and refreshes
 * only the affected views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.account.change.ManageEmailNotificationViewModel;
import app.account.change.ManageEmailSaveCallback;
import app.account.ui.ManageEmailNotificationFragment;
import app.api.callbacks.SaveEmailTopicResponseForwarder;
import app.api.callbacks.UserAddressService;
import app.api.callbacks.SaveEmailTopicErrorConsumer;
import app.base.BaseFragment;
import app.export.StringUtils;
import app.ui.click.ClickPositionListener;
import data.holder.ValueHolder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valdesekamdem.library.mdtoast.MDToast;
import com.dorrimex.customcheckboxcontainer.view.CustomCheckboxContainer;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.ManageEmailNotificationModel;
import com.dorrimex.elvadex.models.ManageEmailNotificationTopicListModel;
import app.util.MapHelper;

import java.util.ArrayList;
import java.util.HashMap;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ManageEmailBindingImpl extends ManageEmailNotificationBinding2 implements ClickPositionListener.ItemClickCallback {

    /**
     * Gives mapBindings the ids for bindings-array slots 3 to 5: the email input layout, the
     * select label and the checkbox container.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tilEmailId, 3);
        sViewsWithIds.put(R.id.tvSelect, 4);
        sViewsWithIds.put(R.id.containerFeature, 5);
    }

    // views
    public final LinearLayout rootLayout;

    // bindings
    public final View.OnClickListener clickCallback;
    /**
     * Inverse half of the email binding: copies the input's text into settings.messageLiveData,
     * and drops it when there is no view model or field. Setting the field fires slot 0, so
     * executeBindings then passes the same text back to the input.
     */
    public InverseBindingListener emailAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String emailData = TextViewBindingAdapter.getTextString(emailInput);
            ManageEmailNotificationViewModel temperatureSensorsModel = settings;
            if (temperatureSensorsModel != null) {
                ObservableField<String> $emailField = temperatureSensorsModel.messageLiveData;
                if ($emailField != null) {
                    $emailField.set(emailData);
                }

            }
        }
    };
    public long mDirtyFlags = -1L;

    public ManageEmailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ManageEmailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: 0 for messageLiveData and 1 for the view model itself.
        super(bindingComponent, root, 2, (Button) bindings[2], (CustomCheckboxContainer) bindings[5], (TextInputEditText) bindings[1], (TextInputLayout) bindings[3], (TextView) bindings[4]);
        saveButton.setTag(null);
        this.emailInput.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Id 1 comes back to onItemClick as position; the listener is put on saveButton during the
        // first full refresh.
        clickCallback = new ClickPositionListener(this, 1);

        this.invalidateAll();
    }

    /**
     * The notification model is not registered in any slot, so changes inside it show only after
     * this setter or invalidateAll; bit 4 recomputes the button text.
     */
    @Override
    public void setNotificationModel(ManageEmailNotificationModel notificationModel) {
        super.notificationModel = notificationModel;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    public void setSettings(ManageEmailNotificationViewModel settings) {
        // Registering the view model in slot 1 makes a whole-object notification from it set bit 2
        // through onFieldChange.
        updateRegistration(1, settings);
        super.settings = settings;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(178);
        super.requestRebind();
    }

    /**
     * Requires the view model's view to be a ManageEmailNotificationFragment and its
     * notificationModel to be non-null. Both checks always run, so the email error and the
     * missing-topic message can appear together, and the request is sent only when both pass.
     */
    @Override
    public final void onItemClick(int position, View rootView) {
        ManageEmailNotificationViewModel localObject = settings;
        if (localObject != null) {
            boolean isEmailValid;
            if (StringUtils.isValidEmail(localObject.messageLiveData.get())) {
                ManageEmailNotificationFragment fragment = (ManageEmailNotificationFragment) localObject.view;
                fragment.binding.emailInputLayout.setError(null);
                fragment.binding.emailInputLayout.setErrorEnabled(false);
                isEmailValid = true;
            } else {
                String errorMessage = localObject.getContext().getString(R.string.error_enter_valid_emailid);
                ManageEmailNotificationFragment fragment = (ManageEmailNotificationFragment) localObject.view;
                fragment.binding.emailInputLayout.setErrorEnabled(true);
                fragment.binding.emailInputLayout.setError(errorMessage);
                isEmailValid = false;
            }

            // validate selected topics
            ManageEmailNotificationFragment fragment = (ManageEmailNotificationFragment) localObject.view;
            // topicTypes serves only to count selections, and each selected entry must be a
            // ValueHolder whose value is a topic model. Example: two checked entries give size 2
            // and pass; none shows the select_at_least_1_access error toast.
            ArrayList topicTypes = new ArrayList<>();
            ArrayList selectedEntries = fragment.binding.notificationContainer.getSelectedEntries();
            for (int i = 0; i < selectedEntries.size(); i++) {
                topicTypes.add(((ManageEmailNotificationTopicListModel) ((ValueHolder) selectedEntries.get(i)).value)
                        .getTopicType());
            }
            boolean isAccessAdded;
            if (topicTypes.size() > 0) {
                isAccessAdded = true;
            } else {
                String message = localObject.getContext().getString(R.string.select_at_least_1_access);
                ((BaseFragment) localObject.view).showMessage(message, MDToast.TYPE_ERROR);
                isAccessAdded = false;
            }

            if (isAccessAdded && isEmailValid) {
                Long id;
                // A null id marks a new entry; it is still put into the map, so the request then
                // carries id null.
                if (localObject.notificationModel.getId() != null) {
                    id = localObject.notificationModel.getId();
                } else {
                    id = null;
                }
                ((ManageEmailNotificationFragment) localObject.view).getSelectedTopics();
                // Loading is switched on before the call. The result reaches
                // ManageEmailSaveCallback through SaveEmailTopicResponseForwarder on success and
                // SaveEmailTopicErrorConsumer on error.
                localObject.loadingLiveData.set(true);
                UserAddressService repository = localObject.repository;
                String userId = localObject.currentUser.getUserId();
                String userType = localObject.currentUser.getUserType();
                String email = localObject.messageLiveData.get();
                ArrayList<ManageEmailNotificationTopicListModel> selectedTopics=((ManageEmailNotificationFragment)localObject.view).getSelectedTopics();
                ManageEmailSaveCallback callback = new ManageEmailSaveCallback(localObject);
                HashMap map = MapHelper.hashMapOf("userId", userId, "userType", userType);
                map.put("id", id);
                map.put("email", email);
                map.put("emailTopicList", selectedTopics);
                // Runs the call on the io scheduler and delivers results on the Android main
                // thread, where the callbacks can touch views.
                Disposable disposable = repository.settingsApi.addUpdateEmailManagementTopic(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SaveEmailTopicResponseForwarder(repository, callback), new SaveEmailTopicErrorConsumer(repository, callback));
                localObject.disposables.add(disposable);
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ManageEmailNotificationModel model = notificationModel;
        ManageEmailNotificationViewModel viewModel = settings;
        // Bits 8 and 4, so the button text is recomputed only on a full refresh or a new
        // notification model. Example: id null gives the save string, and id 5 gives the update
        // string; a null model counts as id null.
        long modelFlags = dirtyFlags & 12;
        String buttonText;
        if (modelFlags != 0L) {
            boolean isNewEntry;
            Long modelId;
            if (model != null) {
                modelId = model.getId();
            } else {
                modelId = null;
            }

            if (modelId == null) {
                isNewEntry = true;
            } else {
                isNewEntry = false;
            }

            if (modelFlags != 0L) {
                if (isNewEntry) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }

            if (isNewEntry) {
                buttonText = saveButton.getResources().getString(R.string.save);
            } else {
                buttonText = saveButton.getResources().getString(R.string.update);
            }
        } else {
            buttonText = null;
        }

        ObservableField emailField = null;
        String email = null;
        // Mask 11 is bits 8, 2 and 1: full refresh, new view model or messageLiveData change. Slot
        // 0 is re-registered each time so it follows the current view model's field; with no view
        // model the slot is unregistered and email stays null.
        if ((dirtyFlags & 11) != 0L) {
            if (viewModel != null) {
                emailField = viewModel.messageLiveData;
            }

            updateRegistration(0, emailField);
            if (emailField != null) {
                email = (String) emailField.get();
            }
        }

        if ((dirtyFlags & 8L) != 0L) {
            this.saveButton.setOnClickListener(clickCallback);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, this.emailAttrChanged);
        }

        if ((dirtyFlags & 12L) != 0L) {
            TextViewBindingAdapter.setText(this.saveButton, buttonText);
        }

        if ((dirtyFlags & 11L) != 0L) {
            TextViewBindingAdapter.setText(this.emailInput, email);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits rather than OR-ing them; bit 8 passes every mask
            // executeBindings tests.
            this.mDirtyFlags = 8L;
        }

        super.requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 (messageLiveData) sets bit 1 and slot 1 (the view model) sets bit 2. Only fieldId
        // 0, the whole-object change id, counts; other slots or ids return false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }

            if (fieldId != 0) {
                return false;
            }

            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            if (fieldId != 0) {
                return false;
            }

            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        }
    }
}
