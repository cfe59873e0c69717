/*
 * Holds a company name and code as strings, empty until set by setters or read from a SoapObject.
 */
package in.valsanix.bih.sjysurvey.entity;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class COMPANYNAME implements KvmSerializable, Serializable{

	/**
	 * Public static handle on COMPANYNAME.class.
	 */
	public static Class<COMPANYNAME> COMPANYNAME_CLASS = COMPANYNAME.class;
	
	private String Company_Name ="";
	private String Company_Code = "";
	
	private static final long serialVersionUID = 1L;
	
	public COMPANYNAME() {
		super();
	}

	/**
	 * CompName feeds the name and CompCode the code; each must be present and non-null, since
	 * toString is called on it.
	 */
	public COMPANYNAME(SoapObject soapObject){
		this.Company_Name = soapObject.getProperty("CompName").toString();
		this.Company_Code = soapObject.getProperty("CompCode").toString();
	}

	/**
	 * @return the company_Code
	 */
	public String getCompany_Code() {
		return Company_Code;
	}

	/**
	 * @param company_Code the company_Code to set
	 */
	public void setCompany_Code(String company_Code) {
		Company_Code = company_Code;
	}

	/**
	 * @return the company_Name
	 */
	public String getCompany_Name() {
		return Company_Name;
	}

	/**
	 * @param company_Name the company_Name to set
	 */
	public void setCompany_Name(String company_Name) {
		Company_Name = company_Name;
	}

	/**
	 * Through KvmSerializable the object reports 0 properties, returns null for any index and
	 * ignores setProperty, so its fields are reached only via the accessors.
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
