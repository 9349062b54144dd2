// Stand-in for WheelView (contrarywind WheelView, not served): told the index the wheel stops on.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
