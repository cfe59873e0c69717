/*
 * Plain holder for one list row: an ID and four display strings, each read and written through its
 * own getter and setter. Every field starts as "", so a new object gives empty text rather than
 * null until a setter stores another value.
 */
package in.valsanix.bih.sjysurvey.entity;

public class NigraniMembersProperty {
    private String ID = "",VillageName = "",SHGName = "",MemberName = "",SupplierName = "";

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

    public String getVillageName() {
        return VillageName;
    }

    public void setVillageName(String villageName) {
        VillageName = villageName;
    }

    public String getSHGName() {
        return SHGName;
    }

    public void setSHGName(String SHGName) {
        this.SHGName = SHGName;
    }

    public String getMemberName() {
        return MemberName;
    }

    public void setMemberName(String memberName) {
        MemberName = memberName;
    }
}
