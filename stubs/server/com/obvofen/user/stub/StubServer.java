package com.obvofen.user.stub;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the ride-hailing back end that APIClient talks to. It keeps users, one-time codes,
 * tokens, rides, cities, saved addresses and drivers in memory, on this machine, and answers each
 * endpoint of ApiInterface the way its name implies. Rides, saved addresses and drivers, which the
 * app never creates, are seeded with {@link #addRide}, {@link #addAddress} and {@link #addDriver}.
 */
public class StubServer {

    public static final int PORT = 8090;
    private static final List<String> ON_RIDE = Arrays.asList("PICKEDUP", "DROPPED", "COMPLETED", "CANCELLED");
    private static StubServer instance;

    public final Map<String, Map<String, Object>> users = new HashMap<>();
    public final Map<String, String> codes = new HashMap<>();
    public final Map<String, String> tokens = new HashMap<>();
    public final List<Map<String, Object>> rides = new ArrayList<>();
    public final List<Map<String, Object>> addresses = new ArrayList<>();
    public final List<Map<String, Object>> drivers = new ArrayList<>();
    public final List<Map<String, Object>> disputes = new ArrayList<>();
    public final Map<String, byte[]> pictures = new HashMap<>();
    public String currency = "TND";
    private final List<Map<String, Object>> cities = new ArrayList<>();
    private final Gson gson = new Gson();
    private final Random random = new Random();

    /** Starts the server on {@link #PORT} once per process, and returns it emptied of earlier data. */
    public static synchronized StubServer start() throws IOException {
        if (instance == null) {
            instance = new StubServer();
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
            server.createContext("/", instance::handle);
            server.start();
        }
        instance.reset();
        return instance;
    }

    private StubServer() {
        for (String name : new String[]{"Tunis", "Sfax", "Sousse"})
            cities.add(map("id", cities.size() + 1, "name", name));
    }

    public synchronized void reset() {
        for (Map<?, ?> table : Arrays.asList(users, codes, tokens, pictures)) table.clear();
        for (List<?> table : Arrays.asList(rides, addresses, drivers, disputes)) table.clear();
    }

    public synchronized Map<String, Object> addUser(String mobile, String firstName) {
        Map<String, Object> user = map("id", users.size() + 1, "first_name", firstName, "last_name", "",
                "email", "", "mobile", mobile, "picture", null, "city_id", 1, "card", 0, "cash", 1);
        users.put(mobile, user);
        return user;
    }

    /** Signs the user in as the app would, and returns the value that it keeps as access_token. */
    public synchronized String tokenFor(String mobile) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, mobile);
        return "Bearer " + token;
    }

    /** A ride of the user, with a service type and a fare; its maps may be changed before the app reads it. */
    public synchronized Map<String, Object> addRide(String mobile, String status, String paymentMode) {
        Map<String, Object> service = map("name", "Sedan", "capacity", 4, "fixed", 5.0, "price", 1.5,
                "calculator", "DISTANCE", "distance", 2);
        Map<String, Object> payment = map("fixed", 5.0, "distance", 4.5, "minute", 0.0, "tax", 0.95, "total", 10.45,
                "payable", 10.45, "wallet", 0.0, "discount", 0.0, "tips", 0.0, "traffic", 0.0, "rush", 0.0, "demand", 0.0);
        int id = rides.size() + 1;
        Map<String, Object> ride = map("id", id, "booking_id", "TRNX" + (1000 + id), "status", status, "paid", 0,
                "payment_mode", paymentMode, "distance", 5.0, "travel_time", "12", "service_type", service,
                "payment", payment, "user", mobile);
        rides.add(ride);
        return ride;
    }

    public synchronized void addAddress(String mobile, String type, String address) {
        addresses.add(map("user", mobile, "type", type, "address", address));
    }

    public synchronized void addDriver(double latitude, double longitude) {
        drivers.add(map("id", drivers.size() + 1, "latitude", latitude, "longitude", longitude));
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        Object[] answer;
        try {
            answer = answer(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath(), exchange);
        } catch (RuntimeException e) {
            answer = error(500, String.valueOf(e));
        }
        byte[] body = gson.toJson(answer[1]).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders((Integer) answer[0], body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Object[] answer(String route, HttpExchange exchange) throws IOException {
        byte[] raw = readAll(exchange);
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        Map<String, String> form = contentType.startsWith("multipart/")
                ? multipart(raw, contentType.replaceAll(".*boundary=", ""))
                : parse(new String(raw, StandardCharsets.UTF_8));
        if (exchange.getRequestURI().getRawQuery() != null) form.putAll(parse(exchange.getRequestURI().getRawQuery()));
        String mobile = form.get("mobile");
        switch (route) {
            case "POST /api/user/verify-mobile":
                return users.containsKey(mobile) ? error(422, "The mobile has already been taken.") : ok(map("message", "Mobile is free"));
            case "POST /api/user/send-otp-login":
                if (!users.containsKey(mobile)) return error(404, "No account with this mobile");
            case "POST /api/user/send-otp":
                String code = String.valueOf(1000 + random.nextInt(9000));
                codes.put(mobile, code);
                return ok(map("otp", code, "message", "Code sent"));
            case "POST /oauth/token":
                if (!users.containsKey(form.get("username")) || !useCode(form.get("username"), form.get("password")))
                    return error(401, "Invalid credentials");
                return ok(map("access_token", tokenFor(form.get("username")).substring(7)));
            case "POST /api/user/signup":
                for (String field : new String[]{"first_name", "last_name", "email", "mobile"})
                    if (form.get(field) == null || form.get(field).isEmpty()) return error(422, "The " + field + " field is required.");
                if (users.containsKey(mobile)) return error(422, "The mobile has already been taken.");
                if (!useCode(mobile, form.get("password"))) return error(422, "Invalid code");
                Map<String, Object> created = addUser(mobile, form.get("first_name"));
                created.put("last_name", form.get("last_name"));
                created.put("email", form.get("email"));
                return ok(map("access_token", tokenFor(mobile).substring(7)));
            case "GET /api/user/city":
                return ok(cities);
        }
        String token = String.valueOf(exchange.getRequestHeaders().getFirst("Authorization")).replace("Bearer ", "");
        Map<String, Object> user = users.get(tokens.get(token));
        if (user == null) return error(401, "Unauthenticated.");
        Map<String, Object> ride = ride(user, form.get("request_id"));
        switch (route) {
            case "GET /api/user/details":
                return ok(user);
            case "POST /api/user/update/profile":
                for (String field : new String[]{"first_name", "last_name", "email", "mobile", "city_id", "card", "cash"})
                    if (form.containsKey(field)) user.put(field, field.matches("city_id|card|cash") ? Integer.valueOf(form.get(field)) : form.get(field));
                if (form.containsKey("picture")) {
                    String name = "storage/user/profile/" + user.get("id") + "-" + form.get("picture");
                    pictures.put(name, form.get("picture:bytes").getBytes(StandardCharsets.ISO_8859_1));
                    user.put("picture", name);
                }
                return ok(user);
            case "GET /api/user/settings":
                return ok(map("currency", currency));
            case "GET /api/user/location":
                Map<String, Object> saved = map("home", new ArrayList<>(), "work", new ArrayList<>());
                for (Map<String, Object> address : addresses)
                    if (address.get("user").equals(user.get("mobile")) && saved.containsKey(address.get("type")))
                        ((List<Object>) saved.get(address.get("type"))).add(address);
                return ok(saved);
            case "GET /api/user/request/check":
                List<Object> current = new ArrayList<>();
                for (Map<String, Object> each : rides)
                    if (each.get("user").equals(user.get("mobile")) && !"COMPLETED CANCELLED".contains((String) each.get("status")))
                        current.add(each);
                return ok(map("data", current));
            case "GET /api/user/show/providers":
                double latitude = Double.parseDouble(form.get("latitude")), longitude = Double.parseDouble(form.get("longitude"));
                List<Object> near = new ArrayList<>();
                for (Map<String, Object> driver : drivers)
                    if (kilometres(latitude, longitude, (Double) driver.get("latitude"), (Double) driver.get("longitude")) <= 10)
                        near.add(driver);
                return ok(near);
            case "POST /api/user/logout":
                tokens.remove(token);
                return ok(map("message", "Logged out"));
            case "POST /api/user/cancel/request":
                if (ride == null) return error(404, "No such ride");
                if (ON_RIDE.contains(ride.get("status"))) return error(422, "The ride can no longer be cancelled");
                ride.put("status", "CANCELLED");
                ride.put("cancel_reason", form.get("cancel_reason"));
                return ok(map("message", "Ride cancelled"));
            case "POST /api/user/dispute":
                if (ride == null) return error(404, "No such ride");
                disputes.add(map("request_id", ride.get("id"), "dispute_name", form.get("dispute_name")));
                return ok(map("message", "Dispute created"));
            case "POST /api/user/payment":
                if (ride == null || !"DROPPED".equals(ride.get("status"))) return error(422, "The ride is not awaiting payment");
                Map<String, Object> payment = (Map<String, Object>) ride.get("payment");
                double tips = form.get("tips") == null ? 0 : Double.parseDouble(form.get("tips"));
                payment.put("tips", tips);
                payment.put("payable", (Double) payment.get("payable") + tips);
                ride.put("payment_mode", form.get("payment_mode"));
                ride.put("paid", 1);
                ride.put("status", "COMPLETED");
                return ok(map("message", "Paid"));
        }
        return error(404, "No route " + route);
    }

    private boolean useCode(String mobile, String code) {
        return code != null && code.equals(codes.get(mobile)) && codes.remove(mobile) != null;
    }

    private Map<String, Object> ride(Map<String, Object> user, String id) {
        for (Map<String, Object> ride : rides)
            if (String.valueOf(ride.get("id")).equals(id) && ride.get("user").equals(user.get("mobile"))) return ride;
        return null;
    }

    private static double kilometres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static Map<String, String> parse(String encoded) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : encoded.split("&"))
            if (!pair.isEmpty()) {
                String[] kv = pair.split("=", 2);
                fields.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        return fields;
    }

    /** Text parts by name; a file part gives its file name under its name and its bytes under name + ":bytes". */
    private static Map<String, String> multipart(byte[] raw, String boundary) {
        Map<String, String> fields = new HashMap<>();
        Pattern disposition = Pattern.compile("name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?");
        for (String part : new String(raw, StandardCharsets.ISO_8859_1).split("--" + Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher header = disposition.matcher(split < 0 ? "" : part.substring(0, split));
            if (!header.find()) continue;
            String value = part.substring(split + 4, part.length() - 2);
            if (header.group(2) == null) {
                fields.put(header.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            } else {
                fields.put(header.group(1), header.group(2));
                fields.put(header.group(1) + ":bytes", value);
            }
        }
        return fields;
    }

    private static byte[] readAll(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        exchange.getRequestBody().transferTo(out);
        return out.toByteArray();
    }

    private static Object[] ok(Object body) {
        return new Object[]{200, body};
    }

    private static Object[] error(int code, String message) {
        return new Object[]{code, map("message", message)};
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }
}
