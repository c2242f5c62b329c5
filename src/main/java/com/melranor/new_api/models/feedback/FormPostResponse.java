/*
 * Reply to posting a form; error stays null when the JSON has none.
 */
package com.melranor.new_api.models.feedback;

public class FormPostResponse {
    public String error;
}
