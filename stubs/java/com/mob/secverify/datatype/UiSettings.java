/*
 * Stand-in for the SecVerify one-click login SDK (not served): the look of the sign-in page. The
 * plain page of this stand-in shows the two agreement names; the other settings are kept only.
 */
package com.mob.secverify.datatype;

public class UiSettings {
    public String agreementName1, agreementUrl1, agreementName2, agreementUrl2;

    public static class Builder {
        private final UiSettings s = new UiSettings();

        public Builder setFadeAnim(boolean fade) {
            return this;
        }

        public Builder setTranslateAnim(boolean translate) {
            return this;
        }

        public Builder setImmersiveTheme(boolean immersive) {
            return this;
        }

        public Builder setImmersiveStatusTextColorBlack(boolean black) {
            return this;
        }

        public Builder setLoginBtnHeight(int dp) {
            return this;
        }

        public Builder setLoginBtnImgId(android.graphics.drawable.Drawable background) {
            return this;
        }

        public Builder setCusAgreementNameId1(String name) {
            s.agreementName1 = name;
            return this;
        }

        public Builder setCusAgreementUrl1(String url) {
            s.agreementUrl1 = url;
            return this;
        }

        public Builder setCusAgreementNameId2(String name) {
            s.agreementName2 = name;
            return this;
        }

        public Builder setCusAgreementUrl2(String url) {
            s.agreementUrl2 = url;
            return this;
        }

        public UiSettings build() {
            return s;
        }
    }
}
