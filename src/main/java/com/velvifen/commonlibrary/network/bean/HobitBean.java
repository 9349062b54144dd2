package com.velvifen.commonlibrary.network.bean;

/**
 * A hobby to choose; selected is kept on the client only.
 */
public class HobitBean {

    private int id;
    private String name;
    private boolean selected;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
