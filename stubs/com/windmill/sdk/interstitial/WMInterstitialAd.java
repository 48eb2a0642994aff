// Stand-in for the WindMill ad SDK. An interstitial that plays through at once.
package com.windmill.sdk.interstitial;

import android.app.Activity;

import com.windmill.sdk.WMAd;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;

public class WMInterstitialAd extends WMAd {
    private WMInterstitialAdListener listener;

    public WMInterstitialAd(Activity activity, WMInterstitialAdRequest request) {
        super(request);
    }

    public void setInterstitialAdListener(WMInterstitialAdListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onLoaded(String placementId) {
        listener.onInterstitialAdLoadSuccess(placementId);
    }

    @Override
    protected void onLoadError(WindMillError error, String placementId) {
        listener.onInterstitialAdLoadError(error, placementId);
    }

    @Override
    protected void onPlayError(WindMillError error, String placementId) {
        listener.onInterstitialAdPlayError(error, placementId);
    }

    @Override
    protected void onPlay(Activity activity) {
        AdInfo adInfo = new AdInfo(4);
        listener.onInterstitialAdPlayStart(adInfo);
        listener.onInterstitialAdPlayEnd(adInfo);
        listener.onInterstitialAdClosed(adInfo);
    }
}
