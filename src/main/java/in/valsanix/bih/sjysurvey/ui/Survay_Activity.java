/*
 * Collects one household survey on a single screen and stores it in the local SQLite tables
 * SURVEY_INFORMATION and SURVEY_FAMILY_MEMBERS. On creation it reserves a SURVEY_INFORMATION row,
 * and that row's ID becomes _FAMILY_ID. Each family member entered is inserted under that ID, and
 * the final save updates the same row with the form fields. Location spinners cascade from
 * district to block, panchayat and village for rural users, or from district to ULP for other
 * users. They are seeded from GlobalVariables and, when no local rows exist, filled by
 * WebServiceHelper downloads run in AsyncTasks. The save button and the full validation only let a
 * save through after a member insert has been confirmed through its dialog.
 */
package in.valsanix.bih.sjysurvey.ui;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import in.valsanix.bih.sjysurvey.R;
import in.valsanix.bih.sjysurvey.db.DataBaseHelper;
import in.valsanix.bih.sjysurvey.db.WebServiceHelper;
import in.valsanix.bih.sjysurvey.entity.Block;
import in.valsanix.bih.sjysurvey.entity.District;
import in.valsanix.bih.sjysurvey.entity.GENDER;
import in.valsanix.bih.sjysurvey.entity.GRAMPANCHAYAT;
import in.valsanix.bih.sjysurvey.entity.NigraniMembersListAdapter;
import in.valsanix.bih.sjysurvey.entity.NigraniMembersProperty;
import in.valsanix.bih.sjysurvey.entity.ULP;
import in.valsanix.bih.sjysurvey.entity.VILLAGE;
import in.valsanix.bih.sjysurvey.util.GlobalVariables;
import in.valsanix.bih.sjysurvey.util.Utiilties;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class Survay_Activity extends AppCompatActivity implements View.OnClickListener {
    ScrollView llKYCreg;
    LinearLayout llLabels;
    LinearLayout llOTP;
    ImageView btnSave;
    private EditText evSURVEY_DATE;
    private EditText evNAME_OF_FAMILY_HEAD;
    private EditText evWARD_NUMBER;
    EditText evPHONE_OF_ANSWERING_PERSON;
    private EditText evAGE_OF_ANSWERING_PERSON;
    private EditText evCOUNT_PURSH;
    private EditText evCOUNT_MAHILA;
    private EditText evCOUNT_BOYS;
    private EditText evCOUNT_GIRLS;
    private EditText evCOUNT_PURSH_EARNING;
    private EditText evCOUNT_MAHILA_EARNING;
    private EditText evCOMMENT_OF_SURVEYER;
    private EditText evNAME_OF_SURVEYER;
    private EditText evNAME_OF_PERVEJHEK;
    private EditText evPARWYECHAK_DATE;
    private EditText txtOTP;
    private EditText evNAME_OF_ANSWERING_PERSON;
    private EditText evFAMILY_MEMBER_NAME;
    private EditText evFAMILY_MEMBER_AGE;
    private EditText evFAMILY_MEMBER_OCCUPATION;
    private EditText evFAMILY_MEMBER_M_INCOME;
    private EditText evFAMILY_MEMBER_REMARKS;
    TextView tvMsg;
    Spinner spDIstrict, spBlock, spGramPanchayat, spFAMILY_CAST, spGENDER_OF_ANSWERING_PERSON, spIS_FAMILY_MEMBER_CONNECTED, spIS_FAMILY_MEMBER_CONNECTED_SARAB, spVillage,spULP;
    private ImageView ib, ib3;
    private int year;
    private int month;
    private int day;
    private Calendar cal;
    ArrayList<District> DistrictList = new ArrayList<>();
    ArrayList<Block> BLOCKList = new ArrayList<Block>();
    ArrayList<GRAMPANCHAYAT> GRAMPANCHAYATNameList = new ArrayList<GRAMPANCHAYAT>();
    ArrayList<VILLAGE> VILLAGENameList = new ArrayList<>();
    ArrayList<ULP> ULPNameList = new ArrayList<>();
    /**
     * Selection state written by the spinner listeners and read by saveSurveyInfo. The location
     * IDs start as "0" and are overwritten from GlobalVariables in onCreate. The option IDs hold
     * the spinner position as text, so picking the second real entry stores "2", while the
     * matching name field holds the label.
     */
    String _varDistrcitName = "", _varDistrcitID = "0", _varBlockName = "", _varBlockID = "0", _varGramPanchayat = "", _varGramPanchayatID = "0", _varULP = "", _varULPID = "0", _varVillage = "", _varVillageID = "0", _varIS_FAMILY_MEMBER_CONNECTED_SARAB = "", _varIS_FAMILY_MEMBER_CONNECTEDUp = "",
            _varIS_FAMILY_MEMBER_CONNECTED_SARABID, _varIS_FAMILY_MEMBER_CONNECTEDUpID, _varFAMILY_CAST = "", _varFAMILY_CASTID, _varGENDER_OF_ANSWERING_PERSON = "", _varGENDER_OF_ANSWERING_PERSONID, _varSURVEY_DATE, _varPARWYECHAK_DATE;
    /**
     * Stays "0" in the shown code; it is passed to the block lookup and to the panchayat and
     * village inserts. CREATED_BY in the saved row comes from GlobalVariables.USER_ID instead.
     */
    public String _varCreatedBy = "0";

    /**
     * Index 0 is the placeholder prompt that the validators compare against. The listeners ignore
     * position 0, so real choices start at index 1.
     */
    public final String[] GENDER_OF_ANSWERING_PERSONArr = {"-कृपया चुनें-", "पुरुष", "महिला", "अन्य"};
    ArrayList<GENDER> GENDER_OF_ANSWERING_PERSONList = new ArrayList<>();
    /**
     * Backs both yes/no spinners, so the same position-to-label mapping applies to either answer.
     */
    public final String[] IS_FAMILY_MEMBER_CONNECTEDUpArr = {"-कृपया चुनें-", "हाँ", "नहीं"};

    public Survay_Activity GostDistributionListView = null;
    public ArrayList<NigraniMembersProperty> NigraniMembersViewValuesArr = new ArrayList<NigraniMembersProperty>();
    String dfm = "", dto = "";
    /**
     * Gate read by validateRecordBeforeSaving. onCreate sets it false, each member-save attempt
     * resets it to false, and only the OK button of the member-saved dialog sets it true. A full
     * save therefore needs a confirmed member insert.
     */
    Boolean incluedCommitteMembers = true;
    private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
            // DatePicker months are 0-based, hence the +1. For example, selectedMonth 2 and
            // selectedDay 5 give a string starting "3/5/", which the deprecated Date(String)
            // constructor parses as month/day/year.
            String dob = selectedMonth + 1 + "/" + selectedDay + "/" + selectedYear;
            Date dt = new Date(dob);
            // _varBtnFor is set by onClick just before the dialog opens: "FD" fills the survey
            // date and "DB" fills the PARWYECHAK date. Any other value leaves both fields
            // unchanged.
            if (_varBtnFor.equalsIgnoreCase("FD")) {
                _varSURVEY_DATE = Utiilties.getFormatedDateString(dt);
                evSURVEY_DATE.setText(_varSURVEY_DATE);
                Log.e("_varSURVEY_DATE", _varSURVEY_DATE);
            } else if (_varBtnFor.equalsIgnoreCase("DB")) {
                _varPARWYECHAK_DATE = Utiilties.getFormatedDateString(dt);
                evPARWYECHAK_DATE.setText(_varPARWYECHAK_DATE);
                Log.e("_varPARWYECHAK_DATE", _varPARWYECHAK_DATE);
            }
        }
    };
    String _varBtnFor;
    LinearLayout lnBlock, lnPanchayat, lnVill,lnULP;
    DataBaseHelper localDBHelper;
    NigraniMembersListAdapter adapter;
    String _varDateTo;
    /**
     * Uses the same placeholder-at-index-0 convention. saveSurveyInfo stores the label text
     * (_varFAMILY_CAST), not the index.
     */
    public final String[] FAMILY_CASTArr = {"-कृपया चुनें-", "अनुसूचित जाति (SC)", "अनुसूचित जन जाति (ST)", "पिछड़ा जाति (BC)", "अत्यंत पिछड़ा जाति(EBC)", "अल्पसंख्यक (Minority)", "सामान्य (Gen.)"};
    ArrayAdapter<String> FAMILY_CASTadapter, GENDER_OF_ANSWERING_PERSONadapter, Blockadapter, GRAMPANCHAYATadaptert, VILLAGEadapter, Districtadapter, IS_FAMILY_MEMBER_CONNECTEDUpadapter,ULPadaptert;
    ListView list;
    /**
     * Row ID of the SURVEY_INFORMATION record reserved by createFAMILY_ID. It keys member rows,
     * the member list query and the final update. At 0, member inserts are skipped.
     */
    long _FAMILY_ID=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survay);
        localDBHelper = new DataBaseHelper(this);
        // Must run first, because the steps below read evWARD_NUMBER, the spinners and btnSave.
        initialiseControl();
        lnBlock = findViewById(R.id.lnBlock);
        lnPanchayat = findViewById(R.id.lnPanchayat);
        lnULP = findViewById(R.id.lnULP);
        incluedCommitteMembers = false;

        // Save stays disabled until the member-saved dialog's OK handler enables it.
        btnSave.setEnabled(false);
        // Reserves the household row before any member can be inserted, since member rows carry
        // this ID.
        createFAMILY_ID();
        ib = findViewById(R.id.imageView1);
        ib.setOnClickListener(this);
        ib3 = findViewById(R.id.imageView3);
        ib3.setOnClickListener(this);
        // These values become the initial date of the DatePickerDialog built in onCreateDialog.
        cal = Calendar.getInstance();
        day = cal.get(Calendar.DAY_OF_MONTH);
        month = cal.get(Calendar.MONTH);
        year = cal.get(Calendar.YEAR);
        evSURVEY_DATE = findViewById(R.id.txtSURVEY_DATE);
        evPARWYECHAK_DATE = findViewById(R.id.txtPARWYECHAK_DATE);
        lnVill = findViewById(R.id.lnVill);
        loadGENDER_OF_ANSWERING_PERSONSpinnerData();
        // Seeds the location IDs from the logged-in user's area. The spinner loaders compare these
        // IDs with each row's code to preselect a match and lock the spinner.
        _varDistrcitID = GlobalVariables.District_ID;
        _varBlockID = GlobalVariables.Block_ID;
        _varGramPanchayatID = GlobalVariables.PANCHAYAT_ID;
        _varULPID=GlobalVariables.ulp_id;
        Log.e("Dist Co", _varDistrcitID);
        // Rural users pick block, panchayat and village. Everyone else picks a ULP, with the ward
        // prefilled from GlobalVariables.ward_id.
        if (GlobalVariables.user_area.equalsIgnoreCase("rural")) {
            lnBlock.setVisibility(View.VISIBLE);
            lnPanchayat.setVisibility(View.VISIBLE);
            lnVill.setVisibility(View.VISIBLE);
            lnULP.setVisibility(View.GONE);

            evWARD_NUMBER.setVisibility(View.VISIBLE);
            evWARD_NUMBER.setEnabled(true);
            evWARD_NUMBER.setText("");
        } else {
            lnBlock.setVisibility(View.GONE);
            lnPanchayat.setVisibility(View.GONE);
            lnVill.setVisibility(View.GONE);
            lnULP.setVisibility(View.VISIBLE);

            evWARD_NUMBER.setVisibility(View.VISIBLE);
            evWARD_NUMBER.setEnabled(true);
            evWARD_NUMBER.setText(GlobalVariables.ward_id);
        }
        // Runs after the IDs are seeded so it can preselect the user's district. That selection
        // then fires the listener below, which loads the block or ULP list.
        loadDistrictSpinnerData();
        // Shows today's date in the format "MMM dd, yyyy" and disables the field. The "FD" date
        // picker can still overwrite it using Utiilties' format, so the stored text may be in
        // either format.
        String formattedDate = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(new Date());
        evSURVEY_DATE.setText(formattedDate);
        evSURVEY_DATE.setEnabled(false);
        spDIstrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // The position is offset by one because of the placeholder: position 3 reads
                // DistrictList.get(2). Picking the placeholder changes nothing.
                if (position > 0) {
                    District districtobj = DistrictList.get(position - 1);
                    _varDistrcitID = districtobj.get_DistCode();
                    _varDistrcitName = districtobj.get_DistName();
                    // Blocks are fetched for every area type but shown only in the rural branch.
                    // The other branch reloads ULPs for the newly chosen district.
                    BLOCKList = localDBHelper.getBlockList(_varDistrcitID,_varCreatedBy);
                    if (GlobalVariables.user_area.equalsIgnoreCase("rural")) {
                        loadBLOCKpinnerData();
                    } else {
                        loadULPSpinnerData();

                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });


        spBlock.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                if (position != 0) {
                    Block blockobj = BLOCKList.get(position - 1);
                    _varBlockID = blockobj.getBlockCode();
                    _varBlockName = blockobj.getBlockName();
                    // Reads panchayats from the local DB first. When none are stored,
                    // SyncGPRecords downloads them and refills the spinner when it finishes.
                    GRAMPANCHAYATNameList = localDBHelper.getGramPanchayatList(_varBlockID);
                    // download the panchayats when none are stored locally
                    if (GRAMPANCHAYATNameList.size() <= 0) {
                        new SyncGPRecords(_varBlockID).execute();
                    } else {
                        loadGPSpinnerData();
                    }
                } else if (position == 0) {
                    // Choosing the block placeholder resets the panchayat spinner to its
                    // placeholder. The stored _varGramPanchayatID is not cleared.
                    spGramPanchayat.setSelection(0);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

        spGramPanchayat.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                if (position != 0) {
                    GRAMPANCHAYAT gpobj = GRAMPANCHAYATNameList.get(position - 1);
                    _varGramPanchayatID = gpobj.getGramPanchayat_ID();
                    _varGramPanchayat = gpobj.getGramPanchayat_NAME();
                    // Same local-first lookup as for panchayats: SyncVillageRecords downloads the
                    // villages when the local list is empty.
                    VILLAGENameList = localDBHelper.getVillageList(_varGramPanchayatID);
                    // download the villages when none are stored locally
                    if (VILLAGENameList.size() <= 0) {
                        new SyncVillageRecords(_varGramPanchayatID).execute();
                    } else {
                        loadVillageSpinnerData();
                    }
                } else if (position == 0) {
                    spVillage.setSelection(0);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

        spVillage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                if (position != 0) {
                    VILLAGE villageobj = VILLAGENameList.get(position - 1);
                    _varVillageID = villageobj.getVillage_Code();
                    _varVillage = villageobj.getVillage_Name();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }

        });

        spIS_FAMILY_MEMBER_CONNECTED.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                if (position != 0) {
                    // The position doubles as the answer's ID, for example 1 for the first real
                    // option, and the array supplies its label.
                    _varIS_FAMILY_MEMBER_CONNECTEDUpID = String.valueOf(position);
                    _varIS_FAMILY_MEMBER_CONNECTEDUp = IS_FAMILY_MEMBER_CONNECTEDUpArr[position].toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }

        });

        spIS_FAMILY_MEMBER_CONNECTED_SARAB.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                if (position != 0) {
                    _varIS_FAMILY_MEMBER_CONNECTED_SARABID = String.valueOf(position);
                    _varIS_FAMILY_MEMBER_CONNECTED_SARAB = IS_FAMILY_MEMBER_CONNECTEDUpArr[position].toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }

        });

        spGENDER_OF_ANSWERING_PERSON.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                if (position != 0) {
                    _varGENDER_OF_ANSWERING_PERSONID = String.valueOf(position);
                    _varGENDER_OF_ANSWERING_PERSON = GENDER_OF_ANSWERING_PERSONArr[position].toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }

        });
        spFAMILY_CAST.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                if (position != 0) {
                    _varFAMILY_CASTID = String.valueOf(position);
                    _varFAMILY_CAST = FAMILY_CASTArr[position].toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }

        });
        spULP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                if (position != 0) {
                    // Sets the ward hint from the ULP's ward count; a count of 25 gives "Ward
                    // number from 1-25". Choosing the placeholder clears the ward text instead.
                    ULP ulpobj=ULPNameList.get(position - 1);
                    _varULPID = ulpobj.get_ULPCode();
                    _varULP = ulpobj.get_ULPName();
                    evWARD_NUMBER.setHint("Ward number from 1-"+ulpobj.get_WardCount());

                } else if (position == 0) {
                    evWARD_NUMBER.setText("");
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });
        // These adapters are attached after the listeners, so the first selection callbacks for
        // these spinners reach the handlers above, which ignore position 0.
        loadIS_FAMILY_MEMBER_CONNECTEDUpSpinnerData();
        loadFAMILY_CASTSpinnerData();

    }

    protected void VerifyOTP() {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Builds a label array with a placeholder first, reading the current district's ULP rows and
     * stripping CR/LF from names. It records the position whose code equals _varULPID when both
     * are parsed as integers, so code "07" matches ID "7", and both codes must parse as numbers.
     * Without a match the spinner stays editable at the placeholder.
     */
    public void loadULPSpinnerData() {
        ULPNameList = localDBHelper.getULPList(_varDistrcitID);
        final int listsize = ULPNameList.size();
        int i = 1, xx = 0;
        String[] ULP_spinnerArray = new String[listsize + 1];
        // This placeholder differs from the other spinners' prompt. The ULP check in
        // validateRecordBeforeSaving compares against this exact literal.
        ULP_spinnerArray[0] = "-Please Select-";
        for (ULP ulpobj : ULPNameList) {
            ULP_spinnerArray[i] = ulpobj.get_ULPName().replace("\r\n", "");
            Log.e(ULP_spinnerArray[i], "i=" + String.valueOf(i) + " Code=" + ulpobj.get_ULPCode());
            if (Integer.parseInt(ulpobj.get_ULPCode()) == Integer.parseInt(_varULPID)) {
                xx = i;
            }
            i++;
        }

        ULPadaptert = new ArrayAdapter<String>(this, R.layout.dropdownlist, ULP_spinnerArray);
        ULPadaptert.setDropDownViewResource(R.layout.dropdownlist);
        if (spULP != null) {
            spULP.setAdapter(ULPadaptert);
        }
        // lock the spinner on the user's own ULB
        if (xx > 0) {
            spULP.setSelection(xx);
            spULP.setEnabled(false);
        }

    }

    public void loadFAMILY_CASTSpinnerData() {

        FAMILY_CASTadapter = new ArrayAdapter<String>(this, R.layout.dropdownlist, FAMILY_CASTArr);
        FAMILY_CASTadapter.setDropDownViewResource(R.layout.dropdownlist);
        if (spFAMILY_CAST != null) {
            spFAMILY_CAST.setAdapter(FAMILY_CASTadapter);
        }

    }

    /**
     * One adapter backs both yes/no spinners, so both spinners show the same three-entry array.
     */
    public void loadIS_FAMILY_MEMBER_CONNECTEDUpSpinnerData() {

        IS_FAMILY_MEMBER_CONNECTEDUpadapter = new ArrayAdapter<String>(this, R.layout.dropdownlist, IS_FAMILY_MEMBER_CONNECTEDUpArr);
        IS_FAMILY_MEMBER_CONNECTEDUpadapter.setDropDownViewResource(R.layout.dropdownlist);
        if (spIS_FAMILY_MEMBER_CONNECTED != null) {
            spIS_FAMILY_MEMBER_CONNECTED.setAdapter(IS_FAMILY_MEMBER_CONNECTEDUpadapter);
        }
        if (spIS_FAMILY_MEMBER_CONNECTED_SARAB != null) {
            spIS_FAMILY_MEMBER_CONNECTED_SARAB.setAdapter(IS_FAMILY_MEMBER_CONNECTEDUpadapter);
        }

    }

    /**
     * Uses the same pattern as the ULP loader over BLOCKList: codes are compared numerically
     * against _varBlockID. A match selects and disables the spinner, so a user tied to a block
     * cannot change it.
     */
    public void loadBLOCKpinnerData() {
        final int listsize = BLOCKList.size();
        int i = 1, xx = 0;
        String[] Blocks_spinnerArray = new String[listsize + 1];
        Blocks_spinnerArray[0] = "-कृपया चुनें-";
        for (Block blockobj : BLOCKList) {
            Blocks_spinnerArray[i] = blockobj.getBlockName().replace("\r\n", "");
            Log.e(Blocks_spinnerArray[i], "i=" + String.valueOf(i) + " Code=" + blockobj.getBlockCode());
            if (Integer.parseInt(blockobj.getBlockCode()) == Integer.parseInt(_varBlockID)) {
                xx = i;
            }
            i++;
        }

        Blockadapter = new ArrayAdapter<String>(this, R.layout.dropdownlist, Blocks_spinnerArray);
        Blockadapter.setDropDownViewResource(R.layout.dropdownlist);
        if (spBlock != null) {
            spBlock.setAdapter(Blockadapter);
        }
        if (xx > 0) {
            spBlock.setSelection(xx);
            spBlock.setEnabled(false);
        }

    }

    /**
     * Uses the same pattern over the panchayat list against _varGramPanchayatID. A match locks the
     * spinner, and the block listener's reset to position 0 then lands on a disabled spinner.
     */
    public void loadGPSpinnerData() {
        final int listsize = GRAMPANCHAYATNameList.size();
        int i = 1, xx = 0;
        String[] GRAMPANCHAYAT_spinnerArray = new String[listsize + 1];
        GRAMPANCHAYAT_spinnerArray[0] = "-कृपया चुनें-";
        for (GRAMPANCHAYAT gpobj : GRAMPANCHAYATNameList) {
            GRAMPANCHAYAT_spinnerArray[i] = gpobj.getGramPanchayat_NAME().replace("\r\n", "");
            Log.e(GRAMPANCHAYAT_spinnerArray[i], "i=" + String.valueOf(i) + " Code=" + gpobj.getGramPanchayat_ID());
            if (Integer.parseInt(gpobj.getGramPanchayat_ID()) == Integer.parseInt(_varGramPanchayatID)) {
                xx = i;
            }
            i++;
        }

        GRAMPANCHAYATadaptert = new ArrayAdapter<String>(this, R.layout.dropdownlist, GRAMPANCHAYAT_spinnerArray);
        GRAMPANCHAYATadaptert.setDropDownViewResource(R.layout.dropdownlist);
        if (spGramPanchayat != null) {
            spGramPanchayat.setAdapter(GRAMPANCHAYATadaptert);
        }
        if (xx > 0) {
            spGramPanchayat.setSelection(xx);
            if (xx > 0) {
                spGramPanchayat.setSelection(xx);
                spGramPanchayat.setEnabled(false);
            }
        }

    }

    /**
     * Uses the same pattern over the village list, but the codes are compared as strings,
     * case-insensitively. On a match _varVillageID is overwritten with the position text, for
     * example "4". The village listener then stores the real code again when it receives that
     * selection, reading VILLAGENameList.get(3).
     */
    public void loadVillageSpinnerData() {
        final int listsize = VILLAGENameList.size();
        int i = 1, xx = 0;
        String[] village_spinnerArray = new String[listsize + 1];
        village_spinnerArray[0] = "-कृपया चुनें-";
        for (VILLAGE vobj : VILLAGENameList) {
            village_spinnerArray[i] = vobj.getVillage_Name().replace("\r\n", "");
            Log.e(village_spinnerArray[i], "i=" + String.valueOf(i) + " Code=" + vobj.getVillage_Code());
            if (_varVillageID.equalsIgnoreCase(vobj.getVillage_Code())) {
                _varVillageID = "" + i;
                Log.e("Found", "at " + (i - 1));
                xx = i;
            }
            i++;
        }

        VILLAGEadapter = new ArrayAdapter<String>(this, R.layout.dropdownlist, village_spinnerArray);
        VILLAGEadapter.setDropDownViewResource(R.layout.dropdownlist);
        if (spVillage != null) {
            spVillage.setAdapter(VILLAGEadapter);
        }
        if (xx > 0) {
            spVillage.setSelection(xx);
            spVillage.setEnabled(false);
        }
        VILLAGEadapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Both images open the same dialog, so the target field is remembered here and read by
        // datePickerListener when a date is set.
        if (v == ib) {
            _varBtnFor = "FD";
        } else if (v == ib3) {
            _varBtnFor = "DB";
        }
        // Uses the deprecated managed-dialog path. onCreateDialog runs on the first call for id 0,
        // and later calls show the same dialog again.
        showDialog(0);
    }

    @Deprecated
    protected Dialog onCreateDialog(int id) {
        return new DatePickerDialog(this, datePickerListener, year, month, day);
    }

    /**
     * Binds every view field by ID. The member-list header stays hidden until a member has been
     * saved.
     */
    public void initialiseControl() {
        llLabels = findViewById(R.id.llLabels);
        llLabels.setVisibility(View.GONE);
        list = findViewById(R.id.lvFAMILY_MEMBERS);

        evNAME_OF_FAMILY_HEAD = findViewById(R.id.txtNAME_OF_FAMILY_HEAD);
        evWARD_NUMBER = findViewById(R.id.txtWARD_NUMBER);
        spDIstrict = findViewById(R.id.spinnerDistrict);
        spBlock = findViewById(R.id.spinnerBlock);
        spGramPanchayat = findViewById(R.id.spinnerGP);
        spVillage = findViewById(R.id.spinnerVillage);
        spULP = findViewById(R.id.spinnerULP);
        spIS_FAMILY_MEMBER_CONNECTED = findViewById(R.id.spIS_FAMILY_MEMBER_CONNECTED);
        spIS_FAMILY_MEMBER_CONNECTED_SARAB = findViewById(R.id.spIS_FAMILY_MEMBER_CONNECTED_SARAB);
        spGENDER_OF_ANSWERING_PERSON = findViewById(R.id.spinnerGENDER_OF_ANSWERING_PERSON);
        spFAMILY_CAST = findViewById(R.id.spinnerFAMILY_CAST);
        evNAME_OF_FAMILY_HEAD = findViewById(R.id.txtNAME_OF_FAMILY_HEAD);
        evCOMMENT_OF_SURVEYER = findViewById(R.id.txtCOMMENT_OF_SURVEYER);
        evPARWYECHAK_DATE = findViewById(R.id.txtPARWYECHAK_DATE);
        evSURVEY_DATE = findViewById(R.id.txtSURVEY_DATE);
        evNAME_OF_ANSWERING_PERSON = findViewById(R.id.txtNAME_OF_ANSWERING_PERSON);
        evAGE_OF_ANSWERING_PERSON = findViewById(R.id.txtAGE_OF_ANSWERING_PERSON);

        evCOUNT_PURSH = findViewById(R.id.txtCOUNT_PURSH);
        evCOUNT_MAHILA = findViewById(R.id.txtCOUNT_MAHILA);
        evCOUNT_BOYS = findViewById(R.id.txtCOUNT_BOYS);
        evCOUNT_GIRLS = findViewById(R.id.txtCOUNT_GIRLS);
        evCOUNT_PURSH_EARNING = findViewById(R.id.txtCOUNT_PURSH_EARNING);
        evCOUNT_MAHILA_EARNING = findViewById(R.id.txtCOUNT_MAHILA_EARNING);
        evCOMMENT_OF_SURVEYER = findViewById(R.id.txtCOMMENT_OF_SURVEYER);
        evNAME_OF_SURVEYER = findViewById(R.id.txtNAME_OF_SURVEYER);
        evNAME_OF_PERVEJHEK = findViewById(R.id.txtNAME_OF_PERVEJHEK);
        evPHONE_OF_ANSWERING_PERSON = findViewById(R.id.txtPHONE_OF_ANSWERING_PERSON);
        evFAMILY_MEMBER_NAME = findViewById(R.id.txtFAMILY_MEMBER_NAME);
        evFAMILY_MEMBER_AGE = findViewById(R.id.txtFAMILY_MEMBER_AGE);
        evFAMILY_MEMBER_OCCUPATION = findViewById(R.id.txtFAMILY_MEMBER_OCCUPATION);
        evFAMILY_MEMBER_M_INCOME = findViewById(R.id.txtFAMILY_MEMBER_M_INCOME);
        evFAMILY_MEMBER_REMARKS = findViewById(R.id.txtFAMILY_MEMBER_REMARKS);
        tvMsg = findViewById(R.id.txtheader);
        btnSave = findViewById(R.id.imgsave);
    }

    /**
     * Loads all districts, passing an empty filter. Unlike the block and panchayat loaders, codes
     * are compared as strings, and a match temporarily replaces _varDistrcitID with the position
     * text. The district listener then writes the real code back from DistrictList when the
     * preselection is delivered.
     */
    public void loadDistrictSpinnerData() {


        DistrictList = localDBHelper.getDistrictList("");
        String[] District_spinnerArray = new String[DistrictList.size() + 1];
        District_spinnerArray[0] = "-कृपया चुनें-";
        int i = 1, xx = 0;
        for (District districtobj : DistrictList) {
            District_spinnerArray[i] = districtobj.get_DistName();

            if (_varDistrcitID.equalsIgnoreCase(districtobj.get_DistCode())) {
                _varDistrcitID = "" + i;
                Log.e("Found", "at " + (i - 1));
                xx = i;
            }
            i++;
        }
        Districtadapter = new ArrayAdapter<String>(this, R.layout.dropdownlist, District_spinnerArray);
        Districtadapter.setDropDownViewResource(R.layout.dropdownlist);
        spDIstrict.setAdapter(Districtadapter);

        if (xx > 0) {
            spDIstrict.setSelection(xx);
            spDIstrict.setEnabled(false);
        }
    }

    public void loadGENDER_OF_ANSWERING_PERSONSpinnerData() {
        GENDER_OF_ANSWERING_PERSONadapter = new ArrayAdapter<String>(this, R.layout.dropdownlist, GENDER_OF_ANSWERING_PERSONArr);
        GENDER_OF_ANSWERING_PERSONadapter.setDropDownViewResource(R.layout.dropdownlist);
        if (spGENDER_OF_ANSWERING_PERSON != null) {
            spGENDER_OF_ANSWERING_PERSON.setAdapter(GENDER_OF_ANSWERING_PERSONadapter);
        }
    }

    public void onClick_Home(View view) {
        Intent intent = new Intent(getBaseContext(), MenuActivity.class);
        // With CLEAR_TOP, if MenuActivity is already in the task, the activities above it,
        // including this one, are finished instead of a second menu being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    public void onClick_Save(View view) {
        // The validator reports through the strings "yes" and "no". Its argument is not read. The
        // row count returned by saveSurveyInfo is not used here.
        if (validateRecordBeforeSaving("yes").equalsIgnoreCase("yes")) {
            saveSurveyInfo();
        }
    }

    /**
     * Writes every form field into the row reserved by createFAMILY_ID, matched on ID =
     * _FAMILY_ID. db.update returns the number of rows changed: more than 0 shows "Saved" and
     * closes the screen on OK, while 0 shows "Not Saved" and keeps the form. An exception caught
     * here is shown in a toast.
     */
    private long saveSurveyInfo() {
        DataBaseHelper db_helper = new DataBaseHelper(this);
        SQLiteDatabase db = db_helper.getWritableDatabase();
        ContentValues cv = new ContentValues();

        // The row's FAMILY_ID is set to its own row ID, which is the value member rows carry in
        // their FAMILY_ID column.
        cv.put("FAMILY_ID", _FAMILY_ID);

        cv.put("SURVEY_DATE", evSURVEY_DATE.getText().toString());
        cv.put("NAME_OF_FAMILY_HEAD", evNAME_OF_FAMILY_HEAD.getText().toString().trim());

        cv.put("DISTRICT_ID",_varDistrcitID);
        cv.put("DISTRICT_NAME",_varDistrcitName);
        // Only the fields of the user's area type are stored. The other type's columns get "0" and
        // "na", so a consumer can tell rural rows from urban ones.
        if (GlobalVariables.user_area.equalsIgnoreCase("rural")) {
            cv.put("BLOCK_ID",_varBlockID);
            cv.put("BLOCK_NAME",_varBlockName);
            cv.put("GP_ID",_varGramPanchayatID);
            cv.put("GP_NAME",_varGramPanchayat);
            cv.put("VILLAGE_ID",_varVillageID);
            cv.put("VILLAGE_NAME",_varVillage);



            cv.put("ULP_ID","0");
            cv.put("ULP_NAME","na");

        } else {
            cv.put("BLOCK_ID","0");
            cv.put("BLOCK_NAME","na");
            cv.put("GP_ID","0");
            cv.put("GP_NAME","na");
            cv.put("VILLAGE_ID","0");
            cv.put("VILLAGE_NAME","na");

            cv.put("ULP_ID",_varULPID);
            cv.put("ULP_NAME",_varULP);
        }
        // The same ward text goes into the ID, name and number columns.
        cv.put("WARD_ID", evWARD_NUMBER.getText().toString());
        cv.put("WARD_NAME", evWARD_NUMBER.getText().toString());
        cv.put("WARD_NUMBER", evWARD_NUMBER.getText().toString());


        cv.put("IS_FAMILY_MEMBER_CONNECTED", _varIS_FAMILY_MEMBER_CONNECTEDUp);
        cv.put("IS_FAMILY_MEMBER_CONNECTED_SARAB", _varIS_FAMILY_MEMBER_CONNECTED_SARAB);
        cv.put("NAME_OF_ANSWERING_PERSON", evNAME_OF_ANSWERING_PERSON.getText().toString());
        cv.put("AGE_OF_ANSWERING_PERSON", evAGE_OF_ANSWERING_PERSON.getText().toString());
        cv.put("GENDER_OF_ANSWERING_PERSON", _varGENDER_OF_ANSWERING_PERSON);
        cv.put("PHONE_OF_ANSWERING_PERSON", evPHONE_OF_ANSWERING_PERSON.getText().toString());
        cv.put("COUNT_PURSH", evCOUNT_PURSH.getText().toString().trim());
        cv.put("COUNT_MAHILA", evCOUNT_MAHILA.getText().toString().trim());
        cv.put("COUNT_BOYS", evCOUNT_BOYS.getText().toString().trim());
        cv.put("COUNT_GIRLS", evCOUNT_GIRLS.getText().toString().trim());
        cv.put("COUNT_PURSH_EARNING", evCOUNT_PURSH_EARNING.getText().toString().trim());
        cv.put("COUNT_MAHILA_EARNING", evCOUNT_MAHILA_EARNING.getText().toString().trim());
        cv.put("FAMILY_CAST", _varFAMILY_CAST);
        cv.put("COMMENT_OF_SURVEYER", evCOMMENT_OF_SURVEYER.getText().toString().trim());
        cv.put("NAME_OF_SURVEYER", evNAME_OF_SURVEYER.getText().toString().trim());
        cv.put("NAME_OF_PERVEJHEK", evNAME_OF_PERVEJHEK.getText().toString().trim());
        cv.put("PARWYECHAK_DATE", evPARWYECHAK_DATE.getText().toString().trim());
        cv.put("CREATED_BY", GlobalVariables.USER_ID);
        cv.put("USER_AREA", GlobalVariables.user_area);
        String wheresql = "";

        wheresql = "ID=?";
        long chkid = 0;
        String[] whr = {_FAMILY_ID+""};
        try {
            chkid = db.update("SURVEY_INFORMATION", cv, wheresql, whr);
            db.close();
            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(Survay_Activity.this);
            dlgAlert.setIcon(R.drawable.wifi);
            dlgAlert.setTitle("INFO");
            if (chkid > 0) {
                dlgAlert.setMessage("Survey Data Saved");
                dlgAlert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        dialog.cancel();
                        // Closing the screen only after a successful save keeps the form open for
                        // a retry when no row was updated.
                        finish();
                    }
                });

                AlertDialog dialog = dlgAlert.create();
                dialog.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
                dialog.show();
            } else {

                dlgAlert.setMessage("Survey Data Not Saved");
                dlgAlert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        dialog.cancel();
                    }
                });

                AlertDialog dialog = dlgAlert.create();
                dialog.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
                dialog.show();
            }
        } catch (Exception ex) {
            Toast.makeText(this, "EXCEP::" + ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
        return chkid;
    }

    /**
     * A positive ID from getEmptyRowExistOrNot is reused as the household row. Otherwise a minimal
     * row is inserted with NAME_OF_FAMILY_HEAD "na" and FAMILY_ID taken from the member-name
     * field, which is still empty this early in onCreate. The new row's ID is kept in _FAMILY_ID.
     */
    private void createFAMILY_ID() {
        long insertedid = 0;
        // reuse an empty survey row if one is left over, otherwise create one
        long emptyid = localDBHelper.getEmptyRowExistOrNot();
        if (emptyid > 0) {
            _FAMILY_ID = emptyid;

        } else {
            DataBaseHelper db_helper = new DataBaseHelper(this);
            SQLiteDatabase db = db_helper.getWritableDatabase();
            ContentValues cv = new ContentValues();

            cv.put("FAMILY_ID", evFAMILY_MEMBER_NAME.getText().toString().trim());
            cv.put("NAME_OF_FAMILY_HEAD", "na");
            try {
                insertedid = db.insert("SURVEY_INFORMATION", null, cv);
                db.close();
                _FAMILY_ID = insertedid;

            } catch (Exception ex) {
                Toast.makeText(this, "EXCEP::SURVEY_INFORMATION" + ex.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Checks the fields in screen order and stops at the first failure, which shows a toast,
     * requests focus and returns "no". A spinner check is skipped when getSelectedItem is null, as
     * it is for a spinner with no adapter. That is how the village check passes for non-rural
     * users, whose village spinner is never filled.
     */
    private String validateRecordBeforeSaving(String syncFooter) {
        String flg = "no";
        // This check comes before the field checks, so without a confirmed member the result is
        // "no" whatever the other fields hold.
        if (incluedCommitteMembers == false) {
            Toast.makeText(this, "Please enter Family member details.", Toast.LENGTH_SHORT).show();
            evFAMILY_MEMBER_M_INCOME.requestFocus();
            flg = "no";
        } else {
            if (evSURVEY_DATE.getText().toString().trim().length() <= 0) {
                Toast.makeText(this, "Please enter SUrvey Date.", Toast.LENGTH_SHORT).show();
                evSURVEY_DATE.requestFocus();
                return "no";
            } else {
                flg = "yes";
            }
            if (spDIstrict != null) {
                if (spDIstrict.getSelectedItem() != null) {
                    // The placeholder in each adapter's array is the same string literal used
                    // here, and Java interns identical literals. The reference comparison
                    // therefore detects the placeholder entry.
                    if ((String) spDIstrict.getSelectedItem() == "-कृपया चुनें-") {
                        Toast.makeText(this, "Please select district", Toast.LENGTH_SHORT).show();
                        spDIstrict.requestFocus();
                        return "no";
                    } else {
                        flg = "yes";
                    }
                }
            }
            // Block and panchayat are required only for rural users, and the ULP only for others,
            // matching the sections that onCreate made visible.
            if (GlobalVariables.user_area.equalsIgnoreCase("rural")) {

                if (spBlock != null) {
                    if (spBlock.getSelectedItem() != null) {
                        if ((String) spBlock.getSelectedItem() == "-कृपया चुनें-") {
                            Toast.makeText(this, "Please select Block", Toast.LENGTH_SHORT).show();
                            spBlock.requestFocus();
                            return "no";
                        } else {
                            flg = "yes";
                        }
                    }
                }
                if (spGramPanchayat != null) {
                    if (spGramPanchayat.getSelectedItem() != null) {
                        if ((String) spGramPanchayat.getSelectedItem() == "-कृपया चुनें-") {
                            Toast.makeText(this, "Please select Gram Panchayat", Toast.LENGTH_SHORT).show();
                            spGramPanchayat.requestFocus();
                            return "no";
                        } else {
                            flg = "yes";
                        }
                    }
                }

            } else {
                if (spULP != null) {
                    if (spULP.getSelectedItem() != null) {
                        if ((String) spULP.getSelectedItem() == "-Please Select-") {
                            Toast.makeText(this, "Please select ULB", Toast.LENGTH_SHORT).show();
                            spULP.requestFocus();
                            return "no";
                        } else {
                            flg = "yes";
                        }
                    }
                }

            }
            if (evWARD_NUMBER.getText().toString().trim().length() <= 0) {
                Toast.makeText(this, "Please enter ward number.", Toast.LENGTH_SHORT).show();
                evWARD_NUMBER.requestFocus();
                return "no";
            } else {
                flg = "yes";
            }

            if (spVillage != null) {
                if (spVillage.getSelectedItem() != null) {
                    if ((String) spVillage.getSelectedItem() == "-कृपया चुनें-") {
                        Toast.makeText(this, "Please select Village", Toast.LENGTH_SHORT).show();
                        spVillage.requestFocus();
                        return "no";
                    } else {
                        flg = "yes";
                    }
                }
            }
            if (spIS_FAMILY_MEMBER_CONNECTED != null) {
                if (spIS_FAMILY_MEMBER_CONNECTED.getSelectedItem() != null) {
                    if ((String) spIS_FAMILY_MEMBER_CONNECTED.getSelectedItem() == "-कृपया चुनें-") {
                        Toast.makeText(this, "Please select whether family member connected to this business", Toast.LENGTH_SHORT).show();
                        spIS_FAMILY_MEMBER_CONNECTED.requestFocus();
                        return "no";
                    } else {
                        flg = "yes";
                    }
                }
            }

            if (spIS_FAMILY_MEMBER_CONNECTED_SARAB != null) {
                if (spIS_FAMILY_MEMBER_CONNECTED_SARAB.getSelectedItem() != null) {
                    if ((String) spIS_FAMILY_MEMBER_CONNECTED_SARAB.getSelectedItem() == "-कृपया चुनें-") {
                        Toast.makeText(this, "Please select whether family member connected to liquor business", Toast.LENGTH_SHORT).show();
                        spIS_FAMILY_MEMBER_CONNECTED_SARAB.requestFocus();
                        return "no";
                    } else {
                        flg = "yes";
                    }
                }
            }

            if (evNAME_OF_ANSWERING_PERSON.getText().toString().trim().length() <= 0) {
                Toast.makeText(this, "Please enter उत्तरदाता का नाम", Toast.LENGTH_SHORT).show();
                evNAME_OF_ANSWERING_PERSON.requestFocus();
                return "no";
            } else {
                flg = "yes";
            }
            // Requires at least 10 characters after trimming. For example, "98765" fails, and the
            // characters are not checked for digits.
            if (evPHONE_OF_ANSWERING_PERSON.getText().toString().trim().length() < 10) {
                Toast.makeText(this, "Please enter उतरदाता का मोबाइल संख्या", Toast.LENGTH_SHORT).show();
                evPHONE_OF_ANSWERING_PERSON.requestFocus();
                return "no";
            } else {
                flg = "yes";
            }
            // Age is only checked for being non-empty, not for its range.
            if (evAGE_OF_ANSWERING_PERSON.getText().toString().trim().length() <= 0) {
                Toast.makeText(this, "Please enter age", Toast.LENGTH_SHORT).show();
                evAGE_OF_ANSWERING_PERSON.requestFocus();
                return "no";
            } else {
                flg = "yes";
            }
            if (spGENDER_OF_ANSWERING_PERSON != null) {
                if (spGENDER_OF_ANSWERING_PERSON.getSelectedItem() != null) {
                    if ((String) spGENDER_OF_ANSWERING_PERSON.getSelectedItem() == "-कृपया चुनें-") {
                        Toast.makeText(this, "Please select gender", Toast.LENGTH_SHORT).show();
                        spGENDER_OF_ANSWERING_PERSON.requestFocus();
                        return "no";
                    } else {
                        flg = "yes";
                    }
                }
            }
            if (evCOUNT_PURSH.getText().toString().trim().length() < 0) {
                Toast.makeText(this, "Please enter count purush.", Toast.LENGTH_SHORT).show();
                evCOUNT_PURSH.requestFocus();
                return "no";
            } else {
                flg = "yes";
            }
            if (evCOUNT_MAHILA.getText().toString().trim().length() < 0) {
                Toast.makeText(this, "Please enter count mahila.", Toast.LENGTH_SHORT).show();
                evCOUNT_MAHILA.requestFocus();
                return "no";
            } else {
                flg = "yes";
            }
            if (evCOUNT_BOYS.getText().toString().trim().length() < 0) {
                Toast.makeText(this, "Please enter count boys.", Toast.LENGTH_SHORT).show();
                evCOUNT_BOYS.requestFocus();
                return "no";
            } else {
                flg = "yes";
            }
            if (evCOUNT_GIRLS.getText().toString().trim().length() < 0) {
                Toast.makeText(this, "Please enter count girls.", Toast.LENGTH_SHORT).show();
                evCOUNT_GIRLS.requestFocus();
                return "no";
            } else {
                flg = "yes";
            }
            if (evCOUNT_PURSH_EARNING.getText().toString().trim().length() < 0) {
                Toast.makeText(this, "Please enter count purush earning", Toast.LENGTH_SHORT).show();
                evCOUNT_PURSH_EARNING.requestFocus();
                return "no";
            } else {
                flg = "yes";
            }
            if (evCOUNT_MAHILA_EARNING.getText().toString().trim().length() < 0) {
                Toast.makeText(this, "Please enter count mahila earning", Toast.LENGTH_SHORT).show();
                evCOUNT_MAHILA_EARNING.requestFocus();
                return "no";
            } else {
                flg = "yes";
            }

            if (spFAMILY_CAST != null) {
                if (spFAMILY_CAST.getSelectedItem() != null) {
                    if ((String) spFAMILY_CAST.getSelectedItem() == "-कृपया चुनें-") {
                        Toast.makeText(this, "Please select cast", Toast.LENGTH_SHORT).show();
                        spFAMILY_CAST.requestFocus();
                        return "no";
                    } else {
                        flg = "yes";
                    }
                }
            }
        }
        return flg;
    }

    /**
     * Runs before each member insert. It repeats the household checks without the member gate or
     * the caste check, and it checks block and panchayat for every area type. Those spinners have
     * no adapter for non-rural users, so their checks are skipped. flg turns "yes" once a spinner
     * check passes, and the district spinner always has an adapter after onCreate.
     */
    private String validatePartialRecordBeforeSaving(String syncFooter) {
        String flg = "no";

        if (evSURVEY_DATE.getText().toString().trim().length() <= 0) {
            Toast.makeText(this, "Please enter SUrvey Date.", Toast.LENGTH_SHORT).show();
            evSURVEY_DATE.requestFocus();
            return "no";
        }
        if (spDIstrict != null) {
            if (spDIstrict.getSelectedItem() != null) {
                if ((String) spDIstrict.getSelectedItem() == "-कृपया चुनें-") {
                    Toast.makeText(this, "Please select District", Toast.LENGTH_SHORT).show();
                    spDIstrict.requestFocus();
                    return "no";
                } else {
                    flg = "yes";
                }
            }
        }
        if (spBlock != null) {
            if (spBlock.getSelectedItem() != null) {
                if ((String) spBlock.getSelectedItem() == "-कृपया चुनें-") {
                    Toast.makeText(this, "Please select Block", Toast.LENGTH_SHORT).show();
                    spBlock.requestFocus();
                    return "no";
                } else {
                    flg = "yes";
                }
            }
        }
        if (spGramPanchayat != null) {
            if (spGramPanchayat.getSelectedItem() != null) {
                if ((String) spGramPanchayat.getSelectedItem() == "-कृपया चुनें-") {
                    Toast.makeText(this, "Please select Gram Panchayat", Toast.LENGTH_SHORT).show();
                    spGramPanchayat.requestFocus();
                    return "no";
                } else {
                    flg = "yes";
                }
            }
        }
        if (evWARD_NUMBER.getText().toString().trim().length() <= 0) {
            Toast.makeText(this, "Please enter ward number.", Toast.LENGTH_SHORT).show();
            evWARD_NUMBER.requestFocus();
            return "no";
        }

        if (spVillage != null) {
            if (spVillage.getSelectedItem() != null) {
                if ((String) spVillage.getSelectedItem() == "-कृपया चुनें-") {
                    Toast.makeText(this, "Please select Village", Toast.LENGTH_SHORT).show();
                    spVillage.requestFocus();
                    return "no";
                } else {
                    flg = "yes";
                }
            }
        }

        if (spIS_FAMILY_MEMBER_CONNECTED != null) {
            if (spIS_FAMILY_MEMBER_CONNECTED.getSelectedItem() != null) {
                if ((String) spIS_FAMILY_MEMBER_CONNECTED.getSelectedItem() == "-कृपया चुनें-") {
                    Toast.makeText(this, "Please select whether family member connected to this business", Toast.LENGTH_SHORT).show();
                    spIS_FAMILY_MEMBER_CONNECTED.requestFocus();
                    return "no";
                } else {
                    flg = "yes";
                }
            }
        }

        if (spIS_FAMILY_MEMBER_CONNECTED_SARAB != null) {
            if (spIS_FAMILY_MEMBER_CONNECTED_SARAB.getSelectedItem() != null) {
                if ((String) spIS_FAMILY_MEMBER_CONNECTED_SARAB.getSelectedItem() == "-कृपया चुनें-") {
                    Toast.makeText(this, "Please select whether family member connected to liquor business", Toast.LENGTH_SHORT).show();
                    spIS_FAMILY_MEMBER_CONNECTED_SARAB.requestFocus();
                    return "no";
                } else {
                    flg = "yes";
                }
            }
        }

        if (evNAME_OF_ANSWERING_PERSON.getText().toString().trim().length() <= 0) {
            Toast.makeText(this, "Please enter उत्तरदाता का नाम", Toast.LENGTH_SHORT).show();
            evNAME_OF_ANSWERING_PERSON.requestFocus();
            return "no";
        }
        if (evPHONE_OF_ANSWERING_PERSON.getText().toString().trim().length() < 10) {
            Toast.makeText(this, "Please enter उतरदाता का मोबाइल संख्या", Toast.LENGTH_SHORT).show();
            evPHONE_OF_ANSWERING_PERSON.requestFocus();
            return "no";
        }
        if (evAGE_OF_ANSWERING_PERSON.getText().toString().trim().length() <= 0) {
            Toast.makeText(this, "Please enter age", Toast.LENGTH_SHORT).show();
            evAGE_OF_ANSWERING_PERSON.requestFocus();
            return "no";
        }
        if (spGENDER_OF_ANSWERING_PERSON != null) {
            if (spGENDER_OF_ANSWERING_PERSON.getSelectedItem() != null) {
                if ((String) spGENDER_OF_ANSWERING_PERSON.getSelectedItem() == "-कृपया चुनें-") {
                    Toast.makeText(this, "Please select gender", Toast.LENGTH_SHORT).show();
                    spGENDER_OF_ANSWERING_PERSON.requestFocus();
                    return "no";
                } else {
                    flg = "yes";
                }
            }
        }
        if (evCOUNT_PURSH.getText().toString().trim().length() < 0) {
            Toast.makeText(this, "Please enter count of purush.", Toast.LENGTH_SHORT).show();
            evCOUNT_PURSH.requestFocus();
            return "no";
        }
        if (evCOUNT_MAHILA.getText().toString().trim().length() < 0) {
            Toast.makeText(this, "Please enter count of mahila.", Toast.LENGTH_SHORT).show();
            evCOUNT_MAHILA.requestFocus();
            return "no";
        }
        if (evCOUNT_BOYS.getText().toString().trim().length() < 0) {
            Toast.makeText(this, "Please enter count of boys.", Toast.LENGTH_SHORT).show();
            evCOUNT_BOYS.requestFocus();
            return "no";
        }
        if (evCOUNT_GIRLS.getText().toString().trim().length() < 0) {
            Toast.makeText(this, "Please enter count of girls.", Toast.LENGTH_SHORT).show();
            evCOUNT_GIRLS.requestFocus();
            return "no";
        }
        if (evCOUNT_PURSH_EARNING.getText().toString().trim().length() < 0) {
            Toast.makeText(this, "Please enter count of purush earning", Toast.LENGTH_SHORT).show();
            evCOUNT_PURSH_EARNING.requestFocus();
            return "no";
        }
        if (evCOUNT_MAHILA_EARNING.getText().toString().trim().length() < 0) {
            Toast.makeText(this, "Please enter count of mahila earning", Toast.LENGTH_SHORT).show();
            evCOUNT_MAHILA_EARNING.requestFocus();
            return "no";
        }



        return flg;
    }

    /**
     * Counts every row in SURVEY_FAMILY_MEMBERS across all households, because the query has no
     * FAMILY_ID filter.
     */
    public int isCommitteMemebersAdded() {
        DataBaseHelper dbh = new DataBaseHelper(this);
        SQLiteDatabase db = dbh.getReadableDatabase();
        String s = "SELECT * FROM SURVEY_FAMILY_MEMBERS  ORDER BY ID  DESC";
        Cursor res = db.rawQuery(s, null);
        return res.getCount();
    }

    /**
     * Resets the gate first, so a new attempt blocks the main save again until the confirmation
     * dialog's OK is tapped. It validates the household fields and then the four required member
     * fields, leaving remarks optional. It then inserts the member linked by _FAMILY_ID.
     */
    public void OnClick_SaveCommitteDetails(View view) {
        String at = "no";
        incluedCommitteMembers = false;
        at = validatePartialRecordBeforeSaving("yes");
        if (at.equalsIgnoreCase("no")) {
            Toast.makeText(this, "Please enter all the above information", Toast.LENGTH_SHORT).show();
            evFAMILY_MEMBER_NAME.setFocusable(true);
            return;
        }
        if (evFAMILY_MEMBER_NAME.getText().toString().trim().length() <= 0) {
            Toast.makeText(this, "Please enter FAMILY MEMBER NAME", Toast.LENGTH_SHORT).show();
            evFAMILY_MEMBER_NAME.setFocusable(true);
            return;
        }
        if (evFAMILY_MEMBER_AGE.getText().toString().trim().length() <= 0) {
            Toast.makeText(this, "Please enter FAMILY MEMBER AGE", Toast.LENGTH_SHORT).show();
            evFAMILY_MEMBER_AGE.setFocusable(true);
            return;
        }

        if (evFAMILY_MEMBER_OCCUPATION.getText().toString().trim().length() <= 0) {
            Toast.makeText(this, "Please enter FAMILY MEMBER OCCUPATION", Toast.LENGTH_SHORT).show();
            evFAMILY_MEMBER_OCCUPATION.setFocusable(true);
            return;
        }
        if (evFAMILY_MEMBER_M_INCOME.getText().toString().trim().length() <= 0) {
            Toast.makeText(this, "Please enter FAMILY MEMBER MONTHLY INCOME", Toast.LENGTH_SHORT).show();
            evFAMILY_MEMBER_M_INCOME.setFocusable(true);
            return;
        }

        if (at.equalsIgnoreCase("yes")) {
            // With no reserved household row the insert is skipped silently.
            if (_FAMILY_ID != 0) {
                DataBaseHelper db_helper = new DataBaseHelper(this);
                SQLiteDatabase db = db_helper.getWritableDatabase();
                ContentValues cv = new ContentValues();

                cv.put("FAMILY_ID", _FAMILY_ID);
                cv.put("FAMILY_MEMBER_NAME", evFAMILY_MEMBER_NAME.getText().toString().trim());
                cv.put("FAMILY_MEMBER_AGE", evFAMILY_MEMBER_AGE.getText().toString().trim());
                cv.put("FAMILY_MEMBER_OCCUPATION", evFAMILY_MEMBER_OCCUPATION.getText().toString().trim());
                cv.put("FAMILY_MEMBER_M_INCOME", evFAMILY_MEMBER_M_INCOME.getText().toString());
                cv.put("FAMILY_MEMBER_REMARKS", evFAMILY_MEMBER_REMARKS.getText().toString().trim());
                try {
                    db.insert("SURVEY_FAMILY_MEMBERS", null, cv);
                    db.close();
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(Survay_Activity.this);
                    alertDialog.setTitle("SAVED");

                    // Setting Dialog Message
                    alertDialog.setMessage("To add more family members details, fill its detail and press the button.");

                    alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // This OK handler is the only place that reopens the main save: it
                            // sets the gate, clears the member inputs for the next entry, shows
                            // and reloads the list, and enables btnSave.
                            incluedCommitteMembers = true;

                            evFAMILY_MEMBER_NAME.setText("");
                            evFAMILY_MEMBER_AGE.setText("");
                            evFAMILY_MEMBER_OCCUPATION.setText("");
                            evFAMILY_MEMBER_M_INCOME.setText("");
                            evFAMILY_MEMBER_REMARKS.setText("");
                            llLabels.setVisibility(View.VISIBLE);
                            loadFamilyMembersList("");
                            btnSave.setEnabled(true);
                        }
                    });
                    AlertDialog dialog = alertDialog.create();
                    dialog.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
                    // Showing Alert Message
                    dialog.show();

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, "Record not updated", Toast.LENGTH_SHORT).show();
                }
            }

        }


    }

    /**
     * Sizes the list to show all of its rows at once. Each row is built and measured with no size
     * limit, and the row heights are added to one divider per row. Three rows of 60 px with a 2 px
     * divider give 180 + 6 = 186 px. Without an adapter nothing changes.
     */
    public static void updateListViewHeight(ListView myListView) {
        ListAdapter myListAdapter = myListView.getAdapter();
        if (myListAdapter == null) {
            return;
        }
        //set listAdapter in loop for getting final size
        int totalHeight = 0;
        for (int size = 0; size < myListAdapter.getCount(); size++) {
            View listItem = myListAdapter.getView(size, null, myListView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = myListView.getLayoutParams();
        params.height = totalHeight + (myListView.getDividerHeight() * myListAdapter.getCount());
        myListView.setLayoutParams(params);
    }

    public void OnClick_VerifyOTP(View view) {
        VerifyOTP();
    }

    public void onClick_SyncVill(View view) {
        // When offline, the dialog's only button opens the wireless settings screen. When online,
        // a village re-download is offered only once a panchayat other than the placeholder is
        // selected.
        if (!Utiilties.isOnline(this)) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setIcon(R.drawable.wifi);
            alertDialog.setTitle("NO INTERNET");
            alertDialog.setMessage("Internet Connection is not avaliable.Please Turn ON Network Connection");
            alertDialog.setPositiveButton("Turn On Network Connection", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    Intent dialogIntent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    startActivity(dialogIntent);
                }
            });

            AlertDialog dialog = alertDialog.create();
            dialog.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
            // Showing Alert Message
            dialog.show();
        } else {
            if (spGramPanchayat != null) {
                if (spGramPanchayat.getSelectedItem() != null) {
                    if ((String) spGramPanchayat.getSelectedItem() != "-कृपया चुनें-") {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                        alertDialog.setIcon(R.drawable.wifi);
                        alertDialog.setTitle("Update Village");
                        alertDialog.setMessage("Do you want to update Village");
                        alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                dialog.cancel();
                                // Downloads for the panchayat ID stored by the panchayat listener.
                                // SyncVillageRecords then stores the rows and rebuilds the village
                                // spinner.
                                new SyncVillageRecords(_varGramPanchayatID).execute();
                            }
                        });

                        // Setting Negative "NO" Button
                        alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                dialog.cancel();
                            }
                        });
                        AlertDialog dialog = alertDialog.create();
                        dialog.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
                        // Showing Alert Message
                        dialog.show();
                    } else {
                        Toast.makeText(GostDistributionListView, "Please select Panchayat first", Toast.LENGTH_SHORT).show();
                    }
                }
            }

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Rebuilds the displayed member list from the DB: it clears the backing array, fills it for
     * the current _FAMILY_ID, attaches a new adapter and then resizes the ListView to fit all
     * rows.
     */
    public void loadFamilyMembersList(String s) {
        NigraniMembersViewValuesArr.clear();
        Resources res = getResources();

        // Sets GlobalVariables.Details_For before the adapter is created.
        GlobalVariables.Details_For = "FAMILY MEMBERS";
        setNigraniCommitteeMembersData("FAMILY MEMBERS");
        adapter = new NigraniMembersListAdapter(this, NigraniMembersViewValuesArr, res);
        list.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        updateListViewHeight(list);
    }

    public void setNigraniCommitteeMembersData(String TopSheetFor)
    {

        String query_str = "";
        DataBaseHelper dbhelp = new DataBaseHelper(this);
        SQLiteDatabase sqdb = dbhelp.getReadableDatabase();
        if (TopSheetFor.equalsIgnoreCase("FAMILY MEMBERS")) {
            // Only this household's members are returned, newest first by row ID. _FAMILY_ID is a
            // long, so the quoted text is always a number.
            query_str = "SELECT * FROM SURVEY_FAMILY_MEMBERS WHERE FAMILY_ID='"+_FAMILY_ID+"' ORDER BY ID DESC";
            Cursor cr = sqdb.rawQuery(query_str, null);
            NigraniMembersProperty temp;
            if (cr.getCount() > 0) {
                while (cr.moveToNext() == true) {
                    temp = new NigraniMembersProperty();
                    // The member columns go into the property's differently named setters: name
                    // into VillageName, age into SHGName, occupation into MemberName and income
                    // into SupplierName. The list adapter reads them back from those slots.
                    temp.setID(cr.getString(cr.getColumnIndex("ID")));
                    temp.setVillageName(cr.getString(cr.getColumnIndex("FAMILY_MEMBER_NAME")));
                    temp.setSHGName(cr.getString(cr.getColumnIndex("FAMILY_MEMBER_AGE")));
                    temp.setMemberName(cr.getString(cr.getColumnIndex("FAMILY_MEMBER_OCCUPATION")));
                    temp.setSupplierName(cr.getString(cr.getColumnIndex("FAMILY_MEMBER_M_INCOME")));
                    NigraniMembersViewValuesArr.add(temp);
                }
            }
            cr.close();
        }
        dbhelp.close();
    }

    /**
     * Downloads the villages of one panchayat, saves them locally and refreshes the village
     * spinner. The progress dialog is shown before the download starts.
     */
    public class SyncVillageRecords extends AsyncTask<Void, String, ArrayList<VILLAGE>> {
        private final AlertDialog progressDialog = new AlertDialog.Builder(Survay_Activity.this).create();
        String _gp_id;

        public SyncVillageRecords(String gid) {
            this._gp_id = gid;
        }

        protected void onPreExecute() {
            progressDialog.show();
            progressDialog.setMessage("Downloading data Village List.");
        }

        protected ArrayList<VILLAGE> doInBackground(Void... args) {

            // Runs on a worker thread. A null result is treated in onPostExecute as an unreachable
            // server, and an empty list as a panchayat with no villages.
            return WebServiceHelper.loadVillageList(_gp_id);
        }

        protected void onProgressUpdate(String... values) {
        }

        protected void onPostExecute(final ArrayList<VILLAGE> cbrlst) {

            if (cbrlst != null) {
                if (cbrlst.size() > 0) {
                    DataBaseHelper dbh = new DataBaseHelper(Survay_Activity.this);
                    // Saves the downloaded rows and then reads them back from the DB, so the
                    // spinner shows the stored rows and not the raw response.
                    dbh.insertVILLAGEData(cbrlst, _gp_id, _varCreatedBy);
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    Toast.makeText(getApplicationContext(), "Village list Downloaded.", Toast.LENGTH_SHORT).show();
                    VILLAGENameList = dbh.getVillageList(_gp_id);
                    loadVillageSpinnerData();
                    AlertDialog.Builder dlgAlert = new AlertDialog.Builder(Survay_Activity.this);
                    dlgAlert.setTitle("DONE");
                    dlgAlert.setMessage("Village data updated.");
                    dlgAlert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            dialog.cancel();
                        }
                    });
                    dlgAlert.show();
                } else {
                    if (progressDialog != null) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                            // The "no record" toast appears only if the progress dialog was still
                            // showing.
                            Toast.makeText(getApplicationContext(), "No record found to download for GramPanchayat ID:" + _gp_id, Toast.LENGTH_SHORT).show();
                        }
                    }
                }

            } else {
                if (progressDialog != null)
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(Survay_Activity.this);
                alertDialog.setTitle("SERVER UNREACHABLE");
                alertDialog.setMessage("Server is busy or down. Please try later.");

                alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                });
                // Showing Alert Message
                alertDialog.show();
            }

        }
    }

    /**
     * Downloads the panchayats of one block, saves them locally and rebuilds the panchayat
     * spinner, handling null, empty and non-empty results as the village task does.
     */
    public class SyncGPRecords extends AsyncTask<Void, String, ArrayList<GRAMPANCHAYAT>> {
        private final AlertDialog progressDialog = new AlertDialog.Builder(Survay_Activity.this).create();
        String _blk_id;

        public SyncGPRecords(String bid) {
            this._blk_id = bid;
        }

        protected void onPreExecute() {
            progressDialog.show();
            progressDialog.setMessage("Downloading Gram Panchayat List..");
        }

        protected void onPostExecute(final ArrayList<GRAMPANCHAYAT> cbrlst) {

            if (cbrlst != null) {
                if (cbrlst.size() > 0) {
                    DataBaseHelper dbh = new DataBaseHelper(Survay_Activity.this);
                    dbh.insertGRAMPANCHAYATData(cbrlst, _blk_id, _varCreatedBy);
                    // Here the list reload and spinner rebuild run only if the progress dialog is
                    // still showing. The downloaded rows are saved either way.
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), "Gram Panchayat list Downloaded.", Toast.LENGTH_SHORT).show();
                        GRAMPANCHAYATNameList = dbh.getGramPanchayatList(_blk_id);
                        loadGPSpinnerData();
                    }
                } else {
                    if (progressDialog != null) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                            Toast.makeText(getApplicationContext(), "No record found to download for BLOCK ID:" + _blk_id, Toast.LENGTH_SHORT).show();
                        }
                    }
                }

            } else {
                if (progressDialog != null)
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(Survay_Activity.this);
                alertDialog.setTitle("SERVER UNREACHABLE");
                alertDialog.setMessage("Server is busy or down. Please try later.");

                alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                });
                // Showing Alert Message
                alertDialog.show();
            }

        }

        @Override
        protected ArrayList<GRAMPANCHAYAT> doInBackground(Void... params) {
            return WebServiceHelper.loadGRAMPANCHAYATList(_blk_id);
        }

        @Override
        protected void onProgressUpdate(String... values) {

        }
    }

    /**
     * Handles one upload and its result. The result string is parsed as a number: 4 reports the
     * mobile number as already registered, any other positive number is shown in a dialog only
     * when the text is four characters long, and anything else reports failure.
     */
    private class UploadSUrveyInformation extends AsyncTask<String, Void, String> {
        private final ProgressDialog dialog = new ProgressDialog(Survay_Activity.this);
        String bcid = "-1";
        String mobnum = "0";

        // can use UI thread here
        @Override
        protected void onPreExecute() {
            this.dialog.setCanceledOnTouchOutside(false);
            this.dialog.setMessage("Uploading...");
            this.dialog.show();
        }

        // automatically done on worker thread (separate from UI thread)
        @SuppressWarnings("deprecation")
        @Override
        protected String doInBackground(final String... args) {
            bcid = args[0];
            // Reads args[19], so a caller has to pass at least 20 arguments, with the mobile
            // number last.
            mobnum = args[19];

            String responseString = "";

            return responseString;
        }

        @Override
        protected void onPostExecute(String result) {
            if (this.dialog.isShowing())
                this.dialog.dismiss();


            if (result != null) {
                try {
                    long id = Long.parseLong(result.toString());
                    if (id > 0) {
                        // For example, "4" gives the already-registered dialog. "1234" is a
                        // positive 4-character result, so it shows the code dialog. "12" is
                        // positive but only 2 characters long, so nothing is shown.
                        if (id == 4) {
                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(Survay_Activity.this);
                            alertDialog.setTitle("ALREADY REGISTERED");
                            alertDialog.setMessage("This Mobile Number [ " + mobnum + " ] is Already Registered");
                            alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            alertDialog.show();
                        } else {
                            if (result.length() == 4) {
                                Toast.makeText(getApplicationContext(), "Uploaded successfully " + id, Toast.LENGTH_SHORT).show();
                                AlertDialog.Builder alertDialog = new AlertDialog.Builder(Survay_Activity.this);
                                alertDialog.setTitle("FAMILY_MEMBER_OCCUPATION SENT");
                                alertDialog.setMessage("FAMILY_MEMBER_OCCUPATION Sent to You Mobile Number [ " + mobnum + " ]. Enter This " + id + " FAMILY_MEMBER_OCCUPATION For Verification.");
                                alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        llOTP.setVisibility(View.VISIBLE);
                                        llKYCreg.setVisibility(View.GONE);
                                    }
                                });
                                alertDialog.show();
                            }
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Uploading failed !", Toast.LENGTH_SHORT).show();
                    }

                } catch (NumberFormatException e) {
                    // Non-numeric text lands here. Text containing the UnknownHostException class
                    // name gets a host-resolution toast, and any other text gets the generic
                    // failure toast.
                    String error = "java.net.UnknownHostException";
                    if (result.contains(error)) {
                        Toast.makeText(getApplicationContext(), "Unable to resolve host mobapp.....!", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getApplicationContext(), "Uploading failed !", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(Survay_Activity.this);
                alertDialog.setTitle("SERVER UNREACHABLE");
                alertDialog.setMessage("Server is busy or down. Please try later.");

                alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                });
                // Showing Alert Message
                alertDialog.show();
            }

        }

    }

}
