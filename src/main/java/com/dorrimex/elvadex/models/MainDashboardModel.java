/*
 * Groups the counters shown on a main dashboard: an asset tracker total plus two nested holders,
 * one for plan states and one for vehicle states. Every counter is a primitive int, so a value
 * never set reads as 0, the same as a real zero.
 */
package com.dorrimex.elvadex.models;

public class MainDashboardModel {
    /**
     * Plan counters with getters only; nothing in this class assigns them.
     */
    public static class PlanDetailsDashBoardCount {
        private int activeCount;
        private int expiredCount;
        private int notInstalled;
        private int totalPlanCount;
        private int willExpiredCount;

        public int getActiveCount() {
            return activeCount;
        }

        public int getExpiredCount() {
            return expiredCount;
        }

        public int getNotInstalled() {
            return notInstalled;
        }

        public int getTotalPlanCount() {
            return totalPlanCount;
        }

        public int getWillExpiredCount() {
            return willExpiredCount;
        }
    }

    /**
     * Vehicle counters. liveVehicles is the only one with a setter, so it is the only count
     * callers can overwrite.
     */
    public static class VehicleDetailsDashBoardCount {
        private int dataNotReceived;
        private int deactivateCount;
        private int idleVehicles;
        private int liveVehicles;
        private int notConfiguredCount;
        private int vehicleCount;

        public int getDataNotReceived() {
            return dataNotReceived;
        }

        public int getDeactivateCount() {
            return deactivateCount;
        }

        public int getIdleVehicles() {
            return idleVehicles;
        }

        public int getLiveVehicles() {
            return liveVehicles;
        }

        public int getNotConfiguredCount() {
            return notConfiguredCount;
        }

        public int getVehicleCount() {
            return vehicleCount;
        }

        /**
         * No relation to vehicleCount or the other counts is enforced, so the live count can
         * exceed the total.
         */
        public void setLiveVehicles(int liveVehicles) {
            this.liveVehicles = liveVehicles;
        }
    }

    private int assetTrackerCount;
    /**
     * Both nested holders default to null, and their getters return them unchecked, so callers
     * must null-check before reading counts.
     */
    private PlanDetailsDashBoardCount planDetailsDashBoardCount;
    private VehicleDetailsDashBoardCount vehicleDetailsDashBoardCount;

    public int getAssetTrackerCount() {
        return assetTrackerCount;
    }

    public PlanDetailsDashBoardCount getPlanDetailsDashBoardCount() {
        return planDetailsDashBoardCount;
    }

    public VehicleDetailsDashBoardCount getVehicleDetailsDashBoardCount() {
        return vehicleDetailsDashBoardCount;
    }
}
