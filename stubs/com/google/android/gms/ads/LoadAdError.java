// Stand-in for the Google Mobile Ads SDK: the error a load that did not fill reports.
package com.google.android.gms.ads;

public class LoadAdError
{
}
