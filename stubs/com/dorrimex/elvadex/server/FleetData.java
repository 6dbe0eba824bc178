/*
 * Stand-in for the fleet server (the real one commands tracking devices, does sign-in and billing
 * and is not rebuilt here): the in-memory records of the stand-in, read from fleet-data.json, with
 * the generic list / get / save / delete / dropdown operations its route table uses.
 */
package com.dorrimex.elvadex.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

final class FleetData {
    static final Gson GSON = new com.google.gson.GsonBuilder().disableHtmlEscaping().create();
    static final ZoneId ZONE = ZoneId.systemDefault();

    /**
     * One line per kind: kind, id field, name field (dropdowns), date field (date-range filters),
     * owner field, then target=source aliases (the same value under the other JSON names the
     * app's models read). "-" means none.
     */
    static final String[] KINDS = {
        "user userId name - -",
        "subUser userId name - mainUserId subUserId=userId",
        "vehicle vehicleId vehicleNumber activationDate userId vehicleName=vehicleNumber vehilceNumber=vehicleNumber"
            + " actualIMEI=actualIMEINumber deviceIMEINumber=actualIMEINumber imeiNumber=actualIMEINumber imei=actualIMEINumber"
            + " dueDate=deviceDueDate expiryDate=deviceDueDate overSpeed=deviceSpeedLimit vehicleCoefficient=mileageCoeff"
            + " modalName=deviceModel modelName=deviceModel modelNo=deviceModel mobile=mobileNumber deviceDetailsId=vehicleId",
        "tracker trackerId trackerName activationDate userId deviceId=actualIMEINumber imeiNumber=actualIMEINumber"
            + " actualIMEI=actualIMEINumber expiryDate=deviceDueDate dueDate=deviceDueDate modelNo=deviceModel deviceDetailsId=trackerId",
        "driver driverId driverName licenceExpiryDate userId driverMobileNo=mobile",
        "uvehicle vehicleId registrationNumber insuranceValidTill userId registrationNo=registrationNumber",
        "fence fenceId fenceName updatedTime uId userId=uId fId=fenceId fName=fenceName fType=fenceType"
            + " locType=locationType coordinatesType=fenceType",
        "group groupId groupName - mainUserId",
        "route routeId routeName - uId userId=uId rId=routeId rName=routeName",
        "trip tripId tripNumber tripDate userId",
        "fuel fuelDetailId vehicleNumber fuelFilledDate userId",
        "maintenance maintenanceId billNumber maintenanceDate userId",
        "reminder reminderId maintenanceTaskName remindDate userId",
        "party partyId partyName - userId",
        "task maintenanceTaskId taskName - userId discription=description",
        "tyre tyreId tyreSerialNumber purchaseDate userId tyreDetailsId=tyreId tyreSerialNumberId=tyreId",
        "tyreCompany tyreCompanyId companyName - userId",
        "tyreStatus tyreStatusId statusName - userId",
        "vendor vendorId vendorName contractStartDate userId",
        "insurance insuranceId policyNumber effectiveFromDate userId",
        "jobCard jobId jobCardId jobDate userId",
        "case caseId subject date userId",
        "order orderId inquiryId orderDate userId",
        "emailTopic id email - userId",
        "share vehicleLiveLocationSharingId vehicleNumber linkCreateTime userId",
        "tempSensor id sName - userId sensorId=id sensorName=sName highValue=highTemp lowValue=lowTemp"
            + " highTempValue=highTemp lowTempValue=lowTemp",
        "fuelSensor id sensorName - userId sensorId=id highFuelValue=highFuel lowFuelValue=lowFuel",
        "plan planId planName - - planPrice=price renewPrice=price",
        "feature featureType featureName - - featureValue=featureType featureDescription=featureDiscription",
        "product gpsModelId gpsModelNo - -",
        "notify alarmType alarmName - -",
        "alarmType alarmType alarmName - -",
        "ticket recordId entityValue recordDate userId",
        "removed recordId entityValue recordDate userId",
        "timeZone timeZoneId timeZoneValue - -",
        "topic topicType topicName - -",
        "faq srNo question - -",
        "faqCategory categoryId title - -",
        "complianceDue entityType entityValue - -",
        "cov type name - -",
        "fuelType fuelTypeId fuelTypeName - -",
        "tripDay dayType dayName - -",
    };

    /** Id fields that name another record: field, kinds looked in, field that gets its name. */
    static final String[][] JOINS = {
        {"vehicleId", "vehicle,uvehicle,tracker", "vehicleNumber"},
        {"vehicleId", "vehicle,uvehicle,tracker", "vehicleName"},
        {"vehicleDetailsId", "uvehicle", "vehicleName"},
        {"driverId", "driver", "driverName"},
        {"partyId", "party", "partyName"},
        {"maintenanceTaskId", "task", "maintenanceTaskName"},
        {"maintenanceTaskId", "task", "taskName"},
        {"tyreCompanyId", "tyreCompany", "tyreCompany"},
        {"tyreStatusId", "tyreStatus", "tyreStatus"},
        {"routeId", "route", "routeName"},
        {"typeId", "caseType", "type"},
        {"severityId", "severity", "severity"},
        {"case:statusId", "caseStatus", "status"},
        {"jobCard:statusId", "jobStatus", "status"},
        {"share:statusId", "shareStatus", "status"},
    };

    /** Request keys that filter a list when the record has the field (value > 0; also 0 for the kind named third). */
    static final String[][] FILTERS = {
        {"vehicleId", "vehicleId"}, {"vehicleId", "vehicleDetailsId"}, {"vId", "vehicleId"}, {"driverId", "driverId"}, {"statusId", "statusId"},
        {"status", "statusId", "jobCard"}, {"partyId", "partyId"}, {"routeId", "routeId"}, {"tyreCompanyId", "tyreCompanyId"},
        {"taskId", "maintenanceTaskId"}, {"trackerId", "trackerId"}, {"categoryId", "categoryId"},
        {"fenceId", "fenceId"}, {"sensorId", "sensorId"},
    };

    static final class Kind {
        String name, id, label, date, owner;
        final List<String[]> aliases = new ArrayList<>();
    }

    static final class Session {
        JsonObject user;
        boolean sub;
        String owner;
        Set<Long> vehicles;
    }

    final Map<String, Kind> kinds = new LinkedHashMap<>();
    final Map<String, LinkedHashMap<Long, JsonObject>> records = new LinkedHashMap<>();
    final JsonObject data;
    long nextId = 10001;

    FleetData(JsonObject data) {
        this.data = data;
        for (String line : KINDS) {
            String[] p = line.split(" ");
            Kind k = new Kind();
            k.name = p[0]; k.id = p[1]; k.label = p[2]; k.date = dash(p[3]); k.owner = dash(p[4]);
            for (int i = 5; i < p.length; i++) k.aliases.add(p[i].split("="));
            kinds.put(k.name, k);
        }
        for (JsonElement u : data.getAsJsonArray("users")) save("user", u.getAsJsonObject(), null);
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("records").entrySet())
            for (JsonElement r : e.getValue().getAsJsonArray()) save(e.getKey(), r.getAsJsonObject(), null);
        // joins again, now that every kind is loaded
        for (String kind : records.keySet()) for (JsonObject r : records.get(kind).values()) normalize(kind(kind), r);
    }

    static FleetData load(Path path) throws Exception {
        String text;
        if (path != null) {
            text = new String(Files.readAllBytes(path), StandardCharsets.UTF_8);
        } else {
            InputStream in = FleetData.class.getResourceAsStream("fleet-data.json");
            if (in != null) {
                try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    return new FleetData(JsonParser.parseReader(r).getAsJsonObject());
                }
            }
            text = new String(Files.readAllBytes(Paths.get("stubs/com/dorrimex/elvadex/server/fleet-data.json")),
                    StandardCharsets.UTF_8);
        }
        return new FleetData(JsonParser.parseString(text).getAsJsonObject());
    }

    static String dash(String s) { return "-".equals(s) ? null : s; }

    Kind kind(String name) {
        Kind k = kinds.get(name);
        if (k == null) { // reference lists: entityId / entityValue
            k = new Kind(); k.name = name; k.id = "entityId"; k.label = "entityValue";
            kinds.put(name, k);
        }
        return k;
    }

    LinkedHashMap<Long, JsonObject> all(String kind) {
        return records.computeIfAbsent(kind, x -> new LinkedHashMap<>());
    }

    JsonObject find(String kind, Long id) { return id == null ? null : all(kind).get(id); }

    /** The record of the first of these kinds that holds the id. */
    JsonObject findAny(String kinds, Long id) {
        for (String k : kinds.split(",")) { JsonObject r = find(k, id); if (r != null) return r; }
        return null;
    }

    // ---------------------------------------------------------------- generic operations

    JsonObject save(String kindName, JsonObject body, Session s) {
        Kind k = kind(kindName);
        for (String[] a : k.aliases) // the app may send the other name (rId for routeId...)
            if (body.has(a[0]) && !body.get(a[0]).isJsonNull() && (!body.has(a[1]) || body.get(a[1]).isJsonNull())) body.add(a[1], body.get(a[0]));
        Long id = num(body.get(k.id));
        JsonObject rec = id == null ? null : all(kindName).get(id);
        if (rec == null) {
            if (id == null || id <= 0 && s != null) id = nextId++; // the data file may hold id 0 (job status "Assigned")
            else nextId = Math.max(nextId, id + 1);
            rec = new JsonObject();
            all(kindName).put(id, rec);
        }
        for (Map.Entry<String, JsonElement> e : body.entrySet())
            if (!e.getValue().isJsonNull()) rec.add(e.getKey(), e.getValue().deepCopy());
        rec.addProperty(k.id, id);
        if (k.owner != null && s != null) rec.addProperty(k.owner, s.owner);
        normalize(k, rec);
        return rec;
    }

    void normalize(Kind k, JsonObject rec) {
        isoDates(rec);
        for (String[] a : k.aliases) if (rec.has(a[1]) && !rec.get(a[1]).isJsonNull()) rec.add(a[0], rec.get(a[1]));
        for (String[] j : JOINS) {
            String f = j[0];
            if (f.contains(":")) { if (!f.startsWith(k.name + ":")) continue; f = f.substring(f.indexOf(':') + 1); }
            if (f.equals(k.id)) continue;
            JsonObject ref = findAny(j[1], num(rec.get(f)));
            if (ref != null) rec.add(j[2], ref.get(kindOf(ref, j[1]).label));
        }
        FleetServer.shape(this, k.name, rec);
    }

    /** Dates of the record and of the objects nested in it (a case's conversation...) as ISO text. */
    static void isoDates(JsonElement el) {
        if (el.isJsonArray()) for (JsonElement x : el.getAsJsonArray()) isoDates(x);
        if (!el.isJsonObject()) return;
        JsonObject rec = el.getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : new ArrayList<>(rec.entrySet())) {
            String n = e.getKey().toLowerCase(Locale.ROOT);
            if ((n.contains("date") || n.endsWith("till") || n.endsWith("time")) && e.getValue().isJsonPrimitive()) {
                Long t = time(e.getValue());
                if (t != null) rec.addProperty(e.getKey(), iso(t));
            } else if (!e.getValue().isJsonPrimitive()) {
                isoDates(e.getValue());
            }
        }
    }

    Kind kindOf(JsonObject rec, String kinds) {
        for (String k : kinds.split(",")) if (all(k).containsValue(rec)) return kind(k);
        return kind(kinds.split(",")[0]);
    }

    boolean visible(Kind k, JsonObject rec, Session s) {
        if (s == null || k.owner == null) return true;
        String o = str(rec.get(k.owner));
        if (o != null && !o.equals(s.owner)) return false;
        if (s.sub && s.vehicles != null && ("vehicle".equals(k.name) || rec.has("vehicleId") && find("vehicle", num(rec.get("vehicleId"))) != null)) {
            Long v = num(rec.get("vehicleId"));
            return v == null || s.vehicles.contains(v);
        }
        return true;
    }

    List<JsonObject> list(String kindName, JsonObject req, Session s) {
        Kind k = kind(kindName);
        long[] range = k.date != null ? range(req, false) : null;
        String search = str(req.get("searchParam"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : all(kindName).values()) {
            if (!visible(k, r, s)) continue;
            boolean ok = true;
            for (String[] f : FILTERS) {
                Long want = num(req.get(f[0]));
                if (want != null && (want > 0 || want == 0 && f.length > 2 && f[2].equals(k.name)) && r.has(f[1]) && !f[1].equals(k.id) && !want.equals(num(r.get(f[1])))) ok = false;
            }
            if (ok && range != null && range[2] == 1) {
                Long t = time(r.get(k.date));
                ok = t != null && t >= range[0] && t <= range[1];
            }
            if (ok && search != null && !search.isEmpty())
                ok = r.toString().toLowerCase(Locale.ROOT).contains(search.toLowerCase(Locale.ROOT));
            if (ok) out.add(copy(r));
        }
        if (k.owner != null) java.util.Collections.reverse(out); // newest first
        sort(out, req);
        return out;
    }

    static void sort(List<JsonObject> rows, JsonObject req) {
        String a = str(req.get("sort")), b = str(req.get("sortNamedir"));
        String dir = "asc", field = null;
        for (String x : new String[] {a, b}) {
            if (x == null || x.isEmpty()) continue;
            if (x.equalsIgnoreCase("asc") || x.equalsIgnoreCase("desc")) dir = x.toLowerCase(Locale.ROOT); else field = x;
        }
        if (field == null || rows.isEmpty()) return;
        final String f = field;
        Comparator<JsonObject> c = Comparator.comparing((JsonObject r) -> sortKey(r.get(f)));
        rows.sort("desc".equals(dir) ? c.reversed() : c);
    }

    static String sortKey(JsonElement e) {
        String s = str(e);
        if (s == null) return "";
        try { return String.format(Locale.ROOT, "%020.4f", Double.parseDouble(s) + 1e12); } catch (NumberFormatException x) { return s.toLowerCase(Locale.ROOT); }
    }

    JsonObject get(String kindName, JsonObject req, Session s) {
        Kind k = kind(kindName);
        for (String key : new String[] {k.id, "entityId", "entity", "id"}) {
            JsonObject r = find(kindName, num(req.get(key)));
            if (r != null && visible(k, r, s)) return copy(r);
        }
        return null;
    }

    /** A record as it goes out: sign-in passwords stay in. */
    static JsonObject copy(JsonObject r) {
        JsonObject o = r.deepCopy();
        o.remove("password");
        o.remove("appPassword");
        return o;
    }

    boolean delete(String kindName, JsonObject req, Session s) {
        JsonObject r = get(kindName, req, s);
        return r != null && all(kindName).remove(num(r.get(kind(kindName).id))) != null;
    }

    JsonArray dropdown(String kindName, JsonObject req, Session s) {
        Kind k = kind(kindName);
        JsonArray out = new JsonArray();
        for (JsonObject r : list(kindName, req, s)) {
            JsonObject o = new JsonObject();
            o.add("entityId", r.get(k.id));
            o.add("entityValue", r.get(k.label));
            if (r.has("infoMessage")) o.add("infoMessage", r.get("infoMessage"));
            out.add(o);
        }
        return out;
    }

    static JsonObject page(List<? extends JsonElement> rows, JsonObject req) {
        int size = (int) (long) or(num(req.get("size")), 10L);
        int page = (int) (long) or(num(req.get("page")), 1L);
        if (page < 1) page = 1;
        if (size <= 0) size = Math.max(1, rows.size());
        int from = Math.min(rows.size(), (page - 1) * size), to = Math.min(rows.size(), from + size);
        JsonArray content = new JsonArray();
        for (int i = from; i < to; i++) {
            JsonElement e = rows.get(i);
            if (e.isJsonObject() && !e.getAsJsonObject().has("srNo")) e.getAsJsonObject().addProperty("srNo", i + 1);
            content.add(e);
        }
        int pages = (rows.size() + size - 1) / size;
        JsonObject p = new JsonObject();
        p.add("content", content);
        p.addProperty("last", page >= pages);
        p.addProperty("first", page == 1);
        p.addProperty("totalElements", rows.size());
        p.addProperty("totalPages", pages);
        p.addProperty("number", page - 1);
        p.addProperty("size", size);
        p.addProperty("numberOfElements", content.size());
        p.addProperty("empty", content.size() == 0);
        return p;
    }

    // ---------------------------------------------------------------- values

    static <T> T or(T a, T b) { return a != null ? a : b; }

    static String str(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonPrimitive()) {
            JsonPrimitive p = e.getAsJsonPrimitive();
            if (p.isNumber()) {
                double d = p.getAsDouble();
                return d == Math.rint(d) && Math.abs(d) < 1e15 ? Long.toString((long) d) : p.getAsString();
            }
            String s = p.getAsString();
            return s.equals("null") ? null : s;
        }
        return e.toString();
    }

    static Long num(JsonElement e) {
        String s = str(e);
        if (s == null || s.trim().isEmpty()) return null;
        try { return (long) Double.parseDouble(s.trim()); } catch (NumberFormatException x) { return null; }
    }

    static double dbl(JsonElement e, double dflt) {
        String s = str(e);
        try { return s == null ? dflt : Double.parseDouble(s.trim()); } catch (NumberFormatException x) { return dflt; }
    }

    static boolean bool(JsonElement e) {
        String s = str(e);
        return s != null && (s.equalsIgnoreCase("true") || s.equals("1"));
    }

    static List<Long> ids(JsonElement e) {
        List<Long> out = new ArrayList<>();
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) { Long n = num(x); if (n != null) out.add(n); }
        else if (num(e) != null) out.add(num(e));
        return out;
    }

    static final String[] DATE_FORMATS = {
        "yyyy-MM-dd'T'HH:mm:ss.SSSX", "yyyy-MM-dd'T'HH:mm:ssX", "yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy-MM-dd'T'HH:mm:ss",
        "yyyy-MM-dd'T'HH:mm", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "dd-MM-yyyy HH:mm:ss",
        "dd-MM-yyyy HH:mm", "dd-MM-yyyy", "dd/MM/yyyy HH:mm", "dd/MM/yyyy", "MMM d, yyyy h:mm:ss a", "MMM d, yyyy",
    };

    /** Epoch millis of a date the app sent (ISO, a few plain formats, or millis), else null. */
    static Long time(JsonElement e) {
        String s = str(e);
        if (s == null || s.isEmpty()) return null;
        if (s.matches("\\d{11,14}")) return Long.parseLong(s);
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("today([+-]\\d+)?(?: (\\d{1,2}:\\d{2}))?").matcher(s);
        if (m.matches()) // relative dates of the data file
            return at(LocalDate.now(ZONE).plusDays(m.group(1) == null ? 0 : Long.parseLong(m.group(1))), m.group(2) == null ? "00:00" : m.group(2));
        s = s.replace('\u202f', ' ');
        for (String f : DATE_FORMATS) {
            SimpleDateFormat df = new SimpleDateFormat(f, Locale.ENGLISH);
            df.setLenient(false);
            if (f.endsWith("X")) df.setTimeZone(TimeZone.getTimeZone("UTC"));
            java.text.ParsePosition pos = new java.text.ParsePosition(0);
            java.util.Date d = df.parse(s, pos);
            if (d != null && pos.getIndex() == s.length()) return d.getTime();
        }
        return null;
    }

    static String iso(long t) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT);
        df.setTimeZone(TimeZone.getTimeZone("UTC"));
        return df.format(new java.util.Date(t));
    }

    static String local(long t, String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new java.util.Date(t));
    }

    static long dayStart(long t) {
        return java.time.Instant.ofEpochMilli(t).atZone(ZONE).toLocalDate().atStartOfDay(ZONE).toInstant().toEpochMilli();
    }

    static long at(LocalDate d, String hhmm) {
        return d.atTime(LocalTime.parse(hhmm)).atZone(ZONE).toInstant().toEpochMilli();
    }

    /**
     * The asked range: startDate/fromDate .. endDate/toDate; today when absent or isCurrentDate.
     * An end at midnight means the whole of that day. [2] is 1 when the request named a range.
     */
    static long[] range(JsonObject req, boolean today) {
        Long from = null, to = null;
        for (String k : new String[] {"startDate", "fromDate", "startTime"}) if (from == null) from = time(req.get(k));
        for (String k : new String[] {"endDate", "toDate", "endTime"}) if (to == null) to = time(req.get(k));
        long now = System.currentTimeMillis();
        if (today || bool(req.get("isCurrentDate")) || from == null && to == null) {
            return new long[] {dayStart(now), dayStart(now) + 86_399_999L, today || bool(req.get("isCurrentDate")) ? 1 : 0};
        }
        if (from == null) from = dayStart(to);
        if (to == null) to = now;
        if (to < from) { long x = to; to = from; from = x; }
        if (to == dayStart(to)) to += 86_399_999L;
        return new long[] {from, to, 1};
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], json(kv[i + 1]));
        return o;
    }

    static JsonObject set(JsonObject o, Object... kv) {
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], json(kv[i + 1]));
        return o;
    }

    static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        return new JsonPrimitive(v.toString());
    }

    static JsonArray arr(List<? extends JsonElement> l) {
        JsonArray a = new JsonArray();
        for (JsonElement e : l) a.add(e);
        return a;
    }

    static Set<Long> idSet(JsonElement e) { return new HashSet<>(ids(e)); }
}
