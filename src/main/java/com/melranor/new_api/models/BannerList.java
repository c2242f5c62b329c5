/*
 * Result type wrapped in Response by the blocking banners call.
 */
package com.melranor.new_api.models;

import java.util.List;

public class BannerList {
    public List<Banner> banners;
}
