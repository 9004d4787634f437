package com.dravivex.seuil.magicbattle;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
