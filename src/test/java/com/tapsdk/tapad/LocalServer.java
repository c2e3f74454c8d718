/*
 * Each request is read in full on a server thread and queued in requests before it is answered.
 * Tests register bodies by path with serve or serveSlowly, read requests with take or drain, and
 * close the server in teardown. url gives the address, including the port picked at start.
 */
package com.tapsdk.tapad;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Test stand-in for the outside servers (tracking, analytics, resources, APK downloads): an HTTP
 * server on 127.0.0.1 that records every request and answers with the bodies set for its paths
 * (an empty 200 for other paths under /track, 404 for the rest). A body may be sent slowly, in
 * chunks with a pause between them.
 */
public final class LocalServer implements AutoCloseable {

    /**
     * One recorded request; uri keeps the query string, and headers is the exchange's own map.
     */
    public static final class Request {
        public final String method;
        public final String uri;
        public final Map<String, List<String>> headers;
        public final String body;

        Request(String method, String uri, Map<String, List<String>> headers, String body) {
            this.method = method;
            this.uri = uri;
            this.headers = headers;
            this.body = body;
        }

        /**
         * Looks up a header ignoring case and returns its first value, or null when absent; the
         * null-key check skips an entry without a name.
         */
        public String header(String name) {
            for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
                if (entry.getKey() != null && entry.getKey().equalsIgnoreCase(name)) {
                    return entry.getValue().get(0);
                }
            }
            return null;
        }
    }

    /**
     * How a path is answered: chunk is the write size (at least 1) and pauseMs the sleep after
     * each write.
     */
    private static final class Body {
        final byte[] bytes;
        final String contentType;
        final int chunk;
        final long pauseMs;

        Body(byte[] bytes, String contentType, int chunk, long pauseMs) {
            this.bytes = bytes;
            this.contentType = contentType;
            this.chunk = chunk;
            this.pauseMs = pauseMs;
        }
    }

    /**
     * Server threads fill it while test threads read it, hence a blocking queue.
     */
    public final LinkedBlockingQueue<Request> requests = new LinkedBlockingQueue<>();
    /**
     * A concurrent map, because serve may run while handler threads look up bodies.
     */
    private final Map<String, Body> bodies = new ConcurrentHashMap<>();
    private final HttpServer server;

    public LocalServer() throws IOException {
        // Port 0 lets the system pick a free port, which url reads back; a backlog of 0 leaves the
        // system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        // A cached pool lets a slow body run alongside other requests instead of blocking the
        // server's dispatch thread.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /**
     * Sends the body as one chunk with no pause; for an empty body Math.max turns the chunk size 0
     * into 1.
     */
    public void serve(String path, byte[] bytes, String contentType) {
        serveSlowly(path, bytes, contentType, bytes.length, 0);
    }

    public void serveSlowly(String path, byte[] bytes, String contentType, int chunk, long pauseMs) {
        // Replaces any earlier body for the same path.
        bodies.put(path, new Body(bytes, contentType, Math.max(1, chunk), pauseMs));
    }

    /** The next request, waiting up to five seconds; null if none came. */
    public Request take() throws InterruptedException {
        return requests.poll(5, TimeUnit.SECONDS);
    }

    /** Every request that arrives within the given time. */
    public List<Request> drain(long millis) throws InterruptedException {
        // Sleeps first, then takes everything queued, including requests that arrived before the
        // call.
        Thread.sleep(millis);
        List<Request> list = new ArrayList<>();
        requests.drainTo(list);
        return list;
    }

    private void handle(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream received = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[4096];
            // Reads the whole request body before recording it, so the recorded body is complete.
            for (int n; (n = in.read(buffer)) != -1; ) {
                received.write(buffer, 0, n);
            }
        }
        requests.add(new Request(exchange.getRequestMethod(), exchange.getRequestURI().toString(),
                exchange.getRequestHeaders(), received.toString("UTF-8")));
        // The lookup uses the path alone, so a request to /track/size?w=1 matches a body set for
        // /track/size.
        Body body = bodies.get(exchange.getRequestURI().getPath());
        if (body == null) {
            // A length of -1 sends no body; any /track path without a body gets 200, every other
            // path 404.
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().startsWith("/track") ? 200 : 404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", body.contentType);
        exchange.sendResponseHeaders(200, body.bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            // With 100,000 bytes and a chunk of 5,000, this writes at offsets 0, 5,000 and so on
            // up to 95,000, 20 writes; Math.min trims the last write when the size is not a
            // multiple of the chunk.
            for (int offset = 0; offset < body.bytes.length; offset += body.chunk) {
                out.write(body.bytes, offset, Math.min(body.chunk, body.bytes.length - offset));
                // Flushing each chunk sends it right away, so the client sees progress during the
                // pause.
                out.flush();
                if (body.pauseMs > 0) {
                    Thread.sleep(body.pauseMs);
                }
            }
        } catch (InterruptedException | IOException e) {
            // the client went away
        } finally {
            // Closing in finally ends the exchange even when the client hung up or the thread was
            // interrupted mid-body.
            exchange.close();
        }
    }

    @Override
    public void close() {
        // Stops at once, without waiting for exchanges in progress.
        server.stop(0);
    }
}
