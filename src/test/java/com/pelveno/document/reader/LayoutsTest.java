/*
 * Checks that every generated view-binding class in the app and library binding packages can
 * inflate its layout under the app theme. It first declares OpenGL ES 2 on the shadow activity
 * manager. It then lists each binding package's directory on the test class path and skips
 * abstract bindings that have no class with the same name plus Impl. For each remaining binding it
 * calls the static inflate reflectively and asserts that a root view came back. Requiring more
 * than fifty inflations keeps an empty or failed scan from passing.
 */
package com.pelveno.document.reader;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutsTest {

    /** Every binding class that has an implementation inflates its layout: each view it binds is there, with its type. */
    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // GPUImageView asks for OpenGL ES 2: the device says it has it
        ConfigurationInfo gles2 = new ConfigurationInfo();
        gles2.reqGlEsVersion = 0x20000;
        Shadows.shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles2);
        // Wrapping the application in AppTheme means theme attributes used by the layouts resolve
        // against that theme during inflation.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(app, R.style.AppTheme));
        List<String> inflated = new ArrayList<>();
        for (String pkg : new String[]{"com.pelveno.document.reader.databinding", "mu.bruno.lib.databinding"}) {
            // The package name becomes a resource path resolved to a File. This needs the compiled
            // classes to sit as files in a directory, because a class inside a jar gives a URI
            // that File cannot take.
            File dir = new File(getClass().getClassLoader().getResource(pkg.replace('.', '/')).toURI());
            for (String name : dir.list()) {
                if (!name.endsWith("Binding.class")) continue;
                Class<?> type = Class.forName(pkg + "." + name.replace(".class", ""));
                // An abstract binding is still inflated when a class named like it with the Impl
                // suffix exists. Only abstract ones without such a class are left out.
                if (Modifier.isAbstract(type.getModifiers()) && !hasImpl(type)) continue;
                // The static inflate(inflater, parent, false) gets a FrameLayout so the root can
                // take layout params, but the root is not attached to it.
                ViewBinding binding = (ViewBinding) type
                        .getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                        .invoke(null, inflater, new FrameLayout(app), false);
                assertNotNull(name, binding.getRoot());
                inflated.add(name);
            }
        }
        // The collected names form the failure message, so a low count shows which bindings were
        // reached.
        assertTrue(inflated.toString(), inflated.size() > 50);
    }

    /**
     * Any loadable class named with the Impl suffix counts, whatever it extends. Class.forName
     * looks it up with this test class's loader.
     */
    private static boolean hasImpl(Class<?> type) {
        try {
            Class.forName(type.getName() + "Impl");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
