// Stand-in for the Nominatim geocoding server: an HTTP server on 127.0.0.1 (a free port) over its
// own short list of places. GET /search?q=TEXT answers the places whose name contains TEXT (any
// case); GET /reverse?lat=..&lon=.. answers the nearest place. Each place is sent as
// {"display_name", "lat", "lon"}, all strings, as Nominatim sends them.
package nominatim;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Serves a fixed list of twelve places, whereas the real Nominatim geocodes against OpenStreetMap
 * data and also sends more fields per place, such as place_id and boundingbox.
 */
public final class NominatimServer {
    private static final class Place {
        final String name;
        final double lat;
        final double lon;

        Place(String name, double lat, double lon) {
            this.name = name;
            this.lat = lat;
            this.lon = lon;
        }

        String toJson() {
            return "{\"display_name\": \"" + name.replace("\\", "\\\\").replace("\"", "\\\"")
                    + "\", \"lat\": \"" + lat + "\", \"lon\": \"" + lon + "\"}";
        }
    }

    private static final Place[] PLACES = {
            new Place("Lyon, Auvergne-Rhône-Alpes, France", 45.7578, 4.8320),
            new Place("Lyons, Colorado, United States", 40.2247, -105.2714),
            new Place("Paris, Île-de-France, France", 48.8566, 2.3522),
            new Place("London, England, United Kingdom", 51.5074, -0.1278),
            new Place("Berlin, Germany", 52.5200, 13.4050),
            new Place("Madrid, Community of Madrid, Spain", 40.4168, -3.7038),
            new Place("Rome, Lazio, Italy", 41.9028, 12.4964),
            new Place("New York, United States", 40.7128, -74.0060),
            new Place("Tokyo, Japan", 35.6762, 139.6503),
            new Place("Sydney, New South Wales, Australia", -33.8688, 151.2093),
            new Place("Cairo, Egypt", 30.0444, 31.2357),
            new Place("Rio de Janeiro, Brazil", -22.9068, -43.1729),
    };

    private final HttpServer server;

    private NominatimServer(HttpServer server) {
        this.server = server;
    }

    /** Starts a server on 127.0.0.1 at a free port. */
    public static NominatimServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/search", exchange -> {
            String text = query(exchange).get("q");
            if (text == null) {
                answer(exchange, 400, "[]");
                return;
            }
            List<String> found = new ArrayList<>();
            for (Place place : PLACES) {
                // A plain case-insensitive substring test on the whole display name, unlike
                // Nominatim's search, which parses and ranks the query; "lyon" thus finds both
                // Lyon and Lyons.
                if (place.name.toLowerCase(Locale.ROOT).contains(text.toLowerCase(Locale.ROOT))) {
                    found.add(place.toJson());
                }
            }
            answer(exchange, 200, "[" + String.join(", ", found) + "]");
        });
        server.createContext("/reverse", exchange -> {
            Map<String, String> query = query(exchange);
            double lat;
            double lon;
            try {
                lat = Double.parseDouble(query.get("lat"));
                lon = Double.parseDouble(query.get("lon"));
            } catch (RuntimeException e) {
                answer(exchange, 400, "{\"error\": \"Need lat and lon.\"}");
                return;
            }
            // Always answers some place, however far from the point, whereas Nominatim's reverse
            // answers with an error when nothing lies near it.
            Place nearest = PLACES[0];
            for (Place place : PLACES) {
                if (distance(lat, lon, place) < distance(lat, lon, nearest)) {
                    nearest = place;
                }
            }
            answer(exchange, 200, nearest.toJson());
        });
        server.start();
        return new NominatimServer(server);
    }

    /** Where the server answers, e.g. http://127.0.0.1:41234/ */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The central angle between the point and the place (haversine), which orders by distance. */
    private static double distance(double lat, double lon, Place place) {
        double dLat = Math.toRadians(place.lat - lat);
        double dLon = Math.toRadians(place.lon - lon);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(place.lat)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * Math.asin(Math.sqrt(a));
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> parameters = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    parameters.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return parameters;
    }

    private static void answer(HttpExchange exchange, int status, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
