/*
 * Builds the collection item support for priced shop items: a creator that inflates the card
 * layout and a binder that wraps each card in a holder and fills it from an ItemWithCost. The
 * returned support object uses create for new views and configureVH for binds, so configureVH sets
 * every visibility and color itself, because recycled holders keep the previous item's state.
 * Colors come from names in the collection model, resolved through the shared configuration, with
 * resource colors as fallback.
 */
package com.melranor.config.commonviews.collection_view_items;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.annimon.stream.Optional;
import com.annimon.stream.function.BiFunction;
import com.melranor.config.block_models.CollectionViewModel;
import com.melranor.config.block_views.BaseView;
import com.melranor.config.common.Config;
import com.melranor.config.commonviews.AbstractExtraTypeCollectionViewItemSupport;
import com.melranor.config.models.ItemWithCost;
import com.melranor6466.app.R;
import com.squareup.picasso.Picasso;

public class ItemWithCostItemSupport {

    public static AbstractExtraTypeCollectionViewItemSupport<ItemWithCost, ItemWithCostVH> get(final CollectionViewModel model, final Picasso picasso) {
        final AbstractExtraTypeCollectionViewItemSupport.ViewCreator creator = (context, parent) -> {
            LayoutInflater inflater = LayoutInflater.from(context);
            // attachToRoot is false because the RecyclerView adds the view itself; the parent is
            // passed only so the layout's root params resolve.
            return inflater.inflate(R.layout.shop_item_card, parent, false);
        };
        final AbstractExtraTypeCollectionViewItemSupport.Binder<ItemWithCost, ItemWithCostVH> binder =
                new AbstractExtraTypeCollectionViewItemSupport.Binder<ItemWithCost, ItemWithCostVH>() {
                    @Override
                    public void configureVH(ItemWithCostVH holder, ItemWithCost item) {
                        // Checked on every bind rather than cached. INVISIBLE hides the price but
                        // keeps its space in the layout.
                        if (Config.get().getApplicationData().isShowPrices()) {
                            holder.cost.setText(item.cost());
                            holder.cost.setVisibility(View.VISIBLE);
                        } else {
                            holder.cost.setVisibility(View.INVISIBLE);
                        }

                        // fit() waits until the ImageView has a measured size, then centerInside
                        // scales the image to fit within it without cropping.
                        picasso.load(item.iconUrl())
                                .fit()
                                .centerInside()
                                .into(holder.icon);
                        holder.title.setText(item.name());

                        String oldCost = item.oldCost();
                        // A null old cost marks an item without a discount: the old price
                        // collapses with GONE, while the sale label stays in layout as INVISIBLE.
                        if (oldCost != null) {
                            holder.oldCost.setText(oldCost);
                            holder.oldCost.setVisibility(View.VISIBLE);
                            holder.saleLabel.setVisibility(View.VISIBLE);
                        } else {
                            holder.oldCost.setVisibility(View.GONE);
                            holder.saleLabel.setVisibility(View.INVISIBLE);
                        }

                        Context context = holder.icon.getContext();

                        // Looks up a named color in the shared configuration and returns the given
                        // default when the lookup yields null.
                        BiFunction<String, Integer, Integer> getColor = (colorId, defColor) -> {
                            return Optional.ofNullable(Config.get().getColors().getColorForName(context, colorId))
                                    .orElse(defColor);
                        };

                        final int defColor = ActivityCompat.getColor(context, R.color.ui_text_color);
                        final int defBack = ActivityCompat.getColor(context, R.color.ui_catalog_background_color);
                        final Integer colorText = getColor.apply(model.getColors().getTextColor(), defColor);
                        final Integer priceColor = getColor.apply(model.getColors().getTextColor(), defColor);
                        final Integer backgroundColor = getColor.apply(model.getColors().getCardBackground(), defBack);
                        final Integer oldPriceColor = getColor.apply(model.getColors().getOldPriceColor(), defColor);

                        holder.cost.setTextColor(priceColor);
                        holder.oldCost.setTextColor(oldPriceColor);
                        // OR-ing keeps the view's other paint flags; setting the flag again on a
                        // recycled view changes nothing.
                        holder.oldCost.setPaintFlags(holder.oldCost.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        holder.title.setTextColor(colorText);
                        holder.itemView.setBackgroundColor(backgroundColor);
                    }

                    @Override
                    public ItemWithCostVH create(View view) {
                        // Each card gets a fixed 200 by 100 dp size with 10 dp margins on all
                        // sides, converted to pixels through the view's context. These params
                        // replace whatever the inflated layout carried.
                        int widthDp = 200, heightDp = 100;

                        int width = BaseView.convertDpToPx(view.getContext(), widthDp);
                        int height = BaseView.convertDpToPx(view.getContext(), heightDp);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
                        int margin = BaseView.convertDpToPx(view.getContext(), 10);
                        layoutParams.setMargins(margin, margin, margin, margin);
                        view.setLayoutParams(layoutParams);

                        // These ids must exist in the inflated card layout, because the casts and
                        // the binder's setters expect non-null views.
                        return new ItemWithCostVH(view,
                                (ImageView) view.findViewById(R.id.image),
                                (TextView) view.findViewById(R.id.label),
                                (TextView) view.findViewById(R.id.cost),
                                (TextView) view.findViewById(R.id.oldCost),
                                (TextView) view.findViewById(R.id.sale_label));
                    }
                };
        return new AbstractExtraTypeCollectionViewItemSupport<>(binder, creator);
    }


    /**
     * Holds the card's child views so that binding does not repeat findViewById.
     */
    static class ItemWithCostVH extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView title, cost, oldCost, saleLabel;

        ItemWithCostVH(View baseView, ImageView icon, TextView title, TextView cost, TextView oldCost, TextView saleLabel) {
            super(baseView);
            this.icon = icon;
            this.title = title;
            this.cost = cost;
            this.oldCost = oldCost;
            this.saleLabel = saleLabel;
            // FIT_CENTER is set once here; the binder's centerInside call scales the loaded bitmap
            // itself.
            this.icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
    }
}
