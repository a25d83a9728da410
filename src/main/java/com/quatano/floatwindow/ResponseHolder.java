/*
 * Collects one response's data with its url, content type, status code, retry count and cacheable
 * flag.
 */
package com.quatano.floatwindow;

import java.util.Map;

/**
 * 请求返回体
 */
public class ResponseHolder<T> {

    public T data;

    public String url;

    public String contentType;

    public int statusCode;
    public int retryCount;

    public Map<String, String> headers;

    public boolean fromCache;

    public boolean cacheable;

    public T getData() {
        return data;
    }


    public ResponseHolder fill(Response response, T data) {
        this.data = data;
        this.url = response.getUrl();
        this.contentType = response.getContentType();
        this.statusCode = response.getStatusCode();
        this.retryCount = response.getRetryCount();
        this.cacheable = response.isCacheable();
        return this;
    }


    /**
     * Sets headers and fromCache, then delegates; the two-argument fill leaves those two fields as
     * they were.
     */
    public ResponseHolder fill(Response response, T data, Map<String, String> headers, boolean fromCache) {
        this.headers = headers;
        this.fromCache = fromCache;
        return fill(response, data);
    }
}
