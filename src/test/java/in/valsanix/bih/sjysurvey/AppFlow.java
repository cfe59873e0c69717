package in.valsanix.bih.sjysurvey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.net.BindException;
import java.net.URI;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import in.valsanix.bih.sjysurvey.ui.LoginActivity;
import in.valsanix.bih.sjysurvey.ui.MenuActivity;
import in.valsanix.bih.sjysurvey.ui.SplashActivity;
import in.valsanix.bih.sjysurvey.util.GlobalVariables;

import server.SurveyServer;

/** Runs screens the way Android joins them: each started intent becomes the next activity. */
public abstract class AppFlow {

    /** The SOAP stand-in on the address that the build's sjysurvey.server property names. */
    public static void startServer() throws Exception {
        try {
            SurveyServer started = new SurveyServer("stubs/server/seed.txt");
            started.start(URI.create(System.getProperty("sjysurvey.server")).getPort());
            server = started;
        } catch (BindException alreadyRunning) {
            // started by an earlier test in this run
        }
    }

    private static SurveyServer server;

    /** The OTP that the stand-in's SMS to this number carries. */
    public static String smsOtp(String mobile) {
        return server.pending.get(mobile).get("OTP");
    }

    /** Each family member that the stand-in received, as "head of the family: member". */
    public static List<String> receivedMembers() {
        List<String> received = new ArrayList<>();
        for (Map<String, String> m : server.familyMembers) {
            String id = m.get("FAMILY_ID");
            received.add(server.surveys.get(Integer.parseInt(id) - 1).get("NAME_OF_FAMILY_HEAD") + ": " + m.get("FAMILY_MEMBER_NAME"));
        }
        return received;
    }

    public static void stopServer() {
        server.stop();
    }

    /** A fresh process: the shared state back at its start, tasks run in line, the stand-in up. */
    @Before
    public void freshProcess() throws Exception {
        for (Field f : GlobalVariables.class.getFields()) {
            f.set(null, f.getType() == String.class ? "" : f.getType() == boolean.class ? (Object) false : null);
        }
        controllers.clear();
        startServer();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** Starts the app from its launcher and returns the login screen that the splash opens. */
    public static LoginActivity launch() {
        SplashActivity splash = start(SplashActivity.class, null);
        waitFor(Duration.ofSeconds(2));
        return follow(splash, LoginActivity.class);
    }

    /** Logs in through the login screen and returns the screen that opens. */
    public static MenuActivity login(String user, String password) {
        LoginActivity login = launch();
        type(login, R.id.UserText, user);
        type(login, R.id.PassText, password);
        click(login, "Login");
        return follow(login, MenuActivity.class);
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Clicks the view that shows the given text, or whose description it is. */
    public static void click(Activity a, String label) {
        ArrayList<View> found = new ArrayList<>();
        labelled(a.getWindow().getDecorView(), label, found);
        assertEquals("views labelled " + label, 1, found.size());
        assertTrue(label + " is disabled", found.get(0).isEnabled());
        found.get(0).performClick();
        idle();
    }

    private static void labelled(View v, String label, ArrayList<View> found) {
        if (label.equals(v instanceof TextView ? ((TextView) v).getText().toString() : null)
                || label.equals(String.valueOf(v.getContentDescription()))) {
            found.add(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            labelled(((ViewGroup) v).getChildAt(i), label, found);
        }
    }

    public static void select(Activity a, int spinner, String item) {
        Spinner s = a.findViewById(spinner);
        for (int i = 0; i < s.getCount(); i++) {
            if (item.equals(s.getItemAtPosition(i))) {
                s.setSelection(i);
                idle();
                return;
            }
        }
        throw new AssertionError(item + " not in the list");
    }

    public static String message(AlertDialog dialog) {
        return String.valueOf(shadowOf(dialog).getMessage());
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static final Map<Activity, ActivityController<?>> controllers = new HashMap<>();

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.put(controller.get(), controller);
        idle();
        return controller.get();
    }

    /** The screen comes back to the front, as when the one started from it closes. */
    public static void backTo(Activity activity) {
        controllers.get(activity).pause().resume();
        idle();
    }

    /** The screen is left: it pauses, stops and is destroyed. */
    public static void close(Activity activity) {
        controllers.get(activity).pause().stop().destroy();
        idle();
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
