/*
 * Checks the splash screen, which creates the database and then opens the login screen after a
 * two-second wait. If the splash is closed during that wait, it opens nothing. With no active
 * network, the splash shows an alert: its positive button opens the wireless settings, and its
 * negative button sets offline mode and goes to login. The network is switched off by setting the
 * shadow ConnectivityManager's active network to null, and switched back by restoring the saved
 * one.
 */
package in.valsanix.bih.sjysurvey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import in.valsanix.bih.sjysurvey.db.DataBaseHelper;
import in.valsanix.bih.sjysurvey.ui.LoginActivity;
import in.valsanix.bih.sjysurvey.ui.SplashActivity;
import in.valsanix.bih.sjysurvey.util.GlobalVariables;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppFlow {

    @Test
    public void splashCreatesTheDatabaseThenOpensLogin() {
        SplashActivity splash = start(SplashActivity.class, null);
        SQLiteDatabase db = new DataBaseHelper(splash).getReadableDatabase();
        // The database comes up at version 3 with no users yet, but with district rows already
        // filled.
        assertEquals(3, db.getVersion());
        assertEquals(0, db.rawQuery("SELECT * FROM UserDetail", null).getCount());
        assertTrue(db.rawQuery("SELECT * FROM MV_DISTRICT", null).getCount() > 0);
        // Nothing opens before the delay has passed.
        assertEquals(null, nextScreen(splash));
        waitFor(Duration.ofSeconds(2));
        follow(splash, LoginActivity.class);
    }

    @Test
    public void leavingTheSplashDuringItsDelayOpensNothing() {
        SplashActivity splash = start(SplashActivity.class, null);
        splash.onBackPressed();
        // After back and close, the delayed step must start nothing once the delay runs out.
        close(splash);
        waitFor(Duration.ofSeconds(2));
        assertEquals(null, nextScreen(splash));
    }

    @Test
    public void withoutNetworkTheSettingsOrTheOfflineButtonLeadToLogin() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so that it can be restored once the settings screen has been
        // visited.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity splash = start(SplashActivity.class, null);
        waitFor(Duration.ofSeconds(2));
        assertEquals("इंटरनेट नहीं है", title(latestAlert()));
        press(latestAlert(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, nextScreen(splash).getAction());
        // network turned on in the settings: back on the splash, it goes on to the login screen
        shadowOf(cm).setActiveNetworkInfo(online);
        backTo(splash);
        // Once resumed, the splash waits the two seconds again before the login screen opens.
        waitFor(Duration.ofSeconds(2));
        follow(splash, LoginActivity.class);

        shadowOf(cm).setActiveNetworkInfo(null);
        splash = start(SplashActivity.class, null);
        waitFor(Duration.ofSeconds(2));
        press(latestAlert(), DialogInterface.BUTTON_NEGATIVE);
        // The negative button sets the static offline flag and finishes the splash.
        assertTrue(GlobalVariables.isOffline);
        assertTrue(splash.isFinishing());
        follow(splash, LoginActivity.class);
    }
}
