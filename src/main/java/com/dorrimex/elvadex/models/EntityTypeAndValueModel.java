/*
 * Pairs a numeric entity type with a text value. It is not Parcelable, and since no constructor is
 * declared, fields start at 0 and null.
 */
package com.dorrimex.elvadex.models;

public class EntityTypeAndValueModel {
    private long entityType;
    private String entityValue;

    public long getEntityType() {
        return entityType;
    }

    public String getEntityValue() {
        return entityValue;
    }

    public void setEntityType(long entityType) {
        this.entityType = entityType;
    }

    public void setEntityValue(String entityValue) {
        this.entityValue = entityValue;
    }

    /**
     * Equal when entityType matches, regardless of entityValue: type 3 with "x" equals type 3 with
     * "y".
     */
    @Override
    public boolean equals(Object object) {
        EntityTypeAndValueModel model = (EntityTypeAndValueModel) object;
        return model != null && model.getEntityType() == entityType;
    }

    @Override
    public String toString() {
        return entityValue;
    }

}
