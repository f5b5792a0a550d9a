/*
 * A serializable base response that exposes one read-only integer code and nothing else.
 */
package com.daltetra.mcmsdk.datamodel;

import java.io.Serializable;

/**
 * Answer of the notification service calls; code repeats the HTTP status inside the body (200 ok).
 */
public class Mo2oResponse implements Serializable {

	private int code;

	public int getCode() {
		return code;
	}
}
