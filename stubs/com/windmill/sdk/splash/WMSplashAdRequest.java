// Stand-in for the WindMill ad SDK.
package com.windmill.sdk.splash;

import com.windmill.sdk.WMAdRequest;

import java.util.Map;

public class WMSplashAdRequest extends WMAdRequest {
    boolean disableAutoHideAd;

    public WMSplashAdRequest(String placementId, String userId, Map<String, Object> options) {
        super(placementId, userId, options);
    }

    public void setDisableAutoHideAd(boolean disableAutoHideAd) {
        this.disableAutoHideAd = disableAutoHideAd;
    }
}
