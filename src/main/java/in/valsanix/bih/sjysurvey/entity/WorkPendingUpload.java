/*
 * Holds one record waiting to be uploaded: an integer id, block and district identifiers, a block
 * type and its ID, latitude and longitude kept as text, and up to four photos. Each photo is
 * paired with a date string. It is a plain Serializable holder with getters and setters and no
 * logic linking the fields; callers fill it through setters and read it back through getters.
 */
package in.valsanix.bih.sjysurvey.entity;

import java.io.Serializable;

public class WorkPendingUpload implements Serializable {
    public static Class<WorkPendingUpload> USER_CLASS = WorkPendingUpload.class;
    /**
     * Not set by the constructor, so it is 0 until set_id is called.
     */
    private int _id;
    private String _BlkID, _DistID, _Latitude, _Longitude;
    private String _BlkType, _BlkTypeID;
    /**
     * Photos are raw byte arrays and start as null, so code reading any of the four slots must
     * handle a missing photo; each slot pairs with the date field of the same number.
     */
    private byte[] _Photo, _Photo2, _Photo3, _Photo4;
    private String _PhotoDate, _PhotoDate2, _PhotoDate3, _PhotoDate4;

    /**
     * Gives every string field an empty value, so string getters never return null for a new
     * record, while the four photo arrays stay null.
     */
    public WorkPendingUpload() {
        this._BlkID = "";
        this._DistID = "";
        this._Latitude = "";
        this._Longitude = "";
        this._Photo = null;
        this._PhotoDate = "";
        this._Photo2 = null;
        this._PhotoDate2 = "";
        this._Photo3 = null;
        this._PhotoDate3 = "";
        this._Photo4 = null;
        this._PhotoDate4 = "";
        this._BlkType = "";
        this._BlkTypeID = "";
    }

    public String get_BlkTypeID() {
        return _BlkTypeID;
    }

    public void set_BlkTypeID(String _BlkTypeID) {
        this._BlkTypeID = _BlkTypeID;
    }

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public String get_Latitude() {
        return _Latitude;
    }

    public void set_Latitude(String _Latitude) {
        this._Latitude = _Latitude;
    }

    public String get_Longitude() {
        return _Longitude;
    }

    public void set_Longitude(String _Longitude) {
        this._Longitude = _Longitude;
    }

    /**
     * Returns the stored array itself rather than a copy, so changing its bytes changes this
     * record.
     */
    public byte[] get_Photo() {
        return _Photo;
    }

    /**
     * Keeps the caller's array reference without copying, so later edits to that array show
     * through get_Photo; the other three photo setters behave the same way.
     */
    public void set_Photo(byte[] _Photo) {
        this._Photo = _Photo;
    }

    public String get_PhotoDate() {
        return _PhotoDate;
    }

    public void set_PhotoDate(String _PhotoDate) {
        this._PhotoDate = _PhotoDate;
    }

    public byte[] get_Photo2() {
        return _Photo2;
    }

    public void set_Photo2(byte[] _Photo2) {
        this._Photo2 = _Photo2;
    }

    public String get_PhotoDate2() {
        return _PhotoDate2;
    }

    public void set_PhotoDate2(String _PhotoDate2) {
        this._PhotoDate2 = _PhotoDate2;
    }

    public byte[] get_Photo3() {
        return _Photo3;
    }

    public void set_Photo3(byte[] _Photo3) {
        this._Photo3 = _Photo3;
    }

    public String get_PhotoDate3() {
        return _PhotoDate3;
    }

    public void set_PhotoDate3(String _PhotoDate3) {
        this._PhotoDate3 = _PhotoDate3;
    }

    public byte[] get_Photo4() {
        return _Photo4;
    }

    public void set_Photo4(byte[] _Photo4) {
        this._Photo4 = _Photo4;
    }

    public String get_PhotoDate4() {
        return _PhotoDate4;
    }

    public void set_PhotoDate4(String _PhotoDate4) {
        this._PhotoDate4 = _PhotoDate4;
    }

    public String get_BlkID() {
        return _BlkID;
    }

    public void set_BlkID(String _BlkID) {
        this._BlkID = _BlkID;
    }

    public String get_DistID() {
        return _DistID;
    }

    public void set_DistID(String _DistID) {
        this._DistID = _DistID;
    }

    public String get_BlkType() {
        return _BlkType;
    }

    public void set_BlkType(String _BlkType) {
        this._BlkType = _BlkType;
    }
}
