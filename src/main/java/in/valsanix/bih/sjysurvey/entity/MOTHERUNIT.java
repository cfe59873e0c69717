/*
 * Carries a mother-unit code and name read from a SOAP row, available through getters and setters.
 * The KvmSerializable methods are empty and report zero properties, so the values never travel
 * through ksoap2's indexed serialization.
 */
package in.valsanix.bih.sjysurvey.entity;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class MOTHERUNIT implements KvmSerializable, Serializable {
    private static final long serialVersionUID = 1L;
    public static Class<MOTHERUNIT> MOTHERUNIT_CLASS = MOTHERUNIT.class;
    private String MOTHERUNIT_ID = "";
    private String MOTHERUNIT_NAME = "";

    public MOTHERUNIT() {
    }

    /**
     * Reads MotherCode and MotherName by name and stores their toString text; both properties must
     * be present in the row.
     */
    public MOTHERUNIT(SoapObject soapObject) {
        this.MOTHERUNIT_ID = soapObject.getProperty("MotherCode").toString();
        this.MOTHERUNIT_NAME = soapObject.getProperty("MotherName").toString();

    }

    public String getMOTHERUNIT_ID() {
        return MOTHERUNIT_ID;
    }

    public void setMOTHERUNIT_ID(String mOTHERUNIT_ID) {
        MOTHERUNIT_ID = mOTHERUNIT_ID;
    }

    public String getMOTHERUNIT_NAME() {
        return MOTHERUNIT_NAME;
    }

    public void setMOTHERUNIT_NAME(String mOTHERUNIT_NAME) {
        MOTHERUNIT_NAME = mOTHERUNIT_NAME;
    }

    @Override
    public Object getProperty(int index) {
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 0;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {

    }

    /**
     * Ignores its arguments, so only the constructor and the setters change the fields.
     */
    @Override
    public void setProperty(int index, Object value) {

    }

}
