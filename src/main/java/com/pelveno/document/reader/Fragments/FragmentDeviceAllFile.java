/*
 * The all-documents tab, listing every extension that FRAGMENT_NAME.ALL_FILE names.
 */
package com.pelveno.document.reader.Fragments;

public class FragmentDeviceAllFile extends FragmentDeviceFiles {

    public FragmentDeviceAllFile() {
        super(FRAGMENT_NAME.ALL_FILE);
    }
}
