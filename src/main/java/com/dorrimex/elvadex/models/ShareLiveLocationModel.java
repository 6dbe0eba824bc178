/*
 * Holds the single message string of the share reply, with only a getter.
 */
package com.dorrimex.elvadex.models;

/**
 * Reply of the live-location share: message holds the link to share.
 */
public class ShareLiveLocationModel {
    private String message;

    public ShareLiveLocationModel() {
    }

    public String getMessage() {
        return message;
    }
}
