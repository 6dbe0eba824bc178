/*
 * Collects the inputs for a distance report request: the vehicle ids to include, a from and to
 * date, and a file format code.
 */
package com.dorrimex.elvadex.models;

import java.util.ArrayList;
import java.util.Date;

public class DistanceReportRequestModel {
    private ArrayList<Long> vehicleIdList;
    private Date fromDate;
    private Date toDate;
    private int fileFormat;

    /**
     * The id list starts out empty rather than null, so callers can add ids to getVehicleIdList()
     * straight away. It only becomes null if setVehicleIdList(null) is called.
     */
    public DistanceReportRequestModel() {
        vehicleIdList = new ArrayList<>();
    }

    public int getFileFormat() {
        return fileFormat;
    }

    public ArrayList<Long> getVehicleIdList() {
        return vehicleIdList;
    }

    public void setFileFormat(int fileFormat) {
        this.fileFormat = fileFormat;
    }

    public void setFromDate(Date fromDate) {
        this.fromDate = fromDate;
    }

    public void setToDate(Date toDate) {
        this.toDate = toDate;
    }

    public void setVehicleIdList(ArrayList<Long> vehicleIdList) {
        this.vehicleIdList = vehicleIdList;
    }
}
