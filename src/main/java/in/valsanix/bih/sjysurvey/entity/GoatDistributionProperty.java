/*
 * Plain holder for one goat-distribution row: panchayat, village, SHG, member and supplier names
 * plus an ID, all strings with getters and setters and no serialization or validation.
 */
package in.valsanix.bih.sjysurvey.entity;

public class GoatDistributionProperty
{
    public String getPanchayatName() {
        return PanchayatName;
    }

    public void setPanchayatName(String panchayatName) {
        PanchayatName = panchayatName;
    }

    public String getSupplierName() {
        return SupplierName;
    }

    public void setSupplierName(String supplierName) {
        SupplierName = supplierName;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    /**
     * Each field starts as an empty string, so getters return "" rather than null until a setter
     * runs; setters accept any value, null included.
     */
    private String ID = "";
    private String VillageName = "";
    private String SHGName = "";
    private String MemberName = "";
    private String SupplierName = "";
    public String getVillageName() {
        return VillageName;
    }

    public void setVillageName(String homeName) {
        VillageName = homeName;
    }

    public String getSHGName() {
        return SHGName;
    }

    public void setSHGName(String sHGName) {
        SHGName = sHGName;
    }

    public String getMemberName() {
        return MemberName;
    }

    public void setMemberName(String memberName) {
        MemberName = memberName;
    }

    private String PanchayatName = "";

}
