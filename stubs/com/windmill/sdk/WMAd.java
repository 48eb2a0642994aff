// Stand-in for the WindMill ad SDK. No ad server is asked: a load succeeds
// when the request names a placement, and a show plays at once. Callbacks come on the main thread.
package com.windmill.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.util.Map;

public abstract class WMAd {
    protected final Handler main = new Handler(Looper.getMainLooper());
    protected final WMAdRequest request;
    private boolean ready;

    protected WMAd(WMAdRequest request) {
        this.request = request;
    }

    public boolean isReady() {
        return ready;
    }

    public void loadAd() {
        Log.i("WindMill", "load " + request.placementId + " user_id=" + request.userId + " " + request.options);
        main.post(() -> {
            if (TextUtils.isEmpty(request.placementId)) {
                onLoadError(new WindMillError(600100, "no placement id: '" + request.placementId + "'"), request.placementId);
            } else {
                ready = true;
                onLoaded(request.placementId);
            }
        });
    }

    public void show(Activity activity, Map<String, String> options) {
        main.post(() -> {
            if (!ready || activity == null || activity.isFinishing()) {
                onPlayError(new WindMillError(600200, "cannot play on " + activity), request.placementId);
            } else {
                ready = false;
                onPlay(activity);
            }
        });
    }

    protected abstract void onLoaded(String placementId);

    protected abstract void onLoadError(WindMillError error, String placementId);

    protected void onPlayError(WindMillError error, String placementId) {
    }

    protected void onPlay(Activity activity) {
    }
}
