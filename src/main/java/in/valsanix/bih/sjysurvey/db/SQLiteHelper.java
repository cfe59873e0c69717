/*
 * Keeps a local SQLite file, sjysurveynew.db at version 3. It holds one user record plus bank,
 * branch, SHG, member and ULP lists passed in as entity objects. Neither onCreate nor onUpgrade
 * touches the schema, so every query relies on tables already present in the file. Each read or
 * write method opens a connection through the helper, closes it on success, and turns any
 * exception into a default return value. The list writers update the row with a matching key and
 * insert only when no row changed; three of them empty their table first, so the list replaces the
 * old contents.
 */
package in.valsanix.bih.sjysurvey.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import in.valsanix.bih.sjysurvey.entity.BANK;
import in.valsanix.bih.sjysurvey.entity.BANK_BRANCH;
import in.valsanix.bih.sjysurvey.entity.MEMBERS;
import in.valsanix.bih.sjysurvey.entity.SHG;
import in.valsanix.bih.sjysurvey.entity.ULP;
import in.valsanix.bih.sjysurvey.entity.UserInfo;

import java.io.File;
import java.util.ArrayList;

public class SQLiteHelper extends SQLiteOpenHelper {
    /**
     * Used only by checkDataBase to find the database file.
     */
    Context context;
    public SQLiteHelper(Context context) {
        // The null factory means default cursors; the file itself is opened on the first
        // get*Database call, not here.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    private static final String DATABASE_NAME = "sjysurveynew.db";

    /**
     * Raising this makes the framework call onUpgrade on devices holding a lower version, and
     * onUpgrade here only logs.
     */
    private static final int DATABASE_VERSION = 3;

    /**
     * Runs only when the file does not exist yet and creates no tables, so later queries on a
     * fresh file fail into their default results.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.d("SQLiteHelper:onCreate","Data can be upgraded" );
    }

    /**
     * True when the database file exists at the app's database path; any exception in the lookup
     * gives false.
     */
    public boolean checkDataBase(String tableName) {
        try {
            File databasePath = context.getDatabasePath(DATABASE_NAME);
            return databasePath.exists();
        } catch (Exception e) {
            return false;
        }
    }



    /**
     * Logs the versions only, so tables and rows carry over unchanged across a version bump.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        if(oldVersion >= newVersion){
            Log.d("New Version","DBHelper-Data NOT upgraded--"+newVersion);
        }
        else{
            Log.d("New Version","DBHelper-Data YES upgraded--"+newVersion);
        }
        if(oldVersion==1){
            Log.d("New Version","Data can be upgraded" );
        }

        Log.d("Sample Data","onUpgrade\toldVersion: "+oldVersion);
        Log.d("Sample Data","onUpgrade\tnewVersion: "+newVersion);
        Log.d("Sample Data","onUpgrade\t: "+newVersion);
	}



    public UserInfo getUserDetails(String userid, String password) {
        UserInfo scrinfo = null;
        try {

            SQLiteDatabase database = this.getReadableDatabase();
            String queryString = "Select * from UserDetail WHERE UserID=? and UserPassword=?";
            // Both values are bound as arguments and only the id is trimmed, so the password must
            // equal UserPassword exactly; a null userid throws and yields null.
            String[] argParam = new String[] { userid.trim(),password };

            Cursor cursor = database.rawQuery(queryString,argParam);

            // Each matching row builds a new object, so duplicates leave the last row's values; no
            // match leaves null as the not-found result.
            while(cursor.moveToNext()){
                scrinfo = new UserInfo();
                scrinfo.set_UserID(cursor.getString(cursor.getColumnIndex("UserID")));
                scrinfo.set_UserName(cursor.getString(cursor.getColumnIndex("UserName")));
                scrinfo.set_Password(cursor.getString(cursor.getColumnIndex("UserPassword")));
                scrinfo.set_DistCode(cursor.getString(cursor.getColumnIndex("DistrictCode")));
                scrinfo.set_DistName(cursor.getString(cursor.getColumnIndex("DistrictName")));
                scrinfo.set_BlockCode(cursor.getString(cursor.getColumnIndex("BlockCode")));
                scrinfo.set_BlockName(cursor.getString(cursor.getColumnIndex("BlockName")));

                scrinfo.set_Role(cursor.getString(cursor.getColumnIndex("UserRole")));
                scrinfo.set_isAuthenticated(true);
            }
            cursor.close();
            database.close();
            this.getReadableDatabase().close();
        }
        catch (Exception ex) {
            // Any exception, such as a missing UserDetail table, also gives null.
            scrinfo = null;
        }
        return scrinfo;
    }

    /**
     * Reads all UserDetail rows just to take the cursor's count; returns 0 if the query fails.
     */
    public long getUserCount(){
        long count = 0;
        try
        {
            SQLiteDatabase database = this.getReadableDatabase();
            String queryString = "Select * from UserDetail";

            Cursor cursor = database.rawQuery(queryString,null);
            count =cursor.getCount();

            cursor.close();
            database.close();

            this.getReadableDatabase().close();
        }
        catch(Exception ex)
        {
        }
        return count;
    }

    /**
     * Deletes every user first, so after a successful insert the table holds only this one row.
     */
    public long insertUserDetails(UserInfo user) {
        long i = 0;
        try{
            SQLiteDatabase database = this.getWritableDatabase();
            database.execSQL("Delete from UserDetail");
            ContentValues values = new ContentValues();
            values.put("UserID", user.get_UserID());
            values.put("UserName", user.get_UserName());
            values.put("Password", user.get_Password());
            // The password is stored twice; getUserDetails matches on UserPassword.
            values.put("UserPassword", user.get_Password());
            values.put("DistrictCode", user.get_DistCode());
            values.put("DistrictName", user.get_DistName());
            values.put("BlockCode", user.get_BlockCode());
            values.put("BlockName", user.get_BlockName());
            values.put("VOCode", user.get_VOCode());
            values.put("VOName", user.get_VOName());
            values.put("UserRole", user.get_Role());
            values.put("PanchayatCode", user.get_PanchayatCode());
            values.put("PanchayatName", user.get_PanchayatName());
            values.put("ULP_ID", user.get_ULPCode());
            values.put("ULP_NAME", user.get_ULPName());
            values.put("WARD_ID", user.get_WARDCode());
            values.put("WARD_NAME", user.get_WARDName());
            values.put("USER_AREA", user.get_USER_AREA());
            // Holds the new row id, or -1 if the row was not written; the method returns 0 only
            // when an exception came before this line.
            i = database.insert("UserDetail", null, values);
            database.close();
            this.getWritableDatabase().close();
        }
        catch (Exception ex){
            ex.getStackTrace();
        }
        return i;

    }

    /**
     * Does not clear M_BANK, so banks absent from the list stay stored; the loop has no
     * transaction, so an exception mid-list keeps the rows already written.
     */
    public long insertBANKDetails(ArrayList<BANK> bank) {
        long i = 0;
        try {

            SQLiteDatabase database = this.getWritableDatabase();



            for (BANK c : bank) {
                ContentValues values = new ContentValues();
                values.put("BANK_ID", c.getBANK_ID());
                values.put("BANK_SHORT_NAME", c.getBANK_SHORT_NAME());

                values.put("BANK_FULL_NAME", c.getBANK_FULL_NAME());
                values.put("BANK_CODE", c.getBANK_CODE());
               String wherec = "BANK_ID=?";
                String[] whereArgs = new String[] { c.getBANK_ID() };

                // update returns the number of rows changed, and only 0 leads to insert, whose row
                // id or -1 replaces i. The method returns the last bank's result: with bank A
                // already stored and new bank B inserted as row 7, it returns 7; an empty list
                // returns 0.
                i = database.update("M_BANK", values, wherec, whereArgs);
                if (i <= 0) {
                    i = database.insert("M_BANK", null, values);
                }
                if(i>0)
                {
                    Log.e("Inserted M_BANK",""+c.getBANK_FULL_NAME());
                }
            }
            database.close();
            this.getWritableDatabase().close();
        } catch (Exception ex) {
            ex.getStackTrace();

        }
        return i;
    }
    public long insertBANKBranchDetails(ArrayList<BANK_BRANCH> bank) {
        long i = 0;
        try {

            SQLiteDatabase database = this.getWritableDatabase();
            // The list fully replaces the stored branches.
            database.execSQL("Delete from M_BANK_BRANCH");



            for (BANK_BRANCH c : bank) {
                ContentValues values = new ContentValues();
                values.put("BANK_ID", c.getBANK_ID());
                values.put("BRANCH_CODE", c.getBRANCH_CODE());

                values.put("BRANCH_NAME", c.getBRANCH_NAME());
                values.put("BRANCH_ID", c.getBRANCH_ID());
                values.put("BRANCH_IFSC", c.getBRANCH_IFSC());
                String wherec = "BRANCH_ID=?";
                String[] whereArgs = new String[] { c.getBRANCH_ID() };

                // After the clear, update can match only a branch written earlier in this call:
                // two entries with BRANCH_ID 12 leave one row with the second entry's values.
                i = database.update("M_BANK_BRANCH", values, wherec, whereArgs);
                if (i <= 0) {
                    i = database.insert("M_BANK_BRANCH", null, values);
                }
                if(i>0)
                {
                    Log.e("Inserted M_BANK_BRANCH",""+c.getBRANCH_NAME());
                }
            }
            database.close();
            this.getWritableDatabase().close();
        } catch (Exception ex) {
            ex.getStackTrace();

        }
        return i;
    }

    public long insertSHGACDetails(ArrayList<SHG> shglist,String VO_ID) {
        long i = 0;
        try {

            SQLiteDatabase database = this.getWritableDatabase();
            // Clears rows of every VO_ID, so the table holds one VO_ID's SHGs at a time.
            database.execSQL("Delete from SHGTbl");

            for (SHG c : shglist) {
                ContentValues values = new ContentValues();
                values.put("CBO_ID", c.getSHGID());
                values.put("CBO_NAME", c.getSHGName());
                // Every row gets the caller's VO_ID, not a value from the SHG object.
                values.put("VO_ID", VO_ID);

               String wherec = "CBO_ID=?";
                String[] whereArgs = new String[] { c.getSHGID() };
               i = database.update("SHGTbl", values, wherec, whereArgs);

                if (i <= 0) {
                    i = database.insert("SHGTbl", null, values);
                }
                if(i>0)
                {
                    Log.e("Inserted SHGTbl",""+c.getSHGName());
                }
            }
            database.close();
            this.getWritableDatabase().close();
        } catch (Exception ex) {
            ex.getStackTrace();

        }

        return i;
    }

    public long insertMemberDetails(ArrayList<MEMBERS> memberlist,String VO_ID) {
        long i = 0;
        try {
            SQLiteDatabase database = this.getWritableDatabase();
            // Members are cleared the same way, leaving only this list keyed on MEMBER_ID and
            // tagged with VO_ID.
            database.execSQL("Delete from MEMBERTbl");

            for (MEMBERS c : memberlist) {
                ContentValues values = new ContentValues();
                values.put("MEMBER_ID", c.getMEMBER_ID());
                values.put("MEMBER_NAME", c.getMEMBER_Name());
                values.put("SHG_ID", c.getSHGID());
                values.put("VILLAGE_ID", c.getVillage_Id());
                values.put("VILLAGE_NAME", c.getVillage_Nme());
                values.put("HUSBAND_NAME", c.getHUSBAND_Name());
                values.put("PANCHAYAT_ID", c.getPANCHAYAT_ID());
                values.put("PANCHAYAT_NAME", c.getPANCHAYAT_NAME());
                values.put("VO_ID", VO_ID);



                String wherec = "MEMBER_ID=?";
                String[] whereArgs = new String[] { c.getMEMBER_ID() };

                i = database.update("MEMBERTbl", values, wherec, whereArgs);
                if (i <= 0) {
                    i = database.insert("MEMBERTbl", null, values);
                }


                if(i>0)
                {
                    Log.e("Inserted MEMBERTbl",""+c.getSHGName());
                }
            }


            database.close();
            this.getWritableDatabase().close();
        } catch (Exception ex) {
            ex.getStackTrace();
        }
        return i;
    }

    /**
     * The table is named by the caller. Returns the count of rows whose ID equals keyId, 0 if none
     * match, or -1 when an exception such as an unknown table occurs.
     */
    public long  deletePendingUpload(String keyId,String tableName)
    {
        long id =-1;
        try
        {
            SQLiteDatabase database = this.getWritableDatabase();
            String where ="ID=?";
            String[] whereArgs =new String[] { keyId };
            id = database.delete(tableName, where, whereArgs);
            database.close();

        }
        catch(Exception e){}

        return id;
    }
    /**
     * Same update-then-insert pattern as insertBANKDetails, keyed on ULP_ID without clearing
     * M_ULP; each row also stores the ULP's ward count and district code.
     */
    public long insertULPDeatails(ArrayList<ULP> ulplist) {
        long i = 0;
        try {
            SQLiteDatabase database = this.getWritableDatabase();

            for (ULP c : ulplist) {

                ContentValues values = new ContentValues();
                values.put("ULP_ID", c.get_ULPCode());
                values.put("ULP_NAME", c.get_ULPName());
                values.put("WARD_COUNT", c.get_WardCount());
                values.put("DISTRICT_ID", c.get_DistCode());


                String wherec = "ULP_ID=?";
                String[] whereArgs = new String[] { c.get_ULPCode()};
                i = database.update("M_ULP", values, wherec, whereArgs);
                if (i <= 0) {
                    i = database.insert("M_ULP", null, values);
                }

                if(i>0)
                {
                    Log.e("Inserted M_ULP",""+c.get_ULPName().toString()+" COUNT:"+c.get_WardCount());
                }
            }
            database.close();
            this.getWritableDatabase().close();
        } catch (Exception ex) {
            ex.getStackTrace();

        }
        return i;
    }



}
