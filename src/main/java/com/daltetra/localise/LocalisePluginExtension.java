/*
 * Settings bound to the locoSettings block in the build script; each stays null until set, and
 * LocaliseTask treats log as enabled only when it equals "true", ignoring case.
 */
package com.daltetra.localise;

public class LocalisePluginExtension {
  private String key;
  private String url;
  private String log;
  private String tags;

  public String getKey() {
    return key;
  }

  public String getLog() {
    return log;
  }

  public String getTags() {
    return tags;
  }

  public String getUrl() {
    return url;
  }

  public void setKey(String key) {
    this.key = key;
  }

  public void setLog(String log) {
    this.log = log;
  }

  public void setTags(String tags) {
    this.tags = tags;
  }

  public void setUrl(String url) {
    this.url = url;
  }
}
