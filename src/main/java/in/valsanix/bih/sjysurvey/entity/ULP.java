/*
 * Holds one ULP's code, district code, name and ward count as strings, so the ward count is kept
 * as text rather than a number. It is filled by the setters or by the SoapObject constructor. Its
 * getProperty returns null, and getPropertyInfo and setProperty do nothing.
 */
package in.valsanix.bih.sjysurvey.entity;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class ULP implements KvmSerializable,Serializable {
	private static final long serialVersionUID = 1L;
	public static Class<ULP> ULP_CLASS = ULP.class;

	private String _ULPCode="";
	private String _DistCode="";
	private String _ULPName="";
	private String _WardCount="";
	
	public String get_WardCount() {
		return _WardCount;
	}

	public void set_WardCount(String _WardCount) {
		this._WardCount = _WardCount;
	}

	public String get_DistCode() {
		return _DistCode;
	}

	public void set_DistCode(String _DistCode) {
		this._DistCode = _DistCode;
	}

	public String get_ULPCode() {
		return _ULPCode;
	}

	public void set_ULPCode(String _ULPCode) {
		this._ULPCode = _ULPCode;
	}

	public String get_ULPName() {
		return _ULPName;
	}

	public void set_ULPName(String _ULPName) {
		this._ULPName = _ULPName;
	}

	public ULP(){

	}
	/**
	 * Maps ULP_ID to _ULPCode, ULP_NAME to _ULPName, WARD_COUNT to _WardCount and DISTRICT_ID to
	 * _DistCode, storing each property's toString text. All four properties must be present, since
	 * each result is dereferenced.
	 */
	public ULP(SoapObject r_obj)
	{
		this._ULPCode= r_obj.getProperty("ULP_ID").toString();
		this._ULPName= r_obj.getProperty("ULP_NAME").toString();
		this._WardCount= r_obj.getProperty("WARD_COUNT").toString();
		this._DistCode= r_obj.getProperty("DISTRICT_ID").toString();
	}

	@Override
	public Object getProperty(int arg0) {
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 3;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {

	}

	@Override
	public void setProperty(int arg0, Object arg1) {

	}
}
