package com.ralvotra.videoplayer.Utility;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.ralvotra.videoplayer.Menu.Menu;
import com.ralvotra.videoplayer.R;
import com.ralvotra.videoplayer.VideoPlayer.VideoPlayer;

/**
 * Banner and interstitials. Once "ocultaranuncios" is bought (PaymentDialog stores it in myPref)
 * nothing is requested or shown. ShowInterstitial is where the video player opens, after the
 * interstitial when one has loaded.
 */
public class AdsUtility
{
    public static AdView adView = null;
    private static InterstitialAd interstitialVideoPlayer = null;
    private static Activity playListActivity = null;

    public static boolean IsAdsRemoved(Context context)
    {
        return context.getSharedPreferences("myPref", Context.MODE_PRIVATE).getBoolean("ocultaranuncios", false);
    }

    /**
     * A new AdView each time, since the one passed in may still sit in a closed screen's container.
     */
    public static void LoadBanner(FrameLayout container, AdView adView, Activity activity, Context context)
    {
        if (IsAdsRemoved(context))
            return;

        AdsUtility.adView = new AdView(activity);
        AdsUtility.adView.setAdSize(AdSize.BANNER);
        AdsUtility.adView.setAdUnitId(context.getString(R.string.banner_ad_unit_id));
        container.addView(AdsUtility.adView);
        AdsUtility.adView.loadAd(new AdRequest.Builder().build());
    }

    public static void LoadInterstitialVideoPlayer(Activity activity, Context context)
    {
        if (IsAdsRemoved(context))
            return;

        InterstitialAd.load(context, context.getString(R.string.interstitial_ad_unit_id), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback()
                {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd)
                    {
                        interstitialVideoPlayer = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError)
                    {
                        interstitialVideoPlayer = null;
                    }
                });
    }

    public static void ShowInterstitialVideoPlayer(Activity activity)
    {
        if (interstitialVideoPlayer != null && !IsAdsRemoved(activity))
        {
            interstitialVideoPlayer.show(activity);
            interstitialVideoPlayer = null;
        }
    }

    /**
     * The playlist's interstitial is the player's, shown in the activity that loaded it.
     */
    public static void LoadPlayListInterstitial(Activity activity, Context context)
    {
        playListActivity = activity;
        LoadInterstitialVideoPlayer(activity, context);
    }

    public static void ShowInterstitialPlayList()
    {
        if (playListActivity != null)
            ShowInterstitialVideoPlayer(playListActivity);
    }

    /**
     * Shows the interstitial the player loaded last, if it filled, and opens the player when it
     * closes; otherwise opens the player at once. The Menu stays locked until the player opens.
     */
    public static void ShowInterstitial(final Context context)
    {
        if (Menu.instance != null)
            Menu.instance.LockInteraction();

        if (interstitialVideoPlayer != null && context instanceof Activity && !IsAdsRemoved(context))
        {
            interstitialVideoPlayer.setFullScreenContentCallback(new FullScreenContentCallback()
            {
                @Override
                public void onAdDismissedFullScreenContent()
                {
                    OpenVideoPlayer(context);
                }
            });
            ShowInterstitialVideoPlayer((Activity) context);
        }
        else
            OpenVideoPlayer(context);
    }

    private static void OpenVideoPlayer(Context context)
    {
        context.startActivity(new Intent(context, VideoPlayer.class));
    }
}
