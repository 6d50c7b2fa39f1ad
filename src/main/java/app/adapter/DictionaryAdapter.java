/*
 * Binds dictionary word entries to RecyclerView cards and handles their sound playback and search
 * filtering. Each card shows an entry's first two strings in upper case. Its click listeners play
 * audio assets through the one MediaPlayer held here and may ask for an interstitial ad. The full
 * list `entries` and the displayed list `visibleEntries` start as the same list object. The Filter
 * from getFilter builds a matching list, and publishResults swaps `visibleEntries` to it and
 * redraws. The listeners read `player`, `activity`, `helper` and `interstitialAd` directly from
 * this adapter.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.dictionary.ads.AdFreeStatus;
import app.model.WordEntry;

import com.CalraRia.R;
import com.facebook.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class DictionaryAdapter extends RecyclerView.Adapter implements Filterable, MediaPlayer.OnCompletionListener {

    public final String tag = DictionaryAdapter.class.getSimpleName();
    public MediaPlayer player = null;
    public ArrayList<WordEntry> entries;
    public Activity activity;
    /**
     * This list is the one getItemCount and onBindViewHolder read, so positions always refer to
     * the filtered view, not to `entries`.
     */
    public List<WordEntry> visibleEntries;
    public AdFreeStatus helper;
    public InterstitialAd interstitialAd;

    public DictionaryAdapter(ArrayList<WordEntry> entries, Activity activity) {
        this.entries = entries;
        // Both fields point at the same list. Filtering never changes `entries`, so an empty query
        // can restore the whole list by handing it back.
        this.visibleEntries = entries;
        this.activity = activity;
        this.helper = new AdFreeStatus(activity);

        // The placement id comes from a string resource, and this single ad object is reused for
        // every load that a click starts.
        this.interstitialAd = new InterstitialAd(activity, activity.getString(R.string.fb_interstitial_placement));

        // One player serves all rows. playSound resets it first, so tapping a new word stops any
        // sound still playing.
        this.player = new MediaPlayer();
        this.player.setOnCompletionListener(this);
    }

    // Plays the asset "<path>.mp3", falling back to "<path>.wav"
    public static void playSound(MediaPlayer player, Context context, String path) {
        try {
            player.reset();
            AssetFileDescriptor asset = context.getAssets().openFd(path + ".mp3");
            player.setDataSource(asset.getFileDescriptor(), asset.getStartOffset(), asset.getLength());
            asset.close();
            player.prepare();
            player.setVolume(1f, 1f);
            player.setLooping(false);
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
            try {
                player.reset();
                AssetFileDescriptor asset = context.getAssets().openFd(path + ".wav");
                player.setDataSource(asset.getFileDescriptor(), asset.getStartOffset(), asset.getLength());
                asset.close();
                player.prepare();
                player.setVolume(1f, 1f);
                player.setLooping(false);
                player.start();

            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                String filterString = constraint.toString();
                // Runs on a worker thread, so the shown list is left to publishResults.
                List<WordEntry> matches;
                // An empty query returns the unfiltered list object itself rather than a copy.
                if (filterString.isEmpty()) {
                    matches = entries;
                } else {

                    ArrayList<WordEntry> filteredList = new ArrayList<>();
                    // Matching ignores case because both the query and the entry strings are
                    // lowercased. It is a substring test on strings 0 and 1, so "AS" matches an
                    // entry whose string 1 is "casa", and every entry needs at least two strings.
                    String query = filterString.toLowerCase();
                    for (WordEntry wordEntry : entries) {
                        if (wordEntry.getStrings().get(0).toLowerCase().contains(query)
                                || wordEntry.getStrings().get(1).toLowerCase().contains(query)) {
                            filteredList.add(wordEntry);
                        }
                    }

                    matches = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = matches;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // The cast works because `matches` is either `entries` or a new ArrayList.
                // notifyDataSetChanged then rebinds every visible row.
                visibleEntries = (ArrayList<WordEntry>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_card, parent, false);
        return new WordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        WordViewHolder wordViewHolder = (WordViewHolder) holder;

        final WordEntry entry = visibleEntries.get(position);
        int stringCount = entry.getStrings().size();
        // String 1 is shown in titleSpView and string 0 in titleEnView, both upper-cased for
        // display only.
        wordViewHolder.titleSpView.setText(entry.getStrings().get(1).toUpperCase());
        wordViewHolder.titleEnView.setText(entry.getStrings().get(0).toUpperCase());

        // Set before setClickable, since setOnClickListener makes the view clickable again
        wordViewHolder.titleEnView.setOnClickListener(new TitleClickListener(this, entry, position));
        // Entries with 2 or 3 strings get only the eng drawable on the left, and the English title
        // is made non-clickable. Any other count, for example 4, also adds the ic_volume drawable
        // on the right and leaves the title clickable for TitleClickListener.
        if (stringCount == 3 || stringCount == 2) {
            wordViewHolder.titleEnView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.eng, 0, 0, 0);
            wordViewHolder.titleEnView.setClickable(false);

        } else {
            wordViewHolder.titleEnView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.eng, 0, R.drawable.ic_volume, 0);
            wordViewHolder.titleEnView.setClickable(true);

        }
        // The position passed to the listener is the one at bind time, which is what the
        // listeners' every-third-item ad rule counts.
        wordViewHolder.titleSpView.setOnClickListener(new SoundClickListener(this, stringCount, entry, position));

    }

    @Override
    public int getItemCount() {
        return visibleEntries.size();
    }


    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {

    }

    /**
     * Caches the two title TextViews found in main_card so that binding does not search the view
     * tree again.
     */
    public class WordViewHolder extends RecyclerView.ViewHolder {
        public TextView titleEnView, titleSpView;

        public WordViewHolder(@NonNull View itemView) {
            super(itemView);
            titleEnView = itemView.findViewById(R.id.titleEn);
            titleSpView = itemView.findViewById(R.id.titleSP);
        }
    }
}
