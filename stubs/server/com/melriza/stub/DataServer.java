/*
 * Stand-in for the app's catalogue server (the real one can't be had): a small local HTTP server,
 * bound to the loopback address, that serves a local data folder. GET /maps.json and /mods.json
 * answer {"data":"<hex>"}, the hex being the folder's maps.json / mods.json text encrypted with
 * AES/ECB/PKCS5Padding under the MD5 of the api key (the inverse of UiHelper.decryptAes); every
 * other GET path serves the file under the folder at that path (images, downloads, promo art).
 */
package com.melriza.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DataServer {
    private final HttpServer server;
    private final ExecutorService executor;
    private final File dataDir;
    private final String apiKey;
    private final List<String> requests = new ArrayList<>();

    private DataServer(HttpServer server, ExecutorService executor, File dataDir, String apiKey) {
        this.server = server;
        this.executor = executor;
        this.dataDir = dataDir;
        this.apiKey = apiKey;
    }

    /** Starts serving dataDir on the loopback address; port 0 picks any free port. */
    public static DataServer start(int port, File dataDir, String apiKey) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "data-server");
            t.setDaemon(true);
            return t;
        });
        DataServer ds = new DataServer(http, executor, dataDir, apiKey);
        http.createContext("/", ds::handle);
        http.setExecutor(executor);
        http.start();
        return ds;
    }

    public String baseUrl() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    /** The request paths received so far, in order. */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            synchronized (requests) {
                requests.add(path);
            }
            if (!"GET".equals(ex.getRequestMethod())) {
                send(ex, 405, "text/plain", "method not allowed".getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (Arrays.asList(path.split("/")).contains("..")) {
                send(ex, 403, "text/plain", "forbidden".getBytes(StandardCharsets.UTF_8));
                return;
            }
            File file = new File(dataDir, path.substring(1));
            if (!file.isFile()) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            byte[] bytes = Files.readAllBytes(file.toPath());
            if (path.equals("/maps.json") || path.equals("/mods.json")) {
                String hex = encrypt(new String(bytes, StandardCharsets.UTF_8));
                send(ex, 200, "application/json", ("{\"data\":\"" + hex + "\"}").getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, contentType(path), bytes);
            }
        } catch (GeneralSecurityException e) {
            send(ex, 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** AES/ECB/PKCS5Padding of the UTF-8 text, key = MD5 of the api key's UTF-8 bytes, as lowercase hex. */
    private String encrypt(String text) throws GeneralSecurityException {
        byte[] key = MessageDigest.getInstance("MD5").digest(apiKey.getBytes(StandardCharsets.UTF_8));
        Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
        byte[] cipher = c.doFinal(text.getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder(cipher.length * 2);
        for (byte b : cipher) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    private static String contentType(String path) {
        if (path.endsWith(".png")) {
            return "image/png";
        }
        if (path.endsWith(".json")) {
            return "application/json";
        }
        return "application/octet-stream";
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
