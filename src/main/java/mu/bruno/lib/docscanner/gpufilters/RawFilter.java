/*
 * Defines the RAW filter group: it leaves the image as it is and offers three adjustable filters.
 * addAdjustableFilter fills the inherited adjustableList with contrast, brightness and sharpen, in
 * that order. getBitmap hands back the copy made by cloneBitmap instead of a processed image.
 */
package mu.bruno.lib.docscanner.gpufilters;

import android.content.Context;
import android.graphics.Bitmap;

import mu.bruno.lib.docscanner.enumerate.AdjustableType;
import mu.bruno.lib.docscanner.enumerate.GroupAiFilterType;

public final class RawFilter extends BaseGroupAiFilter {
    //khởi tạo cho bộ lọc
    public RawFilter(Context context) {
        super(context);
    }

    @Override
    public GroupAiFilterType getFilterType() {
        return GroupAiFilterType.RAW;
    }

    @Override
    public void addAdjustableFilter() {
        // The adjustables are kept in the order they are added here: contrast, brightness, then
        // sharpen.
        adjustableList.add(new AIFilterWrapper(AdjustableType.CONTRAST, new MyGPUContrastFilter()));
        adjustableList.add(new AIFilterWrapper(AdjustableType.BRIGHTNESS, new GPUImageBrightnessFilter()));
        adjustableList.add(new AIFilterWrapper(AdjustableType.SHARPEN, new GPUImageSharpenFilter()));
    }

    /**
     * RAW type: returns only the copy, scaled in thumbnail mode, so later adjustments work on the
     * copy.
     */
    @Override
    public Bitmap getBitmap(Context context, Bitmap bitmap) {
        return cloneBitmap(bitmap);
    }
}
