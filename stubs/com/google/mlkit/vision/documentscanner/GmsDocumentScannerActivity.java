// Stand-in for ML Kit's document scanner (com.google.mlkit.vision.documentscanner), not served
// (it drives a device camera): the scan screen with no camera; it imports images through the
// system's image picker and returns them as the scan's pages.
package com.google.mlkit.vision.documentscanner;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;

public class GmsDocumentScannerActivity extends Activity {

    private static final int REQUEST_IMPORT = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT)
                    .setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            startActivityForResult(pick, REQUEST_IMPORT);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<Uri> pages = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            if (data.getClipData() != null) {
                for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                    pages.add(data.getClipData().getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                pages.add(data.getData());
            }
        }
        if (pages.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            // Pages are the picked URIs unchanged, with none of the cropping, filters or JPEG
            // copies that the library's scan returns.
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(GmsDocumentScanningResult.EXTRA_PAGE_URIS, pages));
        }
        finish();
    }
}
