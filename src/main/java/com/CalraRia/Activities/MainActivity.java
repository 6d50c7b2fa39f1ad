/*
 * Shows the entries of one dictionary category as a single-column, searchable list beneath a
 * banner ad. The TitledXml received in the "class" extra names the content. JsonLoader loads that
 * content, Gson maps it onto DictionaryRoot, and DictionaryAdapter displays its entries. The
 * action-bar search view then narrows the adapter's entries as the text changes.
 */
package com.CalraRia.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.DictionaryAdapter;
import app.model.DictionaryRoot;
import app.model.TitledXml;
import app.core.util.JsonLoader;

import com.CalraRia.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.gson.Gson;

public class MainActivity extends AppCompatActivity {

    public DictionaryAdapter adapter;
    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;
    public TitledXml category;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        adView = new AdView(this, getString(R.string.fb_banner_placement), AdSize.BANNER_HEIGHT_90);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();

        
        
        if (category == null) {
            Intent intent = getIntent();
            // IndexActivity and BasicActivity both put a TitledXml under "class", and the extra
            // must be present because the title line dereferences category.
            category = (TitledXml) intent.getSerializableExtra("class");
            getSupportActionBar().setTitle(" " + category.getTitle());
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            recyclerView = findViewById(R.id.list);

            recyclerView.hasFixedSize();
            // A GridLayoutManager with a span count of 1 lays the items out in a single column.
            layoutManager = new GridLayoutManager(this, 1);

            recyclerView.setLayoutManager(layoutManager);

            try {
                JsonLoader jsonLoader = new JsonLoader();
                // Unlike IndexActivity, which passes false with a fixed name, this call passes
                // true with the category's getXmlText() value.
                String jsonString = jsonLoader.loadJson(true, category.getXmlText(), this);
                DictionaryRoot root = new Gson().fromJson(jsonString, DictionaryRoot.class);
                // The result is discarded, but a null dictionary or entry list makes this call
                // throw, so the catch below runs and adapter stays null.
                root.getDictionary().getEntries().toString();

                // The adapter receives the entry list and this activity, and search filtering
                // later runs on this same adapter.
                adapter = new DictionaryAdapter(root.getDictionary().getEntries(), this);
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Destroy the ad to prevent memory leaks
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    // The search field in the action bar filters the cards as the user types.
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling, since
                // filtering already runs on every text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String text) {
                // With no adapter (the category did not load) there is nothing to filter.
                if (adapter != null) {
                    adapter.getFilter().filter(text);
                }
                return true;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Home navigation goes back, but the event still reaches the superclass and its result is
        // returned.
        if (android.R.id.home == item.getItemId()) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
