// Stand-in for the MBridge ad SDK internals, just enough for the two orphan files to compile.
package com.mbridge.msdk.foundation.controller;

import android.content.Context;

public class c {

    private static final c INSTANCE = new c();

    public static c m() {
        return INSTANCE;
    }

    public Context c() {
        return null;
    }
}
