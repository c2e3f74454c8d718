/*
 * Robolectric tests of shortcut pin results: PinRequestRegistry.requestPin end to end, and
 * ShortcutPinResultReceiver handling broadcasts for requests set up by hand. The request helper
 * reproduces what a pin request leaves behind: a 1 s timeout posted, a receiver registered and an
 * entry under its token in pendingRequests. With that, the tests can send broadcasts directly and
 * check which request gets a result and when receivers are unregistered. They also check that
 * timeouts are cancelled.
 */
package com.tapsdk.tapad.internal.shortcut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Looper;

import com.tapsdk.tapad.PinRequestRegistry;
import com.tapsdk.tapad.PinResult;
import com.tapsdk.tapad.PinResultCallback;
import com.tapsdk.tapad.ShortcutCallbackType;
import com.tapsdk.tapad.ShortcutResultStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShortcutPinResultReceiverTest {
    /**
     * Action and extra names of the result broadcast, as the receiver reads them.
     */
    private static final String ACTION = "com.tapsdk.tapad.internal.shortcut.action.STANDARD_RESULT";
    private static final String TOKEN = "com.tapsdk.tapad.internal.shortcut.extra.TOKEN";
    private static final String ID = "com.tapsdk.tapad.internal.shortcut.extra.SHORTCUT_ID";

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<PinResult> results = new ArrayList<>();
    /**
     * Counts timeout runnables that fire; the last test expects it to stay at zero.
     */
    private int timeouts;

    /** What the caller asking for a pin does: timeout posted, receiver registered, request kept. */
    private ShortcutPinResultReceiver request(String token, String shortcutId) {
        // Results from every request go to the shared list in the order they arrive.
        PinRequestRegistry.PendingPinRequest r = new PinRequestRegistry.PendingPinRequest(app, shortcutId, results::add);
        r.timeout = () -> timeouts++;
        // Delayed by 1000 ms; the last test idles past this to show that the timeout was removed.
        PinRequestRegistry.mainHandler.postDelayed(r.timeout, 1000);
        r.receiver = new ShortcutPinResultReceiver();
        // Not exported, so only broadcasts from this app reach the receiver.
        app.registerReceiver(r.receiver, new IntentFilter(ACTION), Context.RECEIVER_NOT_EXPORTED);
        r.receiverRegistered = true;
        PinRequestRegistry.pendingRequests.put(token, r);
        return r.receiver;
    }

    private void broadcast(String token, String shortcutId) {
        // Sends to this app's package, then idles the main looper so the receiver and the
        // callbacks it posts run before the method returns.
        app.sendBroadcast(new Intent(ACTION).setPackage(app.getPackageName())
                .putExtra(TOKEN, token).putExtra(ID, shortcutId));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean registered(ShortcutPinResultReceiver receiver) {
        // Compares by identity, since each request owns its own receiver instance.
        for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
            if (w.broadcastReceiver == receiver) {
                return true;
            }
        }
        return false;
    }

    private ShortcutInfo shortcut(String id) {
        // ShortcutInfo.Builder.build needs a short label and an intent to succeed.
        return new ShortcutInfo.Builder(app, id).setShortLabel(id).setIntent(new Intent(Intent.ACTION_VIEW)).build();
    }

    @Test
    public void requestPinCallsEachCallbackOnceOnTheMainThread() {
        List<String> threads = new ArrayList<>();
        PinResultCallback callback = result -> {
            results.add(result);
            threads.add(Thread.currentThread().getName());
        };
        assertTrue(PinRequestRegistry.requestPin(app, shortcut("one"), callback));
        assertTrue(PinRequestRegistry.requestPin(app, shortcut("two"), callback));
        // Results are posted to the main looper; idling runs them.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, results.size());
        for (int i = 0; i < 2; i++) {
            assertEquals(i == 0 ? "one" : "two", results.get(i).shortcutId);
            assertEquals(ShortcutResultStatus.SUCCESS, results.get(i).status);
            assertTrue(results.get(i).inDesktop);
            // Each callback runs on the main looper's thread.
            assertEquals(Looper.getMainLooper().getThread().getName(), threads.get(i));
        }
        // Each delivered result removes its request from the registry.
        assertTrue(PinRequestRegistry.pendingRequests.isEmpty());

        // With pinning reported as unsupported, requestPin returns false and leaves nothing
        // pending.
        shadowOf(app.getSystemService(ShortcutManager.class)).setIsRequestPinShortcutSupported(false);
        assertFalse(PinRequestRegistry.requestPin(app, shortcut("three"), callback));
        assertTrue(PinRequestRegistry.pendingRequests.isEmpty());
    }

    /** What requestPin does not reach: a broadcast without id, a timeout, a receiver registered for one request. */
    @Test
    public void resultReachesItsRequestOnce() {
        // Pins "pinned" up front, so the result for that request can report it on the desktop.
        app.getSystemService(ShortcutManager.class).requestPinShortcut(shortcut("pinned"), null);
        ShortcutPinResultReceiver first = request("t1", "pinned");
        ShortcutPinResultReceiver second = request("t2", "asked");

        // Token t1 without a shortcut id, so the result uses the request's id; the second,
        // identical broadcast finds no request left and is dropped.
        broadcast("t1", null);
        broadcast("t1", null);
        // Called directly with another action and t2's token; the receiver ignores it, so request
        // t2 stays pending.
        new ShortcutPinResultReceiver().onReceive(app, new Intent("other.ACTION").putExtra(TOKEN, "t2"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, results.size());
        PinResult result = results.get(0);
        assertEquals("pinned", result.shortcutId);
        assertEquals(ShortcutResultStatus.SUCCESS, result.status);
        assertEquals(ShortcutCallbackType.STANDARD_CALLBACK, result.callbackType);
        // True because "pinned" was pinned above.
        assertTrue(result.inDesktop);
        // Delivering t1's result unregistered only t1's receiver.
        assertFalse(registered(first));
        assertTrue(registered(second));

        // An id in the broadcast wins over the request's "asked"; "sent" was never pinned, so
        // inDesktop is false.
        broadcast("t2", "sent");
        assertEquals(2, results.size());
        assertEquals("sent", results.get(1).shortcutId);
        assertFalse(results.get(1).inDesktop);
        assertFalse(registered(second));

        // Idling 2 s passes both 1 s timeouts; none fire, so each delivered result also removed
        // its timeout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, timeouts);
    }
}
