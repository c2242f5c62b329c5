/*
 * Holds the parsed outcome of a registration call: an access token and a list of per-field errors,
 * each pairing a field id with a message. Either part may be null, so callers must check both.
 */
package com.melranor.cabinet_api.models.response;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RegistrationResponse extends CabinetResponseData {

	@Nullable
	@SerializedName("accessToken")
	private String accessToken;

	@Nullable
	@SerializedName("errors")
	private List<Error> errors;

	@Nullable
	public String getAccessToken() {
		return accessToken;
	}

	@Nullable
	public List<Error> getErrors() {
		return errors;
	}

	public class Error {
		@SerializedName("fieldId")
		private String fieldId;

		@SerializedName("errorMessage")
		private String errorMessage;

		public String getFieldId() {
			return fieldId;
		}

		public String getErrorMessage() {
			return errorMessage;
		}
	}
}
