/*
 * Applies MyGPUContrastFilter set to 0.49 to a copy of the input on a fresh GPUImage for each
 * call. It has no FT step, so it behaves the same on every ABI.
 */
package mu.bruno.lib.docscanner.gpufilters;

import android.content.Context;
import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import mu.bruno.lib.docscanner.enumerate.AdjustableType;
import mu.bruno.lib.docscanner.enumerate.GroupAiFilterType;

public class SuperImageFilter extends BaseGroupAiFilter {
    public SuperImageFilter(Context context) {
        super(context);
    }

    @Override
    public GroupAiFilterType getFilterType() {
        return GroupAiFilterType.SUPER_IMAGE;
    }

    @Override
    public void addAdjustableFilter() {
        adjustableList.add(new AIFilterWrapper(AdjustableType.CONTRAST, new MyGPUContrastFilter()));
        adjustableList.add(new AIFilterWrapper(AdjustableType.BRIGHTNESS, new GPUImageBrightnessFilter()));
        adjustableList.add(new AIFilterWrapper(AdjustableType.SHARPEN, new GPUImageSharpenFilter()));
    }

    @Override
    public Bitmap getBitmap(Context context, Bitmap bitmap) {
        // Has no try/catch, so a GL or copy failure reaches the caller of setBitmap, or is dropped
        // by applyFilter. The copy, scaled down when isThumbnail is set, is what gets filtered.
        Bitmap bitmapTemp = cloneBitmap(bitmap);
        GPUImage gpuImage = new GPUImage(context);
        MyGPUContrastFilter filter = new MyGPUContrastFilter();
        filter.setFilterValue(0.49f);
        gpuImage.setFilter(filter);
        return gpuImage.getBitmapWithFilterApplied(bitmapTemp);
    }
}
