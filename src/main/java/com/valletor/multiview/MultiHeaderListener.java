/*
 * Callback interface reporting a header's detachment and each change of its boolean state.
 */
package com.valletor.multiview;

public interface MultiHeaderListener {

    void onHeaderDetached(RecyclerViewMultiHeader header);

    void onStateChanged(RecyclerViewMultiHeader header, boolean newState);
}
