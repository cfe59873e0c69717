/*
 * Carries one user's login profile as strings, built either from a ksoap2 SoapObject response or
 * field by field through setters. The SoapObject constructor always reads the authentication flag,
 * user ID and user name. It reads the district, block, password, VO, panchayat, ULP, ward, area
 * and role properties only when that flag is true. The KvmSerializable methods map indices 0 to 10
 * onto a smaller set of fields. So only the flag, ID, name, password, district code, block code,
 * zone code, role and IMEI pass through getProperty and setProperty; names, SHG, member, panchayat
 * and ward fields do not.
 */
package in.valsanix.bih.sjysurvey.entity;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * Implements KvmSerializable so ksoap2 can read and write selected fields by numeric index through
 * the four overridden methods further down.
 */
public class UserInfo implements KvmSerializable {
    public static Class<UserInfo> USER_CLASS = UserInfo.class;
    /**
     * Every String field starts as an empty string rather than null, so after an unauthenticated
     * login or the no-argument constructor, each getter returns "" for any field never set.
     */
    private String _UserID = "", _UserName = "", _Password = "", _DistCode = "", _DistName = "";
    private String _BlockCode = "", _BlockName = "", _ZoneCode = "", _ZoneName = "";
    private String _Role = "", _IMEI = "";
    /**
     * Boxed Boolean starting at false; set_isAuthenticated accepts null, in which case
     * getProperty(0) returns null.
     */
    private Boolean _isAuthenticated = false;
    private String _PGCode = "", _PGName = "", _SHGCode = "", _SHGName = "", _MemberCode = "", _MemberName = "";
    private String _VOCode = "", _VOName = "", _PanchayatCode = "", _PanchayatName = "";
    private String _ULPCode = "", _ULPName = "", _WARDCode = "", _WARDName = "";
    private String _USER_AREA = "";


    /**
     * Leaves every field at its empty or false default; fields are then filled through the setters
     * or setProperty.
     */
    public UserInfo() {
    }

    /**
     * The isAuthenticated, UserID and UserName properties must be present with non-null values,
     * because toString is called on each result; for an authenticated user, every property read
     * inside the block below must be present as well.
     */
    public UserInfo(SoapObject soapObject) {
        // Boolean.parseBoolean yields true only for the text "true" in any letter case, so "True"
        // authenticates while "1" or "yes" leaves the flag false and skips the block below.
        this._isAuthenticated = Boolean.parseBoolean(soapObject.getProperty("isAuthenticated").toString());
        this._UserID = soapObject.getProperty("UserID").toString();
        this._UserName = soapObject.getProperty("UserName").toString();
        // Only an authenticated response is read for location, password and role; otherwise those
        // fields keep their empty defaults.
        if (this._isAuthenticated) {
            this._DistCode = soapObject.getProperty("DistrictCode").toString();
            this._DistName = soapObject.getProperty("DistrictName").toString();
            this._BlockCode = soapObject.getProperty("BlockCode").toString();
            this._BlockName = soapObject.getProperty("BlockName").toString();
            this._Password = soapObject.getProperty("Password").toString();
            this._UserID = soapObject.getProperty("UserID").toString();
            this._UserName = soapObject.getProperty("UserName").toString();
            // The VOID and VONAME properties fill both the VO pair and the PG pair, so after this
            // constructor get_VOCode equals get_PGCode and get_VOName equals get_PGName until a
            // setter changes one of them.
            this._VOCode = soapObject.getProperty("VOID").toString();
            this._VOName = soapObject.getProperty("VONAME").toString();
            this._PGCode = soapObject.getProperty("VOID").toString();
            this._PGName = soapObject.getProperty("VONAME").toString();
            this._PanchayatCode = soapObject.getProperty("PanchayatCode").toString();
            this._PanchayatName = soapObject.getProperty("PanchayatName").toString();

            this._ULPCode = soapObject.getProperty("ULP_ID").toString();
            this._ULPName = soapObject.getProperty("ULP_NAME").toString();
            this._WARDCode = soapObject.getProperty("WARD_ID").toString();
            this._WARDName = soapObject.getProperty("WARD_NAME").toString();
            this._USER_AREA = soapObject.getProperty("USER_AREA").toString();
            this._Role = soapObject.getProperty("Role").toString();
        }

    }

    public String get_PanchayatCode() {
        return _PanchayatCode;
    }

    public void set_PanchayatCode(String _PanchayatCode) {
        this._PanchayatCode = _PanchayatCode;
    }


    public String get_PanchayatName() {
        return _PanchayatName;
    }

    public void set_PanchayatName(String _PanchayatName) {
        this._PanchayatName = _PanchayatName;
    }

    public String get_USER_AREA() {
        return _USER_AREA;
    }

    public void set_USER_AREA(String _USER_AREA) {
        this._USER_AREA = _USER_AREA;
    }

    public String get_ULPCode() {
        return _ULPCode;
    }

    public void set_ULPCode(String _ULPCode) {
        this._ULPCode = _ULPCode;
    }

    public String get_ULPName() {
        return _ULPName;
    }

    public void set_ULPName(String _ULPName) {
        this._ULPName = _ULPName;
    }

    public String get_WARDCode() {
        return _WARDCode;
    }

    public void set_WARDCode(String _WARDCode) {
        this._WARDCode = _WARDCode;
    }

    public String get_WARDName() {
        return _WARDName;
    }

    public void set_WARDName(String _WARDName) {
        this._WARDName = _WARDName;
    }

    public String get_VOCode() {
        return _VOCode;
    }

    /**
     * Writes only _VOCode; despite the parameter name, _PGCode is left unchanged.
     */
    public void set_VOCode(String _PGCode) {
        this._VOCode = _PGCode;
    }

    public String get_VOName() {
        return _VOName;
    }

    public void set_VOName(String _PGName) {
        this._VOName = _PGName;
    }

    /**
     * Returns the field bound to serialization index i: 0 is the authentication flag, 1 to 7 are
     * ID, name, password, district code, block code, zone code and role, and 10 is the IMEI; 8, 9
     * and any other index return null.
     */
    @Override
    public Object getProperty(int i) {
        Object obj = null;
        switch (i) {
            case 0: {
                obj = this._isAuthenticated;
                break;
            }
            case 1: {
                obj = this._UserID;
                break;
            }
            case 2: {
                obj = this._UserName;
                break;
            }
            case 3: {
                obj = this._Password;
                break;
            }
            case 4: {
                obj = this._DistCode;
                break;
            }
            case 5: {
                obj = this._BlockCode;
                break;
            }
            case 6: {
                obj = this._ZoneCode;
                break;
            }
            case 7: {
                obj = this._Role;
                break;
            }
            case 10: {
                obj = this.get_IMEI();
                break;
            }
            default:
                break;
        }
        return obj;
    }

    /**
     * Reports 11 properties, so ksoap2 walks indices 0 through 10, the range the three index-based
     * methods switch over.
     */
    @Override
    public int getPropertyCount() {
        return 11;
    }

    /**
     * Mirror of getProperty for the same indices; each value is converted with toString, so a null
     * o throws NullPointerException, and indices 8, 9 or anything out of range are ignored.
     */
    @Override
    public void setProperty(int i, Object o) {
        switch (i) {
            case 0: {
                // Only the text "true", ignoring case, sets the flag; for example Boolean.TRUE
                // turns into "true" and sets it, while "1" clears it.
                this._isAuthenticated = Boolean.parseBoolean(o.toString());
                break;
            }
            case 1: {
                this._UserID = o.toString();
                break;
            }
            case 2: {
                this._UserName = o.toString();
                break;
            }
            case 3: {
                this._Password = o.toString();
                break;
            }
            case 4: {
                this._DistCode = o.toString();
                break;
            }
            case 5: {
                this._BlockCode = o.toString();
                break;
            }
            case 6: {
                this._ZoneCode = o.toString();
                break;
            }
            case 7: {
                this._Role = o.toString();
                break;
            }
            case 10: {
                this.set_IMEI(o.toString());
                break;
            }
            default:
                break;
        }
    }

    /**
     * Fills in the wire name and type for index i; index 0 is declared as a boolean and every
     * other handled index as a string, and an index outside 0 to 10 leaves propertyInfo untouched.
     */
    @SuppressWarnings("rawtypes")
    @Override
    public void getPropertyInfo(int i, Hashtable hashtable,
                                PropertyInfo propertyInfo) {
        switch (i) {
            case 0: {
                propertyInfo.name = "isAuthenticated";
                propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
                break;
            }
            case 1: {
                propertyInfo.name = "UserID";
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                break;
            }
            case 2: {
                propertyInfo.name = "UserName";
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                break;
            }
            case 3: {
                propertyInfo.name = "Password";
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                break;
            }
            case 4: {
                propertyInfo.name = "DistCode";
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                break;
            }
            case 5: {
                propertyInfo.name = "BlockCode";
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                break;
            }
            case 6: {
                propertyInfo.name = "PanchayatCode";
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                break;
            }
            case 7: {
                propertyInfo.name = "Role";
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                break;
            }
            case 8: {
                propertyInfo.name = "BankCode";
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                break;
            }
            case 9: {
                propertyInfo.name = "PacsBankId";
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                break;
            }
            case 10: {
                propertyInfo.name = "IMEI";
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                break;
            }
            default: {
                break;
            }
        }

    }

    public String get_UserID() {
        return _UserID;
    }

    public void set_UserID(String _UserID) {
        this._UserID = _UserID;
    }

    public String get_UserName() {
        return _UserName;
    }

    public void set_UserName(String _UserName) {
        this._UserName = _UserName;
    }

    public String get_Password() {
        return _Password;
    }

    public void set_Password(String _Password) {
        this._Password = _Password;
    }

    public String get_DistCode() {
        return _DistCode;
    }

    public void set_DistCode(String _DistCode) {
        this._DistCode = _DistCode;
    }

    public String get_BlockCode() {
        return _BlockCode;
    }

    public void set_BlockCode(String _BlockCode) {
        this._BlockCode = _BlockCode;
    }

    public String get_BlockName() {
        return _BlockName;
    }

    public void set_BlockName(String _BlockName) {
        this._BlockName = _BlockName;
    }

    public String get_ZoneCode() {
        return _ZoneCode;
    }

    public void set_ZoneCode(String _ZoneCode) {
        this._ZoneCode = _ZoneCode;
    }

    public String get_ZoneName() {
        return _ZoneName;
    }

    public void set_ZoneName(String _ZoneName) {
        this._ZoneName = _ZoneName;
    }

    public String get_Role() {
        return _Role;
    }

    public void set_Role(String _Role) {
        this._Role = _Role;
    }

    public String get_IMEI() {
        return _IMEI;
    }

    public void set_IMEI(String _IMEI) {
        this._IMEI = _IMEI;
    }

    /**
     * Returns the boxed flag; unboxing it into a boolean throws if set_isAuthenticated was given
     * null.
     */
    public Boolean get_isAuthenticated() {
        return _isAuthenticated;
    }

    public void set_isAuthenticated(Boolean _isAuthenticated) {
        this._isAuthenticated = _isAuthenticated;
    }

    public String get_DistName() {
        return _DistName;
    }

    public void set_DistName(String _DistName) {
        this._DistName = _DistName;
    }

    public String get_PGCode() {
        return _PGCode;
    }

    /**
     * Like set_PGName below, writes the PG field rather than the SHG field the parameter name
     * suggests; set_SHGCode and set_SHGName are the only writers of the SHG fields.
     */
    public void set_PGCode(String _SHGCode) {
        this._PGCode = _SHGCode;
    }

    public String get_PGName() {
        return _PGName;
    }

    public void set_PGName(String _SHGName) {
        this._PGName = _SHGName;
    }

    /**
     * The SHG and member fields are never set by the SoapObject constructor or by setProperty, so
     * they hold "" until their own setters are called.
     */
    public String get_SHGCode() {
        return _SHGCode;
    }

    public void set_SHGCode(String _SHGCode) {
        this._SHGCode = _SHGCode;
    }

    public String get_SHGName() {
        return _SHGName;
    }

    public void set_SHGName(String _SHGName) {
        this._SHGName = _SHGName;
    }

    public String get_MemberCode() {
        return _MemberCode;
    }

    public void set_MemberCode(String _MemberCode) {
        this._MemberCode = _MemberCode;
    }

    public String get_MemberName() {
        return _MemberName;
    }

    public void set_MemberName(String _MemberName) {
        this._MemberName = _MemberName;
    }


}
