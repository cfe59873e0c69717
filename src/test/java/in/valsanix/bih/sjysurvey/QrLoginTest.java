/*
 * Checks login by QR code: encrypt turns each field into Base64 of a random IV followed by AES/CBC
 * text, qr draws "[user]@[password]" into a 240×240 bitmap, and scan passes that picture through
 * the login screen, the scanner screen and the camera, in that order. The scanner receives the
 * camera's picture and must finish, and its result is then delivered by hand to the login screen
 * against the request that opened the scanner. The tests cover three cases: a known user reaching
 * the menu, a wrong password being refused, and a picture with no code being cancelled.
 */
package in.valsanix.bih.sjysurvey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.MediaStore;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import in.valsanix.bih.sjysurvey.db.DataBaseHelper;
import in.valsanix.bih.sjysurvey.ui.LoginActivity;
import in.valsanix.bih.sjysurvey.ui.MenuActivity;
import in.valsanix.bih.sjysurvey.ui.activity_scanned_barcode;

/** Log in by a QR code photographed through the system camera. */
@RunWith(RobolectricTestRunner.class)
public class QrLoginTest extends AppFlow {

    /** What the login QR code holds: IV and AES/CBC text keyed by the SHA-256 of the key, in Base64. */
    private static String encrypt(String text) throws Exception {
        // Each call draws a fresh random 16-byte IV, which is one AES block, so the same text
        // gives different output each time. The IV travels as the first 16 bytes of the result.
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The 32-byte SHA-256 digest of the UTF-8 key string is used as an AES-256 key.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(MessageDigest.getInstance("SHA-256")
                .digest("QR_SECRET_KEY".getBytes(StandardCharsets.UTF_8)), "AES"), new IvParameterSpec(iv));
        // PKCS5 padding rounds up to a whole block. For example, "surveyor2" is 9 bytes, so body
        // is 16 bytes, all is 32 bytes and the Base64 text is 44 characters.
        byte[] body = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        byte[] all = new byte[16 + body.length];
        System.arraycopy(iv, 0, all, 0, 16);
        System.arraycopy(body, 0, all, 16, body.length);
        return Base64.getEncoder().encodeToString(all);
    }

    private static Bitmap qr(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        int[] pixels = new int[240 * 240];
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 240; x++) {
                // BitMatrix.get takes the column first and the row second, while the array is
                // row-major with a stride of 240, which is the layout createBitmap expects.
                pixels[y * 240 + x] = m.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, 240, 240, Bitmap.Config.ARGB_8888);
    }

    /** Opens the scanner from the login screen, gives the camera's picture and hands its answer back. */
    private static LoginActivity scan(Bitmap picture) {
        LoginActivity login = launch();
        click(login, "Login by QR code");
        // The request intent is kept before follow so that the scanner's answer can later be
        // delivered against that same request.
        Intent scanRequest = shadowOf(login).peekNextStartedActivityForResult().intent;
        activity_scanned_barcode scanner = follow(login, activity_scanned_barcode.class);
        Intent camera = nextScreen(scanner);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The picture comes back in the "data" extra, as a camera returns it for
        // ACTION_IMAGE_CAPTURE when no output file is given.
        shadowOf(scanner).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", picture));
        assertTrue(scanner.isFinishing());
        // Results are not routed between these activities automatically, so the scanner's result
        // code and intent are handed to the login screen here.
        shadowOf(login).receiveResult(scanRequest, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        idle();
        return login;
    }

    @Test
    public void qrCodeOfASeededUserLogsIn() throws Exception {
        LoginActivity login = scan(qr("[" + encrypt("surveyor2") + "]@[" + encrypt("pass456") + "]"));
        MenuActivity menu = follow(login, MenuActivity.class);
        assertEquals("USER ID: surveyor2", text(menu, R.id.txt1));
        assertEquals("DISTRICT: Nalanda", text(menu, R.id.txt2));
        assertEquals("surveyor2", new DataBaseHelper(menu).getUserDetails("surveyor2", "pass456").get_UserID());
    }

    @Test
    public void qrCodeWithAWrongPasswordIsRefused() throws Exception {
        LoginActivity login = scan(qr("[" + encrypt("surveyor2") + "]@[" + encrypt("wrong") + "]"));
        assertEquals("प्रमाणीकरण विफल", title(latestAlert()));
        assertEquals(null, nextScreen(login));
    }

    @Test
    public void pictureWithoutACodeIsCancelled() throws Exception {
        LoginActivity login = launch();
        click(login, "Login by QR code");
        activity_scanned_barcode scanner = follow(login, activity_scanned_barcode.class);
        // An all-white picture has no finder patterns, so there is nothing to decode. No request
        // intent is kept, since this result never goes back to the login screen.
        Bitmap blank = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        shadowOf(scanner).receiveResult(nextScreen(scanner), Activity.RESULT_OK, new Intent().putExtra("data", blank));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(scanner).getResultCode());
        assertEquals("QR code not found. Please try again.", toast());
    }
}
