/*
 * Builds the blend-alpha result. getBitmap hands the input to a GPUBlendAlphaFilter and queues a
 * texture load for it, then copies the input and, on ARM ABIs, runs FT.filterBitmap with argument
 * 0 on the copy. If that call returns false, MyGPUContrastFilter at 0.49 is applied to the input
 * itself; otherwise, and on other ABIs, the copy is returned. Any Throwable returns the input.
 */
package mu.bruno.lib.docscanner.gpufilters;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.os.Build;

import java.util.Arrays;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.util.OpenGlUtils;

import mu.bruno.lib.docscanner.enumerate.AdjustableType;
import mu.bruno.lib.docscanner.enumerate.GroupAiFilterType;
import mu.bruno.lib.nt.FT;

public final class BlendAlphaFilter extends BaseGroupAiFilter {
    /**
     * Assigned in addAdjustableFilter during the base constructor, and since the field has no
     * initializer that assignment is kept. It is not in adjustableList, so the adjustment pass
     * never runs it.
     */
    GPUBlendAlphaFilter mFilter;

    public BlendAlphaFilter(Context context) {
        super(context);
    }

    @Override
    public GroupAiFilterType getFilterType() {
        return GroupAiFilterType.BLEND_ALPHA;
    }

    @Override
    public void addAdjustableFilter() {
        mFilter = new GPUBlendAlphaFilter();
        adjustableList.add(new AIFilterWrapper(AdjustableType.CONTRAST, new MyGPUContrastFilter()));
        adjustableList.add(new AIFilterWrapper(AdjustableType.BRIGHTNESS, new GPUImageBrightnessFilter()));
        adjustableList.add(new AIFilterWrapper(AdjustableType.SHARPEN, new GPUImageSharpenFilter()));
    }

    @Override
    public Bitmap getBitmap(Context context, Bitmap bitmap) {
        try {
            if (mFilter != null && !bitmap.isRecycled()) {
                mFilter.setBitmap(bitmap);
                mFilter.runDrawPublic(() -> {
                    // Loads a texture only while none is held, so later calls keep the first
                    // texture, and it skips a bitmap that has been recycled.
                    if (mFilter.filterSourceTexture2 == OpenGlUtils.NO_TEXTURE && !bitmap.isRecycled()) {
                        GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
                        mFilter.filterSourceTexture2 = OpenGlUtils.loadTexture(bitmap, OpenGlUtils.NO_TEXTURE, false);
                    }
                });
            }
            Bitmap bitmapTemp = cloneBitmap(bitmap);
            List<String> abi = Arrays.asList(Build.SUPPORTED_ABIS);
            if (abi.contains("armeabi-v7a") || abi.contains("arm64-v8a"))
                if (!FT.filterBitmap(context, bitmapTemp, 0)) {
                    GPUImage gpuImage = new GPUImage(context);
                    MyGPUContrastFilter filter = new MyGPUContrastFilter();
                    filter.setFilterValue(0.49f);
                    gpuImage.setFilter(filter);
                    return gpuImage.getBitmapWithFilterApplied(bitmap);
                }
            return bitmapTemp;
        } catch (Throwable th) {
            return bitmap;
        }
    }
}
