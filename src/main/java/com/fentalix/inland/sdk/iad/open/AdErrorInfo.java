/*
 * Carries an SDK ad error as a numeric code plus a message, alongside whatever fields BaseAdParams
 * adds, through public fields and accessors.
 */
package com.fentalix.inland.sdk.iad.open;

/**
 * SDK广告错误信息实体
 */
public class AdErrorInfo extends BaseAdParams {

    /**
     * 错误码
     */
    public int code;

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * 错误信息
     */
    public String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
