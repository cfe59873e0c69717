/*
 * Maps one SOAP result row into a flat record of district, zone, department and entity strings,
 * and exposes nine of those values to ksoap2 through the KvmSerializable index contract. The
 * SoapObject constructor copies values by property name, while getProperty, getPropertyInfo and
 * setProperty address the same data by position 0 to 8, so the three switch statements must keep
 * the same index order. Getters and setters give named access to every field, including
 * FacilityCentre and EntryBy values that the indexed contract does not reach.
 */
package in.valsanix.bih.sjysurvey.entity;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class EntityInfo implements KvmSerializable {
    public static Class<EntityInfo> ENTITY_CLASS = EntityInfo.class;
    /**
     * Every string field starts as an empty string, so a default-constructed instance returns ""
     * rather than null from each getter until a setter or setProperty replaces it.
     */
    private String DistrictCode = "";

    public EntityInfo() {
    }

    /**
     * Reads each value with getProperty(name).toString(), so the row must carry all nine distinct
     * property names used here; nothing is checked first, and any failure from getProperty or
     * toString reaches the caller.
     */
    public EntityInfo(SoapObject soaProw) {
        this.DistrictCode = soaProw.getProperty("DistrictCode").toString();
        this.DistrictName = soaProw.getProperty("DistrictName").toString();
        this.ZoneCode = soaProw.getProperty("ZoneCode").toString();
        this.ZoneName = soaProw.getProperty("ZoneName").toString();
        // The service's DepartmentCode and DepartmentName land in the FacilityType fields, which
        // getPropertyInfo reports under the names ThanaCode and ThanaName at indices 4 and 5.
        this.FacilityTypeID = soaProw.getProperty("DepartmentCode").toString();
        this.FacilityTypeName = soaProw.getProperty("DepartmentName").toString();
        // FacilityCentreID and FacilityCentreName are read from the same DepartmentCode and
        // DepartmentName properties as FacilityTypeID and FacilityTypeName, so each pair holds the
        // same text after construction.
        this.FacilityCentreID = soaProw.getProperty("DepartmentCode").toString();
        this.FacilityCentreName = soaProw.getProperty("DepartmentName").toString();
        this.EntityId = soaProw.getProperty("EntityId").toString();
        this.EntityName = soaProw.getProperty("EntityName").toString();
        // EntryDate holds whatever the row's PublishStatus property contains, and index 8 of
        // getPropertyInfo names it PublishStatus again.
        this.EntryDate = soaProw.getProperty("PublishStatus").toString();
    }

    @Override
    public Object getProperty(int index) {
        switch (index) {
            case 0:
                return DistrictCode;
            case 1:
                return DistrictName;
            case 2:
                return ZoneCode;
            case 3:
                return ZoneName;
            case 4:
                return FacilityTypeID;
            case 5:
                return FacilityTypeName;
            case 6:
                return EntityId;
            case 7:
                return EntityName;
            case 8:
                return EntryDate;

            default:
                return null;
        }
    }

    @Override
    public int getPropertyCount() {

        // ksoap2 walks indices from 0 up to this count minus one, so the value has to match the
        // nine cases handled by getProperty, getPropertyInfo and setProperty.
        return 9;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        switch (index) {
            case 0:
                info.name = "DistrictCode";
                info.type = PropertyInfo.STRING_CLASS;
                break;
            case 1:
                info.name = "DistrictName";
                info.type = PropertyInfo.STRING_CLASS;
                break;
            case 2:
                info.name = "ZoneCode";
                info.type = PropertyInfo.STRING_CLASS;
                break;
            case 3:
                info.name = "ZoneName";
                info.type = PropertyInfo.STRING_CLASS;
                break;
            case 4:
                info.name = "ThanaCode";
                info.type = PropertyInfo.STRING_CLASS;
                break;
            case 5:
                info.name = "ThanaName";
                info.type = PropertyInfo.STRING_CLASS;
                break;
            case 6:
                info.name = "EntityId";
                info.type = PropertyInfo.STRING_CLASS;
                break;
            case 7:
                info.name = "EntityName";
                info.type = PropertyInfo.STRING_CLASS;
                break;
            case 8:
                info.name = "PublishStatus";
                info.type = PropertyInfo.STRING_CLASS;
                break;

            default:
                break;
        }
    }

    @Override
    public void setProperty(int index, Object value) {
        switch (index) {
            case 0:
                DistrictCode = value.toString();
                break;

            case 1:
                DistrictName = value.toString();
                break;

            case 2:
                ZoneCode = value.toString();
                break;

            case 3:
                ZoneName = value.toString();
                break;

            case 4:
                FacilityTypeID = value.toString();
                break;

            case 5:
                FacilityTypeName = value.toString();
                break;

            case 6:
                EntityId = value.toString();
                break;

            case 7:
                EntityName = value.toString();
                break;

            case 8:
                EntryDate = value.toString();
                break;


            default:
                break;
        }
    }

    public String getDistrictCode() {
        return DistrictCode;
    }

    public void setDistrictCode(String districtCode) {
        DistrictCode = districtCode;
    }

    public String getDistrictName() {
        return DistrictName;
    }

    public void setDistrictName(String districtName) {
        DistrictName = districtName;
    }

    public String getZoneCode() {
        return ZoneCode;
    }

    public void setZoneCode(String zoneCode) {
        ZoneCode = zoneCode;
    }

    public String getZoneName() {
        return ZoneName;
    }

    public void setZoneName(String zoneName) {
        ZoneName = zoneName;
    }

    public String getFacilityTypeID() {
        return FacilityTypeID;
    }

    public void setFacilityTypeID(String FacilityTypeID) {
        this.FacilityTypeID = FacilityTypeID;
    }

    public String getFacilityTypeName() {
        return FacilityTypeName;
    }

    public void setFacilityTypeName(String FacilityTypeName) {
        this.FacilityTypeName = FacilityTypeName;
    }

    public String getFacilityCentreID() {
        return FacilityCentreID;
    }

    public void setFacilityCentreID(String FacilityCentreID) {
        this.FacilityCentreID = FacilityCentreID;
    }

    public String getFacilityCentreName() {
        return FacilityCentreName;
    }

    public void setFacilityCentreName(String FacilityCentreName) {
        this.FacilityCentreName = FacilityCentreName;
    }

    public String getEntityId() {
        return EntityId;
    }

    public void setEntityId(String EntityId) {
        this.EntityId = EntityId;
    }

    public String getEntityName() {
        return EntityName;
    }

    public void setEntityName(String EntityName) {
        this.EntityName = EntityName;
    }

    public String getEntryDate() {
        return EntryDate;
    }

    public void setEntryDate(String EntryDate) {
        this.EntryDate = EntryDate;
    }

    public String getEntryBy() {
        return EntryBy;
    }

    public void setEntryBy(String EntryBy) {
        this.EntryBy = EntryBy;
    }

    private String DistrictName = "";
    private String ZoneCode = "";
    private String ZoneName = "";
    private String FacilityTypeID = "";
    private String FacilityTypeName = "";
    /**
     * FacilityCentreID and FacilityCentreName are reachable only through their getters and
     * setters, never through the indexed KvmSerializable methods.
     */
    private String FacilityCentreID = "";
    private String FacilityCentreName = "";
    private String EntityId = "";
    private String EntityName = "";
    private String EntryDate = "";
    /**
     * EntryBy is not filled by the SoapObject constructor, so it stays empty unless setEntryBy is
     * called.
     */
    private String EntryBy = "";
}
