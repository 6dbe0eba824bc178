package app.export;

import app.util.time.AppUtils;

import java.util.Date;

public class ReportNames {
    /**
     * Format 2 gives .xls, format 3 gives .xlsx, any other value .pdf. Example: "Distance" yields
     * "DistanceReport_<today>.pdf".
     */
    public static String createReportFileName(String reportName, int fileFormat) {
        String fieldFileName;
        String extension = ".pdf";

        if (fileFormat == 2) {
            extension = ".xls";
        } else if (fileFormat == 3) {
            extension = ".xlsx";
        }

        fieldFileName = reportName + "Report_" + AppUtils.formatDate(new Date()) + extension;

        return fieldFileName;
    }

    public static String createPdfFileName(String reportName) {
        String fieldFileName = reportName + "Report_" + AppUtils.formatDate(new Date()) + ".pdf";
        return fieldFileName;
    }

    /*
     * The names the report screens call the two builders above by.
     */

    public static String getFileName(String reportName, int fileFormat) {
        return createReportFileName(reportName, fileFormat);
    }

    public static String buildFileName(String reportName, int fileFormat) {
        return createReportFileName(reportName, fileFormat);
    }

    public static String createFileName(String reportName) {
        return createPdfFileName(reportName);
    }
}
