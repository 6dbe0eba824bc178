/*
 * Edits one email notification entry, or creates a new one when the passed model has no id.
 * onCreateView sets the title and builds a ManageEmailNotificationViewModel around the model. It
 * then either copies the existing email and topics into the view model or fetches the available
 * topic list, with a progress dialog shown while loadingLiveData is true. loadTopics turns topics
 * into selectable entries in notificationContainer, and getSelectedTopics reads the checked
 * entries back as request models.
 */
package app.account.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.ManageEmailNotificationModel;
import com.dorrimex.elvadex.models.ManageEmailNotificationTopicListModel;

import app.account.change.ManageEmailNotificationViewModel;
import app.account.change.ManageEmailTopicsCallback;
import app.api.callbacks.EmailTopicListConsumer;
import app.api.callbacks.EmailTopicListErrorConsumer;
import app.api.callbacks.UserAddressService;
import app.base.BaseFragment;
import app.export.ProgressDialogController;
import app.ui.binding.ManageEmailNotificationBinding2;
import data.holder.ValueHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class ManageEmailNotificationFragment extends BaseFragment implements ManageEmailNotificationViewModel.ManageEmailNotificationView {

    public ManageEmailNotificationBinding2 binding;
    public ManageEmailNotificationViewModel presenter;
    public ManageEmailNotificationModel emailTopicModel;

    public void loadTopics(ArrayList<ManageEmailNotificationTopicListModel> topics) {
        ArrayList<ValueHolder> dashboardHolderDatas = new ArrayList<>();

        // Each topic's state comes from presenter.topicsLiveData at the same index, so that list
        // must hold at least topics.size() entries in the same order. A null access disables the
        // entry; otherwise the entry is selected when access is true. For access values true, null
        // and false, the entries become selected, disabled and unselected.
        for (int i = 0; i < topics.size(); i++) {
            ValueHolder dashboardHolderData = new ValueHolder(topics.get(i));
            Boolean access = presenter.topicsLiveData.get(i).getAccess();
            if (access == null) {
                dashboardHolderData.enabled = false;
            } else {
                dashboardHolderData.selected = access;
            }
            dashboardHolderDatas.add(dashboardHolderData);
        }
        // The whole entry list is handed to the container at once, after every holder's state is
        // set.
        binding.notificationContainer.setEntryList(dashboardHolderDatas);
    }

    public ProgressDialogController progressDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Arguments are optional; with none, or with no model under the key, a blank model is
        // created below.
        if (getArguments() != null) {
            emailTopicModel = (ManageEmailNotificationModel) getArguments().getParcelable("manageEmailNotificationModel");
        }

        binding = (ManageEmailNotificationBinding2)
                DataBindingUtil.inflate(inflater, R.layout.fragment_manage_email_notification, container, false);

        if (emailTopicModel == null) {
            emailTopicModel = new ManageEmailNotificationModel();
        }

        // A null id marks a new entry and picks the add title; any id picks the update title.
        if (emailTopicModel.getId() != null) {
            getActivity().setTitle(getContext().getString(R.string.update_email_topic));
        } else {
            getActivity().setTitle(getContext().getString(R.string.add_email_topic));
        }

        progressDialog = new ProgressDialogController(getActivity());
        presenter = new ManageEmailNotificationViewModel(this, this, emailTopicModel);
        binding.setSettings(presenter);
        binding.setNotificationModel(emailTopicModel);
        // Shows the progress dialog while loadingLiveData is true and dismisses it when the flag
        // turns false.
        presenter.loadingLiveData.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (presenter.loadingLiveData.get()) {
                    progressDialog.show();
                } else {
                    progressDialog.dismiss();
                }
            }
        });
        if (emailTopicModel.getId() != null) {
            presenter.messageLiveData.set(emailTopicModel.getEmail());
            // The topics go into topicsLiveData before loadTopics runs, because loadTopics reads
            // access values from that list by index.
            presenter.topicsLiveData.addAll(emailTopicModel.getEmailTopicList());
            loadTopics(emailTopicModel.getEmailTopicList());
        } else {
            // New topic: fetch the available topic list
            // Loading is set before subscribing so the progress dialog is up for the whole
            // request; the callback receives the result on the main thread.
            presenter.loadingLiveData.set(true);
            UserAddressService service = presenter.repository;
            ManageEmailTopicsCallback callback = new ManageEmailTopicsCallback(presenter);
            Disposable disposable = service.settingsApi.getManageEmailNotificationTopicListModel()
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new EmailTopicListConsumer(service, callback), new EmailTopicListErrorConsumer(service, callback));
            // Tracked in the view model's disposables alongside its other subscriptions.
            presenter.disposables.add(disposable);
        }


        return binding.getRoot();
    }

    public ArrayList<ManageEmailNotificationTopicListModel> getSelectedTopics() {

        ArrayList<ManageEmailNotificationTopicListModel> ret = new ArrayList<>();
        ArrayList<ValueHolder> inputHolder = binding.notificationContainer.getSelectedEntries();

        // Builds fresh models that carry only the topic type, with access set to true; other
        // fields of the original topic are not copied. The cast relies on each entry's value being
        // the topic model that loadTopics wrapped.
        for (int i = 0; i < inputHolder.size(); i++) {
            ManageEmailNotificationTopicListModel m = new ManageEmailNotificationTopicListModel();
            m.setAccess(true);
            ManageEmailNotificationTopicListModel models = (ManageEmailNotificationTopicListModel) inputHolder.get(i).value;
            m.setTopicType(models.getTopicType());
            ret.add(m);
        }
        return ret;
    }

}
