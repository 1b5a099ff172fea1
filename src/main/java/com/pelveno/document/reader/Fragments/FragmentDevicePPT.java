package com.pelveno.document.reader.Fragments;

public class FragmentDevicePPT extends FragmentDeviceFiles {

    public FragmentDevicePPT() {
        super(FRAGMENT_NAME.PPT);
    }
}
