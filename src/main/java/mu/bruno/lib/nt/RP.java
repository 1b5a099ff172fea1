/*
 * Flattens a four-cornered region of a bitmap into an upright rectangle. perspectiveTransformation
 * sizes the output from the averaged opposite edge lengths of four points, then either passes the
 * inverted point mapping to the brunorp native routine or falls back to a Canvas warp. The static
 * block sets loaded, which gates the native route, so a failed library load leaves only the Canvas
 * path.
 */
package mu.bruno.lib.nt;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.os.Build;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RP {
    public static native float[] findRectPoint(Bitmap bitmap, boolean isFromCNT);

    private static native void perspectiveTransformation(Bitmap bitmap, float[] matrix, Bitmap resultBitmap);

    public static Bitmap perspectiveTransformation(Bitmap originalBitmap, ArrayList<Point> contourPoints) {
        // Fewer than four points returns the input bitmap itself; points past the fourth are
        // ignored.
        if (contourPoints.size() < 4) return originalBitmap;

        Point point1 = contourPoints.get(0);
        Point point2 = contourPoints.get(1);
        Point point3 = contourPoints.get(2);
        Point point4 = contourPoints.get(3);

        // For p1=(0,0), p2=(100,0), p3=(0,50), p4=(100,50): height averages p3–p4 and p1–p2 to
        // 100, width averages p2–p4 and p1–p3 to 50.
        int height = (int) ((distance(point3, point4) + distance(point1, point2)) / 2);
        int width = (int) ((distance(point2, point4) + distance(point1, point3)) / 2);

        if (height <= 0 || width <= 0) return originalBitmap;

        // Listing p4 before p3 walks the outline in order, so with p1..p4 as top-left, top-right,
        // bottom-left, bottom-right the corners pair with dest's rectangle corners.
        float[] src = new float[]{
                point1.x, point1.y,
                point2.x, point2.y,
                point4.x, point4.y,
                point3.x, point3.y
        };
        // The value named height is the output's x extent and width its y extent, matching
        // createBitmap(height, width) below; the example gives a 100x50 result.
        float[] dest = new float[]{0, 0, height, 0, height, width, 0, width};
        Matrix perspectiveMatrix = new Matrix();
        perspectiveMatrix.setPolyToPoly(src, 0, dest, 0, 4);
        Matrix perspectiveTransform = perspectiveMatrix;

        perspectiveMatrix = new Matrix();
        // The native routine gets the destination-to-source inverse; if invert fails it returns
        // false and the fresh matrix stays identity.
        perspectiveTransform.invert(perspectiveMatrix);

        float[] perspectiveFloats = new float[9];
        perspectiveMatrix.getValues(perspectiveFloats);
        Bitmap editedBitmap = Bitmap.createBitmap(height, width, Bitmap.Config.ARGB_8888);
        List<String> supportedAbis = Arrays.asList(Build.SUPPORTED_ABIS);
        // The native transform is used only on ARM ABIs with the library loaded. Otherwise the
        // Canvas path runs.
        if (loaded && (supportedAbis.contains("armeabi-v7a") || supportedAbis.contains("arm64-v8a"))) {
            perspectiveTransformation(originalBitmap, perspectiveFloats, editedBitmap);
            return editedBitmap;
        } else {
            // The fallback receives the forward src and dest arrays, not the inverted values.
            return applyBuiltInPerspectiveTransform(originalBitmap, src, dest);
        }
    }

    /**
     * Output is the size of the destination rectangle, whose far corner is dest[4], dest[5].
     */
    public static Bitmap applyBuiltInPerspectiveTransform(Bitmap originalBitmap, float[] src, float[] dest) {
        // Create a path from src coordinates
        Path path = new Path();
        path.moveTo(src[0], src[1]);
        path.lineTo(src[2], src[3]);
        path.lineTo(src[4], src[5]);
        path.lineTo(src[6], src[7]);
        path.close();

        // Prepare the bitmap to record edits
        Bitmap editedBitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(editedBitmap);

        // Enable anti-aliasing
        Paint paint = new Paint();
        paint.setAntiAlias(true);

        // Clear the canvas
        canvas.drawColor(Color.WHITE, PorterDuff.Mode.CLEAR);

        // Clip the path
        canvas.clipPath(path);

        // Draw the original bitmap clipped to the path
        canvas.drawBitmap(originalBitmap, 0, 0, paint);

        // Crop to the path bounds
        RectF path_bounds = new RectF();
        // The crop rectangle lies in source coordinates; createBitmap throws if it leaves the
        // original bitmap or has zero size.
        path.computeBounds(path_bounds, true);
        int safe_width = (int) path_bounds.width();
        int safe_height = (int) path_bounds.height();
        Bitmap resultBitmap = Bitmap.createBitmap(editedBitmap, (int) path_bounds.left, (int) path_bounds.top, safe_width, safe_height);

        // Apply dest to resultBitmap
        src = new float[]{
                src[0] - path_bounds.left, src[1] - path_bounds.top,
                src[2] - path_bounds.left, src[3] - path_bounds.top,
                src[4] - path_bounds.left, src[5] - path_bounds.top,
                src[6] - path_bounds.left, src[7] - path_bounds.top
        };
        // Shifting src by the bounds origin makes the mapping act on the cropped bitmap's
        // coordinates.
        Matrix perspectiveTransform = new Matrix();
        perspectiveTransform.setPolyToPoly(src, 0, dest, 0, 4);

        // The output size comes from dest's third corner, so dest must list that corner as the
        // rectangle's far one.
        Bitmap retBitmap = Bitmap.createBitmap((int) dest[4], (int) dest[5], Bitmap.Config.ARGB_8888);
        Canvas canvas2 = new Canvas(retBitmap);

        canvas2.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        canvas2.drawBitmap(resultBitmap, perspectiveTransform, paint);

        // Recycle bitmaps
        editedBitmap.recycle();
        // Only intermediates are recycled; the original and returned bitmaps stay with the caller.
        resultBitmap.recycle();

        return retBitmap;
    }

    public static double distance(Point point1, Point point2) {
        // Euclidean distance, e.g. (0,0) to (3,4) gives 5.
        return Math.sqrt(Math.pow(point1.y - point2.y, 2) + Math.pow(point1.x - point2.x, 2));
    }

    /**
     * False by default; set true only after loadLibrary returns without throwing.
     */
    private static boolean loaded;

    static {
        try {
            System.loadLibrary("brunorp");
            loaded = true;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
