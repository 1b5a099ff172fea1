/*
 * Robolectric test of the multi-image picker. A SQLite-backed provider registered under the
 * MediaStore authority supplies three images. The builder starts TedImagePickerActivity for a
 * result from a host FragmentActivity, and the test taps two tiles and the done button. It then
 * feeds the picker's result back to the host, which runs the startMultiImage callback. The checks
 * cover the builder's button text, the tile count and that the returned order follows the taps,
 * not the list.
 */
package mu.bruno.lib.imagepicker.builder

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import mu.bruno.lib.R
import mu.bruno.lib.imagepicker.TedImagePickerActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TedImagePickerTest {

    /** The media store: three images added at different times. */
    class MediaProvider : ContentProvider() {
        /**
         * SQLiteDatabase.create makes an in-memory database, so each provider starts with only the
         * rows inserted in onCreate.
         */
        private val db = SQLiteDatabase.create(null)

        override fun onCreate(): Boolean {
            db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, date_added INTEGER)")
            // date_added values are 100, 300 and 200, so sorting by it descending gives ids 2, 3,
            // 1.
            db.execSQL("INSERT INTO images VALUES (1, 100), (2, 300), (3, 200)")
            return true
        }

        /**
         * The URI is ignored and projection, selection and sort order pass straight to SQLite. The
         * table has only _id and date_added, so asking for any other column fails, and the
         * picker's own sort decides the order.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sortOrder: String?): Cursor =
            db.query("images", projection, selection, args, null, null, sortOrder)

        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    fun returnsTheSelectedImagesInSelectionOrder() {
        // Registering under MediaStore.AUTHORITY routes the picker's media queries to this
        // provider.
        Robolectric.setupContentProvider(MediaProvider::class.java, MediaStore.AUTHORITY)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var picked: List<Uri>? = null
        TedImagePicker.with(host).buttonText("Import").buttonDrawableOnly(true).startMultiImage { picked = it }

        val request = shadowOf(host).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(TedImagePickerActivity::class.java, request.intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val done = picker.findViewById<Button>(R.id.btn_done)
        assertEquals("Import", done.text.toString())
        val rvMedia = picker.findViewById<RecyclerView>(R.id.rv_media)
        assertEquals(3, rvMedia.adapter!!.itemCount)
        // Newest first: ids 2, 3, 1. Tap the last, then the first
        rvMedia.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        rvMedia.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        done.performClick()

        val result = shadowOf(picker)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // picked is set only here, when the host receives the picker's result and the builder's
        // callback runs.
        shadowOf(host).receiveResult(request.intent, result.resultCode, result.resultIntent)
        val images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        assertEquals(listOf(Uri.withAppendedPath(images, "1"), Uri.withAppendedPath(images, "2")), picked)
    }
}
