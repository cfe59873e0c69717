/*
 * Static helpers that share no state: a connectivity check, formatting of the current date or a
 * given date in an English locale, bitmap scaling, and stamping up to four lines of text onto a
 * copy of a photo.
 */
package in.valsanix.bih.sjysurvey.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Network check, dates as text and photo helpers.
 */
public class Utiilties {

    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager counts as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // The network must be connected, not merely available.
        return info != null && info.isConnected();
    }

    public static String getDateString() {
        // The default pattern gives day-month-year followed by 24-hour time with seconds.
        return getDateString("dd-MM-yyyy HH:mm:ss");
    }

    public static String getDateString(String pattern) {
        // Locale.ENGLISH keeps digits and month names Latin whatever the device locale is.
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date());
    }

    public static String getFormatedDateString(Date date) {
        return new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(date);
    }

    public static Bitmap GenerateThumbnail(Bitmap image, int width, int height) {
        // Scales to exactly the given size and ignores aspect ratio; 640×480 becomes 350×400,
        // stretching the height.
        return Bitmap.createScaledBitmap(image, width, height, true);
    }

    /** A copy of the photo with each non-empty text on its own line at the bottom left. */
    public static Bitmap DrawText(Bitmap image, String text1, String text2, String text3, String text4) {
        // Works on a mutable ARGB_8888 copy, because a Canvas needs a mutable bitmap. The input
        // image is left unchanged.
        Bitmap stamped = image.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(stamped);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.YELLOW);
        // Text height is a twentieth of the image height; a 400-pixel-high photo gets 20-pixel
        // text.
        paint.setTextSize(stamped.getHeight() / 20f);
        paint.setShadowLayer(2f, 1f, 1f, Color.BLACK);
        // The first baseline sits half a text height above the bottom edge: 400 − 10 = 390.
        float y = stamped.getHeight() - paint.getTextSize() / 2;
        // Lines are drawn from the bottom upwards, so text1 ends up on top. A null or empty text
        // is skipped and leaves no gap.
        for (String text : new String[]{text4, text3, text2, text1}) {
            if (text != null && text.length() > 0) {
                canvas.drawText(text, 10, y, paint);
                // Each drawn line moves the next one up by 1.2 text heights, 24 pixels for
                // 20-pixel text.
                y -= paint.getTextSize() * 1.2f;
            }
        }
        return stamped;
    }
}
