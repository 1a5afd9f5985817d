/*
 * Holds one firmware record's fields and exposes them through read-only getters. No method here
 * assigns a field, so any field left unfilled reads as null, or false for the booleans.
 */
package com.mediatek.mcs.entity.api;

import java.io.Serializable;
import java.util.Date;

public class Firmware extends ApiResults<Firmware> implements Serializable {

    private String fwId;
    private String name;
    private String version;
    private String description;
    private String url;
    private Date updatedAt;
    private String checksum;
    /**
     * Can be null when no candidate ids were filled in.
     */
    private String candidatefwId[];
    private boolean defaultprodfw;
    private boolean isSelectAll;
    private boolean isPublic;

    public String getFwId() {
        return fwId;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public String getChecksum() {
        return checksum;
    }

    /**
     * Returns the stored array itself, not a copy, so a caller that changes its elements also
     * changes this object's contents.
     */
    public String[] getCandidatefwId() {
        return candidatefwId;
    }

    public boolean isDefaultprodfw() {
        return defaultprodfw;
    }

    public boolean isSelectAll() {
        return isSelectAll;
    }

    public boolean isPublic() {
        return isPublic;
    }
}
