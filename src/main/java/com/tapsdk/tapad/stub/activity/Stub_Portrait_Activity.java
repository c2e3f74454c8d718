/*
 * Declares a separate activity class that inherits all its behaviour unchanged from
 * BaseStubActivity.
 */
package com.tapsdk.tapad.stub.activity;

public class Stub_Portrait_Activity extends BaseStubActivity {
}
