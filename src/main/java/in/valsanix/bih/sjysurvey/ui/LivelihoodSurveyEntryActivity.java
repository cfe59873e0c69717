/*
 * Drives a single-screen household survey form. onCreate binds the views through init, fills the
 * Yes/No and income spinners, pre-fills the member header from the launching Intent, then attaches
 * listeners. Each listener copies a Yes/No choice into a matching String field and shows, hides or
 * resets the section that depends on it. Saving runs OnClick_Save, then isDataValid unless the
 * name-correct box is checked, then two confirmation dialogs, then saveDataToLocalDB.
 * saveDataToLocalDB writes one row to MP_MEMBERS_SURVEY and closes the screen when the insert
 * succeeds. A photo taken with the system camera is cropped, date-stamped and JPEG-compressed into
 * imgData by onActivityResult; the String fields and imgData are the state that the listeners, the
 * camera callback and the save share.
 */
package in.valsanix.bih.sjysurvey.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.provider.Settings;
import android.view.SurfaceView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.vision.CameraSource;

import in.valsanix.bih.sjysurvey.R;
import in.valsanix.bih.sjysurvey.db.DataBaseHelper;
import in.valsanix.bih.sjysurvey.util.GlobalVariables;
import in.valsanix.bih.sjysurvey.util.Utiilties;

import java.io.ByteArrayOutputStream;

/**
 * Acts as its own View.OnClickListener so that img4, which init registers with this, lands in
 * onClick(View); the other public methods that take a View are separate handlers with their own
 * names.
 */
public class LivelihoodSurveyEntryActivity extends AppCompatActivity implements View.OnClickListener {
    public static ProgressDialog progressDialog;
    /**
     * Index 0 is "हाँ" and index 1 is "नहीं". Each Yes/No listener turns a spinner position into
     * one of these strings, and the setSelection(1) calls in LoadYesNOArray make "नहीं" the
     * starting answer on every Yes/No spinner.
     */
    public final String YesNoArr[]={"हाँ","नहीं"};
    /**
     * Five income buckets. ddlFAMILY_MONTHLY_INCOME starts on index 1.
     */
    public final String MonthlyIncomeArr[]={"2000 से कम","2000-5000","5000-8000","8000-10000","10000 से ज्यादा"};
    /**
     * Each of these Strings mirrors one Yes/No spinner and is the value saveDataToLocalDB writes
     * for that question. Each starts as "नहीं" to match the spinner's default index 1 and changes
     * only when that spinner's listener in onCreate fires.
     */
    String KYA_AAP_CRP="नहीं";
    String KYA_AAPKA_GRAM="नहीं";
    String KYA_AAPNE_KABHI_SWASTH="नहीं";
    String KYA_AAPNE_KABHI_GRAHAK="नहीं";
    String KYA_AAPKA_PARIWAR_KRISHI="नहीं";
    String KYA_PASHUPALAN_WORK="नहीं";
    String KYA_GHAR_ME_PASHUDHAN="नहीं";
    String KYA_AAPKA_PARIWAR_DUGDH="नहीं";
    String KYA_AAP_BAKARI_KA_VYAWASHAY="नहीं";
    String KYA_AAP_MATSHYA_PALAN="नहीं";
    String KYA_AAP_MURGI="नहीं";
    String KYA_APKEPAS_KOIANYA_PASHUDHAN="नहीं";
    String KYA_AAPKAPARIWAR_KOIVYAKTIGAT="नहीं";
    String KYA_DUGD_UTPADAN="नहीं";
    String PARIWAR_KA_SADASYA="नहीं";
    String KYA_AAPKEPARIWAR_PRASHIKCHAN="नहीं";
    String KYA_AAPKE_GHAR_KOI_BIDHWA="नहीं";
    String KYA_AAPKE_GHAR_VIKLANG="नहीं";
    String KYA_AAP_BAKRI_PALAN="नहीं";
    String KYA_PRODUCTION_WORK="नहीं";
    String KYA_SICHAYI_KI_SUWIDHA="नहीं";
    String KYA_PARIWAR_KE_PAS_SWASTH_CARD="नहीं";
    String KYA_PARIWAR_KE_PASS_JOB_CARD="नहीं";
    String KYA_APKE_PRIWAR_KA_RATION_CARD="नहीं";
    String KYA_AAPKE_GHAR_SWACHALAI="नहीं";
    String KYA_AAPKE_GHAR_BIJLI="नहीं";
    String KYA_AAPKA_JIWAN_BIMA="नहीं";
    String KYA_AAPKE_PARIWAR_KORANA_TIKKA="नहीं";
    SurfaceView surfaceView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView has to come before init(), because findViewById only finds views in the
        // layout that is already inflated; called earlier, every lookup would come back null.
        setContentView(R.layout.activity_livelihoodsurveyentry);
        // init binds the view fields and LoadYesNOArray and LoadMonthlyIncome then dereference
        // them, so moving init after either call would throw a NullPointerException on the first
        // setAdapter.
        init();
        // The adapters and the default index 1 are set here, before the listeners below exist. A
        // Spinner still reports its selection once it is laid out, so each Yes/No listener runs
        // once with position 1 at first display and applies its "नहीं" branch.
        LoadYesNOArray();
        LoadMonthlyIncome();
        // requestPermissions returns at once and the user's answer arrives later, so onCreate
        // keeps building the form whether or not camera access is granted.
        // REQUEST_CAMERA_PERMISSION (201) tags this request.
        try{
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CAMERA},
                        REQUEST_CAMERA_PERMISSION);
            }
        }catch (Exception e){e.printStackTrace();}

        // Runs after init so the header TextViews exist. Only the presence of MEMBER_ID is tested;
        // when it is missing, the header keeps its layout text.
        displayData();

        // Checking this box hides lnALL, and the same box makes OnClick_Save skip isDataValid. In
        // that case the record is saved with whatever values the hidden controls still hold, which
        // are mostly the "नहीं" and empty defaults.
        chkIS_MEMBER_NAME_CORRECT.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if(chkIS_MEMBER_NAME_CORRECT.isChecked()==true)
                    lnALL.setVisibility(View.GONE);
                else
                    lnALL.setVisibility(View.VISIBLE);

            }

        });


        dllKYA_AAP_CRP.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
                                       long arg3) {
                // arg2 indexes YesNoArr directly. This works because the spinner's adapter is
                // built from that same array in LoadYesNOArray; a different adapter order would
                // save the wrong answer.
                KYA_AAP_CRP =YesNoArr[arg2];
            }

            // Left empty: a Spinner with a non-empty adapter keeps a selection, so the String
            // field simply keeps its last value.
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        dllKYA_AAPKA_GRAM.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
                                       long arg3) {
                // No dependent section and no validation rule reads this answer; it reaches the
                // database only through KYA_AAPKA_GRAM.
                KYA_AAPKA_GRAM = YesNoArr[arg2];
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        ddlFAMILY_MONTHLY_INCOME.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
                                       long arg3) {
                // Stores the bucket label rather than the position. For example, position 2 gives
                // "5000-8000", which saveDataToLocalDB writes as FAMILY_MONTHLY_INCOME.
                _varMonthlyIncome = MonthlyIncomeArr[arg2].toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });


        dllKYA_AAPNE_KABHI_SWASTH.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
                                       long arg3) {
                // Like the two answers above, this one only feeds its String field; isDataValid
                // has no rule for it.
                KYA_AAPNE_KABHI_SWASTH =YesNoArr[arg2];
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        dllKYA_AAPNE_KABHI_GRAHAK.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
                                       long arg3) {
                KYA_AAPNE_KABHI_GRAHAK = YesNoArr[arg2];
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        dllKYA_AAPKA_PARIWAR_KRISHI.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
                                       long arg3) {
                KYA_AAPKA_PARIWAR_KRISHI =YesNoArr[arg2];
                // On "हाँ" the three land fields are seeded with "0". isDataValid rejects the case
                // where all three are still "0", so the surveyor must overwrite at least one of
                // them before saving.
                if(KYA_AAPKA_PARIWAR_KRISHI.equalsIgnoreCase("हाँ"))
                {
                    child1KYA_AAPKA_PARIWAR_KRISHI.setVisibility(View.VISIBLE);
                    txtKHET_KITNE_KATHAI.setText("0");
                    txtBATAI_PER_KHETH_KITNAI.setText("0");
                    txtPATTE_PER_KHETH_KITNAI.setText("0");
                }
                else
                {
                    // On "नहीं" the land fields are emptied and every crop box is cleared, so a
                    // collapsed section cannot carry stale answers into the saved row. This branch
                    // also runs once at first layout.
                    child1KYA_AAPKA_PARIWAR_KRISHI.setVisibility(View.GONE);
                    txtKHET_KITNE_KATHAI.setText("");
                    txtBATAI_PER_KHETH_KITNAI.setText("");
                    txtPATTE_PER_KHETH_KITNAI.setText("");
                    chkFASHAL_DHAN.setChecked(false);
                    chkFASHAL_GEHU.setChecked(false);
                    chkFASHAL_DELHAN.setChecked(false);
                    chkFASHAL_TELHAN.setChecked(false);
                    chkFASHAL_SABJI.setChecked(false);
                    chkFASHAL_FAL.setChecked(false);
                    chkFASHAL_VYAWASHAYIK.setChecked(false);
                    chkFASAL_MAKKA.setChecked(false);
                    chkFASAL_ANYA.setChecked(false);
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        ddlKYA_PASHUPALAN_WORK.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
                                       long arg3) {
                // Unlike the simpler listeners above, this answer gates most of the livestock
                // rules in isDataValid as well as the childKYA_PASHUPALAN_WORK section.
                KYA_PASHUPALAN_WORK =YesNoArr[arg2];
                if(KYA_PASHUPALAN_WORK.equalsIgnoreCase("हाँ"))
                {
                    childKYA_PASHUPALAN_WORK.setVisibility(View.VISIBLE);
                    // Index 0 is "हाँ". isDataValid refuses a "हाँ" here unless
                    // ddlKYA_GHAR_ME_PASHUDHAN also reads "हाँ", so selecting "हाँ" pre-answers
                    // that follow-up question.
                    ddlKYA_GHAR_ME_PASHUDHAN.setSelection(0);
                }
                else
                {
                    // Clears the cattle and milk fields. On this path txtPRTIDIN_DUGD_UTPADAN ends
                    // up "", whereas the "नहीं" branch of ddlKYA_DUGD_UTPADAN sets it to "0", so
                    // the saved value depends on which listener ran last.
                    childKYA_PASHUPALAN_WORK.setVisibility(View.GONE);
                    txtCOUNT_GAAY.setText("");
                    txtCOUNT_BHESH.setText("");
                    txtPRTIDIN_DUGD_UTPADAN.setText("");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        ddlKYA_GHAR_ME_PASHUDHAN.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
                                       long arg3) {
                // Only mirrors the value. isDataValid reads this spinner's selected item itself
                // when ddlKYA_PASHUPALAN_WORK is "हाँ".
                KYA_GHAR_ME_PASHUDHAN =YesNoArr[arg2];
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        ddlKYA_DUGD_UTPADAN.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
                                       long arg3) {
                KYA_DUGD_UTPADAN =YesNoArr[arg2];
                // The "हाँ" branch seeds both cattle counts and the daily figure with "0".
                // isDataValid treats both counts being "0", or a daily figure of "0", as missing,
                // so real numbers must be typed before saving.
                if(KYA_DUGD_UTPADAN.equalsIgnoreCase("हाँ"))
                {
                    childKYA_GHAR_ME_PASHUDHAN.setVisibility(View.VISIBLE);
                    txtCOUNT_GAAY.setText("0");
                    txtCOUNT_BHESH.setText("0");
                    txtPRTIDIN_DUGD_UTPADAN.setText("0");
                    // Re-enables the daily field, which the "नहीं" branch disables and which
                    // starts disabled because that branch runs at first layout.
                    txtPRTIDIN_DUGD_UTPADAN.setEnabled(true);
                }
                else
                {
                    txtCOUNT_GAAY.setText("");
                    txtCOUNT_BHESH.setText("");
                    childKYA_GHAR_ME_PASHUDHAN.setVisibility(View.GONE);
                    // The field is disabled and set to "0" rather than "", so a record saved with
                    // "नहीं" carries "0" in PRTIDIN_DUGD_UTPADAN unless the livestock listener
                    // later empties it.
                    txtPRTIDIN_DUGD_UTPADAN.setEnabled(false);
                    txtPRTIDIN_DUGD_UTPADAN.setText("0");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        ddlKYA_AAPKA_PARIWAR_DUGDH.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
                                       long arg3) {
                KYA_AAPKA_PARIWAR_DUGDH =YesNoArr[arg2];
                // The section only groups the two sale-channel checkboxes; isDataValid requires
                // one of them while this spinner reads "हाँ" and ddlKYA_PASHUPALAN_WORK also reads
                // "हाँ".
                if(KYA_AAPKA_PARIWAR_DUGDH.equalsIgnoreCase("हाँ"))
                {
                    childKYA_AAPKA_PARIWAR_DUGDH.setVisibility(View.VISIBLE);

                }
                else
                {
                    // Unchecking both sale channels keeps CO_OPERATIVE_SOCITY and PRIVATE at
                    // "नहीं" in the saved row once the question is answered "नहीं".
                    childKYA_AAPKA_PARIWAR_DUGDH.setVisibility(View.GONE);
                    chkCO_OPERATIVE_SOCITY.setChecked(false);
                    chkPRIVATE.setChecked(false);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        ddlKYA_AAP_BAKARI_KA_VYAWASHAY.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
                                       long arg3) {
                // No section, no validation rule; the value is saved as
                // KYA_AAP_BAKARI_KA_VYAWASHAY.
                KYA_AAP_BAKARI_KA_VYAWASHAY = YesNoArr[arg2];
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        ddlKYA_AAP_MATSHYA_PALAN.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
                                       long arg3) {
                KYA_AAP_MATSHYA_PALAN =YesNoArr[arg2];
                // Unlike most listeners here, this one toggles no container and only seeds or
                // clears the pond fields. Seeding all four with "0" means isDataValid's all-zero
                // pond check fails until real values are typed.
                if(KYA_AAP_MATSHYA_PALAN.equalsIgnoreCase("हाँ"))
                {
                    txtCOUNT_OWN_POKAR.setText("0");
                    txtAREA_OWN_POKAR.setText("0");
                    txtCOUNT_BATAI_POKHAR.setText("0");
                    txtAREA_BATAI_POKHAR.setText("0");
                }
                else
                {
                    txtCOUNT_OWN_POKAR.setText("");
                    txtAREA_OWN_POKAR.setText("");
                    txtCOUNT_BATAI_POKHAR.setText("");
                    txtAREA_BATAI_POKHAR.setText("");
                    // txtAWSTAN_MACHALI_UTPADAN is cleared on "नहीं" but not seeded on "हाँ", so
                    // after a switch back to "हाँ" it starts empty and isDataValid asks for it.
                    txtAWSTAN_MACHALI_UTPADAN.setText("");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        ddlKYA_AAP_MURGI.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
                                       long arg3) {
                KYA_AAP_MURGI =YesNoArr[arg2];
                if(KYA_AAP_MURGI.equalsIgnoreCase("हाँ"))
                {
                    childKYA_AAP_MURGI .setVisibility(View.VISIBLE);

                }
                else
                {
                    // Emptying the count matters because COUNT_MURGI is saved from the text even
                    // when the section is hidden.
                    childKYA_AAP_MURGI .setVisibility(View.GONE);
                    txtCOUNT_MURGI.setText("");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        ddlKYA_APKEPAS_KOIANYA_PASHUDHAN.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
                                       long arg3) {
                KYA_APKEPAS_KOIANYA_PASHUDHAN = YesNoArr[arg2];
                if(KYA_APKEPAS_KOIANYA_PASHUDHAN.equalsIgnoreCase("हाँ"))
                    childKYA_APKEPAS_KOIANYA_PASHUDHAN.setVisibility(View.VISIBLE);
                else
                {
                    // Clears the count and all four livestock boxes that isDataValid's
                    // at-least-one rule inspects for this question.
                    childKYA_APKEPAS_KOIANYA_PASHUDHAN.setVisibility(View.GONE);
                    txtCOUNT_PASHU_DHAN.setText("") ;
                    chkPASHUDHAN_VER.setChecked(false);
                    chkPASHUDHAN_SUAR.setChecked(false);
                    chkPASHUDHAN_BATAK.setChecked(false);
                    chkPASHUDHAN_ANYA.setChecked(false);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        ddlKYA_AAPKAPARIWAR_KOIVYAKTIGAT.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
                                       long arg3) {
                KYA_AAPKAPARIWAR_KOIVYAKTIGAT = YesNoArr[arg2];
                if(KYA_AAPKAPARIWAR_KOIVYAKTIGAT.equalsIgnoreCase("हाँ"))
                    childKYA_AAPKAPARIWAR_KOIVYAKTIGAT.setVisibility(View.VISIBLE);
                else
                {
                    // Collapsing this section does not touch ddlKYA_PRODUCTION_WORK or its own
                    // section; that spinner keeps its state and KYA_PRODUCTION_WORK is saved
                    // independently.
                    childKYA_AAPKAPARIWAR_KOIVYAKTIGAT.setVisibility(View.GONE);
                    chkVYAKTIGAT_ENTERPRISE.setChecked(false);
                    chkDUKAN_ASHTHAI.setChecked(false);
                    chkDUKAN_MAJDURI.setChecked(false);
                    chkDUKAN_ANYA.setChecked(false);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        ddlPARIWAR_KA_SADASYA.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
                                       long arg3) {
                PARIWAR_KA_SADASYA = YesNoArr[arg2];
                if(PARIWAR_KA_SADASYA.equalsIgnoreCase("हाँ"))
                    childPARIWAR_KA_SADASYA  .setVisibility(View.VISIBLE);
                else
                {
                    // Clears both pairs of boxes that isDataValid checks as two separate
                    // at-least-one rules: chkSARKARI_NAUKARI or chkPRIVATE_NAUKARI, then
                    // chkBIHAR_ME or chkBIHAR_SE_BAHAR.
                    childPARIWAR_KA_SADASYA  .setVisibility(View.GONE);
                    chkSARKARI_NAUKARI.setChecked(false);
                    chkPRIVATE_NAUKARI.setChecked(false);
                    chkBIHAR_ME.setChecked(false);
                    chkBIHAR_SE_BAHAR.setChecked(false);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        ddlKYA_AAPKEPARIWAR_PRASHIKCHAN.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
                                       long arg3) {
                // No section; the value is only stored in KYA_AAPKEPARIWAR_PRASHIKCHAN for saving.
                KYA_AAPKEPARIWAR_PRASHIKCHAN =YesNoArr[arg2];
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        ddlKYA_AAPKE_GHAR_KOI_BIDHWA.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
                                       long arg3) {
                KYA_AAPKE_GHAR_KOI_BIDHWA = YesNoArr[arg2];
                if(KYA_AAPKE_GHAR_KOI_BIDHWA.equalsIgnoreCase("हाँ"))
                    childKYA_AAPKE_GHAR_KOI_BIDHWA.setVisibility(View.VISIBLE);
                else
                {
                    childKYA_AAPKE_GHAR_KOI_BIDHWA.setVisibility(View.GONE);
                    // Resetting the pension-card spinner to index 1 ("नहीं") matters because
                    // saveDataToLocalDB reads that spinner's position directly. Without the reset,
                    // a collapsed section would still save an earlier "हाँ".
                    ddlBIDHWA_PENSION_CARD.setSelection(1);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        ddlKYA_AAPKE_GHAR_VIKLANG.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
                                       long arg3) {
                KYA_AAPKE_GHAR_VIKLANG = YesNoArr[arg2];
                if(KYA_AAPKE_GHAR_VIKLANG.equalsIgnoreCase("हाँ"))
                    childKYA_AAPKE_GHAR_VIKLANG.setVisibility(View.VISIBLE);
                else
                {
                    childKYA_AAPKE_GHAR_VIKLANG.setVisibility(View.GONE);
                    // Same reset as for ddlBIDHWA_PENSION_CARD above, for the same reason:
                    // KYA_VIKLANGTA_PENSION_CARD is saved from the spinner's position.
                    ddlKYA_VIKLANGTA_PENSION_CARD.setSelection(1);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });


        ddlKYA_AAP_BAKRI_PALAN.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
                                       long arg3) {
                KYA_AAP_BAKRI_PALAN =YesNoArr[arg2];
                if(KYA_AAP_BAKRI_PALAN.equalsIgnoreCase("हाँ"))
                    childKYA_AAP_BAKRI_PALAN.setVisibility(View.VISIBLE);
                else
                {
                    childKYA_AAP_BAKRI_PALAN.setVisibility(View.GONE);
                    // On "नहीं" the count becomes "0", not "", so the saved COUNT_BAKARI is "0".
                    // Because this branch runs at first layout, the field also starts at "0",
                    // which isDataValid rejects once the answer is "हाँ".
                    txtCOUNT_BAKARI.setText("0");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        ddlKYA_PARIWAR_KE_PAS_SWASTH_CARD.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
                                       long arg3) {
                // This and the following card, sanitation, electricity and insurance answers have
                // no dependent section and no rule in isDataValid; each only updates its String
                // field.
                KYA_PARIWAR_KE_PAS_SWASTH_CARD =YesNoArr[arg2];
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        ddlKYA_PARIWAR_KE_PASS_JOB_CARD.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
                                       long arg3) {
                KYA_PARIWAR_KE_PASS_JOB_CARD =YesNoArr[arg2];
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });


        ddlKYA_APKE_PRIWAR_KA_RATION_CARD.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
                                       long arg3) {
                KYA_APKE_PRIWAR_KA_RATION_CARD =YesNoArr[arg2];
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });


        ddlKYA_AAPKE_GHAR_SWACHALAI.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
                                       long arg3) {
                KYA_AAPKE_GHAR_SWACHALAI =YesNoArr[arg2];
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });


        ddlKYA_AAPKE_GHAR_BIJLI.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
                                       long arg3) {
                KYA_AAPKE_GHAR_BIJLI =YesNoArr[arg2];
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        ddlKYA_AAPKA_JIWAN_BIMA.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
                                       long arg3) {
                KYA_AAPKA_JIWAN_BIMA =YesNoArr[arg2];
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });


        ddlKYA_AAPKE_PARIWAR_KORANA_TIKKA.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
                                       long arg3) {
                KYA_AAPKE_PARIWAR_KORANA_TIKKA =YesNoArr[arg2];
                if(KYA_AAPKE_PARIWAR_KORANA_TIKKA.equalsIgnoreCase("हाँ"))
                {
                    childKYA_AAPKE_PARIWAR_KORANA_TIKKA.setVisibility(View.VISIBLE);
                    // The count is seeded with "0", which isDataValid rejects while this spinner
                    // reads "हाँ", forcing a real vaccinated count that is then compared with the
                    // adult totals.
                    txtCOUNT_TIKKA_LAGA.setText("0");
                }
                else
                {
                    childKYA_AAPKE_PARIWAR_KORANA_TIKKA.setVisibility(View.GONE);
                    txtCOUNT_TIKKA_LAGA.setText("");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });


        ddlKYA_PRODUCTION_WORK.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
                                       long arg3) {
                KYA_PRODUCTION_WORK =YesNoArr[arg2];
                if(KYA_PRODUCTION_WORK.equalsIgnoreCase("हाँ"))
                    childKYA_PRODUCTION_WORK.setVisibility(View.VISIBLE);
                else
                {
                    childKYA_PRODUCTION_WORK.setVisibility(View.GONE);
                    // Resets the worker count to "0", which is the value saved as
                    // AAPKE_UTPADAN_KARYA_ME_KITNAI when production work is "नहीं".
                    txtAAPKE_UTPADAN_KARYA_ME_KITNAI.setText("0");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        ddlKYA_SICHAYI_KI_SUWIDHA.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
                                       long arg3) {
                KYA_SICHAYI_KI_SUWIDHA =YesNoArr[arg2];
                if(KYA_SICHAYI_KI_SUWIDHA.equalsIgnoreCase("हाँ"))
                    childKYA_SICHAYI_KI_SUWIDHA.setVisibility(View.VISIBLE);
                else
                {
                    // Hides the irrigation block and both nested sections together. The
                    // setChecked(false) calls below do not fire the checkboxes' OnClickListeners,
                    // which are what normally hide childNAHAR and childTUBE_WELL.
                    childKYA_SICHAYI_KI_SUWIDHA.setVisibility(View.GONE);
                    chkNAHAR.setChecked(false);
                    chkTUBE_WELL.setChecked(false);
                    childNAHAR.setVisibility(View.GONE);
                    childTUBE_WELL.setVisibility(View.GONE);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });



        // A click listener rather than a change listener, so it reacts only to taps. Programmatic
        // setChecked calls elsewhere bypass it, which is why the irrigation listener hides
        // childNAHAR itself.
        chkNAHAR.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if(chkNAHAR.isChecked()==true)
                    childNAHAR  .setVisibility(View.VISIBLE);
                else
                {
                    // Unchecking clears both state radio buttons, so isDataValid's requirement of
                    // one of them applies only while chkNAHAR is checked and KARYRAT/MRITPRAY save
                    // as "नहीं" otherwise.
                    childNAHAR .setVisibility(View.GONE);
                    chkKARYRAT.setChecked(false);
                    chkMRITPRAY.setChecked(false);

                }
            }

        });


        chkTUBE_WELL.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if(chkTUBE_WELL.isChecked()==true)
                    childTUBE_WELL .setVisibility(View.VISIBLE);
                else
                {
                    // Same pattern as chkNAHAR: collapsing clears chkNIJI and chkSARWAJANIK so
                    // neither is saved as "हाँ" for a tube well that is no longer ticked.
                    childTUBE_WELL .setVisibility(View.GONE);
                    chkNIJI.setChecked(false);
                    chkSARWAJANIK.setChecked(false);
                }

            }

        });

    }

    ArrayAdapter<String> MonthlyIncoeAdapter;
    /**
     * Must run after init(), because it needs ddlFAMILY_MONTHLY_INCOME. _varMonthlyIncome keeps
     * "0" until the listener reports a selection.
     */
    private void LoadMonthlyIncome() {
        // Positions map one-to-one onto MonthlyIncomeArr, which the income listener relies on when
        // it indexes the array with the selected position.
        MonthlyIncoeAdapter = new ArrayAdapter(this,
                android.R.layout.simple_dropdown_item_1line,MonthlyIncomeArr );
        ddlFAMILY_MONTHLY_INCOME.setAdapter(MonthlyIncoeAdapter);
        ddlFAMILY_MONTHLY_INCOME.setSelection(1);
    }

    /**
     * Copies member details from the Intent into the header. Only MEMBER_ID's presence is tested;
     * the other four extras are read without individual checks.
     */
    private void displayData() {
        if(getIntent().hasExtra("MEMBER_ID")) {

            txtMEMBER_ID.setText(getIntent().getStringExtra("MEMBER_ID"));
            txtMEMBER_NAME.setText(getIntent().getStringExtra("MEMBER_NAME"));
            txtHusbandName.setText(getIntent().getStringExtra("HUSBAND_NAME"));
            txtVillage.setText(getIntent().getStringExtra("VILLAGE_NAME"));
            txtPanchayat.setText(getIntent().getStringExtra("PANCHAYAT_NAME"));
            // The VO name comes from GlobalVariables, not from the Intent, so it shows whatever
            // GlobalVariables held when this screen was created.
            txtVO.setText(GlobalVariables.VO_NAME);

        }
    }

    /**
     * Most of these spinners have a matching String field kept in sync by a listener.
     * ddlBIDHWA_PENSION_CARD and ddlKYA_VIKLANGTA_PENSION_CARD have none and are read by position
     * at save time, and ddlFAMILY_MONTHLY_INCOME feeds _varMonthlyIncome.
     */
    Spinner dllKYA_AAP_CRP,
            dllKYA_AAPKA_GRAM,
            dllKYA_AAPNE_KABHI_SWASTH,
            dllKYA_AAPNE_KABHI_GRAHAK,
            dllKYA_AAPKA_PARIWAR_KRISHI,
            ddlKYA_PASHUPALAN_WORK,
            ddlKYA_AAP_BAKRI_PALAN,
            ddlKYA_PRODUCTION_WORK,
            ddlKYA_GHAR_ME_PASHUDHAN,
            ddlKYA_DUGD_UTPADAN,
            ddlKYA_AAPKA_PARIWAR_DUGDH,
            ddlKYA_AAP_BAKARI_KA_VYAWASHAY,
            ddlKYA_AAP_MATSHYA_PALAN,
            ddlKYA_AAP_MURGI,
            ddlKYA_APKEPAS_KOIANYA_PASHUDHAN,
            ddlKYA_AAPKAPARIWAR_KOIVYAKTIGAT,
            ddlPARIWAR_KA_SADASYA,
            ddlKYA_AAPKEPARIWAR_PRASHIKCHAN,
            ddlKYA_AAPKE_GHAR_KOI_BIDHWA,
            ddlBIDHWA_PENSION_CARD,
            ddlKYA_AAPKE_GHAR_VIKLANG,
            ddlKYA_VIKLANGTA_PENSION_CARD,
            ddlKYA_PARIWAR_KE_PAS_SWASTH_CARD,
            ddlKYA_PARIWAR_KE_PASS_JOB_CARD,
            ddlKYA_APKE_PRIWAR_KA_RATION_CARD,
            ddlKYA_AAPKE_GHAR_SWACHALAI,
            ddlKYA_AAPKE_GHAR_BIJLI,
            ddlKYA_AAPKA_JIWAN_BIMA,
            ddlKYA_AAPKE_PARIWAR_KORANA_TIKKA,
            ddlKYA_SICHAYI_KI_SUWIDHA,
            ddlFAMILY_MONTHLY_INCOME;



    EditText txtMobileNo;
    /**
     * Counts and areas are typed as text and saved as raw strings. isDataValid treats "" and "0"
     * as missing for most of them, and parses only txtCOUNT_PURSH, txtCOUNT_MAHILA,
     * txtCOUNT_TIKKA_LAGA, txtCOUNT_60YRS_ABOVE and txtCOUNT_PENSION_CARD to int.
     */
    EditText txtCOUNT_PURSH,
            txtCOUNT_MAHILA,
            txtCOUNT_BACHAE,
            txtKHET_KITNE_KATHAI,
            txtBATAI_PER_KHETH_KITNAI,
            txtPATTE_PER_KHETH_KITNAI,
            txtCOUNT_GAAY,
            txtCOUNT_BHESH,
            txtPRTIDIN_DUGD_UTPADAN,
            txtCOUNT_BAKARI,
            txtCOUNT_OWN_POKAR,
            txtAREA_OWN_POKAR,
            txtCOUNT_BATAI_POKHAR,
            txtAREA_BATAI_POKHAR,
            txtAWSTAN_MACHALI_UTPADAN,
            txtCOUNT_MURGI,
            txtCOUNT_PASHU_DHAN,
            txtCOUNT_60YRS_ABOVE,
            txtCOUNT_PENSION_CARD,
            txtCOUNT_TIKKA_LAGA;
    /**
     * Header fields filled by displayData. saveDataToLocalDB reads their text back, so the saved
     * member identity is whatever the Intent supplied.
     */
    TextView txtMEMBER_ID,
            txtMEMBER_NAME,
            txtVillage,
            txtPanchayat,
            txtVO,
            txtHusbandName,
            txtAAPKE_UTPADAN_KARYA_ME_KITNAI;


    /**
     * Looks up each view by id. findViewById returns null for an id missing from the layout, so
     * such a field would fail on its first use in the loaders, listeners or save.
     */
    public void init()
    {
        txtMobileNo = findViewById(R.id.txtMobileNo);
        txtMEMBER_ID = findViewById(R.id.txtMEMBER_ID);
        txtMEMBER_NAME = findViewById(R.id.txtMEMBER_NAME);
        txtVillage = findViewById(R.id.txtVillage);
        txtPanchayat = findViewById(R.id.txtPanchayat);
        txtVO = findViewById(R.id.txtVO);

        txtHusbandName = findViewById(R.id.txtHusbandName);
        txtCOUNT_PURSH = findViewById(R.id.txtCOUNT_PURSH);
        txtCOUNT_MAHILA = findViewById(R.id.txtCOUNT_MAHILA);
        txtCOUNT_BACHAE = findViewById(R.id.txtCOUNT_BACHAE);
        txtHusbandName = findViewById(R.id.txtHusbandName);

        // Bound before onCreate attaches the checkbox's listener, which toggles lnALL's
        // visibility.
        chkIS_MEMBER_NAME_CORRECT = findViewById(R.id.chkIS_MEMBER_NAME_CORRECT);
        lnALL = findViewById(R.id.lnALL);

        dllKYA_AAP_CRP = findViewById(R.id.dllKYA_AAP_CRP);
        dllKYA_AAPKA_GRAM = findViewById(R.id.dllKYA_AAPKA_GRAM);

        dllKYA_AAPNE_KABHI_SWASTH = findViewById(R.id.dllKYA_AAPNE_KABHI_SWASTH);
        dllKYA_AAPNE_KABHI_GRAHAK = findViewById(R.id.dllKYA_AAPNE_KABHI_GRAHAK);

        dllKYA_AAPKA_PARIWAR_KRISHI = findViewById(R.id.dllKYA_AAPKA_PARIWAR_KRISHI);

        child1KYA_AAPKA_PARIWAR_KRISHI = findViewById(R.id.child1KYA_AAPKA_PARIWAR_KRISHI);

        txtKHET_KITNE_KATHAI = findViewById(R.id.txtKHET_KITNE_KATHAI);
        txtBATAI_PER_KHETH_KITNAI  = findViewById(R.id.txtBATAI_PER_KHETH_KITNAI);
        txtPATTE_PER_KHETH_KITNAI = findViewById(R.id.txtPATTE_PER_KHETH_KITNAI);

        chkFASHAL_DHAN = findViewById(R.id.chkFASHAL_DHAN);
        chkFASHAL_GEHU  = findViewById(R.id.chkFASHAL_GEHU);
        chkFASHAL_DELHAN = findViewById(R.id.chkFASHAL_DELHAN);
        chkFASHAL_TELHAN = findViewById(R.id.chkFASHAL_TELHAN);
        chkFASHAL_SABJI = findViewById(R.id.chkFASHAL_SABJI);
        chkFASHAL_FAL = findViewById(R.id.chkFASHAL_FAL);
        chkFASHAL_VYAWASHAYIK = findViewById(R.id.chkFASHAL_VYAWASHAYIK);
        chkFASAL_MAKKA = findViewById(R.id.chkFASAL_MAKKA);
        chkFASAL_ANYA = findViewById(R.id.chkFASAL_ANYA);

        ddlKYA_PASHUPALAN_WORK = findViewById(R.id.ddlKYA_PASHUPALAN_WORK);
        childKYA_PASHUPALAN_WORK = findViewById(R.id.childKYA_PASHUPALAN_WORK);

        ddlKYA_AAP_BAKRI_PALAN = findViewById(R.id.ddlKYA_AAP_BAKRI_PALAN);
        childKYA_AAP_BAKRI_PALAN = findViewById(R.id.childKYA_AAP_BAKRI_PALAN);

        ddlKYA_PRODUCTION_WORK = findViewById(R.id.ddlKYA_PRODUCTION_WORK);
        childKYA_PRODUCTION_WORK = findViewById(R.id.childKYA_PRODUCTION_WORK);

        ddlKYA_GHAR_ME_PASHUDHAN = findViewById(R.id.ddlKYA_GHAR_ME_PASHUDHAN);
        ddlKYA_DUGD_UTPADAN = findViewById(R.id.ddlKYA_DUGD_UTPADAN);
        childKYA_GHAR_ME_PASHUDHAN = findViewById(R.id.childKYA_GHAR_ME_PASHUDHAN);

        txtCOUNT_GAAY = findViewById(R.id.txtCOUNT_GAAY);
        txtCOUNT_BHESH = findViewById(R.id.txtCOUNT_BHESH);
        txtPRTIDIN_DUGD_UTPADAN  = findViewById(R.id.txtPRTIDIN_DUGD_UTPADAN);

        ddlKYA_AAPKA_PARIWAR_DUGDH = findViewById(R.id.ddlKYA_AAPKA_PARIWAR_DUGDH);
        childKYA_AAPKA_PARIWAR_DUGDH = findViewById(R.id.childKYA_AAPKA_PARIWAR_DUGDH);
        chkCO_OPERATIVE_SOCITY = findViewById(R.id.chkCO_OPERATIVE_SOCITY);
        chkPRIVATE= findViewById(R.id.chkPRIVATE);

        txtCOUNT_BAKARI = findViewById(R.id.txtCOUNT_BAKARI);

        ddlKYA_AAP_BAKARI_KA_VYAWASHAY = findViewById(R.id.ddlKYA_AAP_BAKARI_KA_VYAWASHAY);

        ddlKYA_AAP_MATSHYA_PALAN = findViewById(R.id.ddlKYA_AAP_MATSHYA_PALAN);

        txtCOUNT_OWN_POKAR = findViewById(R.id.txtCOUNT_OWN_POKAR);
        txtAREA_OWN_POKAR = findViewById(R.id.txtAREA_OWN_POKAR);
        txtCOUNT_BATAI_POKHAR = findViewById(R.id.txtCOUNT_BATAI_POKHAR);
        txtAREA_BATAI_POKHAR = findViewById(R.id.txtAREA_BATAI_POKHAR);
        txtAWSTAN_MACHALI_UTPADAN = findViewById(R.id.txtAWSTAN_MACHALI_UTPADAN);

        ddlKYA_AAP_MURGI = findViewById(R.id.ddlKYA_AAP_MURGI);
        childKYA_AAP_MURGI = findViewById(R.id.childKYA_AAP_MURGI);
        txtCOUNT_MURGI = findViewById(R.id.txtCOUNT_MURGI);

        ddlKYA_APKEPAS_KOIANYA_PASHUDHAN = findViewById(R.id.ddlKYA_APKEPAS_KOIANYA_PASHUDHAN);
        childKYA_APKEPAS_KOIANYA_PASHUDHAN = findViewById(R.id.childKYA_APKEPAS_KOIANYA_PASHUDHAN);

        chkPASHUDHAN_VER = findViewById(R.id.chkPASHUDHAN_VER);
        chkPASHUDHAN_SUAR = findViewById(R.id.chkPASHUDHAN_SUAR);
        chkPASHUDHAN_BATAK = findViewById(R.id.chkPASHUDHAN_BATAK);
        chkPASHUDHAN_ANYA = findViewById(R.id.chkPASHUDHAN_ANYA);

        txtCOUNT_PASHU_DHAN= findViewById(R.id.txtCOUNT_PASHU_DHAN);

        ddlKYA_AAPKAPARIWAR_KOIVYAKTIGAT = findViewById(R.id.ddlKYA_AAPKAPARIWAR_KOIVYAKTIGAT);
        childKYA_AAPKAPARIWAR_KOIVYAKTIGAT = findViewById(R.id.childKYA_AAPKAPARIWAR_KOIVYAKTIGAT);

        chkVYAKTIGAT_ENTERPRISE= findViewById(R.id.chkVYAKTIGAT_ENTERPRISE);
        chkAPNA= findViewById(R.id.chkAPNA);
        chkDUKAN_ASHTHAI= findViewById(R.id.chkDUKAN_ASHTHAI);
        chkDUKAN_MAJDURI= findViewById(R.id.chkDUKAN_MAJDURI);
        chkDUKAN_ANYA= findViewById(R.id.chkDUKAN_ANYA);

        chkNIRMAN_UNIT_MACHINE= findViewById(R.id.chkNIRMAN_UNIT_MACHINE);
        chkNIRMAN_UNIT_HAST= findViewById(R.id.chkNIRMAN_UNIT_HAST);

        txtAAPKE_UTPADAN_KARYA_ME_KITNAI = findViewById(R.id.txtAAPKE_UTPADAN_KARYA_ME_KITNAI);

        ddlPARIWAR_KA_SADASYA = findViewById(R.id.ddlPARIWAR_KA_SADASYA);
        childPARIWAR_KA_SADASYA = findViewById(R.id.childPARIWAR_KA_SADASYA);

        chkSARKARI_NAUKARI= findViewById(R.id.chkSARKARI_NAUKARI);
        chkPRIVATE_NAUKARI= findViewById(R.id.chkPRIVATE_NAUKARI);
        chkBIHAR_ME= findViewById(R.id.chkBIHAR_ME);
        chkBIHAR_SE_BAHAR= findViewById(R.id.chkBIHAR_SE_BAHAR);

        ddlKYA_AAPKEPARIWAR_PRASHIKCHAN = findViewById(R.id.ddlKYA_AAPKEPARIWAR_PRASHIKCHAN);
        txtCOUNT_60YRS_ABOVE= findViewById(R.id.txtCOUNT_60YRS_ABOVE);
        txtCOUNT_PENSION_CARD= findViewById(R.id.txtCOUNT_PENSION_CARD);

        ddlKYA_AAPKE_GHAR_KOI_BIDHWA = findViewById(R.id.ddlKYA_AAPKE_GHAR_KOI_BIDHWA);
        childKYA_AAPKE_GHAR_KOI_BIDHWA = findViewById(R.id.childKYA_AAPKE_GHAR_KOI_BIDHWA);
        ddlBIDHWA_PENSION_CARD= findViewById(R.id.ddlBIDHWA_PENSION_CARD);

        ddlKYA_AAPKE_GHAR_VIKLANG = findViewById(R.id.ddlKYA_AAPKE_GHAR_VIKLANG);
        childKYA_AAPKE_GHAR_VIKLANG = findViewById(R.id.childKYA_AAPKE_GHAR_VIKLANG);
        ddlKYA_VIKLANGTA_PENSION_CARD= findViewById(R.id.ddlKYA_VIKLANGTA_PENSION_CARD);

        ddlKYA_PARIWAR_KE_PAS_SWASTH_CARD= findViewById(R.id.ddlKYA_PARIWAR_KE_PAS_SWASTH_CARD);
        ddlKYA_PARIWAR_KE_PASS_JOB_CARD= findViewById(R.id.ddlKYA_PARIWAR_KE_PASS_JOB_CARD);
        ddlKYA_APKE_PRIWAR_KA_RATION_CARD= findViewById(R.id.ddlKYA_APKE_PRIWAR_KA_RATION_CARD);

        chkMAKAN_PAKA= findViewById(R.id.chkMAKAN_PAKA);
        chkMAKAN_KACHA= findViewById(R.id.chkMAKAN_KACHA);

        ddlKYA_AAPKE_GHAR_SWACHALAI= findViewById(R.id.ddlKYA_AAPKE_GHAR_SWACHALAI);
        ddlKYA_AAPKE_GHAR_BIJLI= findViewById(R.id.ddlKYA_AAPKE_GHAR_BIJLI);
        ddlKYA_AAPKA_JIWAN_BIMA= findViewById(R.id.ddlKYA_AAPKA_JIWAN_BIMA);

        ddlKYA_AAPKE_PARIWAR_KORANA_TIKKA= findViewById(R.id.ddlKYA_AAPKE_PARIWAR_KORANA_TIKKA);
        childKYA_AAPKE_PARIWAR_KORANA_TIKKA = findViewById(R.id.childKYA_AAPKE_PARIWAR_KORANA_TIKKA);
        txtCOUNT_TIKKA_LAGA= findViewById(R.id.txtCOUNT_TIKKA_LAGA);


        ddlKYA_SICHAYI_KI_SUWIDHA= findViewById(R.id.ddlKYA_SICHAYI_KI_SUWIDHA);
        childKYA_SICHAYI_KI_SUWIDHA = findViewById(R.id.childKYA_SICHAYI_KI_SUWIDHA);

        chkNAHAR= findViewById(R.id.chkNAHAR);
        chkTUBE_WELL= findViewById(R.id.chkTUBE_WELL);

        // childNAHAR and childTUBE_WELL are hidden here because they belong to checkboxes, not
        // spinners, so no first-layout listener call would collapse them.
        childNAHAR = findViewById(R.id.childNAHAR);
        childNAHAR.setVisibility(View.GONE);
        chkKARYRAT = findViewById(R.id.chkKARYRAT);
        chkMRITPRAY = findViewById(R.id.chkMRITPRAY);
        childTUBE_WELL = findViewById(R.id.childTUBE_WELL);
        childTUBE_WELL.setVisibility(View.GONE);
        chkNIJI= findViewById(R.id.chkNIJI);
        chkSARWAJANIK= findViewById(R.id.chkSARWAJANIK);

        chkUTPADAK_ANYA= findViewById(R.id.chkUTPADAK_ANYA);
        chkUTPADAK_KHADYAPRADARTH= findViewById(R.id.chkUTPADAK_KHADYAPRADARTH);
        ddlFAMILY_MONTHLY_INCOME= findViewById(R.id.ddlFAMILY_MONTHLY_INCOME);


        // img4 is the one view that init routes to this class's onClick(View), which opens the
        // camera dialog.
        img4 = findViewById(R.id.imgphoto1);
        img4.setOnClickListener(this);


    }


    ArrayAdapter<String> YesNoAdapter;
    /**
     * Fills the Yes/No spinners from one shared adapter; each Spinner keeps its own selection, so
     * sharing the adapter does not link their answers. The child containers are hidden up front,
     * so the form opens collapsed even before the first-layout listener calls run.
     */
    public void LoadYesNOArray() {
        YesNoAdapter = new ArrayAdapter(this,
                android.R.layout.simple_dropdown_item_1line,YesNoArr );


        dllKYA_AAP_CRP.setAdapter(YesNoAdapter);
        dllKYA_AAP_CRP.setSelection(1);

        dllKYA_AAPKA_GRAM.setAdapter(YesNoAdapter);
        dllKYA_AAPKA_GRAM.setSelection(1);


        dllKYA_AAPNE_KABHI_SWASTH.setAdapter(YesNoAdapter);
        dllKYA_AAPNE_KABHI_SWASTH.setSelection(1);

        dllKYA_AAPNE_KABHI_GRAHAK.setAdapter(YesNoAdapter);
        dllKYA_AAPNE_KABHI_GRAHAK.setSelection(1);



        // Hiding child1KYA_AAPKA_PARIWAR_KRISHI here matches the default "नहीं"; the listener
        // would hide it as well, but only after layout.
        dllKYA_AAPKA_PARIWAR_KRISHI.setAdapter(YesNoAdapter);
        dllKYA_AAPKA_PARIWAR_KRISHI.setSelection(1);
        child1KYA_AAPKA_PARIWAR_KRISHI.setVisibility(View.GONE);


        ddlKYA_PASHUPALAN_WORK.setAdapter(YesNoAdapter);
        ddlKYA_PASHUPALAN_WORK.setSelection(1);
        childKYA_PASHUPALAN_WORK.setVisibility(View.GONE);


        ddlKYA_GHAR_ME_PASHUDHAN.setAdapter(YesNoAdapter);
        ddlKYA_GHAR_ME_PASHUDHAN.setSelection(1);
        childKYA_GHAR_ME_PASHUDHAN.setVisibility(View.GONE);


        ddlKYA_AAPKA_PARIWAR_DUGDH.setAdapter(YesNoAdapter);
        ddlKYA_AAPKA_PARIWAR_DUGDH.setSelection(1);
        childKYA_AAPKA_PARIWAR_DUGDH.setVisibility(View.GONE);


        ddlKYA_AAP_BAKRI_PALAN.setAdapter(YesNoAdapter);
        ddlKYA_AAP_BAKRI_PALAN.setSelection(1);
        childKYA_AAP_BAKRI_PALAN.setVisibility(View.GONE);


        ddlKYA_PRODUCTION_WORK.setAdapter(YesNoAdapter);
        ddlKYA_PRODUCTION_WORK.setSelection(1);
        childKYA_PRODUCTION_WORK.setVisibility(View.GONE);


        // No explicit hide is needed here: the section this spinner controls,
        // childKYA_GHAR_ME_PASHUDHAN, was already hidden above alongside ddlKYA_GHAR_ME_PASHUDHAN.
        ddlKYA_DUGD_UTPADAN.setAdapter(YesNoAdapter);
        ddlKYA_DUGD_UTPADAN.setSelection(1);




        ddlKYA_AAP_BAKARI_KA_VYAWASHAY.setAdapter(YesNoAdapter);
        ddlKYA_AAP_BAKARI_KA_VYAWASHAY.setSelection(1);

        ddlKYA_AAP_MATSHYA_PALAN.setAdapter(YesNoAdapter);
        ddlKYA_AAP_MATSHYA_PALAN.setSelection(1);



        ddlKYA_AAP_MURGI.setAdapter(YesNoAdapter);
        ddlKYA_AAP_MURGI.setSelection(1);
        childKYA_AAP_MURGI.setVisibility(View.GONE);

        ddlKYA_APKEPAS_KOIANYA_PASHUDHAN.setAdapter(YesNoAdapter);
        ddlKYA_APKEPAS_KOIANYA_PASHUDHAN.setSelection(1);
        childKYA_APKEPAS_KOIANYA_PASHUDHAN.setVisibility(View.GONE);


        ddlKYA_AAPKAPARIWAR_KOIVYAKTIGAT.setAdapter(YesNoAdapter);
        ddlKYA_AAPKAPARIWAR_KOIVYAKTIGAT.setSelection(1);
        childKYA_AAPKAPARIWAR_KOIVYAKTIGAT.setVisibility(View.GONE);


        ddlPARIWAR_KA_SADASYA.setAdapter(YesNoAdapter);
        ddlPARIWAR_KA_SADASYA.setSelection(1);
        childPARIWAR_KA_SADASYA.setVisibility(View.GONE);


        ddlKYA_AAPKEPARIWAR_PRASHIKCHAN.setAdapter(YesNoAdapter);
        ddlKYA_AAPKEPARIWAR_PRASHIKCHAN.setSelection(1);

        ddlKYA_AAPKE_GHAR_KOI_BIDHWA.setAdapter(YesNoAdapter);
        ddlKYA_AAPKE_GHAR_KOI_BIDHWA.setSelection(1);
        childKYA_AAPKE_GHAR_KOI_BIDHWA.setVisibility(View.GONE);


        // The two pension-card spinners have no listener, so their index 1 default is what
        // saveDataToLocalDB reads unless the user changes them or a parent listener resets them.
        ddlBIDHWA_PENSION_CARD.setAdapter(YesNoAdapter);
        ddlBIDHWA_PENSION_CARD.setSelection(1);


        ddlKYA_AAPKE_GHAR_VIKLANG.setAdapter(YesNoAdapter);
        ddlKYA_AAPKE_GHAR_VIKLANG.setSelection(1);
        childKYA_AAPKE_GHAR_VIKLANG.setVisibility(View.GONE);


        ddlKYA_VIKLANGTA_PENSION_CARD.setAdapter(YesNoAdapter);
        ddlKYA_VIKLANGTA_PENSION_CARD.setSelection(1);


        ddlKYA_PARIWAR_KE_PAS_SWASTH_CARD.setAdapter(YesNoAdapter);
        ddlKYA_PARIWAR_KE_PAS_SWASTH_CARD.setSelection(1);

        ddlKYA_PARIWAR_KE_PASS_JOB_CARD.setAdapter(YesNoAdapter);
        ddlKYA_PARIWAR_KE_PASS_JOB_CARD.setSelection(1);

        ddlKYA_APKE_PRIWAR_KA_RATION_CARD.setAdapter(YesNoAdapter);
        ddlKYA_APKE_PRIWAR_KA_RATION_CARD.setSelection(1);


        ddlKYA_AAPKE_GHAR_SWACHALAI.setAdapter(YesNoAdapter);
        ddlKYA_AAPKE_GHAR_SWACHALAI.setSelection(1);


        ddlKYA_AAPKE_GHAR_BIJLI.setAdapter(YesNoAdapter);
        ddlKYA_AAPKE_GHAR_BIJLI.setSelection(1);


        ddlKYA_AAPKA_JIWAN_BIMA.setAdapter(YesNoAdapter);
        ddlKYA_AAPKA_JIWAN_BIMA.setSelection(1);


        ddlKYA_AAPKE_PARIWAR_KORANA_TIKKA.setAdapter(YesNoAdapter);
        ddlKYA_AAPKE_PARIWAR_KORANA_TIKKA.setSelection(1);


        ddlKYA_SICHAYI_KI_SUWIDHA.setAdapter(YesNoAdapter);
        ddlKYA_SICHAYI_KI_SUWIDHA.setSelection(1);
        childKYA_SICHAYI_KI_SUWIDHA.setVisibility(View.GONE);



    }


    /**
     * Each of these boxes is saved as "हाँ" or "नहीं" from isChecked(). chkIS_MEMBER_NAME_CORRECT
     * also decides whether lnALL is shown and whether isDataValid runs before saving.
     */
    CheckBox chkFASHAL_DHAN,
            chkFASHAL_GEHU,
            chkFASHAL_DELHAN,
            chkFASHAL_TELHAN,
            chkFASHAL_SABJI,
            chkFASHAL_FAL,
            chkFASHAL_VYAWASHAYIK,
            chkFASAL_MAKKA,
            chkFASAL_ANYA,
            chkCO_OPERATIVE_SOCITY,
            chkPRIVATE,
            chkPASHUDHAN_VER,
            chkPASHUDHAN_SUAR,
            chkPASHUDHAN_BATAK,
            chkPASHUDHAN_ANYA,
            chkVYAKTIGAT_ENTERPRISE,
            chkAPNA,
            chkDUKAN_ASHTHAI,
            chkDUKAN_MAJDURI,
            chkDUKAN_ANYA,
            chkNIRMAN_UNIT_MACHINE,
            chkNIRMAN_UNIT_HAST,
            chkSARKARI_NAUKARI,
            chkPRIVATE_NAUKARI,
            chkBIHAR_ME,
            chkBIHAR_SE_BAHAR,
            chkNAHAR,
            chkTUBE_WELL,
            chkUTPADAK_ANYA,
            chkUTPADAK_KHADYAPRADARTH,
            chkIS_MEMBER_NAME_CORRECT;

    /**
     * RadioButtons in spite of the chk prefix. isDataValid requires one of chkKARYRAT/chkMRITPRAY
     * when chkNAHAR is checked, and one of chkNIJI/chkSARWAJANIK when chkTUBE_WELL is checked.
     */
    RadioButton chkKARYRAT,
            chkMRITPRAY,
            chkNIJI,
            chkSARWAJANIK,
            chkMAKAN_KACHA,
            chkMAKAN_PAKA;


    /**
     * Collapsible sections shown and hidden by the listeners in onCreate, which pair hiding with
     * clearing or resetting the inputs inside.
     */
    LinearLayout child1KYA_AAPKA_PARIWAR_KRISHI,
            childKYA_PASHUPALAN_WORK,
            childKYA_GHAR_ME_PASHUDHAN,
            childKYA_PRODUCTION_WORK,
            childKYA_AAPKA_PARIWAR_DUGDH,
            childKYA_AAPKAPARIWAR_KOIVYAKTIGAT,
            childKYA_AAP_BAKRI_PALAN,
            childKYA_AAP_MURGI,
            childKYA_APKEPAS_KOIANYA_PASHUDHAN,
            childPARIWAR_KA_SADASYA,
            childKYA_AAPKE_GHAR_KOI_BIDHWA,
            childKYA_AAPKE_GHAR_VIKLANG,
            childTUBE_WELL,
            childKYA_AAPKE_PARIWAR_KORANA_TIKKA,
            childNAHAR,
            childKYA_SICHAYI_KI_SUWIDHA;

    /**
     * Container hidden while chkIS_MEMBER_NAME_CORRECT is checked.
     */
    LinearLayout lnALL;




    ImageView img4;
    @Override
    public void onClick(View v)
    {
        // Builds a two-button dialog each time img4 is tapped; only the positive button starts a
        // capture.
        if(v.equals(img4))
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(R.drawable.cameraico);
            builder.setTitle("Photo V: 2.2");
            builder.setMessage("Take photo");

            builder.setPositiveButton("Camera", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which)  {
                    try
                    {
                        // Launches the system camera without EXTRA_OUTPUT, so the result Intent
                        // carries only a small Bitmap under "data". Request code 0 routes that
                        // result to case 0 in onActivityResult.
                        Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                        startActivityForResult(intent, 0);
                    }
                    catch(Exception ex)
                    {
                        Toast.makeText(LivelihoodSurveyEntryActivity.this,"Excep:: Take Photo Button Click-"
                                + ex.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                    dialog.cancel();
                }
            });
            AlertDialog dialog = builder.create();
            // The animation style is set on the window's attributes before show(), so it applies
            // to the dialog's first appearance.
            dialog.getWindow().getAttributes().windowAnimations =R.style.alert_animation;
            dialog.show();
        }
        else
            showDialog(0);
    }

    private CameraSource cameraSource;
    /**
     * Request code passed to requestPermissions in onCreate.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 201;
    private static final int REQUEST_CAMERA=1;
    /**
     * Returns raw JPEG bytes (no Base64 encoding is applied). The caller stores them in imgData,
     * and saveDataToLocalDB inserts them as the PHOTO blob.
     */
    public byte[] getBase64Image(Bitmap b)
    {
        // Thumbnail with a timestamp, compressed to JPEG
        String strDateTimNow=Utiilties.getDateString("MMM dd, yyyy hh:mm a");
        // The display rotation is read when the camera result arrives, not when the photo was
        // taken.
        int ScreenOrientation=getWindowManager().getDefaultDisplay().getRotation();
        // This runs only for rotation value 3. The crop keeps the top-left 400 x 350 pixels, or
        // the whole photo where it is smaller.
        if(ScreenOrientation==3)// Surface.ROTATION_270
        {
            Bitmap originalImagethumb = Bitmap.createBitmap( b, 0, 0, Math.min(400, b.getWidth()), Math.min(350, b.getHeight()), new Matrix(), true);
            b=originalImagethumb;
        }

        // ThumbnailSize (350) and 400 are passed to Utiilties.GenerateThumbnail. Among DrawText's
        // text arguments, only the formatted date is non-empty.
        Bitmap timenail= Utiilties.GenerateThumbnail(b, ThumbnailSize,400);
        Bitmap imgTimestamp= Utiilties.DrawText(timenail,"","",strDateTimNow,"");
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 80 on JPEG's 0 to 100 scale; the resulting byte array is the exact content later
        // previewed and saved.
        imgTimestamp.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        byte[] byteArrayImage = baos.toByteArray();
        // recycle() frees the stamped Bitmap's pixels. Only the byte copy survives, so
        // imgTimestamp must not be drawn after this line.
        imgTimestamp.recycle();
        return byteArrayImage;
    }

    /**
     * Used for both dimensions of the on-screen preview and as the first size argument to
     * GenerateThumbnail in getBase64Image.
     */
    int ThumbnailSize=350;
    /**
     * Stays null until a capture succeeds. saveDataToLocalDB puts it as PHOTO without checking, so
     * a survey can be saved without a photo.
     */
    byte[] imgData=null;
    public void setImgtoImageView(byte[] byteArray)
    {
        // Decodes the JPEG bytes just produced instead of reusing the captured Bitmap, so the
        // preview shows exactly the compressed, date-stamped image that will be saved. FIT_XY then
        // stretches it to the view's bounds without keeping the aspect ratio.
        Bitmap bmp= BitmapFactory.decodeByteArray(byteArray,0,byteArray.length);
        img4.setScaleType(ImageView.ScaleType.FIT_XY);
        img4.setImageBitmap(Utiilties.GenerateThumbnail(bmp, ThumbnailSize, ThumbnailSize));

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent i)
    {
        super.onActivityResult(requestCode, resultCode, i);
        // nothing to do when the capture was cancelled
        if(resultCode==RESULT_CANCELED)
            return;

        // Branches on the request code given to startActivityForResult; onClick uses 0.
        switch(requestCode)
        {
            case 1:
                if(resultCode==RESULT_OK)
                {
                    if (i!=null)
                    {
                        try
                        {
                            Bitmap photo=(Bitmap) i.getExtras().get("data");

                        }
                        catch(Exception ex)
                        {
                            Toast.makeText(this, "Except3::Photo onActivityResult-", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;

            case 0://Camera/photograph

                // The crop, stamp and compress chain runs inside the try. A failure in
                // getBase64Image leaves imgData at its previous value, while a failure in
                // setImgtoImageView happens after imgData has already been replaced.
                try {
                    if(resultCode==RESULT_OK)
                    {
                        if (i!=null)
                        {
                            Bitmap photo=(Bitmap) i.getExtras().get("data");
                            imgData=getBase64Image(photo);
                            setImgtoImageView(imgData);
                        }
                    }
                } catch (Exception ex) {
                    Toast.makeText(this, "Except3::Photo onActivityResult-", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }



    public void onClick_GoToHomeScreen(View v){
        // Starts GalleryWebActivity without finishing, so this form stays underneath with its
        // entries intact.
        startActivity(new Intent(this, GalleryWebActivity.class));
    }

    @Override
    public void onBackPressed()
    {
        // Closes without a prompt, so unsaved answers are lost. onClick_Home, onClick_Finish and
        // OnClick_Close below behave the same way.
        finish();
    }

    public void onClick_Home(View v)
    {
        finish();
    }

    public void onClick_Finish(View v)
    {
        finish();
    }
    public void OnClick_Close(View v)
    {
        finish();
    }

    public void OnClick_Save(View v)
    {
        // With the name-correct box checked, validation is skipped entirely, including the
        // mobile-number rule that isDataValid would check first.
        if(chkIS_MEMBER_NAME_CORRECT.isChecked())
        {
            showAlert();

        }
        else
        {
            if(isDataValid().equalsIgnoreCase("OK"))
            {
                showAlert();

            }
            else
            {
                // isDataValid runs a second time only to fetch the message. It reads the same
                // field values and returns the same message; its setFocusable calls simply repeat.
                Toast.makeText(this, "ERROR:"+isDataValid(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Two-step confirmation before writing. The first dialog's positive button only closes it for
     * review, and saving sits on its negative button. That button opens a second dialog whose
     * positive button calls saveDataToLocalDB, so swapping the button roles would change which
     * choice saves.
     */
    void showAlert()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("चेतावनी");
        builder.setIcon(R.drawable.info);

        builder.setMessage("कृपया इसे सेव करने से पहले दर्ज की गई डेटा को ध्यान से सत्यापित करें । " +
                " एक बार जब आप इस जानकारी को सेव कर लेते हैं, तो आप किसी भी जानकारी को अपडेट नहीं कर पाएंगे।");

        builder.setPositiveButton(  "समीक्षा करें", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,
                                int which) {

                dialog.cancel();
                dialog.dismiss();

            }
        });

        builder.setNegativeButton(" रिकॉर्ड सेव करें ", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                // The outer dialog is dismissed first. The inner builder reuses the name builder
                // in a new scope but is a separate instance bound to the activity.
                dialog.dismiss();
                AlertDialog.Builder builder = new AlertDialog.Builder(LivelihoodSurveyEntryActivity.this);
                builder.setTitle("चेतावनी");
                builder.setIcon(R.drawable.info);

                builder.setMessage("क्या आप निश्चित हैं, रिकॉर्ड सेव करना चाहते हैं। ");

                builder.setPositiveButton(" हाँ ", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {

                        dialog.cancel();
                        dialog.dismiss();
                        // Runs only after both confirmations; nothing earlier in this chain
                        // touches the database.
                        saveDataToLocalDB();

                    }
                });

                builder.setNegativeButton("  नही ", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        dialog.dismiss();
                    }
                });

                AlertDialog dialog1 = builder.create();
                dialog1.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
                dialog1.show();


            }
        });

        AlertDialog dialog = builder.create();
        dialog.getWindow().getAttributes().windowAnimations =R.style.alert_animation;
        dialog.show();


    }

    public void setEnableOthers(boolean enabled)
    {

    }

    public void displayScannedAadhaarDataFromGVar()
    {


    }

    public void saveData()
    {
        // Same gate as OnClick_Save, but on success it saves at once with no confirmation dialogs.
        if(chkIS_MEMBER_NAME_CORRECT.isChecked())
        {
            saveDataToLocalDB();
        }
        else
        {
            if(isDataValid().equalsIgnoreCase("OK"))
            {
                saveDataToLocalDB();
            }
            else
            {
                Toast.makeText(this, "ERROR:"+isDataValid(), Toast.LENGTH_SHORT).show();
            }
        }
    }
    String _varMonthlyIncome="0";
    /**
     * Builds one ContentValues row from the String fields, the EditText and TextView text, and the
     * checkbox states, then inserts it into MP_MEMBERS_SURVEY. Column names must match that
     * table's schema in DataBaseHelper; insert reports a failure through its return value.
     */
    private void saveDataToLocalDB()
    {
        // A new helper and writable handle are opened for each save, and the handle is closed
        // after the insert whichever way it went.
        DataBaseHelper dbh1=new DataBaseHelper(this);
        SQLiteDatabase db = dbh1.getWritableDatabase();
        //Save data
        ContentValues values = new ContentValues();
        values.put("MEMBER_NAME" ,txtMEMBER_NAME.getText().toString());
        values.put("MEMBER_ID" ,txtMEMBER_ID.getText().toString());
        // CREATED_ON uses Utiilties.getDateString's default format, which differs from the
        // explicit pattern used for the photo stamp.
        values.put("CREATED_ON" ,Utiilties.getDateString());
        values.put("CREATED_BY" ,GlobalVariables.USER_ID);
        values.put("DISTRICT_ID" ,GlobalVariables.District_ID);
        values.put("DISTRICT_NAME" ,GlobalVariables.District_Name);
        values.put("BLOCK_ID" ,GlobalVariables.Block_ID);
        values.put("BLOCK_NAME" ,GlobalVariables.Block_Name);
        values.put("SHG_ID" ,GlobalVariables.SHG_ID);
        values.put("SHG_NAME" ,GlobalVariables.SHG_NAME);
        // VILLAGE_ID is a single space, while VILLAGE_NAME carries the village text shown in the
        // header.
        values.put("VILLAGE_ID" ," ");
        values.put("VILLAGE_NAME" ,txtVillage.getText().toString());
        values.put("VO_ID" ,GlobalVariables.VO_ID);
        values.put("VO_NAME" ,GlobalVariables.VO_NAME);
        values.put("HUSBAND_NAME",   txtHusbandName.getText().toString());
        values.put("KYA_AAP_CRP",   KYA_AAP_CRP);
        values.put("KYA_AAPKA_GRAM",   KYA_AAPKA_GRAM);
        values.put("KYA_AAPNE_KABHI_SWASTH",   KYA_AAPNE_KABHI_SWASTH);
        values.put("KYA_AAPNE_KABHI_GRAHAK",   KYA_AAPNE_KABHI_GRAHAK);
        values.put("COUNT_PURSH",   txtCOUNT_PURSH.getText().toString());
        values.put("COUNT_BACHAE",   txtCOUNT_BACHAE.getText().toString());
        values.put("COUNT_MAHILA",   txtCOUNT_MAHILA.getText().toString());
        values.put("KYA_AAPKA_PARIWAR_KRISHI",   KYA_AAPKA_PARIWAR_KRISHI);
        values.put("KHET_KITNE_KATHAI",   txtKHET_KITNE_KATHAI.getText().toString());
        values.put("BATAI_PER_KHETH_KITNAI",   txtBATAI_PER_KHETH_KITNAI.getText().toString());
        values.put("PATTE_PER_KHETH_KITNAI",   txtPATTE_PER_KHETH_KITNAI.getText().toString());
        // Checkbox answers use the same "हाँ"/"नहीं" strings as the spinner fields, so every
        // Yes/No column shares one pair of values.
        values.put("FASHAL_DHAN", chkFASHAL_DHAN.isChecked()?"हाँ":"नहीं");
        values.put("FASHAL_GEHU", chkFASHAL_GEHU.isChecked()?"हाँ":"नहीं");
        values.put("FASHAL_DELHAN", chkFASHAL_DELHAN.isChecked()?"हाँ":"नहीं");
        values.put("FASHAL_TELHAN", chkFASHAL_TELHAN.isChecked()?"हाँ":"नहीं");
        values.put("FASHAL_SABJI", chkFASHAL_SABJI.isChecked()?"हाँ":"नहीं");
        values.put("FASHAL_FAL", chkFASHAL_FAL.isChecked()?"हाँ":"नहीं");
        values.put("FASHAL_VYAWASHAYIK", chkFASHAL_VYAWASHAYIK.isChecked()?"हाँ":"नहीं");

        values.put("KYA_GHAR_ME_PASHUDHAN",   KYA_GHAR_ME_PASHUDHAN);
        values.put("KYA_DUGD_UTPADAN",   KYA_DUGD_UTPADAN);

        values.put("COUNT_GAAY",   txtCOUNT_GAAY.getText().toString());
        values.put("COUNT_BHESH",   txtCOUNT_BHESH.getText().toString());
        values.put("PRTIDIN_DUGD_UTPADAN",   txtPRTIDIN_DUGD_UTPADAN.getText().toString());

        values.put("KYA_AAPKA_PARIWAR_DUGDH",   KYA_AAPKA_PARIWAR_DUGDH);
        values.put("CO_OPERATIVE_SOCITY", chkCO_OPERATIVE_SOCITY.isChecked()?"हाँ":"नहीं");
        values.put("PRIVATE", chkPRIVATE.isChecked()?"हाँ":"नहीं");

        values.put("KYA_AAP_BAKRI_PALAN",   KYA_AAP_BAKRI_PALAN);
        values.put("COUNT_BAKARI",   txtCOUNT_BAKARI.getText().toString());
        values.put("KYA_AAP_BAKARI_KA_VYAWASHAY",   KYA_AAP_BAKARI_KA_VYAWASHAY);

        values.put("KYA_AAP_MATSHYA_PALAN",   KYA_AAP_MATSHYA_PALAN);
        values.put("COUNT_OWN_POKAR",   txtCOUNT_OWN_POKAR.getText().toString());
        values.put("COUNT_BATAI_POKHAR",   txtCOUNT_BATAI_POKHAR.getText().toString());

        values.put("AWSTAN_MACHALI_UTPADAN",   txtAWSTAN_MACHALI_UTPADAN.getText().toString());
        values.put("KYA_AAP_MURGI",   KYA_AAP_MURGI);
        values.put("COUNT_MURGI",   txtCOUNT_MURGI.getText().toString());

        values.put("KYA_APKEPAS_KOIANYA_PASHUDHAN",   KYA_APKEPAS_KOIANYA_PASHUDHAN);
        values.put("COUNT_PASHU_DHAN",   txtCOUNT_PASHU_DHAN.getText().toString());

        values.put("KYA_AAPKAPARIWAR_KOIVYAKTIGAT",   KYA_AAPKAPARIWAR_KOIVYAKTIGAT);
        values.put("VYAKTIGAT_ENTERPRISE", chkVYAKTIGAT_ENTERPRISE.isChecked()?"हाँ":"नहीं");
        values.put("APNA", chkAPNA.isChecked()?"हाँ":"नहीं");

        values.put("AAPKE_UTPADAN_KARYA_ME_KITNAI",   txtAAPKE_UTPADAN_KARYA_ME_KITNAI.getText().toString());

        values.put("SARKARI_NAUKARI", chkSARKARI_NAUKARI.isChecked()?"हाँ":"नहीं");
        values.put("PRIVATE_NAUKARI", chkPRIVATE_NAUKARI.isChecked()?"हाँ":"नहीं");

        values.put("KYA_AAPKEPARIWAR_PRASHIKCHAN",    KYA_AAPKEPARIWAR_PRASHIKCHAN);

        values.put("KYA_AAPKE_GHAR_KOI_BIDHWA",    KYA_AAPKE_GHAR_KOI_BIDHWA);
        values.put("KYA_AAPKE_GHAR_VIKLANG",    KYA_AAPKE_GHAR_VIKLANG);
        // These spinners have no listener, so their answer is looked up by position: index 0 gives
        // "हाँ" and index 1 gives "नहीं".
        values.put("KYA_VIKLANGTA_PENSION_CARD",    YesNoArr[ddlKYA_VIKLANGTA_PENSION_CARD.getSelectedItemPosition()]);


        values.put("KYA_PARIWAR_KE_PAS_SWASTH_CARD",    KYA_PARIWAR_KE_PAS_SWASTH_CARD);
        values.put("KYA_PARIWAR_KE_PASS_JOB_CARD",    KYA_PARIWAR_KE_PASS_JOB_CARD);
        values.put("KYA_APKE_PRIWAR_KA_RATION_CARD",    KYA_APKE_PRIWAR_KA_RATION_CARD);


        values.put("MAKAN_PAKA", chkMAKAN_PAKA.isChecked()?"हाँ":"नहीं");
        values.put("MAKAN_KACHA", chkMAKAN_KACHA.isChecked()?"हाँ":"नहीं");

        values.put("KYA_AAPKE_GHAR_SWACHALAI",    KYA_AAPKE_GHAR_SWACHALAI);
        values.put("KYA_AAPKE_GHAR_BIJLI",    KYA_AAPKE_GHAR_BIJLI);
        values.put("KYA_AAPKA_JIWAN_BIMA",    KYA_AAPKA_JIWAN_BIMA);

        values.put("KYA_AAPKE_PARIWAR_KORANA_TIKKA",    KYA_AAPKE_PARIWAR_KORANA_TIKKA);
        values.put("COUNT_TIKKA_LAGA",   txtCOUNT_TIKKA_LAGA.getText().toString());


        values.put("BIHAR_ME", chkBIHAR_ME.isChecked()?"हाँ":"नहीं");
        values.put("BIHAR_SE_BAHAR", chkBIHAR_SE_BAHAR.isChecked()?"हाँ":"नहीं");
        values.put("PARIWAR_KA_SADASYA",   PARIWAR_KA_SADASYA);
        values.put("BIDHWA_PENSION_CARD",   YesNoArr[ddlBIDHWA_PENSION_CARD.getSelectedItemPosition()]);

        values.put("AREA_OWN_POKAR",   txtAREA_OWN_POKAR.getText().toString());
        values.put("AREA_BATAI_POKHAR",   txtAREA_BATAI_POKHAR.getText().toString());

        values.put("KYA_PASHUPALAN_WORK",   KYA_PASHUPALAN_WORK);

        values.put("MOBILE_NUMBER",  txtMobileNo.getText().toString());
        values.put("IS_MEMBER_NAME_CORRECT",   chkIS_MEMBER_NAME_CORRECT.isChecked()?"हाँ":"नहीं");

        values.put("FASAL_MAKKA", chkFASAL_MAKKA.isChecked()?"हाँ":"नहीं");
        values.put("FASAL_ANYA", chkFASAL_ANYA.isChecked()?"हाँ":"नहीं");

        values.put("PASHUDHAN_VER", chkPASHUDHAN_VER.isChecked()?"हाँ":"नहीं");
        values.put("PASHUDHAN_SUAR", chkPASHUDHAN_SUAR.isChecked()?"हाँ":"नहीं");
        values.put("PASHUDHAN_BATAK", chkPASHUDHAN_BATAK.isChecked()?"हाँ":"नहीं");
        values.put("PASHUDHAN_ANYA", chkPASHUDHAN_ANYA.isChecked()?"हाँ":"नहीं");

        values.put("DUKAN_ASHTHAI", chkDUKAN_ASHTHAI.isChecked()?"हाँ":"नहीं");
        values.put("DUKAN_MAJDURI", chkDUKAN_MAJDURI.isChecked()?"हाँ":"नहीं");
        values.put("DUKAN_ANYA", chkDUKAN_ANYA.isChecked()?"हाँ":"नहीं");

        values.put("NIRMAN_UNIT_MACHINE", chkNIRMAN_UNIT_MACHINE.isChecked()?"हाँ":"नहीं");
        values.put("NIRMAN_UNIT_HAST", chkNIRMAN_UNIT_HAST.isChecked()?"हाँ":"नहीं");

        values.put("COUNT_60YRS_ABOVE", txtCOUNT_60YRS_ABOVE.getText().toString());
        values.put("COUNT_PENSION_CARD", txtCOUNT_PENSION_CARD.getText().toString());

        values.put("KYA_PRODUCTION_WORK", KYA_PRODUCTION_WORK);
        values.put("KYA_SICHAYI_KI_SUWIDHA",KYA_SICHAYI_KI_SUWIDHA);

        values.put("NAHAR", chkNAHAR.isChecked()?"हाँ":"नहीं");
        values.put("TUBE_WELL", chkTUBE_WELL.isChecked()?"हाँ":"नहीं");


        values.put("KARYRAT", chkKARYRAT.isChecked()?"हाँ":"नहीं");
        values.put("MRITPRAY", chkMRITPRAY.isChecked()?"हाँ":"नहीं");
        values.put("NIJI", chkNIJI.isChecked()?"हाँ":"नहीं");
        values.put("SARWAJANIK", chkSARWAJANIK.isChecked()?"हाँ":"नहीं");

        values.put("UTPADAK_ANYA", chkUTPADAK_ANYA.isChecked()?"हाँ":"नहीं");
        values.put("UTPADAK_KHADYAPRADARTH", chkUTPADAK_KHADYAPRADARTH.isChecked()?"हाँ":"नहीं");

        values.put("PANCHAYAT_NAME",   txtPanchayat.getText().toString());
        values.put("FAMILY_MONTHLY_INCOME",  _varMonthlyIncome);



        // The JPEG bytes from getBase64Image, or null when no photo was taken in this session.
        values.put("PHOTO",imgData);

        // SQLiteDatabase.insert returns the new row id, or -1 on error, so a result above 0 is
        // treated as success.
        long int_inserted_flag = db.insert("MP_MEMBERS_SURVEY", null, values);
        if (int_inserted_flag > 0)
        {
            Toast.makeText(this, "Record saved", Toast.LENGTH_SHORT).show();
            // finish() only schedules the close, so db.close() below still runs on the success
            // path.
            finish();
        }
        else
            Toast.makeText(this, "Record not saved", Toast.LENGTH_SHORT).show();

        db.close();

    }


    public void enableControls(boolean enabled)
    {

    }


    public void onRadioButtonClicked(View view) {
        // Is the button now checked?
        boolean checked = ((RadioButton) view).isChecked();

        // Check which radio button was clicked
        switch(view.getId()) {
            default:
                break;
        }
    }



    public void onRadioButtonNAHARClicked(View view) {
        // Is the button now checked?
        boolean checked = ((RadioButton) view).isChecked();

        // Check which radio button was clicked
        if(view.getId() != R.id.chkKARYRAT) {

        }
    }



    public void onRadioButtonTUBE_WELLClicked(View view) {
        // Is the button now checked?
        boolean checked = ((RadioButton) view).isChecked();

        // Check which radio button was clicked
        if(view.getId() != R.id.chkNIJI) {

        }
    }

    /**
     * Offline, a dialog offers the wireless settings screen and leaves the form as it is. Online,
     * it runs isDataValid with no name-correct bypass and, on "OK", shows progressDialog with a
     * saving message.
     */
    protected void checkOnlineAndUploadToServer()
    {
        super.onResume();
        if(!Utiilties.isOnline(this))
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(R.drawable.wifi);
            builder.setTitle("NO INTERNET CONNECTION");
            builder.setMessage("Internet Connection is required to save data to server");

            builder.setPositiveButton("Turn On Network Connection", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which)  {
                    // Opening settings does not re-run this check; the user has to trigger it
                    // again after returning.
                    Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    startActivity(intent);
                }
            });
            builder.setNegativeButton("Close", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });

            AlertDialog dialog = builder.create();
            dialog.getWindow().getAttributes().windowAnimations =R.style.alert_animation;
            dialog.show();
        }
        else
        {
            if(isDataValid().equalsIgnoreCase("OK"))
            {
                progressDialog.setMessage("Please wait.\n Saving data to server.");
                progressDialog.show();
            }
            else
            {
                Toast.makeText(this, "ERROR:"+isDataValid(), Toast.LENGTH_SHORT).show();
            }

        }

    }


    /**
     * Returns "OK" or the message of the first failing rule; callers compare the result with
     * equalsIgnoreCase("OK"). Rules run top to bottom and stop at the first failure, so their
     * order is the order in which errors appear. All rules after the mobile number are skipped
     * when chkIS_MEMBER_NAME_CORRECT is checked.
     */
    public String isDataValid()
    {
        // Only the trimmed length is tested: nine characters fail, ten or more pass.
        if(txtMobileNo.getText().toString().trim().length()<10)
        {
            // setFocusable(true) makes the view focusable without moving focus to it; the returned
            // message is what points the user at the field.
            txtMobileNo.setFocusable(true);
            return "कृपया 10 अंकों का वैध मोबाइल नंबर दर्ज करें";
        }

        if(!chkIS_MEMBER_NAME_CORRECT.isChecked())
        {


            if(txtCOUNT_PURSH.getText().toString().trim().length()<=0)
            {
                txtCOUNT_PURSH.setFocusable(true);
                return "कृपया युवक की संख्या दर्ज करें";
            }

            if(txtCOUNT_MAHILA.getText().toString().trim().length()<=0)
            {
                txtCOUNT_MAHILA.setFocusable(true);
                return "कृपया युवतियों की संख्या दर्ज करें";
            }

            // Unlike txtCOUNT_PURSH and txtCOUNT_BACHAE, which only need to be non-empty,
            // txtCOUNT_MAHILA must also not be "0".
            if(txtCOUNT_MAHILA.getText().toString().trim().equalsIgnoreCase("0"))
            {
                txtCOUNT_MAHILA.setFocusable(true);
                return "कृपया युवतियों की संख्या दर्ज करें";
            }

            if(txtCOUNT_BACHAE.getText().toString().trim().length()<=0)
            {
                txtCOUNT_BACHAE.setFocusable(true);
                return "कृपया बच्चें की संख्या दर्ज करें";
            }

            // Vaccination rule, applied while the spinner shows "हाँ". Worked case: txtCOUNT_PURSH
            // "3" plus txtCOUNT_MAHILA "2" gives 5, so a vaccinated count of "6" fails and "5"
            // passes. Both adult counts have already passed their non-empty checks before they are
            // parsed.
            if(ddlKYA_AAPKE_PARIWAR_KORANA_TIKKA!=null)
            {
                if (ddlKYA_AAPKE_PARIWAR_KORANA_TIKKA.getSelectedItem()!=null)
                    if((String)ddlKYA_AAPKE_PARIWAR_KORANA_TIKKA.getSelectedItem()=="हाँ")
                    {
                        if(txtCOUNT_TIKKA_LAGA.getText().toString().trim().length()<=0)
                        {
                            txtCOUNT_MAHILA.setFocusable(true);
                            return "कृपया सदस्यों की संख्या दर्ज करें जिनको टीका लगा है ";
                        }

                        if(txtCOUNT_TIKKA_LAGA.getText().toString().trim().equalsIgnoreCase("0"))
                        {
                            txtCOUNT_MAHILA.setFocusable(true);
                            return "कृपया सदस्यों की संख्या दर्ज करें जिनको टीका लगा है ";
                        }


                        int totalSDasya=Integer.parseInt(txtCOUNT_PURSH.getText().toString())+Integer.parseInt(txtCOUNT_MAHILA.getText().toString());
                        int totDoznSadsya=Integer.parseInt(txtCOUNT_TIKKA_LAGA.getText().toString());
                        if(totDoznSadsya>totalSDasya)
                        {
                            txtCOUNT_TIKKA_LAGA.setFocusable(true);
                            return "टिक्का लगने वाली कि सांख्य कुल महिला तथा पुरुष की सांख्य के जोड़ के बराबर या कौम होना चाहिए";
                        }
                    }

            }



            // Land rule: it fails when all three fields are "0", as the listener leaves them, or
            // when any one is empty, e.g. "5", "", "0". The case "5", "0", "0" passes, and then at
            // least one crop box must be checked.
            if((String) dllKYA_AAPKA_PARIWAR_KRISHI.getSelectedItem()=="हाँ")
            {

                boolean bZerotxtKHET_KITNE_KATHAI=txtKHET_KITNE_KATHAI.getText().toString().trim().equalsIgnoreCase("0")?true:false;
                boolean bZerotxtBATAI_PER_KHETH_KITNAI=txtBATAI_PER_KHETH_KITNAI.getText().toString().trim().equalsIgnoreCase("0")?true:false;
                boolean bZerotxtPATTE_PER_KHETH_KITNAI=txtPATTE_PER_KHETH_KITNAI.getText().toString().trim().equalsIgnoreCase("0")?true:false;
                if(bZerotxtKHET_KITNE_KATHAI&&bZerotxtBATAI_PER_KHETH_KITNAI&&bZerotxtPATTE_PER_KHETH_KITNAI)
                    return "आपके पास कितना कट्ठा खेत है ??";

                if(txtKHET_KITNE_KATHAI.getText().toString().trim().length()<=0||txtBATAI_PER_KHETH_KITNAI.getText().toString().trim().length()<=0||txtPATTE_PER_KHETH_KITNAI.getText().toString().trim().length()<=0)
                    return "आपके पास कितना कट्ठा खेत है ??";


                boolean chkFASHAL_VALID=false;
                chkFASHAL_VALID=chkFASHAL_DHAN.isChecked()||chkFASHAL_GEHU.isChecked()||chkFASHAL_DELHAN.isChecked()||chkFASHAL_TELHAN.isChecked()||chkFASHAL_SABJI.isChecked()||chkFASHAL_FAL.isChecked()||chkFASHAL_VYAWASHAYIK.isChecked()||chkFASAL_MAKKA.isChecked()||chkFASAL_ANYA.isChecked();
                if(!chkFASHAL_VALID)
                    return "आपके खेत में किन-किन फसलों का उत्पादन होता है ?";


                // Uses the String kept by the irrigation listener rather than reading the spinner.
                // The irrigation rules sit inside the farming branch, so they are skipped whenever
                // dllKYA_AAPKA_PARIWAR_KRISHI reads "नहीं".
                if(KYA_SICHAYI_KI_SUWIDHA.equalsIgnoreCase("हाँ"))
                {
                    if(!chkNAHAR.isChecked()&&!chkTUBE_WELL.isChecked())
                    {
                        chkNAHAR.requestFocus();
                        return "आपके खेतो में सिचाई कि कौन सी सुविधा उपलब्ध है ?";
                    }
                }

                // Checked from the box itself, not the spinner; collapsing the irrigation section
                // unchecks chkNAHAR, so this rule only applies while that section is open.
                if(chkNAHAR.isChecked())
                {
                    if(!chkKARYRAT.isChecked()&&!chkMRITPRAY.isChecked())
                    {
                        chkKARYRAT.requestFocus();
                        return "नहर कार्यरत है या मृतप्राय ? ";
                    }
                }

                if(chkTUBE_WELL.isChecked())
                {
                    if(!chkNIJI.isChecked()&&!chkSARWAJANIK.isChecked())
                    {
                        chkNIJI.requestFocus();
                        return "ट्यूब वेल निजी है  या सार्वजनिक ?";
                    }
                }


            }



            // The rules for ddlKYA_GHAR_ME_PASHUDHAN, ddlKYA_DUGD_UTPADAN,
            // ddlKYA_AAPKA_PARIWAR_DUGDH, ddlKYA_AAP_BAKRI_PALAN, ddlKYA_AAP_MATSHYA_PALAN,
            // ddlKYA_AAP_MURGI and ddlKYA_APKEPAS_KOIANYA_PASHUDHAN all run only while this
            // spinner reads "हाँ". Answering "नहीं" here skips them, even if some of those
            // spinners still read "हाँ".
            if((String) ddlKYA_PASHUPALAN_WORK.getSelectedItem()=="हाँ")
            {
                if((String) ddlKYA_GHAR_ME_PASHUDHAN.getSelectedItem()!="हाँ")
                    return "घर में कोई पशुधन उपलब्ध हैं? 'हाँ करें ' ";
                String KYA_GHAR_ME_PASHUDHAN=(String) ddlKYA_GHAR_ME_PASHUDHAN.getSelectedItem();

                if(((String) ddlKYA_DUGD_UTPADAN.getSelectedItem()=="हाँ"))
                {


                    // Only the exact pairs "both empty" and "both "0"" fail, so "2" with ""
                    // passes. The daily figure must then be neither empty nor "0".
                    if(txtCOUNT_GAAY.getText().toString().trim().length()<=0&&txtCOUNT_BHESH.getText().toString().trim().length()<=0)
                    {
                        txtCOUNT_GAAY.setFocusable(true);
                        return "कृपया गायों / भैसों की संख्या दर्ज करें";
                    }


                    if(txtCOUNT_GAAY.getText().toString().trim().equalsIgnoreCase("0")&&txtCOUNT_BHESH.getText().toString().trim().equalsIgnoreCase("0"))
                    {
                        txtCOUNT_GAAY.setFocusable(true);
                        return "कृपया गायों / भैसों की संख्या दर्ज करें";
                    }

                    if(txtPRTIDIN_DUGD_UTPADAN.getText().toString().trim().length()<=0)
                        return "प्रतिदिन औसतन दुग्ध उत्पादन लीटर में दर्ज करें";
                    if(txtPRTIDIN_DUGD_UTPADAN.getText().toString().trim().equalsIgnoreCase("0"))
                        return "प्रतिदिन औसतन दुग्ध उत्पादन लीटर में दर्ज करें";
                }
                String KYA_DUGD_UTPADAN=(String) ddlKYA_DUGD_UTPADAN.getSelectedItem();

                // At least one of the two sale-channel boxes must be ticked; the empty if-body
                // marks the passing case.
                if(((String) ddlKYA_AAPKA_PARIWAR_DUGDH.getSelectedItem()=="हाँ"))
                {
                    boolean coOperativeChecked = chkCO_OPERATIVE_SOCITY.isChecked();
                    boolean privateChecked = chkPRIVATE.isChecked();
                    if(coOperativeChecked||privateChecked)
                    { }
                    else
                        return "दुग्ध आप कहाँ विक्रय करती हैं ?";
                }


                if(((String) ddlKYA_AAP_BAKRI_PALAN.getSelectedItem()=="हाँ"))
                {
                    // Goat count must be non-empty and not "0"; since the "नहीं" branch leaves
                    // "0", switching to "हाँ" without typing fails here.
                    if(txtCOUNT_BAKARI.getText().toString().trim().length()<=0)
                    { txtCOUNT_BAKARI.setFocusable(true);
                        return "आपके पास कितने बकरी हैं दर्ज करें";
                    }

                    if(txtCOUNT_BAKARI.getText().toString().trim().equalsIgnoreCase("0"))
                    { txtCOUNT_BAKARI.setFocusable(true);
                        return "आपके पास कितने बकरी हैं दर्ज करें";
                    }

                }






                // Pond rule walk-through: all four fields empty, or all four "0", fails, and then
                // at least one count must be non-empty. A non-zero own count needs a non-empty,
                // non-zero own area, so count "2" with area "" fails; an area with an empty count,
                // e.g. count "" with area "3", also fails. The leased pair follows the same
                // pattern, and the annual output must be non-empty and not "0".
                if(((String) ddlKYA_AAP_MATSHYA_PALAN.getSelectedItem()=="हाँ"))
                {
                    if(txtCOUNT_OWN_POKAR.getText().toString().trim().length()<=0&&txtAREA_OWN_POKAR.getText().toString().trim().length()<=0
                            &&txtCOUNT_BATAI_POKHAR.getText().toString().trim().length()<=0&&txtAREA_BATAI_POKHAR.getText().toString().trim().length()<=0)
                    {
                        txtCOUNT_OWN_POKAR.setFocusable(true);
                        return "कृपया मछली पालन से संबंधित प्रश्न दर्ज करें";
                    }


                    if(txtCOUNT_OWN_POKAR.getText().toString().trim().equalsIgnoreCase("0")&&txtAREA_OWN_POKAR.getText().toString().trim().equalsIgnoreCase("0")
                            &&txtCOUNT_BATAI_POKHAR.getText().toString().trim().equalsIgnoreCase("0")&&txtAREA_BATAI_POKHAR.getText().toString().trim().equalsIgnoreCase("0"))
                    {
                        txtCOUNT_OWN_POKAR.setFocusable(true);
                        return "कृपया मछली पालन से संबंधित प्रश्न दर्ज करें";
                    }

                    if(! (txtCOUNT_OWN_POKAR.getText().toString().trim().length()>0||txtCOUNT_BATAI_POKHAR.getText().toString().trim().length()>0))
                        return "कृपया अपनी पोखर /बटाई पर पोखर की संख्या दर्ज करें";
                    else
                    {
                        if((txtCOUNT_OWN_POKAR.getText().toString().trim().length()>0)&&!txtCOUNT_OWN_POKAR.getText().toString().trim().equalsIgnoreCase("0"))
                        {
                            if(txtAREA_OWN_POKAR.getText().toString().trim().length()<=0)
                                return "कृपया अपनी पोखर की रकबा (कठ्ठे में) दर्ज करें";

                            if(txtAREA_OWN_POKAR.getText().toString().trim().equalsIgnoreCase("0"))
                                return "कृपया अपनी पोखर की रकबा (कठ्ठे में) दर्ज करें";

                        }

                        if((txtCOUNT_OWN_POKAR.getText().toString().trim().length()<=0)&&(txtAREA_OWN_POKAR.getText().toString().trim().length()>0)&&!txtAREA_OWN_POKAR.getText().toString().trim().equalsIgnoreCase("0"))
                            return "कृपया अपनी पोखर की संख्या दर्ज करें";


                        if((txtCOUNT_BATAI_POKHAR.getText().toString().trim().length()>0)&&!txtCOUNT_BATAI_POKHAR.getText().toString().trim().equalsIgnoreCase("0"))
                        {
                            if(txtAREA_BATAI_POKHAR.getText().toString().trim().length()<=0)
                                return "कृपया अपनी बटाई पर पोखर की रकबा (कठ्ठे में) दर्ज करें";

                            if(txtAREA_BATAI_POKHAR.getText().toString().trim().equalsIgnoreCase("0"))
                                return "कृपया अपनी बटाई पर पोखर की रकबा (कठ्ठे में) दर्ज करें";

                        }

                        if((txtCOUNT_BATAI_POKHAR.getText().toString().trim().length()<=0)&&(txtAREA_BATAI_POKHAR.getText().toString().trim().length()>0)&&!txtAREA_BATAI_POKHAR.getText().toString().trim().equalsIgnoreCase("0"))
                            return "कृपया अपनी बटाई पर पोखर की संख्या दर्ज करें";



                        if(txtAWSTAN_MACHALI_UTPADAN.getText().toString().trim().length()<=0)
                            return "औसतन मछली उत्पादन (वार्षिक) दर्ज करें";
                        if(txtAWSTAN_MACHALI_UTPADAN.getText().toString().trim().equalsIgnoreCase("0"))
                            return "औसतन मछली उत्पादन (वार्षिक) दर्ज करें";
                    }
                }



                if(((String) ddlKYA_AAP_MURGI.getSelectedItem()=="हाँ"))
                {
                    // Same empty-or-"0" test as the other counts; the "नहीं" branch of
                    // ddlKYA_AAP_MURGI empties this field, so a switch to "हाँ" fails here until a
                    // count is typed.
                    if(txtCOUNT_MURGI.getText().toString().trim().length()<=0)
                    { txtCOUNT_MURGI.setFocusable(true);
                        return "आपके मुर्गियों की संख्या दर्ज करें";
                    }
                    if(txtCOUNT_MURGI.getText().toString().trim().equalsIgnoreCase("0"))
                    { txtCOUNT_MURGI.setFocusable(true);
                        return "आपके मुर्गियों की संख्या दर्ज करें";
                    }
                }






                // Needs at least one of the four livestock boxes, then a count that is neither
                // empty nor "0".
                if((String) ddlKYA_APKEPAS_KOIANYA_PASHUDHAN.getSelectedItem()=="हाँ")
                {
                    boolean chkPASHUDHAN_VALID=false;
                    chkPASHUDHAN_VALID=chkPASHUDHAN_VER.isChecked()||chkPASHUDHAN_SUAR.isChecked()||chkPASHUDHAN_BATAK.isChecked()||chkPASHUDHAN_ANYA.isChecked();
                    if(!chkPASHUDHAN_VALID)
                        return "कृपया पशुधन का नाम का नाम चुनें ";


                    if(txtCOUNT_PASHU_DHAN.getText().toString().trim().length()<=0)
                    {
                        txtCOUNT_PASHU_DHAN.setFocusable(true);
                        return "पशुधन की संख्या दर्ज करें";
                    }

                    if(txtCOUNT_PASHU_DHAN.getText().toString().trim().equalsIgnoreCase("0"))
                    { txtCOUNT_PASHU_DHAN.setFocusable(true);
                        return "पशुधन की संख्या दर्ज करें";
                    }

                }


            }

            // Sits outside the livestock branch. At least one of the five place boxes, chkAPNA
            // included, must be checked. The production-work rules nested here run only when this
            // spinner is also "हाँ", so a "हाँ" on ddlKYA_PRODUCTION_WORK with "नहीं" here is not
            // checked.
            if((String) ddlKYA_AAPKAPARIWAR_KOIVYAKTIGAT.getSelectedItem()=="हाँ")
            {
                boolean chkVYAKTIGAT_VALID=false;
                chkVYAKTIGAT_VALID=chkVYAKTIGAT_ENTERPRISE.isChecked()||chkAPNA.isChecked()||chkDUKAN_ASHTHAI.isChecked()||chkDUKAN_MAJDURI.isChecked()||chkDUKAN_ANYA.isChecked();
                if(!chkVYAKTIGAT_VALID)
                    return "आपका परिवार कहां व्यक्तिगत व्यवसाय करता है ?";


                if((String) ddlKYA_PRODUCTION_WORK.getSelectedItem()=="हाँ")
                {
                    boolean chkNIRMAN_UNIT_VALID=false;
                    chkNIRMAN_UNIT_VALID=chkNIRMAN_UNIT_MACHINE.isChecked()||chkNIRMAN_UNIT_HAST.isChecked();
                    if(!chkNIRMAN_UNIT_VALID)
                        return "उत्पादन का कार्य कहां किया जाता है?";


                    // The worker count must be non-empty and not "0"; the production listener's
                    // "नहीं" branch sets "0", so it has to be retyped after a switch to "हाँ".
                    if(txtAAPKE_UTPADAN_KARYA_ME_KITNAI.getText().toString().trim().length()<=0)
                    {
                        txtAAPKE_UTPADAN_KARYA_ME_KITNAI.setFocusable(true);
                        return "आपके उत्पादन कार्यो में कितने लोग कार्य करते है ? ";
                    }

                    if(txtAAPKE_UTPADAN_KARYA_ME_KITNAI.getText().toString().trim().equalsIgnoreCase("0"))
                    {
                        txtAAPKE_UTPADAN_KARYA_ME_KITNAI.setFocusable(true);
                        return "आपके उत्पादन कार्यो में कितने लोग कार्य करते है ? ";
                    }

                    boolean chkUTPADAK_VALID=false;
                    chkUTPADAK_VALID=chkUTPADAK_KHADYAPRADARTH.isChecked()||chkUTPADAK_ANYA.isChecked();
                    if(!chkUTPADAK_VALID)
                    {chkUTPADAK_KHADYAPRADARTH.setFocusable(true);
                        return "उत्पाद का प्रकार चुने ";
                    }
                }

            }


            // Two independent at-least-one rules: one of the job-type boxes, then one of the
            // job-location boxes.
            if((String) ddlPARIWAR_KA_SADASYA.getSelectedItem()=="हाँ")
            {   boolean sarkariChecked = chkSARKARI_NAUKARI.isChecked();
                boolean privateNaukariChecked = chkPRIVATE_NAUKARI.isChecked();
                if(sarkariChecked||privateNaukariChecked)
                { }
                else
                    return "सदस्य नौकरी कहां करता है  ?";


                boolean biharMeChecked = chkBIHAR_ME.isChecked();
                boolean biharSeBaharChecked = chkBIHAR_SE_BAHAR.isChecked();
                if(biharMeChecked||biharSeBaharChecked)
                { }
                else
                    return " नौकरी का स्थान बिहार में या बिहार के बाहर ? ";


            }



            // Runs whenever the pension-card count is non-empty and not "0", regardless of any
            // spinner. Example: a 60+ count of "2" with a pension count of "3" fails, while "2"
            // passes. Unlike most checks above, these texts are not trimmed.
            if(txtCOUNT_PENSION_CARD.getText().toString().length()>0&&!txtCOUNT_PENSION_CARD.getText().toString().equalsIgnoreCase("0"))
            {
                if(txtCOUNT_60YRS_ABOVE.getText().toString().length()<=0)
                    return " परिवार में वृद्ध सदस्यों (60 साल से ज्यादा) की सही संख्या दर्ज करें ";

                if(txtCOUNT_60YRS_ABOVE.getText().toString().equalsIgnoreCase("0"))
                    return " परिवार में वृद्ध सदस्यों (60 साल से ज्यादा) की सही संख्या दर्ज करें ";
                int totOlderPerson=Integer.parseInt(txtCOUNT_60YRS_ABOVE.getText().toString());
                int totPensionCard=Integer.parseInt(txtCOUNT_PENSION_CARD.getText().toString());
                if(totPensionCard>totOlderPerson)
                    return " परिवार में वृद्धा पेंशन कार्ड की सही संख्या दर्ज करें ";



            }

            if((String) ddlKYA_AAPKE_PARIWAR_KORANA_TIKKA.getSelectedItem()=="हाँ")
            {

                if(txtCOUNT_TIKKA_LAGA.getText().toString().trim().length()<=0)
                    return " संख्या दर्ज करें जिनको टीका लगा है ";

                if(txtCOUNT_TIKKA_LAGA.getText().toString().trim().equalsIgnoreCase("0"))
                    return " संख्या दर्ज करें जिनको टीका लगा है ";
            }


        }
        // Also reached directly when chkIS_MEMBER_NAME_CORRECT is checked and the mobile number
        // passes.
        return "OK";



    }


    /**
     * On OK, a message containing "successfully" (a case-sensitive match) opens GalleryWebActivity
     * with THISURLNEW set to "X" and closes this screen; any other message only dismisses the
     * dialog. The listener can read msg because the parameter is effectively final.
     */
    void showMSG(String msg)
    {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("INFO");
        builder.setIcon(R.drawable.jeevikalogoimgs);

        builder.setMessage(msg);

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if(msg.contains("successfully"))
                {startActivity(new Intent(LivelihoodSurveyEntryActivity.this, GalleryWebActivity.class).putExtra("THISURLNEW","X"));
                    finish();}
            }
        });

        AlertDialog dialog = builder.create();
        dialog.getWindow().getAttributes().windowAnimations =R.style.alert_animation;
        dialog.show();

    }

}
