/*
 * Envelope with a generic data payload plus session, device, location and version strings. It has
 * no constructor, so all its public fields are assigned directly. Unlike the other request types
 * it does not extend Re_FlightThamSoEntity, and every field is written on serialization and
 * skipped on deserialization.
 */
package com.brarador.ticketlib.Entity.Request;

import com.google.gson.annotations.Expose;

public class Re_BaseFlightEntity<T> {

	/**
	 * Generic payload slot; any object placed here is nested under the data key when serialized.
	 */
	@Expose(deserialize = false, serialize = true)
	public T data;

	@Expose(deserialize = false, serialize = true)
	public String mid;

	@Expose(deserialize = false, serialize = true)
	public String sdkVersion;

	@Expose(deserialize = false, serialize = true)
	public String requestTime;

	/**
	 * isRoot is a String, not a boolean, so it is emitted as JSON text.
	 */
	@Expose(deserialize = false, serialize = true)
	public String isRoot;

	/**
	 * nonce is a primitive long, so an unset value serializes as 0 instead of being omitted the
	 * way a null string field is under Gson's default settings.
	 */
	@Expose(deserialize = false, serialize = true)
	public long nonce;

	@Expose(deserialize = false, serialize = true)
	public String mSessionID;

	@Expose(deserialize = false, serialize = true)
	public String lng;

	@Expose(deserialize = false, serialize = true)
	public String lat;

	@Expose(deserialize = false, serialize = true)
	public String gcmId;

	@Expose(deserialize = false, serialize = true)
	public String serviceSessionId;

	@Expose(deserialize = false, serialize = true)
	public String version;

	@Expose(deserialize = false, serialize = true)
	public String lang;

	@Expose(deserialize = false, serialize = true)
	public String deviceType;

	@Expose(deserialize = false, serialize = true)
	public String screenSize;

	@Expose(deserialize = false, serialize = true)
	public String imei;

	@Expose(deserialize = false, serialize = true)
	public String deviceModel;
}
