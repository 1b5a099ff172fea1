/*
 * Declares the class Utils, which has no members, state or behaviour.
 */
package mu.bruno.lib.docscanner.helper

class Utils {
}
