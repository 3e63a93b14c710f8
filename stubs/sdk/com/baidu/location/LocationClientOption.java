// Stand-in for the Baidu Location SDK's com.baidu.location.LocationClientOption: how LocationClient locates.
package com.baidu.location;

public class LocationClientOption {
    private boolean openGps;
    private int scanSpan;
    private String addrType;

    public void setOpenGps(boolean openGps) {
        // openGps is stored but never read in this stub; the Baidu client uses it to switch GPS
        // on.
        this.openGps = openGps;
    }

    /** Coordinate system of the fixes, e.g. "bd09ll": the stand-in's fix is the same in any. */
    public void setCoorType(String coorType) {
    }

    /** Milliseconds between fixes; below 1000 only one fix is made. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public int getScanSpan() {
        return scanSpan;
    }

    /** "all" asks for the address with each fix. */
    public void setAddrType(String addrType) {
        this.addrType = addrType;
    }

    public String getAddrType() {
        return addrType;
    }
}
