/*
 * Inverts the colors of a copy of the input with GPUImage's color-invert filter, on a fresh
 * GPUImage for each call, and registers the usual three adjusters.
 */
package mu.bruno.lib.docscanner.gpufilters;

import android.content.Context;
import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter;

import mu.bruno.lib.docscanner.enumerate.AdjustableType;
import mu.bruno.lib.docscanner.enumerate.GroupAiFilterType;

public final class ReverseColorFilter extends BaseGroupAiFilter {
    public ReverseColorFilter(Context context) {
        super(context);
    }

    @Override
    public GroupAiFilterType getFilterType() {
        return GroupAiFilterType.REVERSE_COLOR;
    }

    @Override
    public void addAdjustableFilter() {
        adjustableList.add(new AIFilterWrapper(AdjustableType.CONTRAST, new MyGPUContrastFilter()));
        adjustableList.add(new AIFilterWrapper(AdjustableType.BRIGHTNESS, new GPUImageBrightnessFilter()));
        adjustableList.add(new AIFilterWrapper(AdjustableType.SHARPEN, new GPUImageSharpenFilter()));
    }

    @Override
    public Bitmap getBitmap(Context context, Bitmap bitmap) {
        // Exceptions propagate from here. Through setBitmap they reach the caller; through
        // applyFilter they are dropped and the stored bitmap stays as it was. With isThumbnail
        // set, the inverted result is the scaled-down copy.
        Bitmap clonedBitmap = cloneBitmap(bitmap);
        GPUImage gpuImage = new GPUImage(context);
        gpuImage.setFilter(new GPUImageColorInvertFilter());
        return gpuImage.getBitmapWithFilterApplied(clonedBitmap);
    }
}
