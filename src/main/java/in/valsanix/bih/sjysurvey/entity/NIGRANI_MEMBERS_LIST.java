/*
 * An Android activity that lists the local SQLite records of one section, named by
 * GlobalVariables.Details_For, that were created by GlobalVariables.Created_By, and lets the user
 * delete a record after confirming. loadInsuranceLIST empties the shared row list,
 * setBatchCreationData refills it from the table chosen for that section, and a new adapter binds
 * the list to the ListView. This runs in onCreate and again in every onResume, so coming back to
 * the screen re-reads the database. A click stores the row's id in _ID. A long click also stores
 * it and opens a Yes/No dialog whose Yes deletes that id from the table named by getTableName and
 * then reloads.
 */
package in.valsanix.bih.sjysurvey.entity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import in.valsanix.bih.sjysurvey.R;
import in.valsanix.bih.sjysurvey.db.DataBaseHelper;
import in.valsanix.bih.sjysurvey.util.GlobalVariables;

import java.util.ArrayList;

public class NIGRANI_MEMBERS_LIST extends Activity {
    DataBaseHelper helper;
    ListView list;
    GoateryDistributionListAdapter adapter;

    String _varRecType = "n";
    public static String UserPhoto;
    TextView lblmsg;
    ConnectivityManager cm;

    DataBaseHelper localDBHelper;
    private static String imei;
    TelephonyManager tm;
    String firstTime = "0";
    long i;

    /**
     * Rows now on screen, newest first; positions passed to onItemClick and onItemLongClick index
     * into this list, so it must stay in step with what the adapter shows.
     */
    public ArrayList<GoatDistributionProperty> GoatDistributionViewValuesArr = new ArrayList<GoatDistributionProperty>();

    /**
     * Set to this in onCreate and handed to each new adapter; it is null before that.
     */
    public NIGRANI_MEMBERS_LIST GostDistributionListView = null;
    /**
     * Id of the last clicked row, "" until a click; the delete handler reads it only when Yes is
     * pressed.
     */
    String _ID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance_list);
        lblmsg = findViewById(R.id.txtlbl);
        // Must come before the first loadInsuranceLIST below, or the adapter would receive null
        // instead of this activity.
        GostDistributionListView = this;
        list = findViewById(R.id.listBatchCreation);
        lblmsg.setText(GlobalVariables.Details_For);

        // list has to be found above, because this call sets the adapter on it.
        loadInsuranceLIST(_varRecType);
        localDBHelper = new DataBaseHelper(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Android calls onResume after onCreate as well, so on first start the list is built
        // twice; on later returns this picks up rows added, changed or deleted on other screens.
        loadInsuranceLIST(_varRecType);
    }

    /**
     * Rebuilds the list for GlobalVariables.Details_For in three steps: clear the rows, refill
     * them from the database, then bind a new adapter over the same ArrayList.
     */
    public void loadInsuranceLIST(String _varRecType) {
        // setBatchCreationData only appends, so without this clear each resume would show every
        // row a second time.
        GoatDistributionViewValuesArr.clear();
        Resources res = getResources();
        setBatchCreationData(GlobalVariables.Details_For);
        adapter = new GoateryDistributionListAdapter(GostDistributionListView, GoatDistributionViewValuesArr, res);
        list.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns MemberCode of the UserDetail row whose PGCode equals the argument; if several rows
     * match, the last one the cursor reads wins, and if none match the result stays "0".
     */
    public String get_varCreatedBY(String username) {
        String userID = "0";
        SQLiteDatabase db;
        DataBaseHelper helper;

        helper = new DataBaseHelper(this);
        db = helper.getReadableDatabase();

        Cursor c = db.rawQuery("SELECT * FROM UserDetail where PGCode=?", new String[]{username});

        int iCount = c.getCount();
        if (iCount > 0) {
            while (c.moveToNext()) {
                userID = c.getString(c.getColumnIndex("MemberCode"));
            }
        }
        db.close();
        c.close();
        return userID;
    }

    /**
     * Chooses one of four queries by the section name, ignoring case, and maps five columns of
     * each row into the same five slots of GoatDistributionProperty, so one adapter can show any
     * section. For example, an EMPLOYER WINDOW row puts NAME in VillageName, SECTOR in SHGName,
     * NO_OF_POSITIONS in MemberName and SALARY_RANGE in SupplierName. Any section name not
     * matched, including "Daily Work Log", reads CANDIDATES_REGISTRAION. Every query keeps only
     * the current creator's rows, ordered by id descending.
     */
    public void setBatchCreationData(String detailsFor) {
        SQLiteDatabase db;
        DataBaseHelper helper;
        String created_by = GlobalVariables.Created_By;

        helper = new DataBaseHelper(this);
        db = helper.getReadableDatabase();

        // Values go in as bound ? arguments, so quotes in the section name or creator need no
        // escaping. In SQLite, LIKE with no wildcard matches the whole text while ignoring ASCII
        // case, so rows holding 'EmptyRec' in any casing are left out.
        if (detailsFor.equalsIgnoreCase("NIGRANI COMMITTEE MEMBERS")) {
            Cursor c = db.rawQuery("SELECT * FROM Nigrani_Committee_Members WHERE  DETAILS_FOR NOT LIKE 'EmptyRec' AND " +
                    "DETAILS_FOR=? AND CREATED_BY=? ORDER BY id DESC", new String[]{detailsFor, String.valueOf(created_by)});
            int iCount = c.getCount();

            if (iCount > 0) {
                while (c.moveToNext()) {
                    GoatDistributionProperty sched = new GoatDistributionProperty();
                    // In this branch the row id comes from KYC_ID, while the other branches read
                    // ID.
                    sched.setID(c.getString(c.getColumnIndex("KYC_ID")));
                    sched.setVillageName(c.getString(c.getColumnIndex("NAME")));
                    sched.setSHGName(c.getString(c.getColumnIndex("ACTIVATED_NEW_MEMBER_ADDEDD")));
                    sched.setMemberName(c.getString(c.getColumnIndex("GENDER")));
                    sched.setSupplierName(c.getString(c.getColumnIndex("MOBILE_NUMBER")));
                    GoatDistributionViewValuesArr.add(sched);
                }
            }
            c.close();
        } else if (detailsFor.equalsIgnoreCase("CMD/YMD DETAILS")) {
            Cursor c = db.rawQuery("SELECT ID,DISTRICT_NAME,BLOCK_NAME,DATE_FOR,SELCTION_FOR FROM JOB_FAIR_CMD_YMD_DETAILS WHERE  DETAILS_FOR NOT LIKE 'EmptyRec' AND " +
                    "DETAILS_FOR=? AND CREATED_BY=? ORDER BY id DESC", new String[]{detailsFor, String.valueOf(created_by)});
            int iCount = c.getCount();

            if (iCount > 0) {
                while (c.moveToNext()) {
                    GoatDistributionProperty sched = new GoatDistributionProperty();
                    sched.setID(c.getString(c.getColumnIndex("ID")));
                    sched.setVillageName(c.getString(c.getColumnIndex("DISTRICT_NAME")));
                    sched.setSHGName(c.getString(c.getColumnIndex("BLOCK_NAME")));
                    sched.setMemberName(c.getString(c.getColumnIndex("DATE_FOR")));
                    sched.setSupplierName(c.getString(c.getColumnIndex("SELCTION_FOR")));
                    GoatDistributionViewValuesArr.add(sched);
                }
            }
            c.close();
        } else if (detailsFor.equalsIgnoreCase("EMPLOYER WINDOW")) {
            // This table and CANDIDATES_REGISTRAION are filtered on NAME and creator only, with no
            // DETAILS_FOR check.
            Cursor c = db.rawQuery("SELECT ID,NAME,SECTOR,NO_OF_POSITIONS,SALARY_RANGE FROM EMPLOYER_WINDOW WHERE  " +
                    "NAME NOT LIKE 'EmptyRec' AND CREATED_BY=? ORDER BY id DESC", new String[]{String.valueOf(created_by)});
            int iCount = c.getCount();

            if (iCount > 0) {
                while (c.moveToNext()) {
                    GoatDistributionProperty sched = new GoatDistributionProperty();
                    sched.setID(c.getString(c.getColumnIndex("ID")));
                    sched.setVillageName(c.getString(c.getColumnIndex("NAME")));
                    sched.setSHGName(c.getString(c.getColumnIndex("SECTOR")));
                    sched.setMemberName(c.getString(c.getColumnIndex("NO_OF_POSITIONS")));
                    sched.setSupplierName(c.getString(c.getColumnIndex("SALARY_RANGE")));
                    GoatDistributionViewValuesArr.add(sched);
                }
            }
            c.close();
        } else {
            Cursor c = db.rawQuery("SELECT ID,NAME,FATHER_NAME,DoB,CATEGORY_NAME FROM CANDIDATES_REGISTRAION WHERE  " +
                    "NAME NOT LIKE 'EmptyRec' AND CREATED_BY=? ORDER BY id DESC", new String[]{String.valueOf(created_by)});
            int iCount = c.getCount();

            if (iCount > 0) {
                while (c.moveToNext()) {
                    GoatDistributionProperty sched = new GoatDistributionProperty();
                    sched.setID(c.getString(c.getColumnIndex("ID")));
                    sched.setVillageName(c.getString(c.getColumnIndex("NAME")));
                    sched.setSHGName(c.getString(c.getColumnIndex("FATHER_NAME")));
                    sched.setMemberName(c.getString(c.getColumnIndex("DoB")));
                    sched.setSupplierName(c.getString(c.getColumnIndex("CATEGORY_NAME")));
                    GoatDistributionViewValuesArr.add(sched);
                }
            }
            c.close();
        }
        db.close();
    }

    public void OnClick_GoHome(View v) {
        finish();
    }

    /**
     * Only records the row id. The position must lie within GoatDistributionViewValuesArr, or
     * ArrayList.get throws IndexOutOfBoundsException.
     */
    public void onItemClick(int mPosition) {
        _ID = GoatDistributionViewValuesArr.get(mPosition).getID();
    }

    /**
     * Gives the table used for deletion: the one that setBatchCreationData lists the section
     * from, and "Daily_Work_Log" for the "Daily Work Log" section. The committee section gives "",
     * because its rows are listed by KYC_ID while deleteRecords matches ID.
     */
    public String getTableName() {
        String TableName = "CANDIDATES_REGISTRAION";
        if (GlobalVariables.Details_For.equalsIgnoreCase("Daily Work Log")) {
            TableName = "Daily_Work_Log";
        } else if (GlobalVariables.Details_For.equalsIgnoreCase("NIGRANI COMMITTEE MEMBERS")) {
            TableName = "";
        } else if (GlobalVariables.Details_For.equalsIgnoreCase("CMD/YMD DETAILS")) {
            TableName = "JOB_FAIR_CMD_YMD_DETAILS";
        } else if (GlobalVariables.Details_For.equalsIgnoreCase("EMPLOYER WINDOW")) {
            TableName = "EMPLOYER_WINDOW";
        }

        return TableName;
    }

    /**
     * Stores the row id and then asks for confirmation. Deletion happens later, in the Yes
     * handler, using _ID as it stands at that moment.
     */
    public void onItemLongClick(int mPosition) {
        _ID = GoatDistributionViewValuesArr.get(mPosition).getID();
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

        // Setting Icon to Dialog
        alertDialog.setIcon(R.drawable.deleten);

        // Setting Dialog Title
        alertDialog.setTitle("DELETE ?");

        // Setting Dialog Message
        alertDialog.setMessage("Are you sure ? Want to delete this record.");
        alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // A count above zero from deleteRecords counts as success. The table is looked up
                // when Yes is pressed, so it follows the section that is current then.
                if (new DataBaseHelper(getBaseContext()).deleteRecords(_ID, getTableName()) > 0) {
                    Toast.makeText(getBaseContext(), "Record deleted", Toast.LENGTH_SHORT).show();
                    // Reloading makes the deleted row disappear and brings list positions back in
                    // line with GoatDistributionViewValuesArr.
                    loadInsuranceLIST(_varRecType);
                } else {
                    Toast.makeText(getBaseContext(), "Failed to delete record.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });
        AlertDialog ad = alertDialog.create();
        // Set on the window's attributes before show, so the dialog opens with the alert_animation
        // style.
        WindowManager.LayoutParams wmlp = ad.getWindow().getAttributes();
        wmlp.windowAnimations = R.style.alert_animation;
        ad.show();
        Toast.makeText(getBaseContext(), "Sorry! long click is not allowed.", Toast.LENGTH_SHORT).show();
    }

    public void onClickShowHowTO(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.wifi);
        builder.setTitle("How To");
        // Html.fromHtml turns the string into styled text; this message has no tags, so it appears
        // exactly as written.
        builder.setMessage(Html.fromHtml("To edit the record, click on the relevent row which are listed below."));
        builder.setPositiveButton("Close", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog ad = builder.create();
        WindowManager.LayoutParams wmlp = ad.getWindow().getAttributes();
        wmlp.windowAnimations = R.style.alert_animation;

        ad.show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
