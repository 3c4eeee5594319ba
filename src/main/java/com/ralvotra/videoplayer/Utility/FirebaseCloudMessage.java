/*
 * Receives Firebase Cloud Messaging callbacks. It logs refreshed tokens and incoming messages, and
 * posts a system notification for messages that carry a notification payload. Tapping that
 * notification opens MainActivity.
 */
package com.ralvotra.videoplayer.Utility;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ralvotra.videoplayer.Intro.MainActivity;
import com.ralvotra.videoplayer.R;

public class FirebaseCloudMessage extends FirebaseMessagingService {

    private final String TAG = "MENSAJE: ";
    /**
     * Incremented after each notification so each gets its own id and none replaces another. It is
     * an instance field, so it starts at 1 again for a new service instance.
     */
    int NOTIFICATION_ID =  1;
    @Override
    public void onNewToken(String token) {
        Log.d(TAG, "Refreshed token: " + token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
            ShowNotificationOnDevice(remoteMessage.getNotification().getTitle(),remoteMessage.getNotification().getBody());
        }
    }

    private void ShowNotificationOnDevice(String title,String body)
    {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP closes activities above an existing MainActivity instead of stacking another
        // copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets this pending intent be used only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT);

        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.ic_notification_default)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Wraps the id to 0 once it passes 1073741824, long before the int limit.
        if (NOTIFICATION_ID>1073741824)
            NOTIFICATION_ID =0;
        notificationManager.notify(NOTIFICATION_ID++ /* ID of notification */, notificationBuilder.build());
    }
}
