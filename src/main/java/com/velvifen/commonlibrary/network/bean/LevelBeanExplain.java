package com.velvifen.commonlibrary.network.bean;

import java.util.List;

/**
 * The level explanation: one text per row of its table.
 */
public class LevelBeanExplain {

    private List<String> table;

    public List<String> getTable() {
        return table;
    }
}
