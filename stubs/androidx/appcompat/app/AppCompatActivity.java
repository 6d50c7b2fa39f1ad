// Stand-in for androidx.appcompat (not served here): a plain Activity whose support action bar is
// the platform action bar that the manifest's theme gives.
package androidx.appcompat.app;

import android.app.ActionBar;
import android.app.Activity;

public class AppCompatActivity extends Activity {

    public ActionBar getSupportActionBar() {
        return getActionBar();
    }
}
