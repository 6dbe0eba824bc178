/*
 * Loads each alarm's notification status per channel and lists them, then lets the user switch one
 * alarm on one channel after a confirmation dialog. The loaded list lives in the presenter's
 * notifyStatuses. A confirmed change is written into that list, and the whole list is then
 * regrouped by channel and sent in one update request. Requests go through the presenter's service
 * and its settingsApi, with callbacks that wrap the presenter.
 */
package com.dorrimex.elvadex.account;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.NotifyStatusModel;
import com.dorrimex.elvadex.models.NotifyStatusResponseModel;
import com.dorrimex.elvadex.models.UpdateNotifyStatusModel;

import app.account.change.NotificationSettingsPresenter;
import app.account.change.NotifyStatusCallback;
import app.account.change.SettingsApiCallback;
import app.api.callbacks.BooleanResponseCallback;
import app.api.callbacks.NotifyStatusListCallback;
import app.api.callbacks.UserAddressService;
import app.base.BaseActivity;
import app.ui.binding.ListLayoutBinding;
import app.export.ProgressDialogController;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * This activity gets all alarms and their notification status and displays them
 * as a list. It also allows a user to enable/disable any alarm via email, sms or
 * mobile application.
 */
public class NotificationSettingsActivity extends BaseActivity implements NotificationSettingsPresenter.NotificationSettingsView {

  public NotificationSettingsPresenter notificationPresenter;
  public ListLayoutBinding binding;
  public RecyclerView recyclerView;
  /**
   * Records the state most recently passed to showToggleConfirmation, whether or not the dialog
   * was confirmed.
   */
  public boolean isEnabled;
  /**
   * The loaded status model changed by the last confirmed toggle; it is the object held in the
   * presenter's list itself.
   */
  public NotifyStatusModel selectedStatus;
  public ProgressDialogController presenter;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = DataBindingUtil.setContentView(this, R.layout.activity_notification_settings);
    notificationPresenter = new NotificationSettingsPresenter(this, this);
    recyclerView = binding.recyclerView;
    recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    presenter = new ProgressDialogController(this);

    // loads the notification status of all alarms for the user
    notificationPresenter.view.showProgressIndicator();
    // The request body is a raw map whose only key, "entityId", holds the user id; the result
    // reaches NotifyStatusCallback through NotifyStatusListCallback.
    UserAddressService service = notificationPresenter.viewModel;
    String userId = notificationPresenter.user.getUserId();
    NotifyStatusCallback statusCallback = new NotifyStatusCallback(notificationPresenter);
    HashMap map = new HashMap();
    map.put("entityId", userId);
    service.settingsApi.getAllNotificationStatus(map).enqueue(new NotifyStatusListCallback(service, statusCallback));

  }

  @Override
  public void showProgressIndicator() {
    presenter.show();
  }

  @Override
  public void hideProgressIndicator() {
    presenter.dismiss();
  }

  @Override
  public void onResume() {
    super.onResume();
    logScreenView(this, "notification_settings");
  }

  public void showToggleConfirmation(final int alarmType, final int entityType, final boolean enabled) {
    this.isEnabled = enabled;
    // entity types: 8 = email, 7 = sms, 9 = app
    String entityName;
    // An unknown type gives an empty name, so the message is still built but names no channel.
    if (entityType == 8)
      entityName = getString(R.string.email);
    else if (entityType == 7) {
      entityName = getString(R.string.sms);
    } else if (entityType == 9) {
      entityName = getString(R.string.app);
    } else {
      entityName = "";
    }

    String headingText;
    String messageText;
    String buttonText;

    // The dialog texts follow the requested state: false asks to disable, true asks to enable.
    if (!enabled) {
      headingText = getString(R.string.disable_notification);
      messageText = getString(R.string.disable_notification_message, entityName);
      buttonText = getString(R.string.disable);
    } else {
      headingText = getString(R.string.enable_notification);
      messageText = getString(R.string.enable_notification_message, entityName);
      buttonText = getString(R.string.enable);
    }

    AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
    builder.setTitle(headingText);
    builder.setMessage(messageText);

    builder.setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        NotifyStatusResponseModel requiredResponse = new NotifyStatusResponseModel();
        requiredResponse.setAlarmType(alarmType);
        // Finds the alarm with indexOf on a probe model whose only set value is the alarm type, so
        // the lookup depends on the model's equals matching on that value. The alarm must already
        // be loaded, since an index of -1 makes get throw. The channel is then found the same way,
        // with a probe holding only the entity type.
        ArrayList<NotifyStatusModel> list = notificationPresenter.notifyStatuses.get(notificationPresenter.notifyStatuses.indexOf(requiredResponse)).getNotifyStatusList();
        NotifyStatusModel requiredModel = new NotifyStatusModel();
        requiredModel.setEntityType(entityType);
        selectedStatus = list.get(list.indexOf(requiredModel));
        // The change is written into the loaded model itself, which is why the loop below picks it
        // up when rebuilding the request.
        selectedStatus.setActive(enabled);
        dialog.dismiss();

        // sends the statuses of all alarms, grouped by channel, to the server
        ((NotificationSettingsActivity) notificationPresenter.view).presenter.show();
        UserAddressService service = notificationPresenter.viewModel;
        ArrayList<NotifyStatusModel> emailStatuses = new ArrayList<>();
        ArrayList<NotifyStatusModel> smsStatuses = new ArrayList<>();
        ArrayList<NotifyStatusModel> appStatuses = new ArrayList<>();
        // Each channel status becomes a new model whose entity type holds the alarm type, while
        // the original's entity type picks the list. For example, alarm 5 with email on and sms
        // off adds {5, on} to the email list and {5, off} to the sms list; statuses of any other
        // type are dropped.
        for (NotifyStatusResponseModel response : notificationPresenter.notifyStatuses) {
          int responseAlarmType = response.getAlarmType();
          for (NotifyStatusModel status : response.getNotifyStatusList()) {
            NotifyStatusModel updatedStatus = new NotifyStatusModel();
            updatedStatus.setEntityType(responseAlarmType);
            updatedStatus.setActive(status.isActive());
            int statusEntityType = status.getEntityType();
            if (statusEntityType == 8) {
              emailStatuses.add(updatedStatus);
              continue;
            }
            if (statusEntityType == 7) {
              smsStatuses.add(updatedStatus);
              continue;
            }
            if (statusEntityType == 9) {
              appStatuses.add(updatedStatus);
            }
          }
        }
        UpdateNotifyStatusModel updateModel = new UpdateNotifyStatusModel();
        // User id and user type are parsed as longs; a non-numeric value throws
        // NumberFormatException before the request is sent.
        updateModel.setUserId(Long.parseLong(notificationPresenter.user.getUserId()));
        // Empty email and sms lists are sent as null, while the app list is always sent, even when
        // empty.
        if (emailStatuses.size() == 0) {
          updateModel.setEmailStatusList(null);
        } else {
          updateModel.setEmailStatusList(emailStatuses);
        }
        if (smsStatuses.size() == 0) {
          updateModel.setSmsStatusList(null);
        } else {
          updateModel.setSmsStatusList(smsStatuses);
        }
        updateModel.setNotificationStatusList(appStatuses);
        updateModel.setRequestedBy(Long.parseLong(notificationPresenter.user.getUserType()));
        updateModel.setRequestedById(Long.parseLong(notificationPresenter.user.getUserId()));
        SettingsApiCallback updateCallback = new SettingsApiCallback(notificationPresenter);
        service.settingsApi.updateNotificationSettings(updateModel).enqueue(new BooleanResponseCallback(service, updateCallback));
      }
    });

    // Declining only closes the dialog; the loaded list has not been changed at that point.
    builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
      }
    });

    AlertDialog alertDialog = builder.create();
    alertDialog.show();

  }
}
