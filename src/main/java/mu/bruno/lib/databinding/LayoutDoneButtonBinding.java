/*
 * Adds nothing to ViewDataBinding: the constructor passes the binding component, the root view and
 * the count of observed local fields straight up, and a concrete subclass supplies the views.
 */
package mu.bruno.lib.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Data-binding class of the included layout layout_done_button, a field type of ActivityTedImagePickerBinding.
 */
public abstract class LayoutDoneButtonBinding extends ViewDataBinding {
  protected LayoutDoneButtonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
