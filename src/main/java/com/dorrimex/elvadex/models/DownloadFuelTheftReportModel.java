/*
 * Groups one vehicle id, a from and to date, and a file format code, with no accessors.
 */
package com.dorrimex.elvadex.models;

import java.util.Date;

public class DownloadFuelTheftReportModel {

    private Long vehicleIdList;
    private Date fromDate;
    private Date toDate;
    private int fileFormat;
}
