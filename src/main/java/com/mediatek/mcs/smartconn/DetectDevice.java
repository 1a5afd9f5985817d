/*
 * An immutable, serializable record of one detected device: its network address, hardware address,
 * product id, an activation flag, five switch values and an expand flag. The constructor fills
 * every field once and each getter returns its field unchanged, so instances can be passed between
 * components or stored as they are.
 */
package com.mediatek.mcs.smartconn;

import java.io.Serializable;

public class DetectDevice implements Serializable {

    /**
     * Fixed so that serialized instances keep matching this class when it is read back.
     */
    private static final long serialVersionUID = -6605315186239696787L;

    private final String ipAddress;
    private final String macAddress;
    private final String productId;
    private final String activateFlag;

    /**
     * The switch values and flags are kept as raw strings; nothing here parses or checks them.
     */
    private final String switchValue;
    private final String switchValue1;
    private final String switchValue2;
    private final String switchValue3;
    private final String switchValue4;
    private final String isExpand;

    /**
     * Stores each argument as given, with no validation, so null or empty strings pass straight
     * through to the getters.
     */
    public DetectDevice(String ipAddress, String macAddress, String productId, String activateFlag,
                        String switchValue, String switchValue1, String switchValue2, String switchValue3,
                        String switchValue4, String isExpand) {
        this.ipAddress = ipAddress;
        this.macAddress = macAddress;
        this.productId = productId;
        this.activateFlag = activateFlag;
        this.switchValue = switchValue;
        this.switchValue1 = switchValue1;
        this.switchValue2 = switchValue2;
        this.switchValue3 = switchValue3;
        this.switchValue4 = switchValue4;
        this.isExpand = isExpand;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getProductId() {
        return productId;
    }

    public String getActivateFlag() {
        return activateFlag;
    }

    public String getSwitchValue() {
        return switchValue;
    }

    public String getSwitchValue1() {
        return switchValue1;
    }

    public String getSwitchValue2() {
        return switchValue2;
    }

    public String getSwitchValue3() {
        return switchValue3;
    }

    public String getSwitchValue4() {
        return switchValue4;
    }

    public String getIsExpand() {
        return isExpand;
    }

}
