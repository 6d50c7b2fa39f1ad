package app.core.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved settings; IsLoggedIn is set once the user has bought ad removal.
 */
public class UserPreferences {
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public UserPreferences(Context context) {
        preferences = context.getSharedPreferences("UserPreferences", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public boolean isLoggedIn() {
        return preferences.getBoolean("IsLoggedIn", false);
    }
}
