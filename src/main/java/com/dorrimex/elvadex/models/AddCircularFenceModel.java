/*
 * Extends the base fence data with a circle: a centre point, which Gson serializes as
 * coordinatesWithPoint, and a radius.
 */
package com.dorrimex.elvadex.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddCircularFenceModel extends AddFenceModel implements Serializable
{
  @SerializedName("coordinatesWithPoint")
  private CoordinatesModel coordinatesModel = new CoordinatesModel();
  /**
   * Starts at -1 rather than 0 until setRadius is called.
   */
  private int radius = -1;

  public CoordinatesModel getCoordinatesModel()
  {
    return coordinatesModel;
  }

  public int getRadius()
  {
    return radius;
  }

  public void setCoordinatesModel(CoordinatesModel coordinatesModel)
  {
    this.coordinatesModel = coordinatesModel;
  }

  public void setRadius(int radius)
  {
    this.radius = radius;
  }
}
