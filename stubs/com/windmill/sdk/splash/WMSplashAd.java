// Stand-in for the WindMill ad SDK. The splash ad is a plain coloured view with
// "Skip" on it; it closes on a tap or when its countdown ends.
package com.windmill.sdk.splash;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.windmill.sdk.WMAd;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;

public class WMSplashAd extends WMAd {
    private final Activity activity;
    private final WMSplashAdListener listener;
    private final AdInfo adInfo = new AdInfo(2);
    private ViewGroup container;
    private TextView adView;
    private boolean closed;

    public WMSplashAd(Activity activity, WMSplashAdRequest request, WMSplashAdListener listener) {
        super(request);
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAdAndShow(ViewGroup container) {
        this.container = container;
        loadAd();
    }

    @Override
    protected void onLoaded(String placementId) {
        listener.onSplashAdSuccessLoad(placementId);
        adView = new TextView(activity);
        adView.setText("Skip");
        adView.setTextColor(Color.WHITE);
        adView.setBackgroundColor(Color.rgb(40, 60, 140));
        adView.setGravity(Gravity.CENTER);
        adView.setOnClickListener(v -> close());
        container.addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Log.i("WindMill", "splash shown");
        listener.onSplashAdSuccessPresent(adInfo);
        main.postDelayed(this::close, 3000);
    }

    @Override
    protected void onLoadError(WindMillError error, String placementId) {
        listener.onSplashAdFailToLoad(error, placementId);
    }

    private void close() {
        if (closed) {
            return;
        }
        closed = true;
        main.removeCallbacksAndMessages(null);
        if (!((WMSplashAdRequest) request).disableAutoHideAd) {
            container.removeView(adView);
        }
        Log.i("WindMill", "splash closed");
        listener.onSplashClosed(adInfo, null);
    }
}
