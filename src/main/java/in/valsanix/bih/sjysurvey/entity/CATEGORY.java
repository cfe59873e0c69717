/*
 * Holds a category id and name, both empty strings until set through the setters; there is no
 * SoapObject constructor, only the implicit no-argument one.
 */
package in.valsanix.bih.sjysurvey.entity;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class CATEGORY implements KvmSerializable, Serializable{

	private static final long serialVersionUID = 1L;
	/**
	 * Named COLOURS_CLASS but holds CATEGORY.class.
	 */
	public static Class<CATEGORY> COLOURS_CLASS = CATEGORY.class;
	private String CategoryNAME="";
	private String CategoryID ="";
	/**
	 * @return the CategoryNAME
	 */
	public String getCategoryNAME() {
		return CategoryNAME;
	}
	
	
	/**
	 * @param mCategoryNAME the CategoryNAME to set
	 */
	public void setCategoryNAME(String mCategoryNAME) {
		CategoryNAME = mCategoryNAME;
	}


	/**
	 * @return the CategoryID
	 */
	public String getCategoryID() {
		return CategoryID;
	}


	/**
	 * @param mCategoryID the CategoryID to set
	 */
	public void setCategoryID(String mCategoryID) {
		CategoryID = mCategoryID;
	}


	/**
	 * Exposes no KvmSerializable properties: the count is 0, any index gives null, and setProperty
	 * ignores its input.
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
