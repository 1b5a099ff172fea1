/*
 * Describes a filter with one float setting over a start-to-end range, and Adjuster converts
 * between that range and a 0-to-1 fraction.
 */
package mu.bruno.lib.docscanner.gpufilters;

@SuppressWarnings("unused")
public interface AdjustableAiFilter {

    float getValue();

    float startValue();

    float endValue();

    float initialValue();

    void setFilterValue(float f);

    final class Adjuster {
        public static float initValue(AdjustableAiFilter filter) {
            // Gives the fraction of the range at initialValue, e.g. start -0.5, end 0.6, initial 0
            // gives 0.5 / 1.1 ≈ 0.45; equal start and end divide by zero, which yields NaN or
            // infinity in float math.
            return (filter.initialValue() - filter.startValue()) / (filter.endValue() - filter.startValue());
        }

        public static float adjustValue(AdjustableAiFilter filter, float f) {
            return filter.startValue() + ((filter.endValue() - filter.startValue()) * f);
        }
    }
}
