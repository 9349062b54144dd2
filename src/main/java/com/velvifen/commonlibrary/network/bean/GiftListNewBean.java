/*
 * Gson target for a wallet object and a list of GiftBean items under the keys walletInfo and
 * rewards. GiftBean implements MultiItemEntity from the BaseRecyclerViewAdapterHelper library, so
 * a multi-type list adapter calls getItemType to pick a layout for each item. That type comes from
 * the itemType field and defaults to zero. Compared with ImGiftBean in GiftListBean, GiftBean adds
 * the cornerBg and cornerStr strings, an integer num and a source string, and it drops bg and
 * unit_name.
 */
package com.velvifen.commonlibrary.network.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GiftListNewBean {

    @SerializedName("walletInfo")
    private WalletBean walletInfo;
    @SerializedName("rewards")
    private List<GiftBean> rewards = new ArrayList<>();

    public List<GiftBean> getRewards() {
        return rewards;
    }

    public WalletBean getWalletInfo() {
        return walletInfo;
    }

    public void setRewards(List<GiftBean> rewards) {
        this.rewards = rewards;
    }

    public void setWalletInfo(WalletBean walletInfo) {
        this.walletInfo = walletInfo;
    }

    /**
     * None of the fields carry SerializedName, so each binds to the JSON key that matches its
     * field name.
     */
    public static class GiftBean implements MultiItemEntity {


        private String cornerBg;
        private String cornerStr;
        private int id;
        private String coinStr;
        private String icon;
        private String identifier;
        private String name;
        private int coin;
        private String swf;
        private boolean dialog;
        /**
         * Value returned by getItemType; it is zero unless the JSON or setItemType supplies one,
         * so by default every item reports type 0.
         */
        private int itemType;
        /**
         * Integer count, left at zero when the key is absent.
         */
        private int num;
        private String source;

        /**
         * Boxed Boolean initialised to false, with no accessors; it is set directly on the object.
         */
        public Boolean isSelected = false;




        public int getCoin() {
            return coin;
        }

        public String getCoinStr() {
            return coinStr;
        }

        public String getCornerBg() {
            return cornerBg;
        }

        public String getCornerStr() {
            return cornerStr;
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

        /**
         * Required by MultiItemEntity; it returns the stored itemType unchanged, with no mapping
         * or validation.
         */
        @Override
        public int getItemType() {
            return itemType;
        }

        public String getName() {
            return name;
        }

        public int getNum() {
            return num;
        }

        public String getSource() {
            return source;
        }

        public String getSwf() {
            return swf;
        }

        public boolean isDialog() {
            return dialog;
        }



        public void setCoin(int coin) {
            this.coin = coin;
        }

        public void setCoinStr(String coinStr) {
            this.coinStr = coinStr;
        }

        public void setCornerBg(String cornerBg) {
            this.cornerBg = cornerBg;
        }

        public void setCornerStr(String cornerStr) {
            this.cornerStr = cornerStr;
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

        /**
         * Lets code assign a type when the JSON does not supply one.
         */
        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setSwf(String swf) {
            this.swf = swf;
        }


    }
}
