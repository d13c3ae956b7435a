/*
 * Wraps a package name as a value whose equality and hash come only from that name, so hashed
 * collections treat two instances with one package as one entry.
 */
package com.dravalor.antivirusclean.scanandroid;

public class ActivityData {
    private String _package;

    public String getPackage() {
        return _package;
    }

    public ActivityData(String package_name) {
        _package = package_name;
    }

    @Override
    public int hashCode() {
        return _package.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        } else {
            ActivityData other = (ActivityData) obj;
            return _package.equals(other._package);
        }
    }

}
