/*
 * Holds two Boolean flags that start false and offer getters only, so nothing in this class
 * changes them after construction.
 */
package com.dorrimex.elvadex.models;

public class VerifySafetyNetJwsTokenModel {
    private Boolean isCtsProfileMatch = false;
    private Boolean hasBasicIntegrity = false;

    public Boolean isCtsProfileMatch() {
        return isCtsProfileMatch;
    }

    public Boolean isHasBasicIntegrity() {
        return hasBasicIntegrity;
    }
}
