/*
 * Base for the group filters. setBitmap or applyFilter stores the result of a subclass's
 * getBitmap, and getAdjustedAndFilteredBitmap then runs the adjusters in adjustableList over that
 * stored bitmap. updateValue changes adjuster values, and getBasicFilters copies them out. Calls
 * go: construct, optionally set isThumbnail, store a bitmap, adjust, then read the result.
 */
package mu.bruno.lib.docscanner.gpufilters;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Objects;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;

import mu.bruno.lib.docscanner.enumerate.AdjustableType;
import mu.bruno.lib.docscanner.enumerate.GroupAiFilterType;

abstract class BaseGroupAiFilter {
    public final Context context;
    /**
     * Null until setBitmap or applyFilter runs, and while it is null getAdjustedAndFilteredBitmap
     * returns null.
     */
    public Bitmap bitmap;
    public final GPUImage gpuImage;
    public final ArrayList<AIFilterWrapper> adjustableList;
    /**
     * Read only by cloneBitmap, so it must be set before the bitmap is stored to have any effect.
     */
    public boolean isThumbnail = false;

    public BaseGroupAiFilter(Context context) {
        this.context = context;
        this.adjustableList = new ArrayList<>(3);
        this.gpuImage = new GPUImage(context);
        // adjustableList must exist before this call. The call runs inside the base constructor,
        // before a subclass's field initializers and constructor body, so an override may rely
        // only on state it sets itself.
        addAdjustableFilter();
    }

    public abstract void addAdjustableFilter();
    public abstract GroupAiFilterType getFilterType();

    /**
     * Sets only the first wrapper of that type, and with no match nothing changes.
     */
    public final void updateValue(AdjustableType type, float newValue) {
        for (AIFilterWrapper filter : adjustableList) {
            if (filter.type == type) {
                filter.filter.setFilterValue(newValue);
                break;
            }
        }
    }

    /**
     * For each incoming wrapper, copies getValue onto the first held wrapper of the same type and
     * ignores types that are not held. A list from getBasicFilters can be fed back here to restore
     * saved settings.
     */
    public final void updateValue(ArrayList<AIFilterWrapper> list) {
        for (AIFilterWrapper newAdjustableAiFilterModel : list) {
            for (AIFilterWrapper adjustableAiFilterModel : adjustableList) {
                if (newAdjustableAiFilterModel.type == adjustableAiFilterModel.type) {
                    adjustableAiFilterModel.filter.setFilterValue(newAdjustableAiFilterModel.filter.getValue());
                    break;
                }
            }
        }
    }

    /**
     * Takes a snapshot of the current values as BasicFilter wrappers, in list order, without
     * touching the live filters.
     */
    public final ArrayList<AIFilterWrapper> getBasicFilters() {
        ArrayList<AIFilterWrapper> list = new ArrayList<>();
        for (AIFilterWrapper adjustableFilter : adjustableList) {
            AdjustableType type = adjustableFilter.type;
            BasicFilter basicFilter = new BasicFilter();
            basicFilter.adjustedValue = adjustableFilter.filter.getValue();
            list.add(new AIFilterWrapper(type, basicFilter));
        }
        return list;
    }

    public final Bitmap getAdjustedAndFilteredBitmap() {
        if(bitmap == null) return null;
        try {
            // Rebuilds the group on each call, in adjustableList order, so it uses the current
            // values. Every wrapped filter must also be a GPUImageFilter; if the cast fails or a
            // GL call throws, the catch returns the unadjusted bitmap.
            ArrayList<GPUImageFilter> filters = new ArrayList<>();
            for (AIFilterWrapper filter : adjustableList) {
                filters.add((GPUImageFilter) filter.filter);
            }
            gpuImage.setFilter(new GPUImageFilterGroup(filters));
            return gpuImage.getBitmapWithFilterApplied(bitmap);
        } catch (Throwable e) {
            e.printStackTrace();
            return bitmap;
        }
    }

    public final Bitmap getRawBitmap() {
        return bitmap;
    }

    public Bitmap cloneBitmap(Bitmap bitmap) {
        if (isThumbnail) {
            Integer[] thumbSize = getThumbnailSize(bitmap.getWidth(), bitmap.getHeight());
            return Bitmap.createScaledBitmap(bitmap, thumbSize[0], thumbSize[1], true);
        }
        return bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

    public Bitmap getBitmap(Context context, Bitmap bitmap) {
        return bitmap;
    }

    /**
     * Synchronized, and exceptions from getBitmap reach the caller, whereas applyFilter drops them
     * and keeps the previous bitmap.
     */
    public synchronized void setBitmap(Bitmap bitmap) {
        this.bitmap = getBitmap(context, bitmap);
    }

    public final void applyFilter(Bitmap bitmap) {
        try {
            this.bitmap = getBitmap(context, bitmap);
        } catch (Throwable e) {
        }
    }

    /**
     * If either side is 250 or less, the size stays the same; otherwise both sides are divided by
     * 10 with integer division, e.g. 3000x4000 becomes 300x400 and 300x251 becomes 30x25.
     */
    private Integer[] getThumbnailSize(int w, int h) {
        int newW;
        int newH;
        if (w <= 250 || h <= 250) {
            newW = w;
            newH = h;
        } else if (w <= 1000 && h <= 1000) {
            newW = w / 10;
            newH = h / 10;
        } else {
            newW = w / 10;
            newH = h / 10;
        }
        return new Integer[]{newW, newH};
    }

    public static final class AIFilterWrapper {

        public AIFilterWrapper(AdjustableType type, AdjustableAiFilter filter) {
            this.type = type;
            this.filter = filter;
        }

        public final AdjustableType type;
        public final AdjustableAiFilter filter;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof AIFilterWrapper)) return false;
            AIFilterWrapper other = (AIFilterWrapper) o;
            return type == other.type && Objects.equals(filter, other.filter);
        }

        @Override
        public String toString() {
            return "AdjustableAiFilterModel(type=" + type + ", adjustableAiFilter=" + filter + ")";
        }


        /**
         * Needs a non-null type and filter, while equals accepts a null filter through
         * Objects.equals.
         */
        @Override
        public int hashCode() {
            int i = type.hashCode();
            return filter.hashCode() + i * 31;
        }
    }
}
