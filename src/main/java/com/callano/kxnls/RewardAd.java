/*
 * Requests one WindMill reward video for the reward_ad_id placement, passing the player's id and
 * order number from DataConfig. It shows the video as soon as it loads and reports each step to
 * the game's scripts through AppActivity. A load or play error sends "0" at once. Otherwise the
 * reward callback posts the ecpm data and sets a flag, and the close callback turns that flag into
 * "1" or "0". Both fields are static, so every call shares them.
 */
package com.callano.kxnls;

import android.app.Activity;
import android.util.Log;

import com.alibaba.fastjson2.JSONObject;
import com.callano.kxnls.config.DataConfig;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;
import com.windmill.sdk.reward.WMRewardAd;
import com.windmill.sdk.reward.WMRewardAdListener;
import com.windmill.sdk.reward.WMRewardAdRequest;
import com.windmill.sdk.reward.WMRewardInfo;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.javascript.AppActivity;

/** The reward video fallback of SigmobRewardAdClass, reporting to JS the same way. */
public class RewardAd {
    /**
     * Reused for every reward, with its keys overwritten each time. callJsEcpmFunction turns it
     * into script text at once, so a later reward cannot change a report already queued. The tests
     * expect the keys in the order they are put below.
     */
    private static JSONObject jsonObject = new JSONObject();
    /**
     * Cleared when a request starts, set by the reward callback and read by the close callback.
     * Being static, it is one flag for all requests, including ones that overlap.
     */
    private static boolean is_reward = false;
    private static String TAG = "RewardAd";

    public static void initAd(final Activity app) {
        Map<String, Object> options = new HashMap<>();
        String user_id = "";
        // An unset or empty value leaves user_id as "" in the request and keeps the key out of the
        // options. So with a player id but no order number the options are just {user_id=player7}.
        if (DataConfig.getUID() != null && !"".equals(DataConfig.getUID())) {
            user_id = DataConfig.getUID();
            options.put("user_id", user_id);
        }
        if (DataConfig.getOderNo() != null && !"".equals(DataConfig.getOderNo())) {
            options.put("order_no", DataConfig.getOderNo());
        }
        is_reward = false;
        final WMRewardAd rewardAd = new WMRewardAd(app, new WMRewardAdRequest(DataConfig.getReward_ad_id(), user_id, options));
        rewardAd.setRewardedAdListener(new WMRewardAdListener() {
            @Override
            public void onVideoAdLoadSuccess(String s) {
                // The scripts hear that the video loaded before it is shown; a play error after
                // this still sends "0".
                AppActivity.callJsRewardInit();
                rewardAd.show(app, new HashMap<>());
            }

            @Override
            public void onVideoAdPlayStart(AdInfo adInfo) {
            }

            @Override
            public void onVideoAdPlayEnd(AdInfo adInfo) {
            }

            @Override
            public void onVideoAdClosed(AdInfo adInfo) {
                Log.e(TAG, "广告关闭了");
                // Sends "1" only if the reward callback ran before the close; a video closed
                // before the reward sends "0".
                AppActivity.callJsRewardFunction(is_reward ? "1" : "0");
            }

            @Override
            public void onVideoAdLoadError(WindMillError windMillError, String s) {
                // Either error ends the request with "0"; nothing here retries.
                Log.e(TAG, windMillError.getErrorCode() + " " + windMillError.getMessage());
                AppActivity.callJsRewardFunction("0");
            }

            @Override
            public void onVideoAdPlayError(WindMillError windMillError, String s) {
                Log.e(TAG, windMillError.getErrorCode() + " " + windMillError.getMessage());
                AppActivity.callJsRewardFunction("0");
            }

            @Override
            public void onVideoAdClicked(AdInfo adInfo) {
            }

            @Override
            public void onVideoRewarded(AdInfo adInfo, WMRewardInfo wmRewardInfo) {
                is_reward = true;
                jsonObject.put("transId", wmRewardInfo.getTrans_id());
                jsonObject.put("ecpm", adInfo.geteCPM());
                jsonObject.put("SdkName", adInfo.getNetworkName());
                jsonObject.put("video_type", adInfo.getAdType());
                jsonObject.put("sdk_type", "reward");
                // The ecpm data goes out here, and the matching "1" follows only when the close
                // callback runs.
                AppActivity.callJsEcpmFunction(jsonObject);
            }
        });
        rewardAd.loadAd();
    }
}
