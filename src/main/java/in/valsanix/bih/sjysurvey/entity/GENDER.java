/*
 * Holds a gender identifier and display name as strings, reached only through getters and setters;
 * the KvmSerializable methods report zero properties, so ksoap2 finds no fields to write or read,
 * while Serializable permits Java serialization of the object.
 */
package in.valsanix.bih.sjysurvey.entity;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class GENDER implements KvmSerializable, Serializable {
    private static final long serialVersionUID = 1L;
    public static Class<GENDER> COLOURS_CLASS = GENDER.class;
    private String GENDERID = "";
    private String GENDERName = "";

    public GENDER() {
    }

    public String getGENDERID() {
        return GENDERID;
    }

    public void setGENDERID(String sgENDERID) {
        GENDERID = sgENDERID;
    }

    public String getGENDERName() {
        return GENDERName;
    }

    public void setGENDERName(String sgENDERName) {
        GENDERName = sgENDERName;
    }

    /**
     * Returns null for every index, in line with getPropertyCount returning 0.
     */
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

    @Override
    public void setProperty(int index, Object value) {

    }

}
