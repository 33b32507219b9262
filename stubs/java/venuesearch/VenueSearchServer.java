/*
 * Stand-in for the venue search service that APIFoursquare/MyAPI calls, which can't be reached
 * here: a small HTTP server that answers GET /v2/venues/search with the same JSON, built from the
 * venue data file it is given (stubs/venues.csv), venues ordered by their distance in metres from
 * the ll of the request. The app reaches it when the system property venue.search.base_url points
 * at it.
 *
 * Run: java -cp target/classes:<gson jar> venuesearch.VenueSearchServer [port] [data file]
 */
package venuesearch;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class VenueSearchServer {
    private static final double EARTH_RADIUS_M = 6371000;

    private final HttpServer server;
    private final List<String[]> venues = new ArrayList<>();

    /** Serves the venues of data (id,name,lat,lng,category lines under a header) on 127.0.0.1:port; 0 picks a free port. */
    public VenueSearchServer(int port, File data) throws IOException {
        List<String> lines = Files.readAllLines(data.toPath(), StandardCharsets.UTF_8);
        for (String line : lines.subList(1, lines.size())) {
            if (!line.trim().isEmpty()) {
                venues.add(line.split(",", 5));
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/v2/venues/search", this::search);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void search(HttpExchange exchange) throws IOException {
        double[] ll = parseLl(exchange.getRequestURI().getRawQuery());
        JsonObject answer = new JsonObject();
        JsonObject meta = new JsonObject();
        int code = ll == null ? 400 : 200;
        meta.addProperty("code", code);
        answer.add("meta", meta);
        if (ll == null) {
            meta.addProperty("errorDetail", "Must provide parameter ll as lat,lng");
        } else {
            List<JsonObject> found = new ArrayList<>();
            for (String[] venue : venues) {
                found.add(venueJson(venue, ll));
            }
            found.sort(Comparator.comparingInt(v -> v.getAsJsonObject("location").get("distance").getAsInt()));
            JsonArray array = new JsonArray();
            found.forEach(array::add);
            JsonObject response = new JsonObject();
            response.add("venues", array);
            answer.add("response", response);
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The ll parameter as {lat, lng}, or null when it is missing or not two numbers in range. */
    static double[] parseLl(String query) {
        if (query == null) {
            return null;
        }
        for (String pair : query.split("&")) {
            if (pair.startsWith("ll=")) {
                String[] parts = URLDecoder.decode(pair.substring(3), StandardCharsets.UTF_8).split(",");
                try {
                    double lat = Double.parseDouble(parts[0]);
                    double lng = Double.parseDouble(parts[1]);
                    return parts.length == 2 && Math.abs(lat) <= 90 && Math.abs(lng) <= 180 ? new double[]{lat, lng} : null;
                } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                    return null;
                }
            }
        }
        return null;
    }

    private static JsonObject venueJson(String[] venue, double[] ll) {
        double lat = Double.parseDouble(venue[2]);
        double lng = Double.parseDouble(venue[3]);
        JsonObject location = new JsonObject();
        location.addProperty("lat", lat);
        location.addProperty("lng", lng);
        location.addProperty("distance", Math.round(distanceMetres(ll[0], ll[1], lat, lng)));
        JsonObject category = new JsonObject();
        category.addProperty("id", venue[0] + "-category");
        category.addProperty("name", venue[4]);
        JsonArray categories = new JsonArray();
        categories.add(category);
        JsonObject json = new JsonObject();
        json.addProperty("id", venue[0]);
        json.addProperty("name", venue[1]);
        json.add("location", location);
        json.add("categories", categories);
        return json;
    }

    /** Great-circle (haversine) distance. */
    static double distanceMetres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.sqrt(a));
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File data = new File(args.length > 1 ? args[1] : "stubs/venues.csv");
        System.out.println("Venue search stand-in at " + new VenueSearchServer(port, data).baseUrl());
    }
}
