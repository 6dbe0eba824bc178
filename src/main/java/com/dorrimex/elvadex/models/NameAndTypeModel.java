/*
 * Pairs a name with its type, both plain strings, readable through getters only.
 */
package com.dorrimex.elvadex.models;

/**
 * A name with its type, as the licence class (COV) list comes from the server.
 */
public class NameAndTypeModel {
    private String name;
    private String type;

    public NameAndTypeModel() {
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
