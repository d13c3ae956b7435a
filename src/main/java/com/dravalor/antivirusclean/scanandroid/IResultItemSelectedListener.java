/*
 * Callback given the IProblem behind the result item the user selected.
 */
package com.dravalor.antivirusclean.scanandroid;

public interface IResultItemSelectedListener {
    void onItemSelected(IProblem problem);
}
