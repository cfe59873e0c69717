/*
 * Holds the session's user details and current choices as public static fields that screens read
 * and write directly. They last as long as the process.
 */
package in.valsanix.bih.sjysurvey.util;

import in.valsanix.bih.sjysurvey.entity.UserInfo;

/**
 * The logged-in user's details and the current choices, shared by the screens.
 */
public class GlobalVariables {
    /**
     * AppFlow.freshProcess resets every public field here by reflection: String fields to "",
     * boolean fields to false, and all others to null.
     */
    public static String USER_ID = "", VO_ID = "", VO_NAME = "";
    public static String District_ID = "", District_Name = "", Block_ID = "", Block_Name = "";
    public static String PANCHAYAT_ID = "", PANCHAYAT_Name = "";
    public static String ulp_id = "", ulp_Name = "", ward_id = "", ward_name = "", user_area = "";
    public static String SHG_ID = "", SHG_NAME = "";
    public static String Details_For = "", Created_By = "";
    public static boolean isOffline = false;
    /**
     * Unlike the strings, LoggedUser starts as null.
     */
    public static UserInfo LoggedUser;
}
