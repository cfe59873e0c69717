package in.valsanix.bih.sjysurvey.util;

import android.content.Context;
import android.content.SharedPreferences;

import in.valsanix.bih.sjysurvey.entity.UserInfo;

/**
 * Keeps the last user id and the time of the last update check in the app's preferences.
 */
public class CommonPref {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("SJYSurvey", Context.MODE_PRIVATE);
    }

    /** Never null: an empty UserInfo when nobody has logged in yet. */
    public static UserInfo getUserDetails(Context context) {
        UserInfo user = new UserInfo();
        user.set_UserID(prefs(context).getString("UserId", ""));
        return user;
    }

    public static void setUserDetails(Context context, UserInfo user) {
        prefs(context).edit().putString("UserId", user.get_UserID()).apply();
    }

    public static void setCheckUpdate(Context context, long time) {
        prefs(context).edit().putLong("CheckUpdate", time).apply();
    }
}
