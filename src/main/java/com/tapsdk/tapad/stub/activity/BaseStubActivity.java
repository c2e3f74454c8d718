package com.tapsdk.tapad.stub.activity;

import android.app.Activity;

/**
 * Base of the portrait and landscape stub activities; holds no content.
 */
public class BaseStubActivity extends Activity {
}
