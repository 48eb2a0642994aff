// Stand-in for the WindMill ad SDK.
package com.windmill.sdk.interstitial;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;

public interface WMInterstitialAdListener {
    void onInterstitialAdLoadError(WindMillError error, String placementId);

    void onInterstitialAdLoadSuccess(String placementId);

    void onInterstitialAdPlayError(WindMillError error, String placementId);

    void onInterstitialAdPlayStart(AdInfo adInfo);

    void onInterstitialAdPlayEnd(AdInfo adInfo);

    void onInterstitialAdClosed(AdInfo adInfo);

    void onInterstitialAdClicked(AdInfo adInfo);
}
