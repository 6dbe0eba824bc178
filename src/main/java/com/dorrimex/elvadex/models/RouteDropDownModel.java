/*
 * Represents one selectable route with an id, a display name, distance text and a round-trip flag.
 * Equality depends on the id alone, and toString returns the name, so anything that renders items
 * through toString shows route names. It is not Parcelable.
 */
package com.dorrimex.elvadex.models;

public class RouteDropDownModel {
    private String routeId;
    private String routeName;
    private String distance;
    private boolean isRoundTrip;

    /**
     * Neither constructor sets isRoundTrip, so it stays false until setRoundTrip is called.
     */
    public RouteDropDownModel(String routeId, String routeName, String distance) {
        this.routeId = routeId;
        this.routeName = routeName;
        this.distance = distance;
    }

    public RouteDropDownModel() {
        // The empty id, rather than null, lets equals call routeId.equals on a placeholder. Name
        // and distance stay null, so toString returns null here.
        routeId = "";
        routeName = null;
        distance = null;
    }

    @Override
    public boolean equals(Object obj) {
        // Two routes with the same id are equal even if their name, distance or round-trip flag
        // differ.
        if (obj instanceof RouteDropDownModel) {
            RouteDropDownModel routeModel = (RouteDropDownModel) obj;
            return this.routeId.equals(routeModel.getRouteId());
        } else {
            return false;
        }
    }

    public String getDistance() {
        return distance;
    }

    public String getRouteId() {
        return routeId;
    }

    public String getRouteName() {
        return routeName;
    }

    public boolean isRoundTrip() {
        return isRoundTrip;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setRoundTrip(boolean roundTrip) {
        isRoundTrip = roundTrip;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    @Override
    public String toString() {
        return routeName;
    }
}
