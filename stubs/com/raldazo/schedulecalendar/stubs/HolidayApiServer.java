// Stand-in HTTP server for the holiday calendar API that HolidayApi calls, serving holidays.json.
package com.raldazo.schedulecalendar.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers GET .../v3/calendars/en.{country}#holiday@.../events?timeMin=..&timeMax=.. (the calendar
 * id URL-encoded) with the country's all-day holidays that overlap the range, in the JSON that
 * EventResponse and its items read. Usage: HolidayApiServer PORT [DATA_FILE]; the base URL is then
 * http://127.0.0.1:PORT/calendar/. Port 0 takes a free port (see start).
 */
public final class HolidayApiServer {
    public static final String DEFAULT_DATA = "stubs/com/raldazo/schedulecalendar/stubs/holidays.json";
    private static final Pattern EVENTS_PATH = Pattern.compile(".*/v3/calendars/[^/.]+\\.([^/#]+)#holiday@[^/]+/events");

    private final JsonObject countries;

    private HolidayApiServer(JsonObject countries) {
        this.countries = countries;
    }

    /** Serves the data file on 127.0.0.1:port until stopped; the bound port is getAddress().getPort(). */
    public static HttpServer start(int port, Path data) throws IOException {
        JsonObject countries;
        try (Reader reader = Files.newBufferedReader(data, StandardCharsets.UTF_8)) {
            countries = JsonParser.parseReader(reader).getAsJsonObject();
        }
        HolidayApiServer api = new HolidayApiServer(countries);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", api::handle);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), Paths.get(args.length > 1 ? args[1] : DEFAULT_DATA));
        System.out.println("Holiday API stand-in at http://127.0.0.1:" + server.getAddress().getPort() + "/calendar/");
    }

    private static String decode(String text) {
        return URLDecoder.decode(text.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    /**
     * Any HTTP method is answered like a list request here, while the Calendar API treats a POST
     * to this path as an event insert.
     */
    private void handle(HttpExchange exchange) throws IOException {
        try {
            Matcher matcher = EVENTS_PATH.matcher(decode(exchange.getRequestURI().getRawPath()));
            Map<String, String> query = new HashMap<>();
            String rawQuery = exchange.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        // Every parameter is collected but only timeMin and timeMax are used; the
                        // Calendar API also checks the key and applies parameters such as
                        // maxResults, orderBy and q.
                        query.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                    }
                }
            }
            JsonElement country = matcher.matches() ? countries.get(matcher.group(1)) : null;
            if (country == null) {
                reply(exchange, 404, error(404, "Not Found"));
                return;
            }
            Instant timeMin;
            Instant timeMax;
            try {
                timeMin = query.containsKey("timeMin") ? OffsetDateTime.parse(query.get("timeMin")).toInstant() : Instant.MIN;
                timeMax = query.containsKey("timeMax") ? OffsetDateTime.parse(query.get("timeMax")).toInstant() : Instant.MAX;
            } catch (DateTimeParseException e) {
                reply(exchange, 400, error(400, "Bad Request"));
                return;
            }
            reply(exchange, 200, events(matcher.group(1), country.getAsJsonObject(), timeMin, timeMax));
        } finally {
            exchange.close();
        }
    }

    /** The events list: each holiday whose day, in the country's time zone, overlaps [timeMin, timeMax). */
    private static JsonObject events(String key, JsonObject country, Instant timeMin, Instant timeMax) {
        ZoneId zone = ZoneId.of(country.get("timeZone").getAsString());
        JsonArray items = new JsonArray();
        for (JsonElement element : country.getAsJsonArray("holidays")) {
            JsonArray holiday = element.getAsJsonArray();
            LocalDate day = LocalDate.parse(holiday.get(0).getAsString());
            if (!day.atStartOfDay(zone).toInstant().isBefore(timeMax)
                    || !day.plusDays(1).atStartOfDay(zone).toInstant().isAfter(timeMin)) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("kind", "calendar#event");
            item.addProperty("id", day.toString().replace("-", "") + "_" + key);
            item.addProperty("status", "confirmed");
            item.addProperty("summary", holiday.get(1).getAsString());
            item.addProperty("description", "Public holiday");
            JsonObject start = new JsonObject();
            start.addProperty("date", day.toString());
            item.add("start", start);
            JsonObject end = new JsonObject();
            end.addProperty("date", day.plusDays(1).toString());
            item.add("end", end);
            items.add(item);
        }
        JsonObject response = new JsonObject();
        response.addProperty("kind", "calendar#events");
        response.addProperty("summary", country.get("summary").getAsString());
        response.addProperty("description", country.get("summary").getAsString());
        response.addProperty("timeZone", zone.getId());
        response.addProperty("accessRole", "reader");
        response.add("defaultReminders", new JsonArray());
        // All matches go out in one response without etag, updated or page tokens, whereas the
        // Calendar API pages its list, 250 items by default, and adds those fields.
        response.add("items", items);
        return response;
    }

    private static JsonObject error(int code, String message) {
        JsonObject detail = new JsonObject();
        detail.addProperty("code", code);
        detail.addProperty("message", message);
        JsonObject error = new JsonObject();
        error.add("error", detail);
        return error;
    }

    private static void reply(HttpExchange exchange, int status, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
