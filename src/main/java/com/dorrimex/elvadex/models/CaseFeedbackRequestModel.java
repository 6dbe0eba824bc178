/*
 * Carries feedback on a case: the case id, free text, and whether the user was satisfied. It is a
 * plain mutable holder with no parcelling. With the no-arg constructor, isSatisfied defaults to
 * false because it is a primitive, while caseId stays null.
 */
package com.dorrimex.elvadex.models;

public class CaseFeedbackRequestModel {
    public Long caseId;
    public String description;
    public boolean isSatisfied;

    public CaseFeedbackRequestModel() {
    }

    public CaseFeedbackRequestModel(Long caseId, String description, boolean isSatisfied) {
        this.caseId = caseId;
        this.description = description;
        this.isSatisfied = isSatisfied;
    }

    public Long getCaseId() {
        return caseId;
    }

    public String getDescription() {
        return description;
    }

    public boolean isSatisfied() {
        return isSatisfied;
    }

    public void setCaseId(Long caseId) {
        this.caseId = caseId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSatisfied(boolean satisfied) {
        isSatisfied = satisfied;
    }
}
