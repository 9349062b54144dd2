/*
 * Holds a user's account and profile data as a plain data object, with four nested Serializable
 * types for goods, tags, wallet amounts and income figures. Most methods read or store one field
 * with no checks. The exceptions are isGirl, which compares the gender string with a GenderEnum
 * value, and the two isSvga methods, which test a file suffix. The outer class itself does not
 * implement Serializable. Some fields have two getters, and headImageStatus and numId are also
 * public, so they can be read or written without any accessor.
 */
package com.velvifen.commonlibrary.network.bean;

import java.io.Serializable;
import java.util.List;

public class UserInfoBean {

    private int id;
    private String nickName;
    private String headImage;
    /**
     * This field is public and also has accessors. Direct writes skip setHeadImageStatus, but both
     * paths change the same field.
     */
    public int headImageStatus;
    private int age;
    private String gender;
    private int level;

    /**
     * city starts as an empty string and userStatus starts at 1. An object that never has them set
     * reports "" and 1, not null and 0.
     */
    private String city = "";
    private int followers;
    private int following;
    private List<UserGoodBean> useGoods;
    private boolean video_cert;
    private int userStatus = 1;
    private String signature;
    private String shareUrl;
    private int sweet;
    /**
     * Stored as a float, so a fractional rate keeps only float precision; for example, 0.1f is not
     * exactly 0.1.
     */
    private float exchange_rate;
    private List<TagBean> tag;
    /**
     * Inside this class the name WalletBean means the nested WalletBean below, whose amounts are
     * ints. It does not mean the top-level WalletBean in this package, whose amounts are strings.
     */
    private WalletBean wallet;
    private String birthday;
    private boolean isSign;
    private boolean isSVip;
    private String phone;
    private boolean isShowInviteReward;
    private boolean isShowBalanceMall;
    private boolean isShowSearch;
    private boolean bindphone;
    private WIncomeBean w_income;
    private String avatarFrameIcon;
    /**
     * Typed as Object, so whatever is stored comes back unchanged and the caller must check its
     * type before casting.
     */
    private Object voiceintro;
    private boolean is_online;
    private int income;
    /**
     * Public as well as having getNumId and setNumId, so it can be changed without going through
     * the setter.
     */
    public int numId;
    private String speech_show;
    private int family_id;
    private String constellation;
    private boolean registerFinish;//注册是否完成
    private boolean noPassword;
    private boolean real;
    private String job;

    /**
     * Skills here are plain strings, unlike the SkillsBean entries in UserFixBean.
     */
    private List<String> skills;

    /**
     * getVideo_cert and isVideo_cert both return video_cert, and getIs_online and isIs_online both
     * return is_online, so either name gives the same value.
     */
    public boolean getVideo_cert() {
        return video_cert;
    }

    public String getSpeech_show() {
        return speech_show;
    }

    public void setSpeech_show(String speech_show) {
        this.speech_show = speech_show;
    }

    public int getFamily_id() {
        return family_id;
    }

    public void setFamily_id(int family_id) {
        this.family_id = family_id;
    }

    /**
     * Returns true only when the value of GenderEnum.FEMALE equals gender. The call is made on the
     * enum value, so a null gender gives false instead of a NullPointerException.
     */
    public boolean isGirl() {
        return GenderEnum.FEMALE.getValue().equals(gender);
    }

    public int getAge() {
        return age;
    }

    public String getAvatarFrameIcon() {
        return avatarFrameIcon;
    }

    /**
     * Tests the frame icon's file suffix. A null icon gives false and "frame.svga" gives true.
     * endsWith is case-sensitive, so "frame.SVGA" and "frame.png" both give false.
     * UserGoodBean.isSvga applies the same test to its icon.
     */
    public boolean isSvga(){
        if (avatarFrameIcon == null){
            return false;
        }
        return avatarFrameIcon.endsWith(".svga");
    }

    public boolean isBindphone() {
        return bindphone;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCity() {
        return city;
    }

    public String getConstellation() {
        return constellation;
    }

    public float getExchange_rate() {
        return exchange_rate;
    }

    public int getFollowers() {
        return followers;
    }

    public int getFollowing() {
        return following;
    }

    public String getGender() {
        return gender;
    }

    public String getHeadImage() {
        return headImage;
    }

    public int getHeadImageStatus() {
        return headImageStatus;
    }
    public int getId() {
        return id;
    }

    public int getIncome() {
        return income;
    }

    public boolean getIs_online() {
        return is_online;
    }

    public String getJob() {
        return job;
    }

    public int getLevel() {
        return level;
    }

    public String getNickName() {
        return nickName;
    }

    public int getNumId() {
        return numId;
    }

    public String getPhone() {
        return phone;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getSignature() {
        return signature;
    }

    public List<String> getSkills() {
        return skills;
    }

    public int getSweet() {
        return sweet;
    }

    public List<TagBean> getTag() {
        return tag;
    }

    public List<UserGoodBean> getUseGoods() {
        return useGoods;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public Object getVoiceintro() {
        return voiceintro;
    }

    public WIncomeBean getW_income() {
        return w_income;
    }

    public WalletBean getWallet() {
        return wallet;
    }

    public boolean isIs_online() {
        return is_online;
    }

    public boolean isNoPassword() {
        return noPassword;
    }

    public boolean isReal() {
        return real;
    }

    public boolean isRegisterFinish() {
        return registerFinish;
    }

    public boolean isSign() {
        return isSign;
    }

    public boolean isSVip() {
        return isSVip;
    }

    public boolean isShowBalanceMall() {
        return isShowBalanceMall;
    }

    public boolean isShowInviteReward() {
        return isShowInviteReward;
    }

    public boolean isShowSearch() {
        return isShowSearch;
    }

    public boolean isVideo_cert() {
        return video_cert;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAvatarFrameIcon(String avatarFrameIcon) {
        this.avatarFrameIcon = avatarFrameIcon;
    }

    public void setBindphone(boolean bindphone) {
        this.bindphone = bindphone;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public void setExchange_rate(float exchange_rate) {
        this.exchange_rate = exchange_rate;
    }

    public void setFollowers(int followers) {
        this.followers = followers;
    }

    public void setFollowing(int following) {
        this.following = following;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public void setHeadImageStatus(int headImageStatus) {
        this.headImageStatus = headImageStatus;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIncome(int income) {
        this.income = income;
    }

    public void setIs_online(boolean is_online) {
        this.is_online = is_online;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setNoPassword(boolean noPassword) {
        this.noPassword = noPassword;
    }

    public void setNumId(int numId) {
        this.numId = numId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setReal(boolean real) {
        this.real = real;
    }

    public void setRegisterFinish(boolean registerFinish) {
        this.registerFinish = registerFinish;
    }

    /**
     * Writes isSVip. The setters for the is-prefixed fields (isSign, isSVip, isShowBalanceMall,
     * isShowInviteReward, isShowSearch) drop the prefix, matching getters such as isSign() and
     * isSVip().
     */
    public void setSVip(boolean SVip) {
        isSVip = SVip;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setShowBalanceMall(boolean showBalanceMall) {
        isShowBalanceMall = showBalanceMall;
    }

    public void setShowInviteReward(boolean showInviteReward) {
        isShowInviteReward = showInviteReward;
    }

    public void setShowSearch(boolean showSearch) {
        isShowSearch = showSearch;
    }

    public void setSign(boolean sign) {
        isSign = sign;
    }


    public void setSignature(String signature) {
        this.signature = signature;
    }


    public void setSkills(List<String> skills) {
        this.skills = skills;
    }

    public void setSweet(int sweet) {
        this.sweet = sweet;
    }

    public void setTag(List<TagBean> tag) {
        this.tag = tag;
    }

    public void setUseGoods(List<UserGoodBean> useGoods) {
        this.useGoods = useGoods;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }

    public void setVideo_cert(boolean video_cert) {
        this.video_cert = video_cert;
    }

    public void setVoiceintro(Object voiceintro) {
        this.voiceintro = voiceintro;
    }

    public void setW_income(WIncomeBean w_income) {
        this.w_income = w_income;
    }

    public void setWallet(WalletBean wallet) {
        this.wallet = wallet;
    }

    /**
     * One goods entry. Its id is a String, unlike the int ids elsewhere in these beans, and isSvga
     * tests icon the same way the outer isSvga tests the frame icon.
     */
    public static class UserGoodBean implements Serializable {

        private String icon;
        private String id;
        private String type;

        public String getIcon() {
            return icon;
        }

        public boolean isSvga(){
            if (icon == null){
                return false;
            }
            return icon.endsWith(".svga");
        }

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * 标签
     */
    public static class TagBean implements Serializable {

        private String name;
        /**
         * The element type is left open as List<?>, so callers can read elements only as Object
         * and must check their type. setTags accepts a list of any element type.
         */
        private List<?> tags;

        public String getName() {
            return name;
        }

        public List<?> getTags() {
            return tags;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTags(List<?> tags) {
            this.tags = tags;
        }
    }

    /**
     * Holds three int amounts, each stored as set. balance is not computed from cash and gift
     * here.
     */
    public static class WalletBean implements Serializable {

        private int balance;
        private int cash;
        private int gift;

        public int getBalance() {
            return balance;
        }

        public int getCash() {
            return cash;
        }

        public int getGift() {
            return gift;
        }

        public void setBalance(int balance) {
            this.balance = balance;
        }

        public void setCash(int cash) {
            this.cash = cash;
        }

        public void setGift(int gift) {
            this.gift = gift;
        }
    }

    /**
     * Keeps two income figures as strings, so any arithmetic needs parsing first, and the caller
     * must handle a null or non-numeric value.
     */
    public static class WIncomeBean implements Serializable {

        private String d_income;
        private String m_income;

        public String getD_income() {
            return d_income;
        }

        public String getM_income() {
            return m_income;
        }

        public void setD_income(String d_income) {
            this.d_income = d_income;
        }

        public void setM_income(String m_income) {
            this.m_income = m_income;
        }
    }
}
