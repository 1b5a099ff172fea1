/*
 * Shows the device's images in a three-column grid and returns the chosen content URIs as the
 * activity result. getIntent packs the selection mode and done-button options as extras, and
 * onCreate reads them back and asks for the read permission if needed. loadMedia then fills
 * mediaList from the media store. In SINGLE mode a tap finishes at once; in MULTI mode taps toggle
 * URIs in selected, which the grid dims and the select-all checkbox follows, and the done button
 * returns them. Callers read the result back with getSelectedUris.
 */
package mu.bruno.lib.imagepicker

import android.Manifest
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import mu.bruno.lib.R
import mu.bruno.lib.imagepicker.builder.type.SelectType
import mu.bruno.lib.imagepicker.model.Media

/**
 * Lists the device's images, newest first. SINGLE returns the image tapped; MULTI selects images in
 * the order tapped and returns them with the done button.
 */
class TedImagePickerActivity : AppCompatActivity() {
    /**
     * Set from the intent in onCreate; an intent not built by getIntent lacks this extra, and the
     * cast then throws on null.
     */
    private lateinit var selectType: SelectType
    /**
     * Image URIs in query order, newest first; the adapter's positions index straight into this
     * list.
     */
    private val mediaList = ArrayList<Media>()
    /**
     * URIs picked in MULTI mode, kept in tap order, which is the order finishWith returns; a URI
     * appears at most once because a second tap removes it.
     */
    private val selected = ArrayList<Uri>()
    private lateinit var rvMedia: RecyclerView
    private lateinit var checkboxSelectAll: CheckBox

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ted_image_picker)
        selectType = intent.getSerializableExtra(EXTRA_SELECT_TYPE) as SelectType
        rvMedia = findViewById(R.id.rv_media)
        rvMedia.layoutManager = GridLayoutManager(this, 3)
        rvMedia.adapter = MediaAdapter()

        val btnDone = findViewById<Button>(R.id.btn_done)
        btnDone.text = intent.getStringExtra(EXTRA_BUTTON_TEXT) ?: getString(R.string.ted_image_picker_done)
        // Only the background changes; the text set just above stays.
        if (intent.getBooleanExtra(EXTRA_BUTTON_DRAWABLE_ONLY, false)) {
            btnDone.setBackgroundResource(R.drawable.btn_done_button)
        }
        // An empty selection is ignored, so the done button never returns an empty result.
        btnDone.setOnClickListener { if (selected.isNotEmpty()) finishWith(selected) }
        checkboxSelectAll = findViewById(R.id.checkbox_select_all)
        // Select-all replaces the selection: checked selects every listed image in grid order,
        // unchecked clears it, and the whole grid is redrawn so the dimming matches.
        checkboxSelectAll.setOnClickListener {
            selected.clear()
            if (checkboxSelectAll.isChecked) selected.addAll(mediaList.map { it.uri })
            rvMedia.adapter?.notifyDataSetChanged()
        }
        // SINGLE hides the done bar and select-all, since a tap already finishes the picker.
        if (selectType == SelectType.SINGLE) {
            findViewById<View>(R.id.view_bottom).visibility = View.GONE
            findViewById<View>(R.id.view_select_all).visibility = View.GONE
        }

        // Without the permission the grid stays empty until onRequestPermissionsResult either
        // loads it or closes the picker.
        if (ActivityCompat.checkSelfPermission(this, READ_PERMISSION) == PackageManager.PERMISSION_GRANTED) {
            loadMedia()
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(READ_PERMISSION), 1)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // firstOrNull treats an empty result array, as from an interrupted request, as a denial,
        // which finishes without setting a result.
        if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) loadMedia() else finish()
    }

    private fun loadMedia() {
        // Clearing first keeps a repeated load from listing images twice.
        mediaList.clear()
        // A null cursor skips the loop and leaves the list empty.
        contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Images.Media._ID),
            null,
            null,
            MediaStore.Images.Media.DATE_ADDED + " DESC",
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                // Only the _ID column is queried, so column 0 is that id; appending it to the
                // collection URI gives each image's content URI.
                mediaList.add(Media(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0))))
            }
        }
        rvMedia.adapter?.notifyDataSetChanged()
    }

    private fun onMediaClick(media: Media, position: Int) {
        if (selectType == SelectType.SINGLE) {
            finishWith(listOf(media.uri))
            return
        }
        // remove returns false when the URI wasn't selected, so one tap adds and the next removes;
        // tapping A, B, A leaves [B].
        if (!selected.remove(media.uri)) selected.add(media.uri)
        // The checkbox ticks itself only when every listed image is selected.
        checkboxSelectAll.isChecked = selected.size == mediaList.size
        rvMedia.adapter?.notifyItemChanged(position)
    }

    private fun finishWith(uris: List<Uri>) {
        // Copied into an ArrayList because putParcelableArrayListExtra takes one.
        setResult(RESULT_OK, Intent().putParcelableArrayListExtra(EXTRA_SELECTED_URIS, ArrayList(uris)))
        finish()
    }

    private inner class MediaAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_gallery_media, parent, false)
            // The shared item layout's zoom control is hidden in every cell.
            view.findViewById<View>(R.id.view_zoom_out).visibility = View.GONE
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun getItemCount() = mediaList.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val media = mediaList[position]
            val ivImage = holder.itemView.findViewById<ImageView>(R.id.iv_image)
            Glide.with(ivImage).load(media.uri).into(ivImage)
            // Selected images are drawn at half opacity; unselected ones are fully opaque.
            ivImage.alpha = if (selected.contains(media.uri)) 0.5f else 1f
            // The position is read at tap time, not bind time, so it stays current if items have
            // shifted since binding.
            holder.itemView.setOnClickListener { onMediaClick(media, holder.bindingAdapterPosition) }
        }
    }

    companion object {
        private const val EXTRA_SELECT_TYPE = "EXTRA_SELECT_TYPE"
        private const val EXTRA_BUTTON_TEXT = "EXTRA_BUTTON_TEXT"
        private const val EXTRA_BUTTON_DRAWABLE_ONLY = "EXTRA_BUTTON_DRAWABLE_ONLY"
        private const val EXTRA_SELECTED_URIS = "EXTRA_SELECTED_URIS"
        /**
         * From TIRAMISU on, the images-only media permission is requested; earlier releases use
         * the storage read permission.
         */
        private val READ_PERMISSION =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES
            else Manifest.permission.READ_EXTERNAL_STORAGE

        fun getIntent(context: Context, selectType: SelectType, buttonText: String?, buttonDrawableOnly: Boolean) =
            Intent(context, TedImagePickerActivity::class.java)
                .putExtra(EXTRA_SELECT_TYPE, selectType)
                .putExtra(EXTRA_BUTTON_TEXT, buttonText)
                .putExtra(EXTRA_BUTTON_DRAWABLE_ONLY, buttonDrawableOnly)

        /**
         * Returns null when the result intent has no list under this key.
         */
        fun getSelectedUris(data: Intent): List<Uri>? = data.getParcelableArrayListExtra(EXTRA_SELECTED_URIS)
    }
}
