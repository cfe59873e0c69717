/*
 * Holds ten string fields for one SHG, among them its PG, village, account type and number,
 * formation date and VOID, all starting as "". The SoapObject constructor fills three of them, and
 * the rest are set only through setters. The KvmSerializable methods expose no properties, so
 * ksoap2 maps nothing through them.
 */
package in.valsanix.bih.sjysurvey.entity;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class SHG implements KvmSerializable,Serializable {
	private static final long serialVersionUID = 1L;
	public static Class<SHG> SHG_CLASS = SHG.class;

	private String SHGID="";
	private String SHGName="";
	private String PGID="";
	private String PGName="";
	private String VILLAGECode="";
	private String ACType="";
	private String ACNumber="";
	private String FOrmationDate="";
	private String VILLAGEName="";
	private String VOID="";
	
	public SHG(){

	}
	/**
	 * Reads SHG_ID, SHG_NAME and FORMATION_DATE by property name and stores their toString text.
	 * PGID, PGName, VILLAGECode, VILLAGEName, ACType, ACNumber and VOID keep "" until their
	 * setters are called.
	 */
	public SHG(SoapObject r_obj)
	{
		this.SHGID= r_obj.getProperty("SHG_ID").toString();
		this.SHGName= r_obj.getProperty("SHG_NAME").toString();
		this.FOrmationDate= r_obj.getProperty("FORMATION_DATE").toString();
	}
	public String getVOID() {
		return VOID;
	}
	public void setVOID(String vOID) {
		VOID = vOID;
	}
	public String getACNumber() {
		return ACNumber;
	}
	public void setACNumber(String aCNumber) {
		ACNumber = aCNumber;
	}
	public String getACType() {
		return ACType;
	}
	public void setACType(String aCType) {
		ACType = aCType;
	}
	public String getFOrmationDate() {
		return FOrmationDate;
	}
	public void setFOrmationDate(String fOrmationDate) {
		FOrmationDate = fOrmationDate;
	}
	public String getVILLAGEName() {
		return VILLAGEName;
	}
	public void setVILLAGEName(String vILLAGEName) {
		VILLAGEName = vILLAGEName;
	}
	public String getPGID() {
		return PGID;
	}
	public void setPGID(String pGID) {
		PGID = pGID;
	}
	public String getPGName() {
		return PGName;
	}
	public void setPGName(String pGName) {
		PGName = pGName;
	}
	
	public String getSHGID() {
		return SHGID;
	}
	public void setSHGID(String sHGID) {
		SHGID = sHGID;
	}
	public String getSHGName() {
		return SHGName;
	}
	public void setSHGName(String sHGName) {
		SHGName = sHGName;
	}
	
	public String getVILLAGECode() {
		return VILLAGECode;
	}
	public void setVILLAGECode(String vILLAGECode) {
		VILLAGECode = vILLAGECode;
	}

	/**
	 * Returns null for every index, which matches getPropertyCount returning 0 and the empty
	 * getPropertyInfo and setProperty below.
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
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {

	}

	@Override
	public void setProperty(int arg0, Object arg1) {

	}
}
