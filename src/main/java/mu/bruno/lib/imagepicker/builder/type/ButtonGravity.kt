/*
 * Names the two places the done button can sit: top or bottom.
 */
package mu.bruno.lib.imagepicker.builder.type

/** Where the picker's done button sits. */
enum class ButtonGravity {
    TOP, BOTTOM
}
