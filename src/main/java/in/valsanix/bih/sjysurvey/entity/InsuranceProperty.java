/*
 * Plain holder for one insurance record, keeping ID, PG name, insurance number, company name and
 * insurance date as strings with getters and setters and no conversion.
 */
package in.valsanix.bih.sjysurvey.entity;

public class InsuranceProperty {
    public String getPGName() {
        return PGName;
    }

    public void setPGName(String PGName) {
        this.PGName = PGName;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    private String ID = "";
    private String PGName = "";

    private String InsuranceNumber = "";
    public String getInsuranceNumber() {
        return InsuranceNumber;
    }

    public void setInsuranceNumber(String insuranceNumber) {
        InsuranceNumber = insuranceNumber;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public String getInsuranceDate() {
        return InsuranceDate;
    }

    public void setInsuranceDate(String insuranceDate) {
        InsuranceDate = insuranceDate;
    }

    private String CompanyName = "";
    /**
     * InsuranceDate is kept as free text; nothing here parses or checks its format, so any string
     * is stored as given.
     */
    private String InsuranceDate = "";


}
