/*
 * Callback with no arguments for signalling that a set's contents changed.
 */
package com.dravalor.antivirusclean.scanandroid;

public interface IDataSetChangesListener {
    void onSetChanged();
}
