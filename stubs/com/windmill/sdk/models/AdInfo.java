// Stand-in for the WindMill ad SDK.
package com.windmill.sdk.models;

public class AdInfo {
    private final int adType;

    public AdInfo(int adType) {
        this.adType = adType;
    }

    /**
     * Always "0" in this stub; the SDK gives the served ad's eCPM.
     */
    public String geteCPM() {
        return "0";
    }

    public String getNetworkName() {
        return "sigmob";
    }

    public int getAdType() {
        return adType;
    }
}
