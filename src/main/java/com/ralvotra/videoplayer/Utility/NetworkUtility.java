/*
 * Keeps one lazily created instance per process and asks ConnectivityManager afresh on each
 * isNetworkAvailable call, so a change in connectivity shows up at once.
 */
package com.ralvotra.videoplayer.Utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected network.
 */
public class NetworkUtility
{
    private static NetworkUtility instance = null;
    private Context context = null;

    private NetworkUtility(Context context)
    {
        // Keeps the application context, so the singleton holds no Activity alive.
        this.context = context.getApplicationContext();
    }

    public static NetworkUtility getInstance(Context context)
    {
        if (instance == null)
            instance = new NetworkUtility(context);

        return instance;
    }

    public boolean isNetworkAvailable()
    {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        // With no active network the info is null, which gives false.
        return networkInfo != null && networkInfo.isConnected();
    }
}
