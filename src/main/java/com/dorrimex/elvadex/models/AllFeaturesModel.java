/*
 * Groups two lists of feature-type details, one held as elvadex features and one as school
 * features, with getters and setters only. Both lists stay null until set.
 */
package com.dorrimex.elvadex.models;

import java.util.ArrayList;

public class AllFeaturesModel {
    private ArrayList<FeatureTypeDetailsModel> elvadexFeatures;
    private ArrayList<FeatureTypeDetailsModel> schoolFeatures;

    public ArrayList<FeatureTypeDetailsModel> getSchoolFeatures() {
        return schoolFeatures;
    }

    public ArrayList<FeatureTypeDetailsModel> getElvadexFeatures() {
        return elvadexFeatures;
    }

    public void setSchoolFeatures(ArrayList<FeatureTypeDetailsModel> schoolFeatures) {
        this.schoolFeatures = schoolFeatures;
    }

    public void setElvadexFeatures(ArrayList<FeatureTypeDetailsModel> elvadexFeatures) {
        this.elvadexFeatures = elvadexFeatures;
    }
}
