/*
 * Adds nothing to ViewDataBinding: its constructor forwards the binding component, the root view
 * and the observed local field count, and a concrete subclass must supply the views.
 */
package mu.bruno.lib.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Data-binding class of the included layout layout_ted_image_picker_content, a field type of ActivityTedImagePickerBinding.
 */
public abstract class LayoutTedImagePickerContentBinding extends ViewDataBinding {
  protected LayoutTedImagePickerContentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
