/*
 * Stand-in for the fleet server (the real one commands tracking devices, does sign-in and billing
 * and is not rebuilt here): the location/event readings of fleet-data.json and the reports the app
 * asks for, worked out from the readings of the asked vehicles and dates, plus the PDF writer.
 */
package com.dorrimex.elvadex.server;

import static com.dorrimex.elvadex.server.FleetData.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class FleetReports {
    /** One reading: vehicle/tracker, time, position, speed km/h, ignition, fuel litres, temperature, alarm type. */
    static final class Rd {
        long v, t; double lat, lng; int speed; boolean acc; Double fuel, temp; int alarm;
    }

    final FleetData db;
    final List<Rd> readings = new ArrayList<>();

    FleetReports(FleetData db) {
        this.db = db;
        LocalDate today = LocalDate.now(ZONE);
        for (JsonElement e : db.data.getAsJsonArray("readings")) {
            JsonArray a = e.getAsJsonArray();
            Rd r = new Rd();
            r.v = a.get(0).getAsLong();
            String day = str(a.get(1));
            LocalDate d = day.contains("-") && day.length() == 10 ? LocalDate.parse(day) : today.plusDays(Long.parseLong(day));
            r.t = at(d, a.get(2).getAsString());
            r.lat = a.get(3).getAsDouble(); r.lng = a.get(4).getAsDouble(); r.speed = a.get(5).getAsInt();
            r.acc = a.get(6).getAsInt() == 1;
            r.fuel = a.get(7).isJsonNull() ? null : a.get(7).getAsDouble();
            r.temp = a.get(8).isJsonNull() ? null : a.get(8).getAsDouble();
            r.alarm = a.get(9).getAsInt();
            readings.add(r);
        }
        readings.sort((x, y) -> Long.compare(x.t, y.t));
    }

    /** Readings of one vehicle between from and to; readings later than now have not arrived yet. */
    List<Rd> of(long v, long from, long to) {
        long now = System.currentTimeMillis();
        List<Rd> out = new ArrayList<>();
        for (Rd r : readings) if (r.v == v && r.t >= from && r.t <= to && r.t <= now) out.add(r);
        return out;
    }

    Rd last(long v) {
        List<Rd> l = of(v, 0, Long.MAX_VALUE);
        return l.isEmpty() ? null : l.get(l.size() - 1);
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static double distance(List<Rd> l) {
        double d = 0;
        for (int i = 1; i < l.size(); i++) d += km(l.get(i - 1).lat, l.get(i - 1).lng, l.get(i).lat, l.get(i).lng);
        return d;
    }

    static float bearing(Rd a, Rd b) {
        double y = Math.sin(Math.toRadians(b.lng - a.lng)) * Math.cos(Math.toRadians(b.lat));
        double x = Math.cos(Math.toRadians(a.lat)) * Math.sin(Math.toRadians(b.lat))
                - Math.sin(Math.toRadians(a.lat)) * Math.cos(Math.toRadians(b.lat)) * Math.cos(Math.toRadians(b.lng - a.lng));
        return (float) ((Math.toDegrees(Math.atan2(y, x)) + 360) % 360);
    }

    static String dur(long ms) {
        long m = ms / 60000;
        return m >= 60 ? (m / 60) + " h " + (m % 60) + " min" : m + " min";
    }

    static String f1(double d) { return String.format(Locale.ROOT, "%.1f", d); }
    static String f2(double d) { return String.format(Locale.ROOT, "%.2f", d); }

    // ---------------------------------------------------------------- vehicles asked

    /** Vehicles the request names (vehicleIdList, vehicleId, vId, trackerId, entityId; none for an unknown vehicle id), else all the user's. */
    List<JsonObject> vehicles(JsonObject req, Session s) {
        List<Long> want = new ArrayList<>();
        for (String k : new String[] {"vehicleIdList", "vehicleId", "vId", "trackerId", "elvadexVehicleId", "entityId"})
            for (Long id : ids(req.get(k))) if ((!k.equals("entityId") || db.findAny("vehicle,tracker", id) != null) && !want.contains(id)) want.add(id);
        for (Long id : ids(req.get("vehicleDetailsId"))) {
            JsonObject u = db.find("uvehicle", id);
            if (u != null && num(u.get("elvadexVehicleId")) != null) want.add(num(u.get("elvadexVehicleId")));
        }
        List<JsonObject> out = new ArrayList<>();
        if (want.isEmpty()) {
            for (JsonObject v : db.all("vehicle").values()) if (db.visible(db.kind("vehicle"), v, s)) out.add(v);
        } else {
            for (Long id : want) {
                JsonObject v = db.findAny("vehicle,tracker", id);
                if (v != null && db.visible(db.kind(v.has("trackerId") ? "tracker" : "vehicle"), v, s)) out.add(v);
            }
        }
        return out;
    }

    static long vid(JsonObject v) { return num(v.has("trackerId") ? v.get("trackerId") : v.get("vehicleId")); }

    static String vno(JsonObject v) { return or(str(v.get("vehicleNumber")), str(v.get("trackerName"))); }

    boolean expired(JsonObject v) {
        Long due = time(v.get("deviceDueDate"));
        return due != null && due < System.currentTimeMillis();
    }

    // ---------------------------------------------------------------- fences

    List<JsonObject> fences(Session s) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : db.all("fence").values()) if (db.visible(db.kind("fence"), f, s)) out.add(f);
        return out;
    }

    static double[] point(JsonElement c) {
        if (c == null || !c.isJsonObject()) return null;
        JsonObject o = c.getAsJsonObject();
        double lat = dbl(o.has("latitude") ? o.get("latitude") : o.get("lat"), Double.NaN);
        double lng = dbl(o.has("longitude") ? o.get("longitude") : o.get("lng"), Double.NaN);
        return Double.isNaN(lat) || Double.isNaN(lng) ? null : new double[] {lat, lng};
    }

    static boolean inside(JsonObject f, double lat, double lng) {
        if (f.has("locCir") && f.get("locCir").isJsonObject() && num(f.get("fenceType")) != null && num(f.get("fenceType")) == 0) {
            JsonObject c = f.getAsJsonObject("locCir");
            double[] p = point(c.get("coordinates"));
            return p != null && km(p[0], p[1], lat, lng) * 1000 <= dbl(c.get("radius"), 0);
        }
        if (f.has("locPoly") && f.get("locPoly").isJsonObject()) {
            JsonElement pts = f.getAsJsonObject("locPoly").getAsJsonObject("coordinates").get("points");
            List<double[]> poly = new ArrayList<>();
            for (JsonElement e : pts.getAsJsonArray()) { double[] p = point(e); if (p != null) poly.add(p); }
            boolean in = false;
            for (int i = 0, j = poly.size() - 1; i < poly.size(); j = i++) {
                double[] a = poly.get(i), b = poly.get(j);
                if ((a[1] > lng) != (b[1] > lng) && lat < (b[0] - a[0]) * (lng - a[1]) / (b[1] - a[1]) + a[0]) in = !in;
            }
            return in;
        }
        return false;
    }

    String fenceAt(Session s, double lat, double lng) {
        for (JsonObject f : fences(s)) if (inside(f, lat, lng)) return str(f.get("fenceName"));
        return null;
    }

    /** In/out visits of the vehicle's readings to each fence: [fence, in reading, out reading or null, readings inside]. */
    List<Object[]> visits(List<Rd> l, Session s, Long fenceId) {
        List<Object[]> out = new ArrayList<>();
        for (JsonObject f : fences(s)) {
            if (fenceId != null && fenceId > 0 && !fenceId.equals(num(f.get("fenceId")))) continue;
            Object[] cur = null;
            for (Rd r : l) {
                boolean in = inside(f, r.lat, r.lng);
                if (in && cur == null) { cur = new Object[] {f, r, null, new ArrayList<Rd>()}; out.add(cur); }
                if (cur != null) ((List<Rd>) cur[3]).add(r);
                if (!in && cur != null) { cur[2] = r; cur = null; }
            }
        }
        out.sort((a, b) -> Long.compare(((Rd) a[1]).t, ((Rd) b[1]).t));
        return out;
    }

    // ---------------------------------------------------------------- segments

    /** Stays: [start, end] readings of runs at speed 0 lasting at least five minutes. */
    static List<Rd[]> stays(List<Rd> l) {
        List<Rd[]> out = new ArrayList<>();
        Rd start = null;
        for (int i = 0; i < l.size(); i++) {
            Rd r = l.get(i);
            if (r.speed == 0 && start == null) start = r;
            boolean endRun = start != null && (r.speed > 0 || i == l.size() - 1);
            if (endRun) {
                Rd end = r;
                if (end.t - start.t >= 300_000L) out.add(new Rd[] {start, end});
                start = null;
            }
        }
        return out;
    }

    /** Trips: the readings from leaving a stop to the next stop. */
    static List<List<Rd>> trips(List<Rd> l) {
        List<List<Rd>> out = new ArrayList<>();
        List<Rd> cur = null;
        for (int i = 0; i < l.size(); i++) {
            Rd r = l.get(i);
            if (r.speed > 0 && cur == null) { cur = new ArrayList<>(); if (i > 0) cur.add(l.get(i - 1)); }
            if (cur != null) cur.add(r);
            if (cur != null && r.speed == 0) { out.add(cur); cur = null; }
        }
        if (cur != null && cur.size() > 1) out.add(cur);
        return out;
    }

    static Map<Long, List<Rd>> byDay(List<Rd> l) {
        Map<Long, List<Rd>> m = new LinkedHashMap<>();
        for (Rd r : l) m.computeIfAbsent(dayStart(r.t), x -> new ArrayList<>()).add(r);
        return m;
    }

    JsonObject sensor(String kind, long vehicleId, Long sensorId) {
        for (JsonObject s : db.all(kind).values())
            if (Long.valueOf(vehicleId).equals(num(s.get("vehicleId"))) && (sensorId == null || sensorId <= 0 || sensorId.equals(num(s.get("id"))))) return s;
        return null;
    }

    String alarmName(int type) {
        JsonObject a = db.find("alarmType", (long) type);
        return a == null ? "Alarm " + type : str(a.get("alarmName"));
    }

    static long tripId(Rd start) { return start.v % 100 * 10_000_000L + (start.t / 60000) % 10_000_000L; } // fits an int

    JsonObject autoTrip(JsonObject v, List<Rd> t, Session s) {
        Rd a = t.get(0), b = t.get(t.size() - 1);
        double d = distance(t), cost = dbl(v.get("costPerKm"), 0) * d;
        String from = or(fenceAt(s, a.lat, a.lng), f2(a.lat) + "," + f2(a.lng)), to = or(fenceAt(s, b.lat, b.lng), f2(b.lat) + "," + f2(b.lng));
        int sameDay = 0; // other trips of that day are its suggestions (FleetServer "suggestions")
        for (List<Rd> o : trips(of(vid(v), 0, Long.MAX_VALUE))) if (dayStart(o.get(0).t) == dayStart(a.t)) sameDay++;
        return obj("tripId", tripId(a), "tripNumber", "AT-" + tripId(a), "tripDate", iso(dayStart(a.t)), "routeName", from + " - " + to,
                "vehicleId", vid(v), "elvadexVehicleId", vid(v), "vehicleName", vno(v), "driverName", str(v.get("driverName")),
                "fromDate", iso(a.t), "toDate", iso(b.t), "distance", f2(d), "actualDistance", f2(d), "distanceDouble", d,
                "actualDistanceDouble", d, "costPerKm", str(v.get("costPerKm")), "cost", f2(cost), "costInDouble", cost,
                "isSuggestionListAvailable", sameDay > 1);
    }

    // ---------------------------------------------------------------- reports

    /** Rows of the named report for the request. */
    List<JsonObject> run(String name, JsonObject req, Session s) {
        boolean today = name.endsWith("Today");
        if (today) name = name.substring(0, name.length() - 5);
        long[] rg = range(req, today);
        List<JsonObject> rows = new ArrayList<>();
        Long fenceId = num(req.get("fenceId"));
        int alarmType = (int) (long) or(num(req.get("alarmType")), 100L);
        if (name.equals("eco") && alarmType >= 18 && alarmType <= 20) alarmType = new int[] {8, 7, 9}[alarmType - 18]; // the app's eco report types
        for (JsonObject v : vehicles(req, s)) {
            long id = vid(v);
            String no = vno(v);
            List<Rd> l = of(id, rg[0], rg[1]);
            double limit = dbl(v.get("deviceSpeedLimit"), 60);
            switch (name) {
                case "stay":
                    for (Rd[] st : stays(l))
                        rows.add(obj("vehicleId", id, "vehicleNumber", no, "latitude", st[0].lat, "longitude", st[0].lng,
                                "stayTime", iso(st[0].t), "stayEndTime", iso(st[1].t), "dateTime", iso(st[0].t),
                                "totalStayTime", dur(st[1].t - st[0].t), "name", fenceAt(s, st[0].lat, st[0].lng)));
                    break;
                case "moving": {
                    int over = 0;
                    for (Rd r : l) if (r.speed > limit) over++;
                    rows.add(obj("vehicleNumber", no, "stayCount", String.valueOf(stays(l).size()), "overpeedCount",
                            String.valueOf(over), "mileage", f2(distance(l))));
                    break;
                }
                case "mileage":
                    for (Map.Entry<Long, List<Rd>> d : byDay(l).entrySet())
                        rows.add(obj("vehicleNumber", no, "recordDate", iso(d.getKey()), "distanceTravelled",
                                (float) distance(d.getValue()), "fuel", str(v.get("mileageCoeff"))));
                    break;
                case "distance": case "monthlyFuel": {
                    JsonArray days = new JsonArray();
                    for (Map.Entry<Long, List<Rd>> d : byDay(l).entrySet())
                        days.add(obj("date", iso(d.getKey()), "distanceTravelled", f2(distance(d.getValue())),
                                "fuel", f2(fuelUse(d.getValue())[0])));
                    rows.add(obj("vehicleNumber", no, "distanceData", days));
                    break;
                }
                case "overspeed":
                    for (int i = 0; i < l.size(); i++) {
                        Rd r = l.get(i);
                        if (r.speed > limit)
                            rows.add(obj("id", id + "-" + r.t, "vId", id, "vehicleNumber", no, "speed", r.speed, "lattitude", r.lat,
                                    "longitude", r.lng, "overspeedTime", iso(r.t), "dir", i > 0 ? bearing(l.get(i - 1), r) : 0f));
                    }
                    break;
                case "alarm": case "eco":
                    for (Rd r : l) {
                        boolean eco = r.alarm == 7 || r.alarm == 8 || r.alarm == 9;
                        if (r.alarm == 0 || eco != name.equals("eco") || alarmType != 100 && alarmType > 0 && alarmType != r.alarm) continue;
                        rows.add(obj("vehicleId", id, "vehicleNumber", no, "alarmDateTime", iso(r.t), "alarmType", alarmName(r.alarm),
                                "alarmTypeId", r.alarm, "speed", r.speed, "latitude", r.lat, "longitude", r.lng, "name", alarmName(r.alarm)));
                    }
                    break;
                case "alarmOverview":
                    rows.add(alarmCounts(no, l, rg[0]));
                    break;
                case "alarmStats":
                    for (Map.Entry<Long, List<Rd>> d : byDay(l).entrySet()) rows.add(alarmCounts(no, d.getValue(), d.getKey()));
                    break;
                case "acc": {
                    Rd on = null;
                    for (int i = 0; i < l.size(); i++) {
                        Rd r = l.get(i);
                        if (r.acc && on == null) on = r;
                        if (!r.acc && on != null) {
                            Rd next = null;
                            for (int j = i + 1; j < l.size() && next == null; j++) if (l.get(j).acc) next = l.get(j);
                            rows.add(obj("vehicleId", id, "vehicleNumber", no, "accOnTime", iso(on.t), "accOffTime", iso(r.t),
                                    "accOnPeriod", dur(r.t - on.t), "accOffPeriod", next == null ? "-" : dur(next.t - r.t),
                                    "onLatitude", on.lat, "onLongitude", on.lng, "offLatitude", r.lat, "offLongitude", r.lng));
                            on = null;
                        }
                    }
                    break;
                }
                case "fenceInOut": case "advFence":
                    for (Object[] vi : visits(l, s, fenceId)) {
                        JsonObject f = (JsonObject) vi[0];
                        Rd in = (Rd) vi[1], out = (Rd) vi[2];
                        long end = out == null ? ((List<Rd>) vi[3]).get(((List<Rd>) vi[3]).size() - 1).t : out.t;
                        rows.add(obj("vehicleId", id, "vehicleNumber", no, "vehicleName", no, "fenceId", str(f.get("fenceId")),
                                "fenceName", str(f.get("fenceName")), "inTime", iso(in.t), "outTime", out == null ? null : iso(out.t),
                                "inDateTime", iso(in.t), "outDateTime", out == null ? null : iso(out.t), "inPeriod", dur(end - in.t),
                                "fencePeriod", dur(end - in.t), "formatedDistance", f2(distance((List<Rd>) vi[3])) + " km"));
                    }
                    break;
                case "temp": case "highTemp": case "lowTemp": {
                    JsonObject sn = sensor("tempSensor", id, num(req.get("sensorId")));
                    if (sn == null) break;
                    double hi = dbl(sn.get("highTemp"), 99), lo = dbl(sn.get("lowTemp"), -99);
                    Rd lastT = null;
                    for (Rd r : name.equals("temp") ? of(id, 0, Long.MAX_VALUE) : l) { // the current value: the last reading, whatever the day
                        if (r.temp == null) continue;
                        lastT = r;
                        if (name.equals("highTemp") && r.temp > hi || name.equals("lowTemp") && r.temp < lo)
                            rows.add(sensorRow(sn, no, r, "tempValue", f1(r.temp)));
                    }
                    if (name.equals("temp") && lastT != null) rows.add(sensorRow(sn, no, lastT, "currentTempValue", f1(lastT.temp)));
                    break;
                }
                case "fuelSensor": case "highFuel": case "lowFuel": {
                    JsonObject sn = sensor("fuelSensor", id, num(req.get("sensorId")));
                    if (sn == null) break;
                    double hi = dbl(sn.get("highFuel"), 1e9), lo = dbl(sn.get("lowFuel"), -1), cap = dbl(sn.get("tankCap"), 100);
                    Rd lastF = null;
                    for (Rd r : name.equals("fuelSensor") ? of(id, 0, Long.MAX_VALUE) : l) { // the current value: the last reading, whatever the day
                        if (r.fuel == null) continue;
                        lastF = r;
                        if (name.equals("highFuel") && r.fuel > hi || name.equals("lowFuel") && r.fuel < lo)
                            rows.add(sensorRow(sn, no, r, "fuelValue", f1(r.fuel)));
                    }
                    if (name.equals("fuelSensor") && lastF != null) {
                        JsonObject row = sensorRow(sn, no, lastF, "currentFuelLitre", f1(lastF.fuel));
                        row.addProperty("currentFuelPercent", f1(lastF.fuel * 100 / cap));
                        rows.add(row);
                    }
                    break;
                }
                case "fuelConsumption": case "fuelConsolidated": case "fuelOverview":
                    if (sensor("fuelSensor", id, null) == null) break;
                    for (Map.Entry<Long, List<Rd>> d : byDay(l).entrySet()) {
                        List<Rd> dl = d.getValue();
                        double[] u = fuelUse(dl);
                        double dist = distance(dl);
                        long run = 0, idle = 0;
                        for (int i = 1; i < dl.size(); i++) {
                            long gap = dl.get(i).t - dl.get(i - 1).t;
                            if (dl.get(i - 1).acc && dl.get(i - 1).speed > 0) run += gap; else if (dl.get(i - 1).acc) idle += gap;
                        }
                        rows.add(obj("vehicleNumber", no, "date", iso(d.getKey()), "fuelConsumption", f2(u[0]), "distance", f2(dist),
                                "startFuel", f1(u[1]), "endFuel", f1(u[2]), "fuelFill", f1(u[3]), "mileage", u[0] > 0 ? f2(dist / u[0]) : "0",
                                "engineRunningHrs", dur(run), "engineIdleHrs", dur(idle)));
                    }
                    break;
                case "fuelFilled": case "fuelTheft": {
                    JsonObject sn = sensor("fuelSensor", id, null);
                    if (sn == null) break;
                    double theft = Math.max(5, dbl(sn.get("theftChangeValue"), 5));
                    for (int i = 1; i < l.size(); i++) {
                        Rd a = l.get(i - 1), b = l.get(i);
                        if (a.fuel == null || b.fuel == null) continue;
                        double ch = b.fuel - a.fuel;
                        if (name.equals("fuelFilled") && ch >= 5)
                            rows.add(obj("vehicleNumber", no, "fuelFilled", f1(ch), "latitude", b.lat, "longitude", b.lng, "date", iso(b.t)));
                        if (name.equals("fuelTheft") && -ch >= theft && a.speed == 0 && b.speed == 0)
                            rows.add(obj("vehicleNumber", no, "fuelTheft", f1(-ch), "latitude", b.lat, "longitude", b.lng, "date", iso(b.t)));
                    }
                    break;
                }
                case "autoTrip":
                    for (List<Rd> t : trips(l)) rows.add(autoTrip(v, t, s));
                    break;
                case "bestMatch": { // a trip a day: the one marked best, else the day's first; the others are its suggestions
                    Map<Long, List<Rd>> best = new LinkedHashMap<>();
                    for (List<Rd> t : trips(l))
                        if (!best.containsKey(dayStart(t.get(0).t)) || ids(v.get("bestTrips")).contains(tripId(t.get(0)))) best.put(dayStart(t.get(0).t), t);
                    for (List<Rd> t : best.values()) rows.add(autoTrip(v, t, s));
                    break;
                }
                case "playback":
                    rows.add(playback(v, l, s));
                    break;
                default:
                    throw new IllegalArgumentException("no report " + name);
            }
        }
        return rows;
    }

    /** Fuel used in the readings: [used, start, end, filled]. */
    static double[] fuelUse(List<Rd> l) {
        Double start = null, end = null;
        double fill = 0;
        for (int i = 0; i < l.size(); i++) {
            Rd r = l.get(i);
            if (r.fuel == null) continue;
            if (start == null) start = r.fuel;
            if (end != null && r.fuel - end >= 5) fill += r.fuel - end;
            end = r.fuel;
        }
        if (start == null) return new double[] {0, 0, 0, 0};
        return new double[] {Math.max(0, start + fill - end), start, end, fill};
    }

    JsonObject alarmCounts(String no, List<Rd> l, long day) {
        int[] c = new int[10];
        for (Rd r : l) if (r.alarm > 0 && r.alarm < 10) c[r.alarm]++;
        return obj("vehicleNumber", no, "alarmDateTime", iso(day), "vibrationAlarmCount", c[1], "powerDisconnectAlarmCount", c[2],
                "lowBatteryAlarmCount", c[3], "sosAlarmCount", c[4], "geoFenceOutAlarmCount", c[5]);
    }

    static JsonObject sensorRow(JsonObject sn, String no, Rd r, String key, String value) {
        JsonObject o = obj("vehicleId", r.v, "vehicleNumber", no, "sensorId", str(sn.get("id")), "sensorName",
                or(str(sn.get("sName")), str(sn.get("sensorName"))), "sensorNumber", str(sn.get("sensorNumber")),
                "highTempValue", str(sn.get("highTemp")), "lowTempValue", str(sn.get("lowTemp")), "highFuelValue",
                str(sn.get("highFuel")), "lowFuelValue", str(sn.get("lowFuel")), "lastUpdated", iso(r.t), "latitude", r.lat,
                "longitude", r.lng, "speed", String.valueOf(r.speed));
        o.addProperty(key, value);
        return o;
    }

    /** The vehicle's readings as PlaybackModel: distance and the points, each a VehicleLocationModel. */
    JsonObject playback(JsonObject v, List<Rd> l, Session s) {
        JsonArray list = new JsonArray();
        double d = 0;
        List<Rd[]> st = stays(l);
        for (int i = 0; i < l.size(); i++) {
            Rd r = l.get(i);
            if (i > 0) d += km(l.get(i - 1).lat, l.get(i - 1).lng, r.lat, r.lng);
            JsonObject p = set(location(v, r, i > 0 ? l.get(i - 1) : null, s, false), "distanceTravelled", (float) d);
            for (Rd[] x : st) if (x[0] == r) set(p, "stayTime", dur(x[1].t - x[0].t), "stayEndDate", iso(x[1].t));
            list.add(p);
        }
        return obj("vehicleNumber", vno(v), "distance", (float) d, "infoMessage", expired(v) ? expiredText(v) : null, "list", list);
    }

    String expiredText(JsonObject v) {
        Long due = time(v.get("deviceDueDate"));
        return "Subscription of " + vno(v) + " expired on " + (due == null ? "-" : local(due, "dd MMM yyyy")) + ". Please renew it.";
    }

    /** Running / Idle at a reading; for the vehicle now also Inactive (nothing for a day) or Expired: the states DashboardFragment gives codes (3, 2, 4, 5). */
    String state(JsonObject v, Rd r, boolean now) {
        if (now && expired(v)) return "Expired";
        if (r == null || now && System.currentTimeMillis() - r.t > 86_400_000L) return "Inactive";
        return r.speed > 0 ? "Running" : "Idle";
    }

    /** VehicleLocationModel of one reading (also read as AssetTrackerLocationModel). */
    JsonObject location(JsonObject v, Rd r, Rd prev, Session s, boolean now) {
        JsonObject o = obj("vId", vid(v), "vehicleId", vid(v), "vehicleNumber", vno(v), "state", state(v, r, now),
                "infoMessage", expired(v) ? expiredText(v) : null);
        if (r == null) return o;
        String at = or(fenceAt(s, r.lat, r.lng), "");
        return set(o, "target", at, "targetName", at, "latLng", r.lat + "," + r.lng, "lattitude", r.lat, "longitude", r.lng, "speed", r.speed,
                "course", prev == null ? 0f : bearing(prev, r), "dateOfGPSDataReceived", iso(r.t), "gpsDate", iso(r.t), "lastPacketReceivedTime",
                iso(r.t), "currentFuelLit", r.fuel != null && r.fuel > 0 ? f1(r.fuel) : null, "internalBatteryPercent", r.alarm == 3 ? "15" : "86",
                "internalBatteryPercentInt", r.alarm == 3 ? 15 : 86, "chargingStatus", r.acc);
    }

    JsonObject current(JsonObject v, Session s) {
        List<Rd> l = of(vid(v), 0, Long.MAX_VALUE);
        return location(v, l.isEmpty() ? null : l.get(l.size() - 1), l.size() > 1 ? l.get(l.size() - 2) : null, s, true);
    }

    // ---------------------------------------------------------------- PDF / sheet

    /** A small valid PDF (or, for file format 2/3, a tab-separated sheet) of the rows, Base64-encoded. */
    static String document(String title, List<JsonObject> rows, int format) {
        List<String> lines = new ArrayList<>();
        List<String> keys = new ArrayList<>();
        for (JsonObject r : rows)
            for (Map.Entry<String, JsonElement> e : r.entrySet())
                if (e.getValue().isJsonPrimitive() && !keys.contains(e.getKey())) keys.add(e.getKey());
        if (format == 2 || format == 3) {
            StringBuilder sb = new StringBuilder(String.join("\t", keys)).append('\n');
            for (JsonObject r : rows) {
                List<String> cells = new ArrayList<>();
                for (String k : keys) cells.add(cell(r.get(k)));
                sb.append(String.join("\t", cells)).append('\n');
            }
            return java.util.Base64.getEncoder().encodeToString(sb.toString().getBytes(StandardCharsets.UTF_8));
        }
        lines.add(title);
        lines.add(rows.size() + " row(s), made " + local(System.currentTimeMillis(), "dd MMM yyyy HH:mm"));
        lines.add("");
        int n = 1;
        for (JsonObject r : rows) {
            StringBuilder sb = new StringBuilder(n++ + ". ");
            for (String k : keys) if (r.has(k) && !r.get(k).isJsonNull()) sb.append(k).append(": ").append(cell(r.get(k))).append("  ");
            List<String> rowLines = new ArrayList<>(List.of(sb.toString()));
            for (Map.Entry<String, JsonElement> e : r.entrySet()) // the entries of its lists (a vehicle's days...), a line each
                for (JsonElement x : e.getValue().isJsonArray() ? e.getValue().getAsJsonArray() : new JsonArray()) {
                    StringBuilder sub = new StringBuilder("    " + e.getKey() + ": ");
                    if (!x.isJsonObject()) sub.append(cell(x));
                    else for (Map.Entry<String, JsonElement> f : x.getAsJsonObject().entrySet())
                        if (f.getValue().isJsonPrimitive()) sub.append(f.getKey()).append(": ").append(cell(f.getValue())).append("  ");
                    rowLines.add(sub.toString());
                }
            for (String line : rowLines) {
                while (line.length() > 110) { lines.add(line.substring(0, 110)); line = "    " + line.substring(110); }
                lines.add(line);
            }
        }
        return java.util.Base64.getEncoder().encodeToString(pdf(lines));
    }

    static String cell(JsonElement e) {
        String s = str(e);
        if (s == null) return "";
        Long t = s.length() >= 20 && s.charAt(10) == 'T' ? time(e) : null;
        return t != null ? local(t, "dd-MM-yyyy HH:mm") : s;
    }

    static byte[] pdf(List<String> lines) {
        List<String> objs = new ArrayList<>();
        objs.add("<< /Type /Catalog /Pages 2 0 R >>");
        objs.add(null); // pages, filled below
        objs.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        List<Integer> kids = new ArrayList<>();
        for (int p = 0; p == 0 || p * 55 < lines.size(); p++) {
            StringBuilder c = new StringBuilder("BT /F1 9 Tf 11 TL 36 806 Td\n");
            for (String l : lines.subList(p * 55, Math.min(lines.size(), p * 55 + 55))) {
                String safe = l.replaceAll("[^\\x20-\\x7e]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
                c.append('(').append(safe).append(") Tj T*\n");
            }
            c.append("ET");
            objs.add("<< /Length " + c.length() + " >>\nstream\n" + c + "\nendstream");
            objs.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents "
                    + (objs.size()) + " 0 R >>");
            kids.add(objs.size());
        }
        StringBuilder k = new StringBuilder();
        for (int id : kids) k.append(id).append(" 0 R ");
        objs.set(1, "<< /Type /Pages /Kids [" + k + "] /Count " + kids.size() + " >>");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder doc = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objs.size(); i++) {
            offsets.add(doc.length());
            doc.append(i + 1).append(" 0 obj\n").append(objs.get(i)).append("\nendobj\n");
        }
        int xref = doc.length();
        doc.append("xref\n0 ").append(objs.size() + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) doc.append(String.format(Locale.ROOT, "%010d 00000 n \n", o));
        doc.append("trailer\n<< /Size ").append(objs.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        byte[] b = doc.toString().getBytes(StandardCharsets.ISO_8859_1);
        out.write(b, 0, b.length);
        return out.toByteArray();
    }
}
