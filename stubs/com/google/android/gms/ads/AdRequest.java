// Stand-in for the Google Mobile Ads SDK (play-services-ads), which would call Google's ad servers:
// only the members AdsUtility calls. An ad request here never fills.
package com.google.android.gms.ads;

public class AdRequest
{
    private AdRequest()
    {
    }

    public static class Builder
    {
        public AdRequest build()
        {
            return new AdRequest();
        }
    }
}
