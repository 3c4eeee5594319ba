package com.ralvotra.videoplayer;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.ralvotra.videoplayer.Intro.MainActivity;
import com.ralvotra.videoplayer.Utility.FirebaseCloudMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push notifications and the deep link check on start. */
@RunWith(RobolectricTestRunner.class)
public class FirebaseTest
{
    private final NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
            .getSystemService(Context.NOTIFICATION_SERVICE);

    @Test
    public void APushWithANotificationPartPostsItAndOpensTheLauncher()
    {
        Bundle push = new Bundle();
        push.putString("gcm.n.e", "1");
        push.putString("gcm.n.title", "Nueva canción");
        push.putString("gcm.n.body", "Ya puedes descargar El Tren de Colores");

        Receive(push);

        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Nueva canción", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Ya puedes descargar El Tren de Colores", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void ADataOnlyPushPostsNothingAndANewTokenIsLogged()
    {
        Bundle push = new Bundle();
        push.putString("cancion", "6");

        FirebaseCloudMessage service = Receive(push);
        service.onNewToken("token-1");

        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("MENSAJE: ");
        assertEquals("Refreshed token: token-1", logs.get(logs.size() - 1).msg);
    }

    @Test
    public void TheLauncherChecksForADeepLinkAndWithoutPlayServicesReachesTheFailureListener() throws Exception
    {
        Device.StartMenu();

        assertEquals("getDynamicLink:onFailure", ShadowLog.getLogsForTag("TAG").get(0).msg);
    }

    private static FirebaseCloudMessage Receive(Bundle push)
    {
        FirebaseCloudMessage service = Robolectric.buildService(FirebaseCloudMessage.class).create().get();
        service.onMessageReceived(new RemoteMessage(push));
        return service;
    }
}
