/*
 * Picker modes: SINGLE finishes on the first tap, MULTI at done.
 */
package mu.bruno.lib.imagepicker.builder.type

/** One image (returned at the first tap) or several (returned by the done button). */
enum class SelectType {
    SINGLE, MULTI
}
