/*
 * Runs one background HandlerThread that turns TrackADMessage objects into HTTP GETs, and keeps a
 * SharedPreferences file of pending track urls. start must run before anything is sent. It opens
 * the prefs, creates the thread and handler only when no live thread exists, and queues each
 * pending url again. send appends the extra params, substitutes macros, sets headers and reads the
 * response to the end. A 2xx answer clears the pending entry.
 */
package com.tapsdk.tapad;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.tapsdk.tapad.internal.tracker.entities.TrackADMessage;
import com.tapsdk.tapad.log.TapADLogger;
import com.tapsdk.tapad.model.entities.DynamicHeader;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Sends tracking urls as HTTP GETs on its own thread. A message with what=1 carries a
 * TrackADMessage. Tracks recorded with recordTrack stay pending until a send of them gets a 2xx
 * answer; start sends what is still pending.
 */
public final class Monitor {

    public static final int MSG_TRACK = 1;
    public static final String PREFS_NAME = "tapad_pending_tracks";

    public volatile Handler handler;
    private HandlerThread thread;
    private SharedPreferences pending;

    public synchronized void start(Context context) {
        pending = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // If the thread has died, a new thread and handler are built; if it is still alive, only
        // the replay below happens.
        if (thread == null || !thread.isAlive()) {
            thread = new HandlerThread("tapad-monitor");
            thread.start();
            handler = new Handler(thread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    if (msg.what == MSG_TRACK && msg.obj instanceof TrackADMessage) {
                        send((TrackADMessage) msg.obj);
                    }
                }
            };
        }
        for (String url : pending.getAll().keySet()) {
            // Replayed with no params, headers or macros. The stored key already holds the query
            // params, so the resent url equals the key and a 2xx answer removes it.
            handler.sendMessage(Message.obtain(handler, MSG_TRACK, new TrackADMessage(url, null, null, TrackADMessage.EMPTY_MACROS)));
        }
    }

    /**
     * Keeps the track pending until a send of the same url and params is answered with a 2xx.
     */
    public void recordTrack(String url, Map<String, ?> extraParams) {
        SharedPreferences prefs = pending;
        if (prefs != null) {
            prefs.edit().putLong(withParams(url, extraParams), System.currentTimeMillis()).apply();
        }
    }

    public static String withParams(String url, Map<String, ?> extraParams) {
        if (extraParams == null || extraParams.isEmpty()) {
            return url;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, ?> entry : extraParams.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return builder.build().toString();
    }

    public void send(TrackADMessage message) {
        // The pending key is taken before macro substitution, so it matches what recordTrack
        // stored for the same url and params.
        String key = withParams(message.url, message.extraParams);
        String url = key;
        if (message.macros != null) {
            for (Map.Entry<String, String> macro : message.macros.entrySet()) {
                url = url.replace(macro.getKey(), Uri.encode(macro.getValue()));
            }
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (message.headers != null) {
                for (DynamicHeader header : message.headers) {
                    connection.setRequestProperty(header.name, header.value);
                }
            }
            int code = connection.getResponseCode();
            // Codes of 400 and above read the error stream, which can be null; the loop checks for
            // that.
            try (InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                while (in != null && in.read() != -1) {
                    // drain so the connection can be reused
                }
            }
            SharedPreferences prefs = pending;
            if (code >= 200 && code < 300 && prefs != null && prefs.contains(key)) {
                prefs.edit().remove(key).apply();
            }
        } catch (Exception e) {
            TapADLogger.e("Monitor: Error sending " + url, e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
