package mu.bruno.lib.imagepicker.model

import android.net.Uri

/** One image of the device's media store. */
class Media(val uri: Uri)
