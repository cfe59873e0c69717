/*
 * Manages the app's local SQLite store for survey work: it installs a prebuilt database shipped in
 * the assets on first run, then serves lookups (users, banks, branches, districts, blocks, urban
 * local bodies, panchayats, villages, groups) and row counts, and upserts location master data
 * from lists handed in by callers. createDataBase must run before the other calls so the file
 * exists at DB_PATH. Nearly every method opens a handle through the helper and closes it before
 * returning, so no connection stays open between calls. Most methods catch their own exceptions
 * and return an empty list, null, zero or -1 instead. The counting methods that take a table name
 * do not catch, so their exceptions reach the caller.
 */
package in.valsanix.bih.sjysurvey.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.util.Log;

import in.valsanix.bih.sjysurvey.entity.BANK;
import in.valsanix.bih.sjysurvey.entity.BANK_BRANCH;
import in.valsanix.bih.sjysurvey.entity.Block;
import in.valsanix.bih.sjysurvey.entity.District;
import in.valsanix.bih.sjysurvey.entity.GRAMPANCHAYAT;
import in.valsanix.bih.sjysurvey.entity.NIGRANICOMMITTEEMEMBERS;
import in.valsanix.bih.sjysurvey.entity.SHG;
import in.valsanix.bih.sjysurvey.entity.ULP;
import in.valsanix.bih.sjysurvey.entity.UserInfo;
import in.valsanix.bih.sjysurvey.entity.VILLAGE;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class DataBaseHelper extends SQLiteOpenHelper {

    /**
     * Used both as the asset file name read by copyDataBase and as the on-device file name, so the
     * copied file keeps the asset's name.
     */
    private static String DB_NAME = "sjysurveynew.db";		//NEW database name
    /**
     * Static and reassigned by every constructor call, so all instances share the last computed
     * folder; it always ends with a slash because DB_NAME is appended directly.
     */
    private static String DB_PATH = "/data/data/in.valsanix.bih.sjysurvey/databases/";
    /**
     * Set by createDataBase when the file already exists, and by openDataBase; close() closes it
     * when it is set.
     */
    private SQLiteDatabase myDataBase;
    /**
     * Needed for the asset manager in copyDataBase and for getDatabasePath in checkDataBase.
     */
    private final Context myContext;

    /**
     * Constructor
     * Takes and keeps a reference of the passed context in order to access to the application assets and resources.
     * @param context
     */
    public DataBaseHelper(Context context) {
        // Version 3 is what SQLiteOpenHelper compares with the file's stored version on the first
        // getReadableDatabase or getWritableDatabase call, which picks onCreate or onUpgrade.
        super(context,DB_NAME,null,3);
            // SDK_INT is an int, so any API level from 5 up exceeds 4.2 and takes the application
            // data directory path; the literal path below is used only on the oldest levels.
            if (Build.VERSION.SDK_INT >= 4.2)
                    DB_PATH =context.getApplicationInfo().dataDir + "/databases/";
            else
                    DB_PATH = "/data/data/" + context.getPackageName() + "/databases/";
        this.myContext = context;

    }
    /**
     * On the first run the file is missing, so getReadableDatabase creates an empty database and
     * its folder, and copyDataBase then overwrites that file with the asset. On later runs the
     * existing file is opened writable, which lets the helper run onCreate or onUpgrade, and
     * AlterTable is then applied. An IOException from copying is rethrown as an Error, which
     * callers catching Exception will not stop.
     */
    public void createDataBase() throws IOException {
        boolean dbExist = checkDataBase();
        if (dbExist) {
            Log.d("DataBase", "exist");
            myDataBase=this.getWritableDatabase();
            AlterTable(myDataBase);
        } else {
            Log.d("DataBase", "exist");
            this.getReadableDatabase();
            try {
                copyDataBase();
            } catch (IOException e) {
                throw new Error("Error copying database");
            }
        }
    }

    /**
     * Check if the database already exist to avoid re-copying the file
     * each time you open the application.
     * @return true if it exists, false if it doesn't
     */
    private boolean checkDataBase(){
        // Stays false if the lookup throws, which makes createDataBase copy the asset again.
        boolean checkDB = false;
        try{
            // Asks the platform for the database location instead of using DB_PATH, so the result
            // does not depend on which branch the constructor took.
            File dbFile =myContext.getDatabasePath(DB_NAME);
            checkDB=dbFile.exists();

        }catch (SQLiteException e) { }
        return checkDB;
    }

    /**
     * Unlike checkDataBase, this checks the file at DB_PATH, the same path that copyDataBase
     * writes and openDataBase opens.
     */
    public boolean databaseExist()	{
        File dbFile = new File(DB_PATH + DB_NAME);
        return dbFile.exists();
    }

    /**
     * Copies your database from your local assets-folder to the just created empty database in the
     * system folder, from where it can be accessed and handled.
     * This is done by transferring bytestream.
     */
    private void copyDataBase() throws IOException{
        // The asset must be named exactly DB_NAME; a missing asset throws here before any output
        // file is opened.
        InputStream myInput = myContext.getAssets().open(DB_NAME);
        String outFileName = DB_PATH + DB_NAME;
        // Opening the output stream truncates the existing file, so the empty database created by
        // createDataBase is fully replaced by the asset bytes.
        OutputStream myOutput = new FileOutputStream(outFileName);
        // Opening and closing once more makes sure no helper connection holds the file while its
        // bytes are replaced.
        SQLiteDatabase s1=getReadableDatabase();
        s1.close();
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at end of stream, so the loop stops there; each pass writes only the
        // bytes actually read, so a final partial chunk, for example 300 of 1024 bytes, is not
        // padded.
        while ((length = myInput.read(buffer))>0){
        myOutput.write(buffer, 0, length);
        }
        myOutput.flush();
        myOutput.close();
        myInput.close();
    }

    /**
     * Opens the file read-only into myDataBase, apart from the helper's own connection; any write
     * through this handle fails.
     */
    public void openDataBase() throws SQLException {
        String myPath = DB_PATH + DB_NAME;
        myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
    }

    @Override
    public synchronized void close() {
        // Closes the read-only or writable handle kept in myDataBase before the helper closes its
        // own cached connection.
        if(myDataBase != null)
            myDataBase.close();
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the helper finds no database file, before createDataBase copies the asset
        // over it.
        AlterTable(db);
        Log.d("DBHelper:onCreate","Data can be upgraded");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A version equal to or above the requested one only logs; AlterTable runs only for a real
        // step up, for example from 2 to 3.
        if(oldVersion>=newVersion){
            Log.d("New Version","DBHelper-Data NOT upgraded--"+newVersion);
        }else{
            Log.d("New Version","DBHelper-Data YES upgraded--"+newVersion);
            AlterTable(db);
        }
        if(oldVersion==1){
            Log.d("New Version","Data can be upgraded");
        }
        Log.d("Sample Data"	, "onUpgrade\t"+ "oldVersion: "+oldVersion);
        Log.d("Sample Data"	, "onUpgrade\t"+ "newVersion: "+newVersion);
        Log.d("Sample Data"	, "onUpgrade\t: "+newVersion);
    }

    /**
     * The body is empty, so calls from createDataBase, onCreate and onUpgrade leave the schema as
     * the asset shipped it.
     */
    public void AlterTable(SQLiteDatabase db) {
    }


    /**
     * IF EXISTS makes each drop a no-op when that table is absent, so the method can run on any
     * copy of the file.
     */
    public void ClearAllTable(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS UserDetail");
        db.execSQL("DROP TABLE IF EXISTS CIRCLES");
        db.execSQL("DROP TABLE IF EXISTS DIVISIONS");
        db.execSQL("DROP TABLE IF EXISTS SUBDIVISIONS");
        db.execSQL("DROP TABLE IF EXISTS SECTION");
    }


    /**
     * getReadableDatabase normally hands back the same writable connection as getWritableDatabase,
     * which is what lets this delete succeed; every UserDetail row is removed.
     */
    public void ClearAllLVTable() {
        try{
            SQLiteDatabase db = this.getReadableDatabase();
            db.execSQL("delete from UserDetail");
        }catch(Exception e){
            e.printStackTrace();
        }
    }


        /**
         * Both values are bound as parameters rather than pasted into the SQL; only UserId is
         * trimmed, so the password must match exactly. Each matching row builds a new UserInfo, so
         * with several matches the last one is returned. Returns null when nothing matches or any
         * step throws; a non-null result is always marked authenticated.
         */
        public UserInfo getUserDetails(String UserId, String Password) {
        UserInfo info=null;
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery("Select * from UserDetail WHERE UserId=? and Password=?", new String[]{UserId.trim(), Password});

            int count=cursor.getCount();
            while (cursor.moveToNext()) {
                info = new UserInfo();
                info.set_UserID(cursor.getString(cursor.getColumnIndex("UserID")));
                info.set_UserName(cursor.getString(cursor.getColumnIndex("UserName")));
                info.set_Password(cursor.getString(cursor.getColumnIndex("Password")));
                info.set_Role(cursor.getString(cursor.getColumnIndex("Userrole")));
                info.set_BlockCode(cursor.getString(cursor.getColumnIndex("BlockCode")));
                info.set_BlockName(cursor.getString(cursor.getColumnIndex("BlockName")));
               info.set_isAuthenticated(true);
            }
            cursor.close();
            db.close();
            this.getReadableDatabase().close();
        } catch (Exception e) {
        }
        return info;
    }

    /**
     * Counts rows by loading them through the cursor; returns 0 when the table is empty or the
     * query throws.
     */
    public long getUserCount(){
        long count=0;
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery("Select * from UserDetail", null);

             count=cursor.getCount();
            cursor.close();
            db.close();
            this.getReadableDatabase().close();
        } catch (Exception e) {
        }
        return count;

    }

    /**
     * The row count is stored first and then replaced by each matching row's ID, so the result is
     * the ID of the last row whose family head is 'na'. For example, rows with IDs 7 and 12 give
     * 2, then 7, then 12, and 12 is returned. With no match it returns 0. A non-numeric ID throws,
     * the catch swallows it, and whatever value count held at that moment is returned.
     */
    public long getEmptyRowExistOrNot() {
        long count=0l;
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery("Select * from SURVEY_INFORMATION where NAME_OF_FAMILY_HEAD='na'", null);

            count=cursor.getCount();
            while (cursor.moveToNext()) {
                count= Long.parseLong(cursor.getString(cursor.getColumnIndex("ID")));
            }
            cursor.close();
            db.close();
            this.getReadableDatabase().close();
        } catch (Exception e) {
        }
        return count;
    }

    /**
     * Returns the number of SHGTbl rows for this VO_ID; a null argument is bound as the text
     * "null" by String.valueOf.
     */
    public long getSHGCount(String VO_ID){
        long count=0;
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery("Select * from SHGTbl WHERE VO_ID=?", new String[]{String.valueOf(VO_ID)});

            count=cursor.getCount();
            cursor.close();
            db.close();
            this.getReadableDatabase().close();
        } catch (Exception e) {
        }
        return count;

    }

    /**
     * Same counting pattern as getSHGCount, applied to MEMBERTbl.
     */
    public long getSHGMembersCount(String VO_ID){
        long count=0;
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery("Select * from MEMBERTbl WHERE VO_ID=?", new String[]{String.valueOf(VO_ID)});

            count=cursor.getCount();
            cursor.close();
            db.close();
            this.getReadableDatabase().close();
        } catch (Exception e) {
        }
        return count;

    }

    /**
     * Counts every SURVEY_INFORMATION row created by this user, with no filter on upload state.
     */
    public long getUploadPendingCount(String createdBy){
        long count=0;
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery("Select * from SURVEY_INFORMATION WHERE CREATED_BY=?", new String[]{String.valueOf(createdBy)});

            count=cursor.getCount();
            cursor.close();
            db.close();
            this.getReadableDatabase().close();
        } catch (Exception e) {
        }
        return count;

    }

    /**
     * All existing rows are deleted first, so the table holds at most the one user written here.
     * Returns the new row id, -1 if the insert itself fails, or 0 if an exception is thrown before
     * the insert.
     */
    public long insertUserDetails(UserInfo u) {
        long id = 0;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL("Delete from UserDetail");
            ContentValues cv = new ContentValues();
            cv.put("UserId",u.get_UserID());
            cv.put("UserName",u.get_UserName());
            cv.put("Password",u.get_Password());
            cv.put("BlockCode",u.get_BlockCode());
            cv.put("BlockName",u.get_BlockName());
            cv.put("Userrole",u.get_Role());
            id = db.insert("UserDetail", null, cv);
            db.close();
            this.getWritableDatabase().close();
        } catch (Exception e) {

        }
        return id;
    }

    public String getCurrentDate() {
        long date = System.currentTimeMillis();
        // Two-digit day, short month name, four-digit year and a 12-hour time with an AM/PM
        // marker, using the device's default locale for month and marker text.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy hh:mm a");
        return sdf.format(date);
    }


    /**
     * DISTINCT removes repeated id and name pairs from M_BANK, and the list comes back sorted by
     * full name; an error leaves the rows read so far in the list.
     */
    public ArrayList<BANK> getBankList(){
        ArrayList<BANK> al = new ArrayList<BANK>();
        BANK b;
        int count = 0;
        try{
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery("SELECT distinct BANK_ID,BANK_FULL_NAME from M_BANK ORDER BY " +
                    "BANK_FULL_NAME", null);
            count = cursor.getCount();
            while (cursor.moveToNext()) {
                b = new BANK();
                b.setBANK_ID(cursor.getString(cursor.getColumnIndex("BANK_ID")));
                b.setBANK_FULL_NAME(cursor.getString(cursor.getColumnIndex("BANK_FULL_NAME")));
                Log.e("BANK_FULL_NAME: ",cursor.getString(cursor.getColumnIndex("BANK_FULL_NAME")));
                al.add(b);
            }
            cursor.close();
            db.close();
            this.getReadableDatabase().close();
        }catch(Exception e){
            e.printStackTrace();
        }
        return al;
    }

    /**
     * Filters branches by BANK_ID with no ORDER BY, so the order is whatever SQLite returns.
     */
    public ArrayList<BANK_BRANCH> getBankBranchList(String BankCode){
        ArrayList<BANK_BRANCH> al = new ArrayList<BANK_BRANCH>();
        BANK_BRANCH b;
        int count = 0;
        try{
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery("SELECT BRANCH_ID,BRANCH_NAME,BRANCH_IFSC from M_BANK_BRANCH WHERE BANK_ID=?", new String[]{BankCode});
            count = cursor.getCount();
            while (cursor.moveToNext()) {
                b = new BANK_BRANCH();
                b.setBRANCH_ID(cursor.getString(cursor.getColumnIndex("BRANCH_ID")));
                b.setBRANCH_NAME(cursor.getString(cursor.getColumnIndex("BRANCH_NAME")));
                b.setBRANCH_IFSC(cursor.getString(cursor.getColumnIndex("BRANCH_IFSC")));
                al.add(b);
            }
            cursor.close();
            db.close();
            this.getReadableDatabase().close();
        }catch(Exception e){
            e.printStackTrace();
        }
        return al;
    }

    /**
     * Upserts each panchayat: update returns the number of rows changed, and only when that is 0
     * is a new row inserted. PANCHAYAT_NAME is not written anywhere. There is no transaction, so
     * an exception on one item keeps the rows already written and skips the rest.
     */
    public void insertGRAMPANCHAYATData(ArrayList<GRAMPANCHAYAT> gramPanchayatList, String block_id, String BLOCK_NAME) {
        long id = 0;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            for (GRAMPANCHAYAT g : gramPanchayatList) {
                ContentValues cv = new ContentValues();
                cv.put("PANCHAYAT_ID", g.getGramPanchayat_ID());
                cv.put("PANCHAYAT_NAME", g.getGramPanchayat_NAME());
                cv.put("BLOCK_ID", block_id);
                // An existing row keyed by PANCHAYAT_ID gets its name and BLOCK_ID overwritten,
                // which moves it under block_id.
                id = db.update("M_PANCHAYAT", cv, " PANCHAYAT_ID=?", new String[]{g.getGramPanchayat_ID()});
                if (id <= 0) {
                    id = db.insert("M_PANCHAYAT", null, cv);
                }
                if (id > 0) {
                    Log.e("Inserted", g.getGramPanchayat_NAME().toString());
                }
                Log.e("PAN INS", g.getGramPanchayat_NAME() + "  BID " + block_id + " c " + id);
            }
            db.close();
            this.getWritableDatabase().close();
        } catch (Exception e) {
           e.printStackTrace();
        }
    }

    /**
     * Lists only the panchayats stored under this block, sorted by name.
     */
    public ArrayList<GRAMPANCHAYAT> getGramPanchayatList(String BlockID){
        ArrayList<GRAMPANCHAYAT> al = new ArrayList<GRAMPANCHAYAT>();
        GRAMPANCHAYAT g;
        int count = 0;
        try{
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery("SELECT PANCHAYAT_ID,PANCHAYAT_NAME from M_PANCHAYAT WHERE " +
                    "BLOCK_ID=?  ORDER BY PANCHAYAT_NAME", new String[]{String.valueOf(BlockID)});
            count = cursor.getCount();
            while (cursor.moveToNext()) {
                g = new GRAMPANCHAYAT();
                g.setGramPanchayat_ID(cursor.getString(cursor.getColumnIndex("PANCHAYAT_ID")));
                g.setGramPanchayat_NAME(cursor.getString(cursor.getColumnIndex("PANCHAYAT_NAME")));
                al.add(g);
            }
            cursor.close();
            db.close();
            this.getReadableDatabase().close();
        }catch(Exception e){
            e.printStackTrace();
        }
        return al;
    }

    /**
     * The GROUP BY on both columns together with DISTINCT gives one entry per id and name pair
     * even when a group has several account rows.
     */
    public ArrayList<SHG> getSHGList(){
        ArrayList<SHG> al = new ArrayList<SHG>();
        SHG s;
        int count = 0;
        try{
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery("SELECT DISTINCT CBO_ID,CBO_NAME from SHGTbl GROUP BY CBO_ID,CBO_NAME", null);
            count = cursor.getCount();
            while (cursor.moveToNext()) {
                s = new SHG();
                s.setSHGID(cursor.getString(cursor.getColumnIndex("CBO_ID")));
                s.setSHGName(cursor.getString(cursor.getColumnIndex("CBO_NAME")));
                al.add(s);
            }
            cursor.close();
            db.close();
            this.getReadableDatabase().close();
        }catch(Exception e){
            e.printStackTrace();
        }
        return al;
    }

    /**
     * Returns the live cursor of account rows for one group and account type; the caller reads it
     * and must close it. It is null if the query throws.
     */
    public Cursor getSHGAC(String ACC_TYPE,String CBO_ID){
        Cursor c = null;
        int count = 0;
        try{
            SQLiteDatabase db = this.getReadableDatabase();
             c = db.rawQuery("SELECT ACC_NUMBER,ACC_TYPE from SHGTbl WHERE ACC_TYPE=? AND CBO_ID=?", new String[]{String.valueOf(ACC_TYPE), String.valueOf(CBO_ID)});
            count = c.getCount();

            db.close();
            this.getReadableDatabase().close();
        }catch(Exception e){
            e.printStackTrace();
        }
        return c;
    }

    /**
     * Same update-then-insert pattern as insertGRAMPANCHAYATData, keyed by VILLAGE_ID. Only id,
     * name and PANCHAYAT_ID are set, so an update leaves an existing row's BLOCK_ID unchanged.
     * PANCHAYAT_NAME is not used.
     */
    public void insertVILLAGEData(ArrayList<VILLAGE> villageList, String panchayat_id, String PANCHAYAT_NAME) {
        long id = 0;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            for (VILLAGE v : villageList) {
                ContentValues cv = new ContentValues();
                cv.put("VILLAGE_ID", v.getVillage_Code());
                cv.put("VILLAGE_NAME", v.getVillage_Name());
                cv.put("PANCHAYAT_ID", panchayat_id);
                id = db.update("M_VILLAGE", cv, " VILLAGE_ID=? ", new String[]{v.getVillage_Code()});
                if (id <= 0) {
                    id = db.insert("M_VILLAGE", null, cv);
                }
                if (id > 0) {
                    Log.e("InsertedVill", v.getVillage_Name().toString());
                }
            }
            db.close();
            this.getWritableDatabase().close();
        } catch (Exception e) {
           e.printStackTrace();
        }
    }

    /**
     * Lists villages of one panchayat, sorted by name.
     */
    public ArrayList<VILLAGE> getVillageList(String panchayatId){
        ArrayList<VILLAGE> al = new ArrayList<VILLAGE>();
        VILLAGE v;
        int count = 0;
        try{
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery("SELECT VILLAGE_ID,VILLAGE_NAME from M_VILLAGE WHERE " +
                    "PANCHAYAT_ID=?  ORDER BY VILLAGE_NAME", new String[]{String.valueOf(panchayatId)});
            count = cursor.getCount();
            while (cursor.moveToNext()) {
                v = new VILLAGE();
                v.setVillage_Code(cursor.getString(cursor.getColumnIndex("VILLAGE_ID")));
                v.setVillage_Name(cursor.getString(cursor.getColumnIndex("VILLAGE_NAME")));
                al.add(v);
            }
            cursor.close();
            db.close();
            this.getReadableDatabase().close();
        }catch(Exception e){
            e.printStackTrace();
        }
        return al;
    }

    /**
     * Reads family member rows whose FAMILY_ID equals the argument and copies each column into the
     * committee-member object. Age goes to ISActivated, occupation to Gender, monthly income to
     * MobileNo and remarks to OTPToVerify. Unlike the other readers it does not reopen and close
     * the helper database afterwards.
     */
    public ArrayList<NIGRANICOMMITTEEMEMBERS> getUploadNigraniCommitteList(String villageCode) {
        ArrayList<NIGRANICOMMITTEEMEMBERS> ar = new ArrayList<NIGRANICOMMITTEEMEMBERS>();
        NIGRANICOMMITTEEMEMBERS nigraniCommitteeMembers = null;
        int count = 0;
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery("SELECT * FROM SURVEY_FAMILY_MEMBERS WHERE FAMILY_ID=?", new String[]{String.valueOf(villageCode)});
            count = cursor.getCount();
            while (cursor.moveToNext()) {
                nigraniCommitteeMembers = new NIGRANICOMMITTEEMEMBERS();
                nigraniCommitteeMembers.setNigraniMbrName(cursor.getString(cursor.getColumnIndex("FAMILY_MEMBER_NAME")));
                nigraniCommitteeMembers.setISActivated(cursor.getString(cursor.getColumnIndex("FAMILY_MEMBER_AGE")));
                nigraniCommitteeMembers.setGender(cursor.getString(cursor.getColumnIndex("FAMILY_MEMBER_OCCUPATION")));
                nigraniCommitteeMembers.setMobileNo(cursor.getString(cursor.getColumnIndex("FAMILY_MEMBER_M_INCOME")));
                nigraniCommitteeMembers.setOTPToVerify(cursor.getString(cursor.getColumnIndex("FAMILY_MEMBER_REMARKS")));
                ar.add(nigraniCommitteeMembers);
            }
            cursor.close();
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ar;
    }

    /**
     * tblName is placed into the SQL by the platform, so it must be a real table with an ID
     * column. Returns the number of rows deleted, which is 0 when no ID matches, or -1 on any
     * exception.
     */
    public long deleteRecords(String Id, String tblName) {
        long r=-1;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            r=db.delete(tblName," ID=?" , new String[]{Id});
            db.close();
            this.getWritableDatabase().close();

        } catch (Exception e) {
        }
        return r;
    }

    /**
     * StateCode is not used in the query, so every district in MV_DISTRICT is returned, sorted by
     * name.
     */
    public ArrayList<District> getDistrictList(String StateCode) {
        ArrayList<District> al = new ArrayList<District>();
        District d;
        int count = 0;
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery("SELECT DISTRICT_ID,DISTRICT_NAME from MV_DISTRICT ORDER BY DISTRICT_NAME", null);
            count = cursor.getCount();
            while (cursor.moveToNext()) {
                d = new District();
                d.set_DistCode(cursor.getString(cursor.getColumnIndex("DISTRICT_ID")));
                d.set_DistName(cursor.getString(cursor.getColumnIndex("DISTRICT_NAME")));
                al.add(d);
            }
            cursor.close();
            db.close();
            this.getReadableDatabase().close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return al;
    }

    /**
     * Only distCode filters the blocks; SUB_DIV_CODE is not used in the query.
     */
    public ArrayList<Block> getBlockList(String distCode, String SUB_DIV_CODE) {
        ArrayList<Block> al = new ArrayList<Block>();
        Block b;
        int count = 0;
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery("SELECT BLOCK_ID,BLOCK_NAME from M_BLOCK WHERE DISTRICT_ID=?  ORDER BY BLOCK_NAME", new String[]{String.valueOf(distCode)});
            count = cursor.getCount();
            while (cursor.moveToNext()) {
                b = new Block();
                b.setBlockCode(cursor.getString(cursor.getColumnIndex("BLOCK_ID")));
                b.setBlockName(cursor.getString(cursor.getColumnIndex("BLOCK_NAME")));
                al.add(b);
            }
            cursor.close();
            db.close();
            this.getReadableDatabase().close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return al;
    }

    /**
     * Also fills the ward count from WARD_COUNT for each urban local body, sorted by ULP_NAME.
     */
    public ArrayList<ULP> getULPList(String distCode) {
        ArrayList<ULP> al = new ArrayList<ULP>();
        ULP b;
        int count = 0;
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery("SELECT * from M_ULP WHERE DISTRICT_ID=?  ORDER BY ULP_NAME", new String[]{String.valueOf(distCode)});
            count = cursor.getCount();
            while (cursor.moveToNext()) {
                b = new ULP();
                b.set_ULPCode(cursor.getString(cursor.getColumnIndex("ULP_ID")));
                b.set_ULPName(cursor.getString(cursor.getColumnIndex("ULP_NAME")));
                b.set_WardCount(cursor.getString(cursor.getColumnIndex("WARD_COUNT")));
                al.add(b);
            }
            cursor.close();
            db.close();
            this.getReadableDatabase().close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return al;
    }

    /**
     * Only two table names pick a query. InsuranceDetails counts rows not yet uploaded.
     * JOB_FAIR_CMD_YMD_DETAILS binds UserId to DETAILS_FOR and userid to CREATED_BY. Tbl is
     * concatenated into the SQL, and with no try block any SQL error reaches the caller. The count
     * is returned as decimal text.
     */
    public String getRecords(String Tbl,String UserId,String userid) {
        SQLiteDatabase db = this.getReadableDatabase();
        String q="";
        String[] args = null;
        if (Tbl.equalsIgnoreCase("InsuranceDetails")) {
            q = " SELECT * FROM " + Tbl + " WHERE IsUploaded='n'";
        }else if (Tbl.equalsIgnoreCase("JOB_FAIR_CMD_YMD_DETAILS")){
            q=" SELECT * FROM " + Tbl + " WHERE  DETAILS_FOR=? AND CREATED_BY=?";
            args = new String[]{String.valueOf(UserId), String.valueOf(userid)};
        }
        Cursor cursor = db.rawQuery(q, args);
        int count = cursor.getCount();

        String s = String.valueOf(count);
        cursor.close();
        db.close();
        this.getReadableDatabase().close();
        return s;
    }

    /**
     * LIKE without wildcards acts as a case-insensitive equality in SQLite, so PLAN rows whose
     * NO_OF_EMPLOYER is exactly 0 are skipped. Every other table skips rows whose NAME is EmptyRec
     * in any letter case. Only rows created by userid are counted.
     */
    public String getRecordsOthers(String Tbl, String userid) {
        SQLiteDatabase db = this.getReadableDatabase();
        int count = 0;
        Cursor cursor ;
        if(Tbl.equalsIgnoreCase("PLAN")){
            cursor= db.rawQuery( " SELECT * FROM "+Tbl+" WHERE NO_OF_EMPLOYER NOT LIKE '0' AND CREATED_BY=?", new String[]{String.valueOf(userid)});
            count = cursor.getCount();
        }
        else {
            cursor = db.rawQuery(" SELECT * FROM " + Tbl + " WHERE NAME NOT LIKE 'EmptyRec' AND CREATED_BY=?" , new String[]{String.valueOf(userid)});
            count = cursor.getCount();
        }
            String s = String.valueOf(count);
            cursor.close();
            db.close();
            this.getReadableDatabase().close();
        return s;
    }

    /**
     * Counts rows flagged as uploaded with 'y'; the table must have an IsUploaded column.
     */
    public String getUploadedRecords(String Tbl) {
        SQLiteDatabase db = this.getReadableDatabase();
        String q = " SELECT * FROM "+Tbl+" WHERE IsUploaded='y'";
        Cursor cursor = db.rawQuery( q, null);
        int count = cursor.getCount();
        String s = String.valueOf(count);
        cursor.close();
        db.close();
        this.getReadableDatabase().close();
        return s;
    }

    /**
     * Pending means IsUploaded is 'n'. Poultry_House_Hold_Production also requires NameofSHG to be
     * set, so rows without a group name are not counted.
     */
    public String getPendingRecords(String Tbl) {
        Cursor cursor;
        SQLiteDatabase db = this.getReadableDatabase();
        if(Tbl.equalsIgnoreCase("Poultry_House_Hold_Production")){
             cursor = db.rawQuery(" SELECT * FROM "+Tbl+" WHERE NameofSHG IS NOT NULL AND IsUploaded='n'", null);
        }else {
             cursor = db.rawQuery(" SELECT * FROM " + Tbl + " WHERE IsUploaded='n'", null);
        }
        int count = cursor.getCount();
        String s = String.valueOf(count);
        cursor.close();
        db.close();
        this.getReadableDatabase().close();
        return s;
    }

    /**
     * Upserts villages keyed by VILLAGE_ID, taking block and panchayat codes from each item rather
     * than from parameters. An update therefore rewrites the whole row, unlike insertVILLAGEData.
     */
    public void insertAllVILLAGEData(ArrayList<VILLAGE> villages) {
        long id = 0;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            for (VILLAGE v : villages) {
                ContentValues cv = new ContentValues();
                cv.put("VILLAGE_ID", v.getVillage_Code());
                cv.put("VILLAGE_NAME", v.getVillage_Name());
                cv.put("BLOCK_ID", v.getBlock_Code());
                cv.put("PANCHAYAT_ID", v.getPanchayat_Code());
                // update returns rows changed, not a row id, so 0 means no such village and falls
                // through to insert; insert returns -1 on failure, which the id > 0 check leaves
                // unlogged.
                id = db.update("M_VILLAGE", cv, " VILLAGE_ID=? ", new String[]{v.getVillage_Code()});
                if (id <= 0) {
                    id = db.insert("M_VILLAGE", null, cv);
                }
                if (id > 0) {
                    Log.e("Inserted", v.getVillage_Name().toString());
                }
            }
            db.close();
            this.getWritableDatabase().close();
        } catch (Exception e) {
          e.printStackTrace();
        }
    }

    /**
     * Same as insertGRAMPANCHAYATData except that BLOCK_ID comes from each item, so one list can
     * cover several blocks.
     */
    public void insertAllGRAMPANCHAYATData(ArrayList<GRAMPANCHAYAT> gramPanchayats) {
        long id = 0;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            for (GRAMPANCHAYAT g : gramPanchayats) {
                ContentValues cv = new ContentValues();
                cv.put("PANCHAYAT_ID", g.getGramPanchayat_ID());
                cv.put("PANCHAYAT_NAME", g.getGramPanchayat_NAME());
                cv.put("BLOCK_ID", g.getBlock_ID());
                id = db.update("M_PANCHAYAT", cv, " PANCHAYAT_ID=? ", new String[]{g.getGramPanchayat_ID()});
                if (id <= 0) {
                    id = db.insert("M_PANCHAYAT", null, cv);
                }
                if (id > 0) {
                    Log.e("Inserted", g.getGramPanchayat_NAME().toString());
                }
                Log.e("PAN INS", g.getGramPanchayat_NAME() + " c " + id);
            }
            db.close();
            this.getWritableDatabase().close();
        } catch (Exception e) {
          e.printStackTrace();
        }
    }
}
