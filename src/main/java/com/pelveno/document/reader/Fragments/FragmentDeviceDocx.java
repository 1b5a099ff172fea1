/*
 * The tab listing only doc and docx files; all of its behaviour comes from FragmentDeviceFiles.
 */
package com.pelveno.document.reader.Fragments;

public class FragmentDeviceDocx extends FragmentDeviceFiles {

    public FragmentDeviceDocx() {
        super(FRAGMENT_NAME.DOCX);
    }
}
