/*
 * Holds splash screen settings: an image, a url, and two ints, active and timeToShow, each with a
 * plain getter and setter and no validation.
 */
package com.daltetra.mcmsdk.datamodel;

import java.io.Serializable;

/**
 * <strong>Description:</strong> SplashScreen information<br>
 *
 */
public class SplashScreenData implements Serializable {
    /**
     * The int fields default to 0 and the strings to null until set.
     */
    private int     active;
    private int     timeToShow;
    private String  image;
    private String  url;

    public int getActive() {
        return active;
    }

    public String getImage() {
        return image;
    }

    public int getTimeToShow() {
        return timeToShow;
    }

    public String getUrl() {
        return url;
    }


    public void setActive(int active) {
        this.active = active;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setTimeToShow(int timeToShow) {
        this.timeToShow = timeToShow;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
