/*
 * Wraps an installed app's PackageInfo so that equality and hash depend only on its package name,
 * letting sets keep one entry per package.
 */
package com.dravalor.antivirusclean.scanandroid;

import android.content.pm.PackageInfo;

/**
 * Информация об установленном приложении (PackageInfo).
 */
public class GoodPackageResultData {

    private PackageInfo _packageInfo;
    public String getPackageName() {
        // Reads the name from the held PackageInfo, so this and hashCode need a non-null
        // PackageInfo.
        return _packageInfo.packageName;
    }
    public PackageInfo getPackageInfo() {
        return _packageInfo;
    }
    /**
     * Swapping in a PackageInfo for another package changes the hash, so do it only while the
     * object is outside any hashed set.
     */
    public void setPackageInfo(PackageInfo value) {
        _packageInfo = value;
    }
    public GoodPackageResultData(PackageInfo packageInfo) {
        _packageInfo = packageInfo;
    }
    @Override
    public int hashCode() {
        return getPackageName().hashCode();
    }
    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;
        else {
            GoodPackageResultData other = (GoodPackageResultData)obj;
            return _packageInfo.packageName.equals(other._packageInfo.packageName);
        }
    }
}
