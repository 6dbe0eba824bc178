package com.dorrimex.elvadex.models;

import d.h.b.a0.b_2;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;

/**
 * Gson-style mapping model. Only fenceName is renamed, to the wire key "fName".
 */
@Getter
@Setter
public class AutomatedTripFenceModel {
    @b_2("fName")
    private String fenceName;
    private String fenceStatus;
    private Date inTime;
    private Date outTime;
}
