/*
 * The filter keeps the slider fraction it receives and passes setSharpness the value
 * Adjuster.adjustValue computes from it over the range -4 to 4 given below. The constructor starts
 * from Adjuster.initValue.
 */
package mu.bruno.lib.docscanner.gpufilters;

/**
 * GPUImage's sharpen shader driven by a slider fraction: 0.5 (the default 50) is sharpness 0.
 */
public class GPUImageSharpenFilter extends jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter
        implements AdjustableAiFilter {
    private float adjustedValue;

    public GPUImageSharpenFilter() {
        setFilterValue(AdjustableAiFilter.Adjuster.initValue(this));
    }

    @Override
    public void setFilterValue(float f) {
        adjustedValue = f;
        setSharpness(AdjustableAiFilter.Adjuster.adjustValue(this, f));
    }

    @Override
    public float getValue() {
        // This returns the stored fraction, not the sharpness sent to the shader.
        return adjustedValue;
    }

    @Override
    public float startValue() {
        return -4f;
    }

    @Override
    public float endValue() {
        return 4f;
    }

    @Override
    public float initialValue() {
        return 0f;
    }
}
