/*
 * Reads the version property through reflection on the hidden SystemProperties.get; a non-empty
 * value means true, and any failure, such as the class being absent, gives false.
 */
package com.belvazo.suwen.app.util;

import java.lang.reflect.Method;

/**
 * Tells a MIUI system by its version property.
 */
public class MiuiRom {

    public static boolean isMiui() {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            String version = (String) get.invoke(null, "ro.miui.ui.version.name");
            return version != null && !version.isEmpty();
        } catch (Exception e) {
            return false;
        }
    }
}
