package app.dictionary.ads;

import android.app.Activity;

import app.core.util.UserPreferences;

/**
 * Tells whether the user has bought ad removal.
 */
public class AdFreeStatus {
    public final UserPreferences userPrefs;

    public AdFreeStatus(Activity activity) {
        userPrefs = new UserPreferences(activity);
    }

    public boolean isAdFree() {
        return userPrefs.isLoggedIn();
    }
}
