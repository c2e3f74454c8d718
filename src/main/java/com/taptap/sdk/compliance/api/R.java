package com.taptap.sdk.compliance.api;

public final class R {
  private R() {
  }
}
