/*
 * Holds the AdMob ad unit ids for banner, native, app-open and interstitial ads, one production id
 * and one testing id per placement; AdsManager uses the testing id only when BuildConfig.DEBUG is
 * true.
 */
package com.example.screenlockerapp.ads;

public class AdIds {

    public static final String AdMobBannerId = "ca-app-pub-0000000000000000/BANNER_AD_UNIT_ID";
    public static final String AdMobBannerTestingId = "ca-app-pub-3940256099942544/6300978111";

    public static final String AdMobNativeId = "ca-app-pub-1111111111111111/NATIVE_AD_UNIT_ID";
    public static final String AdMobNativeTestingId = "ca-app-pub-3940256099942544/2247696110";

    public static final String AdMobOpenAdId = "ca-app-pub-0000000000000000/APP_OPEN_AD_UNIT_ID";
    public static final String AdMobOpenAdTestingId = "/6499/example/app-open";

    public static final String AdMobInterId = "ca-app-pub-0000000000000000/INTERSTITIAL_AD_UNIT_ID";
    public static final String AdMobInterTestingId = "/6499/example/interstitial";

}
