// Stand-in for the WindMill ad SDK. The request that every ad kind below takes.
package com.windmill.sdk;

import java.util.Map;

public class WMAdRequest {
    final String placementId;
    final String userId;
    final Map<String, Object> options;

    public WMAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
        this.userId = userId;
        this.options = options;
    }
}
