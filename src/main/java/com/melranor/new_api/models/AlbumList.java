/*
 * Body of the albums call; albums stays null if the JSON lacks it.
 */
package com.melranor.new_api.models;

import java.util.List;

public class AlbumList {
    public List<Album> albums;
}
