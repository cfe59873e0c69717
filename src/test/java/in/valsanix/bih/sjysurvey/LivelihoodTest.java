/*
 * Covers the livelihood survey, from synced SHG members through to a stored record, and the
 * records list that NIGRANI_MEMBERS_LIST shows for one section at a time. The survey tests reach
 * the data through the menu's sync buttons. The records test writes rows straight into the local
 * tables and chooses the section through GlobalVariables.Details_For.
 */
package in.valsanix.bih.sjysurvey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import in.valsanix.bih.sjysurvey.db.DataBaseHelper;
import in.valsanix.bih.sjysurvey.entity.NIGRANI_MEMBERS_LIST;
import in.valsanix.bih.sjysurvey.ui.LSurveyHomeActivity;
import in.valsanix.bih.sjysurvey.ui.LivelihoodSurveyEntryActivity;
import in.valsanix.bih.sjysurvey.ui.MenuActivity;
import in.valsanix.bih.sjysurvey.util.GlobalVariables;

/** The livelihood survey of synced SHG members, and the local records list. */
@RunWith(RobolectricTestRunner.class)
public class LivelihoodTest extends AppFlow {

    /**
     * populateItems lays out the list's rows so that getChildAt returns views. It is called again
     * after the data changes.
     */
    private static ListView rows(Activity a, int list) {
        ListView view = a.findViewById(list);
        shadowOf(view).populateItems();
        return view;
    }

    /**
     * Both syncs must run before the survey screen opens, so that the SHG spinner holds three
     * entries.
     */
    private static LSurveyHomeActivity home() {
        MenuActivity menu = login("surveyor1", "pass123");
        click(menu, "Sync SHG Data");
        click(menu, "Sync SHGs Members");
        click(menu, "Livelihood Survey");
        LSurveyHomeActivity home = follow(menu, LSurveyHomeActivity.class);
        Spinner shgs = home.findViewById(R.id.ddlSHG);
        assertEquals(3, shgs.getCount());
        // Choosing the SHG loads its members into listmember.
        select(home, R.id.ddlSHG, "Laxmi SHG");
        return home;
    }

    @Test
    public void surveyedMemberIsStoredWithItsPhotoAndLeavesTheList() {
        LSurveyHomeActivity home = home();
        ListView members = rows(home, R.id.listmember);
        // The chosen SHG has two members waiting to be surveyed.
        assertEquals(2, members.getCount());
        // A long tap on this screen shows the DELETE ? alert and also a toast refusing the long
        // click.
        members.getChildAt(0).performLongClick();
        idle();
        assertEquals("DELETE ?", title(latestAlert()));
        assertEquals("Sorry! long click is not allowed.", toast());

        // A normal tap opens the entry screen, prefilled from the synced member row.
        members.getChildAt(0).performClick();
        LivelihoodSurveyEntryActivity entry = follow(home, LivelihoodSurveyEntryActivity.class);
        assertEquals("Rinki Devi", text(entry, R.id.txtMEMBER_NAME));
        assertEquals("Ramesh Paswan", text(entry, R.id.txtHusbandName));
        assertEquals("Ujala VO", text(entry, R.id.txtVO));

        // The household counts are filled before the photo and the dropdowns.
        type(entry, R.id.txtMobileNo, "9811122233");
        type(entry, R.id.txtCOUNT_PURSH, "2");
        type(entry, R.id.txtCOUNT_MAHILA, "2");
        type(entry, R.id.txtCOUNT_BACHAE, "1");
        // Take photo asks for confirmation first; the positive button starts the camera intent.
        click(entry, "Take photo");
        press(latestAlert(), DialogInterface.BUTTON_POSITIVE);
        Intent camera = shadowOf(entry).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Bitmap picture = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        // Answers the camera with a 640×480 bitmap in the "data" extra, the same shape as a camera
        // thumbnail.
        shadowOf(entry).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", picture));

        select(entry, R.id.ddlKYA_AAPKE_GHAR_KOI_BIDHWA, "हाँ");
        select(entry, R.id.ddlBIDHWA_PENSION_CARD, "हाँ");
        select(entry, R.id.ddlKYA_AAPKE_GHAR_VIKLANG, "हाँ");
        select(entry, R.id.ddlKYA_VIKLANGTA_PENSION_CARD, "हाँ");
        select(entry, R.id.ddlFAMILY_MONTHLY_INCOME, "2000 से कम");
        click(entry, "Save");
        // Save raises two alerts in turn: the negative button answers the first, and the positive
        // button the second.
        press(latestAlert(), DialogInterface.BUTTON_NEGATIVE);
        press(latestAlert(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("Record saved", toast());
        assertTrue(entry.isFinishing());

        // One row per survey lands in MP_MEMBERS_SURVEY, with the photo stored as a blob.
        Cursor row = new DataBaseHelper(home).getReadableDatabase()
                .rawQuery("SELECT MEMBER_NAME, SHG_NAME, MOBILE_NUMBER, PHOTO, BIDHWA_PENSION_CARD, KYA_VIKLANGTA_PENSION_CARD,"
                        + " FAMILY_MONTHLY_INCOME FROM MP_MEMBERS_SURVEY", null);
        assertTrue(row.moveToFirst());
        assertEquals("Rinki Devi|Laxmi SHG|9811122233", row.getString(0) + "|" + row.getString(1) + "|" + row.getString(2));
        assertEquals("हाँ|हाँ|2000 से कम", row.getString(4) + "|" + row.getString(5) + "|" + row.getString(6));
        byte[] photo = row.getBlob(3);
        Bitmap stored = BitmapFactory.decodeByteArray(photo, 0, photo.length);
        // Whatever the camera size, the stored photo is 350 by 400 pixels.
        assertEquals(350, stored.getWidth());
        assertEquals(400, stored.getHeight());

        // Returning to the list refreshes it, and the surveyed member drops out: two rows become
        // one.
        backTo(home);
        assertEquals(1, rows(home, R.id.listmember).getCount());
    }

    @Test
    public void moreOldAgePensionCardsThanOldMembersIsRefused() {
        LSurveyHomeActivity home = home();
        rows(home, R.id.listmember).getChildAt(1).performClick();
        LivelihoodSurveyEntryActivity entry = follow(home, LivelihoodSurveyEntryActivity.class);
        type(entry, R.id.txtMobileNo, "9811122233");
        type(entry, R.id.txtCOUNT_PURSH, "2");
        type(entry, R.id.txtCOUNT_MAHILA, "2");
        type(entry, R.id.txtCOUNT_BACHAE, "1");
        // One member over 60 with two old-age pension cards must be refused, since cards cannot
        // outnumber those members.
        type(entry, R.id.txtCOUNT_60YRS_ABOVE, "1");
        type(entry, R.id.txtCOUNT_PENSION_CARD, "2");
        click(entry, "Save");
        assertEquals("ERROR: परिवार में वृद्धा पेंशन कार्ड की सही संख्या दर्ज करें ", toast());
        // The pension count is still wrong here, yet the mobile error shows instead, so the mobile
        // check runs before the pension check.
        type(entry, R.id.txtMobileNo, "98111");
        click(entry, "Save");
        assertEquals("ERROR:कृपया 10 अंकों का वैध मोबाइल नंबर दर्ज करें", toast());
        // Neither refused save wrote a row.
        assertEquals(0, new DataBaseHelper(entry).getReadableDatabase().rawQuery("SELECT * FROM MP_MEMBERS_SURVEY", null).getCount());
    }

    @Test
    public void recordsListShowsTheSectionAndDeletesOnConfirmedLongTap() {
        // Rows for three sections go straight into the tables. Created_By is set to match their
        // CREATED_BY so that the list shows them.
        SQLiteDatabase db = new DataBaseHelper(launch()).getWritableDatabase();
        db.execSQL("INSERT INTO CANDIDATES_REGISTRAION (ID, NAME, FATHER_NAME, DoB, CATEGORY_NAME, CREATED_BY) VALUES (?,?,?,?,?,?)",
                new Object[]{7, "Ravi Kumar", "Shyam Kumar", "01-01-2000", "BC", "surveyor1"});
        db.execSQL("INSERT INTO Daily_Work_Log (ID, NAME, CREATED_BY) VALUES (?,?,?)", new Object[]{7, "Ravi Kumar", "surveyor1"});
        db.execSQL("INSERT INTO EMPLOYER_WINDOW (NAME, SECTOR, NO_OF_POSITIONS, SALARY_RANGE, CREATED_BY) VALUES (?,?,?,?,?)",
                new Object[]{"Agro Mart", "Retail", "4", "9000", "surveyor1"});
        GlobalVariables.Created_By = "surveyor1";

        // Details_For picks the section: the label shows it, and the list holds only that
        // section's rows.
        GlobalVariables.Details_For = "EMPLOYER WINDOW";
        NIGRANI_MEMBERS_LIST employers = start(NIGRANI_MEMBERS_LIST.class, null);
        assertEquals("EMPLOYER WINDOW", text(employers, R.id.txtlbl));
        assertEquals(1, rows(employers, R.id.listBatchCreation).getCount());
        rows(employers, R.id.listBatchCreation).getChildAt(0).performLongClick();
        idle();
        press(latestAlert(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("Record deleted", toast());
        assertEquals(0, rows(employers, R.id.listBatchCreation).getCount());
        // Deleting the employer row leaves the candidates table untouched.
        assertEquals(1, db.rawQuery("SELECT * FROM CANDIDATES_REGISTRAION", null).getCount());

        // The Daily Work Log section lists its one row, and deleting it needs the DELETE ?
        // confirmation.
        GlobalVariables.Details_For = "Daily Work Log";
        NIGRANI_MEMBERS_LIST list = start(NIGRANI_MEMBERS_LIST.class, null);
        ListView records = rows(list, R.id.listBatchCreation);
        assertEquals(1, records.getCount());
        records.getChildAt(0).performLongClick();
        idle();
        assertEquals("DELETE ?", title(latestAlert()));
        press(latestAlert(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("Record deleted", toast());
        assertEquals(0, db.rawQuery("SELECT * FROM Daily_Work_Log", null).getCount());
    }
}
