package com.brirodex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.react.ReactRootView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  @Test
  public void launcherActivityShowsSplashOverReactRootView() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // The launcher activity is taken from the manifest's launch intent, so the test follows
    // whichever activity the manifest marks.
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    Class<? extends Activity> launcher =
      Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
    Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
    // Run the tasks posted to the main looper so that views added after setup are in place.
    shadowOf(Looper.getMainLooper()).idle();

    ViewGroup content = activity.findViewById(android.R.id.content);
    ViewGroup splash = activity.findViewById(com.zoontek.rnbootsplash.R.id.bootsplash_layout_id);
    View art = splash.getChildAt(0);
    // getSuperclass() is used because Robolectric runs TestMainApplication, which is a subclass of
    // MainApplication.
    System.out.println("Started " + app.getClass().getSuperclass().getSimpleName() + ", then "
      + activity.getClass().getSimpleName() + " (component " + ((MainActivity) activity).getMainComponentName()
      + "): " + content.getChildAt(0).getClass().getSimpleName() + " under splash layout "
      + splash.getClass().getSimpleName() + " with drawable "
      + app.getResources().getResourceEntryName(shadowOf(art.getBackground()).getCreatedFromResId()));

    assertTrue(app instanceof MainApplication);
    assertTrue(content.getChildAt(0) instanceof ReactRootView);
    // The splash layout is the last child of content, so it is drawn over the React root view.
    assertEquals(splash, content.getChildAt(content.getChildCount() - 1));
    assertEquals(R.drawable.bootsplash, shadowOf(art.getBackground()).getCreatedFromResId());
  }
}
