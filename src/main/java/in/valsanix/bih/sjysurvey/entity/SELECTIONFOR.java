/*
 * Holds one SELCTION_FOR id and name pair as strings, both "" until their setters run. The
 * KvmSerializable part is inert: getPropertyCount is 0, getProperty returns null, and
 * getPropertyInfo and setProperty do nothing, so ksoap2 reads and writes no fields through it.
 * Serializable permits plain Java serialization.
 */
package in.valsanix.bih.sjysurvey.entity;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class SELECTIONFOR implements KvmSerializable,Serializable {
	private static final long serialVersionUID = 1L;
	public static Class<SELECTIONFOR> MOTHERUNIT_CLASS = SELECTIONFOR.class;

	private String SELCTION_FOR_ID="";
	private String SELCTION_FOR_NAME="";

	public SELECTIONFOR(){

	}
	
	public String getSELCTION_FOR_ID() {
		return SELCTION_FOR_ID;
	}
	public void setSELCTION_FOR_ID(String sELCTION_FOR_ID) {
		SELCTION_FOR_ID = sELCTION_FOR_ID;
	}
	public String getSELCTION_FOR_NAME() {
		return SELCTION_FOR_NAME;
	}
	public void setSELCTION_FOR_NAME(String sELCTION_FOR_NAME) {
		SELCTION_FOR_NAME = sELCTION_FOR_NAME;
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
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {

	}

	@Override
	public void setProperty(int arg0, Object arg1) {

	}
}
