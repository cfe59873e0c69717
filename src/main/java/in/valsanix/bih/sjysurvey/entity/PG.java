/*
 * Carries one PG's id and name, set either through the setters or by the SoapObject constructor,
 * which reads the PGId and PGName properties by name and keeps their toString text. The four
 * KvmSerializable methods report zero properties, return null and fill nothing, so ksoap2 sees no
 * fields when it writes the object. Serializable allows the whole object to go through Java
 * serialization.
 */
package in.valsanix.bih.sjysurvey.entity;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class PG implements KvmSerializable,Serializable {
	private static final long serialVersionUID = 1L;
	public static Class<PG> PG_CLASS = PG.class;

	private String PGID="";
	private String PGName="";
	
	public PG(SoapObject r_obj)
	{
		this.PGID= r_obj.getProperty("PGId").toString();
		this.PGName= r_obj.getProperty("PGName").toString();
	}
	public PG(){

	}
	public String getPGID() {
		return PGID;
	}
	public void setPGID(String PGID) {
		this.PGID = PGID;
	}
	public String getPGName() {
		return PGName;
	}
	public void setPGName(String PGName) {
		this.PGName = PGName;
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
