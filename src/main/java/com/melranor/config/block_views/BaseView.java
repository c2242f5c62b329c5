/*
 * Base frame layout for block views. It holds the block model handed to its constructor and offers
 * a dp-to-pixel helper.
 */
package com.melranor.config.block_views;

import android.content.Context;
import android.widget.FrameLayout;

import com.melranor.config.block_models.BlockModel;

/**
 * The view of one screen block, keeping the block it shows.
 */
public abstract class BaseView extends FrameLayout {

    private final BlockModel model;

    public BaseView(Context context, BlockModel model) {
        super(context);
        this.model = model;
    }

    public BlockModel getModel() {
        return model;
    }

    public static int convertDpToPx(Context context, int dp) {
        // Multiplies by the screen density and rounds to the nearest pixel, so 160 dp at density
        // 1.5 gives 240 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
