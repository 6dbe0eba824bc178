/*
 * Carries the four fields a product list entry needs: model id, maker name, model number and image
 * URL, starting at -1 and empty strings. Unlike the neighbouring models it does not implement
 * Parcelable, so it cannot be put into an Intent or Bundle as a Parcelable.
 */
package com.dorrimex.elvadex.models;

public class ProductOverviewModel {
    private long gpsModelId;
    private String gpsCompanyName;
    private String gpsModelNo;
    private String imageURL;

    public ProductOverviewModel(){
        gpsModelId = -1;
        gpsCompanyName = "";
        gpsModelNo = "";
        imageURL = "";
    }

    public String getGpsCompanyName() {
        return gpsCompanyName;
    }

    public long getGpsModelId() {
        return gpsModelId;
    }

    public String getGpsModelNo() {
        return gpsModelNo;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setGpsCompanyName(String gpsCompanyName) {
        this.gpsCompanyName = gpsCompanyName;
    }

    public void setGpsModelId(long gpsModelId) {
        this.gpsModelId = gpsModelId;
    }

    public void setGpsModelNo(String gpsModelNo) {
        this.gpsModelNo = gpsModelNo;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }
}
