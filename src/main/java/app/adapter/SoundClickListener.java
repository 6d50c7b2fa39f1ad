/*
 * Handles taps on a card's titleSp text. It plays the sound asset under "all/" whose name is
 * chosen by how many strings the entry has, using the adapter's shared player, then may load an
 * interstitial ad. The count, entry and position are all captured when the row is bound.
 */
package app.adapter;

import android.view.View;

import app.model.WordEntry;

public class SoundClickListener implements View.OnClickListener {

        public final int stringCount;
        public final WordEntry entry;
        public final int position;
        public final DictionaryAdapter adapter;

        public SoundClickListener(DictionaryAdapter adapter, int stringCount, WordEntry entry, int position) {
            this.adapter = adapter;
            this.stringCount = stringCount;
            this.entry = entry;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // With 4 strings, index 3 names the sound, and with 3 strings, index 2 does. Any other
            // count, such as 2, falls back to index 1.
            if (stringCount == 4) {
                DictionaryAdapter.playSound(adapter.player, adapter.activity, "all/" + entry.getStrings().get(3));
            } else {
                if (stringCount == 3) {
                    DictionaryAdapter.playSound(adapter.player, adapter.activity, "all/" + entry.getStrings().get(2));
                } else {
                    DictionaryAdapter.playSound(adapter.player, adapter.activity, "all/" + entry.getStrings().get(1));
                }
            }

            // Every third item (except the first) triggers an interstitial ad unless ads are disabled
            if (position % 3 == 0 && position != 0 && !adapter.helper.isAdFree()) {
                // A new AdLoadListener is set before each load, and its onAdLoaded calls show on
                // the adapter's interstitial. With positions counted in the current filtered list,
                // taps on rows 3, 6 and 9 qualify.
                adapter.interstitialAd.setAdListener(new AdLoadListener(adapter));
                adapter.interstitialAd.loadAd();

            }
        }
    }
