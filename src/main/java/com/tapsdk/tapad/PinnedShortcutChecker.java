/*
 * Answers false whenever no answer can be had: below API 25, without a ShortcutManager, or when
 * the lookup throws.
 */
package com.tapsdk.tapad;

import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Build;

/**
 * Whether the launcher's pinned shortcuts of this app hold a given id.
 */
public final class PinnedShortcutChecker {

    private PinnedShortcutChecker() {
    }

    public static boolean isPinned(Context context, String shortcutId) {
        // ShortcutManager is available from API 25 (N_MR1) on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            return false;
        }
        try {
            ShortcutManager manager = (ShortcutManager) context.getSystemService(Context.SHORTCUT_SERVICE);
            if (manager == null) {
                return false;
            }
            for (ShortcutInfo info : manager.getPinnedShortcuts()) {
                // shortcutId must not be null; if it is, equals throws and the catch turns that
                // into false.
                if (shortcutId.equals(info.getId())) {
                    return true;
                }
            }
            return false;
        } catch (Throwable t) {
            return false;
        }
    }
}
