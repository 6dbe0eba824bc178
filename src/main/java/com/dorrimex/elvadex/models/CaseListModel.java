/*
 * Carries one support case's id, subject, type, severity, status and date as read-only values,
 * with getters and no setters.
 */
package com.dorrimex.elvadex.models;

import java.util.Date;

/**
 * One support case in the case list. The list's progress row is an instance with no case id.
 */
public class CaseListModel {
    private String caseId;
    private String subject;
    private String type;
    private String severity;
    private String status;
    /**
     * A mutable java.util.Date; getDate hands out this same object, so a caller's change to it
     * shows in this model too.
     */
    private Date date;

    public CaseListModel() {
    }

    public String getCaseId() {
        return caseId;
    }

    public String getSubject() {
        return subject;
    }

    public String getType() {
        return type;
    }

    public String getSeverity() {
        return severity;
    }

    public String getStatus() {
        return status;
    }

    public Date getDate() {
        return date;
    }
}
