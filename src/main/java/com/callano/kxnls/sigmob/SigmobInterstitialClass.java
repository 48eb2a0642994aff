/*
 * Loads and shows an interstitial ad through the WindMill SDK, keeping one shared ad object and
 * activity in static fields. A call to showAd plays the ad if it is ready; otherwise it marks a
 * pending show and starts a fresh load through initAd and loadInitAd. The load-success callback
 * then calls showAd again, and closing the ad clears the pending flag.
 */
package com.callano.kxnls.sigmob;

import android.app.Activity;
import android.util.Log;

import com.alibaba.fastjson2.JSONObject;
import com.callano.kxnls.config.DataConfig;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.interstitial.WMInterstitialAd;
import com.windmill.sdk.interstitial.WMInterstitialAdListener;
import com.windmill.sdk.interstitial.WMInterstitialAdRequest;
import com.windmill.sdk.models.AdInfo;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.javascript.AppActivity;

public class SigmobInterstitialClass {
    private static JSONObject jsonObject = new JSONObject();

    /**
     * Pending-show flag: set when showAd finds no ready ad, read on load success to play at once,
     * and cleared on close; starting false means a direct initAd call only preloads.
     */
    private static boolean is_show = false;
    private static int is_reward = 0;

    private WMInterstitialAdRequest adRequest;
    /**
     * Shared across instances because showAd is static, so the ad and the activity it shows on
     * must live here; each initAd or loadInitAd overwrites them.
     */
    private static Activity interstitial_app;
    private static WMInterstitialAd windInterstitialAd;
    private String placementId = "";
    private String TAG = "Sigmob_reward";

    public static void showAd() {
        try {
            if (windInterstitialAd != null && windInterstitialAd.isReady()) {
                HashMap<String, String> options = new HashMap<>();
                Log.e("GroMore", "开始播放广告");
                is_reward = 1;
                windInterstitialAd.show(interstitial_app,options);
            } else {
                Log.e("GroMore", "没有加载成功！");
                is_show = true;
                is_reward = 0;
                // A show requested before any initAd has no activity yet, so
                // AppActivity.AppActivityThis is used for the load.
                if (null == interstitial_app){
                    interstitial_app = AppActivity.AppActivityThis;
                }
                // Example: the first showAd with no ad loaded takes this branch, sets is_show and
                // loads; onInterstitialAdLoadSuccess then sees is_show true and a ready ad and
                // calls showAd, which plays it.
                new SigmobInterstitialClass().initAd(interstitial_app);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initAd(Activity app) {
        placementId = DataConfig.getSigmob_interstitial_ad_id();
        interstitial_app = app;

        Map<String, Object> options = new HashMap<>();
        String user_id = "";
        // User id and order number go into the options only when non-null and non-empty; the
        // request still receives user_id, which otherwise stays an empty string.
        if (DataConfig.getUID() != null && !"".equals(DataConfig.getUID())) {
            user_id = DataConfig.getUID();
            options.put("user_id",user_id);
        }
        if(DataConfig.getOderNo() != null && !"".equals(DataConfig.getOderNo())){
            options.put("order_no",DataConfig.getOderNo());
        }
        adRequest = new WMInterstitialAdRequest(placementId, user_id, options);

        loadInitAd();
    }

    public void loadInitAd() {
        // Replaces the shared ad on every load and relies on adRequest having been set by initAd
        // on this same instance.
        windInterstitialAd = new WMInterstitialAd(interstitial_app, adRequest);
        windInterstitialAd.setInterstitialAdListener(new WMInterstitialAdListener() {
            //广告加载失败
            @Override
            public void onInterstitialAdLoadError(WindMillError windMillError, String s) {
                Log.e(TAG,"报错了，错误码：" + windMillError.getErrorCode() + "，错误信息：" + windMillError.getMessage() + "，广告位id：" + placementId);
            }
            //广告加载完成
            @Override
            public void onInterstitialAdLoadSuccess(String s) {
                Log.e(TAG,"快快快快快快快");

                //已请求播放时，加载完成后直接播放
                // An older load's success finds a newer ad not ready and plays nothing.
                if (is_show && windInterstitialAd.isReady()){
                    Log.e(TAG,"快点播放啊");
                    showAd();
                }
            }
            //广告播放错误
            @Override
            public void onInterstitialAdPlayError(WindMillError windMillError, String s) {
                Log.e(TAG,"报错了，错误码：" + windMillError.getErrorCode() + "，错误信息：" + windMillError.getMessage() + "，广告位id：" + placementId);
            }
            //广告播放开始
            @Override
            public void onInterstitialAdPlayStart(AdInfo adInfo) {
                Log.e(TAG,"获取ecpm：" + "===========" + adInfo.geteCPM());
            }
            //广告播放结束
            @Override
            public void onInterstitialAdPlayEnd(AdInfo adInfo) {
                Log.e(TAG,"获取ecpm：" + "===========" + adInfo.geteCPM());
            }
            //广告关闭回调
            @Override
            public void onInterstitialAdClosed(AdInfo adInfo) {
                Log.e(TAG,"广告关闭了");
                // Clearing the flag stops the next load success from auto-playing until showAd
                // asks again.
                is_show =false;
            }
            //点击广告回调
            @Override
            public void onInterstitialAdClicked(AdInfo adInfo) {
                Log.e(TAG,"点击了广告");
            }
        });
        if (windInterstitialAd != null) {
            windInterstitialAd.loadAd();
        }
    }

}
