/*
 * Holds a proxy's url and an int active value; active reads 0 and url null until their setters are
 * called.
 */
package com.daltetra.mcmsdk.datamodel;

import java.io.Serializable;

/**
 * <strong>Description:</strong> Proxy information<br>
 *
 */
public class ProxyData implements Serializable {

    private int     active;
    private String  url;

    public int getActive() {
        return active;
    }

    public String getUrl() {
        return url;
    }


    public void setActive(int active) {
        this.active = active;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
