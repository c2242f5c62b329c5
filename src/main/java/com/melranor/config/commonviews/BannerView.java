/*
 * An ImageView for one banner that gets its ImageUtil by injection in the constructor and scales
 * its picture to fill its bounds, cropping the overflow. setItem loads the item's image and sends
 * taps to the item.
 */
package com.melranor.config.commonviews;

import android.content.Context;
import android.widget.ImageView;

import com.melranor.config.common.ImageUtil;
import com.melranor.config.models.ImageItem;
import com.melranor.reference.ReferenceApplication;

import javax.inject.Inject;

/**
 * One banner picture; a tap runs the item's onClick.
 */
public class BannerView extends ImageView {

    @Inject
    ImageUtil imageUtil;

    public BannerView(Context context) {
        super(context);
        ReferenceApplication.getInstance().getInjector().inject(this);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void setItem(ImageItem item) {
        imageUtil.load(item.getImageUrl(), this);
        setOnClickListener(v -> item.onClick());
    }
}
