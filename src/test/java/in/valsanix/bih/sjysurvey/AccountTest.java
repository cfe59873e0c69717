/*
 * Drives the account screens end to end through AppFlow's helpers, against the SOAP server that
 * AppFlow starts. Each test checks what the screens show, what reaches the local UserDetail table,
 * and which activity opens next. AppFlow's @Before resets the static globals before each test.
 * Within a test, though, a login saved in the database still decides where a relaunch leads.
 */
package in.valsanix.bih.sjysurvey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import in.valsanix.bih.sjysurvey.db.DataBaseHelper;
import in.valsanix.bih.sjysurvey.ui.ChangePwdActivity;
import in.valsanix.bih.sjysurvey.ui.LoginActivity;
import in.valsanix.bih.sjysurvey.ui.MenuActivity;
import in.valsanix.bih.sjysurvey.ui.Profile_Activity;
import in.valsanix.bih.sjysurvey.util.GlobalVariables;

/** Log in, registration with OTP, change password and log out, against the SOAP stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppFlow {

    @Test
    public void mobileUserLogsInToTheMenuAndStaysLoggedIn() {
        // The login helper launches the splash, fills both fields and clicks Login, then fails
        // unless MenuActivity is the next screen.
        MenuActivity menu = login("surveyor1", "pass123");
        assertEquals("USER ID: surveyor1", text(menu, R.id.txt1));
        assertEquals("DISTRICT: Patna\nBLOCK:     Phulwari", text(menu, R.id.txt2));
        // Right after login, the upload button counts no pending records.
        assertEquals("Upload (0)", text(menu, R.id.btnUpload));
        // The VO id from the server's login reply is kept in the shared static.
        assertEquals("5001", GlobalVariables.VO_ID);
        // The login also writes the user row locally, including the rural area choice.
        Cursor user = new DataBaseHelper(menu).getReadableDatabase().rawQuery("SELECT * FROM UserDetail", null);
        assertTrue(user.moveToFirst());
        assertEquals("surveyor1", user.getString(user.getColumnIndex("UserID")));
        assertEquals("Rural", user.getString(user.getColumnIndex("USER_AREA")));
        // Looking up the saved row by id and password returns the user's name.
        assertEquals("Sunita Devi", new DataBaseHelper(menu).getUserDetails("surveyor1", "pass123").get_UserName());

        // Clearing USER_ID imitates lost static state. The relaunched login screen finishes itself
        // at once and opens the menu, and USER_ID comes back from the stored row.
        GlobalVariables.USER_ID = "";
        LoginActivity again = launch();
        assertTrue(again.isFinishing());
        follow(again, MenuActivity.class);
        assertEquals("surveyor1", GlobalVariables.USER_ID);
    }

    @Test
    public void wrongPasswordOtherRoleAndBlankFieldsAreRefused() {
        // Three refusals are tried in turn on the same login screen.
        LoginActivity login = launch();
        type(login, R.id.UserText, "surveyor1");
        type(login, R.id.PassText, "wrong");
        click(login, "Login");
        // A wrong password shows one alert title.
        assertEquals("प्रमाणीकरण विफल", title(latestAlert()));

        type(login, R.id.UserText, "admin1");
        type(login, R.id.PassText, "admin123");
        click(login, "Login");
        // A valid account of another role shows a different title, so the two refusals can be told
        // apart.
        assertEquals("अधिकृत नहीं ", title(latestAlert()));

        type(login, R.id.UserText, "");
        type(login, R.id.PassText, "");
        click(login, "Login");
        // Blank fields put an error on both EditTexts instead of sending a request. getError
        // returns a CharSequence, so it is turned into a String for the comparison.
        assertEquals("User Id cannot be blank", String.valueOf(((EditText) login.findViewById(R.id.UserText)).getError()));
        assertEquals("password cannot be blank", String.valueOf(((EditText) login.findViewById(R.id.PassText)).getError()));
        // After all three attempts no activity was started; nextScreen ignores permission
        // requests.
        assertNull(nextScreen(login));
    }

    /** Fills the registration form for a rural user of Patna / Phulwari, panchayats fetched from the server. */
    private static Profile_Activity registration(String mobile) {
        // The district, block and panchayat spinners fill in order. select throws an
        // AssertionError when an item has not arrived.
        LoginActivity login = launch();
        click(login, "New user");
        Profile_Activity profile = follow(login, Profile_Activity.class);
        select(profile, R.id.spinnerDistrict, "Patna");
        select(profile, R.id.spinnerBlock, "Phulwari");
        select(profile, R.id.spinnerGP, "Gonpura");
        type(profile, R.id.txtSwachhagrahiName, "Kamla Devi");
        select(profile, R.id.spinnerDesignation, "Vikas Mitra");
        type(profile, R.id.txtMobileNoForOTP, mobile);
        // Save asks the server to send an OTP to the typed number.
        click(profile, "Save");
        return profile;
    }

    /** The OTP reaches the mobile by SMS alone: neither the screen nor a toast shows it. */
    private static String sentOtp(String mobile) {
        // Reads the OTP from the server's pending record for this number, the value the SMS would
        // carry.
        String otp = smsOtp(mobile);
        assertEquals("OTP SENT", title(latestAlert()));
        assertEquals("OTP Sent to You Mobile Number [ " + mobile + " ]. Enter This OTP For Verification.", message(latestAlert()));
        // The OTP must not appear in the latest toast.
        assertFalse(toast().contains(otp));
        press(latestAlert(), DialogInterface.BUTTON_POSITIVE);
        return otp;
    }

    @Test
    public void registrationWithOtpCreatesALogin() {
        Profile_Activity profile = registration("9123456780");
        // getGramPanchayatList for the chosen block's code returns the two panchayats fetched
        // during registration.
        assertEquals(2, new DataBaseHelper(profile).getGramPanchayatList("2301").size());
        String first = sentOtp("9123456780");
        // Once an OTP is sent, the OTP section shows and the KYC section hides.
        assertEquals(View.VISIBLE, profile.findViewById(R.id.llOTP).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.llKYCRegistration).getVisibility());

        // A resend may issue a new OTP. If it does, the first one must now be refused; if the OTP
        // is the same, the check is skipped.
        click(profile, "Resend OTP");
        String otp = sentOtp("9123456780");
        if (!otp.equals(first)) {
            type(profile, R.id.txtOTP, first);
            click(profile, "Verify OTP");
            assertTrue(toast().startsWith("INVALID OTP"));
        }
        type(profile, R.id.txtOTP, otp);
        click(profile, "Verify OTP");
        // The right OTP brings a success alert, and confirming it returns to the login screen.
        assertEquals("Congratulation:SMS Sent", title(latestAlert()));
        press(latestAlert(), DialogInterface.BUTTON_POSITIVE);
        follow(profile, LoginActivity.class);

        // The new account logs in with the mobile number as its user id and the OTP as its
        // password.
        MenuActivity menu = login("9123456780", otp);
        assertEquals("USER ID: 9123456780", text(menu, R.id.txt1));
        assertEquals("DISTRICT: Patna\nBLOCK:     Phulwari", text(menu, R.id.txt2));
    }

    @Test
    public void registeredOrShortMobileNumbersGetNoOtp() {
        // A number the server already knows gets the ALREADY REGISTERED alert instead of an OTP.
        registration("9876543210");
        assertEquals("ALREADY REGISTERED", title(latestAlert()));

        // A nine-digit number is refused by the form itself with a toast, and the OTP section
        // stays hidden.
        Profile_Activity profile = registration("912345678");
        assertEquals("Please enter 10 digit Valid Mobile Number For Receiving OTP", toast());
        assertEquals(View.GONE, profile.findViewById(R.id.llOTP).getVisibility());
    }

    @Test
    public void urbanBodiesAreFetchedFromTheServer() {
        LoginActivity login = launch();
        click(login, "New user");
        Profile_Activity profile = follow(login, Profile_Activity.class);
        // Choosing Urban shows the ULB section in place of the rural fields.
        click(profile, "Urban");
        assertEquals(View.VISIBLE, profile.findViewById(R.id.lnULP).getVisibility());
        select(profile, R.id.spinnerDistrict, "Patna");
        // Sync ULB asks for confirmation first; the positive button starts the fetch, which ends
        // with the DONE alert.
        click(profile, "Sync ULB");
        press(latestAlert(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("DONE", title(latestAlert()));
        // The fetched ULB row is stored with its ward count as the text "75".
        Cursor ulp = new DataBaseHelper(profile).getReadableDatabase()
                .rawQuery("SELECT WARD_COUNT FROM M_ULP WHERE ULP_ID=?", new String[]{"23001"});
        assertTrue(ulp.moveToFirst());
        assertEquals("75", ulp.getString(0));
    }

    @Test
    public void changedPasswordReplacesTheOldOne() {
        MenuActivity menu = login("surveyor3", "pass789");
        click(menu, "Change Password");
        ChangePwdActivity change = follow(menu, ChangePwdActivity.class);
        type(change, R.id.txtOLDPWD, "pass789");
        type(change, R.id.txtNEWPWD, "new789");
        // A mismatched new password is refused with a toast before anything is sent.
        type(change, R.id.txtRENEWPWD, "other");
        click(change, "Change Password");
        assertEquals("New password and Re-New password are not same.", toast());

        type(change, R.id.txtRENEWPWD, "new789");
        // The matching pair is submitted; logging out then returns to the login screen.
        click(change, "Change Password");
        click(menu, "Log Out");
        follow(menu, LoginActivity.class);

        LoginActivity old = launch();
        type(old, R.id.UserText, "surveyor3");
        type(old, R.id.PassText, "pass789");
        click(old, "Login");
        // The old password now gets the wrong-password title, and the new one reaches the menu.
        assertEquals("प्रमाणीकरण विफल", title(latestAlert()));
        login("surveyor3", "new789");
    }

    @Test
    public void logOutEmptiesUserDetail() {
        MenuActivity menu = login("surveyor2", "pass456");
        // For this user txt2 shows only the district, without a BLOCK line.
        assertEquals("DISTRICT: Nalanda", text(menu, R.id.txt2));
        click(menu, "Log Out");
        LoginActivity login = follow(menu, LoginActivity.class);
        // Log Out empties UserDetail and finishes the menu. A fresh login screen therefore stays
        // put instead of skipping to the menu.
        assertEquals(0, new DataBaseHelper(login).getUserCount());
        assertTrue(menu.isFinishing());
        assertNull(nextScreen(login));
    }
}
