/*
 * Names the channel key and the fixed channel values it may hold. The abstract class holds only
 * constants and is never instantiated.
 */
package dev.com.caipucookbook.config;

public abstract class Channel {
    public static final String KEY_UMENG_CHANNEL = "UMENG_CHANNEL";

    public static final String VALUE_BAIDU = "baidu";
    public static final String VALUE_360 = "360";
    public static final String VALUE_TENCENT = "tencent";
    public static final String VALUE_XIAOMI = "xiaomi";
    public static final String VALUE_TAOBAO = "taobao";
}
