/*
 * Builds the request body that grants access to a sub user: the sub user id, the owning user id
 * and type, and a list of selections. Each selection pairs an entity type with the entity ids and
 * group ids chosen for it. The outer class sets no field when it is built, so each field is null
 * until its setter runs.
 */
package com.dorrimex.elvadex.models;

import java.util.ArrayList;

public class SubUserAccessRequestParam {

    private Long subUserId;
    private String userId;
    private String userType;
    private ArrayList<SubUserAccessSelectedList> entityList;

    public ArrayList<SubUserAccessSelectedList> getEntityList() {
        return entityList;
    }

    public Long getSubUserId() {
        return subUserId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserType() {
        return userType;
    }

    public void setEntityList(ArrayList<SubUserAccessSelectedList> entityList) {
        this.entityList = entityList;
    }

    public void setSubUserId(Long subUserId) {
        this.subUserId = subUserId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    /**
     * Holds one selection per entity type. The constructor takes all three values and keeps the
     * given lists as they are, so later changes by the caller show up here.
     */
    public static class SubUserAccessSelectedList {
        private Integer entityType;
        private ArrayList<Long> entityIdList;
        private ArrayList<Long> groupIdList;

        public SubUserAccessSelectedList(Integer entityType, ArrayList<Long> entityIdList, ArrayList<Long> groupIdList) {
            this.entityType = entityType;
            this.entityIdList = entityIdList;
            this.groupIdList = groupIdList;
        }

        public ArrayList<Long> getEntityIdList() {
            return entityIdList;
        }

        public Integer getEntityType() {
            return entityType;
        }

        public ArrayList<Long> getGroupIdList() {
            return groupIdList;
        }

        public void setEntityIdList(ArrayList<Long> entityIdList) {
            this.entityIdList = entityIdList;
        }

        public void setEntityType(Integer entityType) {
            this.entityType = entityType;
        }

        public void setGroupIdList(ArrayList<Long> groupIdList) {
            this.groupIdList = groupIdList;
        }
    }
}
