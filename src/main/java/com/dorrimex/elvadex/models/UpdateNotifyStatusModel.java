/*
 * Gathers three lists of NotifyStatusModel entries, for email, notification and SMS, together with
 * a user id and two requester ids. Only setters are exposed, so values go in through them and
 * nothing in this class reads them back.
 */
package com.dorrimex.elvadex.models;

import java.util.ArrayList;

public class UpdateNotifyStatusModel {
    private ArrayList<NotifyStatusModel> emailStatusList;
    private ArrayList<NotifyStatusModel> notificationStatusList;
    private ArrayList<NotifyStatusModel> smsStatusList;
    private long userId;
    private long requestedById;
    private long requestedBy;

    /**
     * All three lists start empty rather than null, and the three long ids start at -1 because a
     * primitive long has no null. A setter can still replace a list with null.
     */
    public UpdateNotifyStatusModel()
    {
        this.emailStatusList = new ArrayList<>();
        this.smsStatusList = new ArrayList<>();
        this.notificationStatusList = new ArrayList<>();
        this.userId = -1;
        this.requestedBy = -1;
        this.requestedById = -1;
    }

    public void setEmailStatusList(ArrayList<NotifyStatusModel> emailStatusList) {
        this.emailStatusList = emailStatusList;
    }

    public void setNotificationStatusList(ArrayList<NotifyStatusModel> notificationStatusList) {
        this.notificationStatusList = notificationStatusList;
    }

    public void setRequestedBy(long requestedBy) {
        this.requestedBy = requestedBy;
    }

    public void setRequestedById(long requestedById) {
        this.requestedById = requestedById;
    }

    public void setSmsStatusList(ArrayList<NotifyStatusModel> smsStatusList) {
        this.smsStatusList = smsStatusList;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
