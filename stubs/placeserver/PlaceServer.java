// Stand-in for the place servers that the app calls (the nearby mirrors, the localized, keyword,
// street and price searches), which are not reachable here. Every answer is computed from the data
// file and the request, one place a line with its fields separated by tabs.
// Start: java stubs/placeserver/PlaceServer.java <port> stubs/placeserver/places.tsv
package placeserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public final class PlaceServer {
    // Columns of the data file
    private static final int KIND = 0, ID = 1, LAT = 2, LON = 3, CATEGORY = 4, LANG = 5, TITLE = 6, PRICES = 14;

    private final List<String[]> rows = new ArrayList<>();

    private PlaceServer(Path data) throws IOException {
        for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
            if (!line.isEmpty() && !line.startsWith("#")) {
                rows.add(line.split("\t", -1));
            }
        }
    }

    /** Serves the data file's places on the port (0 takes a free one) of this machine. */
    public static HttpServer start(int port, Path data) throws IOException {
        PlaceServer places = new PlaceServer(data);
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", places::handle);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), Path.of(args[1]));
        System.out.println("place server on port " + server.getAddress().getPort());
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String body;
        try {
            Map<String, String> query = new HashMap<>();
            String raw = exchange.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(kv[0], URLDecoder.decode(kv.length > 1 ? kv[1] : "", StandardCharsets.UTF_8));
            }
            body = answer(exchange.getRequestURI().getPath(), query);
            if (body == null) {
                status = 404;
                body = "nothing here for " + exchange.getRequestURI() + "\n";
            }
        } catch (RuntimeException e) {
            status = 400;
            body = "bad request: " + e + "\n";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String answer(String path, Map<String, String> query) {
        double lat = Double.parseDouble(query.get("lat"));
        double lon = Double.parseDouble(query.get("lon"));
        if (path.equals("/street")) {
            // The nearest street point
            return of("street").min(Comparator.comparingDouble(r -> distance(r, lat, lon)))
                .map(r -> r[ID] + "\t" + r[LAT] + "\t" + r[LON] + "\n").orElse("");
        }
        double radius = Double.parseDouble(query.get("radius"));
        if (path.equals("/prices")) {
            // Priced places within the radius, given in km
            return lines(Stream.concat(of("place"), of("business"))
                .filter(r -> !r[PRICES].isEmpty() && distance(r, lat, lon) <= radius * 1000)
                .map(r -> r[LAT] + "\t" + r[LON] + "\t" + r[PRICES].replace(';', '\t')));
        }
        Stream<String[]> found;
        if (path.matches("/nearby/[123]")) {
            found = of("place");
        } else if (path.equals("/localized")) {
            String lang = query.get("lang");
            // A language that no place has is unknown to the server
            if (of("place").noneMatch(r -> r[LANG].equals(lang))) {
                return null;
            }
            found = of("place").filter(r -> r[LANG].equals(lang));
        } else if (path.equals("/keyword")) {
            List<String> types = Arrays.asList(query.get("types").split(","));
            found = of("business").filter(r -> types.contains(r[CATEGORY]));
        } else {
            return null;
        }
        // id, lat, lon, category, then title to country
        return lines(found.filter(r -> distance(r, lat, lon) <= radius).map(r -> String.join("\t",
            r[ID], r[LAT], r[LON], r[CATEGORY], String.join("\t", Arrays.copyOfRange(r, TITLE, PRICES)))));
    }

    private Stream<String[]> of(String kind) {
        return rows.stream().filter(r -> r[KIND].equals(kind));
    }

    private static String lines(Stream<String> lines) {
        return lines.map(line -> line + "\n").collect(Collectors.joining());
    }

    // Great-circle distance in metres
    private static double distance(String[] row, double lat, double lon) {
        double lat1 = Math.toRadians(lat), lat2 = Math.toRadians(Double.parseDouble(row[LAT]));
        double dLat = lat2 - lat1, dLon = Math.toRadians(Double.parseDouble(row[LON]) - lon);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }
}
