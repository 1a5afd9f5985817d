/*
 * Carries a mobile id and an enable flag as read-only values, plus a nested Update that holds only
 * the flag.
 */
package com.mediatek.mcs.entity.api;

public class MobileSettings extends ApiResults<MobileSettings> {
    private String mobileId;
    /**
     * Boxed Boolean, so getIsEnable returns null when no value was assigned.
     */
    private Boolean isEnable;

    public static class Update {
        private Boolean isEnable;

        public Update(Boolean isEnable) {
            this.isEnable = isEnable;
        }
    }

    public String getMobileId() {
        return mobileId;
    }

    public Boolean getIsEnable() {
        return isEnable;
    }
}
