/*
 * Checks IndexActivity's options menu and the ads that depend on purchase state, clicking the
 * rate, privacy and remove-ads items through the activity's shadow and reading back started
 * intents, toasts and menu visibility. A purchase is staged by marking a product owned in
 * billingClient's local store before the click, then read back from UserPreferences, AdFreeStatus
 * and a second IndexActivity. Interstitials are counted from log lines tagged InterstitialAd, one
 * per show() call.
 */
package com.CalraRia.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import app.core.util.UserPreferences;
import app.dictionary.ads.AdFreeStatus;

import com.CalraRia.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuAndAdsTest {
    IndexActivity index;

    @Before
    public void startApp() {
        index = Robolectric.buildActivity(IndexActivity.class).setup().get();
    }

    static int interstitialsShown() {
        return ShadowLog.getLogsForTag("InterstitialAd").size();
    }

    @Test
    public void rateOpensStoreOrElseItsWebPage() {
        shadowOf(index).clickMenuItem(R.id.action_settings);
        assertEquals("market://details?id=com.CalraRia", shadowOf(index).getNextStartedActivity().getDataString());

        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.CalraRia"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        shadowOf(index.getPackageManager()).addResolveInfoForIntent(web, browser);
        // A browser is registered for the web page only; with activity checking on, the store
        // intent has no handler, so the test passes only if the rate action then falls back to the
        // web page.
        shadowOf(index.getApplication()).checkActivities(true);
        shadowOf(index).clickMenuItem(R.id.action_settings);
        assertEquals(web.getData(), shadowOf(index).getNextStartedActivity().getData());
    }

    @Test
    public void privacyOpensPolicy() {
        shadowOf(index).clickMenuItem(R.id.privacy);
        assertEquals(index.getString(R.string.privacy_url), shadowOf(index).getNextStartedActivity().getDataString());
    }

    @Test
    public void removeAdsUnpaidChangesNothing() {
        shadowOf(index).clickMenuItem(R.id.remove_ads);
        assertTrue(index.removeAdsItem.isVisible());
        assertFalse(new UserPreferences(index).isLoggedIn());
    }

    @Test
    public void removeAdsBoughtHidesItemAndAds() {
        // Marking the product owned before the click makes the store answer already owned, which
        // the activity takes as bought: it hides the item and shows the thankyou toast.
        index.billingClient.b_4.markOwned("com.calraria.purchased");
        shadowOf(index).clickMenuItem(R.id.remove_ads);
        assertFalse(index.removeAdsItem.isVisible());
        assertEquals(index.getString(R.string.thankyou), ShadowToast.getTextOfLatestToast());

        // A fresh IndexActivity must hide the item from the saved flag alone, and AdFreeStatus
        // reads that same flag.
        IndexActivity later = Robolectric.buildActivity(IndexActivity.class).setup().get();
        assertFalse(later.removeAdsItem.isVisible());
        assertTrue(new AdFreeStatus(later).isAdFree());
        MainActivity main = BrowseTest.open(later, "Animals", MainActivity.class);
        BrowseTest.title(main, 3, R.id.titleSP).performClick();
        assertEquals(0, interstitialsShown());
    }

    @Test
    public void everyThirdTapShowsInterstitial() {
        // The first two Spanish-title taps show nothing and the third shows one, whichever card is
        // tapped; its log line must name the fb_interstitial_placement string.
        MainActivity main = BrowseTest.open(index, "Animals", MainActivity.class);
        BrowseTest.title(main, 0, R.id.titleSP).performClick();
        BrowseTest.title(main, 1, R.id.titleSP).performClick();
        assertEquals(0, interstitialsShown());
        BrowseTest.title(main, 3, R.id.titleSP).performClick();
        assertEquals(1, interstitialsShown());
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").get(0).msg.contains(main.getString(R.string.fb_interstitial_placement)));
    }
}
