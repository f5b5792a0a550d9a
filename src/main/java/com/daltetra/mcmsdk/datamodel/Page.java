/*
 * Pairs a page name with a user id string; a plain holder with no checks, with both fields null
 * until set.
 */
package com.daltetra.mcmsdk.datamodel;

/**
 * <strong>Description:</strong> Page information<br>
 *
 */
public class Page {

    private String pagename;
    private String userIdGA;

    public String getPagename() {
        return pagename;
    }

    public String getUserIdGA() {
        return userIdGA;
    }

    public void setPagename(String pagename) {
        this.pagename = pagename;
    }

    public void setUserIdGA(String userIdGA) {
        this.userIdGA = userIdGA;
    }
}
