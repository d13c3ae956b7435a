/*
 * Mutable pair of an IProblem and a checked flag, with public fields.
 */
package com.dravalor.antivirusclean.scanandroid;

public class ProblemWrapper {
    public boolean checked;
    public IProblem problem;
}
