/*
 * Adds nothing to ViewDataBinding: its constructor hands the binding component, root view and
 * number of observed local fields to the superclass, leaving the views to a concrete subclass.
 */
package mu.bruno.lib.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Data-binding class of the included layout layout_selected_album_drop_down, a field type of ActivityTedImagePickerBinding.
 */
public abstract class LayoutSelectedAlbumDropDownBinding extends ViewDataBinding {
  protected LayoutSelectedAlbumDropDownBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
