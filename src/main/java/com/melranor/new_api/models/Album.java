/*
 * One album from the albums call, filled by Gson by field name.
 */
package com.melranor.new_api.models;

public class Album {
    public String title;
    public String cover;
    public int count;
}
