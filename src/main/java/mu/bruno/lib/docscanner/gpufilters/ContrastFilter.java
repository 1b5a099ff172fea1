/*
 * Contrast preset that does not override getBitmap. setBitmap therefore stores the caller's bitmap
 * itself, without copying or thumbnail scaling. The look comes only from the adjustment pass,
 * whose contrast filter starts at 0.49 rather than at the value it is built with.
 */
package mu.bruno.lib.docscanner.gpufilters;

import android.content.Context;

import mu.bruno.lib.docscanner.enumerate.AdjustableType;
import mu.bruno.lib.docscanner.enumerate.GroupAiFilterType;

public final class ContrastFilter extends BaseGroupAiFilter {
    public ContrastFilter(Context context) {
        super(context);
    }

    @Override
    public GroupAiFilterType getFilterType() {
        return GroupAiFilterType.CONTRAST;
    }

    @Override
    public void addAdjustableFilter() {
        MyGPUContrastFilter filter = new MyGPUContrastFilter();
        filter.setFilterValue(0.49f);
        adjustableList.add(new AIFilterWrapper(AdjustableType.CONTRAST, filter));
        adjustableList.add(new AIFilterWrapper(AdjustableType.BRIGHTNESS, new GPUImageBrightnessFilter()));
        adjustableList.add(new AIFilterWrapper(AdjustableType.SHARPEN, new GPUImageSharpenFilter()));
    }
}
