package com.dravalor.antivirusclean.scanandroid;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.FileWriter;
import java.io.IOException;

/**
 * A setting of the phone to review, not a menace: stored by the type name ProblemFactory knows.
 */
public abstract class SystemProblem implements IProblem {
    private final String _typeName;

    /**
     * The name is written as "type" and read back through ProblemFactory.createInstance, so it
     * must be a name the factory accepts.
     */
    protected SystemProblem(String type_name) {
        _typeName = type_name;
    }

    @Override
    public ProblemType getType() {
        return ProblemType.SystemProblem;
    }

    @Override
    public boolean isDangerous() {
        return false;
    }

    @Override
    public void loadFromJSON(JSONObject value) {
        // A system problem holds nothing but its type, which ProblemFactory has already read.
    }

    @Override
    public void writeToJSON(String path) {
        // A write or JSON error is only printed, so the caller never learns the file was not
        // written.
        try (FileWriter writer = new FileWriter(path)) {
            writer.write(buildJSONObject().toString());
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public JSONObject buildJSONObject() throws JSONException {
        return new JSONObject().put("type", _typeName);
    }
}
