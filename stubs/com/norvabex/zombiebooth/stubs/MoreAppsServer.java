// Stand-in for the more-apps server (a web service that can't be had here). It answers the app's
// POST with main_category from the data file stubs/moreapps/apps.json (system property
// moreapps.data names another) and serves the apps' pictures beside it. The app keeps its URL:
// the JVM's http.proxyHost/http.proxyPort point its HTTP here, so requests come in proxy form.
package com.norvabex.zombiebooth.stubs;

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
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MoreAppsServer {
    private static final Pattern APP = Pattern.compile("\\{[^{}]*\\}");
    private static final Pattern CATEGORY = Pattern.compile("\"main_category\"\\s*:\\s*\"([^\"]*)\"");

    /** Starts the server on localhost (port 0 picks a free one) and returns its port. */
    public static int start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", MoreAppsServer::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("More-apps stand-in on http://127.0.0.1:" + port
                + " (use -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + port + ")");
    }

    static File dataFile() {
        return new File(System.getProperty("moreapps.data", "stubs/moreapps/apps.json"));
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            if ("POST".equals(exchange.getRequestMethod())) {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                send(exchange, 200, "application/json", answer(formValue(body, "main_category")).getBytes(StandardCharsets.UTF_8));
                return;
            }
            String path = exchange.getRequestURI().getPath();
            File picture = new File(dataFile().getParentFile(), path.substring(path.lastIndexOf('/') + 1));
            if ("GET".equals(exchange.getRequestMethod()) && picture.getName().endsWith(".png") && picture.isFile()) {
                send(exchange, 200, "image/png", Files.readAllBytes(picture.toPath()));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            exchange.close();
        }
    }

    /** The apps of that category in the server's answer format; success 0 when there are none. */
    static String answer(String category) throws IOException {
        List<String> apps = new ArrayList<>();
        if (category != null) {
            Matcher app = APP.matcher(new String(Files.readAllBytes(dataFile().toPath()), StandardCharsets.UTF_8));
            while (app.find()) {
                Matcher appCategory = CATEGORY.matcher(app.group());
                if (appCategory.find() && appCategory.group(1).equals(category)) {
                    apps.add(app.group());
                }
            }
        }
        if (apps.isEmpty()) {
            return "{\"success\":0,\"message\":\"No apps found\"}";
        }
        return "{\"success\":1,\"GrilfrienPhotoEdit1\":[" + String.join(",", apps) + "]}";
    }

    private static String formValue(String body, String name) {
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
