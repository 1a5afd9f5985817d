/*
 * Read-only holder for a name, product id, product key and description; it has no setters, so each
 * getter returns the field as stored.
 */
package com.mediatek.mcs.entity.api;

public class PrototypeItem extends ApiResults<PrototypeItem> {
    private String name;
    private String prodId;
    private String prodKey;
    private String description;

    public String getName() {
        return name;
    }

    public String getProdId() {
        return prodId;
    }

    public String getProdKey() {
        return prodKey;
    }

    public String getDescription() {
        return description;
    }
}
