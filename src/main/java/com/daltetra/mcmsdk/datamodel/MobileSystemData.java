/*
 * Snapshots the operating system's platform, version, kernel, build id and display language when
 * an instance is created; the setters can overwrite any of these captured values.
 */
package com.daltetra.mcmsdk.datamodel;

import android.os.Build;

import java.io.Serializable;
import java.util.Locale;

/**
 * <strong>Description:</strong> User device system information<br>
 *
 */
public class MobileSystemData implements Serializable {
    private String mOSPlatform      = "ANDROID";
    /**
     * Release name followed by the API level in parentheses, for example "14 (34)".
     */
    private String mOSVersion       = Build.VERSION.RELEASE + " (" + Build.VERSION.SDK_INT + ")";
    /**
     * System.getProperty returns null if the property is absent.
     */
    private String mOSKernel        = System.getProperty("os.version");
    private String mOSBuild         = Build.ID;
    /**
     * The language name rendered in the default locale, such as "English", not a language code.
     */
    private String mOSLanguage      = Locale.getDefault().getDisplayLanguage();

    public MobileSystemData(){

    }

    public String getmOSBuild() {
        return mOSBuild;
    }

    public String getmOSKernel() {
        return mOSKernel;
    }

    public String getmOSLanguage() {
        return mOSLanguage;
    }

    public String getmOSPlatform() {
        return mOSPlatform;
    }

    public String getmOSVersion() {
        return mOSVersion;
    }

    public void setmOSBuild(String mOSBuild) {
        this.mOSBuild = mOSBuild;
    }

    public void setmOSKernel(String mOSKernel) {
        this.mOSKernel = mOSKernel;
    }

    public void setmOSLanguage(String mOSLanguage) {
        this.mOSLanguage = mOSLanguage;
    }

    public void setmOSPlatform(String mOSPlatform) {
        this.mOSPlatform = mOSPlatform;
    }

    public void setmOSVersion(String mOSVersion) {
        this.mOSVersion = mOSVersion;
    }
}
