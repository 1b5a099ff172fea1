// Stand-in for ML Kit's document scanner (com.google.mlkit.vision.documentscanner), not served
// (it drives a device camera): there is no camera here, so a scan cannot start.
package com.google.mlkit.vision.documentscanner;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GmsDocumentScanner {

    private final GmsDocumentScannerOptions options;

    GmsDocumentScanner(GmsDocumentScannerOptions options) {
        this.options = options;
    }

    public GmsDocumentScannerOptions getOptions() {
        return options;
    }

    /** Always fails: no scanner camera is available. */
    public Task<IntentSender> getStartScanIntent(Activity activity) {
        return Tasks.forException(new IllegalStateException("No document scanner camera on this device"));
    }
}
