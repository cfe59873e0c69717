/*
 * Holds one ward's code and name, filled from a ksoap2 SoapObject's WARDId and WARDName properties
 * or through setters, with both fields starting as empty strings. Its KvmSerializable methods hold
 * no data. getProperty returns null for every index, and setProperty and getPropertyInfo change
 * nothing. getPropertyCount reports 3 regardless.
 */
package in.valsanix.bih.sjysurvey.entity;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class WARD implements KvmSerializable, Serializable {
    private static final long serialVersionUID = 1L;
    public static Class<WARD> WARD_CLASS = WARD.class;
    private String _WARDName = "", _WARDCode = "";

    public WARD() {
    }

    /**
     * WARDId fills the code and WARDName the name; both must be present and non-null because
     * toString is called on each.
     */
    public WARD(SoapObject soapObject) {
        this._WARDCode = soapObject.getProperty("WARDId").toString();
        this._WARDName = soapObject.getProperty("WARDName").toString();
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

    @Override
    public Object getProperty(int i) {
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 3;
    }

    @Override
    public void setProperty(int i, Object o) {
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
    }
}
