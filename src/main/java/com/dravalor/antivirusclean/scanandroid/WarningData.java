/*
 * Plain holder for an icon, a title and a text, all public and null until set.
 */
package com.dravalor.antivirusclean.scanandroid;

import android.graphics.drawable.Drawable;

public class WarningData {
    public Drawable icon = null;

    public String title = null;

    public String text = null;

}
