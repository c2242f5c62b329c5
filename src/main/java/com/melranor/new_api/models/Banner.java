/*
 * One banner from the banners call, holding its picture and action strings.
 */
package com.melranor.new_api.models;

public class Banner {
    public String picture;
    public String action;
}
