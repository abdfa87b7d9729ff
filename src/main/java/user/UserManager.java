/*
 * Keeps the signed-in user and app flags in the private SharedPreferences file named user, looked
 * up anew on each call through MyApplication. String reads default to an empty string, so an unset
 * key never yields null. The user info is stored as Gson JSON and parsed into a new UserInfo on
 * each read. All writes use apply, and several public names are aliases that write the same key.
 */
package user;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.pelrerel.commonlibs.base.MyApplication;
import com.pelrerel.commonlibs.bean.UserInfo;

/**
 * 当前用户与登录状态，保存在 SharedPreferences 中（用户信息为 JSON）。
 * 同一个值的几个名字读写同一个键。
 */
public class UserManager {
    private static final String KEY_USER_INFO = "user_info";
    private static final String KEY_TOKEN = "access_token";
    private static final String KEY_REFRESH_TOKEN = "refresh_token";
    private static final String KEY_REGISTER_STATUS = "register_status";
    private static final String KEY_DEVICE_TOKEN = "device_token";
    private static final String KEY_FIRST_START = "first_start";
    private static final String KEY_AGREEMENT = "agreement_accepted";
    private static final String KEY_UPDATE_DIALOG_DATE = "update_dialog_date";
    private static final String KEY_AD_PAGE_DATA = "ad_page_data";

    private static final UserManager instance = new UserManager();
    private final Gson gson = new Gson();

    public static UserManager getInstance() {
        return instance;
    }

    /**
     * The platform returns the same preferences object for the same name, so looking it up each
     * time costs little, but it requires MyApplication to be running.
     */
    private SharedPreferences sp() {
        return MyApplication.getInstance().getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    private String get(String key) {
        return sp().getString(key, "");
    }

    private void put(String key, String value) {
        // apply updates memory at once and writes to disk later without reporting failure, so a
        // read right after already sees the new value.
        sp().edit().putString(key, value).apply();
    }

    // 用户信息
    public UserInfo getUserInfo() {
        String json = get(KEY_USER_INFO);
        // An empty string means no user, so this returns null and callers must check for it. Each
        // call parses a fresh object, so changing that object saves nothing until saveUserInfo is
        // called.
        return json.isEmpty() ? null : gson.fromJson(json, UserInfo.class);
    }

    public void saveUserInfo(UserInfo userInfo) {
        // Storing an empty string for null makes the next getUserInfo return null, which is how
        // the stored user is cleared.
        put(KEY_USER_INFO, userInfo == null ? "" : gson.toJson(userInfo));
    }

    public void setUserInfo(UserInfo userInfo) {
        saveUserInfo(userInfo);
    }

    public String getUserId() {
        UserInfo userInfo = getUserInfo();
        // Returns "" when no user is stored; otherwise the id as text, so 42 becomes "42".
        return userInfo == null ? "" : String.valueOf(userInfo.getId());
    }

    // access token
    public String getToken() {
        return get(KEY_TOKEN);
    }

    public void saveAccessToken(String token) {
        // Putting a null string removes the key, so getToken then returns "" again; the same holds
        // for the other string setters.
        put(KEY_TOKEN, token);
    }

    public void setAccessToken(String token) {
        saveAccessToken(token);
    }

    public void setRefreshToken(String refreshToken) {
        put(KEY_REFRESH_TOKEN, refreshToken);
    }

    // 注册状态 step_2 / complete
    public String getStatus() {
        return get(KEY_REGISTER_STATUS);
    }

    public String getUserStatus() {
        return getStatus();
    }

    public void saveRegisterStatus(String status) {
        put(KEY_REGISTER_STATUS, status);
    }

    public void setRegisterStatus(String status) {
        saveRegisterStatus(status);
    }

    /**
     * updateRegisterStatus, setRegisterStatus and saveRegisterStatus all write the same key,
     * without checking the value.
     */
    public void updateRegisterStatus(String status) {
        saveRegisterStatus(status);
    }

    // 推送 device token
    public String getDeviceToken() {
        return get(KEY_DEVICE_TOKEN);
    }

    public void setDeviceToken(String deviceToken) {
        put(KEY_DEVICE_TOKEN, deviceToken);
    }

    public boolean isFirstStart() {
        // Defaults to true, so a new install counts as a first start until false is stored.
        return sp().getBoolean(KEY_FIRST_START, true);
    }

    public void setFirstStart(boolean firstStart) {
        sp().edit().putBoolean(KEY_FIRST_START, firstStart).apply();
    }

    public boolean isAgreementAccepted() {
        // Defaults to false, so the agreement counts as not accepted until true is stored.
        return sp().getBoolean(KEY_AGREEMENT, false);
    }

    public void setAgreementAccepted(boolean accepted) {
        sp().edit().putBoolean(KEY_AGREEMENT, accepted).apply();
    }

    public String getUpdateDialogDate() {
        // The date is whatever string the caller stored; this class neither formats nor compares
        // it.
        return get(KEY_UPDATE_DIALOG_DATE);
    }

    public void setUpdateDialogDate(String date) {
        put(KEY_UPDATE_DIALOG_DATE, date);
    }

    // 开屏广告点击的 "类型,链接"
    public String getAdPageData() {
        // Returns "" when nothing was saved; the text is kept exactly as passed in and is not
        // split here.
        return get(KEY_AD_PAGE_DATA);
    }

    public void setAdPageData(String data) {
        put(KEY_AD_PAGE_DATA, data);
    }

    /**
     * This alias writes the same key as setAdPageData.
     */
    public void setAdJumpInfo(String data) {
        setAdPageData(data);
    }
}
