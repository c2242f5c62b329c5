/*
 * Builds the collection item support for named items with an icon. It pairs a creator that
 * inflates the fixed-size category card with a binder that fills each holder from an ItemWithName.
 * Unlike the priced variant, create keeps the layout's own size, and the fallback colors are plain
 * black text on a white background.
 */
package com.melranor.config.commonviews.collection_view_items;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.annimon.stream.Optional;
import com.annimon.stream.function.BiFunction;
import com.melranor.config.block_models.CollectionViewModel;
import com.melranor.config.common.Config;
import com.melranor.config.commonviews.AbstractExtraTypeCollectionViewItemSupport;
import com.melranor.config.models.ItemWithName;
import com.melranor6466.app.R;
import com.squareup.picasso.Picasso;

public class ItemWithNameSupport {
    public static AbstractExtraTypeCollectionViewItemSupport<ItemWithName, ItemWithNameVH> get(final CollectionViewModel model, final Picasso picasso) {
        final AbstractExtraTypeCollectionViewItemSupport.ViewCreator creator = (context, parent) -> {
            LayoutInflater inflater = LayoutInflater.from(context);
            // Not attached here, because the RecyclerView attaches the returned view itself.
            return inflater.inflate(R.layout.category_item_card_fixed_size, parent, false);
        };
        final AbstractExtraTypeCollectionViewItemSupport.Binder<ItemWithName, ItemWithNameVH> binder = new AbstractExtraTypeCollectionViewItemSupport.Binder<ItemWithName, ItemWithNameVH>() {
            @Override
            public void configureVH(ItemWithNameVH holder, ItemWithName item) {
                Context context = holder.icon.getContext();

                picasso.load(item.url())
                        .fit()
                        .centerInside()
                        .into(holder.icon);
                holder.name.setText(item.name());

                // Resolves a color name through the shared configuration and falls back to the
                // given default when it yields null. Both lookups run on every bind, so recycled
                // holders always get the current model's colors.
                BiFunction<String, Integer, Integer> getColor = (colorId, defColor) -> {
                    return Optional.ofNullable(Config.get().getColors().getColorForName(context, colorId))
                            .orElse(defColor);
                };

                // For example, if the model's text color name resolves to nothing, the name is
                // drawn in black on the fallback white card.
                final Integer colorText = getColor.apply(model.getColors().getTextColor(), Color.BLACK);
                final Integer backgroundColor = getColor.apply(model.getColors().getCardBackground(), Color.WHITE);

                holder.name.setTextColor(colorText);
                holder.itemView.setBackgroundColor(backgroundColor);
            }

            @Override
            public ItemWithNameVH create(View view) {
                // The id lookups happen once per created view; the holder keeps the results for
                // every later bind.
                return new ItemWithNameVH(view,
                        (ImageView) view.findViewById(R.id.category_item_fixed_size_image),
                        (TextView) view.findViewById(R.id.category_item_fixed_size_title));
            }
        };
        return new AbstractExtraTypeCollectionViewItemSupport<>(binder, creator);
    }


    public static class ItemWithNameVH extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView name;

        public ItemWithNameVH(View baseView, ImageView icon, TextView name) {
            super(baseView);
            this.icon = icon;
            this.name = name;
        }
    }

}
