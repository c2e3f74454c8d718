package com.tapsdk.tapad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tapsdk.tapad.log.TapADLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

/**
 * Downloads files by HTTP GET on background threads, one task per url. A task writes to a temp
 * file of its own and renames it to the target when complete. Pausing stops the transfer and drops
 * the partial file; starting the url again downloads it anew. Listener callbacks are posted to the
 * main thread, to every listener of the transfer.
 */
public class DownloadManager {

    public static volatile DownloadManager instance;

    private final Context context;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Task> tasks = new ConcurrentHashMap<>();

    private static final class Task {
        volatile boolean paused;
        final List<DownloadListener> listeners = new CopyOnWriteArrayList<>();

        /** Runs on the main thread, for the listeners that the transfer has by then. */
        void post(Handler handler, Consumer<DownloadListener> callback) {
            handler.post(() -> listeners.forEach(callback));
        }
    }

    public DownloadManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The shared manager, created on first use. */
    public static DownloadManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager(context);
                }
            }
        }
        return instance;
    }

    public File downloadDir() {
        return new File(context.getFilesDir(), "tapad_downloads");
    }

    /**
     * While the url is downloading, the listener joins that transfer.
     */
    public void start(final String url, final File target, final DownloadListener listener) {
        final Task task = new Task();
        Task running = tasks.putIfAbsent(url, task);
        (running != null ? running : task).listeners.add(listener);
        mainHandler.post(listener::onStart);
        if (running == null) {
            executor.execute(() -> run(url, target, task));
        }
    }

    public boolean isDownloading(String url) {
        return tasks.containsKey(url);
    }

    /**
     * The url counts as not downloading at once; the listeners get onPaused when the transfer has
     * stopped.
     */
    public void pause(String url) {
        Task task = tasks.remove(url);
        if (task != null) {
            task.paused = true;
        }
    }

    private void run(String url, File target, Task task) {
        HttpURLConnection connection = null;
        File temp = null;
        try {
            target.getParentFile().mkdirs();
            temp = File.createTempFile(target.getName(), ".tmp", target.getParentFile());
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            long total = connection.getContentLength();
            long done = 0;
            int lastPercent = -1;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    if (task.paused) {
                        break;
                    }
                    out.write(buffer, 0, n);
                    done += n;
                    if (total > 0) {
                        final int percent = (int) (done * 100 / total);
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            task.post(mainHandler, listener -> listener.onProgress(percent));
                        }
                    }
                }
            }
            if (task.paused) {
                temp.delete();
                task.post(mainHandler, DownloadListener::onPaused);
                return;
            }
            if (target.exists()) {
                target.delete();
            }
            if (!temp.renameTo(target)) {
                throw new IOException("Cannot rename " + temp + " to " + target);
            }
            tasks.remove(url, task);
            task.post(mainHandler, listener -> listener.onComplete(target));
        } catch (Exception e) {
            TapADLogger.e("DownloadManager: Error downloading " + url, e);
            if (temp != null) {
                temp.delete();
            }
            tasks.remove(url, task);
            task.post(mainHandler, DownloadListener::onError);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
