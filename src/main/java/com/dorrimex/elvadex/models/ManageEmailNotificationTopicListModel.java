/*
 * Plain holder for one notification topic: a numeric type, a display name and a nullable access
 * flag, with no parceling.
 */
package com.dorrimex.elvadex.models;

public class ManageEmailNotificationTopicListModel {

    private Long topicType;
    private String topicName;
    private Boolean isAccess;


    public Boolean getAccess() {
        return isAccess;
    }

    public String getTopicName() {
        return topicName;
    }

    public Long getTopicType() {
        return topicType;
    }

    public void setAccess(Boolean access) {
        isAccess = access;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public void setTopicType(Long topicType) {
        this.topicType = topicType;
    }

    /**
     * Returns topicName so that the object supplies its own name wherever toString is used for
     * display text; this is null if no name was set.
     */
    @Override
    public String toString() {
        return topicName;
    }

    public ManageEmailNotificationTopicListModel(Long topicType, String topicName, Boolean isAccess) {
        this.topicType = topicType;
        this.topicName = topicName;
        this.isAccess = isAccess;
    }

    public ManageEmailNotificationTopicListModel() {
    }
}
