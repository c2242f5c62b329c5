/*
 * Wraps one Picasso instance built for the application so that images download over the supplied
 * OkHttpClient. Callers either load a URL straight into an ImageView or take the instance for
 * other requests.
 */
package com.melranor.config.common;

import android.app.Application;
import android.widget.ImageView;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.picasso.OkHttpDownloader;
import com.squareup.picasso.Picasso;

/**
 * One Picasso for the app, downloading through the app's OkHttpClient.
 */
public class ImageUtil {

    private final Picasso picasso;

    public ImageUtil(Application application, OkHttpClient client) {
        picasso = new Picasso.Builder(application)
                .downloader(new OkHttpDownloader(client))
                .build();
    }

    public Picasso getPicasso() {
        return picasso;
    }

    public void load(String url, ImageView into) {
        picasso.load(url).into(into);
    }
}
