/*
 * Callback given the item of type T that was removed from an adapter.
 */
package com.dravalor.antivirusclean.scanandroid;

public interface IOnAdapterItemRemoved<T> {
    void onItemRemoved(T item);
}
