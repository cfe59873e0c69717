/*
 * Holds a code and a name, both starting as empty strings, filled either through setters or from a
 * SoapObject's CMId and CMName properties.
 */
package in.valsanix.bih.sjysurvey.entity;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class CM implements KvmSerializable, Serializable{

	/**
	 * Public static handle on CM.class.
	 */
	public static Class<CM> CM_CLASS = CM.class;
	
	private String _CMCode="";
	private String _CMName="";
	
	private static final long serialVersionUID = 1L;
	
	public CM() {
		super();
	}

	/**
	 * Each property must exist and be non-null, since toString is called on it.
	 */
	public CM(SoapObject soapObject){
		
		this._CMCode=(soapObject.getProperty("CMId").toString());
		this._CMName=(soapObject.getProperty("CMName").toString());
		
	}

	/**
	 * @return the _CMCode
	 */
	public String get_CMCode() {
		return _CMCode;
	}

	/**
	 * @param _CMCode the _CMCode to set
	 */
	public void set_CMCode(String _CMCode) {
		this._CMCode = _CMCode;
	}

	/**
	 * @return the _CMName
	 */
	public String get_CMName() {
		return _CMName;
	}

	/**
	 * @param _CMName the _CMName to set
	 */
	public void set_CMName(String _CMName) {
		this._CMName = _CMName;
	}

	@Override
	public Object getProperty(int arg0) {
		return null;
	}

	/**
	 * Reports 3 properties, while getProperty returns null for any index and setProperty ignores
	 * its input.
	 */
	@Override
	public int getPropertyCount() {
		return 3;
	}

	@Override
	public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo arg2) {
		
	}

	@Override
	public void setProperty(int arg0, Object arg1) {
		
	}
	
	
}
