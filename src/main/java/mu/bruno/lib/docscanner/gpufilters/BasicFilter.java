/*
 * Holds a plain value over -0.5 to 0.6 and draws nothing; getBasicFilters uses it to take a
 * snapshot of settings.
 */
package mu.bruno.lib.docscanner.gpufilters;

@SuppressWarnings("FieldCanBeLocal")
public final class BasicFilter implements AdjustableAiFilter {

    @Override
    public void setFilterValue(float value) {
        adjustedValue = value;
    }

    public float adjustedValue;
    public BasicFilter() {
        // Starts at (0 - -0.5) / (0.6 - -0.5) = 0.5 / 1.1 ≈ 0.4545, which is a fraction rather
        // than a value in the range.
        adjustedValue = Adjuster.initValue(this);
    }

    @Override
    public float getValue() {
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
