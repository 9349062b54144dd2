/*
 * Holds one user's editable profile as a plain data object. It has scalar profile fields, separate
 * status codes for the picture, nickname and signature, lists of answers, images, tags and skills,
 * and one voice record. Every getter and setter only reads or stores its field, with no checks or
 * conversion, so values come back exactly as they were set. Four nested static classes describe
 * the list elements and the voice record, and the tag list reuses the tag type declared in
 * UserDetailsBean. No method depends on another, so they can be called in any order.
 */
package com.velvifen.commonlibrary.network.bean;

import java.util.List;

public class UserFixBean {

    /**
     * The getter and setter pass this same list reference along, so a caller who adds to the
     * returned list changes this object. It stays null until set.
     */
    private List<AnswerBean> answer;
    private String signature;
    /**
     * birthday, city, job and nickName start as empty strings, so reading them before any set
     * gives "" and string calls on them do not throw. signature, headImage and thumHeadImage have
     * no such default and start as null.
     */
    private String birthday = "";
    private String headImage;
    private String city = "";
    /**
     * height and weight start at 0, which is also Java's default for an int.
     */
    private int height = 0;
    private String job = "";
    private int job_id;
    private String nickName = "";
    private int weight = 0;
    private int id;
    private int checkStatus;

    private String thumHeadImage;
    /**
     * The three status fields next to headImage, nickName and signature are stored apart from
     * those values, so setting a value does not change its status.
     */
    private int headImageStatus;
    private int nickNameStatus;
    private int signatureStatus;
    /**
     * Stays null until setVoiceInfo is called, so callers must check for null before reading the
     * duration or url through it.
     */
    private VoiceinfoBean voiceInfo;
    private List<ImagesBean> images;
    /**
     * Elements use UserDetailsBean.TagBean, not the TagBean nested in UserInfoBean, so tag lists
     * from the two beans are different types and cannot be assigned to each other.
     */
    private List<UserDetailsBean.TagBean> tag;
    private List<SkillsBean> skills;

    public List<AnswerBean> getAnswer() {
        return answer;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public String getCity() {
        return city;
    }

    public String getHeadImage() {
        return headImage;
    }

    public int getHeadImageStatus() {
        return headImageStatus;
    }

    public int getHeight() {
        return height;
    }

    public int getId() {
        return id;
    }

    public List<ImagesBean> getImages() {
        return images;
    }

    public String getJob() {
        return job;
    }

    public int getJob_id() {
        return job_id;
    }

    public String getNickName() {
        return nickName;
    }

    public int getNickNameStatus() {
        return nickNameStatus;
    }

    public String getSignature() {
        return signature;
    }

    public int getSignatureStatus() {
        return signatureStatus;
    }

    public List<SkillsBean> getSkills() {
        return skills;
    }

    public List<UserDetailsBean.TagBean> getTag() {
        return tag;
    }

    public String getThumHeadImage() {
        return thumHeadImage;
    }

    public VoiceinfoBean getVoiceInfo() {
        return voiceInfo;
    }

    public int getWeight() {
        return weight;
    }

    public void setAnswer(List<AnswerBean> answer) {
        this.answer = answer;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public void setHeadImageStatus(int headImageStatus) {
        this.headImageStatus = headImageStatus;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImages(List<ImagesBean> images) {
        this.images = images;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public void setJob_id(int job_id) {
        this.job_id = job_id;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setNickNameStatus(int nickNameStatus) {
        this.nickNameStatus = nickNameStatus;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setSignatureStatus(int signatureStatus) {
        this.signatureStatus = signatureStatus;
    }

    public void setSkills(List<SkillsBean> skills) {
        this.skills = skills;
    }

    public void setTag(List<UserDetailsBean.TagBean> tag) {
        this.tag = tag;
    }

    public void setThumHeadImage(String thumHeadImage) {
        this.thumHeadImage = thumHeadImage;
    }

    public void setVoiceInfo(VoiceinfoBean voiceInfo) {
        this.voiceInfo = voiceInfo;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

   /**
    * One answer entry that carries both its own id and a questionId, plus the question text and
    * the answer text, each stored as given.
    */
   public static class AnswerBean {

        private String question;
        private String answer;
        private int id;
        private int questionId;

        public String getAnswer() {
            return answer;
        }

        public int getId() {
            return id;
        }

        public String getQuestion() {
            return question;
        }

        public int getQuestionId() {
            return questionId;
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
    * One image entry with a full path and a thumbnail path, an int status code, a type string and
    * a uid.
    */
   public static class ImagesBean {

        private String image;
        private int id;
        private String thumImage;
        private int status;
        private String type;
        private int uid;

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

       public int getStatus() {
           return status;
       }

       /**
        * This accessor pair is named thum_image while the field is thumImage. Code that matches by
        * accessor name sees thum_image, and code that matches by field name sees thumImage.
        */
       public String getThum_image() {
            return thumImage;
        }

       public String getType() {
           return type;
       }

       public int getUid() {
           return uid;
       }

       public void setId(int id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

       public void setStatus(int status) {
           this.status = status;
       }

       public void setThum_image(String thum_image) {
           this.thumImage = thum_image;
       }

       public void setType(String type) {
           this.type = type;
       }

       public void setUid(int uid) {
           this.uid = uid;
       }
   }

   /**
    * A skill entry with an id and two separate name strings, name and girl_name. Nothing here
    * chooses between them.
    */
   public static class SkillsBean {

        private int id;
        private String name;
        private String girl_name;

        public String getGirl_name() {
            return girl_name;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setGirl_name(String girl_name) {
            this.girl_name = girl_name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Voice record holding an int duration, a url, a remark and an int status code.
     */
    public static class VoiceinfoBean {

        private int duration;
        private String url;
        private String remark;
        private int status;

        /**
         * This accessor pair is named audioShowStatus but reads and writes the field status, so
         * accessor-based and field-based access use different names for the same value.
         */
        public int getAudioShowStatus() {
            return status;
        }

        public int getDuration() {
            return duration;
        }

        public String getRemark() {
            return remark;
        }

        public String getUrl() {
            return url;
        }

        public void setAudioShowStatus(int showStatus) {
            this.status = showStatus;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
