package app.export;

import app.util.time.AppUtils;

import java.util.Date;

public class ReportNames {
    /**
     * Type 2 gives .xls, type 3 gives .xlsx, any other value .pdf. Example: "2021-01-01" yields
     * "2021-01-01Report_<today>.pdf".
     */
    public static String createReportFileName(String startDate, int reportType) {
        String fieldFileName;
        String fileFormat = ".pdf";

        if (reportType == 2) {
            fileFormat = ".xls";
        } else if (reportType == 3) {
            fileFormat = ".xlsx";
        }

        fieldFileName = startDate + "Report_" + AppUtils.formatDate(new Date()) + fileFormat;

        return fieldFileName;
    }

    public static String createPdfFileName(String startDate) {
        String fieldFileName = startDate + "Report_" + AppUtils.formatDate(new Date()) + ".pdf";
        return fieldFileName;
    }

    /*
     * The names the report screens call the two builders above by.
     */

    public static String getFileName(String startDate, int reportType) {
        return createReportFileName(startDate, reportType);
    }

    public static String buildFileName(String startDate, int reportType) {
        return createReportFileName(startDate, reportType);
    }

    public static String createFileName(String startDate) {
        return createPdfFileName(startDate);
    }
}
