/*
 * Collects setup options as a chained builder: each setter stores its value and returns this, so
 * calls such as new McmParams().setIdApp(id).setPem(pem) read as one expression.
 */
package com.daltetra.mcmsdk.datamodel;

import okhttp3.Interceptor;

public class McmParams {
    private String                idApp;
    private String                pem;
    private Interceptor[]         interceptors;
    /**
     * Defaults to ALL when setInterceptorMode is never called.
     */
    private InterceptorMode       interceptorMode = InterceptorMode.ALL;

    public String getIdApp() {
        return idApp;
    }

    public InterceptorMode getInterceptorMode() {
        return interceptorMode;
    }

    public Interceptor[] getInterceptors() {
        return interceptors;
    }

    public String getPem() {
        return pem;
    }

    public McmParams setIdApp(String idApp) {
        this.idApp = idApp;
        return this;
    }

    public McmParams setInterceptorMode(InterceptorMode interceptorMode) {
        this.interceptorMode = interceptorMode;
        return this;
    }

    /**
     * Varargs: calling with no arguments stores an empty array, while never calling it leaves the
     * field null.
     */
    public McmParams setInterceptors(Interceptor... interceptors) {
        this.interceptors = interceptors;
        return this;
    }

    public McmParams setPem(String pem) {
        this.pem = pem;
        return this;
    }

    public enum InterceptorMode {
        ALL,
        CONFIG_FILE
    }
}
