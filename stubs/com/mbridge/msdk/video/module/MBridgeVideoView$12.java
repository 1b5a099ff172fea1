// Stand-in for the MBridge ad SDK internals, just enough for the two orphan files to compile.
package com.mbridge.msdk.video.module;

final class MBridgeVideoView$12 {

    final MBridgeVideoView this$0;

    MBridgeVideoView$12(MBridgeVideoView outer) {
        this.this$0 = outer;
    }
}
