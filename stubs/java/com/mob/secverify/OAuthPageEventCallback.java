/* Stand-in for the SecVerify one-click login SDK (not served): listeners for the sign-in page's events. */
package com.mob.secverify;

public interface OAuthPageEventCallback {
    void initCallback(OAuthPageEventResultCallback callback);

    interface Event {
        void onEvent();
    }

    interface CheckEvent {
        void onEvent(boolean checked);
    }

    /** Where the app hangs its listeners; the page fires those of the events it has. */
    class OAuthPageEventResultCallback {
        Event pageOpen, loginBtnClicked, pageClose, agreementPageOpened, agreementPageClosed, cusAgreement1, cusAgreement2;
        CheckEvent checkbox;

        public void pageOpenCallback(Event e) {
            pageOpen = e;
        }

        public void loginBtnClickedCallback(Event e) {
            loginBtnClicked = e;
        }

        public void pageCloseCallback(Event e) {
            pageClose = e;
        }

        public void agreementPageOpenedCallback(Event e) {
            agreementPageOpened = e;
        }

        public void agreementPageClosedCallback(Event e) {
            agreementPageClosed = e;
        }

        public void cusAgreement1ClickedCallback(Event e) {
            cusAgreement1 = e;
        }

        public void cusAgreement2ClickedCallback(Event e) {
            cusAgreement2 = e;
        }

        public void checkboxStatusChangedCallback(CheckEvent e) {
            checkbox = e;
        }

        static void fire(Event e) {
            if (e != null) {
                e.onEvent();
            }
        }
    }
}
