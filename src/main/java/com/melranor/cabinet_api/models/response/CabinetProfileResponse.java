/*
 * Holds a user profile parsed by Gson: name, contact details, greeting and city, an optional
 * bonus, and a status that supplies an icon.
 */
package com.melranor.cabinet_api.models.response;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CabinetProfileResponse extends CabinetResponseData implements Serializable {
	@SerializedName("name")
	private String name;

	@SerializedName("email")
	private String email;

	@SerializedName("phone")
	private String phone;

	@SerializedName("greatings")
	private String greatings;

	@SerializedName("city_title")
	private String city_title;

	@SerializedName("bonus")
	@Nullable
	public Bonus bonus;

	@SerializedName("status")
	private Status status;

	public String getName() {
		return name;
	}

	public String getEmail() {
		return email;
	}

	public String getPhone() {
		return phone;
	}

	@Nullable
	public Bonus getBonus() {
		return bonus;
	}

	@Nullable
	public String getIcon() {
		// Gives null when the status object is absent, so callers only need to null-check the icon
		// itself.
		return status == null ? null : status.icon;
	}

	/**
	 * The boxed availableProportion stays null when its key is missing, while the primitive amount
	 * defaults to 0.
	 */
	public static class Bonus implements Serializable {
		@SerializedName("amount")
		public double amount;

		@Nullable
		@SerializedName("available_proportion")
		public Double availableProportion;
	}

	public class Status implements Serializable {
		@Nullable
		String icon;

	}
}
