/*
 * Holds a fuel type's id and name; equality and hash use only the id, so two instances with one id
 * and different names count as equal.
 */
package com.dorrimex.elvadex.models;

/**
 * One fuel type of the fuel-sensor form. Equal by id, so a copy built from a sensor's id and name
 * finds the entry in the spinner list; the spinner shows the name.
 */
public class FuelTypeModel {
    private int fuelTypeId;
    private String fuelTypeName;

    public FuelTypeModel() {
    }

    public int getFuelTypeId() {
        return fuelTypeId;
    }

    public void setFuelTypeId(int fuelTypeId) {
        this.fuelTypeId = fuelTypeId;
    }

    public void setFuelTypeName(String fuelTypeName) {
        this.fuelTypeName = fuelTypeName;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FuelTypeModel)) {
            return false;
        }
        // The name is ignored, so a copy with only the id set still matches a full entry.
        return fuelTypeId == ((FuelTypeModel) obj).fuelTypeId;
    }

    @Override
    public int hashCode() {
        // The id itself is the hash, consistent with equals comparing ids only.
        return fuelTypeId;
    }

    @Override
    public String toString() {
        // Returns null while no name has been set.
        return fuelTypeName;
    }
}
