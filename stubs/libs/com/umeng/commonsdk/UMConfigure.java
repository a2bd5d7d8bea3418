// Stand-in for com.umeng.commonsdk.UMConfigure (the Umeng analytics SDK), which no registry here
// serves: analytics are not rebuilt, so every call does nothing.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static void init(Context context, int deviceType, String pushSecret) {
    }

    public static void setLogEnabled(boolean enabled) {
    }

    public static void setEncryptEnabled(boolean enabled) {
    }

    public static void setProcessEvent(boolean enabled) {
    }
}
