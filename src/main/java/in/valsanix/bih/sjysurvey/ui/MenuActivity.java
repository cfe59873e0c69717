/*
 * Main menu screen shown after login. It prints the signed-in user and area from GlobalVariables,
 * shows how many surveys wait for upload, and opens the survey, livelihood, password, report and
 * login screens. Two sync tasks fetch SHG and SHG member lists for GlobalVariables.VO_ID from
 * WebServiceHelper into SQLite, and they share one progressDialog. Uploading reads every
 * SURVEY_INFORMATION row made by the current user and starts one UploadSurveyData task per row;
 * each success deletes the local row and chains an UploadFamilyMembersData task. The counter
 * fields are reset by sendpendingData before any task starts and updated as each response arrives,
 * and a summary dialog appears when the last response is counted.
 */
package in.valsanix.bih.sjysurvey.ui;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import in.valsanix.bih.sjysurvey.R;
import in.valsanix.bih.sjysurvey.db.DataBaseHelper;
import in.valsanix.bih.sjysurvey.db.SQLiteHelper;
import in.valsanix.bih.sjysurvey.db.WebServiceHelper;
import in.valsanix.bih.sjysurvey.entity.MEMBERS;
import in.valsanix.bih.sjysurvey.entity.NIGRANICOMMITTEEMEMBERS;
import in.valsanix.bih.sjysurvey.entity.SHG;
import in.valsanix.bih.sjysurvey.util.GlobalVariables;
import in.valsanix.bih.sjysurvey.util.MarshmallowPermission;
import in.valsanix.bih.sjysurvey.util.Utiilties;

import java.util.ArrayList;

/**
 * Network work runs in inner AsyncTask classes. Their onPostExecute methods run on the UI thread
 * and touch this activity's fields, buttons and dialogs directly.
 */
public class MenuActivity extends Activity {

    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    Activity thisActivity;
    Button btnSyncSHG, btnSyncSHGMembers;
    Button btnUpload, btnReport;
    TextView txt1, txt2;

    /**
     * One dialog is reused by the SHG, member and count tasks. Each of them sets its message and
     * dismisses it, so whichever task finishes first hides it.
     */
    ProgressDialog progressDialog;
    /**
     * Supplies the local row counts that decide between a first fetch and an update, and the
     * pending-upload count shown on btnUpload.
     */
    DataBaseHelper localDBHelper;
    String _varVOID, _varVONAME;
    MarshmallowPermission MARSHMALLOW_PERMISSION;
    final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 1;
    /**
     * Only this request code gets a toast in onRequestPermissionsResult.
     */
    private static final int MY_CAMERA_REQUEST_CODE = 100;
    private static String imei = "";
    TelephonyManager tm;
    String version;
    ProgressBar mprogressBar;
    TextView txtloading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu_activity);

        //Btns
        btnSyncSHG = findViewById(R.id.btnSyncSHG);
        btnSyncSHGMembers = findViewById(R.id.btnSyncSHGMembers);
        btnUpload = findViewById(R.id.btnUpload);
        btnReport = findViewById(R.id.btnReport);

        // Txt
        txt1 = findViewById(R.id.txt1);
        txt2 = findViewById(R.id.txt2);

        thisActivity = this;
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        localDBHelper = new DataBaseHelper(this);

        // Must run after btnUpload is looked up above, because showAllCounts writes into that
        // button.
        showAllCounts();

        // The match ignores case, so "rural" also counts. Rural users see their block as well; any
        // other area value shows only the district.
        if (GlobalVariables.user_area.equalsIgnoreCase("Rural")) {
            txt1.setText("USER ID: " + GlobalVariables.USER_ID);
            txt2.setText("DISTRICT: " + GlobalVariables.District_Name + "\nBLOCK:     " + GlobalVariables.Block_Name);
        } else {
            txt1.setText("USER ID: " + GlobalVariables.USER_ID);
            txt2.setText("DISTRICT: " + GlobalVariables.District_Name);
        }

        setAppVersion();
    }

    /**
     * Reads versionName for this package and writes it into txtVersion. If the package lookup
     * fails, the label keeps its layout text and a toast is shown instead.
     */
    public void setAppVersion() {
        try {
            String versionName = thisActivity.getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            final TextView txtVersion = findViewById(R.id.txtVersion);
            txtVersion.setText("App Version : " + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(thisActivity, "Unable to read App Version", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only MY_CAMERA_REQUEST_CODE is handled here, and only the first grant result is reported as
     * a toast; other request codes reach only the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_CAMERA_REQUEST_CODE) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "camera permission granted", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, "camera permission denied", Toast.LENGTH_LONG).show();
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Opens the survey form in new-entry mode by passing WHAT_TO_DO = "NEW".
     */
    public void OnClick_New(View view) {
        Intent n = new Intent(this, Survay_Activity.class);
        n.putExtra("WHAT_TO_DO", "NEW");
        startActivity(n);
    }

    public void OnClick_LivelihoodSurvey(View view) {
        Intent n = new Intent(this, LSurveyHomeActivity.class);
        startActivity(n);
    }

    /**
     * Chooses between a first fetch and a refetch by the number of SHG rows stored locally for
     * GlobalVariables.VO_ID. Zero rows requires a connection check; when rows are present the user
     * is asked to confirm, and that path starts the sync without an online check.
     */
    public void OnClick_SyncSHG(View view) {
        //check is there any record or not
        long count = localDBHelper.getSHGCount(GlobalVariables.VO_ID);

        if (count == 0) {//No Record, need to be fetch

            // Offline first fetch: the dialog has only a button that opens the wireless settings.
            // Nothing is fetched, and the user must tap Sync again once connected.
            if (!Utiilties.isOnline(MenuActivity.this)) {
                AlertDialog.Builder ad = new AlertDialog.Builder(this);
                ad.setIcon(R.drawable.wifi);
                ad.setTitle("इंटरनेट नहीं ");
                ad.setMessage("सर्वर से डेटा को सिंक करने के लिए इंटरनेट कनेक्शन की आवश्यकता है।.");
                ad.setPositiveButton("Turn On Network Connection", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int i) {
                        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                        startActivity(intent);
                    }
                });
                AlertDialog dialog = ad.create();
                // The animation style is set on the created dialog's window before show() so it
                // applies when the dialog opens.
                dialog.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
                dialog.show();
            } else {
                // The shared progressDialog may still be up from an earlier task, so it is
                // dismissed, given the new message and shown again. SyncSHGDetails.onPreExecute
                // then replaces that message with "Loading SHG List".
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                    progressDialog.setMessage("Loading SHG");
                } else {
                    progressDialog.setMessage("Loading SHG");
                }
                progressDialog.show();
                //start service
                new SyncSHGDetails(GlobalVariables.VO_ID).execute();
            }
        } else {// There is record ,Ask for update
            // Confirmation for replacing the stored SHG rows. "Yes" runs the same fetch as the
            // empty case, and "No" only closes the dialog.
            AlertDialog.Builder ad = new AlertDialog.Builder(this);
            ad.setIcon(R.drawable.info);
            ad.setTitle("UPDATE");
            ad.setMessage("Are you sure, you want to update the data.");
            ad.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int i) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                        progressDialog.setMessage("Loading SHG");
                    } else {
                        progressDialog.setMessage("Loading SHG");
                    }
                    progressDialog.show();
                    //start service
                    new SyncSHGDetails(GlobalVariables.VO_ID).execute();
                }
            });
            ad.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int i) {
                    d.cancel();
                    d.dismiss();
                }
            });
            AlertDialog dialog = ad.create();
            dialog.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
            dialog.show();
        }
    }

    /**
     * Changing the password needs the network, so offline users get the network dialog and online
     * users go to ChangePwdActivity.
     */
    public void onClick_ChangePWD(View view) {

        if (!Utiilties.isOnline(MenuActivity.this)) {
            AlertDialog.Builder ad = new AlertDialog.Builder(this);
            ad.setIcon(R.drawable.wifi);
            ad.setTitle("इंटरनेट नहीं ");
            ad.setMessage("इंटरनेट कनेक्शन उपलब्ध नहीं है। सुनिश्चित करें कि वाई-फाई या सेलुलर डेटा चालू है");
            // Clears GlobalVariables.isOffline before opening the system wireless settings.
            ad.setPositiveButton("चालू करो", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int i) {
                    GlobalVariables.isOffline = false;
                    Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    startActivity(intent);
                }
            });
            ad.setNegativeButton("बाद में ", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int i) {
                    d.dismiss();
                }
            });
            AlertDialog dialog = ad.create();
            dialog.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
            dialog.show();
        } else {
            Intent intent = new Intent(this, ChangePwdActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Same flow as OnClick_SyncSHG, but keyed on the stored member count and running
     * SyncMemberDetails. The first-fetch message names the VO id; the update message does not.
     */
    public void OnClick_SyncMember(View view) {
        //check is there any record or not
        long count = localDBHelper.getSHGMembersCount(GlobalVariables.VO_ID);

        if (count == 0) {//No Record, need to be fetch

            if (!Utiilties.isOnline(MenuActivity.this)) {
                AlertDialog.Builder ad = new AlertDialog.Builder(this);
                ad.setIcon(R.drawable.wifi);
                ad.setTitle("इंटरनेट नहीं ");
                ad.setMessage("सर्वर से डेटा को सिंक करने के लिए इंटरनेट कनेक्शन की आवश्यकता है।");
                ad.setPositiveButton("Turn On ", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int i) {
                        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                        startActivity(intent);
                    }
                });
                AlertDialog dialog = ad.create();
                dialog.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
                dialog.show();
            } else {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                    progressDialog.setMessage("Loading Members list for VO-" + GlobalVariables.VO_ID);
                } else {
                    progressDialog.setMessage("Loading Members list for VO-" + GlobalVariables.VO_ID);
                }
                progressDialog.show();
                //start service
                new SyncMemberDetails(GlobalVariables.VO_ID).execute();
            }
        } else {// There is record ,Ask for update
            AlertDialog.Builder ad = new AlertDialog.Builder(this);
            ad.setIcon(R.drawable.info);
            ad.setTitle("UPDATE");
            ad.setMessage("Are you sure, you want to update the data.");
            ad.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int i) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                        progressDialog.setMessage("Loading SHG Members");
                    } else {
                        progressDialog.setMessage("Loading SHG Members");
                    }
                    progressDialog.show();
                    //start service
                    new SyncMemberDetails(GlobalVariables.VO_ID).execute();
                }
            });
            ad.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int i) {
                    d.cancel();
                    d.dismiss();
                }
            });
            AlertDialog dialog = ad.create();
            dialog.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
            dialog.show();
        }
    }

    /**
     * Three gates in order: at least one pending record for USER_ID, a network connection, then
     * the user's confirmation. Only a tap that passes all three reaches sendpendingData.
     */
    public void OnClick_Upload(View view) { //Upload Details
        if (localDBHelper.getUploadPendingCount(GlobalVariables.USER_ID) > 0) {
            // Offline: "Turn On" clears GlobalVariables.isOffline and opens the wireless settings,
            // and "Cancel" just closes. The upload does not resume by itself afterwards.
            if (!Utiilties.isOnline(MenuActivity.this)) {
                AlertDialog.Builder ad = new AlertDialog.Builder(this);
                ad.setIcon(R.drawable.wifi);
                ad.setTitle("इंटरनेट नहीं ");
                ad.setMessage("इंटरनेट कनेक्शन उपलब्ध नहीं है। सुनिश्चित करें कि वाई-फाई या सेलुलर डेटा चालू है");
                ad.setPositiveButton("Turn On", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int i) {
                        GlobalVariables.isOffline = false;
                        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                        startActivity(intent);
                    }
                });
                ad.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int i) {
                        d.dismiss();
                    }
                });
                AlertDialog dialog = ad.create();
                dialog.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
                dialog.show();
            } else {
                // Online: the upload starts only from the positive button, which closes the dialog
                // before calling sendpendingData.
                AlertDialog.Builder ad = new AlertDialog.Builder(this);
                ad.setIcon(R.drawable.uploadimgn);
                ad.setTitle("डेटा अपलोड");
                ad.setMessage("क्या आप सुनिश्चित हैं, आप  सर्वर पर डेटा अपलोड करना चाहते हैं।");
                ad.setPositiveButton(" हां ", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int i) {
                        d.dismiss();
                        d.cancel();
                        sendpendingData();
                    }
                });
                ad.setNegativeButton("अभी नहीं", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int i) {
                        d.dismiss();
                        d.cancel();
                    }
                });
                AlertDialog dialog = ad.create();
                dialog.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
                dialog.show();
            }
        } else {
            // Nothing is pending: only an information dialog appears, with no network check.
            AlertDialog.Builder ad = new AlertDialog.Builder(this);
            ad.setIcon(R.drawable.uploadimgn);
            ad.setTitle("डेटा नहीं है  ");
            ad.setMessage(" माफ़ करना! सर्वर पर अपलोड करने के लिए कोई लंबित रिकॉर्ड नहीं है ");
            ad.setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int i) {
                    d.dismiss();
                    d.cancel();
                }
            });
            AlertDialog dialog = ad.create();
            dialog.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
            dialog.show();
        }
    }

    /**
     * Batch counters for one upload run. _totalRec and _trackUploadAttempetCount both start at the
     * row count; each UploadSurveyData response lowers the tracker and raises success or failure,
     * and the summary appears when the tracker reaches 0. For 3 rows, the third response takes the
     * tracker from 1 to 0 and shows the summary.
     */
    int _recUploadedSuccessfully = 0, _recFailed = 0, _totalRec = 0;
    int _trackUploadAttempetCount = 0;

    /**
     * Resets the counters first so a second run does not add to the first run's totals. It then
     * builds one parameter array per pending row and starts an UploadSurveyData task for each.
     */
    private void sendpendingData() {
        _recUploadedSuccessfully = 0;
        _recFailed = 0;
        _totalRec = 0;
        _trackUploadAttempetCount = 0;

        // Every row whose CREATED_BY equals the current USER_ID is sent. Rows whose upload fails
        // are not passed to deletePendingUpload.
        SQLiteDatabase _db = new SQLiteHelper(this).getReadableDatabase();
        Cursor cPending = _db.rawQuery("SELECT  * FROM SURVEY_INFORMATION WHERE CREATED_BY=?",
                new String[]{String.valueOf(GlobalVariables.USER_ID)});
        // Empty result: only a toast appears, the counters stay at 0, no task starts and no
        // summary dialog appears.
        if (cPending.getCount() > 0) {
            // The tracker and the total are both set before any task is started, so every response
            // finds the full count already in place.
            _trackUploadAttempetCount = cPending.getCount();
            _totalRec = cPending.getCount();
            while (cPending.moveToNext()) {

                // The web service receives these values by position. The trailing marks count from
                // 1, so "String N" is index N-1. Index 26 is USER_ID, indexes 27 and 28 are
                // overwritten just below with the app version and the device name, and index 29 is
                // the local FAMILY_ID that UploadSurveyData reads.
                String[] paralam =
                        {
                                cPending.getString(cPending.getColumnIndex("SURVEY_DATE")),          //  String 1
                                cPending.getString(cPending.getColumnIndex("NAME_OF_FAMILY_HEAD")),  //  String 2
                                cPending.getString(cPending.getColumnIndex("DISTRICT_ID")),         //  String 3
                                cPending.getString(cPending.getColumnIndex("DISTRICT_NAME")),        //  String 4
                                cPending.getString(cPending.getColumnIndex("BLOCK_ID")),       //  String 5
                                cPending.getString(cPending.getColumnIndex("BLOCK_NAME")),           //  String 6
                                cPending.getString(cPending.getColumnIndex("GP_ID")),                //  String 7
                                cPending.getString(cPending.getColumnIndex("GP_NAME")),              //  String 8
                                cPending.getString(cPending.getColumnIndex("WARD_NUMBER")),          //  String 9
                                cPending.getString(cPending.getColumnIndex("VILLAGE_ID")),           //  String 10
                                cPending.getString(cPending.getColumnIndex("VILLAGE_NAME")),         //  String 11
                                cPending.getString(cPending.getColumnIndex("IS_FAMILY_MEMBER_CONNECTED")),         //  String 12
                                cPending.getString(cPending.getColumnIndex("NAME_OF_ANSWERING_PERSON")),           //  String 13
                                cPending.getString(cPending.getColumnIndex("AGE_OF_ANSWERING_PERSON")),            //  String 14
                                cPending.getString(cPending.getColumnIndex("GENDER_OF_ANSWERING_PERSON")),         //  String 15
                                cPending.getString(cPending.getColumnIndex("COUNT_PURSH")),                        //  String 16
                                cPending.getString(cPending.getColumnIndex("COUNT_MAHILA")),                       //  String 17
                                cPending.getString(cPending.getColumnIndex("COUNT_BOYS")),                         //  String 18
                                cPending.getString(cPending.getColumnIndex("COUNT_GIRLS")),                        //  String 19
                                cPending.getString(cPending.getColumnIndex("COUNT_PURSH_EARNING")),                //  String 20
                                cPending.getString(cPending.getColumnIndex("COUNT_MAHILA_EARNING")),               //  String 21
                                cPending.getString(cPending.getColumnIndex("FAMILY_CAST")),                        //  String 22
                                cPending.getString(cPending.getColumnIndex("COMMENT_OF_SURVEYER")),                //  String 23
                                cPending.getString(cPending.getColumnIndex("NAME_OF_SURVEYER")),                   //  String 24
                                cPending.getString(cPending.getColumnIndex("NAME_OF_PERVEJHEK")),                  //  String 25
                                cPending.getString(cPending.getColumnIndex("PARWYECHAK_DATE")),                    //  String 26

                                GlobalVariables.USER_ID,                   //  String 27
                                "VersionName",                                                     //  String 28
                                "DEVICE_NAME",                                                     //  String 29
                                cPending.getString(cPending.getColumnIndex("FAMILY_ID")),                   //  String 30
                                cPending.getString(cPending.getColumnIndex("IS_FAMILY_MEMBER_CONNECTED_SARAB")),         //  String 31
                                cPending.getString(cPending.getColumnIndex("ULP_ID")),                      //  String 32
                                cPending.getString(cPending.getColumnIndex("ULP_NAME")),                      //  String 33
                                cPending.getString(cPending.getColumnIndex("WARD_ID")),                      //  String 34
                                cPending.getString(cPending.getColumnIndex("WARD_NAME")),                      //  String 35
                                cPending.getString(cPending.getColumnIndex("USER_AREA")),                        //  String 36
                                cPending.getString(cPending.getColumnIndex("PHONE_OF_ANSWERING_PERSON")),      //  String 37


                        };
                //Getting App Version
                String version = "0.0";
                // Package info is read once per row. When the lookup fails, "0.0" is sent as the
                // version and a toast appears for that row.
                try {
                    version = thisActivity.getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                    paralam[27] = version;
                } catch (PackageManager.NameNotFoundException e) {
                    paralam[27] = "0.0";
                    Toast.makeText(thisActivity, "Unable to read App Version", Toast.LENGTH_SHORT).show();
                }
                //Adding Device Name also
                paralam[28] = getDeviceName();
                //Uploading Data
                new UploadSurveyData().execute(paralam);
            }
        } else {
            // Reached when the query returns no rows for this user, even if the button's count was
            // above zero.
            Toast.makeText(MenuActivity.this, "You have no upload pending !", Toast.LENGTH_SHORT).show();
        }
        // Closing the cursor and database here does not affect the started tasks, which already
        // hold their own String arrays.
        cPending.close();
        _db.close();
    }

    /**
     * Builds a device label from Build.MANUFACTURER and Build.MODEL without repeating the maker.
     * For manufacturer "abc" and model "abc x1", the model already starts with the maker (case
     * ignored), so "Abc x1" is returned; for model "Z5" the result is "Abc Z5".
     */
    public String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Upper-cases only the first character and leaves the rest as given. "abc x1" gives "Abc x1",
     * "Abc" comes back unchanged, and null or "" give "".
     */
    private String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    /**
     * Calls ClearAllLVTable on the local database before going to LoginActivity. finish() removes
     * this menu, so pressing back on the login screen does not return here.
     */
    public void OnCLick_LogOut(View view) {
        //clear all table
        new DataBaseHelper(this).ClearAllLVTable();
        Intent n = new Intent(this, LoginActivity.class);
        n.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(n);
        finish();
    }

    /**
     * Refreshes the upload button label with the pending count for USER_ID, for example "Upload
     * (4)". It is called from onCreate, onResume, each count sync and the upload summary's OK
     * button.
     */
    public void showAllCounts() {
        //Show Count
        long countUploadPending = localDBHelper.getUploadPendingCount(GlobalVariables.USER_ID);
        btnUpload.setText("Upload (" + countUploadPending + ")");
    }

    /**
     * Reports open in GalleryWebActivity and need the network. The extra's key and value are both
     * the text "THISURL".
     */
    public void OnClick_Report(View view) {
        if (!Utiilties.isOnline(MenuActivity.this)) {
            AlertDialog.Builder ad = new AlertDialog.Builder(this);
            ad.setIcon(R.drawable.wifi);
            ad.setTitle("इंटरनेट नहीं ");
            ad.setMessage("इंटरनेट कनेक्शन उपलब्ध नहीं है। सुनिश्चित करें कि वाई-फाई या सेलुलर डेटा चालू है");
            ad.setPositiveButton("चालू करो", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int i) {
                    GlobalVariables.isOffline = false;
                    Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    startActivity(intent);
                }
            });
            ad.setNegativeButton("बाद में ", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int i) {
                    d.dismiss();
                }
            });
            AlertDialog dialog = ad.create();
            dialog.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
            dialog.show();
        } else {
            Intent n = new Intent(this, GalleryWebActivity.class);
            n.putExtra("THISURL", "THISURL");
            startActivity(n);
        }
    }

    /**
     * Only refreshes the upload count; no connectivity test is made here.
     */
    protected void checkOnline() {
        showAllCounts();
    }

    /**
     * Refreshing on every resume keeps the pending count current after the user returns from other
     * screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showAllCounts();
    }

    /**
     * Replaced, not added to, on each successful survey upload with the local committee list of
     * that survey's LOCALID.
     */
    ArrayList<NIGRANICOMMITTEEMEMBERS> nigraniData = new ArrayList<NIGRANICOMMITTEEMEMBERS>();

    /**
     * Uploads the committee member list that nigraniData holds when the task is made, for one
     * family id. It is started only by UploadSurveyData after a survey upload counted as successful.
     */
    private class UploadFamilyMembersData extends AsyncTask<Void, Void, String> {

        String FAMILYID = "-1", LOCALID;
        final ArrayList<NIGRANICOMMITTEEMEMBERS> members = nigraniData;
        /**
         * This task shows its own dialog, separate from the shared progressDialog that the sync
         * tasks set and dismiss.
         */
        private final ProgressDialog dialog = new ProgressDialog(MenuActivity.this);

        /**
         * FAMILY_ID here is the id parsed from the survey upload response, LOCAL_ID the local
         * FAMILY_ID of the uploaded survey.
         */
        UploadFamilyMembersData(String FAMILY_ID, String LOCAL_ID) {
            FAMILYID = FAMILY_ID;
            LOCALID = LOCAL_ID;
        }

        @Override
        protected void onPreExecute() {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setMessage("Uploading...");
            dialog.show();
        }

        @Override
        protected String doInBackground(Void... params) {
            // The server-side id from the survey response is sent. LOCALID is kept only for the
            // local delete in onPostExecute.
            return WebServiceHelper.UploadFamilyMembersData(FAMILYID, members);
        }

        /**
         * Only "SUCCESS" (any case) deletes the local member rows and shows a dialog. "INVALID
         * OTP" and "SOME EXCEPTION" give toasts, and any other non-null text gives no message and
         * leaves the rows in place.
         */
        @Override
        protected void onPostExecute(final String responseObj) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }

            // A null response is shown as a dialog, and the local member rows stay.
            if (responseObj != null) {
                try {
                    if (responseObj.equalsIgnoreCase("SUCCESS")) {
                        Toast.makeText(getApplicationContext(), "Record Saved", Toast.LENGTH_SHORT).show();
                        // Delete from table
                        DataBaseHelper db = new DataBaseHelper(MenuActivity.this);
                        // Local member rows are deleted by their local FAMILY_ID.
                        db.getWritableDatabase().delete("SURVEY_FAMILY_MEMBERS", "FAMILY_ID=?", new String[]{LOCALID});
                        db.close();

                        AlertDialog.Builder ad = new AlertDialog.Builder(MenuActivity.this);
                        ad.setIcon(R.drawable.info);
                        ad.setTitle("Record Saved");
                        ad.setMessage("Record Saved Successfully.");
                        ad.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface d, int i) {
                                // finish() closes the whole MenuActivity, not only this dialog.
                                finish();
                                d.dismiss();
                            }
                        });
                        ad.show();
                    } else if (responseObj.equalsIgnoreCase("INVALID OTP")) {
                        Toast.makeText(getApplicationContext(), "INVALID OTP, Please enter valid OTP sent to your mobile number.", Toast.LENGTH_SHORT).show();
                    } else if (responseObj.equalsIgnoreCase("SOME EXCEPTION")) {
                        Toast.makeText(getApplicationContext(), "SOME EXCEPTION, Sorry ! There is some exceptions on server side.", Toast.LENGTH_SHORT).show();
                    }
                } catch (NumberFormatException nfe) {
                    if (responseObj.contains("java.net.UnknownHostException")) {
                        Toast.makeText(getApplicationContext(), "Unable to resolve host mobapp.....!", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getApplicationContext(), "Uploading failed !", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                AlertDialog.Builder ad = new AlertDialog.Builder(MenuActivity.this);
                ad.setTitle("Responce null");
                ad.setMessage("Responce null");
                ad.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int i) {
                        d.dismiss();
                    }
                });
                ad.show();
            }
        }
    }

    private class UploadSurveyData extends AsyncTask<String, Void, String> {

        /**
         * The default "-1" is replaced in doInBackground, which AsyncTask runs before
         * onPostExecute reads it.
         */
        String LOCALID = "-1";
        private final ProgressDialog dialog = new ProgressDialog(MenuActivity.this);

        @Override
        protected void onPreExecute() {
            // Each survey task has its own dialog, dismissed in its own onPostExecute.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setMessage("Uploading...");
            dialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            // params[29] is the local FAMILY_ID, the entry marked "String 30" in sendpendingData,
            // because those trailing marks count from 1 while the array index counts from 0. It is
            // kept in LOCALID so onPostExecute can delete the matching local survey row and fetch
            // its committee members.
            LOCALID = params[29];//FAMILY_ID
            // Returns the raw server text, which onPostExecute matches on. A null return is
            // treated as a busy server.
            return WebServiceHelper.UploadSurveyData(params);
        }

        /**
         * Runs on the UI thread once per row. It updates the batch counters, deletes the local row
         * and chains the member upload on success, and shows the summary when the tracker reaches
         * 0. In every case it ends by starting SyncCountMemberSurveyed, which refreshes the
         * pending count.
         */
        @Override
        protected void onPostExecute(final String responseObj) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }

            if (responseObj != null) {
                try {
                    // The tracker drops once per non-null response before the outcome is checked,
                    // so successes and failures alike move it toward the summary.
                    _trackUploadAttempetCount--;
                    // Any response containing "SUCCESS:0", or not starting with "SUCCESS:", counts
                    // as a failure, and the local row is kept. Every other response counts as a
                    // success.
                    if (responseObj.contains("SUCCESS:0") || !responseObj.startsWith("SUCCESS:")) {
                        //Server Error
                        _recFailed++;
                        Toast.makeText(getApplicationContext(), "अपलोड विफल!", Toast.LENGTH_SHORT).show();
                    } else if (!responseObj.contains("SUCCESS:0")) {
                        // Reached for responses such as "SUCCESS:457". The local survey row is
                        // deleted first; then the committee list for the same LOCALID is read and
                        // uploaded under the server id.
                        SQLiteHelper dbHelper = new SQLiteHelper(MenuActivity.this);
                        Toast.makeText(getApplicationContext(), "सफलतापूर्वक अपलोड किया गया" + responseObj, Toast.LENGTH_SHORT).show();
                        _recUploadedSuccessfully++;
                        //Delete Data From Table After Uploading
                        dbHelper.deletePendingUpload(LOCALID, "SURVEY_INFORMATION");

                        //Getting Data Of Nigrani Samiti Members
                        DataBaseHelper db = new DataBaseHelper(MenuActivity.this);
                        // UploadFamilyMembersData keeps the list that nigraniData holds when it is
                        // made, so a later upload in the batch does not change what it sends.
                        nigraniData = db.getUploadNigraniCommitteList(LOCALID);
                        // The text after "SUCCESS:" is used as the family id for the member
                        // upload. For example, "SUCCESS:457" gives "457". LOCALID is the key for the
                        // later local member deletion.
                        String FAMILYID = responseObj.replace("SUCCESS:", "");
                        // The member task runs after this onPostExecute returns, so the summary
                        // dialog below can appear before the member uploads finish.
                        new UploadFamilyMembersData(FAMILYID, LOCALID).execute();
                    }
                } catch (NumberFormatException nfe) {
                    if (responseObj.contains("java.net.UnknownHostException")) {
                        Toast.makeText(getApplicationContext(), "Unable to resolve host mobapp.....!", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getApplicationContext(), "अपलोड विफल!", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                // A null response counts as a failure and is shown as a busy-server dialog.
                // deletePendingUpload is not called, so the row's local data is left as is.
                _trackUploadAttempetCount--;
                _recFailed++;
                AlertDialog.Builder ad = new AlertDialog.Builder(MenuActivity.this);
                ad.setTitle("सर्वर व्यस्त है।");
                ad.setMessage("सर्वर व्यस्त है। बाद में कोशिश करें।");
                ad.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int i) {
                        d.dismiss();
                    }
                });
                ad.show();
            }
            // Shown by whichever response brings the tracker to 0. For example, with 2 rows, 1
            // success and 1 null response, the dialog reads Total 2, Uploaded 1, Failed 1.
            if (_trackUploadAttempetCount == 0) {
                AlertDialog.Builder ad2 = new AlertDialog.Builder(MenuActivity.this);
                ad2.setIcon(R.drawable.uploadingdone);
                ad2.setTitle("UPLOAD STATUS");
                ad2.setMessage("Total Record :" + _totalRec + "\nUploaded       :" +
                        _recUploadedSuccessfully + "\nFailed            :" + _recFailed);
                ad2.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int i) {
                        d.dismiss();
                        d.cancel();
                        showAllCounts();
                    }
                });
                AlertDialog dialog = ad2.create();
                dialog.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
                dialog.show();
            }
            //Calling again sync complete survey count
            new SyncCountMemberSurveyed().execute();
        }
    }

    /**
     * Back is replaced by an exit prompt, and super.onBackPressed is not called. Because
     * setCancelable(false) is set, the prompt closes only through its buttons: "Yes" finishes the
     * activity and "No" stays on the menu.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Exit ?");
        builder.setMessage("बैक प्रेस की अनुमति नहीं है। क्या आपको बाहर निकलना है?")
                .setCancelable(false)
                .setPositiveButton("हां", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int v) {
                        finish();
                    }
                })
                .setNegativeButton("नहीं", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int arg1) {
                        d.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Fetches the SHG list for one VO id. onPostExecute stores a non-empty result through
     * insertSHGACDetails and labels btnSyncSHG with the fetched size; 12 SHGs give "Sync SHG Data
     * (12)". Every outcome, including null, then starts SyncCountMemberSurveyed.
     */
    public class SyncSHGDetails extends AsyncTask<Void, String, ArrayList<SHG>> {
        String VO_ID = "NA";

        public SyncSHGDetails(String vo_id) {
            VO_ID = vo_id;
        }

        @Override
        protected void onPreExecute() {
            // Only changes the text. The caller has already called show() on the shared dialog.
            progressDialog.setMessage("Loading SHG List");
        }

        @Override
        protected ArrayList<SHG> doInBackground(Void... arg0) {
            //call service here
            return WebServiceHelper.loadSHGDetails(VO_ID);
        }

        @Override
        protected void onPostExecute(ArrayList<SHG> result) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // A non-null empty list stores nothing and shows a NOT FOUND dialog and a toast.
            if (result != null) {
                if (result.size() > 0) {
                    new SQLiteHelper(MenuActivity.this).insertSHGACDetails(result, VO_ID);
                    btnSyncSHG.setText("Sync SHG Data " + "(" + result.size() + ")");
                } else {
                        progressDialog.dismiss();

                        AlertDialog.Builder builder = new AlertDialog.Builder(MenuActivity.this);
                        builder.setTitle("NOT FOUND");
                        builder.setMessage("No data found for VO." + _varVOID);

                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.show();

                        Toast.makeText(getApplicationContext(), "No Basic Details Entered", Toast.LENGTH_SHORT).show();

                }
            } else {//null
                // A null list is reported as a busy or down server. Nothing is written locally, so
                // any earlier SHG rows stay.
                AlertDialog.Builder builder = new AlertDialog.Builder(MenuActivity.this);
                builder.setTitle("Responce null");
                builder.setMessage("Server is busy or down. Please try later.");

                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
            new SyncCountMemberSurveyed().execute();
        }

        @Override
        protected void onProgressUpdate(String... values) {

        }
    }

    /**
     * Follows the same pattern as SyncSHGDetails for members, with two differences. The button
     * label shows the member count read back from the local database after the insert, not the
     * fetched size, and no count sync is started afterwards.
     */
    public class SyncMemberDetails extends AsyncTask<Void, String, ArrayList<MEMBERS>> {
        String VO_ID = "NA";

        public SyncMemberDetails(String vo_id) {
            VO_ID = vo_id;
        }

        @Override
        protected void onPreExecute() {
            progressDialog.setMessage("Loading SHG Members List, Please wait");
        }

        @Override
        protected ArrayList<MEMBERS> doInBackground(Void... arg0) {
            return WebServiceHelper.loadMEMBERDetails(VO_ID);
        }

        @Override
        protected void onPostExecute(ArrayList<MEMBERS> result) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // A non-empty list goes to insertMemberDetails for VO_ID before the label is
            // recounted, so the label reflects what the local table holds afterwards.
            if (result != null) {
                if (result.size() > 0) {
                    new SQLiteHelper(MenuActivity.this).insertMemberDetails(result, VO_ID);
                    btnSyncSHGMembers.setText("Sync SHGs Members " + "(" + localDBHelper.getSHGMembersCount(VO_ID) + ")");
                } else {
                        progressDialog.dismiss();

                        AlertDialog.Builder builder = new AlertDialog.Builder(MenuActivity.this);
                        builder.setTitle("NOT FOUND");
                        builder.setMessage("No data found for VO." + _varVOID);

                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.show();

                        Toast.makeText(getApplicationContext(), "No Basic Details Entered", Toast.LENGTH_SHORT).show();
                }
            } else {//null
                // A null list writes nothing locally, so the stored member count and the button
                // label stay as they were.
                AlertDialog.Builder builder = new AlertDialog.Builder(MenuActivity.this);
                builder.setTitle("Responce null");
                builder.setMessage("Server is busy or down. Please try later.");
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
        }

        @Override
        protected void onProgressUpdate(String... values) {

        }
    }

    /**
     * Calls CountMemberSurveyed for GlobalVariables.VO_ID. The returned text is not displayed; it
     * only decides whether the upload count is refreshed.
     */
    public class SyncCountMemberSurveyed extends AsyncTask<Void, String, String> {
        @Override
        protected void onPreExecute() {
            // The shared dialog's text is changed here, but the dialog is not shown.
            progressDialog.setMessage("Please Wait...");
        }

        @Override
        protected String doInBackground(Void... arg0) {
            return WebServiceHelper.CountMemberSurveyed(GlobalVariables.VO_ID);
        }

        @Override
        protected void onPostExecute(String result) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // Any non-null result, empty or not, leads to showAllCounts.
            if (result != null) {
                if (result.length() != 0) {
                    showAllCounts();
                } else {
                    if (result.length() == 0) {
                        showAllCounts();
                    } else {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        Toast.makeText(getApplicationContext(), "No record found", Toast.LENGTH_SHORT).show();
                        showAllCounts();
                    }
                }
            } else {//null
                // A null result shows a toast and leaves the upload label unchanged.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Toast.makeText(getApplicationContext(), "Resuly:NULL:: No record found", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        protected void onProgressUpdate(String... values) {

        }
    }

}
