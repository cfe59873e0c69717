/*
 * Works as a one-shot scanner. On creation it opens the system camera. When the picture comes
 * back, it looks for a QR code in the returned bitmap, then closes with the decoded text or with a
 * cancel. A caller should read the SESSIONID extra only on RESULT_OK.
 */
package in.valsanix.bih.sjysurvey.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

/**
 * Takes a picture of the login QR code with the system camera and returns its text as the
 * SESSIONID extra.
 */
public class activity_scanned_barcode extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Request code 0 is never checked on return, because this is the only request the screen
        // makes.
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            // Without an output file, ACTION_IMAGE_CAPTURE returns only a small bitmap under the
            // "data" extra. That bitmap is what gets decoded.
            Bitmap photo = (Bitmap) data.getExtras().get("data");
            // The buffer holds one ARGB int per pixel; a 640×480 picture needs 307200 ints.
            int[] pixels = new int[photo.getWidth() * photo.getHeight()];
            photo.getPixels(pixels, 0, photo.getWidth(), 0, 0, photo.getWidth(), photo.getHeight());
            try {
                // RGB values become luminance and are binarized before QRCodeReader runs. Any
                // decoding failure throws, and the catch below turns it into a toast and a cancel.
                String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                        new RGBLuminanceSource(photo.getWidth(), photo.getHeight(), pixels)))).getText();
                setResult(RESULT_OK, new Intent().putExtra("SESSIONID", text));
            } catch (Exception e) {
                Toast.makeText(this, "QR code not found. Please try again.", Toast.LENGTH_SHORT).show();
                setResult(RESULT_CANCELED);
            }
        } else {
            setResult(RESULT_CANCELED);
        }
        // Every branch reaches finish(), so the screen never stays open after the camera returns.
        finish();
    }
}
