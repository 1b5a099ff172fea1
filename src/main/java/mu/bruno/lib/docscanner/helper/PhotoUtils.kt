/*
 * Prepares document photos and their four-corner crop polygons: it scales bitmaps down to the
 * screen size or to a longest side of 1440, rescales, crops and rotates them, and shares an image
 * by URI. Corner data travels as a map keyed 0..3 holding fractions of the image width and height.
 * getPointFMap builds that map, getRealPoints turns it into pixel Points for a given bitmap size,
 * and rotatePolygonViewPoints remaps it so it matches rotateImage called with the same degrees.
 * Corner maps without exactly NUM_CORNERS_OF_POLYGON entries are passed through or give empty or
 * null results rather than being converted.
 */
package mu.bruno.lib.docscanner.helper

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import android.net.Uri
import android.os.Environment
import java.io.File
import java.io.IOException
import mu.bruno.lib.docscanner.widgets.PolygonView
import kotlin.math.roundToInt

object PhotoUtils {

    /**
     * Scales down only. An image whose width/height ratio is above 1 is capped at the screen
     * width; any other image, squares included, is capped at the screen height. The aspect ratio
     * is kept, and an image already within bounds is returned as the same instance. Example:
     * 2000x1000 on a 1080-wide screen gives height = 1000 / (2000 / 1080) = 540, so the result is
     * 1080x540.
     */
    fun resizeBitmap( mBitmap : Bitmap,  context : android.content.Context): Bitmap {
        val bmpWidth = mBitmap.width
        val bmpHeight = mBitmap.height
        val size = bmpWidth * 1.0f / bmpHeight * 1.0f
        val screenHeight = getScrHeight(context)
        if (size > 1) {
            if (bmpWidth > getScrWidth(context)) {
                // 压缩到一个固定宽度
                val height = (bmpHeight * 1.0f / (bmpWidth * 1.0f / getScrWidth(context))).toInt()
                return Bitmap.createScaledBitmap(mBitmap, getScrWidth(context), height, false)
            }
        } else {
            if (bmpHeight > screenHeight) {
                // 压缩到一个固定高度
                val width = (bmpWidth * 1.0f / (bmpHeight * 1.0f / screenHeight)).toInt()
                return Bitmap.createScaledBitmap(mBitmap, width, screenHeight, false)
            }
        }
        return mBitmap
    }

    /**
     * A list of the wrong size, or four corners that PolygonView rejects as a shape, both fall
     * back to PolygonView's default points.
     */
    fun getPointFMap(corners: List<PointF>): Map<Int, PointF> {
        var pointFMap : Map<Int, PointF>? =  null
        if (corners.size == Constants.NUM_CORNERS_OF_POLYGON) {
            pointFMap = PolygonView.getOrderedPoints(corners)
            if (!PolygonView.isValidShape(pointFMap)) {
                pointFMap = PolygonView.getDefaultPoints()
            }
        } else {
            pointFMap = PolygonView.getDefaultPoints()
        }
        return pointFMap!!
    }

    /**
     * Each fraction is multiplied by the pixel size and rounded. For example, (0.5, 0.25) on an
     * 800x600 bitmap gives (400, 150). Keys 0..3 must all be present or the !! throws; a map of
     * any other size yields an empty list.
     */
    fun getRealPoints( pointFMap : Map<Int, PointF>, width : Int, height : Int): ArrayList<Point>{
        val points = ArrayList<Point>()
        if( pointFMap.size == Constants.NUM_CORNERS_OF_POLYGON){
            points.add( Point((pointFMap[0]!!.x * width).roundToInt(), (pointFMap[0]!!.y * height).roundToInt()))

            points.add( Point((pointFMap[1]!!.x * width).roundToInt(), (pointFMap[1]!!.y * height).roundToInt()))

            points.add( Point((pointFMap[2]!!.x * width).roundToInt(), (pointFMap[2]!!.y * height).roundToInt()))

            points.add( Point((pointFMap[3]!!.x * width).roundToInt(), (pointFMap[3]!!.y * height).roundToInt()))
        }

        return points
    }

    /**
     * Orders the corners by key 0..3; a missing key adds a null entry.
     */
    fun toListOfPointF( pointFMap : Map<Int, PointF>): MutableList<PointF?>?{
        if( pointFMap.size != Constants.NUM_CORNERS_OF_POLYGON)
            return null

        var cornersList : MutableList<PointF?>? = ArrayList<PointF?>()
        for( i in 0 .. 3)
            cornersList?.add( pointFMap[i])

        return cornersList
    }
    /**
     * Scales data to a width of willTransformRect.right and a height of willTransformRect's
     * height, then cuts rect out of that scaled image. rect must lie inside the scaled size or
     * createBitmap throws IllegalArgumentException. Unless data is itself returned, it is
     * recycled, so callers must not use it afterwards.
     */
    @Throws(IOException::class)
    fun cropBitmap(data: Bitmap, rect: Rect, willTransformRect: Rect): Bitmap{

        val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/bookclip/") //folder name

        folder.mkdir()

        val path = folder.path+"/"+ System.currentTimeMillis()+ ".png"

        val options = BitmapFactory.Options()
        options.inSampleSize = 2

        val left = rect.left
        val top = rect.top
        val width = rect.right - rect.left
        val height = rect.bottom - rect.top

        // Either step may hand back its own input (an immutable bitmap needing no change), which
        // must then stay alive.
        val scaledBitmap = Bitmap.createScaledBitmap(data, willTransformRect.right, willTransformRect.bottom - willTransformRect.top, false)
        if (scaledBitmap !== data) data.recycle()

        val croppedBitmap = Bitmap.createBitmap(scaledBitmap, left, top, width, height, null, false)

        if (croppedBitmap !== scaledBitmap) scaledBitmap.recycle()
        return croppedBitmap
    }

    /**
     * Same capping rule as resizeBitmap, but with a fixed limit of 1440 on the longest side.
     * Example: 4000x3000 gives height = 3000 / (4000 / 1440) = 1080, so the result is 1440x1080.
     */
    fun resizeBitmapCamera(mBitmap : Bitmap, context: android.content.Context?): Bitmap {
        val bmpWidth = mBitmap.width
        val bmpHeight = mBitmap.height
        val size = bmpWidth * 1.0f / bmpHeight * 1.0f
        // 图片最长边的上限
        val reqWidthOrHeight = 1440
        if (size > 1) {
            if (bmpWidth > reqWidthOrHeight) {
                // 压缩到一个固定宽度
                val height = (bmpHeight * 1.0f / (bmpWidth * 1.0f / reqWidthOrHeight)).toInt()
                return Bitmap.createScaledBitmap(mBitmap, reqWidthOrHeight, height, false)
            }
        } else {
            if (bmpHeight > reqWidthOrHeight) {
                // 压缩到一个固定高度
                val width = (bmpWidth * 1.0f / (bmpHeight * 1.0f / reqWidthOrHeight)).toInt()
                return Bitmap.createScaledBitmap(mBitmap, width, reqWidthOrHeight, false)
            }
        }
        return mBitmap
    }
    /**
     * Stretches the image to exactly newWidth x newHeight without keeping its aspect ratio. The
     * source is drawn centred and then scaled about the centre. Example: 200x100 to 100x100 gives
     * ratioX = 0.5 and ratioY = 1; the image is drawn at (-50, 0), and its x range of -50..150
     * maps to 0..100.
     */
    fun bitmapResizer( bitmap : Bitmap, newWidth : Int, newHeight : Int): Bitmap {
        val scaledBitmap = Bitmap.createBitmap( newWidth, newHeight, Bitmap.Config.ARGB_8888)
        val ratioX = newWidth / bitmap.width.toFloat()
        val ratioY = newHeight / bitmap.height.toFloat()
        val middleX = newWidth / 2.0f
        val middleY = newHeight / 2.0f

        val scaleMatrix = Matrix()
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY)
        val canvas = Canvas(scaledBitmap)
        canvas.setMatrix(scaleMatrix)
        canvas.drawBitmap(bitmap, middleX - bitmap.width / 2, middleY - bitmap.height / 2, Paint(Paint.FILTER_BITMAP_FLAG))
        return scaledBitmap
    }

    /**
     * image is parsed as a URI and sent as the stream extra of a send intent shown through a
     * chooser.
     */
    fun shareImage(image : String?, context : android.content.Context){
        val myIntent = Intent(Intent.ACTION_SEND)
         val myUri = Uri.parse(image)
         myIntent.type=Constants.IMAGE_JPEG
         myIntent.putExtra(Intent.EXTRA_STREAM, myUri)
         context.startActivity(Intent.createChooser(myIntent, Constants.SHARE_IMAGE))
    }
    /**
     * Pixel width of the default display, the landscape cap used in resizeBitmap.
     */
    fun getScrWidth(context: android.content.Context): Int { return (context.getSystemService(android.content.Context.WINDOW_SERVICE) as android.view.WindowManager).defaultDisplay.width
    }
    /**
     * Pixel height of the default display, the cap used in resizeBitmap for images that are not
     * landscape.
     */
    fun getScrHeight(context: android.content.Context): Int { return (context.getSystemService(android.content.Context.WINDOW_SERVICE) as android.view.WindowManager).defaultDisplay.height
    }

    /**
     * Returns null for a null image. Filtering is on, and for 90 or 270 degrees the output width
     * and height swap.
     */
    fun rotateImage(image: Bitmap?, degrees: Int): Bitmap? {
        val matrix = Matrix()
        matrix.postRotate(degrees.toFloat())
        return image?.let { Bitmap.createBitmap( it, 0, 0, image.width, image.height, matrix, true) }
    }
    /**
     * Rotates the normalized corners to follow an image rotation. A clockwise turn maps (x, y) to
     * (1 - y, x) and also changes which old key feeds each new key. Example: old corner 2 at (0.1,
     * 0.9) becomes new corner 0 at (0.1, 0.1).
     */
    fun rotatePolygonViewPoints(pointFMap : Map<Int, PointF>, degrees: Int): Map<Int, PointF>{
        if( pointFMap.size != Constants.NUM_CORNERS_OF_POLYGON)
            return pointFMap
        val newMap = HashMap<Int, PointF>()
        when (degrees) {
            Constants.CLOCK_WISE_ROTATION_DEGREES -> {
                newMap[0] = PointF(1 - pointFMap[2]!!.y, pointFMap[2]!!.x)
                newMap[1] = PointF(1 - pointFMap[0]!!.y, pointFMap[0]!!.x)
                newMap[2] = PointF(1 - pointFMap[3]!!.y, pointFMap[3]!!.x)
                newMap[3] = PointF(1 - pointFMap[1]!!.y, pointFMap[1]!!.x)
            }
            Constants.TWO_ROTATION_DEGREES -> {
                newMap[0] = PointF(1 - pointFMap[3]!!.x, 1 - pointFMap[3]!!.y)
                newMap[1] = PointF(1 - pointFMap[2]!!.x, 1 - pointFMap[2]!!.y)
                newMap[2] = PointF( 1 - pointFMap[1]!!.x, 1 - pointFMap[1]!!.y)
                newMap[3] = PointF( 1 - pointFMap[0]!!.x, 1 - pointFMap[0]!!.y)
            }
            Constants.ANTI_CLOCK_WISE_ROTATION_DEGREES -> {
                newMap[0] = PointF(pointFMap[1]!!.y, 1 - pointFMap[1]!!.x)
                newMap[1] = PointF(pointFMap[3]!!.y, 1 - pointFMap[3]!!.x)
                newMap[2] = PointF(pointFMap[0]!!.y, 1 - pointFMap[0]!!.x)
                newMap[3] = PointF(pointFMap[2]!!.y, 1 - pointFMap[2]!!.x)
            }
            else -> return pointFMap
        }

        return newMap
    }

}
