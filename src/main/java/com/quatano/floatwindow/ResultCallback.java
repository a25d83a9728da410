package com.quatano.floatwindow;

/**
 * 请求成功时回调本接口
 */
public interface ResultCallback {

    /**
     * 请求成功
     *
     * @param requestor 请求执行器
     * @param result    请求成功时的返回对象
     */
    void onResult(Target2 requestor, Object result);

}
