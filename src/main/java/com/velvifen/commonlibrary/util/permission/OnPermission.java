package com.velvifen.commonlibrary.util.permission;

import java.util.List;

/**
 * Result of a permission request.
 */
public interface OnPermission {

    /**
     * @param granted the permissions granted
     * @param all     whether every requested permission was granted
     */
    void hasPermission(List<String> granted, boolean all);

    /**
     * @param denied the permissions refused
     * @param never  whether they were refused for good ("don't ask again"), so only the settings
     *               page can grant them
     */
    void noPermission(List<String> denied, boolean never);
}
