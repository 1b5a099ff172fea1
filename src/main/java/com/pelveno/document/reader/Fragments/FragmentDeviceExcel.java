/*
 * The tab listing only xls and xlsx files; all of its behaviour comes from FragmentDeviceFiles.
 */
package com.pelveno.document.reader.Fragments;

public class FragmentDeviceExcel extends FragmentDeviceFiles {

    public FragmentDeviceExcel() {
        super(FRAGMENT_NAME.EXCEL);
    }
}
