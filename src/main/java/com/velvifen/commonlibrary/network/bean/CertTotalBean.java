/*
 * Groups two CertBean values that Gson reads from the JSON keys realCert and videoCert. The field
 * names differ from those keys, so the SerializedName annotations are what bind them, and either
 * field stays null when its key is absent.
 */
package com.velvifen.commonlibrary.network.bean;

import com.google.gson.annotations.SerializedName;

public class CertTotalBean {

    @SerializedName("realCert")
    public CertBean realCertBean;
    @SerializedName("videoCert")
    public CertBean videoCertBean;

    public CertBean getRealCertBean() {
        return realCertBean;
    }

    public CertBean getVideoCertBean() {
        return videoCertBean;
    }

    public void setRealCertBean(CertBean realCertBean) {
        this.realCertBean = realCertBean;
    }

    public void setVideoCertBean(CertBean videoCertBean) {
        this.videoCertBean = videoCertBean;
    }
}
