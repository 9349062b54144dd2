// Stand-in for MagicIndicator (hackware1993 MagicIndicator, not served): what a MagicIndicator
// hosts and tells about page changes.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onAttachToMagicIndicator();

    void onPageSelected(int position);
}
