package com.dravalor.antivirusclean.scanandroid;

/**
 * The dangerous level is part of the hash but not of equality; equality compares only the
 * permission name.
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

    public PermissionData(String permission_name, int dangerous) {
        _permissionName = permission_name;
        _dangerous = dangerous;
    }

    @Override
    public int hashCode() {
        return _permissionName.hashCode() + _dangerous;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;
        else {
            // Any non-null argument is cast to PermissionData.
            PermissionData other = (PermissionData) obj;
            return _permissionName.equals(other._permissionName);
        }
    }

}
