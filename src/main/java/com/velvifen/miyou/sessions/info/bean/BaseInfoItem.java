package com.velvifen.miyou.sessions.info.bean;

/**
 * One line of a user's basic details, such as 年龄 / 25岁: a name, its value and an optional icon
 * url. The profile page shows the value as the content of an info chip.
 */
public class BaseInfoItem {
    private final String name;
    private final String value;

    public BaseInfoItem(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getContent() {
        return value;
    }

    /** No detail carries an icon yet. */
    public String getIcon() {
        return null;
    }
}
