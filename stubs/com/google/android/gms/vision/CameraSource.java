// Stand-in for play-services-vision's CameraSource (not served here): the camera is a device, and
// the app only declares a field of this type.
package com.google.android.gms.vision;

public class CameraSource {
}
