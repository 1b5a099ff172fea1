// Stand-in for ML Kit's document scanner (com.google.mlkit.vision.documentscanner), not served
// (it drives a device camera): hands out a scanner client.
package com.google.mlkit.vision.documentscanner;

public final class GmsDocumentScanning {

    private GmsDocumentScanning() {
    }

    public static GmsDocumentScanner getClient(GmsDocumentScannerOptions options) {
        return new GmsDocumentScanner(options);
    }
}
