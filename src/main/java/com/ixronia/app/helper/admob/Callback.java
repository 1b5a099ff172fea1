/*
 * One-method callback that the ad helpers run so the caller's flow can continue.
 */
package com.ixronia.app.helper.admob;

/** Called when an ad step is over (shown, skipped or failed), so the flow can go on. */
public interface Callback {
    void callback();
}
