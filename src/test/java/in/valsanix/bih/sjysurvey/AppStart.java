/*
 * Launches the app as a launcher would and prints the last screen reached. There are no
 * assertions, so the run only fails on an exception. The chain of started activities is followed
 * one by one with AppFlow's nextScreen and start until a screen starts nothing more.
 */
package in.valsanix.bih.sjysurvey;


import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app as Android does (README: mvn test -Dtest=AppStart): the SOAP stand-in first, then
 * the manifest's MAIN/LAUNCHER activity, the main looper run past the splash, and the screen it
 * shows printed. Plays Android's part only.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart extends AppFlow {

    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first matching activity; with no launcher entry in the manifest, get(0) throws
        // IndexOutOfBoundsException.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        launch.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        // The class is loaded from its manifest name, so this works whichever activity the
        // manifest marks as the launcher.
        Activity screen = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), launch)
                .setup().get();
        // Three seconds of looper time runs every delayed post due within that span, such as a
        // timed hand-off.
        waitFor(Duration.ofSeconds(3));
        // Each started activity is built and set up, and becomes the screen to print. nextScreen
        // passes over permission requests.
        for (Intent next = nextScreen(screen); next != null; next = nextScreen(screen)) {
            screen = start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        }
        StringBuilder out = new StringBuilder("Screen: " + screen.getClass().getSimpleName() + "\n");
        print(screen.getWindow().getDecorView(), out);
        System.out.println(out);
    }

    private static void print(View v, StringBuilder out) {
        // A hidden view and everything under it is left out.
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            // An empty field prints its hint instead, so blank inputs still show what they ask
            // for.
            CharSequence text = t.getText().length() > 0 ? t.getText() : t.getHint();
            if (text != null && text.length() > 0) {
                // Each visible text prints as "  [ClassName] text" on its own line.
                out.append("  [").append(v.getClass().getSimpleName()).append("] ").append(text).append('\n');
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
