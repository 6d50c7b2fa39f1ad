/*
 * Serves as the home screen: it fills a list from the JSON that JsonLoader returns for "main",
 * shows a banner ad, and offers menu actions to rate the app, open the privacy page and start ad
 * removal. Each row is a TitledXml built from either an entry's "xml" string or the text form of
 * its nested "list". The row titled "Basic" opens BasicActivity and every other row opens
 * MainActivity. The remove-ads flow goes through the c_2 instance created in onCreate, which
 * reports back through the c_3 callbacks implemented here. The callback a(String, h) stores the
 * "IsLoggedIn" preference and hides the remove-ads item, and onCreateOptionsMenu also hides that
 * item when userPrefs.isLoggedIn() is already true.
 */
package com.CalraRia.Activities;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.model.TitledXml;
import app.core.util.JsonLoader;
import app.core.util.UserPreferences;
import b.c.a.a.a.c_2;
import b.c.a.a.a.h;

import com.CalraRia.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.UUID;

public class IndexActivity extends AppCompatActivity implements c_2.c_3 {

    public ArrayList<TitledXml> items = new ArrayList<>();
    public ListView listview;
    public AdView adView;
    /**
     * Created in onCreate with this activity as both context and listener; onActivityResult,
     * onDestroy and the remove-ads action all go through it.
     */
    public c_2 billingClient;
    public UserPreferences userPrefs;
    /**
     * Set only once onCreateOptionsMenu runs; the callback a(String, h) dereferences it.
     */
    public MenuItem removeAdsItem;
    
    @Override
    public void a(@NonNull String str, @Nullable h hVar) {
        UserPreferences prefs = userPrefs;
        prefs.editor.putBoolean("IsLoggedIn", true);
        prefs.editor.commit();
        if (userPrefs.isLoggedIn()) {
            removeAdsItem.setVisible(false);
        }
        Toast.makeText(this, getString(R.string.thankyou), Toast.LENGTH_SHORT).show();
    }

    /**
     * The remaining c_3 callbacks are empty, so those events, including the int code and Throwable
     * of a(int, Throwable), are ignored here.
     */
    @Override
    public void a() {}

    @Override
    public void b() {
        
    }

    @Override
    public void a(int i, @Nullable Throwable th) {}


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        userPrefs = new UserPreferences(this);
        // this is passed twice: as the context and as the c_3 listener whose methods are above.
        billingClient = new c_2(this, getString(R.string.API), this);
        billingClient.c();
        listview = findViewById(R.id.list);
        
        adView = new AdView(this, getString(R.string.fb_banner_placement), AdSize.BANNER_HEIGHT_90);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();

        try {
            JsonLoader jsonLoader = new JsonLoader();
            // The result must be a JSON array of objects that each carry a "title"; false and
            // "main" are the arguments JsonLoader receives.
            String jsonString = jsonLoader.loadJson(false, "main", this);

            JSONArray array = new JSONArray(jsonString);
            
            int count = array.length();
            for (int i = 0; i < count; i++) {
                JSONObject object = array.getJSONObject(i);
                String title;
                String itemLink = "";

                // Each entry holds either an "xml" location or a nested "list"
                if(object.has("xml")){
                    title = object.getString("title");
                    itemLink = object.getString("xml");
                }
                else {
                    title = object.getString("title");
                    // Concatenating with the empty string stores the nested value's JSON text. For
                    // example, {"title":"Basic","list":[{"title":"A","xml":"a"}]} becomes
                    // TitledXml("Basic", "[{\"title\":\"A\",\"xml\":\"a\"}]"), which BasicActivity
                    // later parses back into rows.
                    itemLink = itemLink + object.get("list");
                }

                TitledXml root = new TitledXml(title, itemLink);
                items.add(root);
            }
            ArrayAdapter<TitledXml> mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items);
            listview.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TitledXml item = items.get(position);
                Intent intent;

                //subCategory items react differently on onitemclick
                if(item.getTitle().equals("Basic"))
                    intent = new Intent(IndexActivity.this, BasicActivity.class);
                else
                    intent = new Intent(IndexActivity.this, MainActivity.class);
                // Both target activities read the TitledXml back from the "class" extra. The title
                // check above is exact and case-sensitive, so only a row titled exactly "Basic"
                // opens BasicActivity.
                intent.putExtra("class", item);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroy() {
        c_2 bp = billingClient;
        // Unbinds only when bp.d() is true and bp.i is set. Any exception from unbindService is
        // discarded, and b_4 is then cleared inside this branch.
        if (bp != null && bp.d() && bp.i != null) {
            try {
                bp.a.unbindService(bp.i);
            } catch (Exception unused) {
            }
            bp.b_4 = null;
        }

        // Destroy the ad to prevent memory leaks
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        // Results that billingClient.a(...) reports as handled, by returning true, stop here; all
        // others go to the superclass.
        if (!this.billingClient.a(i, i2, intent)) {
            super.onActivityResult(i, i2, intent);
        }
    }


    @Override
    @SuppressLint({"InlinedApi"})
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.action_settings) {
            // The package name is appended to rate_url. If no activity can open that URI, the
            // package name is appended to the rate string instead, and that URI is opened without
            // the extra flags.
            Uri rateUri = Uri.parse(getString(R.string.rate_url) + getApplicationContext().getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, rateUri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException unused) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.rate) + getApplicationContext().getPackageName())));
            }
            return true;
        }
        else if (itemId == R.id.privacy) {
            Uri privacyUri = Uri.parse(getString(R.string.privacy_url));
            startActivity(new Intent(Intent.ACTION_VIEW, privacyUri));
            return true;
        }
        else if (itemId == R.id.remove_ads){

            c_2 bp = this.billingClient;
            // When bp.d() returns false, the tap is consumed with no further action.
            if (!bp.d()) {
                return true;
            }
            if (TextUtils.isEmpty("com.calraria.purchased") || TextUtils.isEmpty("inapp")) {
                return true;
            }
            try {       
                // For example "inapp:com.calraria.purchased:" followed by a random
                // UUID, so each attempt gets a distinct id.
                String orderId = "inapp" + ":" + "com.calraria.purchased" + ":" + UUID.randomUUID().toString();
                // orderId is handed to bp.a first, then passed with the product id and "inapp" to
                // bp.b_4.a. The Bundle it returns picks the branch below, and a null Bundle leads
                // to no action.
                bp.a(orderId);
                Bundle o = bp.b_4.a(3, bp.c, "com.calraria.purchased", "inapp", orderId);
                if (o != null) {
                    int response = o.getInt("RESPONSE_CODE");
                    // A code of 0 with a BUY_INTENT launches that intent under request code 32459,
                    // and its result returns through onActivityResult. A code of 0 without the
                    // intent reports 103 through bp.a(int, Throwable). A code of 7 looks up an
                    // existing record, and any other value reports 101.
                    if (response == 0) {
                        PendingIntent pendingIntent = o.getParcelable("BUY_INTENT");
                        if (pendingIntent != null) {
                            startIntentSenderForResult(pendingIntent.getIntentSender(), 32459, new Intent(), 0, 0, 0);
                        } else {
                            bp.a(103, null);
                        }
                    } else if (response == 7) {
                        // bp.e() runs only when neither bp.e nor bp.f contains the product id. The
                        // record is then taken from bp.e, with bp.f as the fallback when that
                        // lookup is null, and passed to bp.g_2 if bp.a(purchase) is true;
                        // otherwise code 104 is reported.
                        if (!bp.e.a("com.calraria.purchased") && !bp.f.a("com.calraria.purchased")) {
                            bp.e();
                        }
                        h purchase = bp.a("com.calraria.purchased", bp.e);
                        if (!bp.a(purchase)) {
                            bp.a(104, null);
                        } else if (bp.g_2 != null) {
                            bp.g_2.a("com.calraria.purchased", purchase == null ? bp.a("com.calraria.purchased", bp.f) : purchase);
                        }
                    } else {
                        bp.a(101, null);
                    }
                }
            } catch (Exception e) {
                // Any exception in this flow is reported with code 110 and its Throwable, and the
                // tap is still consumed.
                bp.a(110, e);
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    // Menu icons are inflated just as they were with actionbar
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.main_menu, menu);
        // Kept so the callback a(String, h) can hide the item later without access to the menu.
        removeAdsItem = menu.findItem(R.id.remove_ads);

        if(userPrefs.isLoggedIn())
            removeAdsItem.setVisible(false);
        return true;
    }



}
