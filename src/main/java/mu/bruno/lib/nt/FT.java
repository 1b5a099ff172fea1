/*
 * Binds static native entry points from the brunoft library, which loads when the class
 * initializes; a load failure is only printed, so later native calls throw instead.
 */
package mu.bruno.lib.nt;

import android.content.Context;
import android.graphics.Bitmap;

public class FT {
    static {
        try {
            System.loadLibrary("brunoft");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static native void init(String str);

    public static native int isValidPolygon(int[] iArr, int i, int i2);

    public static native int isGoodPolygon(int[] iArr);

    public static native int checkColorful(Context context, Bitmap bitmap);

    public static native int startFiltering(Context context, Bitmap bitmap, int mode);

    private native String decode(Context context, String str);

    private native String encode(Context context, String str);

    public static boolean filterBitmap(Context context, Bitmap bitmap, int mode) {
        try {
            // A native result of 1 means success; any other code, or any thrown error, yields
            // false.
            return startFiltering(context, bitmap, mode) == 1;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }
}
