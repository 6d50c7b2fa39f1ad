/*
 * Handles taps on the English title by playing the asset "all/" plus string 2 through the
 * adapter's shared player. It then applies the same every-third-row interstitial rule as
 * SoundClickListener.
 */
package app.adapter;

import android.view.View;

import app.model.WordEntry;

public class TitleClickListener implements View.OnClickListener {
    public final WordEntry entry;
    public final int position;
    public final DictionaryAdapter adapter;

    public TitleClickListener(DictionaryAdapter adapter, WordEntry entry, int position) {
        this.adapter = adapter;
        this.entry = entry;
        this.position = position;
    }

    @Override

    public void onClick(View view) {
        // This needs at least three strings. The adapter leaves this view clickable only when the
        // count is neither 2 nor 3.
        DictionaryAdapter.playSound(adapter.player, adapter.activity, "all/" + entry.getStrings().get(2));

        // Every third item (except the first) triggers an interstitial ad unless ads are disabled
        if (position % 3 == 0 && position != 0 && !adapter.helper.isAdFree()) {
            adapter.interstitialAd.setAdListener(new AdLoadListener(adapter));
            adapter.interstitialAd.loadAd();

        }
    }
}
