/*
 * Copies the input, or scales it down when isThumbnail is set, and on ARM ABIs passes the copy to
 * FT.filterBitmap with argument 1. The copy is returned whatever that call returns, and there is
 * no GPU pass here. On other ABIs the copy is returned unchanged, and any Throwable returns the
 * input. The usual contrast, brightness and sharpen adjusters are registered for the later
 * adjustment pass.
 */
package mu.bruno.lib.docscanner.gpufilters;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import java.util.Arrays;
import java.util.List;

import mu.bruno.lib.docscanner.enumerate.AdjustableType;
import mu.bruno.lib.docscanner.enumerate.GroupAiFilterType;
import mu.bruno.lib.nt.FT;

public class Custom2Filter extends BaseGroupAiFilter {
    public Custom2Filter(Context context) {
        super(context);
    }

    @Override
    public GroupAiFilterType getFilterType() {
        return GroupAiFilterType.CUSTOM2;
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
            List<String> abi = Arrays.asList(Build.SUPPORTED_ABIS);
            if (abi.contains("armeabi-v7a") || abi.contains("arm64-v8a"))
                FT.filterBitmap(context, clonedBitmap, 1);
            return clonedBitmap;
        } catch (Throwable th) {
            return bitmap;
        }
    }
}
