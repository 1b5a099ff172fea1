// Stand-in for ML Kit's document scanner (com.google.mlkit.vision.documentscanner), not served
// (it drives a device camera): there is no camera here; with gallery import allowed, a scan imports
// images from the device's pickers instead (GmsDocumentScannerActivity).
package com.google.mlkit.vision.documentscanner;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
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

    /** Fails unless gallery import is allowed: no scanner camera is available. */
    public Task<IntentSender> getStartScanIntent(Activity activity) {
        // In the library this only adds a gallery option to the camera flow; here it decides
        // whether a scan starts.
        if (!options.isGalleryImportAllowed()) {
            return Tasks.forException(new IllegalStateException("No document scanner camera on this device"));
        }
        Intent intent = new Intent(activity, GmsDocumentScannerActivity.class);
        return Tasks.forResult(PendingIntent.getActivity(activity, 0, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT).getIntentSender());
    }
}
