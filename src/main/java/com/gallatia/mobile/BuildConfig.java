package com.gallatia.mobile;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
