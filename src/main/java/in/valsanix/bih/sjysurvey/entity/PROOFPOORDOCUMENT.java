/*
 * Holds a document id and name as strings that start as "" and are filled only through the
 * setters, since the one constructor takes no arguments. Its KvmSerializable methods give no
 * properties (a count of 0, null values, nothing set), so ksoap2 finds no fields on it.
 * Serializable allows Java serialization of the whole object.
 */
package in.valsanix.bih.sjysurvey.entity;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class PROOFPOORDOCUMENT implements KvmSerializable,Serializable {
	private static final long serialVersionUID = 1L;
	public static Class<PROOFPOORDOCUMENT> COLOURS_CLASS = PROOFPOORDOCUMENT.class;

	private String DOCID="";
	private String DOCNAME="";

	public PROOFPOORDOCUMENT(){

	}
	
	public String getDOCID() {
		return DOCID;
	}
	public void setDOCID(String dOCID) {
		DOCID = dOCID;
	}
	public String getDOCNAME() {
		return DOCNAME;
	}
	public void setDOCNAME(String dOCNAME) {
		DOCNAME = dOCNAME;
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
