/*
 * Holds three document counts as strings (all, due and overdue). Each starts at "NA" until a
 * setter or parsed JSON replaces it.
 */
package com.dorrimex.elvadex.models;

public class DocumentCountModel {

    /**
     * The "NA" initialisers run in the default constructor, so a count whose key is missing from
     * the JSON, or that is never set, reads as "NA", not null.
     */
    private String allCount = "NA";
    private String dueCount = "NA";
    private String overDueCount = "NA";

    public String getAllCount() {
        return allCount;
    }

    public String getDueCount() {
        return dueCount;
    }

    public String getOverDueCount() {
        return overDueCount;
    }

    public void setAllCount(String allCount) {
        this.allCount = allCount;
    }

    public void setDueCount(String dueCount) {
        this.dueCount = dueCount;
    }

    public void setOverDueCount(String overDueCount) {
        this.overDueCount = overDueCount;
    }
}
