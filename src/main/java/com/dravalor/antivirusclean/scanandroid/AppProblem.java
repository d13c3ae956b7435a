/*
 * Represents an installed package flagged as a problem, kept as a package name and a dangerous
 * flag. loadFromJSON reads both from the keys "package" and "dangerous". buildJSONObject writes
 * them back under type "app", the name the factory maps to this class. The problem lasts as long
 * as the package manager can find the package.
 */
package com.dravalor.antivirusclean.scanandroid;

import android.content.Context;
import android.content.pm.PackageManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.FileWriter;
import java.io.IOException;

/**
 * An installed app found to be a problem: its package name and whether it is dangerous. The
 * problem lasts while the package stays installed.
 */
public class AppProblem implements IProblem {
    private String _packageName;
    private boolean _dangerous;

    @Override
    public ProblemType getType() {
        return ProblemType.AppProblem;
    }

    @Override
    public boolean isDangerous() {
        return _dangerous;
    }

    @Override
    public boolean problemExists(Context context) {
        try {
            // Flags 0 ask for no extra details; NameNotFoundException is the only sign that the
            // package is absent.
            context.getPackageManager().getPackageInfo(_packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void loadFromJSON(JSONObject value) {
        // optString and optBoolean give an empty string and false for missing keys instead of
        // throwing.
        _packageName = value.optString("package");
        _dangerous = value.optBoolean("dangerous");
    }

    @Override
    public void writeToJSON(String path) {
        try (FileWriter writer = new FileWriter(path)) {
            writer.write(buildJSONObject().toString());
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public JSONObject buildJSONObject() throws JSONException {
        return new JSONObject().put("type", "app").put("package", _packageName).put("dangerous", _dangerous);
    }
}
