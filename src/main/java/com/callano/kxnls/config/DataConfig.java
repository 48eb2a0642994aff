/*
 * Holds the ad settings as static strings, loaded once from DataConfig.properties when the class
 * is first used and changeable at run time through the setters. The getters return the current
 * value, so a setter call affects every request built after it. A key absent from the file gives
 * null.
 */
package com.callano.kxnls.config;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/** The ad settings, read from DataConfig.properties; the game's scripts change them through the setters. */
public class DataConfig {
    private static final Properties settings = new Properties();

    static {
        // The relative name resolves in this class's package. A read error fails class
        // initialisation. A missing resource gives a null stream, on which load throws, with the
        // same result.
        try (InputStream in = DataConfig.class.getResourceAsStream("DataConfig.properties")) {
            settings.load(in);
        } catch (IOException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * These initialisers run after the static block above because static initialisation follows
     * source order. Placed above it, they would read the still-empty Properties and all be null.
     */
    private static String UID = settings.getProperty("UID");
    /**
     * Read from the key order_no.
     */
    private static String oderNo = settings.getProperty("order_no");
    private static String sigmob_splash_ad_id = settings.getProperty("sigmob_splash_ad_id");
    private static String sigmob_interstitial_ad_id = settings.getProperty("sigmob_interstitial_ad_id");
    private static String sigmob_reward_ad_id = settings.getProperty("sigmob_reward_ad_id");
    private static String app_id = settings.getProperty("app_id");
    private static String reward_ad_id = settings.getProperty("reward_ad_id");
    private static String priority = settings.getProperty("priority");

    public static String getUID() {
        return UID;
    }

    /**
     * No check is made: null or "" is stored as given, and readers such as RewardAd treat both as
     * unset.
     */
    public static void setUID(String UID) {
        DataConfig.UID = UID;
    }

    public static String getOderNo() {
        return oderNo;
    }

    public static void setOderNo(String oderNo) {
        DataConfig.oderNo = oderNo;
    }

    public static String getSigmob_splash_ad_id() {
        return sigmob_splash_ad_id;
    }

    public static void setSigmob_splash_ad_id(String sigmob_splash_ad_id) {
        DataConfig.sigmob_splash_ad_id = sigmob_splash_ad_id;
    }

    public static String getSigmob_interstitial_ad_id() {
        return sigmob_interstitial_ad_id;
    }

    public static String getSigmob_reward_ad_id() {
        return sigmob_reward_ad_id;
    }

    public static void setSigmob_reward_ad_id(String sigmob_reward_ad_id) {
        DataConfig.sigmob_reward_ad_id = sigmob_reward_ad_id;
    }

    public static String getApp_id() {
        return app_id;
    }

    public static void setApp_id(String app_id) {
        DataConfig.app_id = app_id;
    }

    public static String getReward_ad_id() {
        return reward_ad_id;
    }

    public static void setReward_ad_id(String reward_ad_id) {
        DataConfig.reward_ad_id = reward_ad_id;
    }

    public static String getPriority() {
        return priority;
    }

    public static void setPriority(String priority) {
        DataConfig.priority = priority;
    }
}
