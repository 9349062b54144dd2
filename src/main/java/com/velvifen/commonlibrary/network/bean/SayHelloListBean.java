/*
 * Holds the data for a greeting list: two display flags, a button type, a message and a list of
 * UsersBean entries, each with an id, a nick name and a head image.
 */
package com.velvifen.commonlibrary.network.bean;

import java.util.List;

public class SayHelloListBean {

    /**
     * Because the boolean fields carry an is-prefix, the accessors are isIsDialog() and
     * isShowBtn(), while the setters are setIsDialog and setShowBtn; the two pairs follow
     * different name patterns.
     */
    private boolean isDialog;
    private boolean isShowBtn;
    /**
     * btnType reads 0 when unset.
     */
    private int btnType;
    /**
     * users has no initializer, so getUsers returns null rather than an empty list until it is
     * set.
     */
    private List<UsersBean> users;

    private String msg;

    public int getBtnType() {
        return btnType;
    }

    public String getMsg() {
        return msg;
    }

    public List<UsersBean> getUsers() {
        return users;
    }

    public boolean isIsDialog() {
        return isDialog;
    }

    public boolean isShowBtn() {
        return isShowBtn;
    }

    public void setBtnType(int btnType) {
        this.btnType = btnType;
    }

    public void setIsDialog(boolean isDialog) {
        this.isDialog = isDialog;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setShowBtn(boolean showBtn) {
        isShowBtn = showBtn;
    }

    public void setUsers(List<UsersBean> users) {
        this.users = users;
    }


    public static class UsersBean {

        private int id;
        private String nickName;
        private String headImage;

        public String getHeadImage() {
            return headImage;
        }

        public int getId() {
            return id;
        }

        public String getNickName() {
            return nickName;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }
    }
}
