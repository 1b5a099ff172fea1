package mu.bruno.lib.imagepicker.model

/** A named group of the device's images (the picker's album bar). */
class Album(val name: String)
