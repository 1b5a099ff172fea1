/*
 * A dialog fragment with Cancel and Discard buttons. Cancel only closes it. Discard closes it and
 * then runs the action given to setOnDiscard.
 */
package mu.bruno.lib.docscanner.widgets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import mu.bruno.lib.R

/** Asks whether to discard the scan; Discard runs the given action. */
class DismissDialog : DialogFragment() {
    /**
     * The action is a plain field, not saved state, so a dialog rebuilt by the system has none.
     */
    private var onDiscard: (() -> Unit)? = null

    fun setOnDiscard(onDiscard: () -> Unit) {
        this.onDiscard = onDiscard
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_dismiss, container, false)
        view.findViewById<View>(R.id.tv_cancel).setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.btn_done).setOnClickListener {
            dismiss()
            // Without an action, Discard only closes the dialog.
            onDiscard?.invoke()
        }
        return view
    }
}
