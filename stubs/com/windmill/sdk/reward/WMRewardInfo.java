// Stand-in for the WindMill ad SDK.
package com.windmill.sdk.reward;

import java.util.UUID;

public class WMRewardInfo {
    private final String transId = UUID.randomUUID().toString();

    public String getTrans_id() {
        return transId;
    }
}
