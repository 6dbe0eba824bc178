/*
 * Loads the notification settings list into its screen once the status request returns. An HTTP
 * error hides the progress indicator and shows the status code. On success, the result list is
 * used when the response has no error message; otherwise a default list is built. Both branches
 * store the list in presenter.notifyStatuses and then set a new NotifyStatusAdapter for it, along
 * with the user's type, on the activity's recycler view. The presenter's view is cast to
 * BaseActivity and NotificationSettingsActivity, so it must be both.
 */
package app.account.change;

import android.text.TextUtils;
import android.util.SparseArray;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.notifications.adapter.NotifyStatusAdapter;

import com.dorrimex.elvadex.account.NotificationSettingsActivity;
import com.dorrimex.elvadex.models.NotifyStatusModel;
import com.dorrimex.elvadex.models.NotifyStatusResponseModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

import java.util.ArrayList;

public class NotifyStatusCallback extends ResultCallback {
    public final NotificationSettingsPresenter presenter;

    public NotifyStatusCallback(NotificationSettingsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onHttpError(int statusCode) {
        presenter.view.hideProgressIndicator();
        ((BaseActivity) presenter.view).showError(statusCode);
    }

    @Override
    public void onSuccess(Object result) {
        // The result is cast to ApiResponse before anything else, so a result of any other type
        // throws here.
        ApiResponse response = (ApiResponse) result;
        ((NotificationSettingsActivity) presenter.view).presenter.dismiss();
        if (TextUtils.isEmpty(response.errorMessage)) {
            // The cast checks only that the result is an ArrayList; its element type is not
            // checked until an element is read as a NotifyStatusResponseModel.
            presenter.notifyStatuses = (ArrayList<NotifyStatusResponseModel>) response.result;
        } else {
            // fall back to a default list: every alarm type with entity types 8, 7 and 9 active
            ArrayList<NotifyStatusResponseModel> statuses = new ArrayList<>();
            SparseArray<String> alarmTypes = new SparseArray<>();
            alarmTypes.put(1, "Shock");
            alarmTypes.put(2, "Power Cut");
            alarmTypes.put(3, "Low Battery");
            alarmTypes.put(4, "SOS");
            alarmTypes.put(5, "Over Speed");
            alarmTypes.put(6, "Geo Fence In");
            alarmTypes.put(7, "Geo Fence Out");
            alarmTypes.put(8, "ACC On");
            alarmTypes.put(9, "ACC Off");
            alarmTypes.put(10, "Stay Start");
            alarmTypes.put(11, "Stay End");
            // SparseArray keeps its keys sorted, so keyAt walks alarm types 1 through 11 in
            // ascending order, giving eleven models in that order.
            for (int i = 0; i < alarmTypes.size(); i++) {
                int alarmType = alarmTypes.keyAt(i);
                NotifyStatusResponseModel model = new NotifyStatusResponseModel();
                model.setAlarmType(alarmType);
                statuses.add(model);
                NotifyStatusModel statusType8 = new NotifyStatusModel();
                statusType8.setEntityType(8);
                // All three entries point to the same Boolean.TRUE, which is immutable, so sharing
                // it is harmless.
                Boolean active = Boolean.TRUE;
                statusType8.setActive(active);
                NotifyStatusModel statusType9 = new NotifyStatusModel();
                statusType9.setEntityType(9);
                statusType9.setActive(active);
                NotifyStatusModel statusType7 = new NotifyStatusModel();
                statusType7.setEntityType(7);
                statusType7.setActive(active);
                // Each alarm type gets its own new list, in the order 8, 7, 9, so editing one
                // model's list leaves the others unchanged.
                ArrayList<NotifyStatusModel> statusList = new ArrayList<>();
                statusList.add(statusType8);
                statusList.add(statusType7);
                statusList.add(statusType9);
                model.setNotifyStatusList(statusList);
            }
            presenter.notifyStatuses = statuses;
        }
        // The adapter is built the same way in both branches, so it reads whichever list was
        // stored above.
        ArrayList<NotifyStatusResponseModel> notifyStatuses = presenter.notifyStatuses;
        String userType = presenter.user.getUserType();
        NotificationSettingsActivity activity = (NotificationSettingsActivity) presenter.view;
        activity.recyclerView.setAdapter(new NotifyStatusAdapter(activity, userType, notifyStatuses));
    }
}
