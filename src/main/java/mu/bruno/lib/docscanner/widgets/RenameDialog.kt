/*
 * Shows an editable name that starts as currentName. Save trims the entry and, if anything is
 * left, passes it to the action from setOnNewNameAvailable and closes; Cancel only closes.
 */
package mu.bruno.lib.docscanner.widgets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import mu.bruno.lib.R

/** Edits a page name; Save hands a non-blank new name to the given action. */
class RenameDialog : DialogFragment() {
    /**
     * Read once when the view is built, so set it before the dialog is shown.
     */
    var currentName: String = ""
    private var onNewNameAvailable: ((String) -> Unit)? = null

    fun setOnNewNameAvailable(onNewNameAvailable: (String) -> Unit) {
        this.onNewNameAvailable = onNewNameAvailable
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.bruno_dialog_rename_file, container, false)
        val etName = view.findViewById<EditText>(R.id.brunoEtName)
        etName.setText(currentName)
        view.findViewById<View>(R.id.brunoBtnRenameCancel).setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.brunoBtnSave).setOnClickListener {
            // Trimming first makes an all-space entry such as "  " count as empty, so Save then
            // does nothing and the dialog stays open.
            val name = etName.text.toString().trim()
            if (name.isEmpty()) return@setOnClickListener
            onNewNameAvailable?.invoke(name)
            dismiss()
        }
        return view
    }
}
