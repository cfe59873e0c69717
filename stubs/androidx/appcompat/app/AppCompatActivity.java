// Stand-in for androidx.appcompat (not served here): the app's screens only need a plain Activity.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
