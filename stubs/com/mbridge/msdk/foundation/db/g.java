// Stand-in for the MBridge ad SDK internals, just enough for the two orphan files to compile.
package com.mbridge.msdk.foundation.db;

import android.content.Context;

public class g {

    public static g a(Context context) {
        return new g();
    }
}
