/*
 * The filter stores the slider fraction it is given and hands setBrightness the value
 * Adjuster.adjustValue derives from it over the range -0.5 to 0.6 declared below. The constructor
 * starts from Adjuster.initValue.
 */
package mu.bruno.lib.docscanner.gpufilters;

/**
 * GPUImage's brightness shader driven by a slider fraction: 0.45 (the default 45) is brightness 0.
 */
public class GPUImageBrightnessFilter extends jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter
        implements AdjustableAiFilter {
    private float adjustedValue;

    public GPUImageBrightnessFilter() {
        setFilterValue(AdjustableAiFilter.Adjuster.initValue(this));
    }

    @Override
    public void setFilterValue(float f) {
        adjustedValue = f;
        setBrightness(AdjustableAiFilter.Adjuster.adjustValue(this, f));
    }

    @Override
    public float getValue() {
        // This returns the fraction that was set, not the brightness passed to the shader.
        return adjustedValue;
    }

    @Override
    public float startValue() {
        return -0.5f;
    }

    @Override
    public float endValue() {
        return 0.6f;
    }

    @Override
    public float initialValue() {
        return 0f;
    }
}
