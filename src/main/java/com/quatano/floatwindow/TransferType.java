/*
 * Names the two transfer directions, each with a numeric code and a short text label.
 */
package com.quatano.floatwindow;

public enum TransferType {
    /**
     * 下载
     */
    DOWNLOAD(0,"down"),
    /**
     * 上传
     */
    UPLOAD(1,"upload");

    public Integer code;
    public String label;

    /**
     * Each constant's code and label are fixed here. DOWNLOAD has code 0 and UPLOAD has code 1.
     */
    TransferType(Integer code, String label) {
        this.code = code;
        this.label = label;
    }

    public Integer getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }
}
