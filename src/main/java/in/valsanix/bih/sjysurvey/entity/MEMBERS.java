/*
 * Represents one member record taken from a SOAP row: member and husband names, SHG, village and
 * panchayat identifiers, plus PG fields. The SoapObject constructor fills eight of the eleven
 * fields by property name, while SHGName, PGID and PGName stay empty until their setters run. The
 * KvmSerializable methods report no properties, so ksoap2 cannot carry these values, and
 * Serializable allows Java serialization of the whole object.
 */
package in.valsanix.bih.sjysurvey.entity;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class MEMBERS implements KvmSerializable, Serializable {

    private static final long serialVersionUID = 1L;
    public static Class<MEMBERS> MEMBERS_CLASS = MEMBERS.class;
    /**
     * All fields default to the empty string, so an instance built with the no-argument
     * constructor returns "" from every getter.
     */
    private String SHGID = "";
    private String SHGName = "";
    private String PGID = "";
    private String PGName = "";
    private String MEMBER_ID = "";
    private String MEMBER_Name = "";
    private String HUSBAND_Name = "";
    private String Village_Nme = "";
    private String Village_Id = "";
    private String PANCHAYAT_ID = "";
    private String PANCHAYAT_NAME = "";

    public MEMBERS() {
    }

    /**
     * The SHG identifier comes from the row's CBO_ID property, and the other upper-case wire names
     * map one to one onto fields; every name must exist in the row, because values are read
     * without checks and converted with toString.
     */
    public MEMBERS(SoapObject soapObject) {
        this.SHGID = soapObject.getProperty("CBO_ID").toString();
        this.MEMBER_ID = soapObject.getProperty("MEMBER_ID").toString();
        this.MEMBER_Name = soapObject.getProperty("MEMBER_NAME").toString();
        this.HUSBAND_Name = soapObject.getProperty("HUSBAND_NAME").toString();
        this.Village_Id = soapObject.getProperty("VILLAGE_ID").toString();
        this.Village_Nme = soapObject.getProperty("VILLAGE_NAME").toString();
        this.PANCHAYAT_ID = soapObject.getProperty("PANCHAYAT_ID").toString();
        this.PANCHAYAT_NAME = soapObject.getProperty("PANCHAYAT_NAME").toString();

    }

    public String getPANCHAYAT_ID() {
        return PANCHAYAT_ID;
    }

    public void setPANCHAYAT_ID(String pANCHAYAT_ID) {
        PANCHAYAT_ID = pANCHAYAT_ID;
    }

    public String getPANCHAYAT_NAME() {
        return PANCHAYAT_NAME;
    }

    public void setPANCHAYAT_NAME(String pANCHAYAT_NAME) {
        PANCHAYAT_NAME = pANCHAYAT_NAME;
    }

    public String getVillage_Id() {
        return Village_Id;
    }

    public void setVillage_Id(String village_Id) {
        Village_Id = village_Id;
    }

    public String getVillage_Nme() {
        return Village_Nme;
    }

    public void setVillage_Nme(String village_Nme) {
        Village_Nme = village_Nme;
    }

    public String getHUSBAND_Name() {
        return HUSBAND_Name;
    }

    public void setHUSBAND_Name(String hUSBAND_Name) {
        HUSBAND_Name = hUSBAND_Name;
    }


    public String getSHGID() {
        return SHGID;
    }

    public void setSHGID(String sHGID) {
        SHGID = sHGID;
    }

    public String getPGName() {
        return PGName;
    }

    public void setPGName(String pGName) {
        PGName = pGName;
    }

    public String getPGID() {
        return PGID;
    }

    public void setPGID(String pGID) {
        PGID = pGID;
    }

    public String getSHGName() {
        return SHGName;
    }

    public void setSHGName(String sHGName) {
        SHGName = sHGName;
    }

    public String getMEMBER_ID() {
        return MEMBER_ID;
    }

    public void setMEMBER_ID(String mEMBER_ID) {
        MEMBER_ID = mEMBER_ID;
    }

    public String getMEMBER_Name() {
        return MEMBER_Name;
    }

    public void setMEMBER_Name(String mEMBER_Name) {
        MEMBER_Name = mEMBER_Name;
    }

    /**
     * Returns null for every index, consistent with getPropertyCount returning 0.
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

    /**
     * Ignores its arguments, so population through setProperty has no effect and fields change
     * only through the constructor or the setters.
     */
    @Override
    public void setProperty(int index, Object value) {

    }

}
