package in.valsanix.bih.sjysurvey.entity;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class BMBASICDETAILS implements KvmSerializable, Serializable{

	private static final long serialVersionUID = 1L;
	public static Class<BMBASICDETAILS> BMBASICDETAILS_CLASS = BMBASICDETAILS.class;

	private String Bank_Name ="";
	private String Branch_Name ="";
	private String IFSC_Code = "";
	private String MOBILE_NO="";
	private String Bank_ID ="";
	private String Branch_ID ="";
	
	public BMBASICDETAILS() {
		super();
	}
	
	public BMBASICDETAILS(SoapObject soapObject) {

		this.Bank_Name = soapObject.getProperty("Bank_Name").toString();
		this.Branch_Name = soapObject.getProperty("Bank_Branch").toString();
		this.IFSC_Code = soapObject.getProperty("IFSC_Code").toString();
		this.MOBILE_NO = soapObject.getProperty("Mobile_Number").toString();
		this.Bank_ID = soapObject.getProperty("Bank_ID").toString();
		this.Branch_ID = soapObject.getProperty("Branch_ID").toString();
		
	}

	/**
	 * @return the bank_ID
	 */
	public String getBank_ID() {
		return Bank_ID;
	}

	/**
	 * @param bank_ID the bank_ID to set
	 */
	public void setBank_ID(String bank_ID) {
		Bank_ID = bank_ID;
	}

	/**
	 * @return the branch_ID
	 */
	public String getBranch_ID() {
		return Branch_ID;
	}

	/**
	 * @param branch_ID the branch_ID to set
	 */
	public void setBranch_ID(String branch_ID) {
		Branch_ID = branch_ID;
	}

	/**
	 * @return the iFSC_Code
	 */
	public String getIFSC_Code() {
		return IFSC_Code;
	}
	/**
	 * @return the mOBILE_NO
	 */
	public String getMOBILE_NO() {
		return MOBILE_NO;
	}

	/**
	 * @param mOBILE_NO the mOBILE_NO to set
	 */
	public void setMOBILE_NO(String mOBILE_NO) {
		MOBILE_NO = mOBILE_NO;
	}

	/**
	 * @param iFSC_Code the iFSC_Code to set
	 */
	public void setIFSC_Code(String iFSC_Code) {
		IFSC_Code = iFSC_Code;
	}

	/**
	 * @return the branch_Name
	 */
	public String getBranch_Name() {
		return Branch_Name;
	}

	/**
	 * @param branch_Name the branch_Name to set
	 */
	public void setBranch_Name(String branch_Name) {
		Branch_Name = branch_Name;
	}

	/**
	 * @return the bank_Name
	 */
	public String getBank_Name() {
		return Bank_Name;
	}

	/**
	 * @param bank_Name the bank_Name to set
	 */
	public void setBank_Name(String bank_Name) {
		Bank_Name = bank_Name;
	}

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
