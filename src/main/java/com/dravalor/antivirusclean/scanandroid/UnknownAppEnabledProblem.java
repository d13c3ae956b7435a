package com.dravalor.antivirusclean.scanandroid;

import android.content.Context;
import android.provider.Settings;

/**
 * Apps from unknown sources (outside the store) may be installed.
 */
public class UnknownAppEnabledProblem extends SystemProblem {
    public UnknownAppEnabledProblem() {
        super("unknownApp");
    }

    @Override
    public boolean problemExists(Context context) {
        // A missing setting reads as 0, and only 1 counts as allowing apps from unknown sources.
        return Settings.Secure.getInt(context.getContentResolver(),
                Settings.Secure.INSTALL_NON_MARKET_APPS, 0) == 1;
    }
}
