/*
 * Holds one payment option's icon, name, selection and discount flag for the pay-list adapters,
 * which read it in convert; only the two flags can change after construction.
 */
package com.velvifen.miyou.sessions.pay.model;

public class ChargeType {
    private int iconRes;
    private String iconUrl;
    private String name;
    private boolean randomReduce;
    private boolean selected;

    /**
     * Mind the order: selected comes before randomReduce, so new ChargeType(icon, null, name,
     * true, false) is selected without the discount label.
     */
    public ChargeType(int iconRes, String iconUrl, String name, boolean selected, boolean randomReduce) {
        this.iconRes = iconRes;
        this.iconUrl = iconUrl;
        this.name = name;
        this.selected = selected;
        this.randomReduce = randomReduce;
    }

    public String getIconUrl() {
        return this.iconUrl;
    }

    public int getIconRes() {
        return this.iconRes;
    }

    public String getName() {
        return this.name;
    }

    public boolean isRandomReduce() {
        return this.randomReduce;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public void setRandomReduce(boolean randomReduce) {
        this.randomReduce = randomReduce;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
