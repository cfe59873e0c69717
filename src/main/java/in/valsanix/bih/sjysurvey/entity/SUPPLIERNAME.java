/*
 * Carries a supplier id and name as strings, built either empty or from a ksoap2 SoapObject. The
 * KvmSerializable methods expose zero properties, so only the constructor and setters fill it.
 */
package in.valsanix.bih.sjysurvey.entity;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class SUPPLIERNAME implements KvmSerializable,Serializable {
	private static final long serialVersionUID = 1L;
	public static Class<SUPPLIERNAME> SUPPLIERNAME_CLASS = SUPPLIERNAME.class;

	private String SUPPLIERNAMEID="";
	private String SUPPLIERNAMEName="";
	
	/**
	 * Takes the SUPPLIERNAMEId and SUPPLIERNAMEName properties by name and keeps their toString
	 * text. The reply must carry both, since each result is dereferenced by toString.
	 */
	public SUPPLIERNAME(SoapObject r_obj)
	{
		this.SUPPLIERNAMEID= r_obj.getProperty("SUPPLIERNAMEId").toString();
		this.SUPPLIERNAMEName= r_obj.getProperty("SUPPLIERNAMEName").toString();
	}
	public SUPPLIERNAME(){

	}

	public String getSUPPLIERNAMEID() {
		return SUPPLIERNAMEID;
	}
	public void setSUPPLIERNAMEID(String sUPPLIERNAMEID) {
		SUPPLIERNAMEID = sUPPLIERNAMEID;
	}
	public String getSUPPLIERNAMEName() {
		return SUPPLIERNAMEName;
	}
	public void setSUPPLIERNAMEName(String sUPPLIERNAMEName) {
		SUPPLIERNAMEName = sUPPLIERNAMEName;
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
