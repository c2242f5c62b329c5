/*
 * Carries the user's login credentials together with device context (app id, platform, locale,
 * push token, region, saved phone and email), all set by the single constructor, for serialization
 * with Gson.
 */
package com.melranor.cabinet_api.models.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CabinetAuthRequest implements Serializable {
    @SerializedName("login")
    public String login;

	@SerializedName("password")
	public String password;

	@SerializedName("appId")
	public String appId;

	@SerializedName("platform")
	public String platform;

	@SerializedName("locale")
	public String locale;

	/**
	 * These four fields have no SerializedName, so under Gson's default naming they are keyed by
	 * their Java field names.
	 */
	public String pushToken;
	public String regionId;
	public String savedPhone;
	public String savedEmail;

	public CabinetAuthRequest(String login, String password, String appId, String platform, String locale,
							  String pushToken, String regionId, String savedPhone, String savedEmail) {
		this.login = login;
		this.password = password;
		this.appId = appId;
		this.platform = platform;
		this.locale = locale;
		this.pushToken = pushToken;
		this.regionId = regionId;
		this.savedPhone = savedPhone;
		this.savedEmail = savedEmail;
	}
}
