/*
 * Carries one bank's id, code, short name and full name as strings, empty until set. The
 * SoapObject constructor fills them, and SQLiteHelper.insertBANKDetails copies them into M_BANK
 * keyed on the id.
 */
package in.valsanix.bih.sjysurvey.entity;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class BANK implements KvmSerializable, Serializable{

	/**
	 * Public static handle on BANK.class.
	 */
	public static Class<BANK> BANK_CLASS = BANK.class;
	
	private String BANK_ID="";
	private String BANK_SHORT_NAME="";
	private String BANK_FULL_NAME="";
	private String BANK_CODE="";
	
	private static final long serialVersionUID = 1L;
	
	public BANK() {
		super();
	}

	/**
	 * Maps BANKId, BANKCode, BANKName and BANKFullName, with BANKName going to the short name.
	 * Each property must be present and non-null, since toString is called on it.
	 */
	public BANK(SoapObject soapObject){
		
		this.BANK_ID=(soapObject.getProperty("BANKId").toString());
		this.BANK_CODE=(soapObject.getProperty("BANKCode").toString());
		this.BANK_SHORT_NAME=(soapObject.getProperty("BANKName").toString());
		this.BANK_FULL_NAME=(soapObject.getProperty("BANKFullName").toString());
	}
	
	/**
	 * @return the bANK_FULL_NAME
	 */
	public String getBANK_FULL_NAME() {
		return BANK_FULL_NAME;
	}
	/**
	 * @param bANK_FULL_NAME the bANK_FULL_NAME to set
	 */
	public void setBANK_FULL_NAME(String bANK_FULL_NAME) {
		BANK_FULL_NAME = bANK_FULL_NAME;
	}
	/**
	 * @return the bANK_CODE
	 */
	public String getBANK_CODE() {
		return BANK_CODE;
	}
	/**
	 * @param bANK_CODE the bANK_CODE to set
	 */
	public void setBANK_CODE(String bANK_CODE) {
		BANK_CODE = bANK_CODE;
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
	 * @return the bANK_SHORT_NAME
	 */
	public String getBANK_SHORT_NAME() {
		return BANK_SHORT_NAME;
	}
	/**
	 * @param bANK_SHORT_NAME the bANK_SHORT_NAME to set
	 */
	public void setBANK_SHORT_NAME(String bANK_SHORT_NAME) {
		BANK_SHORT_NAME = bANK_SHORT_NAME;
	}

	/**
	 * The KvmSerializable side exposes nothing: 0 properties, null for any index, and setProperty
	 * ignores its input. Data moves only through the constructor and accessors.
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
