/*
 * Holds a user's full profile: basic details, flags for collected, free video, real, video
 * certification, black status and SVip, counters and ids, a voice intro, photos, answers, tags,
 * skills and dynamic media. The nested AnswerBean, TagBean, VoiceinfoBean and DynamicDataBean
 * model the list and object parts. Most members are plain accessors. isGirl and isOnline derive
 * flags from the gender and loginLabel strings, and voiceInfo is reachable through two spellings
 * of getter and setter. The list fields start empty, so their getters return non-null until a
 * setter stores null.
 */
package com.velvifen.commonlibrary.network.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserDetailsBean {
    private int age;
    private String birthday;
    private String city;
    private boolean collected;
    private String constellation;
    private String distance;
    /**
     * A raw new ArrayList() is assigned to a typed list. The compiler accepts this with an
     * unchecked warning, and the list starts empty rather than null.
     */
    private List<DynamicDataBean> dynamicData = new ArrayList();
    private boolean freeVideo;
    private String gender;
    private String headImage;
    private String height;
    private String infoProgress;
    /**
     * isBlack, weight and userImages are public and can be written without their setters; the
     * other profile fields are private.
     */
    public boolean isBlack;
    private boolean isSVip;
    private String job;
    private int level;
    private String loginLabel;
    private String nickName;
    /**
     * numId and uid are both int and stored separately; nothing derives one from the other.
     */
    private int numId;
    private String originalName;
    private String priceStr;
    private boolean real;
    private String signature;
    private int status;
    private int uid;
    /**
     * verfy_video is a string and videoCert is a boolean flag. They are set independently, so one
     * can be present without the other.
     */
    private String verfy_video;
    private boolean videoCert;
    /**
     * voiceInfo is the single backing field for getVoiceInfo, getVoiceinfo, setVoiceInfo and
     * setVoiceinfo, so a write through either spelling is seen by both getters.
     */
    private VoiceinfoBean voiceInfo;
    public String weight;
    private List<AnswerBean> answer = new ArrayList();
    public List<AlbumModel> userImages = new ArrayList();
    /**
     * tag holds TagBean entries while skills holds plain strings; both start empty.
     */
    private List<TagBean> tag = new ArrayList();
    private List<String> skills = new ArrayList();
    /**
     * userStatus starts at 1 while status starts at 0, so on a bean built with the no-arg
     * constructor an unset userStatus reads as 1.
     */
    private int userStatus = 1;

    public int getAge() {
        return this.age;
    }

    public List<AnswerBean> getAnswer() {
        return this.answer;
    }

    public String getBirthday() {
        return this.birthday;
    }

    public String getCity() {
        return this.city;
    }

    public String getConstellation() {
        return this.constellation;
    }

    public String getDistance() {
        return this.distance;
    }

    public List<DynamicDataBean> getDynamicData() {
        return this.dynamicData;
    }

    public String getGender() {
        return this.gender;
    }

    public String getHeadImage() {
        return this.headImage;
    }

    public String getHeight() {
        return this.height;
    }

    public String getInfoProgress() {
        return this.infoProgress;
    }

    public String getJob() {
        return this.job;
    }

    public int getLevel() {
        return this.level;
    }

    public String getLoginLabel() {
        return this.loginLabel;
    }

    public String getNickName() {
        return this.nickName;
    }

    public int getNumId() {
        return this.numId;
    }

    public String getOriginalName() {
        return this.originalName;
    }

    public String getPriceStr() {
        return this.priceStr;
    }

    /**
     * Same result as getVoiceInfo; both return the voiceInfo field.
     */
    public VoiceinfoBean getVoiceinfo() {
        return this.voiceInfo;
    }

    public String getSignature() {
        return this.signature;
    }

    public List<String> getSkills() {
        return this.skills;
    }

    public int getStatus() {
        return this.status;
    }

    public List<TagBean> getTag() {
        return this.tag;
    }

    public int getUid() {
        return this.uid;
    }

    public List<AlbumModel> getUserImages() {
        return this.userImages;
    }

    public int getUserStatus() {
        return this.userStatus;
    }

    public String getVerfy_video() {
        return this.verfy_video;
    }

    public VoiceinfoBean getVoiceInfo() {
        return this.voiceInfo;
    }

    public String getWeight() {
        return this.weight;
    }

    public boolean isBlack() {
        return this.isBlack;
    }

    public boolean isCollected() {
        return this.collected;
    }

    public boolean isFreeVideo() {
        return this.freeVideo;
    }

    /**
     * Compares the value of GenderEnum.FEMALE with gender by calling equals on the enum value. If
     * that value is non-null, a null gender yields false rather than throwing. For example, gender
     * set to that same value gives true, and any other text gives false.
     */
    public boolean isGirl() {
        return GenderEnum.FEMALE.getValue().equals(this.gender);
    }

    /**
     * Returns true only when the login label equals the fixed literal exactly. Calling equals on
     * the literal makes a null label return false, and any extra text or spacing also gives false.
     */
    public boolean isOnline() {
        return "在线".equals(getLoginLabel());
    }

    public boolean isReal() {
        return this.real;
    }

    public boolean isSVip() {
        return this.isSVip;
    }

    public boolean isVideoCert() {
        return this.videoCert;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAnswer(List<AnswerBean> answer) {
        this.answer = answer;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    /**
     * Writes the public isBlack field, the same field that isBlack() reads.
     */
    public void setBlack(boolean isBlack) {
        this.isBlack = isBlack;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    /**
     * Each list setter stores the given reference without copying, replacing the initial empty
     * list; passing null makes the matching getter return null.
     */
    public void setDynamicData(List<DynamicDataBean> dynamicData) {
        this.dynamicData = dynamicData;
    }

    public void setFreeVideo(boolean freeVideo) {
        this.freeVideo = freeVideo;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setInfoProgress(String infoProgress) {
        this.infoProgress = infoProgress;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLoginLabel(String loginLabel) {
        this.loginLabel = loginLabel;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setNumId(int numId) {
        this.numId = numId;
    }

    public void setOriginalName(String originalName) {
        this.originalName = originalName;
    }

    public void setPriceStr(String priceStr) {
        this.priceStr = priceStr;
    }

    public void setReal(boolean real) {
        this.real = real;
    }

    public void setSVip(boolean isSVip) {
        this.isSVip = isSVip;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setSkills(List<String> skills) {
        this.skills = skills;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTag(List<TagBean> tag) {
        this.tag = tag;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUserImages(List<AlbumModel> userImages) {
        this.userImages = userImages;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }

    public void setVerfy_video(String verfy_video) {
        this.verfy_video = verfy_video;
    }

    public void setVideoCert(boolean videoCert) {
        this.videoCert = videoCert;
    }

    /**
     * setVoiceInfo and setVoiceinfo both assign voiceInfo, so either can be used.
     */
    public void setVoiceInfo(VoiceinfoBean voiceinfoBean) {
        this.voiceInfo = voiceinfoBean;
    }

    public void setVoiceinfo(VoiceinfoBean voiceinfoBean) {
        this.voiceInfo = voiceinfoBean;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    /**
     * One answered question: entry id, questionId, question text and answer. It has the same four
     * fields as ToMeBean but no index or isBg.
     */
    public static class AnswerBean {
        private String answer;
        private int id;
        private String question;
        private int questionId;

        public String getAnswer() {
            return this.answer;
        }

        public int getId() {
            return this.id;
        }

        public String getQuestion() {
            return this.question;
        }

        public int getQuestionId() {
            return this.questionId;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public void setQuestionId(int questionId) {
            this.questionId = questionId;
        }
    }

    /**
     * A tag with an int id and a name, stored as given.
     */
    public static class TagBean {
        private int id;
        private String name;

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * A voice record with duration, review and status ints and string id, uid, url and remark.
     * Unlike the outer bean it is Serializable, and its uid is a String whereas the outer uid is
     * an int.
     */
    public static class VoiceinfoBean implements Serializable {
        private int duration;
        private String id;
        private String remark;
        private int review;
        private int status;
        private String uid;
        private String url;

        public int getDuration() {
            return this.duration;
        }

        public String getId() {
            return this.id;
        }

        public String getRemark() {
            return this.remark;
        }

        public int getReview() {
            return this.review;
        }

        public int getStatus() {
            return this.status;
        }

        public String getUid() {
            return this.uid;
        }

        public String getUrl() {
            return this.url;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setReview(int review) {
            this.review = review;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Each SerializedName matches its field name, so the Gson keys stay thumUrl, type and url even
     * if a field is renamed. The fields are public alongside their accessors, and type is a string
     * that nothing here interprets.
     */
    public static class DynamicDataBean {
        @SerializedName("thumUrl")
        public String thumUrl;
        @SerializedName("type")
        public String type;
        @SerializedName("url")
        public String url;

        public String getThumUrl() {
            return this.thumUrl;
        }

        public String getType() {
            return this.type;
        }

        public String getUrl() {
            return this.url;
        }

        public void setThumUrl(String thumUrl) {
            this.thumUrl = thumUrl;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
