package com.pelveno.document.reader.Activity;

import androidx.appcompat.app.AppCompatActivity;

/** Only so that ConvertActivity compiles on this branch; the PDF viewer issue writes the screen and replaces this file. */
public class ActivityPDFViewer extends AppCompatActivity {
}
