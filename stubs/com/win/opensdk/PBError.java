// Stand-in for the "win" ad SDK (com.win.opensdk), which no registry serves: loads answer "no fill".
package com.win.opensdk;

public class PBError {

    private final int code;
    private final String msg;

    public PBError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
