package com.brirodex;

import com.facebook.soloader.SoLoader;

/**
 * Robolectric's application for every test (Test + the manifest's application class):
 * SoLoader cannot load Android's native libraries on the JVM, so it runs in test mode.
 */
public class TestMainApplication extends MainApplication {
  @Override
  public void onCreate() {
    // Test mode must be set before super.onCreate calls SoLoader.init.
    SoLoader.setInTestMode();
    super.onCreate();
  }
}
