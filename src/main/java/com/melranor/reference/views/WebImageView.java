/*
 * The constructor injects ImageUtil from the application injector, so setUrl can pass the url and
 * this view to util.load at any later time. The injector must already exist when the view is
 * inflated.
 */
package com.melranor.reference.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.melranor.config.common.ImageUtil;
import com.melranor.reference.ReferenceApplication;

import javax.inject.Inject;

/**
 * ImageView that loads its picture from a url through the app's ImageUtil.
 */
public class WebImageView extends ImageView {
    @Inject
    ImageUtil util;

    public WebImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ReferenceApplication.getInstance().getInjector().inject(this);
    }

    public void setUrl(String url) {
        util.load(url, this);
    }
}
