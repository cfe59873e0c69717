/*
 * Lets the signed-in user change their password. Three fields are checked on the device first.
 * When the device is online, the user id and the trimmed old and new passwords go to
 * WebServiceHelper.UploadPWD on a background task. onClick_ChangePWD runs validatePassword, then
 * either offers the wireless settings screen or calls UploadChangedPassword, which starts
 * UploadPWD. UploadPWD shows a progress dialog while the call runs and maps its reply to an alert:
 * "1" clears the fields and closes the screen after OK, "0" reports failure, null reports an
 * unreachable server, and any other text reports an exception.
 */
package in.valsanix.bih.sjysurvey.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import in.valsanix.bih.sjysurvey.R;
import in.valsanix.bih.sjysurvey.db.SQLiteHelper;
import in.valsanix.bih.sjysurvey.db.WebServiceHelper;
import in.valsanix.bih.sjysurvey.util.GlobalVariables;
import in.valsanix.bih.sjysurvey.util.Utiilties;

public class ChangePwdActivity extends AppCompatActivity {
    /**
     * Bound in onCreate, so they must not be read before onCreate has run; all three are read by
     * validatePassword and the upload path.
     */
    EditText txtOLDPWD;
    EditText txtNEWPWD;
    EditText txtRENEWPWD;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd);
        txtOLDPWD = findViewById(R.id.txtOLDPWD);
        txtNEWPWD = findViewById(R.id.txtNEWPWD);
        txtRENEWPWD = findViewById(R.id.txtRENEWPWD);
    }

    /**
     * The View argument is not read. Nothing is sent unless validatePassword returns "yes", and an
     * offline device gets a dialog instead of an upload.
     */
    public void onClick_ChangePWD(View View) {
        String ret_str = validatePassword();
        if (ret_str.equalsIgnoreCase("yes")) {
            if (!Utiilties.isOnline(this)) {
                AlertDialog.Builder alert = new AlertDialog.Builder(this);
                alert.setIcon(R.drawable.wifi);
                alert.setTitle("इंटरनेट नहीं ");
                alert.setMessage("इंटरनेट कनेक्शन उपलब्ध नहीं है। सुनिश्चित करें कि वाई-फाई या सेलुलर डेटा चालू है");
                // This button only resets GlobalVariables.isOffline and opens the system wireless
                // settings. The password is not sent from here, so the user must tap change again
                // once back online.
                alert.setPositiveButton("चालू करो",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                GlobalVariables.isOffline = false;
                                Intent wirelessSettingsIntent = new Intent(
                                        Settings.ACTION_WIRELESS_SETTINGS);
                                startActivity(wirelessSettingsIntent);
                                return;
                            }
                        });
                alert.setNegativeButton("बाद में ",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });
                AlertDialog alertDialog = alert.create();
                // The animation style is put on the created dialog's window before show(), so it
                // applies when the dialog appears.
                alertDialog.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
                alertDialog.show();
            } else {
                UploadChangedPassword();
            }
        }
    }

    /**
     * Returns the strings "yes" or "no" rather than a boolean. Checks run in field order and stop
     * at the first failure, which shows a toast and moves focus to that field. Values are trimmed
     * first, so a field holding only spaces counts as empty.
     */
    private String validatePassword()
    {
        if (txtOLDPWD.getText().toString().trim().length()<=0) {
            Toast.makeText(this, "Please enter Old Password.", Toast.LENGTH_SHORT).show();
            txtOLDPWD.requestFocus();
            return "no";
        }
        if (txtNEWPWD.getText().toString().trim().length()<=0) {
            Toast.makeText(this, "Please enter New Password.", Toast.LENGTH_SHORT).show();
            txtNEWPWD.requestFocus();
            return "no";
        }
        if (txtRENEWPWD.getText().toString().trim().length()<=0) {
            Toast.makeText(this, "Please re enter New Password", Toast.LENGTH_SHORT).show();
            txtRENEWPWD.requestFocus();
            return "no";
        }
        // The comparison is case-sensitive and done after trimming, so "abc " and "abc" match but
        // "Abc" and "abc" do not. The old password is not compared with the new one here.
        if (txtRENEWPWD.getText().toString().trim().equals(txtNEWPWD.getText().toString().trim())) {
            return "yes";
        }
        Toast.makeText(this, "New password and Re-New password are not same.", Toast.LENGTH_SHORT).show();
        txtRENEWPWD.requestFocus();
        return "no";
    }

    /**
     * Checks connectivity again and does nothing at all when offline, with no message shown.
     */
    public void UploadChangedPassword(){

        if (Utiilties.isOnline(this)) {
            // GlobalVariables.USER_ID must already hold the logged-in user's id. The array order
            // (user id, old password, new password) is exactly what the task passes on as its
            // varargs.
            String strUSERID = GlobalVariables.USER_ID;
            String strOldPWD = txtOLDPWD.getText().toString().trim();
            String strNewPWD = txtNEWPWD.getText().toString().trim();

            String[] param = {strUSERID, strOldPWD, strNewPWD};
            new UploadPWD().execute(param);

        }

    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * The ProgressDialog is built with the activity as its context when the task object is
     * created, and each upload uses a fresh task, since an AsyncTask instance can execute only
     * once.
     */
    private class UploadPWD extends AsyncTask<String, Void, String> {
        private final ProgressDialog dialog = new ProgressDialog(ChangePwdActivity.this);
        String bcid = "-1";
        // can use UI thread here
        @Override
        protected void onPreExecute() {
            this.dialog.setCanceledOnTouchOutside(false);
            this.dialog.setMessage("Saving Password...");
            this.dialog.show();
        }
        @Override
        protected String doInBackground(String... param) {
            // Runs on a worker thread. It returns the service's reply string or null, and
            // onPostExecute treats null as an unreachable server.
            return WebServiceHelper.UploadPWD(param);
        }
        @Override
        protected void onPostExecute(String result) {


            // can use UI thread here
            if (dialog.isShowing()) {
                // The progress dialog is closed before any result alert, so the two never stack.
                dialog.dismiss();
            }
            if (result!= null) {
                try {
                    // Success. Pressing OK empties all three fields and finishes the activity,
                    // which returns to the screen below it.
                    if (result.equalsIgnoreCase("1")) {
                        SQLiteHelper db = new SQLiteHelper(ChangePwdActivity.this);
                        AlertDialog.Builder alert = new AlertDialog.Builder(ChangePwdActivity.this);
                        alert.setIcon(R.drawable.uploadimgn);
                        alert.setTitle("अपडेट : SMS Sent");
                        alert.setMessage("आपका पासवर्ड सफलतापूर्वक अपडेट किया गया");
                        alert.setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.dismiss();
                                        txtOLDPWD.setText("");
                                        txtNEWPWD.setText("");
                                        txtRENEWPWD.setText("");
                                        finish();
                                        return;
                                    }
                                }
                        );
                        alert.show();

                    }
                    else if (result.equalsIgnoreCase("0")) {
                        SQLiteHelper db = new SQLiteHelper(ChangePwdActivity.this);


                        AlertDialog.Builder alert = new AlertDialog.Builder(ChangePwdActivity.this);
                        alert.setIcon(R.drawable.uploadimgn);
                        alert.setTitle("अवैध पासवर्ड");
                        alert.setMessage("आपका पासवर्ड अपडेट करने में विफल");
                        alert.setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.dismiss();
                                        return;
                                    }
                                }
                        );
                        alert.show();
                    }
                    else {
                        // Any other non-null reply lands here, whatever its text.
                        AlertDialog.Builder alert = new AlertDialog.Builder(ChangePwdActivity.this);
                        alert.setIcon(R.drawable.uploadimgn);
                        alert.setTitle("EXCEPTION");
                        alert.setMessage("EXCEP: Some exception occured");
                        alert.setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.dismiss();
                                        return;
                                    }
                                }
                        );
                        alert.show();
                    }
                } catch (NumberFormatException e) {
                    // If a NumberFormatException escapes while handling the reply, the reply text
                    // picks the toast. A reply containing the UnknownHostException class name gets
                    // the host message, and anything else gets the generic failure.
                    if(result.contains("java.net.UnknownHostException")) {
                        Toast.makeText(getApplicationContext(), "Unable to resolve host mobapp.....!", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        Toast.makeText(getApplicationContext(), "Uploading failed !", Toast.LENGTH_SHORT).show();
                    }
                }
            }
            else
            {
                // A null reply from the service call is shown as the server being busy or down.
                AlertDialog.Builder alert = new AlertDialog.Builder(ChangePwdActivity.this);
                alert.setTitle("SERVER UNREACHABLE");
                alert.setMessage("Server is busy or down. Please try later.");
                alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                                return;
                            }
                        }
                );
                alert.show();
            }
        }

    }
}
