// Stand-in for the MBridge ad SDK internals, just enough for the two orphan files to compile.
package com.mbridge.msdk.foundation.db;

public class j {

    public static j a(g helper) {
        return new j();
    }

    public boolean b(String campaignId) {
        return false;
    }

    public void a(com.mbridge.msdk.foundation.entity.g record) {
    }

    public void a(String campaignId) {
    }
}
