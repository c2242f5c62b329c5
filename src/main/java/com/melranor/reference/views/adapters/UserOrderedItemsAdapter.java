/*
 * Adapter over a list of Order.Item held by reference, with one user_ordered_item row per entry.
 * onBindViewHolder fills the title, formatted price, count text and picture. The picture goes
 * through WebImageView.setUrl, which loads it via that view's injected ImageUtil. Since the list
 * is not copied, the owner's later changes appear only after a notify call.
 */
package com.melranor.reference.views.adapters;

import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melranor.cabinet_api.models.response.Order;
import com.melranor.config.common.ConfigUtils;
import com.melranor.reference.R;
import com.melranor.reference.views.WebImageView;

import java.util.List;

/**
 * The items of one of the user's orders: picture, title, price and count.
 */
public class UserOrderedItemsAdapter extends RecyclerView.Adapter<UserOrderedItemsAdapter.OrderedItemsViewHolder> {

    private final List<Order.Item> items;

    public UserOrderedItemsAdapter(List<Order.Item> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public OrderedItemsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderedItemsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.user_ordered_item, parent, false));
    }

    @Override
    public void onBindViewHolder(OrderedItemsViewHolder holder, int position) {
        Order.Item item = items.get(position);
        holder.title.setText(item.getTitle());
        // This shows the item's own price formatted as currency; no total with the count is
        // computed here.
        holder.cost.setText(ConfigUtils.formatCurrency(item.getPrice()));
        // ordered_item_count is a format string that takes the item count as its argument.
        holder.itemsCounter.setText(holder.itemsCounter.getContext().getString(R.string.ordered_item_count, item.getCount()));
        holder.icon.setUrl(item.getImage());
    }

    public static class OrderedItemsViewHolder extends RecyclerView.ViewHolder {
        @Nullable @Bind(R.id.title) TextView title;
        @Nullable @Bind(R.id.cost) TextView cost;
        @Nullable @Bind(R.id.orderedItemCard) CardView cardView;
        @Nullable @Bind(R.id.icon) WebImageView icon;
        @Nullable @Bind(R.id.itemsCounter) TextView itemsCounter;

        OrderedItemsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
