// Stand-in for the MSA OAID SDK (not served; a device-ID service): hands out the device's ids.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();
}
