/*
 * Bundles a scan's source URI with its filter levels, which default to the Filter constants.
 */
package mu.bruno.lib.docscanner.models

import android.net.Uri
import mu.bruno.lib.docscanner.filters.Filter

data class EditData(var original: Uri, var detail: GPUDetail) {
    constructor(original: Uri) : this(original, GPUDetail())

    var fileName: String = ""
        get() {
            // An empty name is replaced once by a timestamped one, so later reads keep that value.
            if (field.isEmpty())
                field = "Scan-${System.currentTimeMillis()}"
            return field
        }


    data class GPUDetail(var contrast: Int = Filter.DEFAULT_CONTRAST, var brightness: Int = Filter.DEFAULT_BRIGHTNESS, var sharpen: Int = Filter.DEFAULT_SHARPEN)
}
