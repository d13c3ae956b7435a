package com.dravalor.antivirusclean.scanandroid;

/**
 * Joins JSON loading and saving with the set operations of raw IDataSet.
 */
public interface IJSONDataSet extends IJSONSerializer, IDataSet {
}
