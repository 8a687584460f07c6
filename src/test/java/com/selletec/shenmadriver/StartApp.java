/*
 * Boots the app under Robolectric and reports its first real screen. The launcher activity is
 * resolved from the package manager and built, and the paused main looper is advanced so delayed
 * splash work runs. Robolectric records a started intent instead of launching it, so the activity
 * the splash asked for is then built by hand. That activity's decor view is walked for visible
 * texts, laid out at 1080×1920 and drawn into a bitmap saved as PNG.
 */
package com.selletec.shenmadriver;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): starts stubs/server, lets Robolectric create MyApp, opens the
 * launcher activity that the manifest names, idles through the splash to the first screen, prints
 * that screen's activity and visible texts and saves it as target/screen.png.
 * Run with: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        stubserver.StubServer.start();
        android.content.Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(activityClass(launch), launch).setup().get();
        // The paused main looper runs delayed posts only when its clock is advanced, so these 2500
        // ms must cover the splash delay or no next intent is recorded.
        ShadowLooper.idleMainLooper(2500, java.util.concurrent.TimeUnit.MILLISECONDS);
        Intent next = shadowOf(activity).getNextStartedActivity();
        // With no started intent, the launcher activity itself is the one reported and drawn.
        if (next != null) {
            activity = Robolectric.buildActivity(activityClass(next), next).setup().get();
            ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        System.out.println("Activity reached: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // EXACTLY specs of 1080×1920 make the laid-out tree match the bitmap size, so the whole
        // screen fills the image.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument has no effect; opening the stream throws if
            // the target directory does not exist.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved: " + png.getAbsolutePath());
    }

    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        // A launch intent names an explicit component; asSubclass throws ClassCastException if
        // that class is not an Activity.
        return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    }

    private static void printTexts(View view) {
        // Returning here skips the whole subtree of an invisible or gone view; TextViews with
        // empty text print nothing.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
