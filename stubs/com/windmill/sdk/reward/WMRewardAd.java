// Stand-in for the WindMill ad SDK. A reward video that plays through at once.
package com.windmill.sdk.reward;

import android.app.Activity;

import com.windmill.sdk.WMAd;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;

public class WMRewardAd extends WMAd {
    private WMRewardAdListener listener;

    public WMRewardAd(Activity activity, WMRewardAdRequest request) {
        super(request);
    }

    public void setRewardedAdListener(WMRewardAdListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onLoaded(String placementId) {
        listener.onVideoAdLoadSuccess(placementId);
    }

    @Override
    protected void onLoadError(WindMillError error, String placementId) {
        listener.onVideoAdLoadError(error, placementId);
    }

    @Override
    protected void onPlayError(WindMillError error, String placementId) {
        listener.onVideoAdPlayError(error, placementId);
    }

    @Override
    protected void onPlay(Activity activity) {
        AdInfo adInfo = new AdInfo(1);
        listener.onVideoAdPlayStart(adInfo);
        listener.onVideoRewarded(adInfo, new WMRewardInfo());
        listener.onVideoAdPlayEnd(adInfo);
        listener.onVideoAdClosed(adInfo);
    }
}
