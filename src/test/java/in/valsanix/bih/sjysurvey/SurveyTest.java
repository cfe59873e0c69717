/*
 * Drives the screens behind the menu against the test SOAP server: SHG and member sync, the
 * household survey form, its local save, the upload of pending surveys and the web report. Most
 * tests log in through login and keep the resulting menu in the shared menu field, which newSurvey
 * needs to be set first; survey does both steps for a single-member family. Saved surveys show as
 * a count on the Upload button, and an upload ends with an UPLOAD STATUS alert that uploadSummary
 * reads. Server outages come from stopServer, which is always undone in a finally block so later
 * steps reach the server again.
 */
package in.valsanix.bih.sjysurvey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import in.valsanix.bih.sjysurvey.db.DataBaseHelper;
import in.valsanix.bih.sjysurvey.ui.GalleryWebActivity;
import in.valsanix.bih.sjysurvey.ui.MenuActivity;
import in.valsanix.bih.sjysurvey.ui.Survay_Activity;

/** Syncs, the household survey, its upload and the report, against the SOAP stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SurveyTest extends AppFlow {

    @Test
    public void shgsAndMembersOfTheVoAreSynced() {
        MenuActivity menu = login("surveyor1", "pass123");
        click(menu, "Sync SHG Data");
        // On the server, surveyor1's VO 5001 has two SHGs and three members, and each button then
        // shows its count in brackets.
        assertEquals("Sync SHG Data (2)", text(menu, R.id.btnSyncSHG));
        click(menu, "Sync SHGs Members");
        assertEquals("Sync SHGs Members (3)", text(menu, R.id.btnSyncSHGMembers));
        SQLiteDatabase db = new DataBaseHelper(menu).getReadableDatabase();
        assertEquals(2, db.rawQuery("SELECT * FROM SHGTbl WHERE VO_ID='5001'", null).getCount());
        assertEquals(3, db.rawQuery("SELECT * FROM MEMBERTbl WHERE VO_ID='5001'", null).getCount());

        // A second sync asks before updating, and confirming it leaves the table at 2 rows rather
        // than 4.
        click(menu, "Sync SHG Data (2)");
        assertEquals("UPDATE", title(latestAlert()));
        press(latestAlert(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(2, db.rawQuery("SELECT * FROM SHGTbl", null).getCount());
    }

    @Test
    public void aVoWithoutShgsGetsNotFoundAndAServerDownGetsNull() throws Exception {
        MenuActivity menu = login("surveyor3", "pass789");
        click(menu, "Sync SHG Data");
        assertEquals("NOT FOUND", title(latestAlert()));
        click(menu, "Sync SHGs Members");
        assertEquals("NOT FOUND", title(latestAlert()));

        stopServer();
        try {
            click(menu, "Sync SHG Data");
            // With no server to answer, the sync shows this null-response alert rather than NOT
            // FOUND.
            assertEquals("Responce null", title(latestAlert()));
        } finally {
            startServer();
        }
    }

    /**
     * Set either by survey or by a test before it calls newSurvey. newSurvey clicks on this menu,
     * and backTo returns to it.
     */
    private MenuActivity menu;

    /** A new survey filled in with one family member added, not saved yet. */
    private Survay_Activity survey(String user, String password, String phone) {
        menu = login(user, password);
        return newSurvey("Ram Prasad", phone, "Mohan");
    }

    /** A new survey from the menu, filled in with the given family members added, not saved yet. */
    private Survay_Activity newSurvey(String head, String phone, String... members) {
        click(menu, "New Survey");
        Survay_Activity survey = follow(menu, Survay_Activity.class);
        // The village row is shown only for some users. The urban test expects ward 12 taken from
        // the user, not the 7 typed here.
        if (survey.findViewById(R.id.lnVill).isShown()) {
            select(survey, R.id.spinnerVillage, "Gonpura");
            type(survey, R.id.txtWARD_NUMBER, "7");
        }
        type(survey, R.id.txtNAME_OF_FAMILY_HEAD, head);
        select(survey, R.id.spIS_FAMILY_MEMBER_CONNECTED, "नहीं");
        select(survey, R.id.spIS_FAMILY_MEMBER_CONNECTED_SARAB, "नहीं");
        type(survey, R.id.txtNAME_OF_ANSWERING_PERSON, "Sita Devi");
        type(survey, R.id.txtAGE_OF_ANSWERING_PERSON, "40");
        select(survey, R.id.spinnerGENDER_OF_ANSWERING_PERSON, "महिला");
        type(survey, R.id.txtPHONE_OF_ANSWERING_PERSON, phone);
        select(survey, R.id.spinnerFAMILY_CAST, "सामान्य (Gen.)");
        // Save is still disabled at this point, before any member is added.
        assertFalse(survey.findViewById(R.id.imgsave).isEnabled());

        for (String member : members) {
            type(survey, R.id.txtFAMILY_MEMBER_NAME, member);
            type(survey, R.id.txtFAMILY_MEMBER_AGE, "12");
            type(survey, R.id.txtFAMILY_MEMBER_OCCUPATION, "Student");
            type(survey, R.id.txtFAMILY_MEMBER_M_INCOME, "0");
            // Each added member brings a SAVED alert, which is dismissed before the next member is
            // typed.
            click(survey, "Add family member");
            assertEquals("SAVED", title(latestAlert()));
            press(latestAlert(), DialogInterface.BUTTON_POSITIVE);
        }
        assertEquals(members.length, ((android.widget.ListView) survey.findViewById(R.id.lvFAMILY_MEMBERS)).getAdapter().getCount());
        return survey;
    }

    private static String uploadSummary() {
        AlertDialog summary = (AlertDialog) ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof AlertDialog && "UPLOAD STATUS".equals(title((AlertDialog) d))).reduce((a, b) -> b).get();
        return message(summary);
    }

    @Test
    public void eachSurveyOfABatchSendsItsOwnMembersAndLeavesNoneBehind() {
        menu = login("surveyor1", "pass123");
        // Two families, with two members and one member, give three member rows in all.
        for (String[] family : new String[][]{{"Ram Prasad", "Mohan", "Sohan"}, {"Hari Ram", "Gita"}}) {
            // copyOfRange drops the head, leaving only the member names.
            click(newSurvey(family[0], "9988776655", Arrays.copyOfRange(family, 1, family.length)), "Save");
            press(latestAlert(), DialogInterface.BUTTON_POSITIVE);
            backTo(menu);
        }
        assertEquals("Upload (2)", text(menu, R.id.btnUpload));

        // tasks run one after another off the main thread, as Android's serial executor runs them
        List<Runnable> background = new ArrayList<>();
        // Tasks are queued here instead of being run. The loop then runs each round in order and
        // idles the main thread, so posted results are handled and can queue the next task; it
        // stops when a round queues nothing.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        click(menu, "Upload (2)");
        press(latestAlert(), DialogInterface.BUTTON_POSITIVE);
        while (!background.isEmpty()) {
            List<Runnable> queued = new ArrayList<>(background);
            background.clear();
            queued.forEach(Runnable::run);
            idle();
        }
        assertEquals("Total Record :2\nUploaded       :2\nFailed            :0", uploadSummary());
        List<String> received = receivedMembers();
        // Each of the last three members the server received carries its own family head, which
        // shows that no survey sends another survey's members.
        assertEquals("[Ram Prasad: Mohan, Ram Prasad: Sohan, Hari Ram: Gita]",
                received.subList(received.size() - 3, received.size()).toString());
        // Uploaded members are removed from the local table.
        assertEquals(0, new DataBaseHelper(menu).getReadableDatabase().rawQuery("SELECT * FROM SURVEY_FAMILY_MEMBERS", null).getCount());
    }

    @Test
    public void anUploadThatCannotReachTheServerKeepsTheSurvey() throws Exception {
        click(survey("surveyor1", "pass123", "9988776655"), "Save");
        press(latestAlert(), DialogInterface.BUTTON_POSITIVE);
        backTo(menu);
        // The upload runs while the server is down. The summary is read after the restart, since
        // the alert has already been shown by then.
        stopServer();
        try {
            click(menu, "Upload (1)");
            press(latestAlert(), DialogInterface.BUTTON_POSITIVE);
        } finally {
            startServer();
        }
        assertEquals("Total Record :1\nUploaded       :0\nFailed            :1", uploadSummary());
        // The failed survey stays pending.
        assertEquals(1, new DataBaseHelper(menu).getUploadPendingCount("surveyor1"));
    }

    @Test
    public void surveyWithoutMemberOrWithAShortPhoneIsRefused() {
        Survay_Activity survey = survey("surveyor1", "pass123", "9988776655");
        // Eight digits are too few, and the toast names the field.
        type(survey, R.id.txtPHONE_OF_ANSWERING_PERSON, "99887766");
        click(survey, "Save");
        assertEquals("Please enter उतरदाता का मोबाइल संख्या", toast());

        click(menu, "New Survey");
        Survay_Activity empty = follow(menu, Survay_Activity.class);
        assertFalse(empty.findViewById(R.id.imgsave).isEnabled());
        // The button is disabled, so onClick_Save is called directly to reach the empty-member
        // check.
        empty.onClick_Save(empty.findViewById(R.id.imgsave));
        assertEquals("Please enter Family member details.", toast());
        assertEquals(0, new DataBaseHelper(menu).getUploadPendingCount("surveyor1"));
    }

    @Test
    public void ruralSurveyFetchesItsAreaIsSavedAndUploaded() throws Exception {
        click(survey("surveyor1", "pass123", "9988776655"), "Save");
        assertEquals("Survey Data Saved", message(latestAlert()));
        press(latestAlert(), DialogInterface.BUTTON_POSITIVE);
        backTo(menu);
        assertEquals("Upload (1)", text(menu, R.id.btnUpload));
        Cursor row = new DataBaseHelper(menu).getReadableDatabase().rawQuery(
                "SELECT BLOCK_NAME, GP_NAME, VILLAGE_NAME, WARD_NUMBER FROM SURVEY_INFORMATION WHERE CREATED_BY='surveyor1'", null);
        assertTrue(row.moveToFirst());
        // Block and panchayat are filled in from the chosen village, Gonpura, and the ward is the
        // 7 typed in newSurvey.
        assertEquals("Phulwari|Gonpura|Gonpura|7", row.getString(0) + "|" + row.getString(1) + "|" + row.getString(2) + "|" + row.getString(3));

        click(menu, "Upload (1)");
        press(latestAlert(), DialogInterface.BUTTON_POSITIVE);
        SQLiteDatabase db = new DataBaseHelper(menu).getReadableDatabase();
        // A successful upload deletes the local survey row.
        assertEquals(0, db.rawQuery("SELECT * FROM SURVEY_INFORMATION", null).getCount());
        assertEquals("Record Saved", title(latestAlert()));
        assertEquals("Total Record :1\nUploaded       :1\nFailed            :0", uploadSummary());
        assertEquals("Upload (0)", text(menu, R.id.btnUpload));

        click(menu, "Report");
        GalleryWebActivity report = follow(menu, GalleryWebActivity.class);
        String url = shadowOf((android.webkit.WebView) report.findViewById(R.id.activity_main_webview)).getLastLoadedUrl();
        // The report address is the server address from the sjysurvey.server system property
        // followed by the report page.
        assertEquals(System.getProperty("sjysurvey.server") + "/SJYSurvey/rptLSDistWise.aspx", url);
        try (InputStream page = new URL(url).openStream()) {
            // (?s) lets . match across line breaks, and [1-9]\d* requires a positive count with no
            // leading zero.
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).matches("(?s).*<td>Patna</td><td>[1-9]\\d*</td>.*"));
        }

        // leaving while the page still loads: its timeout no longer reports on the closed screen
        android.webkit.WebView web = report.findViewById(R.id.activity_main_webview);
        // Robolectric's WebView does not call the client by itself, so the page start is signalled
        // by hand to begin the load.
        shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
        close(report);
        waitFor(Duration.ofSeconds(5));
        assertFalse(ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> d instanceof AlertDialog && "Connection Timed out".equals(title((AlertDialog) d))));
    }

    @Test
    public void urbanSurveyTakesTheUsersUrbanBody() {
        click(survey("surveyor2", "pass456", "9988776600"), "Save");
        assertEquals("Survey Data Saved", message(latestAlert()));
        Cursor row = new DataBaseHelper(menu).getReadableDatabase().rawQuery(
                "SELECT ULP_NAME, WARD_NUMBER, BLOCK_ID FROM SURVEY_INFORMATION WHERE CREATED_BY='surveyor2'", null);
        assertTrue(row.moveToFirst());
        // BLOCK_ID stays 0 for an urban survey.
        assertEquals("Biharsharif Nagar Nigam|12|0", row.getString(0) + "|" + row.getString(1) + "|" + row.getString(2));
    }
}
