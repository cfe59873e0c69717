package in.valsanix.bih.sjysurvey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.net.BindException;
import java.net.URI;
import java.time.Duration;

import server.SurveyServer;

/** Runs screens the way Android joins them: each started intent becomes the next activity. */
public abstract class AppFlow {

    /** The SOAP stand-in on the address that the build's sjysurvey.server property names. */
    public static void startServer() throws Exception {
        try {
            new SurveyServer("stubs/server/seed.txt").start(URI.create(System.getProperty("sjysurvey.server")).getPort());
        } catch (BindException alreadyRunning) {
            // started by an earlier test class in this run
        }
    }

    @Before
    public void runTasksInline() throws Exception {
        startServer();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** The next screen that `from` started, passing over the system's permission requests. */
    public static Intent nextScreen(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        while (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
            next = shadowOf(from).getNextStartedActivity();
        }
        return next;
    }

    /** The activity that `from` started, started in turn; fails when it is of another type. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = nextScreen(from);
        assertNotNull("no activity started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return start(type, next);
    }

    public static AlertDialog latestAlert() {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertNotNull("no dialog shown", dialog);
        return dialog;
    }

    public static String title(AlertDialog dialog) {
        return String.valueOf(shadowOf(dialog).getTitle());
    }

    public static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        idle();
    }

    public static void waitFor(Duration d) {
        shadowOf(Looper.getMainLooper()).idleFor(d);
    }
}
