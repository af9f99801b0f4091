package com.obvofen.user.stub;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the ride-hailing back end that APIClient talks to, on this machine. It keeps users,
 * one-time codes, tokens, rides, cities, saved addresses and drivers in memory and answers each
 * endpoint of ApiInterface as its name implies. Rides, saved addresses and drivers, which the app
 * never creates, are seeded with addRide, addAddress and addDriver.
 */
public class StubServer {

    public static final int PORT = 8090;

    public final Map<String, Map<String, Object>> users = new HashMap<>();
    public final Map<String, String> codes = new HashMap<>();
    public final Map<String, String> tokens = new HashMap<>();
    public final Map<String, byte[]> pictures = new HashMap<>();
    public final List<Map<String, Object>> rides = new ArrayList<>(), addresses = new ArrayList<>(),
            drivers = new ArrayList<>(), disputes = new ArrayList<>();
    private final Random random = new Random();

    /** Serves on PORT from a new, empty stub; the process's one HttpServer is kept where every sandbox sees it. */
    public static synchronized StubServer start() throws IOException {
        HttpServer server = (HttpServer) System.getProperties().get(StubServer.class.getName());
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
            server.start();
            System.getProperties().put(StubServer.class.getName(), server);
        } else {
            server.removeContext("/");
        }
        StubServer stub = new StubServer();
        server.createContext("/", stub::handle);
        return stub;
    }

    public synchronized Map<String, Object> addUser(String mobile, String firstName) {
        Map<String, Object> user = map("id", users.size() + 1, "first_name", firstName, "last_name", "",
                "email", "", "mobile", mobile, "city_id", 1, "card", 0, "cash", 1);
        users.put(mobile, user);
        return user;
    }

    /** Signs the user in, and returns what the app keeps as access_token. */
    public synchronized String tokenFor(String mobile) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, mobile);
        return "Bearer " + token;
    }

    /** A ride of the user; callers may change its maps. */
    public synchronized Map<String, Object> addRide(String mobile, String status, String paymentMode) {
        int id = rides.size() + 1;
        Map<String, Object> ride = map("id", id, "booking_id", "TRNX" + (1000 + id), "status", status, "paid", 0,
                "payment_mode", paymentMode, "distance", 5.0, "travel_time", "12", "user", mobile,
                "service_type", map("capacity", 4, "fixed", 5.0, "price", 1.5, "calculator", "DISTANCE", "distance", 2),
                "payment", map("fixed", 5.0, "distance", 4.5, "minute", 0.0, "tax", 0.95, "total", 10.45, "payable", 10.45));
        rides.add(ride);
        return ride;
    }

    public synchronized void addAddress(String mobile, String type, String address) {
        addresses.add(map("user", mobile, "type", type, "address", address));
    }

    public synchronized void addDriver(double latitude, double longitude) {
        drivers.add(map("latitude", latitude, "longitude", longitude));
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        Object[] answer = answer(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath(), exchange);
        byte[] body = new Gson().toJson(answer[1]).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders((Integer) answer[0], body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    @SuppressWarnings("unchecked")
    private Object[] answer(String route, HttpExchange exchange) throws IOException {
        String raw = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        Map<String, String> form = type.startsWith("multipart/") ? multipart(raw, type.replaceAll(".*boundary=", "")) : parse(raw);
        form.putAll(parse(String.valueOf(exchange.getRequestURI().getRawQuery())));
        String mobile = form.get("mobile");
        switch (route) {
            case "POST /api/user/verify-mobile":
                return users.containsKey(mobile) ? error(422, "The mobile has already been taken.") : ok("Mobile is free");
            case "POST /api/user/send-otp-login":
                if (!users.containsKey(mobile)) return error(404, "No account with this mobile");
            case "POST /api/user/send-otp":
                codes.put(mobile, String.valueOf(1000 + random.nextInt(9000)));
                return ok(map("otp", codes.get(mobile)));
            case "POST /oauth/token":
                // Unlike an OAuth token endpoint, which requires grant_type and returns token_type
                // with the token, this route ignores grant_type and client fields, takes the
                // one-time code as the password and answers with access_token alone. A refused
                // grant gets 401 here, where OAuth's invalid_grant is 400.
                mobile = form.get("username");
                return users.containsKey(mobile) && useCode(mobile, form.get("password"))
                        ? ok(map("access_token", tokenFor(mobile).substring(7))) : error(401, "Invalid credentials");
            case "POST /api/user/signup":
                for (String field : new String[]{"first_name", "last_name", "email", "mobile"})
                    if (form.getOrDefault(field, "").isEmpty()) return error(422, "The " + field + " field is required.");
                if (users.containsKey(mobile) || !useCode(mobile, form.get("password"))) return error(422, "Invalid code");
                Map<String, Object> created = addUser(mobile, form.get("first_name"));
                created.put("last_name", form.get("last_name"));
                created.put("email", form.get("email"));
                return ok(map("access_token", tokenFor(mobile).substring(7)));
            case "GET /api/user/city":
                return ok(List.of(map("id", 1, "name", "Tunis"), map("id", 2, "name", "Sfax"), map("id", 3, "name", "Sousse")));
        }
        String token = String.valueOf(exchange.getRequestHeaders().getFirst("Authorization")).replace("Bearer ", "");
        Map<String, Object> user = users.get(tokens.get(token));
        if (user == null) return error(401, "Unauthenticated.");
        Map<String, Object> ride = null;
        List<Object> found = new ArrayList<>();
        for (Map<String, Object> each : rides)
            if (each.get("user").equals(user.get("mobile"))) {
                if (String.valueOf(each.get("id")).equals(form.get("request_id"))) ride = each;
                if (!"COMPLETED CANCELLED".contains((String) each.get("status"))) found.add(each);
            }
        switch (route) {
            case "POST /api/user/update/profile":
                for (String field : new String[]{"first_name", "last_name", "email", "mobile"})
                    if (form.containsKey(field)) user.put(field, form.get(field));
                for (String field : new String[]{"city_id", "card", "cash"})
                    if (form.containsKey(field)) user.put(field, Integer.valueOf(form.get(field)));
                if (form.containsKey("picture")) {
                    user.put("picture", "storage/user/profile/" + user.get("id") + "-" + form.get("picture"));
                    pictures.put((String) user.get("picture"), form.get("picture:bytes").getBytes(StandardCharsets.ISO_8859_1));
                }
            case "GET /api/user/details":
                return ok(user);
            case "GET /api/user/settings":
                return ok(map("currency", "TND"));
            case "GET /api/user/location":
                Map<String, Object> saved = map("home", new ArrayList<>(), "work", new ArrayList<>());
                for (Map<String, Object> address : addresses)
                    if (address.get("user").equals(user.get("mobile")) && saved.containsKey(address.get("type")))
                        ((List<Object>) saved.get(address.get("type"))).add(address);
                return ok(saved);
            case "GET /api/user/request/check":
                return ok(map("data", found));
            case "GET /api/user/show/providers":
                double latitude = Double.parseDouble(form.get("latitude")), longitude = Double.parseDouble(form.get("longitude"));
                found.clear();
                for (Map<String, Object> driver : drivers)
                    if (kilometres(latitude, longitude, (Double) driver.get("latitude"), (Double) driver.get("longitude")) <= 10)
                        found.add(driver);
                return ok(found);
            case "POST /api/user/logout":
                tokens.remove(token);
                return ok("Logged out");
        }
        if (ride == null) return error(404, "No such ride");
        switch (route) {
            case "POST /api/user/cancel/request":
                if ("PICKEDUP DROPPED COMPLETED CANCELLED".contains((String) ride.get("status")))
                    return error(422, "The ride can no longer be cancelled");
                ride.put("status", "CANCELLED");
                ride.put("cancel_reason", form.get("cancel_reason"));
                return ok("Ride cancelled");
            case "POST /api/user/dispute":
                disputes.add(map("request_id", ride.get("id"), "dispute_name", form.get("dispute_name")));
                return ok("Dispute created");
            case "POST /api/user/payment":
                if (!"DROPPED".equals(ride.get("status"))) return error(422, "The ride is not awaiting payment");
                Map<String, Object> payment = (Map<String, Object>) ride.get("payment");
                double tips = Double.parseDouble(form.getOrDefault("tips", "0"));
                payment.put("tips", tips);
                payment.put("payable", (Double) payment.get("payable") + tips);
                ride.putAll(map("payment_mode", form.get("payment_mode"), "paid", 1, "status", "COMPLETED"));
                return ok("Paid");
        }
        return error(404, "No route " + route);
    }

    private boolean useCode(String mobile, String code) {
        return code != null && code.equals(codes.get(mobile)) && codes.remove(mobile) != null;
    }

    private static double kilometres(double lat1, double lng1, double lat2, double lng2) {
        double a = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    private static Map<String, String> parse(String encoded) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : encoded.split("&")) {
            String[] kv = (pair + "=").split("=", 2);
            fields.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1].replaceAll("=$", ""), StandardCharsets.UTF_8));
        }
        return fields;
    }

    /** Text parts by name; a file part gives its file name under its name and its bytes under name + ":bytes". */
    private static Map<String, String> multipart(String raw, String boundary) {
        Map<String, String> fields = new HashMap<>();
        for (String part : raw.split("--" + Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher header = Pattern.compile("name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?").matcher(part.substring(0, Math.max(split, 0)));
            if (!header.find()) continue;
            String value = part.substring(split + 4, part.length() - 2);
            if (header.group(2) != null) fields.put(header.group(1) + ":bytes", value);
            fields.put(header.group(1), header.group(2) != null ? header.group(2)
                    : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
        return fields;
    }

    private static Object[] ok(Object body) {
        return new Object[]{200, body instanceof String ? map("message", body) : body};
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
