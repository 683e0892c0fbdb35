// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): no ad network is
// reachable, so every load answers "no fill".
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
