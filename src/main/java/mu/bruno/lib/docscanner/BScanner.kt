/*
 * Starts one of several image flows (gallery picker, ML Kit document scanner, plain picker, or
 * filter screen alone) and hands the resulting image Uris to a caller-supplied listener. Each
 * instance registers two result launchers against its host fragment or activity when it is
 * constructed, so it must be built while the host can still register them, before it is started.
 * Scanner results go either to the filter screen or straight to the listener, depending on mode.
 * The filter launcher reads the edited images back and passes them on. The Builder sets mode,
 * limit, Uris and listener before start is called, while the ad and back hooks live in the shared
 * companion.
 */
package mu.bruno.lib.docscanner

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.mlkit.vision.documentscanner.GmsDocumentScanner
import com.google.mlkit.vision.documentscanner.GmsDocumentScannerOptions
import com.google.mlkit.vision.documentscanner.GmsDocumentScanning
import com.google.mlkit.vision.documentscanner.GmsDocumentScanningResult
import mu.bruno.lib.R
import mu.bruno.lib.docscanner.activities.BrunoFilterActivity
import mu.bruno.lib.imagepicker.builder.TedImagePicker

class BScanner {

    /**
     * Replaced by the mode setter for the two camera modes; otherwise it keeps the base-mode
     * client built in initLauncher.
     */
    lateinit var scanner: GmsDocumentScanner
    lateinit var scannerLauncher: ActivityResultLauncher<IntentSenderRequest>
    lateinit var filterLauncher: ActivityResultLauncher<Intent>
    /**
     * When null, every result is dropped without notice; start(callback) and the Builder both
     * overwrite it.
     */
    private var listener:((List<Uri>)->Unit)? = null
    private var premium: Boolean = false
    private var debug: Boolean = false


    /**
     * Camera modes rebuild the scanner client: CAMERA_BUILT_IN uses SCANNER_MODE_FULL, CAMERA_BASE
     * uses SCANNER_MODE_BASE, and both allow gallery import. Other modes leave the previous client
     * in place.
     */
    var mode: Mode = Mode.GALLERY
        set(value) {
            field = value

            if (value == Mode.CAMERA_BASE || value == Mode.CAMERA_BUILT_IN) {
                val options = GmsDocumentScannerOptions.Builder()
                    .setGalleryImportAllowed(true)
                    .setScannerMode(
                        if (value == Mode.CAMERA_BUILT_IN) GmsDocumentScannerOptions.SCANNER_MODE_FULL
                        else GmsDocumentScannerOptions.SCANNER_MODE_BASE
                    )
                    .build()

                scanner = GmsDocumentScanning.getClient(options)
            }

        }
    /**
     * Only PICK_ONLY reads this: 0 opens nothing, 1 opens the single picker, and any other value,
     * including the default -1, opens the multi picker.
     */
    private var limit: Int = -1
    /**
     * Must be set before start in FILTER_ONLY mode, or startFilterOnly throws.
     */
    private var uriForFilterOnly:List<Uri>? = null
    /**
     * Null when built from an activity; each launcher is then registered on the activity through
     * the elvis branch.
     */
    private var fragment: Fragment? = null
    private lateinit var activity: FragmentActivity

    constructor(activity: FragmentActivity){
        this.activity = activity
        initLauncher()
    }

    constructor(fragment: Fragment) {
        this.fragment = fragment
        // requireActivity throws if the fragment is not attached yet.
        this.activity = fragment.requireActivity()
        initLauncher()
    }


    fun getPremium(): Boolean = premium

    fun setPremium(premium: Boolean) {
        this.premium = premium
    }

    fun getDebug(): Boolean = debug

    fun setDebug(debug: Boolean) {
        this.debug = debug
    }

    fun getLimit() : Int = limit

    fun setLimit(limit: Int) {
        this.limit = limit
    }

    /**
     * Registers both launchers on the fragment when there is one, otherwise on the activity. The
     * fragment and activity callbacks do the same work.
     */
    fun initLauncher(){
        filterLauncher =
            this.fragment?.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // Only RESULT_OK with a non-null data intent reaches the listener, so a
                    // cancelled filter screen never calls it.
                    result.data?.let {
                        val images = BrunoFilterActivity.getExtraImage(it)
                        listener?.invoke(images)
                    }
                }
            } ?: activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    result.data?.let {
                        val images = BrunoFilterActivity.getExtraImage(it)
                        listener?.invoke(images)
                    }
                }
            }

        // Default client, so the camera path has a scanner even if the mode setter never ran for a
        // camera mode.
        val options = GmsDocumentScannerOptions.Builder()
            .setGalleryImportAllowed(true)
            .setScannerMode(GmsDocumentScannerOptions.SCANNER_MODE_BASE)
            .build()
        scanner = GmsDocumentScanning.getClient(options)

        scannerLauncher =
            this.fragment?.registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // A null parse result or null page list ends the flow without calling the
                    // listener.
                    GmsDocumentScanningResult.fromActivityResultIntent(result.data)
                        ?.let { scanningResult ->
                            scanningResult.pages?.let { pages ->
                                val uris = ArrayList(pages.map { it.imageUri })
                                // Mode is read when the result arrives, not at launch. A
                                // CAMERA_BASE scan is sent to the filter screen, and a
                                // CAMERA_BUILT_IN scan goes straight to the listener.
                                if (mode == Mode.CAMERA_BASE) {
                                    val intent = Intent(
                                        activity,
                                        BrunoFilterActivity::class.java
                                    )
                                    // Every launch of the filter screen passes its Uris under this
                                    // same "images" key.
                                    intent.putParcelableArrayListExtra(
                                        "images", uris
                                    )
                                    filterLauncher.launch(intent)
                                } else {
                                    listener?.invoke(uris)
                                }
                            }
                        }
                }
            } ?: activity.registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    GmsDocumentScanningResult.fromActivityResultIntent(result.data)
                        ?.let { scanningResult ->
                            scanningResult.pages?.let { pages ->
                                val uris = ArrayList(pages.map { it.imageUri })
                                if (mode == Mode.CAMERA_BASE) {
                                    val intent = Intent(activity, BrunoFilterActivity::class.java)
                                    intent.putParcelableArrayListExtra(
                                        "images",
                                        uris
                                    )
                                    filterLauncher.launch(intent)
                                } else {
                                    listener?.invoke(uris)
                                }
                            }
                        }
                }
            }

    }

    /**
     * Unit return for image in List<Uri> format
     */
    fun start(callback:(list: List<Uri>)->Unit) {
        // Replaces any listener given to the Builder before dispatching by mode.
        listener = callback
        start()
    }

    /**
     * Unit callback setup must be implements with complete listener
     */
    fun start() {
        when (mode) {
            Mode.GALLERY -> startGallery()
            Mode.CAMERA_BASE, Mode.CAMERA_BUILT_IN -> startCameraBase()
            // The limit is passed through here, so setImageLimit only affects PICK_ONLY.
            Mode.PICK_ONLY -> startPickOnly(limit)
            Mode.FILTER_ONLY -> startFilterOnly()
        }
    }

    private fun startFilterOnly() {
        // Only a missing list throws; an empty list still opens the filter screen with no images.
        val uri = uriForFilterOnly ?: throw IllegalArgumentException("Filter only mode requires uriForFilterOnly to be set")
        val intent = Intent(
            activity,
            BrunoFilterActivity::class.java
        )
        intent.putParcelableArrayListExtra("images", ArrayList(uri))
        filterLauncher.launch(intent)
    }

    private fun startPickOnly() = TedImagePicker.with(activity).startMultiImage { uri ->
        listener?.invoke(uri)
    }

    /**
     * For example, setImageLimit(1) wraps the single picked Uri in a one-element list, so the
     * listener always gets a List.
     */
    private fun startPickOnly(limit: Int) {
        when (limit) {
            0-> return
            1-> TedImagePicker.with(activity).start { uri ->
                listener?.invoke(listOf(uri))
            }
            else-> TedImagePicker.with(activity).startMultiImage { uri ->
                listener?.invoke(uri)
            }
        }
    }

    private fun startCameraBase() {
        // The ad hook runs before the scan intent is requested, so it fires even when that request
        // then fails.
        onPendingOpenAds?.invoke()
        // The scan screen opens only after this Task succeeds. Its result comes back through
        // scannerLauncher.
        scanner.getStartScanIntent(activity)
            .addOnSuccessListener { intentSender ->
                scannerLauncher.launch(IntentSenderRequest.Builder(intentSender).build())
            }
            .addOnFailureListener {
                // No scan screen opens, so the user is told why.
                Toast.makeText(activity, it.localizedMessage, Toast.LENGTH_SHORT).show()
            }

    }

    /**
     * Unlike PICK_ONLY, gallery picks always pass through the filter screen, and the limit is
     * ignored.
     */
    private fun startGallery() = TedImagePicker.with(activity)
        .buttonText(activity.getString(R.string._import))
        .buttonDrawableOnly(true)
        .startMultiImage { uri ->
            val intent = Intent(
                activity,
                BrunoFilterActivity::class.java
            )
            intent.putParcelableArrayListExtra("images", ArrayList(uri))
            filterLauncher.launch(intent)
        }


    /**
     * By default it finishes the given activity; an implementation may override this.
     */
    interface BackActionCallback {
        fun onActionBack(activity: Activity) {
            activity.finish()
        }
    }

    enum class Mode {
        GALLERY,
        CAMERA_BASE,
        CAMERA_BUILT_IN,
        PICK_ONLY,
        FILTER_ONLY
    }

    /**
     * Static hooks shared by every instance; each Builder call overwrites the value set by the one
     * before.
     */
    companion object {
        var onLoadBanner: ((view: View) -> Unit)? = null
        var onPendingOpenAds: (() -> Unit)? = null
        var onBackAction: BackActionCallback? = null
    }

    class Builder {

        /**
         * Stays null until a with call; any setter called before that is silently ignored through
         * the safe call.
         */
        private var scanner: BScanner? = null

        fun with(context: FragmentActivity): Builder {
            scanner = BScanner(context)
            return this
        }

        fun with(fragment: Fragment): Builder {
            scanner = BScanner(fragment)
            return this
        }

        /**
         * Goes through the mode setter, so a camera mode rebuilds the scanner client here.
         */
        fun setMode(mode: Mode): Builder {
            scanner?.mode = mode
            return this
        }

        fun setPremium(premium: Boolean): Builder {
            scanner?.setPremium(premium)
            return this
        }

        fun setDebug(debug: Boolean): Builder {
            scanner?.setDebug(debug)
            return this
        }

        /**
         * Writes the companion hook rather than the instance, so it affects every BScanner.
         */
        fun setActionBack(onActionCallback: BackActionCallback): Builder {
            onBackAction = onActionCallback
            return this
        }

        fun setActionBanner(banner: (View) -> Unit): Builder {
            onLoadBanner = banner
            return this
        }

        fun setPendingOpenAds(banner: () -> Unit): Builder {
            onPendingOpenAds = banner
            return this
        }

        fun setImageLimit(limit: Int): Builder {
            scanner?.setLimit(limit)
            return this
        }

        /**
         * The list is wrapped in a new ArrayList only when startFilterOnly runs.
         */
        fun setExtraUri(uri: List<Uri>): Builder {
            scanner?.uriForFilterOnly = uri
            return this
        }

        fun setCompleteListener(listener: (list: List<Uri>) -> Unit): Builder {
            scanner?.listener = listener
            return this
        }

        fun build(): BScanner {
            // Fails only when no with call ran; build returns the same instance each time it is
            // called.
            if (scanner == null) throw IllegalArgumentException("Call build without with context method is not allowed")
            return scanner as BScanner
        }

    }

}
