/*
 * Prefers the FT.filterBitmap result: on ARM ABIs it makes that call with argument 0 on a copy and
 * returns the copy when the call returns true. Otherwise, and on every other ABI, a fresh GPUImage
 * applies MyGPUContrastFilter at 0.49 to the input itself, not the copy. Any Throwable is printed
 * and the input returned.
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

public final class SuperDocsFilter extends BaseGroupAiFilter {
    public SuperDocsFilter(Context context) {
        super(context);
    }

    @Override
    public GroupAiFilterType getFilterType() {
        return GroupAiFilterType.SUPER_DOCS;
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
            Bitmap bitmapTemp = cloneBitmap(bitmap);
            List<String> abi = Arrays.asList(Build.SUPPORTED_ABIS);
            // The inner if belongs to the ABI check, so a false result falls through to the GPU
            // path just as a non-ARM device does.
            if (abi.contains("armeabi-v7a") || abi.contains("arm64-v8a"))
                if (FT.filterBitmap(context, bitmapTemp, 0)) return bitmapTemp;
            GPUImage gpuImage = new GPUImage(context);
            MyGPUContrastFilter filter = new MyGPUContrastFilter();
            filter.setFilterValue(0.49f);
            gpuImage.setFilter(filter);
            return gpuImage.getBitmapWithFilterApplied(bitmap);
        } catch (Throwable th) {
            th.printStackTrace();
            return bitmap;
        }
    }
}
