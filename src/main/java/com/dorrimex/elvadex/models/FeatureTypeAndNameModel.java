/*
 * Plain holder for a feature's name, int type code and description, with no parceling.
 */
package com.dorrimex.elvadex.models;

import com.google.gson.annotations.SerializedName;

public class FeatureTypeAndNameModel {

    private String featureName;


    private int featureType;

    /**
     * Gson maps this field to the JSON key featureDiscription, so the Java name can differ from
     * the spelling on the wire.
     */
    @SerializedName("featureDiscription")
    private String featureDescription;


    public FeatureTypeAndNameModel() {
        super();
    }


    public String getFeatureDescription() {
        return featureDescription;
    }

    public String getFeatureName() {
        return featureName;
    }

    public int getFeatureType() {
        return featureType;
    }

    public void setFeatureDescription(String featureDescription) {
        this.featureDescription = featureDescription;
    }

    public void setFeatureName(String featureName) {
        this.featureName = featureName;
    }

    public void setFeatureType(int featureType) {
        this.featureType = featureType;
    }

}
