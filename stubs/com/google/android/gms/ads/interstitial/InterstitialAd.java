// Stand-in for the Google Mobile Ads SDK's interstitial. A load answers "no fill" unless a test has
// called fillNextLoad(); a shown ad counts itself and closes at once, telling its callback.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd
{
    private static boolean fillNextLoad = false;
    private static int shownCount = 0;
    private static int loadCount = 0;

    private FullScreenContentCallback callback = null;

    /** For tests only: the next load fills. */
    public static void fillNextLoad()
    {
        fillNextLoad = true;
    }

    /** For tests only: how many interstitials were shown. */
    public static int getShownCount()
    {
        return shownCount;
    }

    /** For tests only: how many loads were asked for. */
    public static int getLoadCount()
    {
        return loadCount;
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback)
    {
        loadCount++;
        if (fillNextLoad)
        {
            fillNextLoad = false;
            loadCallback.onAdLoaded(new InterstitialAd());
        }
        else
            loadCallback.onAdFailedToLoad(new LoadAdError());
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback)
    {
        this.callback = callback;
    }

    public void show(Activity activity)
    {
        shownCount++;
        if (callback != null)
            callback.onAdDismissedFullScreenContent();
    }
}
