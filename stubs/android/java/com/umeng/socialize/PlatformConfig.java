// Stand-in for the UMeng share SDK (com.umeng.socialize): takes the platform keys and keeps nothing.
package com.umeng.socialize;

public class PlatformConfig {
    public static void setWeixin(String id, String secret) {
    }
}
