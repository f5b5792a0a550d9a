/*
 * Prints messages to standard output only when created with enabled set to true.
 */
package com.daltetra.localise.utils;

public class Log {
  private boolean enabled;

  public Log(boolean enabled) {
    this.enabled = enabled;
  }

  public void print(String str) {
    if (enabled) {
      System.out.println(str);
    }
  }
}
