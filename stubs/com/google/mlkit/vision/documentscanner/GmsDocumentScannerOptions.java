// Stand-in for ML Kit's document scanner (com.google.mlkit.vision.documentscanner), not served
// (it drives a device camera): the scanner options.
package com.google.mlkit.vision.documentscanner;

public class GmsDocumentScannerOptions {

    public static final int SCANNER_MODE_FULL = 1;
    public static final int SCANNER_MODE_BASE_WITH_FILTER = 2;
    public static final int SCANNER_MODE_BASE = 3;

    private final boolean galleryImportAllowed;
    private final int scannerMode;

    private GmsDocumentScannerOptions(boolean galleryImportAllowed, int scannerMode) {
        this.galleryImportAllowed = galleryImportAllowed;
        this.scannerMode = scannerMode;
    }

    public boolean isGalleryImportAllowed() {
        return galleryImportAllowed;
    }

    public int getScannerMode() {
        return scannerMode;
    }

    /**
     * Has no setPageLimit or setResultFormats, which the library's Builder offers.
     */
    public static class Builder {

        private boolean galleryImportAllowed;
        private int scannerMode = SCANNER_MODE_FULL;

        public Builder setGalleryImportAllowed(boolean allowed) {
            galleryImportAllowed = allowed;
            return this;
        }

        public Builder setScannerMode(int mode) {
            scannerMode = mode;
            return this;
        }

        public GmsDocumentScannerOptions build() {
            return new GmsDocumentScannerOptions(galleryImportAllowed, scannerMode);
        }
    }
}
