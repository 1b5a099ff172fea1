// Stand-in for the MBridge ad SDK internals, just enough for the two orphan files to compile.
package com.mbridge.msdk.foundation.entity;

public class g {

    public void a(String id) {
    }

    public void b(int value) {
    }

    public void c(int value) {
    }

    public void a(int value) {
    }

    public void d(int value) {
    }

    public void a(long time) {
    }
}
