/*
 * Checks where the splash leads and that the keep-alive foreground service posts its notification.
 * The first two tests differ only in whether a username is saved in preferences before the splash
 * opens: without one the splash leads to login, with one to the main screen.
 */
package com.selletec.shenmadriver;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.fanjun.keeplive.KeepAliveForegroundService;
import com.selletec.shenmadriver.activity.LoginActivity;
import com.selletec.shenmadriver.activity.MainActivity;
import com.selletec.shenmadriver.activity.WelcomeActivity;
import com.selletec.shenmadriver.utils.PrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The launch, from the splash to the first screen, and the keep-alive notification. */
public class StartTest extends AppTestBase {

    @Test
    public void freshInstallShowsLogin() {
        WelcomeActivity welcome = open(WelcomeActivity.class);
        next(welcome, LoginActivity.class);
    }

    @Test
    public void savedUsernameShowsMain() {
        PrefUtils.setString(RuntimeEnvironment.getApplication(), "username", "13800000005");
        WelcomeActivity welcome = open(WelcomeActivity.class);
        next(welcome, MainActivity.class);
    }

    @Test
    public void keepAliveNotificationIsPosted() {
        Context app = RuntimeEnvironment.getApplication();
        // Robolectric records service starts without running them, so the intent the app sent at
        // startup is taken here and the service is built from it; this needs it to be the first
        // service started.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(KeepAliveForegroundService.class, service).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Index 0 needs the service to have posted at least one notification during startCommand.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("畅达出行司机端", shadowOf(notification).getContentTitle());
    }
}
