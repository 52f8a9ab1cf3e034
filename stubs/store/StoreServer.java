/*
 * Stand-in for the app store's web pages, which can't be had here: a small HTTP server that serves each promoted
 * app's store page and icon from the plain files in stubs/store, at the host and port that the app list names.
 */
package store;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;

public final class StoreServer {
    private static HttpServer server;

    /** Serves /store/ from stubs/store at the host and port of the given page address, unless it already runs. */
    public static synchronized void start(String pageUrl) throws IOException {
        if (server != null) {
            return;
        }
        URL url = new URL(pageUrl);
        server = HttpServer.create(new InetSocketAddress(url.getHost(), url.getPort()), 0);
        server.createContext("/store/", exchange -> {
            // an icon is asked for at a size ("icon.png=w96"); the file holds it at its own size
            File file = new File("stubs", exchange.getRequestURI().getPath().replaceFirst("=.*", ""));
            byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : null;
            exchange.sendResponseHeaders(body != null ? 200 : 404, body != null ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                if (body != null) {
                    out.write(body);
                }
            }
        });
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }
}
