/*
 * Stand-in for the fleet server: the real server (which commands the vehicles' tracking devices,
 * does sign-in and billing) cannot be had and is not rebuilt. This plain HTTP server on 127.0.0.1
 * serves the paths of the app's Retrofit interfaces from records kept in memory, starting from
 * fleet-data.json beside it: lists page what it holds, saves store what the app sends, deletes
 * remove, reports are worked out from the readings it holds. Payment and renewal answer unpaid;
 * only a test's own call (markOrderPaid) marks an order paid.
 *
 * Start: java -cp <classes>:<gson.jar> com.dorrimex.elvadex.server.FleetServer [port] [data-file]
 * Tests: FleetServer.start() gives baseUrl(); lastOtp(mobile) reads the code "sent by SMS". All
 * paths but sign-in and forgot-password need the header Authorization: Bearer <access_token>.
 *
 * Paths of the six interfaces another helper wrote (AuthApi, AccountApi, DashboardApi,
 * DriverUtilityApi, AssetTrackerApi, ConfigureSensorsApi) are served as they declare them, e.g.
 * sign-in POST /oauth/token (form grant_type=password, username, password; or refresh_token) ->
 * RefreshTokenModel, GET /user/getLoggedInUserDetails -> UserModel, /userRegister/*ForgotPassword*
 * (the verify reply carries the reset token in its Authorization header), /send/command/sendOtp.
 * Also served: POST /user/login (JSON username, password) -> ApiResponse<UserModel> plus the token
 * in its Authorization header, and POST /utility/driver/insertOrUpdate (driver save, not declared).
 */
package com.dorrimex.elvadex.server;

import static com.dorrimex.elvadex.server.FleetData.*;

import com.dorrimex.elvadex.server.FleetReports.Rd;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;

public final class FleetServer {
    /**
     * The paths, grouped by prefix: "prefix | name action kind reply, ...". Actions list/get/save/
     * del/dd are the generic ones on a kind; rep runs a report; pdf answers a document of a
     * report's or kind's rows; any other action is a handler below. Reply: A = ApiResponse,
     * P = ApiResponse of a page, B = bare, Q = bare page.
     */
    static final String[] ROUTES = {
        "/oauth/ | token token - B",
        "/user/ | login login - A, getLoggedInUserDetails me - B, saveFirebaseToken fcm - B, logout logout - B",
        "/userRegister/ | getOtpForForgotPassword fpOtp - A, resendForgotPasswordOtp fpResend - A, verifyOtpForForgotPassword fpVerify - A",
        "/userRegister/ | updateForgotPassword fpUpdate - A", "/send/command/ | sendOtp otp - A, resendOtp otp - A",
        "/user/ | getUserMobileDetailById me - A",
        "/user/ | sendResendResetMobilePin mobileOtp - A, verifyOtpAndUpdateMobileNumber mobileVerify - A",
        "/user/ | getUpdateEmailDetail emailDetail - A, updateEmail updateEmail - A, sendOrResendEmailHash emailLink - A",
        "/user/ | getUserAddress address - A, updateAddress addressSave - A, notifyStatus list notify A",
        "/user/ | addOrUpdateNotifyStatus notifyUpdate - A, getAllSubUsers subUsers - A, addUpdateSubUser subUserSave - A",
        "/user/ | getSubuserDetailsById get subUser A, deleteSubUser del subUser A, checkSubuserAccess subUserAccess - A",
        "/user/ | subUserChangeStatus subUserStatus - A, resetSubuserPassword subUserReset - A",
        "/user/ | sendResendResetCallSms emailLink - A, getAllVehicles vehModels vehicle B, isVehiclePresent vehPresent - B",
        "/user/ | checkUserAccessForVehicle userAccess - A, checkVehiclesAccess vehiclesAccess - A",
        "/user/ | getVehicleDropDownForUser dd vehicle B, getUserRenewPlanList plans - A",
        "/user/ | getPlanListForOfflineRenewTracker plans - A",
        "/user/ | updateTimeZone timeZoneSave - A",
        "/userRegister/ | changePassword changePassword - A",
        "/customerSupport/ | getUserDetails me - A, serverityDropdown list severity A, regardingTypeDropdown list caseType A",
        "/customerSupport/ | statusDropdown list caseStatus A, createOrUpdateCase save case A, editCase get case A",
        "/customerSupport/ | getCaseHistoryList list case P, getCaseList list case P, getCaseDetails get case A",
        "/customerSupport/ | reopenCase caseReopen - A, submitRating caseRating - A, sendFeedback caseFeedback - A",
        "/emailTopic/ | resendUserEmailHash emailLink - A, getPreDefinedTopics list topic A, getAllByUserId list emailTopic P",
        "/emailTopic/ | saveTopic save emailTopic A, getById get emailTopic A, deleteById del emailTopic A",
        "/timeZone/ | getDropDownForUser list timeZone A",
        "/stateCode/ | dropDown list state B",
        "/vehicle/ | getVehicleAccessList accessList vehicle A, getNotificationListByVehicleId list notifyChannel A",
        "/vehicle/ | configFailedVehicles configFailed - B, updateLinkDetails linkUpdate - A",
        "/tracker/ | getTrackerAccessList accessList tracker A, getAssetTrackerList trackers - B",
        "/tracker/ | getAssetTrackerDropDown dd tracker A, getAssetTrackerDetails tracker - A",
        "/location/ | getAssetTrackerLocation trackerLocation - B",
        "/deviceDetails/ | getAllManageDevices devices - Q, getColorCodeAndIconIdForVehicle colorIcon - A, update vehicleUpdate - A",
        "/deviceDetails/ | getDeviceVehicleDetails deviceDetails - A, getExpiredDeviceCountByUser expiredCount - A",
        "/deviceDetails/ | getDeviceDetailsForApp deviceForApp - A, getRenewVehicleListWithPlans renewList vehicle A",
        "/deviceDetails/ | getRenewVehicleListByOrderId renewByOrder vehicle A, getRenewTrackerListByOrderId renewByOrder tracker A",
        "/deviceDetails/ | setAutomatedTripStatus autoTripSet - A, getAutomatedTripSettingList autoTripList - P",
        "/deviceDetails/ | isAutomatedTripActive autoTripActive - A",
        "/deviceCategory/ | categoryDropDown list category B",
        "/vehicleRemove/ | getVehicleInfo vehInfo - A, getAssetTrackerInfo trackerInfo - A",
        "/vehicleRemove/ | getVehicleOrAssetDropDown vehOrAsset - A, removeFromUser remove - A",
        "/vehicleRemove/ | getVehicleExistSections sections - A, getRemoveListForUser list removed A",
        "/location/ | getLocation location - B, getVehicleLocationStatusDropDown list shareStatus A",
        "/location/ | getPlaybackSingleDate rep playback B, getPlaybackSingleDateTracker rep playback B",
        "/location/ | getPlaybackDateTime rep playback B, getKmTraveledByDateRange km - A",
        "/location/ | getAllVehicleLocationHistory list share P, getVehicleLocationTimePeriodDropdown list sharePeriod A",
        "/location/ | createLiveLocationShareLink shareCreate - A, stopVehicleLocationSharing shareStop - A",
        "/location/ | getVehiclesWithDetails monitor - B, getVehicleStatusDropDown list vehicleStatus A",
        "/send/command/ | remoteFuleCutOrRelease fuelCut - A",
        "/vehicleTransfer/ | getUserTicketListByUserId list ticket A, getTicketDetailsById get ticket A",
        "/vehicleTransfer/ | transferFromUser transfer - A",
        "/utility/vehicle/ | checkUserAndVehicleAccess userAccess - A, getElvadexVehiclesDropDown dd vehicle A",
        "/utility/vehicle/ | getAllVehiclesForUser list uvehicle P, getDetailsById get uvehicle A, insertOrUpdate save uvehicle A",
        "/utility/vehicle/ | getElvadexVehicleFuelCapacityByElvadexVehicleId fuelCapacity - A",
        "/utility/vehicle/ | getVehicleDropDownByUserId dd uvehicle A, getUniqueVehiclesDropDown unlinkedVehicles - A",
        "/utility/vehicle/ | getVehicleDropDownForTrip tripVehicles - A, getVehicleDropDownForVendorByUserId dd uvehicle A",
        "/selbeVia/ | getFuelVehicleDropDown sensorVehicles fuelSensor A, getSelbeViaDetails fuelSensor - A",
        "/selbeVia/ | getFuelTypeDropDown list fuelType A, saveSelbeViaDetails save fuelSensor A, getSelbeViaReport rep fuelSensor P",
        "/selbeVia/ | getHighFuelAlarmReport rep highFuel P, getLowFuelAlarmReport rep lowFuel P",
        "/tempSensor/ | getTempVehicleDropDown sensorVehicles tempSensor A, getAllSensorsList list tempSensor A",
        "/tempSensor/ | getTemperatureSensorDetailsById get tempSensor A, saveTempSensorDetails save tempSensor A",
        "/tempSensor/ | getSensorNameDropDown dd tempSensor A, getTemperatureSensorReport rep temp P",
        "/tempSensor/ | getHighTempSensorReport rep highTemp P, getLowTempSensorReport rep lowTemp P",
        "/vehicleGroup/ | getAll groups - A, insertUpdate save group A, delete del group A",
        "/userdashboard/ | getDashboardCount mainDashboard - A",
        "/sensorReport/ | noOfPointsDropdown names graphPoints B, graph graph - A",
        "/ | travelledDistance rep distance A, stats rep movingToday B, sensorReport pdf byReportType A, geofence fenceSave - A",
        "/ | getRSAKey rsaKey - A, deviceInquiry placeOrder - A, tripRoute save route A",
        "/travelledDistance/ | report pdf distance A",
        "/stats/ | getReportDashboard alertDashboard - A, getSensorReportDashboard sensorDashboard - A",
        "/stats/ | getTodaysStayDetails rep stayToday B, getStaysForDateRange rep stay A, getStayReport rep stay P",
        "/stats/ | getGpsDataForMileageToday rep mileageToday B, getGpsDataForMileageDateRange rep mileage A, byRange rep moving A",
        "/stats/ | pdfReport pdf byRequestType A, getAlarmStatistics rep alarmStats A, getAlarmOverview rep alarmOverview A",
        "/stats/ | getAlarmDetails rep alarm P, getSpeedsForDateRange rep overspeed P",
        "/stats/ | getAllvehiclesOverSpeedDetails rep overspeed A, getEcoDriveReport rep eco P, getEcoDrivePdfReport pdf eco A",
        "/accdetails/ | getAccDownloadReport pdf acc A, getAccReport rep acc P",
        "/vehicleInOutRecords/ | getRecords rep fenceInOut P, getAdvanceGeoFenceRecords rep advFence A",
        "/sensorMelveDex/ | consumption rep fuelConsumption P, consumptionReport pdf fuelConsumption A",
        "/sensorMelveDex/ | consolidated rep fuelConsolidated P, consolidatedReport pdf fuelConsolidated A",
        "/sensorMelveDex/ | overview rep fuelOverview P, overviewReport pdf fuelOverview A, fuelFilled rep fuelFilled P",
        "/sensorMelveDex/ | fuelFilledReport pdf fuelFilled A, fuelTheft rep fuelTheft P, fuelTheftReport pdf fuelTheft A",
        "/sensorMelveDex/ | monthly rep monthlyFuel A, monthlyReport pdf monthlyFuel A",
        "/geofence/ | getByFenceId get fence A, deleteFenceById del fence A, getAllFences list fence B",
        "/geofence/ | getAllFencesByUserId list fence P, getAllFencesDropdown list fence B",
        "/utility/driver/ | getRiderDriverDropDown dd driver A, getAllDriversForUser list driver P, getDetailsById get driver A",
        "/utility/driver/ | deleteById del driver A, getDriverDropDown dd driver A, getAllDriverDropDown dd driver A",
        "/utility/driver/ | getDriverDropDownByUserId dd driver A, getDriverDropDownForMaintenanceReport dd driver A",
        "/utility/driver/ | setDriverPassword driverPassword - A, insertOrUpdate save driver A, getCovList list cov A",
        "/utility/dashboard/ | getDashboardCount utilityDashboard - A, getDocumentCount documentCount - A",
        "/utility/dashboard/ | getVehicleExpiredDocumentsDetails vehicleDocs - A, getDriverExpiredDocumentsDetails driverDocs - A",
        "/utility/dashboard/ | getExpiredReminderDetails expiredReminders - P",
        "/maintenance/fuelDetails/ | getFuelDetailsById get fuel A, getFuelViewDetailsById get fuel A",
        "/maintenance/fuelDetails/ | addOrUpdateFuelDetails save fuel A, deleteFuelDetailsById del fuel A",
        "/maintenance/fuelDetails/ | getAllFuelDetailsByUserIdAndType list fuel P",
        "/maintenance/fuelDetails/ | getAllFuelDetailsByUserIdTypeAndSubUserId list fuel P",
        "/maintenance/fuelExpenseReport/ | getFuelAverageReport fuelAverage - P, getBillOdometerImage image fuel A",
        "/maintenance/fuelExpenseReport/ | getFuelSubUserExpensePdfReport pdf fuel A, getFuelExpensePdfReport pdf fuel A",
        "/maintenance/fuelExpenseReport/ | getFuelAveragePdfReport pdf fuelAverage A, getFuelExpenseReport list fuel P",
        "/maintenance/fuelExpenseReport/ | getFuelSubUserExpenseReport list fuel P",
        "/maintenance/maintenanceDetails/ | getAllByUserIdAndType list maintenance P",
        "/maintenance/maintenanceDetails/ | getAllByUserIdTypeAndSubUserId list maintenance P, getById get maintenance A",
        "/maintenance/maintenanceDetails/ | deleteById del maintenance A, insertOrUpdate save maintenance A",
        "/maintenance/addPartyDetails/ | getAllMaintenancePartyDetailsByUserIdType list party P",
        "/maintenance/addPartyDetails/ | getAllMaintenancePartyDetailsByUserIdTypeAndSubUserId list party P",
        "/maintenance/addPartyDetails/ | getByPartyId get party A, deleteByPartyId del party A, insertOrUpdate save party A",
        "/maintenance/addPartyDetails/ | dropdown dd party A",
        "/maintenance/reminder/ | getAllMaintenanceReminderByUserIdType list reminder P",
        "/maintenance/reminder/ | getAllMaintenanceReminderByUserIdTypeAndSubUserId list reminder P",
        "/maintenance/reminder/ | deleteByReminderId del reminder A, updateReminderCompleteStatus reminderClose - A",
        "/maintenance/reminder/ | insertOrUpdate save reminder A, getByReminderId get reminder A",
        "/maintenance/ExpenseReport/ | getExpenseReport expense maintenance P, getExpenseSubuserReport expense maintenance P",
        "/maintenance/ExpenseReport/ | getExpensePdfReport pdf maintenance A, getExpenseSubuserPdfReport pdf maintenance A",
        "/maintenance/ExpenseReport/ | getBillImage image maintenance A",
        "/maintenance/task/ | getAllMaintenanceTaskByUserIdType list task P",
        "/maintenance/task/ | getAllMaintenanceTaskByUserIdTypeAndSubUserId list task P, getByTaskId get task A",
        "/maintenance/task/ | deleteByTaskId del task A, insertOrUpdate save task A, dropdown dd task A",
        "/maintenance/insuranceDetails/ | getAllInsuranceDetailsByUserIdAndType list insurance P",
        "/maintenance/insuranceDetails/ | getAllInsuranceDetailsByUserIdTypeAndSubUserId list insurance P",
        "/maintenance/insuranceDetails/ | getInsuranceDetailsById get insurance A, deleteInsuranceDetailsById del insurance A",
        "/maintenance/insuranceDetails/ | addOrUpdateInsuranceDetails save insurance A",
        "/jobcard/ | getByUserId list jobCard P, getJobCardReport list jobCard P, getByJobId get jobCard A",
        "/jobcard/ | viewByJobId get jobCard A, getJobCardCounts jobCounts - A, downloadJobReport pdf jobCard A",
        "/jobcard/ | save save jobCard A",
        "/deviceInquiry/ | getOrderSummaryWithAccessory get order A, getEnterpriseOrderWithAccessorySummary get order A",
        "/deviceInquiry/ | getOrderListPaging list order P, getEnterpriseOrderListPaging list order P",
        "/transaction/ | getInvoicePdf invoice - A, getEnterpriseInvoicePdf invoice - A, getPlanPriceList planPrice - B",
        "/transaction/ | calculateOrderAmount orderAmount - A",
        "/onlinePayment/ | enterpriseOrderPayment payment - B, rechargeOrderPayment payment - B",
        "/planDetails/ | getPlanElvadexFeatureDetails planFeatures - B, getElvadexAndSchoolPlanFeatures allFeatures - A",
        "/planDetails/ | getDropDownForUser dd plan B, getRenewPlanCalculation planCalc - A",
        "/planDetails/ | getRenewMultiplePlanCalculation planCalc - A",
        "/elvadexFeature/ | getAllElvadexFeatureList list feature B",
        "/gpsModelNo/ | gpsProductDetails products product B, getProductDescriptionBygpsModelId product product A",
        "/faqdetails/ | getFAQForWeb list faq P",
        "/faqcategory/ | getDropDown list faqCategory A",
        "/utility/tripDetails/ | isTripPresentByRouteId tripByRoute - A, getTripReport list trip A",
        "/utility/tripDetails/ | getVehicleTripReport tripDetails - A, getTripGeoFence tripFences - A, insertOrUpdate save trip A",
        "/utility/tripDetails/ | getById get trip A, getTalnoNexDetails fenceTimes - A, getVehicleTripPdfReport pdf trip A",
        "/utility/tripDetails/ | getAutomatedTripReport rep autoTrip A, getAutomatedTripPdfReport pdf autoTrip A",
        "/utility/tripDetails/ | getTripReportPage list trip P, getTripDaysList list tripDay A",
        "/utility/tripDetails/ | getDailyCustomTripPdfReport pdf trip A",
        "/utility/automatedtrip/ | getTripGeoFence tripFences - A, getAutomatedTripDetailPdfReport pdf autoTrip A",
        "/utility/automatedtrip/ | getTripDetails autoTripOne - A, getAutomatedTripPdfReport pdf autoTrip A",
        "/utility/automatedtrip/ | getBestMatchTripList rep bestMatch P, getSuggestionList suggestions - P",
        "/utility/automatedtrip/ | getInOutRecordsByTripId tripFenceInOut - P, markAsBestMatch bestMatch - A",
        "/tripRoute/ | getAllRoundTripRoutes list route B, getAllRoutesDropdown list route B, getByRouteId get route A",
        "/tripRoute/ | getAllRoutes list route B, getTripRoutesForNewTrip list route B",
        "/tyreDetails/ | addOrUpdate save tyre A, getAllTyreDetailsByUserIdType list tyre P",
        "/tyreDetails/ | getTyreDetailsBySerialNumber tyreBySerial - A, getTyreDetailsById get tyre A",
        "/tyreDetails/ | getTyreRowDropdown list tyreRow A, getTyreSideDropdown list tyreSide A",
        "/tyreDetails/ | getTyreCountDropdown list tyreCount A, getTyrePositionDropdown list tyrePosition A",
        "/tyreDetails/ | getTyreSerialNumberDropdown dd tyre A, updateTyreStatus tyreStatusUpdate - A, replaceTyre tyreReplace - A",
        "/tyreDetails/ | assignTyres tyreAssign - A, getTyrePositionDropdownByVehicleId tyrePositions - A",
        "/tyreDetails/ | getTyreStatisticsBySerialNumber tyreStats - A, getTyreStatisticsByVehicle tyreStats - A",
        "/tyreStatus/ | addOrUpdate save tyreStatus A, getAllByUserId list tyreStatus A, getTyreStatusById get tyreStatus A",
        "/tyreStatus/ | getStatusDropdownForUpdateByUserIdType dd tyreStatus A",
        "/tyreCompany/ | addOrUpdate save tyreCompany A, getAllByUserId list tyreCompany P, getTyreCompanyById get tyreCompany A",
        "/tyreCompany/ | getTyreCompanyDropdownByUserIdType dd tyreCompany A",
        "/vendorDetails/ | saveOrupdate save vendor A, getAllVendorByUserId list vendor P, getById get vendor A",
        "/vendorDetails/ | deleteById del vendor A",
        "/complianceReport/ | getDueDropDown list complianceDue A, getVehicleComplianceView compliance uvehicle A",
        "/complianceReport/ | getDriverComplianceView compliance driver A, downloadVehicleComplianceReport pdf complianceVehicle A",
        "/complianceReport/ | downloadDriverComplianceReport pdf complianceDriver A",
    };

    /** Paths reached without a sign-in token. */
    static final Set<String> OPEN = new HashSet<>(List.of("/oauth/token", "/user/login", "/userRegister/getOtpForForgotPassword",
            "/userRegister/resendForgotPasswordOtp", "/userRegister/verifyOtpForForgotPassword", "/userRegister/updateForgotPassword", "/",
            "/ccavResponseHandler.jsp"));

    /** stats/pdfReport requestType and sensorReport reportType -> report. */
    static final Map<Long, String> REQUEST_TYPES = Map.of(1L, "moving", 2L, "stay", 3L, "overspeed", 4L, "mileage", 5L, "alarmOverview",
            6L, "alarmStats", 7L, "alarm", 8L, "fenceInOut", 9L, "advFence");
    static final Map<Long, String> SENSOR_TYPES = Map.of(8L, "lowTemp", 9L, "highTemp", 10L, "lowFuel", 11L, "highFuel");

    static final class Refuse extends RuntimeException {
        final JsonElement result;
        Refuse(String code, Object result) { super(code); this.result = json(result); }
    }

    static final class Call {
        String path, action, kind;
        JsonObject q;
        Session s;
        HttpExchange ex;
        final Map<String, String> headers = new LinkedHashMap<>();
    }

    final FleetData db;
    final FleetReports rep;
    final HttpServer http;
    final String baseUrl;
    final Map<String, String[]> routes = new HashMap<>();
    final Map<String, Long> tokens = new HashMap<>(), refreshTokens = new HashMap<>(), resetTokens = new HashMap<>();
    final Map<String, String> otps = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, Integer> asked = new HashMap<>();
    final SecureRandom random = new SecureRandom();
    final String rsaPublicKey;

    FleetServer(FleetData db, int port) throws Exception {
        this.db = db;
        this.rep = new FleetReports(db);
        for (String line : ROUTES) {
            String[] g = line.split(" \\| ");
            for (String item : g[1].split(", ")) {
                String[] p = item.split(" ");
                routes.put((g[0] + (p[0].equals(".") ? "" : p[0])).replaceAll("(.)/$", "$1"), p);
            }
        }
        KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
        g.initialize(1024);
        rsaPublicKey = Base64.getEncoder().encodeToString(g.generateKeyPair().getPublic().getEncoded());
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        files.put("/files/product.png", FleetServer.class.getResourceAsStream("product.png").readAllBytes());
    }

    /** Starts the stand-in on a free port of 127.0.0.1 with the data file beside it. */
    public static FleetServer start() throws Exception { return start(0, null); }

    /** Starts the stand-in on the given port (0: a free one) with the given data file (null: the one beside it). */
    public static FleetServer start(int port, Path data) throws Exception { return new FleetServer(FleetData.load(data), port); }

    public String baseUrl() { return baseUrl; }

    public void stop() { http.stop(0); ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow(); }

    /** The last one-time code "sent by SMS" to this mobile number (tests read it as a user reads the SMS). */
    public synchronized String lastOtp(String mobile) { return otps.get(mobile); }

    /** How many requests the app made to this path so far (tests count a screen's fetches). */
    public synchronized int asked(String path) { return asked.getOrDefault(path, 0); }

    /**
     * Marks an order paid, as the payment gateway's notice would: for a test's own use only, no
     * path of the server reaches it. Renewal orders extend their vehicles' subscriptions.
     */
    public synchronized boolean markOrderPaid(long orderId) {
        JsonObject o = db.find("order", orderId);
        if (o == null) return false;
        String deposited = String.format(Locale.ROOT, "%,.2f", dbl(o.get("dueAmount"), 0));
        set(o, "paymentStatus", "Paid", "paymentDescription", "Paid", "paidAmount", dbl(o.get("grandTotal"), 0), "dueAmount", 0, "txnId", "TXN" + orderId);
        if (!o.has("paymentList")) o.add("paymentList", new JsonArray());
        o.getAsJsonArray("paymentList").add(obj("refrenceId", "TXN" + orderId, "depositedDate", iso(System.currentTimeMillis()), "amountDeposited", deposited));
        if (bool(o.get("isRecharge")) && o.has("vehicleList")) {
            for (JsonElement e : o.getAsJsonArray("vehicleList")) {
                JsonObject line = e.getAsJsonObject();
                JsonObject v = db.findAny("vehicle,tracker", num(line.get("vehicleId")));
                JsonObject plan = db.find("plan", num(line.get("planId")));
                if (v == null || plan == null) continue;
                long from = Math.max(System.currentTimeMillis(), or(time(v.get("deviceDueDate")), 0L));
                long due = java.time.Instant.ofEpochMilli(from).atZone(ZONE).plusMonths(num(plan.get("validity"))).toInstant().toEpochMilli();
                db.normalize(db.kind(v.has("trackerId") ? "tracker" : "vehicle"), set(v, "deviceDueDate", iso(due), "planId", plan.get("planId")));
            }
        }
        return true;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        FleetServer s = start(port, args.length > 1 ? Paths.get(args[1]) : null);
        System.out.println("Fleet server stand-in at " + s.baseUrl());
        System.out.println("Sign in as " + str(s.db.data.getAsJsonArray("users").get(0).getAsJsonObject().get("email"))
                + " (see fleet-data.json for the password)");
    }

    // ---------------------------------------------------------------- HTTP

    void handle(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        Call c = new Call();
        c.ex = ex;
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/+$", "");
            if (path.isEmpty()) path = "/";
            c.path = path;
            byte[] body = ex.getRequestBody().readAllBytes();
            if (path.startsWith("/files/")) {
                byte[] f;
                synchronized (this) { f = files.get(path); }
                if (f == null) { status = 404; out = "{}".getBytes(); } else {
                    out = f;
                    type = path.endsWith(".pdf") ? "application/pdf" : "application/octet-stream";
                }
            } else if (path.equals("/ccavResponseHandler.jsp")) {
                type = "text/html; charset=utf-8";
                out = ("<html><body>" + obj("status", "Failure", "txnId", null, "failureMessage", "Payment not completed")
                        + "</body></html>").getBytes(StandardCharsets.UTF_8);
            } else {
                synchronized (this) {
                    asked.merge(path, 1, Integer::sum);
                    c.q = parse(ex, body);
                    JsonElement reply = dispatch(c);
                    if (reply == null) { status = 401; reply = obj("error", "invalid_token", "error_description", "Sign in first"); }
                    else if (reply.isJsonObject() && reply.getAsJsonObject().has("__status")) {
                        status = reply.getAsJsonObject().remove("__status").getAsInt();
                    }
                    out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (Exception e) {
            status = 500;
            out = GSON.toJson(obj("result", null, "errorMessage", String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
            e.printStackTrace();
        }
        for (Map.Entry<String, String> h : c.headers.entrySet()) ex.getResponseHeaders().add(h.getKey(), h.getValue());
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    JsonElement dispatch(Call c) {
        String[] r = routes.get(c.path);
        if (r == null && c.path.endsWith("/getRSAKey")) r = routes.get("/getRSAKey");
        if (r == null) {
            if (c.path.equals("/")) return obj("name", "fleet server stand-in", "baseUrl", baseUrl);
            if (c.path.startsWith("/share/")) return sharedLocation(c.path.substring(7));
            return obj("__status", 404, "result", null, "errorMessage", "NOT_FOUND");
        }
        c.action = r[1];
        c.kind = r[2];
        c.s = session(c.ex.getRequestHeaders().getFirst("Authorization"));
        if (c.s == null && !OPEN.contains(c.path)) return null;
        String wrap = r[3];
        try {
            JsonElement x = run(c);
            switch (wrap) {
                case "A": return obj("result", x, "errorMessage", null, "errorValidations", null);
                case "P": return obj("result", page(rows(x), c.q), "errorMessage", null);
                case "Q": return page(rows(x), c.q);
                default: return x;
            }
        } catch (Refuse e) {
            if (wrap.equals("A") || wrap.equals("P")) return obj("result", e.result, "errorMessage", e.getMessage());
            return obj("__status", 400, "error", e.getMessage(), "error_description", e.getMessage());
        }
    }

    static List<JsonElement> rows(JsonElement x) {
        List<JsonElement> l = new ArrayList<>();
        for (JsonElement e : x.getAsJsonArray()) l.add(e);
        return l;
    }

    Session session(String auth) {
        String t = token(auth);
        Long uid = t == null ? null : tokens.get(t);
        return uid == null ? null : sessionOf(uid);
    }

    static String token(String auth) {
        if (auth == null) return null;
        String t = auth.trim();
        while (t.regionMatches(true, 0, "Bearer ", 0, 7)) t = t.substring(7).trim();
        return t.isEmpty() ? null : t;
    }

    Session sessionOf(long uid) {
        JsonObject u = db.find("user", uid);
        Session s = new Session();
        s.sub = u == null;
        if (u == null) u = db.find("subUser", uid);
        if (u == null) return null;
        s.user = u;
        s.owner = str(u.get(s.sub ? "mainUserId" : "userId"));
        if (s.sub) {
            s.vehicles = new HashSet<>(ids(u.get("vehicleId")));
            s.vehicles.addAll(ids(u.get("trackerId")));
            for (Long g : ids(u.get("vehicleGroup"))) { JsonObject grp = db.find("group", g); if (grp != null) s.vehicles.addAll(ids(grp.get("vehicles"))); }
        }
        return s;
    }

    /** JSON, form or multipart body plus query parameters, as one object. */
    JsonObject parse(HttpExchange ex, byte[] body) {
        JsonObject q = new JsonObject();
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) form(q, query);
        if (body.length == 0) return q;
        if (ct.startsWith("multipart/")) {
            multipart(q, body, ct.substring(ct.indexOf("boundary=") + 9).replace("\"", ""));
        } else if (ct.contains("x-www-form-urlencoded")) {
            form(q, new String(body, StandardCharsets.UTF_8));
        } else {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) q.add(x.getKey(), x.getValue());
            else q.add("list", e);
        }
        return q;
    }

    static void form(JsonObject q, String s) {
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            q.addProperty(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    void multipart(JsonObject q, byte[] body, String boundary) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h), content = part.substring(h + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            JsonElement v;
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (head.contains("filename=") && file.find()) {
                String p = "/files/" + (db.nextId++) + "/" + file.group(1).replaceAll("[^A-Za-z0-9._-]", "_");
                files.put(p, bytes);
                v = new JsonPrimitive(baseUrl + p + "?v=1");
            } else {
                String text = new String(bytes, StandardCharsets.UTF_8);
                try { v = head.toLowerCase(Locale.ROOT).contains("json") && !text.isEmpty() ? JsonParser.parseString(text) : new JsonPrimitive(text); }
                catch (RuntimeException e) { v = new JsonPrimitive(text); }
            }
            String key = name.group(1);
            put(q, head.contains("filename=") && !key.contains("[") && !key.contains(".") ? key + "Url" : key, v);
        }
    }

    /** Sets a form name such as documentDTOList[0].file into nested arrays and objects. */
    static void put(JsonObject root, String name, JsonElement v) {
        JsonObject cur = root;
        String[] parts = name.split("\\.");
        for (int i = 0; i < parts.length; i++) {
            String p = parts[i];
            boolean lastPart = i == parts.length - 1;
            int b = p.indexOf('[');
            if (b < 0) {
                if (lastPart) cur.add(p, v);
                else { if (!cur.has(p) || !cur.get(p).isJsonObject()) cur.add(p, new JsonObject()); cur = cur.getAsJsonObject(p); }
                continue;
            }
            String field = p.substring(0, b);
            int idx = Integer.parseInt(p.substring(b + 1, p.indexOf(']')));
            if (!cur.has(field) || !cur.get(field).isJsonArray()) cur.add(field, new JsonArray());
            JsonArray a = cur.getAsJsonArray(field);
            while (a.size() <= idx) a.add(new JsonObject());
            if (lastPart) a.set(idx, v);
            else cur = a.get(idx).getAsJsonObject();
        }
    }

    // ---------------------------------------------------------------- handlers

    JsonElement run(Call c) {
        JsonObject q = c.q;
        Session s = c.s;
        String k = c.kind;
        switch (c.action) {
            case "list": return arr(db.list(k, q, s));
            case "get": {
                JsonObject r = db.get(k, q, s);
                if (r == null) throw new Refuse(notFound(k), null);
                return r;
            }
            case "save": return json(db.save(k, q, s) != null);
            case "del": return json(db.delete(k, q, s));
            case "dd": return db.dropdown(k, q, s);
            case "names": {
                JsonArray a = new JsonArray();
                for (JsonObject r : db.list(k, q, s)) a.add(r.get(db.kind(k).label));
                return a;
            }
            case "rep": {
                List<JsonObject> rows = rep.run(k, q, s);
                if (k.startsWith("playback")) return rows.isEmpty() ? obj("list", new JsonArray(), "distance", 0) : rows.get(0);
                return arr(rows);
            }
            case "pdf": {
                String src = k.equals("byRequestType") ? REQUEST_TYPES.getOrDefault(or(num(q.get("requestType")), 2L), "stay")
                        : k.equals("byReportType") ? SENSOR_TYPES.getOrDefault(or(num(q.get("reportType")), 0L), "temp") : k;
                List<JsonObject> rows = source(src, q, s);
                return json(FleetReports.document(title(src) + " report", rows, (int) (long) or(num(q.get("fileFormat")), 1L)));
            }
            default: return handler(c, q, s, k);
        }
    }

    /** Rows of a report, a kind, or one of the computed lists, for documents. */
    List<JsonObject> source(String src, JsonObject q, Session s) {
        switch (src) {
            case "fuelAverage": return fuelAverage(q, s);
            case "complianceVehicle": return compliance("uvehicle", q, s);
            case "complianceDriver": return compliance("driver", q, s);
            default: return db.kinds.containsKey(src) ? db.list(src, q, s) : rep.run(src, q, s);
        }
    }

    static String title(String s) { return Character.toUpperCase(s.charAt(0)) + s.substring(1).replaceAll("([A-Z])", " $1").toLowerCase(Locale.ROOT); }

    static String notFound(String kind) {
        String k = kind.equals("uvehicle") ? "vehicle" : kind;
        return k.replaceAll("([A-Z])", "_$1").toUpperCase(Locale.ROOT) + "_NOT_FOUND_BY_ID";
    }

    JsonObject userOf(long id) { return db.findAny("user,subUser", id); }

    JsonObject userByLogin(String login) {
        if (login == null) return null;
        for (String kind : new String[] {"user", "subUser"})
            for (JsonObject u : db.all(kind).values())
                for (String f : new String[] {"username", "email", "mobile", "accountNumber"})
                    if (login.trim().equalsIgnoreCase(str(u.get(f)))) return u;
        return null;
    }

    /** UserModel of a user or sub-user: its record without the password, plus its access ids. */
    JsonObject userView(JsonObject u) {
        JsonObject o = u.deepCopy();
        o.remove("password");
        boolean sub = db.find("subUser", num(u.get("userId"))) != null;
        o.addProperty("userId", str(u.get("userId")));
        o.addProperty("userType", sub ? "2" : or(str(u.get("userType")), "1"));
        if (sub && !o.has("username")) o.add("username", u.get("email")); // a sub-user signs in with his email or mobile
        if (sub && !o.has("accountNumber") && db.find("user", num(u.get("mainUserId"))) != null)
            o.add("accountNumber", db.find("user", num(u.get("mainUserId"))).get("accountNumber"));
        JsonArray access = new JsonArray();
        Set<Long> ids = new java.util.TreeSet<>();
        if (sub) {
            for (JsonElement e : or(u.getAsJsonArray("accountAccessList"), new JsonArray()))
                if (bool(e.getAsJsonObject().get("isAccess"))) ids.add(num(e.getAsJsonObject().get("accessType")));
            for (JsonElement e : or(u.getAsJsonArray("subUserAccessList"), new JsonArray())) ids.addAll(ids(e.getAsJsonObject().get("accessList")));
        } else {
            for (JsonObject v : db.all("vehicle").values())
                if (str(u.get("userId")).equals(str(v.get("userId"))) && !rep.expired(v)) ids.addAll(planFeatures(v));
        }
        for (Long id : ids) access.add(id);
        o.add("accessList", access);
        return o;
    }

    List<Long> planFeatures(JsonObject v) {
        JsonObject plan = db.find("plan", num(v.get("planId")));
        return plan == null || rep.expired(v) ? new ArrayList<>() : ids(plan.get("features"));
    }

    /** A JWT-shaped access token: its payload carries the user's access ids and lifetime. */
    String issueToken(JsonObject u, Call c) {
        long iat = System.currentTimeMillis() / 1000;
        JsonObject claims = obj("sub", str(u.get("username")), "accessIds", u.has("accessIds") ? u.get("accessIds") : userView(u).get("accessList"),
                "iat", iat, "exp", iat + 3600, "jti", UUID.randomUUID().toString());
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String t = b64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(GSON.toJson(claims).getBytes(StandardCharsets.UTF_8)) + ".";
        String r = UUID.randomUUID().toString();
        tokens.put(t, num(u.get("userId")));
        refreshTokens.put(r, num(u.get("userId")));
        c.headers.put("Authorization", t);
        c.q.addProperty("__refresh", r);
        return t;
    }

    /** A new one-time code for the number, "sent by SMS" (printed, and kept for lastOtp). */
    String sendOtp(String mobile) {
        String otp = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        otps.put(mobile, otp);
        System.out.println("[sms to " + mobile + "] Your Elvadex code is " + otp);
        return otp;
    }

    boolean checkOtp(String mobile, String given) {
        String otp = otps.get(mobile);
        if (otp == null || given == null || !otp.equals(given.trim())) return false;
        otps.remove(mobile);
        return true;
    }

    JsonObject checkLogin(String login, String password) {
        JsonObject u = userByLogin(login);
        if (u == null) throw new Refuse("USER_NOT_FOUND_BY_USERNAME", null);
        if (password == null || !password.equals(str(u.get("password")))) throw new Refuse("USER_LOGIN_FAILED", null);
        if (u.has("accountStatus") && !bool(u.get("accountStatus"))) throw new Refuse("ACCOUNT_DISABLED", null);
        return u;
    }

    /** The vehicle or tracker the request names (vehicleId, vId, trackerId, entityId, entity, id, deviceId). */
    JsonObject vehicle(JsonObject q, Session s) {
        for (String key : new String[] {"vehicleId", "vId", "trackerId", "elvadexVehicleId", "entityId", "entity", "id", "deviceId"}) {
            JsonObject v = db.findAny("vehicle,tracker", num(q.get(key)));
            if (v != null && db.visible(db.kind(v.has("trackerId") ? "tracker" : "vehicle"), v, s)) return v;
        }
        throw new Refuse("VEHICLE_NOT_FOUND_BY_ID", null);
    }

    /** VehicleDetailsModel / DeviceDetailsModel / AssetTrackerModel view of a vehicle or tracker. */
    JsonObject vehicleView(JsonObject v, Session s) {
        JsonObject o = v.deepCopy();
        boolean exp = rep.expired(v);
        JsonObject loc = rep.current(v, s);
        for (String f : new String[] {"state", "target", "targetName", "latLng", "lastPacketReceivedTime", "internalBatteryPercent",
                "internalBatteryPercentInt", "chargingStatus", "speed", "lattitude", "longitude"}) if (loc.has(f)) o.add(f, loc.get(f));
        JsonObject plan = db.find("plan", num(v.get("planId")));
        return set(o, "id", String.valueOf(FleetReports.vid(v)), "serviceStatus", exp ? 2 : 0, "infoMessage", loc.get("infoMessage"),
                "planStatus", exp ? "Expired" : "Active", "status", loc.get("state"), "lastLocationReceived", loc.get("lastPacketReceivedTime"),
                "isAssetTracker", v.has("trackerId"), "isLiveTrackingAllowed", !exp, "isPlaybackAllowed", !exp,
                "dir", loc.has("course") ? Math.round(loc.get("course").getAsFloat()) : 0,
                "isConfigureSelbeVia", rep.sensor("fuelSensor", FleetReports.vid(v), null) != null,
                "isConfigureTempSensor", rep.sensor("tempSensor", FleetReports.vid(v), null) != null,
                "colorCodeList", db.dropdown("colorCode", new JsonObject(), s), "planName", plan == null ? null : plan.get("planName"));
    }

    JsonObject vehicleModel(JsonObject v) {
        return obj("entityId", FleetReports.vid(v), "entityValue", FleetReports.vno(v), "isChecked", false,
                "infoMessage", rep.expired(v) ? rep.expiredText(v) : null);
    }

    List<JsonObject> visibleOf(String kind, Session s) { return db.list(kind, new JsonObject(), s); }

    /** The stored record of the kind that the request names, else a refusal (for Boolean replies). */
    JsonObject rec(String kind, JsonObject q, Session s) {
        JsonObject r = db.get(kind, q, s);
        if (r == null) throw new Refuse(notFound(kind), false);
        return db.find(kind, num(r.get(db.kind(kind).id)));
    }

    /** A product as served: its picture, a path under /files/ in the data file, as a link on this server. */
    JsonObject productView(JsonObject p) {
        if (p == null) throw new Refuse(notFound("product"), null);
        return set(p, "imageURL", baseUrl + str(p.get("imageURL")));
    }

    static JsonArray each(List<JsonObject> l, java.util.function.Function<JsonObject, JsonElement> f) {
        JsonArray a = new JsonArray();
        for (JsonObject o : l) { JsonElement e = f.apply(o); if (e != null) a.add(e); }
        return a;
    }

    void newPassword(JsonObject u, String pwd) {
        if (pwd == null || pwd.length() < 7) throw new Refuse("INVALID_PASSWORD", false);
        set(u, "password", pwd, "isPasswordChanged", true);
    }

    void smsPassword(JsonObject u) {
        set(u, "password", String.format(Locale.ROOT, "Su%06d", random.nextInt(1_000_000)), "isPasswordChanged", false);
        System.out.println("[sms to " + str(u.get("mobile")) + "] sign-in password " + str(u.get("password")));
    }

    JsonElement handler(Call c, JsonObject q, Session s, String k) {
        long now = System.currentTimeMillis();
        switch (c.action) {
            // ---------------------------------------------------------- sign-in
            case "token": {
                JsonObject u;
                if ("refresh_token".equals(str(q.get("grant_type")))) {
                    Long uid = refreshTokens.remove(str(q.get("refresh_token")));
                    if (uid == null) return obj("__status", 401, "error", "invalid_grant", "error_description", "Invalid refresh token");
                    u = userOf(uid);
                } else {
                    try { u = checkLogin(str(q.get("username")), str(q.get("password"))); }
                    catch (Refuse e) { return obj("__status", 401, "error", "invalid_grant", "error_description", "Invalid username or password"); }
                }
                JsonObject o = set(userView(u), "access_token", issueToken(u, c), "refresh_token", str(q.get("__refresh")), "token_type", "bearer",
                        "expires_in", 3600, "scope", "read write");
                c.headers.clear();
                return o;
            }
            case "login": {
                JsonObject u = checkLogin(or(str(q.get("username")), or(str(q.get("email")), str(q.get("mobile")))), str(q.get("password")));
                return set(userView(u), "accessToken", issueToken(u, c), "refreshToken", str(q.get("__refresh")));
            }
            case "me": return userView(s.user);
            case "fcm": s.user.add("firebaseToken", q.get("firebaseToken")); return json(true);
            case "logout": tokens.remove(token(c.ex.getRequestHeaders().getFirst("Authorization"))); return json(true);
            case "fpOtp": case "fpResend": {
                JsonObject u = q.has("entity") ? userByLogin(str(q.get("entity"))) : userOf(or(num(q.get("userId")), -1L));
                if (u == null) throw new Refuse(String.valueOf(q.get("entity")).contains("@") ? "USER_NOT_FOUND_BY_EMAIL" : "USER_NOT_FOUND_BY_MOBILE", null);
                if (db.find("subUser", num(u.get("userId"))) != null) throw new Refuse("SUB_USER_PASSWORD_CHANGE_RISTRICTED", null);
                sendOtp(str(u.get("mobile")));
                if (c.action.equals("fpResend")) return json(true);
                return obj("userId", num(u.get("userId")), "userType", num(or(u.get("userType"), json(1))), "mobile", str(u.get("mobile")),
                        "email", str(u.get("email")), "isOtpSent", true, "isMobileVerified", true);
            }
            case "fpVerify": {
                JsonObject u = userOf(or(num(q.get("userId")), -1L));
                if (u == null) throw new Refuse("USER_NOT_FOUND_BY_ID", false);
                if (!checkOtp(str(u.get("mobile")), str(q.get("mobilePin")))) throw new Refuse("INVALID_OTP", false);
                String t = UUID.randomUUID().toString();
                resetTokens.put(t, num(u.get("userId")));
                c.headers.put("Authorization", t);
                return json(true);
            }
            case "fpUpdate": { // a reset token after the OTP, or the session's token at a first-login change
                String bearer = token(c.ex.getRequestHeaders().getFirst("Authorization"));
                Long uid = resetTokens.remove(bearer);
                String password = or(str(q.get("newPassword")), str(q.get("password")));
                if (uid == null && tokens.containsKey(bearer)) {
                    JsonObject u = userOf(tokens.get(bearer));
                    if (!str(u.get("password")).equals(str(q.get("oldPassword")))) throw new Refuse("OLD_PASSWORD_DOES_NOT_MATCH", false);
                    newPassword(u, password);
                    u.addProperty("isPasswordChanged", true);
                    return json(true);
                }
                if (uid == null) throw new Refuse("OTP_VERIFICATION_FAILED", false);
                newPassword(userOf(uid), password);
                return json(true);
            }
            case "otp": sendOtp(str(s.user.get("mobile"))); return json(true);
            case "changePassword":
                if (!str(s.user.get("password")).equals(str(q.get("oldPassword")))) throw new Refuse("OLD_PASSWORD_DOES_NOT_MATCH", false);
                newPassword(s.user, str(q.get("password")));
                return json(true);
            case "mobileOtp": {
                String mobile = str(q.get("mobile"));
                JsonObject other = userByLogin(mobile);
                if (other != null && other != s.user) throw new Refuse("MOBILE_NUMBER_EXIST", false);
                sendOtp(mobile);
                return json(true);
            }
            case "mobileVerify": {
                String mobile = str(q.get("mobile"));
                if (!checkOtp(mobile, or(str(q.get("mobilePin")), str(q.get("otp"))))) throw new Refuse("INVALID_OTP", false);
                set(s.user, "mobile", mobile, "isMobileVerified", true);
                return json(true);
            }
            case "emailDetail":
                return obj("email", s.user.get("email"), "notVerifiedEmail", s.user.get("notVerifiedEmail"), "isEmailVerified",
                        !s.user.has("notVerifiedEmail"));
            case "updateEmail": {
                String email = or(str(q.get("email")), str(q.get("entity")));
                if (email == null || email.equalsIgnoreCase(str(s.user.get("email")))) throw new Refuse("SAME_AS_OLD_EMAIL", false);
                s.user.addProperty("notVerifiedEmail", email);
                System.out.println("[mail to " + email + "] verification link sent");
                return json(true);
            }
            case "emailLink": System.out.println("[mail/sms] link sent again for user " + str(s.user.get("userId"))); return json(true);
            case "address": return obj("userId", str(s.user.get("userId")), "billAddress", s.user.get("billAddress"), "shipAddress", s.user.get("shipAddress"));
            case "addressSave": set(s.user, "billAddress", q.get("billAddress"), "shipAddress", q.get("shipAddress")); return json(true);
            case "timeZoneSave": s.user.add("timeZone", q.get("timeZone")); return json(true);
            case "notifyUpdate": {
                String[][] channels = {{"emailStatusList", "8"}, {"smsStatusList", "7"}, {"notificationStatusList", "9"}};
                for (String[] ch : channels) {
                    if (!q.has(ch[0]) || !q.get(ch[0]).isJsonArray()) continue;
                    for (JsonElement e : q.getAsJsonArray(ch[0])) {
                        JsonObject n = db.find("notify", num(e.getAsJsonObject().get("entityType")));
                        if (n == null) continue;
                        for (JsonElement st : n.getAsJsonArray("notifyStatusList"))
                            if (ch[1].equals(str(st.getAsJsonObject().get("entityType")))) st.getAsJsonObject().add("status", e.getAsJsonObject().get("status"));
                    }
                }
                return json(true);
            }
            // ---------------------------------------------------------- sub-users
            case "subUsers":
                return obj("userList", arr(visibleOf("subUser", s)), "vehicles", vehicleModels(s), "vehicleGroups", arr(visibleOf("group", s)));
            case "subUserSave": {
                JsonObject other = userByLogin(str(q.get("mobile")));
                if (other != null && !str(other.get("userId")).equals(str(q.get("userId")))) throw new Refuse("MOBILE_NUMBER_EXIST", false);
                boolean fresh = db.find("subUser", num(q.get("userId"))) == null;
                JsonObject u = db.save("subUser", q, s);
                if (fresh) { smsPassword(u); set(u, "accountStatus", true); }
                return json(true);
            }
            case "subUserAccess": {
                Set<Long> selected = new HashSet<>();
                for (JsonElement e : or(q.getAsJsonArray("entityList"), new JsonArray())) {
                    selected.addAll(ids(e.getAsJsonObject().get("entityIdList")));
                    for (Long g : ids(e.getAsJsonObject().get("groupIdList"))) { JsonObject grp = db.find("group", g); if (grp != null) selected.addAll(ids(grp.get("vehicles"))); }
                }
                JsonObject sub = db.find("subUser", num(q.get("subUserId")));
                Map<Long, JsonElement> saved = new HashMap<>();
                for (JsonElement e : sub == null ? new JsonArray() : or(sub.getAsJsonArray("accountAccessList"), new JsonArray()))
                    saved.put(num(e.getAsJsonObject().get("accessType")), e.getAsJsonObject().get("isAccess"));
                JsonArray out = new JsonArray();
                for (JsonObject f : visibleOf("feature", s)) {
                    boolean all = true;
                    for (Long id : selected) { JsonObject v = db.findAny("vehicle,tracker", id); all &= v != null && planFeatures(v).contains(num(f.get("featureType"))); }
                    out.add(obj("accessName", f.get("featureName"), "accessType", f.get("featureType"), "isAccess",
                            saved.containsKey(num(f.get("featureType"))) ? saved.get(num(f.get("featureType"))) : all));
                }
                return out;
            }
            case "accessList": {
                List<Long> want = ids(or(q.get(k.equals("tracker") ? "trackerIdList" : "vehicleIdList"), q.get("entityIdList")));
                JsonArray out = new JsonArray();
                for (JsonObject v : visibleOf(k, s)) {
                    long id = FleetReports.vid(v);
                    if (!want.isEmpty() && !want.contains(id)) continue;
                    out.add(obj(k + "Id", id, k.equals("tracker") ? "trackerName" : "vehicleNumber", FleetReports.vno(v), "accessList", arr(idsJson(planFeatures(v)))));
                }
                return out;
            }
            case "subUserStatus": set(rec("subUser", q, s), "accountStatus", bool(or(q.get("accountStatus"), q.get("status")))); return json(true);
            case "subUserReset": smsPassword(rec("subUser", q.has("subUserId") ? obj("userId", q.get("subUserId")) : q, s)); return json(true);
            // ---------------------------------------------------------- vehicles
            case "vehModels": return vehicleModels(s);
            case "vehPresent": return json(!visibleOf("vehicle", s).isEmpty());
            case "devices": { // a device row's status is its activation code ("" when in service), not its live state
                JsonArray out = each(visibleOf("vehicle", s), v -> vehicleView(v, s));
                out.addAll(each(visibleOf("tracker", s), v -> vehicleView(v, s)));
                for (JsonElement e : out) set(e.getAsJsonObject(), "status", "", "rechargeActivate", "Expired".equals(str(e.getAsJsonObject().get("planStatus"))) ? 0 : 1);
                return out;
            }
            case "colorIcon": { JsonObject v = vehicle(q, s); return obj("entityId", v.get("iconId"), "entityValue", v.get("colorCode")); }
            case "vehicleUpdate": {
                JsonObject v = db.findAny("vehicle,tracker", FleetReports.vid(vehicle(q, s)));
                if (q.has("targetName") && !q.get("targetName").isJsonNull()) v.add("deviceName", q.get("targetName"));
                for (String f : new String[] {"deviceName", "vehicleNumber", "trackerName", "iconId", "colorCode", "deviceSpeedLimit", "mileageCoeff", "deviceModelId", "categoryId"})
                    if (q.has(f) && !q.get(f).isJsonNull()) v.add(f, q.get(f));
                db.normalize(db.kind(v.has("trackerId") ? "tracker" : "vehicle"), v);
                return json(true);
            }
            case "vehInfo": {
                JsonObject v = vehicle(q, s);
                return obj("vehicleNumber", FleetReports.vno(v), "vehicleIMEINumber", v.get("actualIMEINumber"), "vehicleSimNumber", v.get("simNumber"),
                        "vehicleDeviceModel", v.get("deviceModel"), "orderType", v.get("orderType"), "deviceType", "Vehicle",
                        "vehicleStatus", rep.state(v, rep.last(FleetReports.vid(v)), true), "isSchool", false, "isEmployee", false);
            }
            case "trackerInfo": {
                JsonObject v = vehicle(q, s);
                return obj("assetNumber", FleetReports.vno(v), "assetIMEINumber", v.get("actualIMEINumber"), "assetSimNumber", v.get("simNumber"),
                        "assetDeviceModel", v.get("deviceModel"), "orderType", v.get("orderType"), "deviceType", "Asset tracker",
                        "assetStatus", rep.state(v, rep.last(FleetReports.vid(v)), true), "isSchool", false, "isEmployee", false);
            }
            case "vehOrAsset": return db.dropdown(num(q.get("entityType")) != null && num(q.get("entityType")) == 2 ? "tracker" : "vehicle", q, s);
            case "remove": {
                JsonObject v = vehicle(q, s);
                boolean tracker = v.has("trackerId");
                db.all(tracker ? "tracker" : "vehicle").remove(FleetReports.vid(v));
                db.save("removed", obj("entityId", FleetReports.vid(v), "entityType", tracker ? 2 : 1, "entityValue", FleetReports.vno(v),
                        "imeiNumber", v.get("actualIMEINumber"), "simNumber", v.get("simNumber"), "modelNo", v.get("deviceModel"),
                        "status", "Removed", "recordDate", iso(now), "remark", q.get("remark")), s);
                return json(true);
            }
            case "sections": { // also of a vehicle another user transfers (a ticket's entityId)
                long id = num(q.get("entityId")) != null ? num(q.get("entityId")) : FleetReports.vid(vehicle(q, s));
                JsonArray out = new JsonArray();
                String[][] where = {{"group", "Vehicle groups"}, {"fuel", "Fuel entries"}, {"maintenance", "Maintenance"}, {"reminder", "Reminders"},
                        {"insurance", "Insurance"}, {"uvehicle", "Utility vehicles"}, {"subUser", "Sub-users"}, {"share", "Location sharing"}};
                for (String[] w : where)
                    for (JsonObject r : db.all(w[0]).values())
                        if (ids(r.get("vehicles")).contains(id) || ids(r.get("vehicleId")).contains(id) || id == or(num(r.get("elvadexVehicleId")), -1L)) {
                            out.add(w[1]);
                            break;
                        }
                return out;
            }
            case "location": return rep.current(vehicle(q, s), s);
            case "km": {
                JsonObject v = vehicle(q, s);
                long[] rg = range(q, false);
                return json(FleetReports.f2(FleetReports.distance(rep.of(FleetReports.vid(v), rg[0], rg[1]))));
            }
            case "fuelCut": {
                JsonObject v = db.find("vehicle", FleetReports.vid(vehicle(q, s)));
                if (v == null || rep.expired(v)) throw new Refuse("DEVICE_NOT_ACTIVATED", false);
                if (!bool(v.get("isFuelCutAllowed"))) throw new Refuse("DEVICE_NOT_CONFIGURED", false);
                if (!checkOtp(str(s.user.get("mobile")), str(q.get("otp")))) throw new Refuse("INVALID_OTP", false);
                boolean cut = !"Cut".equals(str(v.get("fuelCutStatus")));
                set(v, "fuelCutStatus", cut ? "Cut" : "Released", "fuelCutStatusValue", cut ? 1 : 0, "commandStatus", "Sent " + local(now, "dd MMM HH:mm"));
                return json(true);
            }
            case "shareCreate": {
                JsonObject v = vehicle(q, s);
                JsonObject period = db.find("sharePeriod", num(q.get("timePeriod")));
                long hours = period == null ? 1 : or(num(period.get("hours")), 1L);
                String key = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
                JsonObject sh = db.save("share", obj("vehicleId", FleetReports.vid(v), "statusId", 1, "linkCreateTime", iso(now),
                        "linkExpireTime", iso(now + hours * 3_600_000L), "shareKey", key, "shareLink", baseUrl + "/share/" + key), s);
                return obj("shareLink", sh.get("shareLink"), "message", "Live location of " + FleetReports.vno(v) + ": " + str(sh.get("shareLink")),
                        "vehicleLiveLocationSharingId", sh.get("vehicleLiveLocationSharingId"), "linkExpireTime", sh.get("linkExpireTime"));
            }
            case "shareStop": db.normalize(db.kind("share"), set(rec("share", q, s), "statusId", 2)); return json(true);
            case "transfer": {
                boolean reject = bool(q.get("isReject"));
                JsonObject t = set(rec("ticket", q, s), "status", reject ? 3 : 2, "recordStatus", reject ? "Rejected" : "Accepted");
                if (!reject) {
                    boolean tracker = or(num(t.get("entityType")), 1L) == 2;
                    db.save(tracker ? "tracker" : "vehicle", obj(tracker ? "trackerId" : "vehicleId", t.get("entityId"), tracker ? "trackerName" : "vehicleNumber", t.get("entityValue"), "actualIMEINumber",
                            t.get("imeiNumber"), "simNumber", t.get("simNumber"), "deviceModel", t.get("modelNo"), "planId", t.get("planId"),
                            "deviceDueDate", t.get("deviceDueDate"), "activationDate", iso(now), "deviceSpeedLimit", "60"), s);
                }
                return json(true);
            }
            case "userAccess": {
                if (!s.sub) return json(true);
                Set<Long> allowed = new HashSet<>(ids(userView(s.user).get("accessList")));
                for (Long a : ids(q.get("entityList"))) if (!allowed.contains(a)) throw new Refuse("SUBUSER_VEHICLE_PERMISSION_RESTRICTED", false);
                return json(true);
            }
            case "deviceDetails": case "deviceForApp": case "tracker": return vehicleView(vehicle(q, s), s);
            case "expiredCount": {
                int ve = 0, te = 0;
                for (JsonObject v : visibleOf("vehicle", s)) if (rep.expired(v)) ve++;
                for (JsonObject t : visibleOf("tracker", s)) if (rep.expired(t)) te++;
                return obj("vehicleExpCount", ve, "trackerExpCount", te);
            }
            case "sensorVehicles": return each(visibleOf("vehicle", s), v -> rep.sensor(k, FleetReports.vid(v), null) != null ? vehicleModel(v) : null);
            case "vehiclesAccess": {
                JsonArray missing = new JsonArray();
                List<Long> need = ids(q.get("accessList"));
                for (Long id : ids(q.get("vehicleIdList"))) {
                    JsonObject v = db.findAny("vehicle,tracker", id);
                    if (v != null && !planFeatures(v).containsAll(need)) missing.add(FleetReports.vno(v));
                }
                return obj("result", missing.size() == 0, "vehicleList", missing);
            }
            case "groups": return obj("vehicleGroupList", arr(visibleOf("group", s)), "vehicles", vehicleModels(s));
            case "monitor": return monitor(q, s);
            case "trackers": return each(visibleOf("tracker", s), v -> vehicleView(v, s));
            case "trackerLocation": return rep.current(vehicle(q, s), s);
            case "mainDashboard": return mainDashboard(s);
            case "fuelSensor": {
                JsonObject sn = rep.sensor("fuelSensor", FleetReports.vid(vehicle(q, s)), null);
                if (sn == null) throw new Refuse("SENSOR_NOT_CONFIGURED", null);
                return sn;
            }
            case "graph": {
                JsonObject v = vehicle(q, s);
                boolean temp = or(num(q.get("reportType")), 20L) == 20;
                JsonObject sn = rep.sensor(temp ? "tempSensor" : "fuelSensor", FleetReports.vid(v), num(q.get("sensorId")));
                long[] rg = range(q, false);
                List<Rd> l = new ArrayList<>();
                for (Rd r : rep.of(FleetReports.vid(v), rg[0], rg[1])) if ((temp ? r.temp : r.fuel) != null) l.add(r);
                int points = (int) (long) or(num(q.get("numberOfPoints")), 100L);
                JsonArray data = new JsonArray();
                int n = Math.min(Math.max(1, points), l.size()); // n readings spread evenly, the first and the last among them
                for (int i = 0; i < n; i++) { Rd r = l.get(i * (l.size() - 1) / Math.max(1, n - 1)); data.add(obj("date", iso(r.t), "value", temp ? r.temp : r.fuel)); }
                return obj("dataList", data, "highLevel", sn == null ? null : dbl(sn.get(temp ? "highTemp" : "highFuel"), 0),
                        "lowLevel", sn == null ? null : dbl(sn.get(temp ? "lowTemp" : "lowFuel"), 0),
                        "tankCapacity", sn == null || temp ? null : dbl(sn.get("tankCap"), 0));
            }
            case "alertDashboard": case "sensorDashboard": {
                JsonObject t = new JsonObject();
                String[] reports = c.action.equals("alertDashboard") ? new String[] {"alarm", "eco", "overspeed"}
                        : new String[] {"highTemp", "lowTemp", "highFuel", "lowFuel", "fuelFilled", "fuelTheft"};
                JsonObject o = new JsonObject();
                for (String r : reports) {
                    List<JsonObject> rows = rep.run(r + "Today", t, s);
                    if (r.equals("alarm") || r.equals("eco")) {
                        int[] n = new int[10];
                        for (JsonObject row : rows) n[(int) (long) num(row.get("alarmTypeId"))]++;
                        if (r.equals("alarm")) { o.addProperty("emergencySOSCount", n[4]); o.addProperty("powerDisconnectCount", n[2]); o.addProperty("batteryLowCount", n[3]); o.addProperty("emergencyWireTamperedCount", n[1]); }
                        else { o.addProperty("harshBreakingCount", n[7]); o.addProperty("harshAccelerationCount", n[8]); o.addProperty("rushTurningCount", n[9]); }
                    } else o.addProperty(r.equals("overspeed") ? "overSpeedCount" : r + "Count", rows.size());
                }
                return o;
            }
            case "fuelCapacity": {
                JsonObject v = vehicle(q, s);
                JsonObject sn = rep.sensor("fuelSensor", FleetReports.vid(v), null);
                return json(sn != null ? str(sn.get("tankCap")) : str(v.get("fuelTankCapacity")));
            }
            case "unlinkedVehicles": {
                Set<Long> linked = new HashSet<>();
                for (JsonObject u : db.all("uvehicle").values()) linked.addAll(ids(u.get("elvadexVehicleId")));
                return each(visibleOf("vehicle", s), v -> linked.contains(FleetReports.vid(v)) ? null : vehicleModel(v));
            }
            case "tripVehicles":
                return each(visibleOf("uvehicle", s), u -> {
                    JsonObject v = db.find("vehicle", num(u.get("elvadexVehicleId")));
                    return obj("vehicleId", u.get("vehicleId"), "vehicleNumber", u.get("registrationNumber"), "costPerKm", u.get("costPerKm"),
                            "elvadexVehicleId", u.get("elvadexVehicleId"), "infoMessage", v != null && rep.expired(v) ? rep.expiredText(v) : null);
                });
            case "driverPassword": {
                String pwd = str(q.get("password"));
                if (pwd == null || pwd.length() < 6) throw new Refuse("INVALID_PASSWORD", false);
                set(rec("driver", q, s), "appPassword", pwd);
                return json(true);
            }
            case "utilityDashboard":
                return obj("vehicleCount", String.valueOf(visibleOf("uvehicle", s).size()), "driverCount", String.valueOf(visibleOf("driver", s).size()),
                        "tripCount", String.valueOf(visibleOf("trip", s).size()));
            case "documentCount": {
                JsonObject o = new JsonObject();
                String[][] parts = {{"vehicleDocCountDto", "vehicle"}, {"driverDocCountDto", "driver"}, {"reminderCountDto", "reminder"}};
                for (String[] p : parts) {
                    List<JsonObject> all = documents(p[1], s, 1);
                    int due = 0, over = 0;
                    for (JsonObject d : all) { if ("Overdue".equals(str(d.get("status")))) over++; else if ("Due".equals(str(d.get("status")))) due++; }
                    o.add(p[0], obj("allCount", String.valueOf(all.size()), "dueCount", String.valueOf(due), "overDueCount", String.valueOf(over)));
                }
                return o;
            }
            case "vehicleDocs": return arr(documents("vehicle", s, (int) (long) or(num(q.get("entityType")), 1L)));
            case "driverDocs": return arr(documents("driver", s, (int) (long) or(num(q.get("entityType")), 1L)));
            case "expiredReminders": return arr(documents("reminder", s, (int) (long) or(num(q.get("filter")), 1L)));
            case "image": {
                JsonObject r = db.get(k, q, s);
                if (r == null) throw new Refuse(notFound(k), null);
                boolean bill = !q.has("isBillImage") || bool(q.get("isBillImage"));
                String url = str(r.get(bill ? "billImageUrl" : "odometerImageUrl"));
                if (url == null || url.isEmpty()) throw new Refuse(bill ? "BILL_IMAGE_URL_NULL" : "ODOMETERREADING_IMAGE_URL_NULL", null);
                return json(url);
            }
            case "fuelAverage": return arr(fuelAverage(q, s));
            case "expense": return each(db.list(k, q, s), r -> set(r, "vehicleId", r.get("vehicleNumber"), "driverId", r.get("driverName")));
            case "reminderClose": {
                set(rec("reminder", q, s), "isCompleted", true, "status", "Completed", "statusId", 3, "comment", q.get("comment"),
                        "completedOn", or(str(q.get("completedOn")), iso(now)));
                return json(true);
            }
            case "jobCounts": {
                int[] n = new int[6]; // 0 assigned, 1 in progress, 5 completed
                List<JsonObject> all = visibleOf("jobCard", s);
                for (JsonObject j : all) { long st = or(num(j.get("statusId")), 0L); if (st >= 0 && st <= 5) n[(int) st]++; }
                return obj("assignedJobs", n[0], "inProgressJobs", n[1], "completedJobs", n[5], "totalJobs", all.size());
            }
            // ---------------------------------------------------------- orders, plans, payment
            case "configFailed":
                return each(visibleOf("vehicle", s), v -> !bool(v.get("configFailed")) || num(q.get("orderId")) != null
                        && !num(q.get("orderId")).equals(num(v.get("orderId"))) ? null : obj("vehicleId", v.get("vehicleId"), "vehicleNumber",
                        v.get("vehicleNumber"), "imei", v.get("actualIMEINumber"), "mobile", v.get("mobileNumber"), "remark", v.get("configRemark")));
            case "linkUpdate": {
                JsonObject v = db.find("vehicle", num(q.get("vehicleId")));
                if (v == null) throw new Refuse("VEHICLE_NOT_FOUND_BY_ID", false);
                if (str(q.get("linkImei")) != null && str(q.get("linkImei")).equals(str(q.get("linkMobile")))) throw new Refuse("LINKING_IMEI_AND_MOBILE_ARE_SAME", false);
                db.normalize(db.kind("vehicle"), set(v, "actualIMEINumber", q.get("linkImei"), "mobileNumber", q.get("linkMobile"), "configFailed", false));
                JsonObject order = db.find("order", num(v.get("orderId")));
                boolean failing = false; // the order's config failure ends with its last failed vehicle
                for (JsonObject x : db.all("vehicle").values()) failing |= bool(x.get("configFailed")) && str(v.get("orderId")).equals(str(x.get("orderId")));
                if (order != null && !failing && "Config Fail".equalsIgnoreCase(str(order.get("orderStatus")))) order.addProperty("orderStatus", "Delivered");
                return json(true);
            }
            case "invoice": {
                JsonObject o = db.get("order", q, s);
                if (o == null) throw new Refuse("ORDER_NOT_FOUND_BY_ID", null);
                if (!"Paid".equals(str(o.get("paymentStatus")))) throw new Refuse("INVOICE_NOT_READY", null);
                String p = "/files/invoice-" + str(o.get("orderId")) + ".pdf";
                List<JsonObject> lines = new ArrayList<>();
                for (JsonElement e : or(o.getAsJsonArray("vehicleList"), new JsonArray())) lines.add(e.getAsJsonObject());
                files.put(p, Base64.getDecoder().decode(FleetReports.document("Invoice for order " + str(o.get("inquiryId")) + ", total "
                        + str(o.get("grandTotal")) + " INR, paid", lines, 1)));
                return wrap(json(baseUrl + p + "?v=1"));
            }
            case "payment": {
                JsonObject o = db.get("order", q, s);
                if (o == null) return obj("__status", 404, "error", "ORDER_NOT_FOUND_BY_ID");
                JsonObject addr = s.user.has("billAddress") && s.user.get("billAddress").isJsonObject() ? s.user.getAsJsonObject("billAddress") : new JsonObject();
                return obj("accessCode", "STANDIN", "merchantId", "0", "orderId", str(o.get("orderId")), "orderAmount", str(o.get("dueAmount")), "currency", "INR",
                        "billingName", s.user.get("name"), "billingAddress", addr.get("street"), "billingCity", addr.get("city"), "billingState", "",
                        "billingZip", addr.get("pincode"), "billingCountry", "India", "billingTel", s.user.get("mobile"), "billingEmail", s.user.get("email"),
                        "deliveryName", s.user.get("name"), "deliveryAddress", addr.get("street"), "deliveryCity", addr.get("city"), "deliveryState", "",
                        "deliveryZip", addr.get("pincode"), "deliveryCountry", "India", "deliveryTel", s.user.get("mobile"), "deliveryEmail", s.user.get("email"),
                        "redirectUrl", baseUrl + "/ccavResponseHandler.jsp", "cancelUrl", baseUrl + "/ccavResponseHandler.jsp", "rsaKeyUrl", "getRSAKey");
            }
            case "rsaKey": return json(rsaPublicKey);
            case "placeOrder": {
                JsonArray lines = new JsonArray();
                double total = 0;
                for (JsonElement e : or(q.getAsJsonArray("vehicleList"), new JsonArray())) {
                    JsonObject l = e.getAsJsonObject().deepCopy();
                    JsonObject plan = db.find("plan", num(l.get("planId")));
                    if (plan == null) throw new Refuse("PLAN_NOT_FOUND_BY_ID", null);
                    double price = dbl(plan.get("price"), 0) * 1.18;
                    JsonObject v = db.findAny("vehicle,tracker", num(l.get("vehicleId")));
                    lines.add(set(l, "planName", plan.get("planName"), "price", price, "priceCurrency", String.format(Locale.ROOT, "%,.2f", price), "quantity", "1", "vehicleNumber",
                            v == null ? l.get("vehicleNumber") : json(FleetReports.vno(v))));
                    total += price;
                }
                if (lines.size() == 0) throw new Refuse("INVALID_VEHICLE_DATA", null);
                JsonObject o = db.save("order", obj("orderDate", iso(now), "orderStatus", "Placed", "paymentStatus", "Unpaid",
                        "paymentDescription", "Payment pending", "isRecharge", bool(q.get("isRecharge")), "grandTotal", total, "totalPrice", FleetReports.f2(total),
                        "paidAmount", 0, "dueAmount", FleetReports.f2(total), "quantity", lines.size(), "vehicleList", lines, "billAddress", q.get("billAddress"),
                        "shipAddress", q.get("shipAddress"), "deviceList", "Renewal", "grandTotalCurrency", String.format(Locale.ROOT, "%,.2f", total),
                        "dueAmountCurrency", String.format(Locale.ROOT, "%,.2f", total), "paidAmountCurrency", "0.00", "paymentList", new JsonArray(), "accessoryList", new JsonArray()), s);
                o.add("inquiryId", o.get("orderId"));
                return json(str(o.get("orderId")));
            }
            case "orderAmount": {
                double base = 0;
                for (JsonElement e : or(q.getAsJsonArray("list"), new JsonArray())) {
                    JsonObject plan = db.find("plan", num(e.getAsJsonObject().get("entityId")));
                    if (plan != null) base += dbl(plan.get("price"), 0);
                }
                JsonObject taxes = obj("Amount", FleetReports.f2(base), "CGST (9%)", FleetReports.f2(base * .09), "SGST (9%)", FleetReports.f2(base * .09),
                        "Total", FleetReports.f2(base * 1.18));
                return obj("taxes", taxes);
            }
            case "planPrice": case "planCalc": return q.has("list") ? planCalc(q.getAsJsonArray("list")) : planCalc(wrap(q)).get(0);
            case "planFeatures": case "allFeatures": {
                JsonObject plan = db.find("plan", or(num(q.get("planId")), or(num(q.get("featureTypeId")), num(q.get("entityId")))));
                if (plan == null) plan = db.find("plan", num(vehicle(q, s).get("planId")));
                JsonArray f = features(plan);
                return c.action.equals("planFeatures") ? f : obj("elvadexFeatures", f, "schoolFeatures", new JsonArray());
            }
            case "plans": return each(visibleOf("plan", s), p -> set(p, "featureTypeList", features(p), "isRenew", true));
            case "products": return each(db.list(k, q, s), this::productView);
            case "product": return productView(db.get(k, q, s));
            case "renewList": case "renewByOrder": {
                Map<String, JsonArray> byOrder = new LinkedHashMap<>();
                for (JsonObject v : visibleOf(k, s)) {
                    if (!rep.expired(v) || num(q.get("orderId")) != null && !num(q.get("orderId")).equals(num(v.get("orderId")))) continue;
                    JsonObject e = obj("planId", v.get("planId"), "planName", db.find("plan", num(v.get("planId"))) == null ? null
                            : db.find("plan", num(v.get("planId"))).get("planName"), "planDropDown", db.dropdown("plan", new JsonObject(), s),
                            "imeiNumber", v.get("actualIMEINumber"), k + "Id", FleetReports.vid(v), k.equals("tracker") ? "trackerName" : "vehicleNumber",
                            FleetReports.vno(v), "deviceDetailsId", String.valueOf(FleetReports.vid(v)), "modelId", v.get("modelId"), "modelNo", v.get("deviceModel"),
                            "orderType", "Renewal", "expiryDate", v.get("deviceDueDate"));
                    byOrder.computeIfAbsent(or(str(v.get("orderId")), "-"), x -> new JsonArray()).add(e);
                }
                if (c.action.equals("renewList")) {
                    JsonArray all = new JsonArray();
                    for (JsonArray a : byOrder.values()) all.addAll(a);
                    return all;
                }
                JsonArray groups = new JsonArray();
                for (Map.Entry<String, JsonArray> e : byOrder.entrySet())
                    groups.add(obj("orderId", e.getKey(), k.equals("tracker") ? "trackerRenewListDTOs" : "vehicleRenewListDTOs", e.getValue()));
                return obj(k.equals("tracker") ? "trackerRenewPlanWithOrderIdDTOs" : "vehicleRenewPlanWithOrderIdDTOs", groups,
                        "marketPlaceVehicleRenewListDTOs", new JsonArray());
            }
            // ---------------------------------------------------------- support
            case "caseReopen": case "caseRating": case "caseFeedback": {
                JsonObject cs = rec("case", q, s);
                if (c.action.equals("caseReopen")) {
                    set(cs, "statusId", 1).getAsJsonArray("conversation").add(obj("conversationId", db.nextId++, "name", s.user.get("name"), "date", iso(now),
                            "message", q.get("description"), "messageType", 2));
                } else if (c.action.equals("caseRating")) {
                    cs.add("rating", q.get("rating"));
                    for (JsonElement e : cs.getAsJsonArray("conversation"))
                        if (num(q.get("conversationId")) == null || num(q.get("conversationId")).equals(num(e.getAsJsonObject().get("conversationId"))))
                            e.getAsJsonObject().add("rating", q.get("rating"));
                } else {
                    cs.add("feedback", q.get("description"));
                    if (bool(q.get("isSatisfied"))) cs.addProperty("statusId", 3);
                }
                db.normalize(db.kind("case"), cs);
                return json(true);
            }
            // ---------------------------------------------------------- trips, routes
            case "tripByRoute": return json(num(q.get("routeId")) != null && !db.list("trip", q, s).isEmpty());
            case "tripDetails": {
                JsonObject t = db.get("trip", q, s);
                if (t == null) throw new Refuse("TRIP_NOT_FOUND_BY_ID", null);
                JsonObject u = db.find("uvehicle", num(t.get("vehicleDetailsId")));
                JsonObject req = obj("vehicleId", u == null ? null : u.get("elvadexVehicleId"), "startDate", t.get("fromDate"), "endDate",
                        or(t.get("toDate"), json(iso(now))));
                t.add("geoFenceData", u == null || num(u.get("elvadexVehicleId")) == null ? new JsonArray() : arr(rep.run("fenceInOut", req, s)));
                if (u != null && num(u.get("elvadexVehicleId")) != null) {
                    long[] rg = range(req, false);
                    t.addProperty("actualDistance", FleetReports.f2(FleetReports.distance(rep.of(num(u.get("elvadexVehicleId")), rg[0], rg[1]))));
                }
                t.add("elvadexVehicleId", u == null ? null : u.get("elvadexVehicleId"));
                return t;
            }
            case "tripFences": {
                JsonObject route = db.find("route", num(q.get("routeId")));
                if (route == null) { JsonObject t = db.find("trip", num(q.get("tripId"))); if (t != null) route = db.find("route", num(t.get("routeId"))); }
                return route == null ? new JsonArray() : route.get("tripTalnoNex");
            }
            case "fenceTimes": {
                JsonObject route = db.find("route", num(q.get("routeId")));
                JsonArray out = new JsonArray();
                if (route != null && route.has("talnoNexModels"))
                    for (JsonElement e : route.getAsJsonArray("talnoNexModels")) {
                        JsonObject f = e.getAsJsonObject();
                        double t = dbl(f.get("fReachTime"), 0) * (bool(f.get("isHours")) ? 60 : 1);
                        out.add(obj("fenceName", f.get("fenceName"), "fenceTime", FleetReports.dur((long) (t * 60000)), "fenceTimeInMinutes", (int) t));
                    }
                return out;
            }
            case "autoTripSet": { // no vehicle: every vehicle of the user
                List<JsonObject> all = new ArrayList<>();
                if (num(q.get("vehicleId")) != null) all.add(vehicle(q, s));
                else for (JsonObject v : visibleOf("vehicle", s)) all.add(db.find("vehicle", FleetReports.vid(v)));
                for (JsonObject v : all) set(v, "isAutomatedTripActive", bool(or(q.get("status"), q.get("isActive"))));
                return json(true);
            }
            case "autoTripList": case "autoTripActive": {
                JsonArray out = new JsonArray();
                boolean all = true;
                for (JsonObject v : visibleOf("vehicle", s)) {
                    boolean on = bool(v.get("isAutomatedTripActive"));
                    all &= on;
                    out.add(obj("vehicleId", FleetReports.vid(v), "vehicleNumber", FleetReports.vno(v), "status", on,
                            "statusString", on ? "Active" : "Inactive"));
                }
                return c.action.equals("autoTripList") ? out : json(all);
            }
            case "autoTripOne": case "suggestions": case "tripFenceInOut": case "bestMatch": {
                long id = or(num(q.get("tripId")), -1L);
                for (JsonObject v : visibleOf("vehicle", s)) {
                    List<List<Rd>> trips = FleetReports.trips(rep.of(FleetReports.vid(v), 0, Long.MAX_VALUE));
                    for (List<Rd> t : trips) {
                        if (FleetReports.tripId(t.get(0)) != id) continue;
                        if (c.action.equals("autoTripOne")) return rep.autoTrip(v, t, s);
                        if (c.action.equals("bestMatch")) { // the day's best trip from now on, in place of the one marked before
                            JsonArray best = new JsonArray();
                            for (List<Rd> o : trips) {
                                long other = FleetReports.tripId(o.get(0));
                                if (o == t || dayStart(o.get(0).t) != dayStart(t.get(0).t) && ids(v.get("bestTrips")).contains(other)) best.add(other);
                            }
                            db.find("vehicle", FleetReports.vid(v)).add("bestTrips", best);
                            return json(true);
                        }
                        JsonArray out = new JsonArray();
                        if (c.action.equals("suggestions")) {
                            for (List<Rd> o : trips) if (o != t && dayStart(o.get(0).t) == dayStart(t.get(0).t)) out.add(rep.autoTrip(v, o, s));
                        } else {
                            for (Object[] vi : rep.visits(t, s, null))
                                out.add(obj("fName", ((JsonObject) vi[0]).get("fenceName"), "fenceName", ((JsonObject) vi[0]).get("fenceName"),
                                        "fenceStatus", vi[2] == null ? "In" : "Visited", "inTime", iso(((Rd) vi[1]).t), "outTime", vi[2] == null ? null : iso(((Rd) vi[2]).t)));
                        }
                        return out;
                    }
                }
                throw new Refuse("TRIP_NOT_FOUND_BY_ID", null);
            }
            // ---------------------------------------------------------- tyres
            case "tyreBySerial": {
                for (JsonObject t : visibleOf("tyre", s))
                    if (String.valueOf(str(t.get("tyreSerialNumber"))).equalsIgnoreCase(String.valueOf(str(q.get("tyreSerialNumber"))))
                            || str(t.get("tyreId")).equals(str(or(q.get("tyreSerialNumberId"), q.get("entityId"))))) return t;
                throw new Refuse("TYRE_NOT_FOUND", null);
            }
            case "tyreStatusUpdate": history(set(rec("tyre", q, s), "tyreStatusId", q.get("tyreStatusId")), now); return json(true);
            case "tyreAssign": {
                long vehicleId = or(num(q.get("vehicleId")), -1L);
                for (JsonElement e : or(q.getAsJsonArray("assignTyreList"), new JsonArray())) {
                    JsonObject a = e.getAsJsonObject();
                    JsonObject t = db.find("tyre", or(num(a.get("tyreSerialNumberId")), num(a.get("tyreId"))));
                    if (t == null) continue;
                    String place = tyrePlace(set(t, "vehicleId", vehicleId, "side", a.get("side"), "row", a.get("row"), "position", a.get("position"),
                            "isStepney", a.get("isStepney"), "assignDate", iso(now))); // the app sends the side, row and position ids
                    history(set(t, "tyrePosition", place.substring(0, place.lastIndexOf(',')).replace(",", "")), now);
                }
                JsonObject u = db.find("uvehicle", vehicleId);
                if (u != null) u.add("tyreQuantity", q.get("tyreQuantity"));
                return json(true);
            }
            case "tyreReplace": {
                long vehicleId = or(num(q.get("vehicleId")), -1L);
                JsonObject fresh = db.find("tyre", num(q.get("tyreSerialNumberId")));
                JsonObject old = null, other = null;
                for (JsonObject t : db.all("tyre").values()) { // positions as the dropdown below names them
                    if (!Long.valueOf(vehicleId).equals(num(t.get("vehicleId")))) continue;
                    if (tyrePlace(t).equals(str(q.get("tyrePosition")))) old = t;
                    if (tyrePlace(t).equals(str(q.get("tyrePositionReplace")))) other = t;
                }
                if (!bool(q.get("isReplace"))) { // a new tyre where the old one was
                    if (fresh == null || old == null) throw new Refuse("TYRE_NOT_FOUND", false);
                    for (String f : TYRE_PLACE) { if (old.has(f)) fresh.add(f, old.get(f)); old.remove(f); }
                    for (String f : new String[] {"vehicleId", "vehicleNumber", "vehicleName"}) old.remove(f);
                    history(old, now);
                    history(set(fresh, "vehicleId", vehicleId, "assignDate", iso(now)), now);
                } else { // the two tyres change places
                    if (old == null || other == null) throw new Refuse("TYRE_NOT_FOUND", false);
                    JsonObject p = old.deepCopy();
                    for (String f : TYRE_PLACE) { if (other.has(f)) old.add(f, other.get(f)); else old.remove(f); }
                    for (String f : TYRE_PLACE) { if (p.has(f)) other.add(f, p.get(f)); else other.remove(f); }
                    history(old, now);
                    history(other, now);
                }
                return json(true);
            }
            case "tyrePositions":
                return each(visibleOf("tyre", s), t -> num(q.get("entityId")) == null || !num(q.get("entityId")).equals(num(t.get("vehicleId"))) ? null
                        : obj("entityId", t.get("tyreId"), "entityValue", tyrePlace(t)));
            case "tyreStats": {
                JsonArray out = new JsonArray();
                for (JsonObject t : visibleOf("tyre", s)) {
                    if (or(num(q.get("tyreSerialNumberId")), 0L) > 0 && !num(q.get("tyreSerialNumberId")).equals(num(t.get("tyreId")))) continue;
                    if (q.has("tyreSerialNumber") && !String.valueOf(str(t.get("tyreSerialNumber"))).equalsIgnoreCase(String.valueOf(str(q.get("tyreSerialNumber"))))) continue;
                    if (num(q.get("vehicleId")) != null && !num(q.get("vehicleId")).equals(num(t.get("vehicleId")))) continue;
                    JsonObject u = db.find("uvehicle", num(t.get("vehicleId")));
                    Long ev = u == null ? null : num(u.get("elvadexVehicleId"));
                    Long since = time(t.get("assignDate"));
                    double km = ev == null || since == null ? 0 : FleetReports.distance(rep.of(ev, since, now));
                    out.add(obj("srNo", out.size() + 1, "tyreCompany", t.get("tyreCompany"), "tyreCompanyId", t.get("tyreCompanyId"), "tyreModel", t.get("tyreModel"),
                            "tyreSerialNumber", t.get("tyreSerialNumber"), "tyrePosition", t.get("tyrePosition"), "purchaseDate", t.get("purchaseDate"),
                            "vehicleNumber", u == null ? null : u.get("registrationNumber"), "assignDate", t.get("assignDate"), "tyreStatus", t.get("tyreStatus"),
                            "approxGPSKm", FleetReports.f1(km + dbl(t.get("previousKm"), 0)), "approxTyreLife", t.get("approxTyreLife")));
                }
                return out;
            }
            case "compliance": return arr(compliance(k, q, s));
            case "fenceSave": {
                Long id = or(num(q.get("fenceId")), num(q.get("fId")));
                if (id != null && db.find("fence", id) != null && !q.has("coordinatesWithPoint") && !q.has("coordinatesWithPolygon")) {
                    set(rec("fence", q, s), "status", bool(q.get("status")), "updatedTime", iso(now));
                    return json(true);
                }
                q.addProperty("updatedTime", iso(now));
                db.save("fence", q, s);
                return json(true);
            }
            default: throw new IllegalStateException("no handler " + c.action);
        }
    }

    static JsonArray wrap(JsonElement o) { JsonArray a = new JsonArray(); a.add(o); return a; }

    static List<JsonElement> idsJson(List<Long> ids) { List<JsonElement> l = new ArrayList<>(); for (Long i : ids) l.add(json(i)); return l; }

    JsonArray vehicleModels(Session s) { return each(visibleOf("vehicle", s), this::vehicleModel); }

    JsonObject sharedLocation(String key) {
        for (JsonObject sh : db.all("share").values()) {
            if (!key.equals(str(sh.get("shareKey")))) continue;
            if (num(sh.get("statusId")) != 1 || time(sh.get("linkExpireTime")) < System.currentTimeMillis()) return obj("__status", 410, "error", "LINK_EXPIRED");
            return rep.current(db.find("vehicle", num(sh.get("vehicleId"))), null);
        }
        return obj("__status", 404, "error", "NOT_FOUND");
    }

    JsonArray monitor(JsonObject q, Session s) {
        Long status = or(num(q.get("vehicleStatus")), or(num(q.get("status")), num(q.get("statusId"))));
        JsonObject st = status == null || status == 0 ? null : db.find("vehicleStatus", status); // 0: every status
        Long category = num(q.get("categoryId"));
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        Set<Long> grouped = new HashSet<>();
        List<JsonObject> vehicles = visibleOf("vehicle", s);
        for (JsonObject g : visibleOf("group", s)) { groups.put(str(g.get("groupName")), new JsonArray()); grouped.addAll(ids(g.get("vehicles"))); }
        for (JsonObject v : vehicles) {
            JsonObject view = vehicleView(v, s);
            if (st != null && !str(st.get("entityValue")).equalsIgnoreCase(str(view.get("state")))) continue;
            if (category != null && category > 0 && !category.equals(num(v.get("categoryId")))) continue;
            JsonObject mv = obj("vehicleId", v.get("vehicleId"), "vehicleNumber", v.get("vehicleNumber"), "state", view.get("state"), "target",
                    view.get("target"), "targetName", view.get("targetName"), "latLng", view.get("latLng"), "colorCode", v.get("colorCode"),
                    "iconId", v.get("iconId"), "serviceStatus", view.get("serviceStatus"), "speed", view.get("speed"), "lattitude", view.get("lattitude"),
                    "longitude", view.get("longitude"), "lastPacketReceivedTime", view.get("lastPacketReceivedTime"), "infoMessage", view.get("infoMessage"));
            for (JsonObject g : visibleOf("group", s)) if (ids(g.get("vehicles")).contains(num(v.get("vehicleId")))) groups.get(str(g.get("groupName"))).add(mv);
            if (!grouped.contains(num(v.get("vehicleId")))) groups.computeIfAbsent("Other vehicles", x -> new JsonArray()).add(mv);
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonArray> e : groups.entrySet()) out.add(obj("groupName", e.getKey(), "vehicleWithGeoDetailsDTO", e.getValue()));
        return out;
    }

    JsonObject mainDashboard(Session s) {
        int live = 0, idle = 0, noData = 0, notConfigured = 0, expired = 0, soon = 0, active = 0;
        long now = System.currentTimeMillis();
        List<JsonObject> vehicles = visibleOf("vehicle", s);
        for (JsonObject v : vehicles) {
            String st = rep.state(v, rep.last(FleetReports.vid(v)), true);
            if (st.equals("Running")) live++; else if (st.equals("Idle")) idle++; else if (st.equals("Inactive")) noData++;
            if (bool(v.get("configFailed"))) notConfigured++;
            Long due = time(v.get("deviceDueDate"));
            if (rep.expired(v)) expired++; else { active++; if (due != null && due - now < 30L * 86_400_000L) soon++; }
        }
        return obj("assetTrackerCount", visibleOf("tracker", s).size(),
                "vehicleDetailsDashBoardCount", obj("vehicleCount", vehicles.size(), "liveVehicles", live, "idleVehicles", idle, "dataNotReceived", noData,
                        "notConfiguredCount", notConfigured, "deactivateCount", expired),
                "planDetailsDashBoardCount", obj("totalPlanCount", vehicles.size(), "activeCount", active, "expiredCount", expired,
                        "willExpiredCount", soon, "notInstalled", notConfigured));
    }

    JsonArray features(JsonObject plan) {
        JsonArray out = new JsonArray();
        List<Long> have = plan == null ? new ArrayList<>() : ids(plan.get("features"));
        for (JsonObject f : db.all("feature").values())
            out.add(obj("featureName", f.get("featureName"), "featureValue", f.get("featureType"), "featureDescription", f.get("featureDiscription"),
                    "isApplicable", have.contains(num(f.get("featureType"))), "isAvailable", have.contains(num(f.get("featureType"))),
                    "isCountRequired", false, "isUnlimited", true));
        return out;
    }

    /** Prices of plans for vehicles: AllPlanCalculationModel in, PlanDetailsModel (also RenewalPlanModel) out, tax 18%. */
    JsonArray planCalc(JsonArray in) {
        JsonArray out = new JsonArray();
        for (JsonElement e : in) {
            JsonObject r = e.getAsJsonObject();
            JsonObject plan = db.find("plan", num(r.get("planId")));
            if (plan == null) throw new Refuse("PLAN_NOT_FOUND_BY_ID", null);
            double price = dbl(plan.get("price"), 0), tax = price * .18;
            JsonObject v = db.findAny("vehicle,tracker", num(r.get("vehicleId")));
            out.add(obj("planId", plan.get("planId"), "planName", plan.get("planName"), "validity", plan.get("validity"), "vehicleId", r.get("vehicleId"),
                    "vehicleNumber", v == null ? r.get("vehicleNumber") : json(FleetReports.vno(v)), "deviceDetailsId", r.get("deviceDetailsId"),
                    "modelId", r.get("modelId"), "deviceModel", r.get("modelNo"), "orderType", or(r.get("orderType"), json("Renewal")),
                    "devicePrice", "0.00", "deviceTaxPrice", "0.00", "deviceTaxPercentage", "18", "deviceTotal", "0.00",
                    "servicePrice", FleetReports.f2(price), "serviceTaxPrice", FleetReports.f2(tax), "serviceTaxPercentage", "18",
                    "serviceTotal", FleetReports.f2(price + tax), "taxableAmount", FleetReports.f2(price), "taxableTotal", FleetReports.f2(price),
                    "taxedAmount", FleetReports.f2(tax), "taxTotal", FleetReports.f2(price + tax), "totalAmount", FleetReports.f2(price + tax), "totalPrice", price + tax,
                    "feature", plan.get("planName"), "entityType", 1));
        }
        return out;
    }

    /** Fields of a tyre's place on its vehicle. */
    static final String[] TYRE_PLACE = {"side", "row", "position", "isStepney", "tyrePosition"};

    /** A tyre's place as the app splits it: "side,row,position,serial", or "Stepney,serial". */
    String tyrePlace(JsonObject t) {
        if (bool(t.get("isStepney"))) return "Stepney," + str(t.get("tyreSerialNumber"));
        StringBuilder b = new StringBuilder();
        for (String[] p : new String[][] {{"side", "tyreSide"}, {"row", "tyreRow"}, {"position", "tyrePosition"}}) {
            JsonObject n = db.find(p[1], num(t.get(p[0])));
            b.append(n == null ? "" : str(n.get("entityValue"))).append(',');
        }
        return b + str(t.get("tyreSerialNumber"));
    }

    void history(JsonObject tyre, long now) {
        if (!tyre.has("history")) tyre.add("history", new JsonArray());
        tyre.getAsJsonArray("history").add(obj("date", iso(now), "vehicleId", tyre.get("vehicleId"), "tyrePosition", tyre.get("tyrePosition"),
                "tyreStatusId", tyre.get("tyreStatusId")));
        db.normalize(db.kind("tyre"), tyre);
    }

    /** FuelAverageReportModel rows: mileage between consecutive fuel entries of a vehicle. */
    List<JsonObject> fuelAverage(JsonObject q, Session s) {
        Map<String, JsonObject> lastByVehicle = new HashMap<>();
        long[] rg = range(q, false);
        Long want = num(q.get("vehicleId"));
        List<JsonObject> entries = visibleOf("fuel", s), out = new ArrayList<>();
        entries.sort((a, b) -> Long.compare(or(time(a.get("fuelFilledDate")), 0L), or(time(b.get("fuelFilledDate")), 0L)));
        for (JsonObject e : entries) {
            JsonObject prev = lastByVehicle.put(str(e.get("vehicleId")), e);
            Long t = time(e.get("fuelFilledDate"));
            if (prev == null || want != null && want > 0 && !want.equals(num(e.get("vehicleId"))) || rg[2] == 1 && (t == null || t < rg[0] || t > rg[1])) continue;
            double km = dbl(e.get("odometerReading"), 0) - dbl(prev.get("odometerReading"), 0), litres = dbl(prev.get("totalLitre"), 0);
            out.add(obj("fuelDetailId", e.get("fuelDetailId"), "vehicleNumber", e.get("vehicleNumber"), "fuelTankCapacity", e.get("fuelTankCapacity"),
                    "currentTotalLitre", e.get("totalLitre"), "lastTotalLitre", prev.get("totalLitre"), "currentOdometerReading", e.get("odometerReading"),
                    "lastOdometerReading", prev.get("odometerReading"), "totalKm", FleetReports.f1(km), "averageKm", litres > 0 ? FleetReports.f2(km / litres) : "0",
                    "currentFuelFilledDate", e.get("fuelFilledDate"), "lastFuelFilledDate", prev.get("fuelFilledDate"),
                    "currentFuelFilledType", filledType(e), "lastFuelFilledType", filledType(prev)));
        }
        java.util.Collections.reverse(out);
        return out;
    }

    /** A fuel entry's filled type in the words the app gives its code (strings fuel_filled_type_*): 1 tank full, else partial. */
    static String filledType(JsonObject e) { return "1".equals(str(e.get("fuelFilledType"))) ? "Tank full" : "Partial"; }

    static final String[][] VEHICLE_DOCS = {{"insuranceValidTill", "Insurance"}, {"permitValidTill", "Permit"}, {"vehicleFitnessValidTill", "Fitness"},
            {"pucExpDate", "PUC"}, {"roadTaxExpDate", "Road tax"}, {"rcDate", "RC"}};

    /**
     * Document and reminder due dates as dashboard rows; filter 1 all, 2 due within 30 days,
     * 3 overdue.
     */
    List<JsonObject> documents(String what, Session s, int filter) {
        long now = System.currentTimeMillis();
        List<JsonObject> out = new ArrayList<>();
        List<Object[]> due = new ArrayList<>(); // record, document name, date
        if (what.equals("vehicle")) for (JsonObject u : visibleOf("uvehicle", s)) for (String[] d : VEHICLE_DOCS) due.add(new Object[] {u, d[1], time(u.get(d[0]))});
        if (what.equals("driver")) for (JsonObject d : visibleOf("driver", s)) due.add(new Object[] {d, "Driving licence", time(d.get("licenceExpiryDate"))});
        if (what.equals("reminder"))
            for (JsonObject r : visibleOf("reminder", s)) if (!bool(r.get("isCompleted"))) due.add(new Object[] {r, str(r.get("maintenanceTaskName")), time(r.get("remindDate"))});
        for (Object[] d : due) {
            if (d[2] == null) continue;
            long t = (Long) d[2], days = (t - now) / 86_400_000L;
            String status = t < now ? "Overdue" : days <= 30 ? "Due" : "Valid";
            if (filter == 2 && !status.equals("Due") || filter == 3 && !status.equals("Overdue") || filter == 1 && status.equals("Valid")) continue;
            JsonObject r = (JsonObject) d[0];
            JsonObject row = obj("documentName", d[1], "docexpiryDate", iso(t), "remindDate", iso(t), "status", status,
                    "overDue", t < now ? (now - t) / 86_400_000L + " days" : "", "dueIn", t >= now ? days + " days" : "",
                    "vehicleId", r.get("vehicleId"), "vehicleNumber", or(r.get("registrationNumber"), r.get("vehicleNumber")), "driverId", r.get("driverId"),
                    "driverName", r.get("driverName"), "reminderId", r.get("reminderId"), "taskName", r.get("maintenanceTaskName"),
                    "remindBy", r.get("remindBy"), "targetDistance", r.get("targetKmMileage"), "userType", 1);
            row.addProperty("srNo", String.valueOf(out.size() + 1));
            out.add(row);
        }
        return out;
    }

    /** Vehicle (utility vehicle documents) or driver (licence) compliance on the asked date. */
    List<JsonObject> compliance(String kind, JsonObject q, Session s) {
        long day = or(time(or(q.get("requestDate"), q.get("selectedDate"))), System.currentTimeMillis());
        long type = or(num(q.get("entityType")), 1L);
        Long only = num(q.get("entityId"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : visibleOf(kind, s)) {
            if (only != null && only > 0 && !only.equals(num(r.get(kind.equals("driver") ? "driverId" : "vehicleId")))
                    && !only.equals(num(r.get("elvadexVehicleId")))) continue; // the filter lists the tracked vehicles
            long worst = 0;
            String[][] docs = kind.equals("driver") ? new String[][] {{"licenceExpiryDate", "Licence"}} : VEHICLE_DOCS;
            for (String[] d : docs) {
                Long t = time(r.get(d[0]));
                if (t != null) worst = Math.max(worst, t < day ? 3 : t - day < 30L * 86_400_000L ? 2 : 0); // 3 overdue, 2 due
            }
            if (type == 2 && worst != 2 || type == 3 && worst != 3) continue;
            JsonObject vendor = null;
            for (JsonObject v : db.all("vendor").values()) if (ids(v.get("selectedVehicle")).contains(num(r.get("vehicleId")))) vendor = v;
            out.add(kind.equals("driver")
                    ? obj("SrNo", String.valueOf(out.size() + 1), "driverId", r.get("driverId"), "driverName", r.get("driverName"),
                            "licenceExpDate", r.get("licenceExpiryDate"), "status", worst)
                    : obj("SrNo", String.valueOf(out.size() + 1), "vehicleId", r.get("vehicleId"), "vehicleNumber", r.get("registrationNumber"),
                            "vehicleType", r.get("vehicleType"), "brandAndModel", str(r.get("vehicleBrandName")) + " " + str(r.get("modelNumber")),
                            "insuranceExpiryDate", r.get("insuranceValidTill"), "permitExpiryDate", r.get("permitValidTill"),
                            "fitnessExpiryDate", r.get("vehicleFitnessValidTill"), "pucExpiryDate", r.get("pucExpDate"), "rcDate", r.get("rcDate"),
                            "roadTaxExpiryDate", r.get("roadTaxExpDate"), "inductionDate", r.get("inductionDate"), "status", worst,
                            "vendorId", vendor == null ? null : vendor.get("vendorId"), "vendorName", vendor == null ? null : vendor.get("vendorName"),
                            "duration", vendor == null ? null : json(local(time(vendor.get("contractStartDate")), "dd MMM yyyy") + " - "
                                    + local(time(vendor.get("contractEndDate")), "dd MMM yyyy"))));
        }
        return out;
    }

    /** Kind-specific shape of a stored record (after a save), in the JSON names the app reads back. */
    static void shape(FleetData db, String kind, JsonObject r) {
        switch (kind) {
            case "fence": {
                if (!r.has("fenceType") && r.has("coordinatesType")) r.add("fenceType", r.get("coordinatesType"));
                if (r.has("coordinatesWithPoint")) {
                    r.add("locCir", obj("coordinates", latLng(r.get("coordinatesWithPoint")), "radius", r.get("radius"), "type", "Point"));
                    r.addProperty("fenceType", 0);
                }
                if (r.has("coordinatesWithPolygon")) {
                    JsonArray pts = new JsonArray();
                    for (JsonElement p : r.getAsJsonObject("coordinatesWithPolygon").getAsJsonArray("points")) pts.add(latLng(p));
                    r.add("locPoly", obj("coordinates", obj("points", pts), "type", "Polygon"));
                    r.addProperty("fenceType", 1);
                }
                r.add("fType", r.get("fenceType"));
                r.add("coordinatesType", r.get("fenceType"));
                r.addProperty("fenceTypeInString", num(r.get("fenceType")) != null && num(r.get("fenceType")) == 1 ? "Polygon" : "Circle");
                if (!r.has("status")) r.addProperty("status", true);
                break;
            }
            case "group": r.addProperty("vehicleCount", ids(r.get("vehicles")).size()); break;
            case "vendor": {
                JsonArray vl = new JsonArray();
                for (Long id : ids(r.get("selectedVehicle"))) {
                    JsonObject u = db.find("uvehicle", id);
                    vl.add(obj("vehicleId", id, "vehicleNumber", u == null ? null : u.get("registrationNumber")));
                }
                set(r, "vehicleCount", String.valueOf(vl.size()), "vehicleList", vl);
                break;
            }
            case "trip": if (!r.has("tripNumber")) r.addProperty("tripNumber", "TR-" + str(r.get("tripId"))); r.add("elvadexVehicleId",
                    db.find("uvehicle", num(r.get("vehicleDetailsId"))) == null ? null : db.find("uvehicle", num(r.get("vehicleDetailsId"))).get("elvadexVehicleId"));
                break;
            case "route": {
                JsonArray fences = new JsonArray();
                for (JsonElement e : r.has("talnoNexModels") ? r.getAsJsonArray("talnoNexModels") : new JsonArray()) {
                    JsonObject f = db.find("fence", num(e.getAsJsonObject().get("fenceId")));
                    if (f != null) { // the fence with its stop on the route
                        f = f.deepCopy();
                        for (String x : new String[] {"srNo", "fDistance", "fReachTime", "isHours"}) f.add(x, e.getAsJsonObject().get(x));
                        fences.add(f);
                    }
                }
                r.add("tripTalnoNex", fences);
                break;
            }
            case "case":
                if (!r.has("date")) r.addProperty("date", iso(System.currentTimeMillis()));
                if (!r.has("statusId")) { r.addProperty("statusId", 1); db.normalize(db.kind("case"), r); }
                if (!r.has("conversation")) {
                    JsonArray conv = new JsonArray();
                    conv.add(obj("conversationId", db.nextId++, "name", "You", "date", r.get("date"), "message", r.get("description"), "messageType", 2));
                    r.add("conversation", conv);
                }
                break;
            case "jobCard": if (!r.has("statusId")) { r.addProperty("statusId", 0); db.normalize(db.kind("jobCard"), r); } break; // a new card is assigned
            case "emailTopic": { // every predefined topic, with its access
                if (db.all("topic").isEmpty()) break;
                JsonArray topics = new JsonArray();
                for (JsonObject t : db.all("topic").values()) {
                    boolean on = false;
                    for (JsonElement e : r.has("emailTopicList") ? r.getAsJsonArray("emailTopicList") : new JsonArray())
                        if (num(t.get("topicType")).equals(num(e.getAsJsonObject().get("topicType")))) on = bool(e.getAsJsonObject().get("isAccess"));
                    topics.add(obj("topicType", t.get("topicType"), "topicName", t.get("topicName"), "isAccess", on));
                }
                r.add("emailTopicList", topics);
                break;
            }
            case "driver":
                if (r.has("documentDTO") && r.get("documentDTO").isJsonObject() && r.getAsJsonObject("documentDTO").has("file"))
                    r.add("documentResponseDTO", obj("url", r.getAsJsonObject("documentDTO").get("file")));
                break;
            case "maintenance": { // the party and tasks as records, from the ids the app sends
                JsonObject party = db.find("party", num(r.get("partyId")));
                if (party != null) r.add("partyDetails", copy(party));
                if (r.has("maintenanceTaskDetails") && r.get("maintenanceTaskDetails").isJsonArray())
                    for (JsonElement e : r.getAsJsonArray("maintenanceTaskDetails")) task(db, e.getAsJsonObject());
                break;
            }
            case "reminder": // a new one (the app sends statusId 0) is pending, editable and deletable
                task(db, r);
                if (or(num(r.get("statusId")), 0L) == 0) set(r, "status", "Pending", "statusId", 1, "isEditable", true, "isDeletable", true);
                break;
            case "uvehicle":
                JsonObject linked = db.find("vehicle", num(r.get("elvadexVehicleId")));
                if (!r.has("registrationNumber") && linked != null) set(r, "registrationNumber", linked.get("vehicleNumber"), "registrationNo", linked.get("vehicleNumber"));
                if (r.has("documentDTOList")) {
                    JsonArray docs = new JsonArray();
                    for (JsonElement e : r.getAsJsonArray("documentDTOList")) {
                        JsonObject d = e.getAsJsonObject().deepCopy();
                        if (d.has("file")) d.add("url", d.get("file"));
                        docs.add(d);
                    }
                    r.add("documentResponseDTOList", docs);
                }
                break;
            default:
        }
    }

    /** A maintenance row or reminder with its task record (addMaintenanceTask) and name. */
    static void task(FleetData db, JsonObject o) {
        JsonObject t = db.find("task", num(o.get("maintenanceTaskId")));
        if (t != null) set(o, "addMaintenanceTask", copy(t), "taskName", t.get("taskName"));
    }

    /** A coordinate under both latitude/longitude and lat/lng. */
    static JsonObject latLng(JsonElement p) {
        JsonObject o = p.getAsJsonObject().deepCopy();
        double[] ll = FleetReports.point(o);
        if (ll != null) { o.addProperty("latitude", ll[0]); o.addProperty("longitude", ll[1]); o.addProperty("lat", ll[0]); o.addProperty("lng", ll[1]); }
        return o;
    }
}
