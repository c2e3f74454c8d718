package com.taptap.sdk.base;

public final class R {
  private R() {
  }
}
