package com.selletec.shenmadriver;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.selletec.shenmadriver.activity.LoginActivity;
import com.selletec.shenmadriver.activity.MainActivity;
import com.selletec.shenmadriver.activity.MineActivity;
import com.selletec.shenmadriver.utils.PrefUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.xutils.x;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app's own screens under Robolectric against stubs/server: starts the server once per
 * JVM and gives the tests a user's hands (type, tap) and a bounded wait for the server's replies.
 */
@RunWith(AppTestBase.Runner.class)
public abstract class AppTestBase {

    /** Robolectric, with the server's classes shared by every sandbox of the JVM (one server). */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                    .doNotAcquirePackage("stubserver").build();
        }
    }

    private static final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUpApp() throws Exception {
        stubserver.StubServer.start();
        stubserver.StubServer.reset();
        // xUtils keeps the first Application of the JVM: hand it this test's one
        ReflectionHelpers.setStaticField(x.Ext.class, "app", RuntimeEnvironment.getApplication());
        // no subscriber of an earlier test hears this test's events
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        // the login screen asks for these first: a driver who has granted them
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the device decodes the alert sound (Robolectric's player must be told what it plays)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** Closes this test's screens, so that their timers and subscriptions end with it. */
    @After
    public void closeScreens() {
        for (ActivityController<?> controller : opened) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished or destroyed
            }
        }
        opened.clear();
    }

    /** Pumps the main looper (where xUtils posts its callbacks) until the condition holds, 15 s at most. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    protected static <T extends Activity> T open(Class<T> cls) {
        return open(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    protected static <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        opened.add(controller);
        return controller.setup().get();
    }

    /** Waits for the activity to start another one, opens that one and returns it. */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertTrue(started[0].getComponent().getClassName(),
                started[0].getComponent().getClassName().equals(expected.getName()));
        return open(expected, started[0]);
    }

    /** Signs in through the login screen with the seeded password and returns the main screen. */
    protected static MainActivity signIn(String phone) {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.et_psw_login_account, phone);
        type(login, R.id.et_psw_login_psw, "123456");
        tap(login, R.id.btn_login);
        return next(login, MainActivity.class);
    }

    /** Opens 我的 from the main screen, once the driver's info has come back. */
    protected static MineActivity mine(String phone) {
        MainActivity main = signIn(phone);
        // the main screen's own get_user_info reply first, so that 我的's is the last to rewrite the stored login
        waitUntil(() -> PrefUtils.getString(main, "avatar", "").startsWith("https://www.driver.example/"));
        tap(main, R.id.iv_mine);
        MineActivity mine = next(main, MineActivity.class);
        waitUntil(() -> !text(mine, R.id.tv_user_name).isEmpty());
        return mine;
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * A person's tap, a pause after the one before: xUtils drops a click that comes within 300 ms
     * of the last (by the real clock), so its last-click time is forgotten first.
     */
    protected static void tap(Activity activity, int id) {
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(AppTestBase.class.getClassLoader(),
                "org.xutils.view.EventListenerManager$DynamicHandler"), "lastClickTime", 0L);
        View view = activity.findViewById(id);
        assertTrue("no view " + id, view != null && view.performClick());
        ShadowLooper.idleMainLooper();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The SMS code that the server wrote to its log for this phone, as a person reads it there. */
    protected static String smsCode(String phone) {
        List<String> log = stubserver.StubServer.log();
        for (int i = log.size() - 1; i >= 0; i--) {
            String line = log.get(i);
            if (line.contains(phone)) {
                return line.replaceAll(".*\\b(\\d{6})\\b.*", "$1");
            }
        }
        return null;
    }
}
