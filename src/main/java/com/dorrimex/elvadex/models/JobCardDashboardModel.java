/*
 * Holds four job counts for a job card dashboard, all starting at 0 until set.
 */
package com.dorrimex.elvadex.models;

public class JobCardDashboardModel {

    /**
     * The setters store each count independently. Nothing here keeps totalJobs equal to the sum of
     * the other three or rejects negative values.
     */
    private int assignedJobs = 0;
    private int completedJobs = 0;
    private int inProgressJobs = 0;
    private int totalJobs = 0;

    public int getAssignedJobs() {
        return assignedJobs;
    }

    public int getCompletedJobs() {
        return completedJobs;
    }

    public int getInProgressJobs() {
        return inProgressJobs;
    }

    public int getTotalJobs() {
        return totalJobs;
    }

    public void setAssignedJobs(int assignedJobs) {
        this.assignedJobs = assignedJobs;
    }

    public void setCompletedJobs(int completedJobs) {
        this.completedJobs = completedJobs;
    }

    public void setInProgressJobs(int inProgressJobs) {
        this.inProgressJobs = inProgressJobs;
    }

    public void setTotalJobs(int totalJobs) {
        this.totalJobs = totalJobs;
    }
}
