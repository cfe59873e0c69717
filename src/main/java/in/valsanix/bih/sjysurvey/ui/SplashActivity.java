/*
 * Splash screen that prepares the local database, asks for storage and camera permissions, waits
 * briefly and then opens LoginActivity, offering the network settings or an offline mode when
 * there is no connection. onCreate runs writeExternalstoragePermission, which also creates and
 * opens the database through DataBaseHelper, and then start, which calls checkOnline. The nested
 * tasks SYNCBank, SYNCBankBranch and CheckUpdate share progressDialog: each fetches data from
 * WebServiceHelper on a background thread, then stores it or shows a dialog on the main thread.
 * readPhoneState fills the static imei that CheckUpdate sends to the server.
 */
package in.valsanix.bih.sjysurvey.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.SQLException;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import in.valsanix.bih.sjysurvey.R;
import in.valsanix.bih.sjysurvey.db.DataBaseHelper;
import in.valsanix.bih.sjysurvey.db.SQLiteHelper;
import in.valsanix.bih.sjysurvey.db.WebServiceHelper;
import in.valsanix.bih.sjysurvey.entity.BANK;
import in.valsanix.bih.sjysurvey.entity.BANK_BRANCH;
import in.valsanix.bih.sjysurvey.entity.Versioninfo;
import in.valsanix.bih.sjysurvey.util.CommonPref;
import in.valsanix.bih.sjysurvey.util.GlobalVariables;
import in.valsanix.bih.sjysurvey.util.MarshmallowPermission;
import in.valsanix.bih.sjysurvey.util.Utiilties;

import java.io.IOException;
import java.util.ArrayList;

public class SplashActivity extends Activity {

    /**
     * Camera requests use 201 and so fall through to super in onRequestPermissionsResult, which
     * only handles code 1.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 201;
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    TextView txtloading;
    String version;
    /**
     * Static, so it keeps its value across splash instances; it is empty until readPhoneState
     * assigns it.
     */
    private static String imei="";
    TelephonyManager tm;
    ProgressDialog progressDialog;
    ProgressBar mprogressBar;
    MarshmallowPermission MARSHMALLOW_PERMISSION;
    final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 1;
    /**
     * Holds the delayed check, which is dropped when the splash is destroyed. Created on the main
     * thread, so the Runnable runs there and may show dialogs and start activities.
     */
    final Handler h = new Handler();
    /** Set when the offline dialog opened the network settings, so that onResume checks again. */
    boolean settingsOpened;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);
        txtloading=findViewById(R.id.txtloading);
        mprogressBar=findViewById(R.id.progressVersion);
        // Not cancelable, and shared by all three tasks, each of which sets its own message before
        // showing it.
        progressDialog=new ProgressDialog(SplashActivity.this);
        progressDialog.setCancelable(false);
        // Runs before start(), so the database exists before the delayed connectivity check.
        writeExternalstoragePermission();
        PreferenceManager.getDefaultSharedPreferences(this);
        try {
            // Any exception from the camera check is printed, and startup continues to start().
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        start();
    }

    /**
     * The permission request is asynchronous, so the database steps below run at once, whether or
     * not the permission is granted.
     */
    public void  writeExternalstoragePermission()
    {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED){
            // Both branches make the same request; the rationale branch only adds a toast first.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                Toast.makeText(getApplicationContext(),"shouldShowRequestPermissionRationale",Toast.LENGTH_LONG).show();
                ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
            }else{
                ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
            }
        }


        DataBaseHelper myDbHelper = new DataBaseHelper(this);
        try {
            // An IOException here becomes an Error, which is not caught in onCreate and so stops
            // startup.
            myDbHelper.createDataBase();
            Log.e("DB","Created successfully");
        } catch (IOException ioe) {
            Log.e("DB","Failed");
            throw new Error("Unable to create database");
        }

        try {

            // Opening and at once closing checks that the database can be opened; a SQLException
            // is rethrown unchanged.
            myDbHelper.openDataBase();
            myDbHelper.close();

        } catch(SQLException sqle){

            throw sqle;

        }
    }

            @Override
public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults){
        if (requestCode==MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE){
        // grantResults is empty when the request was interrupted, which this branch treats as a
        // denial.
        if (grantResults.length >0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    Toast.makeText(getApplicationContext(),"permission was granted, thx:)",Toast.LENGTH_LONG).show();
                }else{
                    Toast.makeText(getApplicationContext(),"permission denied! Oh:(",Toast.LENGTH_LONG).show();
                }
            }else{
                super.onRequestPermissionsResult(requestCode,permissions,grantResults);
            }

            }

    /**
     * MarshmallowPermission decides the branch through its result field; in both branches a failed
     * read is caught and printed, leaving imei as it was.
     */
    public void readPhoneState(){
       MARSHMALLOW_PERMISSION = new MarshmallowPermission(this,Manifest.permission.READ_PHONE_STATE);
       tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

        if(MARSHMALLOW_PERMISSION.result==-1 || MARSHMALLOW_PERMISSION.result==PackageManager.PERMISSION_GRANTED) {
            try {
                if(tm!=null) {
                    if (getPackageManager().checkPermission(Manifest.permission.READ_PHONE_STATE, getPackageName()) != PackageManager.PERMISSION_GRANTED) {
                        imei = tm.getDeviceId();
                        // This overwrites the device id, so when both reads succeed imei holds the
                        // subscriber id.
                        imei = tm.getSubscriberId();

                    }
                }
            } catch (Exception e) {e.printStackTrace();}


        }else {
            try {
                if(tm!=null) {
                    imei = tm.getDeviceId();
                }
                // This read sits outside the null check, so a null tm throws here, and the catch
                // below prints it.
                imei = tm.getSubscriberId();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        try {
            // versionName is logged together with imei; if the package lookup fails, imei is set
            // to the subscriber id instead.
            version = this.getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            Log.e("App Version : ",version+" ( "+imei+" )");

        } catch (PackageManager.NameNotFoundException e) {
            imei = tm.getSubscriberId();

        }
    }

    /**
     * Startup goes straight to the delayed connectivity check.
     */
    private void start() {
        checkOnline();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared first, so each return from the settings screen triggers exactly one
        // new check.
        if (settingsOpened) {
            settingsOpened = false;
            checkOnline();
        }
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback and message on this handler, including the
        // delayed check.
        h.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Waits 2000 ms so the splash stays visible, then checks connectivity. The online path opens
     * LoginActivity without finish(), so the splash stays on the back stack. Only the offline
     * button sets GlobalVariables.isOffline to true and finishes this activity. The turn-on button
     * opens the network settings, and onResume checks again when the user comes back.
     */
    protected void checkOnline() {
        h.postDelayed(new Runnable() {
            public void run() {
                if (Utiilties.isOnline(SplashActivity.this) == false) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this);
                    builder.setIcon(R.drawable.wifi);
                    builder.setTitle("इंटरनेट नहीं है");
                    builder.setMessage("इंटरनेट कनेक्शन उपलब्ध नहीं है। कृपया नेटवर्क कनेक्शन चालू करें या ऑफ-लाइन मोड के साथ जारी रखें।");
                    builder.setPositiveButton("चालू करें ", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
                            settingsOpened = true;
                            startActivity(intent);
                        }
                    });
                    builder.setNegativeButton("ऑफ-लाइन रखें", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // The dialog is both dismissed and cancelled before the offline flag
                            // is set.
                            dialog.cancel();
                            GlobalVariables.isOffline=true;
                            startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                            // Finishing here takes the splash off the back stack, unlike the
                            // online path.
                            finish();
                        }
                    });
                    AlertDialog dialog = builder.create();
                    dialog.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
                    dialog.show();
                }else
                {
                    startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                }

            }
        }, 2000);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

    }

    /**
     * Fetches bank branches with two empty arguments; a non-null result, even an empty list, is
     * inserted through SQLiteHelper, and a null result shows a non-cancelable "server busy"
     * dialog.
     */
    @SuppressLint("NewApi")
    private class SYNCBankBranch extends AsyncTask<Void, Void, ArrayList<BANK_BRANCH>> {

        @Override
        protected void onPreExecute() {
            progressDialog.setMessage("Please wait syncing bank branch details.");
            progressDialog.show();
        }

        protected ArrayList<BANK_BRANCH>  doInBackground(Void... params)
        {
            // Runs on a worker thread, so it touches no views; the UI work waits for
            // onPostExecute.
            return WebServiceHelper.loadBANKDBRANCHDetails("","");
        }

        @Override
        protected void onPostExecute(final ArrayList<BANK_BRANCH>  result) {
            // Dismisses the shared dialog only if it is still showing.
            if (progressDialog.isShowing())
            {
                progressDialog.dismiss();
            }

            // The builder is created on both paths but shown only when the result is null.
            AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this);
            builder.setCancelable(false);

            if (result!=null)
            {
                SQLiteHelper localDBHelper=new SQLiteHelper(SplashActivity.this);
                localDBHelper.insertBANKBranchDetails(result);
                Toast.makeText(SplashActivity.this,"Bank Branch Details Loaded",Toast.LENGTH_SHORT).show();

            }else
            {

                builder.setTitle("SERVER IS BUSY");
                builder.setMessage("Server is busy or down. Please try later.");

                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
        }
    }

    /**
     * Same flow as SYNCBankBranch, but it fetches banks with no arguments and stores them with
     * insertBANKDetails.
     */
    @SuppressLint("NewApi")
    private class SYNCBank extends AsyncTask<Void, Void, ArrayList<BANK>> {

        @Override
        protected void onPreExecute() {
            progressDialog.setMessage("Please wait syncing bank details.");
            progressDialog.show();
        }

        protected ArrayList<BANK>  doInBackground(Void... params)
        {
            return WebServiceHelper.loadBANKDetails();
        }

        @Override
        protected void onPostExecute(final ArrayList<BANK>  result) {
            if (progressDialog.isShowing())
            {
                progressDialog.dismiss();
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this);
            builder.setCancelable(false);

            if (result!=null)
            {
                SQLiteHelper localDBHelper=new SQLiteHelper(SplashActivity.this);
                localDBHelper.insertBANKDetails(result);
                Toast.makeText(SplashActivity.this,"Bank Details Loaded",Toast.LENGTH_SHORT).show();
            }else
            {

                builder.setTitle("SERVER IS BUSY");
                builder.setMessage("Server is busy or down. Please try later.");

                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
        }
    }

    /**
     * Sends imei and the installed versionCode to the server and compares the reply's versionCode
     * with the installed one to choose between the update dialog and LoginActivity.
     */
    @SuppressLint("NewApi")
    private class CheckUpdate extends AsyncTask<Void, Void, Versioninfo> {

        @Override
        protected void onPreExecute() {
            progressDialog.setMessage("Please wait checking for mobile app updation.");
            progressDialog.show();
        }

        protected Versioninfo  doInBackground(Void... params)
        {
            String appVersionName = null;
            try {
                // The versionCode is turned into a string by the "" prefix; if the lookup fails,
                // null is sent.
                appVersionName=""+SplashActivity.this.getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            return WebServiceHelper.CheckVersion(imei,appVersionName);
        }

        @Override
        protected void onPostExecute(final Versioninfo result) {
            try {
            if (progressDialog.isShowing())
            {
                progressDialog.dismiss();
            }

                // verCode stays 1 if the lookup fails. With installed code 5, a reply of 6 shows
                // UPDATE, while a reply of 5 or lower goes straight to LoginActivity.
                int verCode = 1;
                try {
                    verCode = Integer.parseInt(""+SplashActivity.this.getPackageManager().getPackageInfo(getPackageName(), 0).versionCode);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

            AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this);
            builder.setCancelable(false);

            if (result!=null)
            {
                // The check time is saved in CommonPref only when the server answered.
                CommonPref.setCheckUpdate(SplashActivity.this, System.currentTimeMillis());
                if (result.getVersionCode()>verCode)
                {
                    builder.setTitle("UPDATE");
                    builder.setMessage(result.getAdminMsg());

                    // DOWNLOAD opens the reply's URL through ACTION_VIEW without finishing, so the
                    // splash stays behind the viewer.
                    builder.setPositiveButton("DOWNLOAD", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(result.getAppUrl()));
                            startActivity(intent);
                        }
                    });

                    builder.setNegativeButton("NOT NOW", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Intent intent = new Intent(getBaseContext(), LoginActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    });
                    builder.show();
                }else
                {
                    Intent intent = new Intent(getBaseContext(), LoginActivity.class);
                    startActivity(intent);
                    finish();
                }

            }else
            {
                // With no reply, OK finishes the splash without opening LoginActivity.
                builder.setTitle("SERVER IS BUSY");
                builder.setMessage("Server is busy or down. Please try later.");
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                });
                builder.show();
            }
            }catch (Exception ex)
            {
                // Any exception thrown in onPostExecute ends here with a toast, and no screen is
                // opened.
                Toast.makeText(SplashActivity.this,"Some Exception. Server not accessed.",Toast.LENGTH_SHORT).show();
            }
        }
    }


}
