/*
 * Describes the result of an app update check: the newest version code, a store link, release
 * notes, and whether the update is forceful. No field has an initialiser, so a value never set
 * stays 0, null or false.
 */
package com.dorrimex.elvadex.models;

import java.util.ArrayList;

public class CheckAppUpdateModel {

    private int newAppVersionCode;

    private String playStoreUrl;

    /**
     * Null until set, so it must be checked before iterating.
     */
    private ArrayList<String> whatsNew;

    private boolean isForcefulUpdate;

    public int getNewAppVersionCode() {
        return newAppVersionCode;
    }

    public String getPlayStoreUrl() {
        return playStoreUrl;
    }

    public ArrayList<String> getWhatsNew() {
        return whatsNew;
    }

    public boolean isForcefulUpdate() {
        return isForcefulUpdate;
    }

    public void setForcefulUpdate(boolean forcefulUpdate) {
        isForcefulUpdate = forcefulUpdate;
    }

    public void setNewAppVersionCode(int newAppVersionCode) {
        this.newAppVersionCode = newAppVersionCode;
    }

    public void setPlayStoreUrl(String playStoreUrl) {
        this.playStoreUrl = playStoreUrl;
    }

    public void setWhatsNew(ArrayList<String> whatsNew) {
        this.whatsNew = whatsNew;
    }
}
