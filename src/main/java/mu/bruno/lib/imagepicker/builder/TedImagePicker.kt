/*
 * Starts TedImagePickerActivity from a FragmentActivity and turns its result into a callback. The
 * button options are kept on the builder and copied into the intent at launch. start wraps the
 * one-image case around the same list-based launch that startMultiImage uses. Each launch
 * registers its own result listener, unregisters it once the answer arrives, and calls back only
 * for an OK result holding at least one URI.
 */
package mu.bruno.lib.imagepicker.builder

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import mu.bruno.lib.imagepicker.TedImagePickerActivity
import mu.bruno.lib.imagepicker.builder.type.SelectType

/** Opens the image picker and hands the chosen image URIs to a callback. */
class TedImagePicker private constructor(private val activity: FragmentActivity) {
    private var buttonText: String? = null
    private var buttonDrawableOnly = false

    fun buttonText(text: String): TedImagePicker {
        buttonText = text
        return this
    }

    fun buttonDrawableOnly(drawableOnly: Boolean): TedImagePicker {
        buttonDrawableOnly = drawableOnly
        return this
    }

    /**
     * launch calls back only with a non-empty list, so it[0] always exists.
     */
    fun start(onSelected: (Uri) -> Unit) = launch(SelectType.SINGLE) { onSelected(it[0]) }

    fun startMultiImage(onSelected: (List<Uri>) -> Unit) = launch(SelectType.MULTI, onSelected)

    private fun launch(selectType: SelectType, onResult: (List<Uri>) -> Unit) {
        val intent = TedImagePickerActivity.getIntent(activity, selectType, buttonText, buttonDrawableOnly)
        // Registered without a lifecycle, so the picker can open at any time; dropped once it answers
        var launcher: ActivityResultLauncher<Intent>? = null
        launcher = activity.activityResultRegistry.register(
            "ted_image_picker",
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            launcher?.unregister()
            val uris = result.data?.let { TedImagePickerActivity.getSelectedUris(it) }
            // A cancel, a missing data intent or an empty list all end without calling onResult.
            if (result.resultCode == Activity.RESULT_OK && !uris.isNullOrEmpty()) onResult(uris)
        }
        launcher.launch(intent)
    }

    companion object {
        fun with(activity: FragmentActivity) = TedImagePicker(activity)
    }
}
