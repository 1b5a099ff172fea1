// Stand-in for the office renderer (com.wxiwei.office), not served: holds the shared flags the app sets.
package com.wxiwei.office;

public final class Constant {

    /** True when documents are drawn in the dark (night) look; set by the app before changeModeView. */
    public static boolean nightMode = false;

    private Constant() {
    }
}
