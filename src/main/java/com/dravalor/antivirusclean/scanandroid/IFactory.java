/*
 * Factory contract that builds a T from a name string, as ProblemFactory does.
 */
package com.dravalor.antivirusclean.scanandroid;

public interface IFactory<T> {
    T createInstance(String name);
}
