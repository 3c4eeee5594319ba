/*
 * Runs Robolectric tests against FirebaseCloudMessage and against the launcher's deep link check.
 * The first test sends the broadcast that Play services would send and polls Settle until the
 * Firebase library starts a MESSAGING_EVENT service. It then runs FirebaseCloudMessage with that
 * intent and polls again until a notification is posted. The second test calls the service's
 * callbacks directly, and the third reads the log after Device.StartMenu.
 */
package com.ralvotra.videoplayer;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;

import com.google.firebase.messaging.RemoteMessage;
import com.ralvotra.videoplayer.Intro.MainActivity;
import com.ralvotra.videoplayer.Utility.FirebaseCloudMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

/** Push notifications and the deep link check on start. */
@RunWith(RobolectricTestRunner.class)
public class FirebaseTest
{
    /**
     * This is Robolectric's notification manager; each test gets a fresh application, so its list
     * of posted notifications starts empty.
     */
    private final NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
            .getSystemService(Context.NOTIFICATION_SERVICE);

    @Test
    public void APushDeliveredAsPlayServicesDoesPostsItsNotificationThatOpensTheLauncher() throws Exception
    {
        Application app = RuntimeEnvironment.getApplication();
        // The app is in the foreground, so the library hands the push to the app's own service.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), Process.myPid(), null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));

        // The gcm.n extras carry the title and body that the library builds the notification from;
        // the data-only test leaves them out.
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName())
                .addFlags(Intent.FLAG_RECEIVER_FOREGROUND).putExtra("gcm.n.e", "1").putExtra("gcm.n.title", "Nueva canción")
                .putExtra("gcm.n.body", "Ya puedes descargar El Tren de Colores").putExtra("from", "123456789")
                .putExtra("google.message_id", "0:1"));
        Intent messagingEvent = null;
        // Up to 100 rounds of about 20 ms give the library's worker threads roughly two seconds to
        // start the service; if none comes, messagingEvent stays null.
        for (int i = 0; i < 100 && messagingEvent == null; i++)
        {
            Intent started = Settle(app);
            if (started != null && "com.google.firebase.MESSAGING_EVENT".equals(started.getAction()))
                messagingEvent = started;
        }
        // Runs the service as the system would deliver the intent, with start flags 0 and start id
        // 1.
        Robolectric.buildService(FirebaseCloudMessage.class, messagingEvent).create().startCommand(0, 1);
        // The notification is posted off the test thread, so this waits the same way.
        for (int i = 0; i < 100 && shadowOf(notifications).getAllNotifications().isEmpty(); i++)
            Settle(app);

        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Nueva canción", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Ya puedes descargar El Tren de Colores", notification.extras.getString(Notification.EXTRA_TEXT));
        // Tapping the notification opens the launcher.
        assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void ADataOnlyPushPostsNothingAndANewTokenIsLogged()
    {
        Bundle push = new Bundle();
        // The push carries only data and no notification keys, so nothing is posted.
        push.putString("cancion", "6");

        FirebaseCloudMessage service = Receive(push);
        service.onNewToken("token-1");

        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("MENSAJE: ");
        // The last entry under the tag is read, so earlier lines logged there do not matter.
        assertEquals("Refreshed token: token-1", logs.get(logs.size() - 1).msg);
    }

    @Test
    public void TheLauncherChecksForADeepLinkAndWithoutPlayServicesReachesTheFailureListener() throws Exception
    {
        Device.StartMenu();

        // Robolectric has no Play services, so the dynamic link lookup fails and its failure
        // listener logs first under this tag.
        assertEquals("getDynamicLink:onFailure", ShadowLog.getLogsForTag("TAG").get(0).msg);
    }

    /** Lets the library's threads run a little; gives the next service it started, if any. */
    private static Intent Settle(Application app) throws InterruptedException
    {
        // Gives the library's threads real time, then the main looper runs what they posted.
        // getNextStartedService hands back and removes the oldest recorded start, or null if there
        // is none.
        Thread.sleep(20);
        idleMainLooper();
        return shadowOf(app).getNextStartedService();
    }

    private static FirebaseCloudMessage Receive(Bundle push)
    {
        FirebaseCloudMessage service = Robolectric.buildService(FirebaseCloudMessage.class).create().get();
        service.onMessageReceived(new RemoteMessage(push));
        return service;
    }
}
