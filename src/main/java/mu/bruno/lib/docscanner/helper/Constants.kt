/*
 * Holds shared constants: rotation angles in degrees, a request code, a MIME type, a share label
 * and a polygon corner count.
 */
package mu.bruno.lib.docscanner.helper

internal object Constants {
    const val TWO_ROTATION_DEGREES = 180
    const val CLOCK_WISE_ROTATION_DEGREES = 90
    const val ANTI_CLOCK_WISE_ROTATION_DEGREES = 270
    const val LAUNCH_RETAKE_IMAGE_ACTIVITY_FROM_CAPTURED_IMAGES_ACTIVITY = 9
    /**
     * A regex matching a literal period.
     */
    const val DOT = "\\."
    const val REGEX = "/"
    const val IMAGE_JPEG = "image/jpeg"
    const val SHARE_IMAGE = "Share Image"
    const val NUM_CORNERS_OF_POLYGON = 4
    const val SIZE_FILTER = 150
}
