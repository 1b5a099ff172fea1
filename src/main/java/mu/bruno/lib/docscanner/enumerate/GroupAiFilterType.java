/*
 * Lists the filter kinds; subclasses of BaseGroupAiFilter report one through getFilterType.
 */
package mu.bruno.lib.docscanner.enumerate;

public enum GroupAiFilterType {
    RAW,
    CUSTOM1,
    CUSTOM2,
    CUSTOM_BW1,
    CUSTOM_BW2,
    CONTRAST,
    REVERSE_COLOR,
    GRAYSCALE,
    BLEND_ALPHA,
    SUPER_DOCS, // tài liệu cao cấp
    SUPER_IMAGE;
}
