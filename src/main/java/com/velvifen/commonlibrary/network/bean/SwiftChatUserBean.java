/*
 * Describes a user entry with id, nickname and head image, plus a selection flag. It is
 * Serializable, so it can travel inside ToadyFateDataBean.
 */
package com.velvifen.commonlibrary.network.bean;

import java.io.Serializable;

public class SwiftChatUserBean implements Serializable {
    private String headImage;
    private String id;
    private String nickName;
    /**
     * isSelected starts true, so every newly built entry counts as selected until
     * setSelected(false) is called.
     */
    private boolean isSelected=true;

    public SwiftChatUserBean(){}
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
