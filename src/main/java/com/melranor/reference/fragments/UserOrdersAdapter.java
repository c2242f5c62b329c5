/*
 * Turns a list of orders into cards in a RecyclerView. Each card shows the order's number, status
 * and delivery, its total formatted as currency, and a nested vertical list of the order's items.
 * The adapter reads the caller's list on every count and bind, so after the owner changes that
 * list it must call one of this adapter's notify methods before the cards change.
 */
package com.melranor.reference.fragments;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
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
import com.melranor.reference.views.adapters.UserOrderedItemsAdapter;

import java.util.List;

/**
 * One card per order of the user: number, status, delivery, total and the ordered items. The list
 * is held by reference, so UserOrdersFragment fills it in place.
 */
public class UserOrdersAdapter extends RecyclerView.Adapter<UserOrdersAdapter.OrdersViewHolder> {

    /**
     * Used both to inflate the cards and to fill the format strings.
     */
    private final FragmentActivity activity;
    private final List<Order> orders;

    public UserOrdersAdapter(FragmentActivity activity, List<Order> orders) {
        this.activity = activity;
        this.orders = orders;
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    @Override
    public OrdersViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrdersViewHolder(LayoutInflater.from(activity).inflate(R.layout.user_order_item, parent, false));
    }

    @Override
    public void onBindViewHolder(OrdersViewHolder holder, int position) {
        // The position comes from the RecyclerView and has to stay below orders.size(), so the
        // list must not shrink without a notify call.
        Order order = orders.get(position);
        holder.idText.setText(activity.getString(R.string.order_number, order.getNumber()));
        holder.statusText.setText(activity.getString(R.string.order_status, order.getStatus()));
        holder.deliveryText.setText(activity.getString(R.string.order_delivery, order.getDelivery()));
        // Only the total goes through ConfigUtils.formatCurrency before the format string; the
        // other three values are put into their strings as they are.
        holder.costText.setText(activity.getString(R.string.order_total, ConfigUtils.formatCurrency(order.getTotal())));
        // Each bind creates a new nested adapter, so a recycled card never shows the previous
        // order's items. The layout manager is not set here, because the holder set it once.
        holder.itemsList.setAdapter(new UserOrderedItemsAdapter(order.getItems()));
    }

    static class OrdersViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.cabinet_order_card) CardView cardView;
        @Bind(R.id.cabinet_order_delivery) TextView deliveryText;
        @Bind(R.id.cabinet_order_id) TextView idText;
        @Bind(R.id.cabinet_order_status) TextView statusText;
        @Bind(R.id.cabinet_order_total_cost) TextView costText;
        /**
         * Looked up by hand and kept final so that the constructor can give it a layout manager
         * right after ButterKnife binds the other views.
         */
        final RecyclerView itemsList;

        OrdersViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemsList = (RecyclerView) itemView.findViewById(R.id.cabinet_order_items);
            // The vertical LinearLayoutManager stays with the holder across recycling, so only the
            // adapter needs replacing on each bind.
            itemsList.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        }
    }
}
