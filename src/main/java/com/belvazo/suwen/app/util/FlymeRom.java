/*
 * True only when Build.DISPLAY contains "flyme" in any letter case; a null display name gives
 * false.
 */
package com.belvazo.suwen.app.util;

import android.os.Build;

/**
 * Tells a Flyme system by its build display name.
 */
public class FlymeRom {

    public static boolean isFlyme() {
        return Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains("flyme");
    }
}
