package com.brirodex;

import android.app.Application;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.modules.network.OkHttpClientProvider;
import com.facebook.react.shell.MainReactPackage;
import com.facebook.soloader.SoLoader;
import com.zoontek.rnbootsplash.RNBootSplashPackage;

import java.util.Arrays;
import java.util.List;

import sg.solvator.tracker.reactnative.RNTrackerPackage;

public class MainApplication extends Application implements ReactApplication {

  private final ReactNativeHost mReactNativeHost = new ReactNativeHost(this) {
    @Override
    public boolean getUseDeveloperSupport() {
      return BuildConfig.DEBUG;
    }

    @Override
    protected List<ReactPackage> getPackages() {
      // RNTrackerPackage supplies the module that JavaScript looks up by the name RNTracker.
      return Arrays.<ReactPackage>asList(
        new MainReactPackage(),
        new RNBootSplashPackage(),
        new RNTrackerPackage()
      );
    }
  };

  @Override
  public ReactNativeHost getReactNativeHost() {
    return mReactNativeHost;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // SoLoader must be initialised before React loads any native library. TestMainApplication
    // switches it to test mode before this call.
    SoLoader.init(this, /* native exopackage */ false);
    // React Native's networking builds its OkHttp clients through this factory.
    // SSLPinnerFactoryTest depends on this registration.
    OkHttpClientProvider.setOkHttpClientFactory(new SSLPinnerFactory());
  }
}
