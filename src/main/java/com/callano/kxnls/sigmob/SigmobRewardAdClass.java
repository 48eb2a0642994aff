/*
 * Loads and plays a rewarded video through the WindMill SDK and reports the outcome to the script
 * layer through AppActivity. showAd plays a ready ad or starts a reload whose success plays it,
 * because is_show is left true. Closing reports is_reward and clears the flag. Load or play errors
 * either fall back to RewardAd when its app id and ad id are configured, or report "0". Reward
 * details reach the script through a shared JSON object.
 */
package com.callano.kxnls.sigmob;

import android.app.Activity;
import android.util.Log;

import com.alibaba.fastjson2.JSONObject;
import com.callano.kxnls.RewardAd;
import com.callano.kxnls.config.DataConfig;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;
import com.windmill.sdk.reward.WMRewardAd;
import com.windmill.sdk.reward.WMRewardAdListener;
import com.windmill.sdk.reward.WMRewardAdRequest;
import com.windmill.sdk.reward.WMRewardInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.cocos2dx.javascript.AppActivity;

public class SigmobRewardAdClass {
    /**
     * One object reused for every reward; each onVideoRewarded overwrites its five keys before
     * passing it on.
     */
    private static JSONObject jsonObject = new JSONObject();

    /**
     * Starts true, unlike the interstitial, so even a first direct initAd preload plays as soon as
     * it loads.
     */
    private static boolean is_show = true;
    /**
     * Value reported on close: 1 once showAd starts playback, 0 after it starts a reload. Example:
     * a ready ad is shown, so the later close sends "1".
     */
    private static int is_reward = 0;
    private WMRewardAdRequest adRequest;
    private static Activity reward_app;
    private static WMRewardAd windRewardVideoAd;
    private String placementId = "";
    private String TAG = "Sigmob_reward";


    public static void showAd() {
        try {
            if (windRewardVideoAd != null && windRewardVideoAd.isReady()) {
                HashMap<String, String> options = new HashMap<>();
                Log.e("GroMore", "开始播放广告");
                is_reward = 1;
                // The script is told a playback is starting before the SDK show call.
                AppActivity.callJsRewardInit();
                windRewardVideoAd.show(reward_app, options);
            } else {
                Log.e("GroMore", "没有加载成功！" + reward_app);
                is_show = true;
                is_reward = 0;
                // With no initAd yet, AppActivity.AppActivityThis is used.
                if (null == reward_app) {
                    reward_app = AppActivity.AppActivityThis;
                }
                new SigmobRewardAdClass().initAd(reward_app);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initAd(Activity app) {
        placementId = DataConfig.getSigmob_reward_ad_id();
        reward_app = app;

        Map<String, Object> options = new HashMap<>();
        String user_id = "";
        if (DataConfig.getUID() != null && !"".equals(DataConfig.getUID())) {
            user_id = DataConfig.getUID();
            options.put("user_id", user_id);
        }
        if (DataConfig.getOderNo() != null && !"".equals(DataConfig.getOderNo())) {
            options.put("order_no", DataConfig.getOderNo());
        }
        adRequest = new WMRewardAdRequest(placementId, user_id, options);
        loadInitAd();
    }

    public void loadInitAd() {
        windRewardVideoAd = new WMRewardAd(reward_app, adRequest);
        windRewardVideoAd.setRewardedAdListener(new WMRewardAdListener() {
            @Override
            public void onVideoAdLoadSuccess(String s) {
                // Every load success is reported to AppActivity with the network name, before the
                // auto-play check.
                AppActivity.rewardLoadSuccess("sigmob");
                //已请求播放时，加载完成后直接播放
                if (is_show && windRewardVideoAd.isReady()) {
                    showAd();
                }
            }

            @Override
            public void onVideoAdPlayStart(AdInfo adInfo) {
                Log.e(TAG,"开始播放了");
            }

            @Override
            public void onVideoAdPlayEnd(AdInfo adInfo) {
                Log.e(TAG,String.valueOf(adInfo));
            }

            @Override
            public void onVideoAdClosed(AdInfo adInfo) {
                Log.e(TAG,"广告关闭了");
                is_show = false;
                // Reports is_reward as the string "1" or "0", and the flag is cleared so a later
                // preload does not auto-play.
                AppActivity.callJsRewardFunction(String.valueOf(SigmobRewardAdClass.is_reward));
            }

            @Override
            public void onVideoAdLoadError(WindMillError windMillError, String s) {
                Log.e(TAG,"报错了，错误码1：" + windMillError.getErrorCode() + "，错误信息：" + windMillError.getMessage() + "，广告位id：" + placementId);
                // Fallback needs both the DataConfig app id and reward ad id to be non-null and
                // non-empty; then RewardAd loads on AppActivity.activity, otherwise the script
                // receives "0".
                if (null != DataConfig.getApp_id() && !"".equals(DataConfig.getApp_id()) && DataConfig.getReward_ad_id() != null && !"".equals(DataConfig.getReward_ad_id())) {
                    RewardAd.initAd(AppActivity.activity);
                } else {
                    AppActivity.callJsRewardFunction("0");
                }
            }

            @Override
            public void onVideoAdPlayError(WindMillError windMillError, String s) {
                Log.e(TAG,"报错了，错误码2：" + windMillError.getErrorCode() + "，错误信息：" + windMillError.getMessage() + "，广告位id：" + placementId);
                // Unlike the load-error path, play errors fall back only when the priority is
                // "sigmob"; Objects.equals makes a null priority count as no match. Otherwise the
                // script gets the init call and then "0".
                if (Objects.equals(DataConfig.getPriority(), "sigmob") && DataConfig.getApp_id() !=null && !"".equals(DataConfig.getApp_id()) && DataConfig.getReward_ad_id() != null && !"".equals(DataConfig.getReward_ad_id())) {
                    RewardAd.initAd(AppActivity.activity);
                } else {
                    AppActivity.callJsRewardInit();
                    AppActivity.callJsRewardFunction("0");
                }
            }

            @Override
            public void onVideoAdClicked(AdInfo adInfo) {
                Log.e(TAG,"点击了广告");
            }

            @Override
            public void onVideoRewarded(AdInfo adInfo, WMRewardInfo wmRewardInfo) {
                // Each key is overwritten in the shared object, so the callee receives the same
                // instance every time.
                jsonObject.put("transId", wmRewardInfo.getTrans_id());
                jsonObject.put("ecpm", adInfo.geteCPM());
                jsonObject.put("SdkName", adInfo.getNetworkName());
                jsonObject.put("video_type", adInfo.getAdType());
                jsonObject.put("sdk_type","sigmob");
                AppActivity.callJsEcpmFunction(jsonObject);
            }
        });

        if (windRewardVideoAd != null) {
            windRewardVideoAd.loadAd();
        }
    }
}
