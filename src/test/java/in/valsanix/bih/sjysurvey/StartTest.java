package in.valsanix.bih.sjysurvey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;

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
        assertEquals(3, db.getVersion());
        assertEquals(0, db.rawQuery("SELECT * FROM UserDetail", null).getCount());
        assertTrue(db.rawQuery("SELECT * FROM MV_DISTRICT", null).getCount() > 0);
        assertEquals(null, nextScreen(splash));
        waitFor(Duration.ofSeconds(2));
        follow(splash, LoginActivity.class);
    }

    @Test
    public void withoutNetworkTheOfflineButtonOpensLogin() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity splash = start(SplashActivity.class, null);
        waitFor(Duration.ofSeconds(2));
        assertEquals("इंटरनेट नहीं है", title(latestAlert()));
        press(latestAlert(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(GlobalVariables.isOffline);
        assertTrue(splash.isFinishing());
        follow(splash, LoginActivity.class);
    }
}
