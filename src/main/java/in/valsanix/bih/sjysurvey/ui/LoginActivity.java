/*
 * Signs a field user in, either from a user record already stored in the local UserDetail table or
 * through a web-service login whose credentials are typed in or scanned from a QR code. onCreate
 * and onResume both call isExist, which copies any stored row into GlobalVariables and then skips
 * the form by opening MenuActivity. Otherwise Login first looks for a matching local row through
 * isLogedIN and only then starts LoginTask, which calls WebServiceHelper.Login off the main
 * thread. For an authenticated MOB_USER, LoginTask copies the returned profile into
 * GlobalVariables, CommonPref and the local database before opening the menu. The offline flag
 * that checkOnline's dialog sets in GlobalVariables lets Login and LoginByQRCode reach that server
 * call even when Utiilties.isOnline reports no connection.
 */
package in.valsanix.bih.sjysurvey.ui;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import in.valsanix.bih.sjysurvey.R;
import in.valsanix.bih.sjysurvey.db.DataBaseHelper;
import in.valsanix.bih.sjysurvey.db.SQLiteHelper;
import in.valsanix.bih.sjysurvey.db.WebServiceHelper;
import in.valsanix.bih.sjysurvey.entity.UserInfo;
import in.valsanix.bih.sjysurvey.util.CommonPref;
import in.valsanix.bih.sjysurvey.util.Cryptography_Android;
import in.valsanix.bih.sjysurvey.util.GlobalVariables;
import in.valsanix.bih.sjysurvey.util.MarshmallowPermission;
import in.valsanix.bih.sjysurvey.util.Utiilties;

/**
 * Activity holding the login form from activity_login; the view ids UserText, PassText,
 * show_hide_password and txtVersion are looked up again in several methods rather than kept in
 * fields.
 */
public class LoginActivity extends Activity {

    /**
     * Created in readPhoneState for READ_PHONE_STATE; its result field is read there, and a value
     * of -1 is handled the same way as a granted permission.
     */
    MarshmallowPermission MARSHMALLOW_PERMISSION;
    /*Request code for the storage permission*/
    final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 1;
    /**
     * maxid is set back to null by LoginTask after a successful server login.
     */
    public String maxid, zonecode;
    private CheckBox show_hide_password;
    Activity thisActivity;
    TelephonyManager tm;
    String version;
    /**
     * Static, so the last value read by readPhoneState is kept across instances of this activity;
     * it starts empty and is shown next to the version text.
     */
    private static String imei = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The no-title feature must be requested before any content is set, so this runs ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        thisActivity = this;

        setContentView(R.layout.activity_login);
        // Storage permission is asked for on every create, and again in onResume, for as long as
        // it is not granted.
        writeExternalstoragePermission();

        EditText _txt = findViewById(R.id.UserText);
        // Pre-fills the user id that LoginTask saved through CommonPref after the last successful
        // server login.
        _txt.setText(CommonPref.getUserDetails(getApplicationContext()).get_UserID());

        final EditText userPass = findViewById(R.id.PassText);

        show_hide_password = findViewById(R.id.show_hide_password);

        // Both the input type and the transformation method are switched, so the field's masking
        // and its keyboard type stay in step: checked shows the password as plain text, unchecked
        // masks it again.
        show_hide_password.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    show_hide_password.setText(R.string.hide_pwd);
                    userPass.setInputType(InputType.TYPE_CLASS_TEXT);
                    userPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    show_hide_password.setText(R.string.show_pwd);
                    userPass.setInputType(InputType.TYPE_CLASS_TEXT |
                            InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    userPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });

        // isExist also fills GlobalVariables from the stored row, so the menu opens already
        // holding the user's district, block, panchayat and ward data; finishAffinity closes the
        // other activities of this task below this one as well.
        if (isExist()) {
            Intent newintent = new Intent(LoginActivity.this, MenuActivity.class);
            LoginActivity.this.startActivity(newintent);
            LoginActivity.this.finish();
            LoginActivity.this.finishAffinity();
        }
    }

    /**
     * Click handler bound from the layout; request code 0 is the only code that onActivityResult
     * acts on.
     */
    public void OnClick_ScannQRCode(View v) {
        Intent i = new Intent(LoginActivity.this, activity_scanned_barcode.class);
        startActivityForResult(i, 0);


    }

    /**
     * @param requestCode Used to identify the source of a user request
     * @param resultCode  The result of the target activity. It can be RESULT_CANCELED or RESULT_OK or user defined.
     * @param data        An intent which can return result data to the caller
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Results with any request code other than 0 are ignored here.
            if (requestCode == 0) {
                if (resultCode == RESULT_OK) {

                    // A SESSIONID extra is expected in the form "[uid@password]". Splitting on @
                    // and stripping the brackets turns "[abc@xyz]" into parts "[abc" and "xyz]",
                    // then uid "abc" and password "xyz". With more than one @, only the first two
                    // parts are used, and a value without any @ gives a single part, so only the
                    // toast is shown.
                    if (data.hasExtra("SESSIONID")) {
                        Toast.makeText(this, "SESSION ID: " + data.getStringExtra("SESSIONID"), Toast.LENGTH_SHORT).show();

                        String uid="";
                        String password="";

                        String s  =  data.getStringExtra("SESSIONID");
                        String[] parts = s.split("[@]");
                        if(parts.length > 1){
                            uid = parts[0];
                            password = parts[1];
                            uid = uid.replace("[","");
                            password = password.replace("]","");
                            Log.e("UIDE", uid);
                            // If a decrypt call throws, the values assigned so far are passed on
                            // as they are: a failure on the password leaves uid decrypted but the
                            // password still in its scanned form.
                            try{
                                Cryptography_Android cryptography_android = new Cryptography_Android();
                                uid = cryptography_android.decrypt(uid,"QR_SECRET_KEY");
                                password = cryptography_android.decrypt(password,"QR_SECRET_KEY");
                                Log.e("UIDD", uid);
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            // LoginByQRCode applies the connectivity rule, writes both values into
                            // the form fields and then starts LoginTask.
                            LoginByQRCode(uid, password);

                        }


                    } else {
                        // Handle successful scan
                        if (data.hasExtra("SCAN_RESULT")) {
                            // SCAN_RESULT is the branch for a plain scan; it strips a leading
                            // "Text: " label and logs the content.
                            String mContents = data.getStringExtra("SCAN_RESULT");

                            Log.e("scan result", " " + mContents);

                            // The not-supported dialog is shown only when reading the saved user
                            // id or the logged user's password throws; a null
                            // GlobalVariables.LoggedUser, for instance, makes get_Password throw.
                            try {
                                String uid = CommonPref.getUserDetails(getApplicationContext()).get_UserID();
                                String password = GlobalVariables.LoggedUser.get_Password();
                                mContents = mContents.replace("Text: ", "");
                                Log.e("SID", mContents);
                            } catch (Exception e) {
                                Toast.makeText(getApplicationContext(), " Card Not Supported", Toast.LENGTH_LONG).show();

                                // Both lookups come before the replace call, so the dialog shows
                                // the scanned content still carrying any "Text: " label; its YES
                                // and NO buttons only close it.
                                String Scan_detail = mContents;
                                AlertDialog.Builder confirm_build = new AlertDialog.Builder(LoginActivity.this);
                                confirm_build.setTitle("Card Not Supported With full information.");
                                mContents = "Your Scan Detail:" + Scan_detail;
                                confirm_build.setMessage(mContents);
                                confirm_build.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                                    public void onClick(final DialogInterface dialog, final int which) {
                                        dialog.cancel();
                                    }

                                });
                                confirm_build.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                                    public void onClick(final DialogInterface dialog, final int which) {
                                        dialog.cancel();
                                    }

                                });
                                confirm_build.show();
                            }

                        }
                    }
                }
                // Checked separately from RESULT_OK; a cancelled scan is only logged.
                if (resultCode == RESULT_CANCELED) {
                    Log.e("scan result", " cancle");

                }
            }
        } catch (Exception e) {
            // Catches everything in this handler, including a null result intent, on which
            // hasExtra would throw.
            e.printStackTrace();
        }
    }

    /*Function to check if the storage permission is granted*/
    public void writeExternalstoragePermission() {
        // Requests the permission only while it is not granted. The rationale branch just shows a
        // toast first and then makes the same request as the first-time branch.
        if (ContextCompat.checkSelfPermission(thisActivity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED)

        /*Check if the permission has been granted*/

        {
            /*If the user has rejected this permission before, a toast is shown before asking again*/
            if (ActivityCompat.shouldShowRequestPermissionRationale(thisActivity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Toast.makeText(getApplicationContext(), "shouldShowRequestPermissionRationale", Toast.LENGTH_LONG).show();

                ActivityCompat.requestPermissions(thisActivity,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);

            } else {

            /*First time request for permissions, so directly ask for permission*/
                ActivityCompat.requestPermissions(thisActivity,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);

            }
        }
    }

    /*Function to check the result of the external storage permission grant*/
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the storage request code is handled here and it returns without calling super; any
        // other code goes to the superclass. An empty grantResults array, as for an interrupted
        // request, is treated as denied.
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(getApplicationContext(), "permission was granted, thx:)", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getApplicationContext(), "permission denied! Oh:(", Toast.LENGTH_LONG).show();
                }
                return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /*Function to check if the Imei status permission is granted */
    public void readPhoneState() {
        // Both permission branches read the device id; when that call throws, the subscriber id is
        // used instead, and the value ends up in the version line.
        MARSHMALLOW_PERMISSION = new MarshmallowPermission(this, Manifest.permission.READ_PHONE_STATE);

        tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);

        if (MARSHMALLOW_PERMISSION.result == -1 || MARSHMALLOW_PERMISSION.result == PackageManager.PERMISSION_GRANTED) {
            try {
                if (tm != null) {
                    if (getPackageManager().checkPermission(Manifest.permission.READ_PHONE_STATE, getPackageName()) != PackageManager.PERMISSION_GRANTED) {
                        imei = tm.getDeviceId();

                    } else {
                        imei = tm.getDeviceId();
                    }
                }
            } catch (Exception e) {
                imei = tm.getSubscriberId();
                e.printStackTrace();
            }
        } else {
            try {
                if (tm != null) {
                    imei = tm.getDeviceId();
                }
            } catch (Exception e) {
                imei = tm.getSubscriberId();
                e.printStackTrace();
            }
        }
        // Same pre-fill as onCreate, so calling this method also restores the saved user id in the
        // form.
        EditText _txt = findViewById(R.id.UserText);
        _txt.setText(CommonPref.getUserDetails(getApplicationContext()).get_UserID());

        // Writes a version line that includes the phone identifier in brackets; setAppVersion
        // writes the same view without it.
        PackageInfo pInfo = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
            ((TextView) findViewById(R.id.txtVersion)).setText("App Version : " + version + " ( " + imei + " )");
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(thisActivity, "Unable to read App Version", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Called from every onResume, so the version line is rewritten without the identifier each
     * time the screen comes back.
     */
    public void setAppVersion() {
        PackageInfo pInfo = null;
        try {
            pInfo = thisActivity.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            String version = pInfo.versionName;
            ((TextView) findViewById(R.id.txtVersion)).setText("App Version : " + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(thisActivity, "Unable to read App Version", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onResume() {
        // Order on resume: permission request, version line, connectivity check, and last the
        // stored-user redirect, which can close this screen even while the connectivity dialog is
        // up.
        super.onResume();
        writeExternalstoragePermission();
        setAppVersion();
        checkOnline();
        if (isExist()) {
            Intent newintent = new Intent(LoginActivity.this, MenuActivity.class);
            LoginActivity.this.startActivity(newintent);
            LoginActivity.this.finish();
            LoginActivity.this.finishAffinity();
        }
    }

    /**
     * Resets GlobalVariables.isOffline to false whenever a connection is found, so the offline
     * flag stays true only after the user picks the offline button during a check that found no
     * connection.
     */
    protected void checkOnline() {
        if (!Utiilties.isOnline(this)) {

            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setIcon(R.drawable.wifi);

            dialog.setTitle("इंटरनेट नहीं है");
            dialog.setMessage("इंटरनेट कनेक्शन उपलब्ध नहीं है। कृपया नेटवर्क कनेक्शन चालू करें या ऑफ-लाइन मोड के साथ जारी रखें।");
            dialog.setPositiveButton("चालू करें ", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Sends the user to the system wireless settings; the dialog stays open behind
                    // that screen and the check runs again on the next onResume.
                    Intent i = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    startActivity(i);

                }
            });


            dialog.setNegativeButton("ऑफ-लाइन रखें", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    dialog.cancel();
                    // Setting this flag is what lets Login and LoginByQRCode start the server
                    // login without a detected connection.
                    GlobalVariables.isOffline = true;
                }
            });

            AlertDialog alertDialog = dialog.create();
            // The window animation is set on the created dialog before show, so it applies to this
            // dialog only.
            alertDialog.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
            alertDialog.show();
        } else {
            GlobalVariables.isOffline = false;
        }
    }

    /**
     * Returns true when the UserDetail table has any row at all; no id or password is checked.
     * Each row overwrites every GlobalVariables field in turn, so with several rows the values of
     * the last row read are the ones kept. The user id field is cleared whenever a row exists.
     */
    public Boolean isExist() {
        SQLiteDatabase mDB;
        DataBaseHelper mDbHelper;
        mDbHelper = new DataBaseHelper(this);
        mDB = mDbHelper.getReadableDatabase();

        String query = "SELECT * FROM UserDetail";

        boolean exists = false;
        Cursor cursor = mDB.rawQuery(query, null);
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                GlobalVariables.USER_ID = cursor.getString(cursor.getColumnIndex("UserID"));
                GlobalVariables.VO_ID = cursor.getString(cursor.getColumnIndex("VOCode"));
                GlobalVariables.VO_NAME = cursor.getString(cursor.getColumnIndex("VOName"));
                GlobalVariables.District_Name = cursor.getString(cursor.getColumnIndex("DistrictName"));
                GlobalVariables.Block_Name = cursor.getString(cursor.getColumnIndex("BlockName"));
                GlobalVariables.District_ID = cursor.getString(cursor.getColumnIndex("DistrictCode"));
                GlobalVariables.Block_ID = cursor.getString(cursor.getColumnIndex("BlockCode"));
                GlobalVariables.PANCHAYAT_Name = cursor.getString(cursor.getColumnIndex("PanchayatName"));
                GlobalVariables.PANCHAYAT_ID = cursor.getString(cursor.getColumnIndex("PanchayatCode"));
                // ULP DATA
                GlobalVariables.ulp_id = cursor.getString(cursor.getColumnIndex("ULP_ID"));
                GlobalVariables.ulp_Name = cursor.getString(cursor.getColumnIndex("ULP_NAME"));
                GlobalVariables.ward_id = cursor.getString(cursor.getColumnIndex("WARD_ID"));
                GlobalVariables.ward_name = cursor.getString(cursor.getColumnIndex("WARD_NAME"));
                GlobalVariables.user_area = cursor.getString(cursor.getColumnIndex("USER_AREA"));


                EditText UserName = findViewById(R.id.UserText);
                exists = true;
                UserName.setText("");
            }
        }
        // Cursor and helper are closed on every path that reaches here, so a new helper is opened
        // on each call.
        cursor.close();
        mDbHelper.close();
        return exists;
    }

    /**
     * Checks the typed id and password against the local UserDetail table only, with no network.
     * An empty field or the literal text "null" counts as blank, and a blank field gets an error
     * mark and no query. The values are bound as query arguments exactly as typed, with no
     * trimming.
     */
    public Boolean isLogedIN() {
        boolean loginStatus = false;
        EditText userId = findViewById(R.id.UserText);
        EditText password = findViewById(R.id.PassText);

        String[] params;
        String userIdText = userId.getText().toString();
        String passwordText = password.getText().toString();

        params = new String[]{userIdText, passwordText};

        if (params[0].equals("") || params[0].equals("null")) {
            if (params[1].equals("") || params[1].equals("null")) {
                userId.setError("User Id cannot be blank");
                password.setError("password cannot be blank");
            } else {
                userId.setError("User Id cannot be blank");
            }

        } else if (params[1].equals("") || params[1].equals("null")) {
            password.setError("password cannot be blank");

        } else {
            SQLiteDatabase mDB;
            DataBaseHelper mDbHelper;
            mDbHelper = new DataBaseHelper(this);
            mDB = mDbHelper.getReadableDatabase();

            String query = "SELECT * FROM UserDetail WHERE UserID=? AND UserPassword=?";

            Cursor cursor = mDB.rawQuery(query, new String[]{params[0], params[1]});
            // Returns true for at least one matching row; as in isExist, the last matching row
            // read sets GlobalVariables.
            if (cursor.getCount() > 0) {
                loginStatus = true;

                while (cursor.moveToNext()) {
                    //Global variables for storing the user details for the further use
                    GlobalVariables.USER_ID = cursor.getString(cursor.getColumnIndex("UserID"));
                    GlobalVariables.VO_ID = cursor.getString(cursor.getColumnIndex("VOCode"));
                    GlobalVariables.VO_NAME = cursor.getString(cursor.getColumnIndex("VOName"));
                    GlobalVariables.District_Name = cursor.getString(cursor.getColumnIndex("DistrictName"));
                    GlobalVariables.Block_Name = cursor.getString(cursor.getColumnIndex("BlockName"));
                    GlobalVariables.District_ID = cursor.getString(cursor.getColumnIndex("DistrictCode"));
                    GlobalVariables.Block_ID = cursor.getString(cursor.getColumnIndex("BlockCode"));
                    GlobalVariables.PANCHAYAT_Name = cursor.getString(cursor.getColumnIndex("PanchayatName"));
                    GlobalVariables.PANCHAYAT_ID = cursor.getString(cursor.getColumnIndex("PanchayatCode"));
                    //ULP DETAILS
                    GlobalVariables.ulp_id = cursor.getString(cursor.getColumnIndex("ULP_ID"));
                    GlobalVariables.ulp_Name = cursor.getString(cursor.getColumnIndex("ULP_NAME"));
                    GlobalVariables.ward_id = cursor.getString(cursor.getColumnIndex("WARD_ID"));
                    GlobalVariables.ward_name = cursor.getString(cursor.getColumnIndex("WARD_NAME"));
                    GlobalVariables.user_area = cursor.getString(cursor.getColumnIndex("USER_AREA"));
                }
            }
            cursor.close();
            mDbHelper.close();
        }
        return loginStatus;
    }

    public void Login(View v) {
        // A local match opens the menu at once without any network call; otherwise the server is
        // tried.
        if (isLogedIN()) {
            Intent newintent = new Intent(LoginActivity.this, MenuActivity.class);
            LoginActivity.this.startActivity(newintent);
            LoginActivity.this.finish();
        } else {
            // The server login goes ahead when a connection is detected or when the user picked
            // offline mode in checkOnline.
            if (GlobalVariables.isOffline || Utiilties.isOnline(this)) {
                EditText userId = findViewById(R.id.UserText);
                EditText password = findViewById(R.id.PassText);

                String[] params;
                String userIdText = userId.getText().toString();
                String passwordText = password.getText().toString();

                params = new String[]{userIdText, passwordText};

                // isLogedIN also returns false for blank input, so these checks repeat its field
                // errors rather than start a server call with empty values.
                if (params[0].equals("") || params[0].equals("null")) {
                    if (params[1].equals("") || params[1].equals("null")) {
                        userId.setError("User Id cannot be blank");
                        password.setError("password cannot be blank");
                    } else {
                        userId.setError("User Id cannot be blank");
                    }

                } else if (params[1].equals("") || params[1].equals("null")) {
                    password.setError("password cannot be blank");

                } else {
                    // Parameters reach doInBackground as [userId, password], untrimmed.
                    new LoginTask().execute(params);
                }
            } else {
                // Shown when neither a connection nor offline mode is set; its text asks the user
                // to turn on the network for the first login.
                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setIcon(R.drawable.wifi);

                dialog.setMessage("इंटरनेट कनेक्शन उपलब्ध नहीं है। कृपया पहली बार लॉगिन करने के लिए नेटवर्क कनेक्शन चालू करें");
                dialog.setTitle("इंटरनेट कनेक्शन नहीं है।");
                dialog.setPositiveButton("चालू करें", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent i = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                        startActivity(i);

                    }
                });


                dialog.setNegativeButton("रद्द करें", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        dialog.cancel();
                    }
                });

                AlertDialog alertDialog = dialog.create();
                alertDialog.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
                alertDialog.show();

            }
        }
    }

    /**
     * Uses the same connectivity rule as Login but skips both the local table check and the
     * blank-field checks, so scanned values go straight to the server.
     */
    public void LoginByQRCode(String uid, String password) {

        if (!GlobalVariables.isOffline && !Utiilties.isOnline(this)) {
            AlertDialog.Builder confirm_build = new AlertDialog.Builder(LoginActivity.this);
            confirm_build.setIcon(R.drawable.wifi);
            confirm_build.setTitle("NO INTERNET");
            confirm_build.setMessage("Internet Connection is not avaliable.Please Turn ON Network Connection");


            confirm_build.setPositiveButton("Turn On Internet", new DialogInterface.OnClickListener() {
                public void onClick(final DialogInterface dialog, final int which) {


                    Intent i = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    startActivity(i);

                }
            });
            confirm_build.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    dialog.cancel();
                }
            });

            AlertDialog alertDialog = confirm_build.create();
            alertDialog.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
            alertDialog.show();

        } else {

            // LoginTask keeps the user id and password that the fields hold
            ((EditText) findViewById(R.id.UserText)).setText(uid);
            ((EditText) findViewById(R.id.PassText)).setText(password);
            // Values are passed untrimmed; LoginTask trims only the copies it reads back from the
            // fields to store.
            String[] params = new String[]{uid,password};
            new LoginTask().execute(params);
        }
    }

    /**
     * Finishing this activity keeps the back key from returning to the login form from the profile
     * screen.
     */
    public void onClick_New(View v) {
        Intent i = new Intent(LoginActivity.this, Profile_Activity.class);
        startActivity(i);
        finish();
    }

    /**
     * Built and executed on the main thread from Login and LoginByQRCode, so both dialogs are
     * created there as well; each login attempt uses a new instance and therefore new dialogs.
     */
    private class LoginTask extends AsyncTask<String, Void, UserInfo> {
        private final ProgressDialog dialog = new ProgressDialog(LoginActivity.this);
        private final AlertDialog alertDialog = new AlertDialog.Builder(LoginActivity.this).create();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Outside touches do not close the progress dialog; if it is closed some other way,
            // such as with the back key, onPostExecute finds it hidden and does nothing with the
            // result.
            this.dialog.setCanceledOnTouchOutside(false);
            this.dialog.setMessage("प्रमाणित कर रहा है...");
            this.dialog.show();
        }

        @Override
        protected UserInfo doInBackground(String... params) {
            // Runs on a background thread; a null return is read by onPostExecute as the server
            // being unreachable.
            return WebServiceHelper.Login(params[0], params[1]);
        }

        @Override
        protected void onPostExecute(UserInfo result) {
            if (this.dialog.isShowing()) {
                this.dialog.dismiss();
                final EditText Psswrd = findViewById(R.id.PassText);
                final EditText User = findViewById(R.id.UserText);
                // Three outcomes come from these two tests: a null result shows the
                // server-unreachable alert, an authenticated result goes on to the role check, and
                // a non-null result that is not authenticated shows the authentication-failed
                // alert.
                if (result == null || result.get_isAuthenticated()) {
                    if (result != null) {
                        try {

                            // Only the MOB_USER role, compared without case, is let in; a null
                            // role would throw inside this try and end in the "Login failed"
                            // toast.
                            if (result.get_Role().equalsIgnoreCase("MOB_USER")) {
                                GlobalVariables.LoggedUser = result;

                                // The id and password in the stored profile are replaced by the
                                // trimmed field text, so CommonPref keeps what the user typed or
                                // scanned; onCreate later reads that id back to pre-fill the form.
                                GlobalVariables.LoggedUser.set_UserID(User.getText().toString().trim());
                                GlobalVariables.LoggedUser.set_Password(Psswrd.getText().toString().trim());
                                CommonPref.setUserDetails(getApplicationContext(), GlobalVariables.LoggedUser);

                                // LoggedUser and result are the same object, so this reads the
                                // trimmed id set just above, not the id sent by the server.
                                GlobalVariables.USER_ID = result.get_UserID();
                                GlobalVariables.VO_ID = result.get_VOCode();
                                GlobalVariables.VO_NAME = result.get_VOName();
                                GlobalVariables.District_Name = result.get_DistName();
                                GlobalVariables.Block_Name = result.get_BlockName();
                                GlobalVariables.District_ID = result.get_DistCode();
                                GlobalVariables.Block_ID = result.get_BlockCode();
                                GlobalVariables.PANCHAYAT_Name = result.get_PanchayatName();
                                GlobalVariables.PANCHAYAT_ID = result.get_PanchayatCode();
                                //ULP DETAILS
                                GlobalVariables.ulp_id = result.get_ULPCode();
                                GlobalVariables.ulp_Name = result.get_ULPName();
                                GlobalVariables.ward_id = result.get_WARDCode();
                                GlobalVariables.ward_name = result.get_WARDName();
                                GlobalVariables.user_area = result.get_USER_AREA();


                                LoginActivity.this.maxid = null;
                                // Inserting details into the local database on successful login
                                new SQLiteHelper(LoginActivity.this).insertUserDetails(GlobalVariables.LoggedUser);
                                //Changing to the new intent for the activity
                                Intent newintent = new Intent(LoginActivity.this, MenuActivity.class);
                                // CLEAR_TOP removes any activities above a MenuActivity already
                                // running in this task, so the new menu starts on top without
                                // older screens left over it.
                                newintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                LoginActivity.this.startActivity(newintent);
                                LoginActivity.this.finish();
                            } else {
                                //Showing the Alert dialog appropriately if the user is not authorized
                                AlertDialog.Builder confirm_build = new AlertDialog.Builder(LoginActivity.this);
                                confirm_build.setIcon(R.drawable.eye);
                                confirm_build.setTitle("अधिकृत नहीं ");
                                confirm_build.setMessage("क्षमा करें, आप इस ऐप को एक्सेस करने के लिए अधिकृत नहीं हैं");
                                confirm_build.setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
                                    public void onClick(final DialogInterface dialog, final int which) {
                                        dialog.dismiss();

                                    }
                                });
                                confirm_build.show();
                            }
                        } catch (Exception e) {
                            Toast.makeText(LoginActivity.this, "Login failed", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if (this.dialog.isShowing()) {
                            this.dialog.dismiss();
                        }
                        // The unreachable alert reuses the AlertDialog built with this task; its
                        // only button just closes it.
                        alertDialog.setTitle("SERVER UNREACHABLE");
                        alertDialog.setMessage("Server is busy or down. Please try later.");
                        alertDialog.setButton(Dialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        alertDialog.show();


                    }
                } else {

                    // A failed authentication leaves both fields as they are so the user can edit
                    // and retry.
                    alertDialog.setTitle("प्रमाणीकरण विफल");
                    alertDialog.setMessage("प्रमाणीकरण विफल हो गया। कृपया पुन: प्रयास करें।");
                    alertDialog.setButton(Dialog.BUTTON_POSITIVE, "ठीक है", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {


                            // Making the user id field focusable again before closing the alert
                            // lets the user return to that field.
                            User.setFocusable(true);
                            dialog.cancel();
                            dialog.dismiss();

                        }


                    });
                    alertDialog.show();

                }


            }
        }
    }
}
