/*
 * Holds a SUPPLIERNAMEID and SUPPLIERNAMEName pair as strings, empty until set either by setters
 * or from a SoapObject.
 */
package in.valsanix.bih.sjysurvey.entity;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class COLOURS implements KvmSerializable, Serializable{

	private static final long serialVersionUID = 1L;
	/**
	 * Holds COLOURS.class; CATEGORY uses the same field name for its own class.
	 */
	public static Class<COLOURS> COLOURS_CLASS = COLOURS.class;
	private String SUPPLIERNAMEID="";
	private String SUPPLIERNAMEName ="";

	
	public COLOURS() {
		super();
	}
	/**
	 * Reads SUPPLIERNAMEId and SUPPLIERNAMEName; both must be present and non-null, as toString is
	 * called on each.
	 */
	public COLOURS(SoapObject soapObject)
	{
		
		this.SUPPLIERNAMEID = (soapObject.getProperty("SUPPLIERNAMEId").toString());
		this.SUPPLIERNAMEName = (soapObject.getProperty("SUPPLIERNAMEName").toString());
		
		
	}

	/**
	 * @return the SUPPLIERNAMEID
	 */
	public String getSUPPLIERNAMEID() {
		return SUPPLIERNAMEID;
	}
	
	
	/**
	 * @param sUPPLIERNAMEID the SUPPLIERNAMEID to set
	 */
	public void setSUPPLIERNAMEID(String sUPPLIERNAMEID) {
		SUPPLIERNAMEID = sUPPLIERNAMEID;
	}


	/**
	 * @return the SUPPLIERNAMEName
	 */
	public String getSUPPLIERNAMEName() {
		return SUPPLIERNAMEName;
	}


	/**
	 * @param sUPPLIERNAMEName the SUPPLIERNAMEName to set
	 */
	public void setSUPPLIERNAMEName(String sUPPLIERNAMEName) {
		SUPPLIERNAMEName = sUPPLIERNAMEName;
	}


	/**
	 * No KvmSerializable properties are exposed: the count is 0, any index gives null, and
	 * setProperty does nothing, so values move only through the constructor and accessors.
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
