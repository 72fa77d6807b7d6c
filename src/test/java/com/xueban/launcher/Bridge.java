/*
 * Helps tests that drive the app through the bridge. It runs an HTTP server on a free loopback
 * port serving fixed bodies, launches MainActivity, and builds zips in memory. It parses the JSON
 * that each callback received from the scripts logged under Cocos2dxJavascriptJavaBridge. await
 * polls those scripts, so answers sent from download threads can be waited for.
 */
package com.xueban.launcher;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Test host: launches MainActivity as the app starts, serves files from 127.0.0.1, and reads the
 * scripts that reach the engine stand-in.
 */
public class Bridge {

    public final HttpServer server;

    public Bridge() throws IOException {
        // Port 0 lets the system pick a free port, and backlog 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A cached pool keeps one delayed handler from holding up other requests.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    public static MainActivity launch() {
        // setup() runs the lifecycle through resume, so onCreate installs the fetcher.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Serves body at path with status 200 after delayMs (status 404 while body is null); returns the
     * URL and counts the requests in the given counter.
     */
    public String serve(String path, final byte[] body, final int delayMs, final AtomicInteger requests) {
        server.createContext(path, exchange -> {
            // The request is counted before the delay, so a timed-out request still counts.
            requests.incrementAndGet();
            try {
                Thread.sleep(delayMs);
            } catch (InterruptedException ignored) {
            }
            // Length -1 sends a 404 with no body; a 200 declares the exact body length.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (body != null) out.write(body);
            }
        });
        // Every call adds a context to the same server, and HttpServer refuses a path that is
        // already registered, so each path may be served only once.
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /**
     * Names and contents in turn; a name ending in "/" is a folder and takes no content.
     */
    public static byte[] zip(String... entries) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (int i = 0; i < entries.length; i++) {
                zip.putNextEntry(new ZipEntry(entries[i]));
                // ++i takes the next argument as the content. A file name given last with no
                // content after it throws ArrayIndexOutOfBoundsException.
                if (!entries[i].endsWith("/")) zip.write(entries[++i].getBytes());
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    /**
     * The objects that reached window.callback so far, in order.
     */
    public static List<JSONObject> scripts(String callback) {
        List<JSONObject> found = new ArrayList<>();
        // The trailing "(" keeps "cb" from matching the progress scripts of "cb_p".
        String head = "window && window." + callback + " && window." + callback + "(";
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge")) {
            if (item.msg.startsWith(head)) {
                try {
                    // length - 2 drops the closing ");" after the JSON argument.
                    found.add(new JSONObject(item.msg.substring(head.length(), item.msg.length() - 2)));
                } catch (Exception e) {
                    // A script that is not valid JSON fails the test and shows the whole message.
                    throw new AssertionError(item.msg, e);
                }
            }
        }
        return found;
    }

    /**
     * Waits up to ten seconds for count answers to callback.
     */
    public static List<JSONObject> await(String callback, int count) throws InterruptedException {
        // 200 checks 50 ms apart make the ten seconds.
        for (int i = 0; i < 200 && scripts(callback).size() < count; i++) Thread.sleep(50);
        List<JSONObject> found = scripts(callback);
        if (found.size() < count) throw new AssertionError("no answer to " + callback + ": " + found);
        return found;
    }

}
