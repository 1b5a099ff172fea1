// Stand-in for ML Kit's document scanner (com.google.mlkit.vision.documentscanner), not served
// (it drives a device camera): the pages a scan returned, read back from the result Intent.
package com.google.mlkit.vision.documentscanner;

import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GmsDocumentScanningResult {

    /** Extra holding the page image Uris (an ArrayList of Uri) in a scan result Intent. */
    public static final String EXTRA_PAGE_URIS = "com.google.mlkit.vision.documentscanner.PAGE_URIS";

    private final List<Page> pages;

    private GmsDocumentScanningResult(List<Page> pages) {
        this.pages = pages;
    }

    /** The result carried by the Intent, or null when it carries none. */
    public static GmsDocumentScanningResult fromActivityResultIntent(Intent data) {
        if (data == null) {
            return null;
        }
        ArrayList<Uri> uris = data.getParcelableArrayListExtra(EXTRA_PAGE_URIS);
        if (uris == null) {
            return null;
        }
        List<Page> pages = new ArrayList<>();
        for (Uri uri : uris) {
            pages.add(new Page(uri));
        }
        return new GmsDocumentScanningResult(Collections.unmodifiableList(pages));
    }

    /**
     * Never null here once a result exists; ML Kit's getPages gives null when the scan asked for
     * no JPEG pages, and its getPdf has no counterpart here.
     */
    public List<Page> getPages() {
        return pages;
    }

    public static class Page {

        private final Uri imageUri;

        Page(Uri imageUri) {
            this.imageUri = imageUri;
        }

        public Uri getImageUri() {
            return imageUri;
        }
    }
}
