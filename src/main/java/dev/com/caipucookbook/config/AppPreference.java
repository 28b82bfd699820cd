/*
 * Wraps the app's default SharedPreferences behind a lazily created singleton with typed save and
 * get helpers, plus key names for stored login data. Callers go through get(), which builds the
 * instance and loads the preferences from App.get() on first use, so the application object must
 * already exist. Each save opens an editor, writes one key and calls commit(), which writes to
 * disk before returning; its success result is dropped.
 */
package dev.com.caipucookbook.config;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import dev.com.caipucookbook.ui.App;

public class AppPreference {
    private static AppPreference INSTANCE;
    /**
     * Public and static, so it is shared by all callers; it stays null until get() has run once.
     */
    public static SharedPreferences mSP;

    protected AppPreference() {
    }
    /**
     * The two null checks are separate, so a later call still loads mSP if it is missing.
     */
    public static AppPreference get() {
        if (INSTANCE == null) {
            INSTANCE = new AppPreference();
        }
        if (mSP == null) {
            mSP = getPreferences();
        }
        return INSTANCE;
    }
    public void saveLong(String key, long l) {
        SharedPreferences.Editor ed = mSP.edit();
        ed.putLong(key, l);
        ed.commit();
    }
    public long getLong(String key, long defaultLong) {
        return mSP.getLong(key, defaultLong);
    }
    public void saveBoolean(String key, boolean value) {
        SharedPreferences.Editor ed = mSP.edit();
        ed.putBoolean(key, value);
        ed.commit();
    }
    public boolean getBoolean(String key, boolean defaultBoolean) {
        return mSP.getBoolean(key, defaultBoolean);
    }
    public void saveInt(String key, int value) {
        SharedPreferences.Editor ed = mSP.edit();
        ed.putInt(key, value);
        ed.commit();
    }
    public int getInt(String key, int defaultInt) {
        return mSP.getInt(key, defaultInt);
    }
    /**
     * Returns defaultStr when the key is absent.
     */
    public String getString(String key, String defaultStr) {
        return mSP.getString(key, defaultStr);
    }
    public void saveString(String key, String value) {
        SharedPreferences.Editor ed = mSP.edit();
        ed.putString(key, value);
        ed.commit();
    }
    /**
     * Removing a key makes later reads of it return the caller's default.
     */
    public void remove(String key){
        SharedPreferences.Editor ed = mSP.edit();
        ed.remove(key);
        ed.commit();
    }
    private static SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(App.get());
    }
    public static final String TAG_UID = "uid";
    /**
     * Returns an empty string when no uid has been saved, so callers test for "" rather than null.
     */
    public String getUid() {
        return getString(TAG_UID, "");
    }
    public static final String TAG_QQ_OPEN_ID = "openid";
    public static final String TAG_IMAGEURL = "imageurl";
    public String getImageUrl() {
        return getString(TAG_IMAGEURL, "");
    }
    public static final String TAG_NICKNAME = "nickname";
    public static final String TAG_LOGIN_TIME = "logintime";
}
