// Stand-in for the Google Mobile Ads SDK's banner view: it takes the request and stays empty, as a
// banner does when no ad fills; it keeps the banner's height so the space it takes shows.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout
{
    private AdSize adSize = null;
    private String adUnitId = null;
    private AdRequest request = null;

    public AdView(Context context)
    {
        super(context);
    }

    public void setAdSize(AdSize adSize)
    {
        this.adSize = adSize;
        setMinimumHeight(adSize.getHeightInPixels(getContext()));
    }

    public void setAdUnitId(String adUnitId)
    {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request)
    {
        this.request = request;
    }
}
