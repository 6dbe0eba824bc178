/*
 * Holds the state of the screen that adds or edits one notification email: the entry passed in,
 * the signed-in user, a text field, an observable topic list and a loading flag. The save and
 * topics callbacks read and write this object, clearing loadingLiveData and filling
 * topicsLiveData.
 */
package app.account.change;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import app.api.callbacks.UserAddressService;
import app.base.FragmentViewModel;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.ManageEmailNotificationModel;
import com.dorrimex.elvadex.models.ManageEmailNotificationTopicListModel;
import com.dorrimex.elvadex.models.UserModel;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Backs the add/edit email topic screen: the email typed, the topics offered and the entry being
 * edited (one without an id is a new entry).
 */
public class ManageEmailNotificationViewModel extends FragmentViewModel {
    public UserAddressService repository;
    public ManageEmailNotificationView view;
    public ManageEmailNotificationModel notificationModel;
    public UserModel currentUser;
    public ObservableField<String> messageLiveData;
    /**
     * Refilled whole by ManageEmailTopicsCallback on each topic reply rather than appended to.
     */
    public ObservableArrayList<ManageEmailNotificationTopicListModel> topicsLiveData;
    public ObservableBoolean loadingLiveData;
    public CompositeDisposable disposables;

    public ManageEmailNotificationViewModel(Fragment fragment, ManageEmailNotificationView view, ManageEmailNotificationModel notificationModel) {
        super(fragment);
        component.injectManageEmailNotificationFragmentViewModel(this);
        this.view = view;
        this.notificationModel = notificationModel;
        // The current user is read once here, so the fragment must already be attached to an
        // activity. A later change of user is not seen by this instance.
        currentUser = ((ElvadexApplication) getActivity().getApplication()).getCurrentUser();
        messageLiveData = new ObservableField<>();
        topicsLiveData = new ObservableArrayList<>();
        loadingLiveData = new ObservableBoolean();
        disposables = new CompositeDisposable();
    }

    public interface ManageEmailNotificationView {
    }
}
