package in.valsanix.bih.sjysurvey.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Checks one runtime permission and asks for it when it is missing. result is -1 before Android 6,
 * where permissions are granted at install, else the check's answer.
 */
public class MarshmallowPermission {

    public int result = -1;

    public MarshmallowPermission(Activity activity, String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            result = activity.checkSelfPermission(permission);
            if (result != PackageManager.PERMISSION_GRANTED) {
                activity.requestPermissions(new String[]{permission}, 1);
            }
        }
    }
}
