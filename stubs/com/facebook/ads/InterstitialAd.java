// Stand-in for the ad network's SDK (not rebuilt): every load succeeds at once, and show() only
// logs the placement.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd implements Ad {
    public final String placement;
    public InterstitialAdListener listener;

    public InterstitialAd(Context context, String placement) {
        this.placement = placement;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) {
            listener.onAdLoaded(this);
        }
    }

    public void show() {
        Log.i("InterstitialAd", "shown: " + placement);
    }
}
