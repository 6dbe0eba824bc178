/*
 * Gson-mapped record of a fence's status and in/out times within an automated trip, with JSON key
 * fName filling fenceName.
 */
package com.dorrimex.elvadex.models;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AutomatedTripFenceModel {
    @SerializedName("fName")
    private String fenceName;
    private String fenceStatus;
    private Date inTime;
    private Date outTime;
}
