/*
 * Extends the base response with a nested serializable object holding one read-only active flag;
 * getResponse returns null when no response object was set.
 */
package com.daltetra.mcmsdk.datamodel;

/**
 * Answer of the "are notifications active" call: the body code plus the flag of this app id and udid.
 */
public class NotificationsActivatedResponse extends Mo2oResponse {

	private Response response;

	public Response getResponse() {
		return response;
	}

	public static class Response implements java.io.Serializable {

		private boolean active;

		public boolean isActive() {
			return active;
		}
	}
}
