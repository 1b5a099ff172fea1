// Stand-in for the MBridge ad SDK internals, just enough for the two orphan files to compile.
package com.mbridge.msdk.foundation.tools;

public class af {

    public static void b(String tag, String message, Throwable error) {
    }
}
