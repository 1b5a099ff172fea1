/*
 * Maps a data-binding layout id and its inflated root view to the binding class for three layouts:
 * two of this app and one of the mu.bruno.lib library. The constructor registers one LayoutsMapper
 * with the merged mapper, and every binding lookup goes through it.
 */
package androidx.databinding;

import android.view.View;

import com.pelveno.document.reader.R;
import com.pelveno.document.reader.databinding.ActivityAppBindingImpl;
import com.pelveno.document.reader.databinding.ActivityConvertBindingImpl;

import mu.bruno.lib.databinding.ItemGalleryCameraBindingImpl;

/** What the data binding compiler would generate: maps each data-binding layout to its *BindingImpl. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new LayoutsMapper());
    }

    static class LayoutsMapper extends DataBinderMapper {
        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
            Object tag = view.getTag();
            // A binding is made only when both the layout id and the root view's tag match. A view
            // inflated from another layout, or one whose tag was replaced, falls through to null.
            if (layoutId == R.layout.activity_app && "layout/activity_app_0".equals(tag)) {
                return new ActivityAppBindingImpl(component, view);
            }
            if (layoutId == R.layout.activity_convert && "layout/activity_convert_0".equals(tag)) {
                return new ActivityConvertBindingImpl(component, view);
            }
            if (layoutId == mu.bruno.lib.R.layout.item_gallery_camera && "layout/item_gallery_camera_0".equals(tag)) {
                return new ItemGalleryCameraBindingImpl(component, view);
            }
            return null;
        }

        /**
         * Always returns null, so this mapper never builds a binding for a layout bound from
         * several root views.
         */
        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
            return null;
        }

        @Override
        public int getLayoutId(String tag) {
            // Always 0, so no layout id is ever found from a tag here.
            return 0;
        }

        @Override
        public String convertBrIdToString(int id) {
            return null;
        }
    }
}
