/*
 * The filter records the slider fraction it is handed and gives setContrast the value
 * Adjuster.adjustValue derives from it over the range 0.6 to 2.5 given below. The constructor
 * starts from Adjuster.initValue.
 */
package mu.bruno.lib.docscanner.gpufilters;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;

/**
 * GPUImage's contrast shader driven by a slider fraction: 0.21 (the default 21) is contrast 1.0.
 */
public class MyGPUContrastFilter extends GPUImageContrastFilter implements AdjustableAiFilter {
    private float adjustedValue;

    public MyGPUContrastFilter() {
        setFilterValue(AdjustableAiFilter.Adjuster.initValue(this));
    }

    @Override
    public void setFilterValue(float f) {
        adjustedValue = f;
        setContrast(AdjustableAiFilter.Adjuster.adjustValue(this, f));
    }

    @Override
    public float getValue() {
        // This returns the stored fraction, not the contrast that was applied.
        return adjustedValue;
    }

    @Override
    public float startValue() {
        return 0.6f;
    }

    @Override
    public float endValue() {
        return 2.5f;
    }

    @Override
    public float initialValue() {
        return 1.0f;
    }
}
