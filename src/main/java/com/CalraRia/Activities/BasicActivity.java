/*
 * Shows the sub-entries of one category as a tappable list below a banner ad. The category arrives
 * as a serializable TitledXml in the launching Intent's "class" extra. Its getXmlText() value is
 * read as JSON array text whose objects each carry "title" and "xml", and each object becomes one
 * TitledXml row. Tapping a row passes that TitledXml under the same "class" key to MainActivity,
 * which loads its content.
 */
package com.CalraRia.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import app.model.TitledXml;

import com.CalraRia.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

public class BasicActivity extends AppCompatActivity {

    public ArrayList<TitledXml> items = new ArrayList<>();
    public ListView listview;
    public TitledXml category;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        adView = new AdView(this, getString(R.string.fb_banner_placement), AdSize.BANNER_HEIGHT_90);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);
        // Add the ad view to your activity layout
        adContainer.addView(adView);
        // Request an ad
        adView.loadAd();

        if (category == null) {
            Intent intent = getIntent();
            // The extra must be present, because the title line below dereferences category at
            // once.
            category = (TitledXml) intent.getSerializableExtra("class");
            getSupportActionBar().setTitle(" " + category.getTitle());
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            listview = findViewById(R.id.list);

            try {
                String jsonString = category.getXmlText();
                // For example, the text [{"title":"A","xml":"a"}] yields one row titled A whose
                // getXmlText() is a. A missing "title" or "xml" key throws JSONException, which
                // ends the loop before the adapter is attached, so the list stays empty.
                JSONArray array = new JSONArray(jsonString);

                int count = array.length();
                for (int i = 0; i < count; i++) {
                    JSONObject object = array.getJSONObject(i);
                    String title = object.getString("title");
                    String xml = object.getString("xml");

                    TitledXml root = new TitledXml(title, xml);
                    items.add(root);
                }
                // ArrayAdapter draws each row from the TitledXml's toString().
                ArrayAdapter<TitledXml> mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items);
                listview.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }

            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // position indexes items directly, so items must keep the same order as the
                    // adapter's data.
                    TitledXml item = items.get(position);
                    Intent intent;
                    intent = new Intent(BasicActivity.this, MainActivity.class);
                    intent.putExtra("class", item);
                    startActivity(intent);
                }
            });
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

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Up/home navigation goes back to the previous screen, but the event still reaches the
        // superclass and its result is returned.
        if (android.R.id.home == item.getItemId()) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
