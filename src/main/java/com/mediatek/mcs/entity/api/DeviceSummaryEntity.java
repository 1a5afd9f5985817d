package com.mediatek.mcs.entity.api;

import com.mediatek.mcs.net.RequestApi;

public class DeviceSummaryEntity extends ApiResults<DeviceSummaryEntity> {
    private String deviceId;
    private String name;
    private String prodName;
    private String prodVersion;
    private String description;
    private String privilege;
    private String deviceImageURL;
    private boolean isHeartbeating;
    private boolean isActive;
    private boolean isTest;

    public String getDeviceImageURL() {
        // Returns an empty string instead of a URL when the stored name is the default
        // "productBanner.jpg", empty or missing. Any other name is appended to the image server prefix.
        return deviceImageURL != null && !"productBanner.jpg".equals(deviceImageURL) && !"".equals(deviceImageURL) ?
                RequestApi.getImageServerPrefix() + deviceImageURL
                : "";
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getName() {
        return name;
    }

    public String getProdName() {
        return prodName;
    }

    public String getProdVersion() {
        return prodVersion;
    }

    public String getDescription() {
        return description;
    }

    public String getPrivilege() {
        return privilege;
    }

    public boolean isHeartbeating() {
        return isHeartbeating;
    }

    public boolean isActive() {
        return isActive;
    }

    public boolean isTest() {
        return isTest;
    }
}
