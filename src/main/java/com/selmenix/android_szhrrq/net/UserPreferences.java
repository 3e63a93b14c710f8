/*
 * Saves and reads the access token, the chosen city, the user account and the auto-login flag,
 * each in its own private SharedPreferences file: AccessTokenResultInfo, cityInfo, user and
 * loginCondition. Each save writes every field of one object and commits synchronously. Each load
 * rebuilds the object with empty-string defaults, so a load before any save returns an object with
 * empty fields, not null. Save and load must use the same file and key names for values to
 * round-trip.
 */
package com.selmenix.android_szhrrq.net;

import android.content.Context;
import android.content.SharedPreferences;

import com.selmenix.android_szhrrq.domain.AccessTokenResultInfo;
import com.selmenix.android_szhrrq.domain.CityInfo;
import com.selmenix.android_szhrrq.domain.User;

/**
 * 用户相关设置
 * 
 */
public class UserPreferences {

    /**
     * 上下文
     */
    private Context context;

    /**
     * 设置上下文
     * 
     * @param context
     */
    public UserPreferences(Context context) {
        this.context = context;
    }

    /**
     * 保存访问令牌
     * 
     * @param tokenInfo
     *            令牌信息
     */
    public void saveAccessToken(AccessTokenResultInfo tokenInfo) {
        // tokenInfo must be non-null, since this save has no null check, unlike the others.
        SharedPreferences prefs = context.getSharedPreferences("AccessTokenResultInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("tokenStr", tokenInfo.getTokenStr());
        editor.putString("refreshToken", tokenInfo.getRefreshToken());
        editor.putString("createTime", tokenInfo.getCreateTime());
        editor.putString("effectMint", tokenInfo.getEffectMint());
        // commit blocks until the values are written; its boolean result is not checked.
        editor.commit();
    }

    /**
     * 保存地市信息
     * 
     * @param cityInfo
     */
    public void saveCityInfo(CityInfo cityInfo) {
        // A null city is ignored and leaves the previously saved values in place.
        if (cityInfo != null) {
            SharedPreferences prefs = context.getSharedPreferences("cityInfo", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("orgNo", cityInfo.getOrgNo());
            editor.putString("orgNameSh", cityInfo.getOrgNameSh());
            editor.putString("orgPySh", cityInfo.getOrgPySh());
            editor.commit();
        }
    }

    /**
     * 保存用户信息
     * 
     * @param user
     */
    public void saveUser(User user) {
        // As with the city, a null user keeps the previously saved values.
        if (user != null) {
            SharedPreferences prefs = context.getSharedPreferences("user", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("mobile", user.getMobile());
            editor.putString("psd", user.getPsd());
            editor.putString("accountNo", user.getAccountNo());
            editor.putString("orgNo", user.getOrgNo());
            editor.commit();
        }
    }

    /**
     * 保存自动登录状态
     * 
     * @param isAutoLogin
     */
    public void saveAutoLogin(boolean isAutoLogin) {
        SharedPreferences prefs = context.getSharedPreferences("loginCondition", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("isAutoLogin", isAutoLogin);
        editor.commit();
    }

    /**
     * 获取自动登录状态
     * 
     * @return isAutoLogin 是否自动登录
     */
    public boolean isAutoLogin() {
        SharedPreferences prefs = context.getSharedPreferences("loginCondition", Context.MODE_PRIVATE);
        // Returns false when the flag was never saved.
        return prefs.getBoolean("isAutoLogin", false);
    }

    /**
     * 获取用户信息
     * 
     * @return user 用户信息
     */
    public User loadUser() {
        SharedPreferences prefs = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        User user = new User();
        // Keys must match saveUser exactly; a mismatched key silently gives the empty default.
        user.setAccountNo(prefs.getString("accountNo", ""));
        user.setMobile(prefs.getString("mobile", ""));
        user.setOrgNo(prefs.getString("orgNo", ""));
        user.setPsd(prefs.getString("psd", ""));
        return user;
    }

    /**
     * 获取地市信息
     */
    public CityInfo loadCityInfo() {
        SharedPreferences prefs = context.getSharedPreferences("cityInfo", Context.MODE_PRIVATE);
        CityInfo cityInfo = new CityInfo();
        cityInfo.setOrgNo(prefs.getString("orgNo", ""));
        cityInfo.setOrgNameSh(prefs.getString("orgNameSh", ""));
        cityInfo.setOrgPySh(prefs.getString("orgPySh", ""));
        return cityInfo;
    }
}
