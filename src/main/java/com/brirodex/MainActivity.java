package com.brirodex;

import android.os.Bundle;

import com.facebook.react.ReactActivity;
import com.zoontek.rnbootsplash.RNBootSplash;

public class MainActivity extends ReactActivity {

  /**
   * Returns the name of the main component registered from JavaScript.
   * This is used to schedule rendering of the component.
   */
  @Override
  protected String getMainComponentName() {
    return "TherMOMeter";
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Splash init follows super.onCreate so the activity is set up before RNBootSplash attaches to
    // it.
    RNBootSplash.init(R.drawable.bootsplash, MainActivity.this); // ⬅️ initialize the splash screen
  }
}
