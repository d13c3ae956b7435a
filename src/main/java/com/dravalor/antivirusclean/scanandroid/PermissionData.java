/*
 * Pairs a permission name with an integer danger level. In a HashSet, a second entry for the same
 * permission is rejected, so the level of the first one added stays.
 */
package com.dravalor.antivirusclean.scanandroid;

/**
 * Equality and the hash compare only the permission name, not the dangerous level.
 */
public class PermissionData {
    private String _permissionName;
    private int _dangerous;

    public int getDangerous() {
        return _dangerous;
    }

    public String getPermissionName() {
        return _permissionName;
    }

    /**
     * The name must be non-null, because hashCode and equals call methods on it.
     */
    public PermissionData(String permission_name, int dangerous) {
        _permissionName = permission_name;
        _dangerous = dangerous;
    }

    @Override
    public int hashCode() {
        return _permissionName.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;
        else {
            PermissionData other = (PermissionData) obj;
            return _permissionName.equals(other._permissionName);
        }
    }

}
