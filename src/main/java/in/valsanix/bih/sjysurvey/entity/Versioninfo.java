/*
 * Builds a version record from a SOAP reply object. The constructor reads the three named
 * properties once, and the getters only return them afterwards.
 */
package in.valsanix.bih.sjysurvey.entity;

import org.ksoap2.serialization.SoapObject;

/**
 * The latest app version that the server offers, with its message and download address.
 */
public class Versioninfo {
    public static Class<Versioninfo> Versioninfo_CLASS = Versioninfo.class;
    private final int versionCode;
    private final String adminMsg, appUrl;

    public Versioninfo(SoapObject obj) {
        // Integer.parseInt throws NumberFormatException when the VersionCode text is not a whole
        // number.
        versionCode = Integer.parseInt(obj.getProperty("VersionCode").toString());
        adminMsg = obj.getProperty("AdminMsg").toString();
        appUrl = obj.getProperty("AppUrl").toString();
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getAdminMsg() {
        return adminMsg;
    }

    public String getAppUrl() {
        return appUrl;
    }
}
