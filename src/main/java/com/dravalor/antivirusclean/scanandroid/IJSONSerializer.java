/*
 * Contract for objects that load their state from a JSONObject, build one from it, and write
 * themselves to a path.
 */
package com.dravalor.antivirusclean.scanandroid;

import org.json.JSONException;
import org.json.JSONObject;

public interface IJSONSerializer {
    void loadFromJSON(JSONObject value);
    void writeToJSON(String path);
    JSONObject buildJSONObject() throws JSONException;
}
