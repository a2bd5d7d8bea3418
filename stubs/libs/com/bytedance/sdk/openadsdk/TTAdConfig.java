// Stand-in for com.bytedance.sdk.openadsdk.TTAdConfig (the bytedance ad SDK), which no registry here
// serves: ads are not rebuilt; the builder keeps nothing.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {

    /**
     * Setters here ignore their values and build gives an empty config; the SDK's builder keeps
     * them.
     */
    public static class Builder {
        public Builder appId(String appId) {
            return this;
        }

        public Builder useTextureView(boolean use) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public Builder titleBarTheme(int theme) {
            return this;
        }

        public Builder allowShowNotify(boolean allow) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder directDownloadNetworkType(int... types) {
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            return this;
        }

        public Builder asyncInit(boolean async) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
