/*
 * Holds one village's name and code plus its panchayat code, built from a ksoap2 SoapObject or
 * through setters. The SoapObject constructor reads VillageName, VillageCode and PanchayatCode.
 * The block code is never read from the response and stays empty until setBlock_Code is called.
 * The KvmSerializable methods hold no data: the count is zero, getProperty returns null and
 * setProperty ignores its input, so ksoap2 sees no properties on this type.
 */
package in.valsanix.bih.sjysurvey.entity;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class VILLAGE implements KvmSerializable, Serializable {
    private static final long serialVersionUID = 1L;
    public static Class<VILLAGE> VILLAGE_CLASS = VILLAGE.class;
    private String Village_Name = "", Village_Code = "", Block_Code = "", Panchayat_Code="";
    public VILLAGE() {
    }

    /**
     * Each of the three properties must exist with a non-null value, since toString is called on
     * every result; Block_Code is left at "".
     */
    public VILLAGE(SoapObject soapObject) {
        this.Village_Name = soapObject.getProperty("VillageName").toString();
        this.Village_Code = soapObject.getProperty("VillageCode").toString();
        this.Panchayat_Code=soapObject.getProperty("PanchayatCode").toString();
    }

    public String getBlock_Code() {
        return Block_Code;
    }

    public String getPanchayat_Code() {
        return Panchayat_Code;
    }

    public void setPanchayat_Code(String panchayat_Code) {
        Panchayat_Code = panchayat_Code;
    }

    public void setBlock_Code(String block_Code) {
        Block_Code = block_Code;
    }

    public String getVillage_Code() {
        return Village_Code;
    }

    public void setVillage_Code(String village_Code) {
        Village_Code = village_Code;
    }

    public String getVillage_Name() {
        return Village_Name;
    }

    public void setVillage_Name(String village_Name) {
        Village_Name = village_Name;
    }

    @Override
    public Object getProperty(int i) {
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 0;
    }

    @Override
    public void setProperty(int i, Object o) {
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
    }
}
