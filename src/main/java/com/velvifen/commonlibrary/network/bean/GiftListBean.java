/*
 * Gson target for a wallet object and a list of gift items, read from the keys walletInfo and
 * im_gift. Each ImGiftBean stores strings for icon, name, swf, identifier, unit name and coin
 * text, ints for bg, coin and id, a dialog flag and an isSelected flag. The item fields carry no
 * SerializedName, so they bind to JSON keys that match the field names, underscores included.
 * isSelected starts false and is read and written directly on the object.
 */
package com.velvifen.commonlibrary.network.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GiftListBean {
    @SerializedName("walletInfo")
    private WalletBean walletInfo;
    @SerializedName("im_gift")
    private List<ImGiftBean> im_gift = new ArrayList<>();

    public List<ImGiftBean> getIm_gift() {
        return im_gift;
    }

    public WalletBean getWalletInfo() {
        return walletInfo;
    }

    public void setIm_gift(List<ImGiftBean> im_gift) {
        this.im_gift = im_gift;
    }

    public void setWalletInfo(WalletBean walletInfo) {
        this.walletInfo = walletInfo;
    }

    public static class ImGiftBean {
        /**
         * Boxed Boolean initialised to false, with no getter or setter; code reads and writes it
         * as a public field.
         */
        public Boolean isSelected = false;
        private int bg;
        /**
         * Holds a numeric value, while coinStr holds a separate String; neither is derived from
         * the other here.
         */
        private int coin;
        private String coinStr;
        private boolean dialog;
        private String icon;
        private int id;
        private String identifier;
        private String name;
        private String swf;
        /**
         * The snake_case name is why the accessors are getUnit_name and setUnit_name.
         */
        private String unit_name;

        public int getBg() {
            return bg;
        }

        public int getCoin() {
            return coin;
        }

        public String getCoinStr() {
            return coinStr;
        }

        public String getIcon() {
            return icon;
        }

        public int getId() {
            return id;
        }

        public String getIdentifier() {
            return identifier;
        }

        public String getName() {
            return name;
        }

        public String getSwf() {
            return swf;
        }

        public String getUnit_name() {
            return unit_name;
        }

        public boolean isDialog() {
            return dialog;
        }

        public void setBg(int bg) {
            this.bg = bg;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public void setCoinStr(String coinStr) {
            this.coinStr = coinStr;
        }

        public void setDialog(boolean dialog) {
            this.dialog = dialog;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIdentifier(String identifier) {
            this.identifier = identifier;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSwf(String swf) {
            this.swf = swf;
        }

        public void setUnit_name(String unit_name) {
            this.unit_name = unit_name;
        }
    }
}
