/*
 * Points Robolectric's external storage and its public directory at one folder under the system
 * temp directory and creates the requested subfolder there.
 */
package com.pelveno.document.reader;

import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

/**
 * One external storage for the whole test run, holding the public folders as on a device. The
 * app's FileProvider keeps the storage paths it saw first, so every test must see the same ones.
 */
public final class DeviceStorage {

    private DeviceStorage() {
    }

    /** Makes the storage the external one and returns its public folder of the given type. */
    public static File publicFolder(String type) {
        // The process id is fixed for the whole JVM, so every test in the run gets the same root,
        // while separate runs use separate folders.
        File root = new File(System.getProperty("java.io.tmpdir"), "device-storage-" + ProcessHandle.current().pid());
        ShadowEnvironment.setExternalStorageDirectory(root.toPath());
        // The root serves as both external storage and public directory, so the public folder for
        // a type is simply root/type.
        ShadowEnvironment.setExternalStoragePublicDirectory(root.toPath());
        File folder = new File(root, type);
        // mkdirs returns false if the folder already exists, and that result is ignored, so
        // repeated calls are harmless.
        folder.mkdirs();
        return folder;
    }
}
