// Stand-in for XPopup (com.lxj.xpopup), not served: the settings a Builder hands to its popup.
package com.lxj.xpopup.core;

public class PopupInfo {

    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean hasShadowBg = true;
}
