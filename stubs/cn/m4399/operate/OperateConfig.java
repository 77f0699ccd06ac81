// Stand-in for the 4399 sign-in and billing SDK (not here): the SDK's settings, kept as the
// builder was given them.
package cn.m4399.operate;

import android.content.Context;

public class OperateConfig {
    public enum PopLogoStyle {POPLOGOSTYLE_ONE, POPLOGOSTYLE_TWO, POPLOGOSTYLE_THREE, POPLOGOSTYLE_FOUR}

    public enum PopWinPosition {POS_LEFT, POS_TOP, POS_RIGHT, POS_BOTTOM}

    public boolean debugEnabled;
    public int orientation;
    public PopLogoStyle popLogoStyle;
    public PopWinPosition popWinPosition;
    public boolean supportExcess;
    public String gameKey;
    public boolean smEnable;
    public boolean compatNotch;

    public static class Builder {
        private final OperateConfig config = new OperateConfig();

        public Builder(Context context) {
        }

        public Builder setDebugEnabled(boolean debugEnabled) {
            config.debugEnabled = debugEnabled;
            return this;
        }

        public Builder setOrientation(int orientation) {
            config.orientation = orientation;
            return this;
        }

        public Builder setPopLogoStyle(PopLogoStyle popLogoStyle) {
            config.popLogoStyle = popLogoStyle;
            return this;
        }

        public Builder setPopWinPosition(PopWinPosition popWinPosition) {
            config.popWinPosition = popWinPosition;
            return this;
        }

        public Builder setSupportExcess(boolean supportExcess) {
            config.supportExcess = supportExcess;
            return this;
        }

        public Builder setGameKey(String gameKey) {
            config.gameKey = gameKey;
            return this;
        }

        public Builder setSMEnable(boolean smEnable) {
            config.smEnable = smEnable;
            return this;
        }

        public Builder compatNotch(boolean compatNotch) {
            config.compatNotch = compatNotch;
            return this;
        }

        public OperateConfig build() {
            return config;
        }
    }
}
