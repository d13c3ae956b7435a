/*
 * Reports a problem only when the global ADB setting reads 1. An unset setting falls back to 0, so
 * no problem is reported. It is stored as type "usb".
 */
package com.dravalor.antivirusclean.scanandroid;

import android.content.Context;
import android.provider.Settings;

/**
 * USB debugging (ADB) is switched on.
 */
public class DebugUSBEnabledProblem extends SystemProblem {
    public DebugUSBEnabledProblem() {
        super("usb");
    }

    @Override
    public boolean problemExists(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) == 1;
    }
}
