package com.pelveno.document.reader.Fragments;

public class FragmentDevicePdf extends FragmentDeviceFiles {

    public FragmentDevicePdf() {
        super(FRAGMENT_NAME.PDF);
    }
}
