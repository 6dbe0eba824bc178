/*
 * Extends the fence request with a polygon's coordinates, which Gson writes under
 * "coordinatesWithPolygon" alongside the inherited fields.
 */
package com.dorrimex.elvadex.models;

import com.google.gson.annotations.SerializedName;

public class AddPolygonFenceModel extends AddFenceModel {

    @SerializedName("coordinatesWithPolygon")
    private PolygonFenceCoordinatesModel polygonFenceCoordinatesModel=new PolygonFenceCoordinatesModel();

    public PolygonFenceCoordinatesModel getPolygonFenceCoordinatesModel() {
        return polygonFenceCoordinatesModel;
    }

    public void setPolygonFenceCoordinatesModel(PolygonFenceCoordinatesModel polygonFenceCoordinatesModel) {
        this.polygonFenceCoordinatesModel = polygonFenceCoordinatesModel;
    }

}
