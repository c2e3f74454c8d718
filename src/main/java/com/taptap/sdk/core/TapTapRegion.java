/*
 * Source-retained annotation with int region constants, 0 for CN and 1 for GLOBAL, used to mark
 * int values.
 */
package com.taptap.sdk.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface TapTapRegion {

    int CN = 0;

    int GLOBAL = 1;
}
