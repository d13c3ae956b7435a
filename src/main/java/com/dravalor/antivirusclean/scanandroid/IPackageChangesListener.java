/*
 * Receives the Intent for a package being added or removed, one method per case.
 */
package com.dravalor.antivirusclean.scanandroid;

import android.content.Intent;

public interface IPackageChangesListener {
    void OnPackageAdded(Intent intent);
    void OnPackageRemoved(Intent intent);
}
