package mu.bruno.lib.docscanner.enumerate;

//enumerate cho 3 loại bộ lọc điều chỉnh (độ sáng, sắc nét, tương phản)
public enum AdjustableType {
    /**
     * Each adjustableList holds one entry per constant, and updateValue matches entries by these.
     */
    CONTRAST,
    BRIGHTNESS,
    SHARPEN
}
