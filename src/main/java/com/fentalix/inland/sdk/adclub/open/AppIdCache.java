package com.fentalix.inland.sdk.adclub.open;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.quatano.floatwindow.BaseCache;

/**
 * 聚合的应用ID缓存。
 */
public class AppIdCache extends BaseCache {

    /**
     * 设置应用ID，空值将被忽略。
     *
     * @param ttAppId          TT 的应用ID。
     * @param qqAppId          QQ 的应用ID。
     * @param duAppId          DU 的应用ID。
     * @param foxAppKey        FOX 的应用Key。
     * @param foxAppSecret     FOX 的应用Secret。
     * @param ksAppId          KS 的应用ID。
     * @param jyAppId          JY 的应用ID。
     * @param adsGreatAppId    ADSGREAT 的应用ID。
     * @param mttAppId         MTT 的应用ID。
     */
    public void setAppIds(String ttAppId, String qqAppId, String duAppId, String foxAppKey, String foxAppSecret, String ksAppId, String jyAppId, String adsGreatAppId, String mttAppId) {
        // Each value is written only when it is non-empty, so a null or "" argument keeps the
        // stored value instead of clearing it.
        if (!TextUtils.isEmpty(ttAppId)) {
            setTtAppId(ttAppId);
        }
        if (!TextUtils.isEmpty(qqAppId)) {
            setQqAppId(qqAppId);
        }
        if (!TextUtils.isEmpty(duAppId)) {
            setDuAppId(duAppId);
        }
        if (!TextUtils.isEmpty(foxAppKey)) {
            setFoxAppKey(foxAppKey);
        }
        if (!TextUtils.isEmpty(foxAppSecret)) {
            setFoxAppSecret(foxAppSecret);
        }
        if (!TextUtils.isEmpty(ksAppId)) {
            setKsAppId(ksAppId);
        }
        if (!TextUtils.isEmpty(jyAppId)) {
            setJyAppId(jyAppId);
        }
        if (!TextUtils.isEmpty(adsGreatAppId)) {
            setAdsGreatAppId(adsGreatAppId);
        }
        if (!TextUtils.isEmpty(mttAppId)) {
            setMttAppId(mttAppId);
        }
    }

    /**
     * 设置 DU 的应用ID。
     *
     * @param duAppId DU 的应用ID。
     */
    public void setDuAppId(String duAppId) {
        put("DU_APP_ID", duAppId);
    }

    /**
     * 设置 FOX 的应用Key。
     *
     * @param foxAppKey FOX 的应用Key。
     */
    public void setFoxAppKey(String foxAppKey) {
        put("FOX_APP_KEY", foxAppKey);
    }

    /**
     * 设置 FOX 的应用Secret。
     *
     * @param foxAppSecret FOX 的应用Secret。
     */
    public void setFoxAppSecret(String foxAppSecret) {
        put("FOX_APP_SECRET", foxAppSecret);
    }

    /**
     * 设置 JY 的应用ID。
     *
     * @param jyAppId JY 的应用ID。
     */
    public void setJyAppId(String jyAppId) {
        put("JY_APP_ID", jyAppId);
    }

    /**
     * 设置 KS 的应用ID。
     *
     * @param ksAppId KS 的应用ID。
     */
    public void setKsAppId(String ksAppId) {
        put("KS_APP_ID", ksAppId);
    }

    /**
     * 设置 MTT 的应用ID。
     *
     * @param mttAppId MTT 的应用ID。
     */
    public void setMttAppId(String mttAppId) {
        put("MTT_APP_ID", mttAppId);
    }

    /**
     * 设置 QQ 的应用ID。
     *
     * @param qqAppId QQ 的应用ID。
     */
    public void setQqAppId(String qqAppId) {
        put("QQ_APP_ID", qqAppId);
    }

    /**
     * 设置 TT 的应用ID。
     *
     * @param ttAppId TT 的应用ID。
     */
    public void setTtAppId(String ttAppId) {
        put("TT_APP_ID", ttAppId);
    }

    /**
     * 获取 DU 的应用ID。
     *
     * @return DU 的应用ID。
     */
    public String getDuAppId() {
        return getString("DU_APP_ID");
    }

    /**
     * 获取 FOX 的应用Key。
     *
     * @return FOX 的应用Key。
     */
    public String getFoxAppKey() {
        return getString("FOX_APP_KEY");
    }

    /**
     * 获取 FOX 的应用Secret。
     *
     * @return FOX 的应用Secret。
     */
    public String getFoxAppSecret() {
        return getString("FOX_APP_SECRET");
    }

    /**
     * 获取 JY 的应用ID。
     *
     * @return JY 的应用ID。
     */
    public String getJyAppId() {
        return getString("JY_APP_ID");
    }

    /**
     * 获取 KS 的应用ID。
     *
     * @return KS 的应用ID。
     */
    public String getKsAppId() {
        return getString("KS_APP_ID");
    }

    /**
     * 获取 MTT 的应用ID。
     *
     * @return MTT 的应用ID。
     */
    public String getMttAppId() {
        return getString("MTT_APP_ID");
    }

    /**
     * 获取 QQ 的应用ID。
     *
     * @return QQ 的应用ID。
     */
    public String getQqAppId() {
        return getString("QQ_APP_ID");
    }

    /**
     * 获取 TT 的应用ID。
     *
     * @return TT 的应用ID。
     */
    public String getTtAppId() {
        return getString("TT_APP_ID");
    }

    /**
     * 设置 ADSGREAT 的应用ID。
     *
     * @param adsGreatAppId ADSGREAT 的应用ID。
     */
    public void setAdsGreatAppId(String adsGreatAppId) {
        put("ADSGREAT_APP_ID", adsGreatAppId);
    }

    /**
     * 获取 ADSGREAT 的应用ID。
     *
     * @return ADSGREAT 的应用ID。
     */
    public String getAdsGreatAppId() {
        return getString("ADSGREAT_APP_ID");
    }

    /**
     * 获取缓存名称。
     *
     * @return 缓存名称。
     */
    @NonNull
    @Override
    public String getName() {
        // Name of the backing cache. Changing it would detach from previously stored IDs.
        return "IAD_CLUB_CACHE";
    }

    /** The app id of the TT platform. */
    public String getAppId() {
        return getTtAppId();
    }

    public String getGdtAppId() {
        return getQqAppId();
    }

    public String getBaiduAppId() {
        return getDuAppId();
    }

    public String getPangleAppId() {
        return getMttAppId();
    }
}
