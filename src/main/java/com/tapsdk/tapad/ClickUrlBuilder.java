/*
 * Replaces every occurrence of the click-type macro in each url with the click type's decimal
 * value. Null urls are skipped, and a null list gives an empty list.
 */
package com.tapsdk.tapad;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the click-type macro of click tracking urls.
 */
public final class ClickUrlBuilder {

    public static final String CLICK_TYPE_MACRO = "__CLICK_TYPE__";

    private ClickUrlBuilder() {
    }

    public static ArrayList<String> buildClickUrls(int clickType, List<String> urls) {
        ArrayList<String> result = new ArrayList<>();
        if (urls != null) {
            for (String url : urls) {
                if (url != null) {
                    // With clickType 2, "a?c=__CLICK_TYPE__" becomes "a?c=2".
                    result.add(url.replace(CLICK_TYPE_MACRO, String.valueOf(clickType)));
                }
            }
        }
        return result;
    }
}
