/*
 * Builds the black-and-white result. getBitmap copies the input, passes the copy to
 * FT.filterBitmap with argument 0 on ARM devices, then runs GPUBW2Filter over it on a fresh
 * GPUImage, and any failure returns the input unchanged. The contrast, brightness and sharpen
 * adjusters registered here feed the base class's later adjustment pass.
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

public final class BW1Filter extends BaseGroupAiFilter {
    public BW1Filter(Context context) {
        super(context);
    }

    @Override
    public GroupAiFilterType getFilterType() {
        return GroupAiFilterType.CUSTOM_BW1;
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
            Bitmap clonedBitmap = cloneBitmap(bitmap);
            // The unbraced if covers only the FT call, so the GPU step runs on every ABI.
            List<String> abi = Arrays.asList(Build.SUPPORTED_ABIS);
            if (abi.contains("armeabi-v7a") || abi.contains("arm64-v8a"))
                FT.filterBitmap(context, clonedBitmap, 0);
            GPUImage gpuImage = new GPUImage(context);
            gpuImage.setFilter(new GPUBW2Filter());
            return gpuImage.getBitmapWithFilterApplied(clonedBitmap);
        } catch (Throwable th) {
            // Catches Throwable, so Errors as well as exceptions fall back to the unfiltered
            // input.
            return bitmap;
        }
    }
}
