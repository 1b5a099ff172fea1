/*
 * Follows the BW1Filter pipeline, with argument 1 to FT.filterBitmap in place of 0. It copies the
 * input, makes that call on ARM ABIs only, then applies GPUBW2Filter on every device, and any
 * Throwable returns the input. It reports CUSTOM_BW2 and registers the same contrast, brightness
 * and sharpen adjusters.
 */
package mu.bruno.lib.docscanner.gpufilters;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import java.util.Arrays;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import mu.bruno.lib.docscanner.enumerate.AdjustableType;
import mu.bruno.lib.docscanner.enumerate.GroupAiFilterType;
import mu.bruno.lib.nt.FT;

public final class BW2Filter extends BaseGroupAiFilter {
    public BW2Filter(Context context) {
        super(context);
    }

    @Override
    public GroupAiFilterType getFilterType() {
        return GroupAiFilterType.CUSTOM_BW2;
    }

    @Override
    public void addAdjustableFilter() {
        adjustableList.add(new AIFilterWrapper(AdjustableType.CONTRAST, new MyGPUContrastFilter()));
        adjustableList.add(new AIFilterWrapper(AdjustableType.BRIGHTNESS, new GPUImageBrightnessFilter()));
        adjustableList.add(new AIFilterWrapper(AdjustableType.SHARPEN, new GPUImageSharpenFilter()));
    }

    @Override
    public Bitmap getBitmap(Context context, Bitmap bitmap) {
        try {
            // cloneBitmap returns a mutable ARGB_8888 copy, or a scaled-down one when isThumbnail
            // is set.
            Bitmap clonedBitmap = cloneBitmap(bitmap);
            List<String> abi = Arrays.asList(Build.SUPPORTED_ABIS);
            if (abi.contains("armeabi-v7a") || abi.contains("arm64-v8a"))
                FT.filterBitmap(context, clonedBitmap, 1);
            GPUImage gpuImage = new GPUImage(context);
            gpuImage.setFilter(new GPUBW2Filter());
            return gpuImage.getBitmapWithFilterApplied(clonedBitmap);
        } catch (Throwable th) {
            return bitmap;
        }
    }
}
