/*
 * Carries one bank branch: its bank id, branch id, name, IFSC and code as strings, empty until
 * set. It is built from a SoapObject or through setters. SQLiteHelper.insertBANKBranchDetails
 * writes it into M_BANK_BRANCH keyed on the branch id, and the bank id ties it to a BANK row's id.
 */
package in.valsanix.bih.sjysurvey.entity;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class BANK_BRANCH implements KvmSerializable, Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Despite the name, this holds BANK_BRANCH.class.
     */
    public static Class<BANK_BRANCH> BANK_CLASS = BANK_BRANCH.class;

    /**
     * Every field starts as an empty string, so a default-constructed branch stores empty values,
     * not nulls.
     */
    private String BANK_ID = "";
    private String BRANCH_ID = "";
    private String BRANCH_NAME = "";
    private String BRANCH_IFSC = "";
    private String BRANCH_CODE = "";


    public BANK_BRANCH() {
        super();
    }

    /**
     * Reads BANKId, BANKBRANCHId, BANKBRANCHName, BRANCHIFSC and BRANCHCode; each must be present
     * and non-null because toString is called on it.
     */
    public BANK_BRANCH(SoapObject soapObject) {

        this.BANK_ID = (soapObject.getProperty("BANKId").toString());
        this.BRANCH_ID = (soapObject.getProperty("BANKBRANCHId").toString());
        this.BRANCH_NAME = (soapObject.getProperty("BANKBRANCHName").toString());
        this.BRANCH_IFSC = (soapObject.getProperty("BRANCHIFSC").toString());
        this.BRANCH_CODE = (soapObject.getProperty("BRANCHCode").toString());
    }

    /**
     * @return the bRANCH_ID
     */
    public String getBRANCH_ID() {
        return BRANCH_ID;
    }

    /**
     * @param bRANCH_ID the bRANCH_ID to set
     */
    public void setBRANCH_ID(String bRANCH_ID) {
        BRANCH_ID = bRANCH_ID;
    }

    /**
     * @return the bRANCH_NAME
     */
    public String getBRANCH_NAME() {
        return BRANCH_NAME;
    }

    /**
     * @param bRANCH_NAME the bRANCH_NAME to set
     */
    public void setBRANCH_NAME(String bRANCH_NAME) {
        BRANCH_NAME = bRANCH_NAME;
    }

    /**
     * @return the bRANCH_IFSC
     */
    public String getBRANCH_IFSC() {
        return BRANCH_IFSC;
    }

    /**
     * @param bRANCH_IFSC the bRANCH_IFSC to set
     */
    public void setBRANCH_IFSC(String bRANCH_IFSC) {
        BRANCH_IFSC = bRANCH_IFSC;
    }

    /**
     * @return the bRANCH_CODE
     */
    public String getBRANCH_CODE() {
        return BRANCH_CODE;
    }

    /**
     * @param bRANCH_CODE the bRANCH_CODE to set
     */
    public void setBRANCH_CODE(String bRANCH_CODE) {
        BRANCH_CODE = bRANCH_CODE;
    }

    /**
     * @return the bANK_ID
     */
    public String getBANK_ID() {
        return BANK_ID;
    }

    /**
     * @param bANK_ID the bANK_ID to set
     */
    public void setBANK_ID(String bANK_ID) {
        BANK_ID = bANK_ID;
    }


    /**
     * No property is exposed through KvmSerializable: the count is 0, lookups return null and
     * setProperty does nothing, so fields change only via the constructor and setters.
     */
    @Override
    public Object getProperty(int arg0) {
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 0;
    }

    @Override
    public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo arg2) {

    }

    @Override
    public void setProperty(int arg0, Object arg1) {

    }


}
