/*
 * Runs GPUBW2Filter over a copy of the input on a fresh GPUImage for each call, reports GRAYSCALE
 * and registers the usual three adjusters.
 */
package mu.bruno.lib.docscanner.gpufilters;

import android.content.Context;
import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import mu.bruno.lib.docscanner.enumerate.AdjustableType;
import mu.bruno.lib.docscanner.enumerate.GroupAiFilterType;

public final class GrayScaleFilter extends BaseGroupAiFilter {
    public GrayScaleFilter(Context context) {
        super(context);
    }

    @Override
    public GroupAiFilterType getFilterType() {
        return GroupAiFilterType.GRAYSCALE;
    }

    @Override
    public void addAdjustableFilter() {
        adjustableList.add(new AIFilterWrapper(AdjustableType.CONTRAST, new MyGPUContrastFilter()));
        adjustableList.add(new AIFilterWrapper(AdjustableType.BRIGHTNESS, new GPUImageBrightnessFilter()));
        adjustableList.add(new AIFilterWrapper(AdjustableType.SHARPEN, new GPUImageSharpenFilter()));
    }

    @Override
    public Bitmap getBitmap(Context context, Bitmap bitmap) {
        // Has no try/catch, unlike the filters that call FT. A failure reaches the caller through
        // setBitmap, while applyFilter drops it and keeps the earlier bitmap.
        Bitmap clonedBitmap = cloneBitmap(bitmap);
        GPUImage gpuImage = new GPUImage(context);
        gpuImage.setFilter(new GPUBW2Filter());
        return gpuImage.getBitmapWithFilterApplied(clonedBitmap);
    }
}
