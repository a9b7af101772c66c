package com.renbera.general;

public final class BuildConfig {
  /** This app's number on the platform. */
  public static final int APP_ID = 33689;
}
