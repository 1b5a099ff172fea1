package mu.bruno.lib.docscanner.activities

import androidx.appcompat.app.AppCompatActivity

/** The crop screen: corner polygon, rotate, auto-crop, save (issue 10). */
class CapturedMultiImagesActivity : AppCompatActivity()
