/*
 * Lists the members of a chosen self-help group who have no survey row yet, and opens the survey
 * entry screen for a tapped member. onCreate fills the group spinner from the local database
 * through loadSHGData. Picking a group stores its id and name here and in GlobalVariables, then
 * loadMemberForSurvey rebuilds the list. onResume reloads the list whenever GlobalVariables.SHG_ID
 * is non-empty, so members surveyed in the entry screen drop out on return. onItemClick and
 * onItemLongClick take a row index into GoatDistributionViewValuesArr, whose order matches the
 * rows shown.
 */
package in.valsanix.bih.sjysurvey.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import in.valsanix.bih.sjysurvey.R;
import in.valsanix.bih.sjysurvey.db.DataBaseHelper;
import in.valsanix.bih.sjysurvey.entity.GoatDistributionProperty;
import in.valsanix.bih.sjysurvey.entity.GoateryDistributionListAdapter;
import in.valsanix.bih.sjysurvey.entity.SHG;
import in.valsanix.bih.sjysurvey.util.GlobalVariables;

import java.util.ArrayList;

public class LSurveyHomeActivity extends AppCompatActivity {

    TextView textDist,textName;
    ArrayList<SHG> SHGList = new ArrayList<SHG>();
    Spinner spSHG;
    ArrayAdapter<String> SHGadapter = null;
    /**
     * _varSHGID stays "0" until a group is picked in this instance, and the member query filters
     * by it, so an onResume reload before any pick queries group id "0".
     */
    String _varSHGName = "", _varSHGID = "0";
    /**
     * Set to this activity in onCreate and handed to each new list adapter.
     */
    public LSurveyHomeActivity GostDistributionListView = null;
    /**
     * Backing list for the member rows; loadMemberForSurvey clears and refills it, so row
     * positions index straight into it.
     */
    public ArrayList<GoatDistributionProperty> GoatDistributionViewValuesArr = new ArrayList<GoatDistributionProperty>();
    long rowId;
    String _ID = "";
    GoateryDistributionListAdapter adapter;
    ListView list;

    DataBaseHelper localDBHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lsurvey_home);
        GostDistributionListView = this;


        localDBHelper = new DataBaseHelper(this);
        textName = findViewById(R.id.textName);
        textDist = findViewById(R.id.textDist);
        spSHG = findViewById(R.id.ddlSHG);
        list = findViewById(R.id.listmember);

        textName.setText("USER ID: "+GlobalVariables.USER_ID);

        textDist.setText("DISTRICT: "+GlobalVariables.District_Name+"\nBLOCK:     "+GlobalVariables.Block_Name+"\nVO:       "+GlobalVariables.VO_NAME);
        // The spinner gets its adapter before the listener is attached, and the first selection
        // report for position 0 is ignored by the guard below.
        loadSHGData();
        spSHG.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // position 0 is the "-Please Select-" placeholder
                if (arg2 > 0) {
                    // The spinner array has the placeholder at index 0, so spinner position 3 maps
                    // to SHGList index 2.
                    SHG obj = SHGList.get(arg2 - 1);
                    _varSHGID = obj.getSHGID();
                    _varSHGName = obj.getSHGName();
                    // The global copies let onResume decide whether to reload.
                    GlobalVariables.SHG_ID = _varSHGID;
                    GlobalVariables.SHG_NAME = _varSHGName;
                    loadMemberForSurvey();
                }
            }

            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        if(GlobalVariables.SHG_ID.length()>0) {
            loadMemberForSurvey();
        }
    }

    public void loadSHGData() {
        // SHGList is replaced, and the spinner array gets one extra slot: 4 groups give 5 entries,
        // placeholder first.
        SHGList = localDBHelper.getSHGList();
        String[] userSpinnerList = new String[SHGList.size() + 1];
        userSpinnerList[0] = "-Please Select-";
        int i = 1;
        for (SHG s : SHGList) {
            userSpinnerList[i] = s.getSHGName();
            i++;
        }

        // The same layout serves both the closed spinner and its drop-down rows.
        SHGadapter = new ArrayAdapter<String>(this, R.layout.dropdownlist, userSpinnerList);
        SHGadapter.setDropDownViewResource(R.layout.dropdownlist);
        spSHG.setAdapter(SHGadapter);
    }

    public void loadMemberForSurvey(){
        // Clearing first keeps a reload from appending duplicate rows.
        GoatDistributionViewValuesArr.clear();
        Resources res =getResources();

        setMembersDataForSurvey();
        // A new adapter is built on each load instead of updating the old one.
        adapter=new GoateryDistributionListAdapter(GostDistributionListView, GoatDistributionViewValuesArr,res);
        list.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    public void setMembersDataForSurvey() {
        // This local helper shadows the field and is opened and closed within this method.
        DataBaseHelper localDBHelper = new DataBaseHelper(LSurveyHomeActivity.this);
        SQLiteDatabase db = localDBHelper.getReadableDatabase();
        // members of the selected SHG that have not been surveyed yet
        Cursor cursor = db.rawQuery("SELECT * FROM MEMBERTbl WHERE  SHG_ID =? AND MEMBER_ID NOT IN(SELECT MEMBER_ID FROM MP_MEMBERS_SURVEY) ORDER BY MEMBER_NAME DESC", new String[]{String.valueOf(_varSHGID)});
        int cnt = cursor.getCount();
        // An empty result leaves the list empty, so the list view shows no rows.
        if (cursor.getCount() > 0) {
            // Rows arrive in descending MEMBER_NAME order, and that is the order shown.
            while (cursor.moveToNext()) {
                GoatDistributionProperty sch = new GoatDistributionProperty();
                sch.setID(cursor.getString(cursor.getColumnIndex("MEMBER_ID")));
                sch.setMemberName(cursor.getString(cursor.getColumnIndex("MEMBER_NAME")));
                // HUSBAND_NAME is kept in the SHGName property; onItemClick reads it back with
                // getSHGName and sends it as the HUSBAND_NAME extra.
                sch.setSHGName(cursor.getString(cursor.getColumnIndex("HUSBAND_NAME")));
                sch.setVillageName(cursor.getString(cursor.getColumnIndex("VILLAGE_NAME")));
                sch.setPanchayatName(cursor.getString(cursor.getColumnIndex("PANCHAYAT_NAME")));
                // Every row gets the VO name from the globals as its supplier name.
                sch.setSupplierName(GlobalVariables.VO_NAME);
                GoatDistributionViewValuesArr.add(sch);
            }
        }
        // The cursor is closed before the helper that owns the database.
        cursor.close();
        localDBHelper.close();
    }

    public void onItemClick(int mPosition) {
        // mPosition must be a valid index into the list as last loaded.
        GoatDistributionProperty tempValues = GoatDistributionViewValuesArr.get(mPosition);
        _ID = tempValues.getID();
        Intent intent = new Intent(getApplicationContext(), LivelihoodSurveyEntryActivity.class);
        intent.putExtra("MEMBER_ID", _ID);
        intent.putExtra("MEMBER_NAME", tempValues.getMemberName());
        intent.putExtra("HUSBAND_NAME", tempValues.getSHGName());
        intent.putExtra("VILLAGE_NAME", tempValues.getVillageName());
        intent.putExtra("PANCHAYAT_NAME", tempValues.getPanchayatName());
        // Alongside the member details, the intent carries the extra "EDIT" with the value "edit".
        intent.putExtra("EDIT", "edit");
        startActivity(intent);
    }

    /**
     * The Yes handler has an empty body, so either button only closes the dialog, and the toast
     * below appears at the same time as the dialog.
     */
    public void onItemLongClick(int mPosition) {
        GoatDistributionProperty tempValues = GoatDistributionViewValuesArr.get(mPosition);
        _ID = tempValues.getID();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.deleten);
        builder.setTitle("DELETE ?");
        builder.setMessage("Are you sure ? Want to delete this record.");

        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        // The window exists once create() returns, so the animation style can be set before
        // show().
        dialog.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
        dialog.show();

        Toast.makeText(getBaseContext(),
                "Sorry! long click is not allowed.", Toast.LENGTH_SHORT).show();
    }
}
