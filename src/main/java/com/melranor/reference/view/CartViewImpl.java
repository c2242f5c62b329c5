/*
 * Fragment that renders the shopping cart for an injected ICartPresenter, which drives it through
 * the ICartView methods. onCreate injects dependencies, and onViewCreated attaches the list
 * adapter before calling presenter.onUiCreated. The inner CartAdapter keeps its own copy of the
 * rows. Each row's stepper and delete button report changes back to the presenter, which answers
 * through updateItem, showInfo or askForDelete. The purchase button opens checkout on the back
 * stack.
 */
package com.melranor.reference.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.ButterKnife;

import com.annimon.stream.function.Consumer;
import com.melranor.client.models.CartItem;
import com.melranor.client.models.ShopItem;
import com.melranor.config.common.ConfigUtils;
import com.melranor.reference.R;
import com.melranor.reference.ReferenceApplication;
import com.melranor.reference.fragments.InjectAbstractFragment;
import com.melranor.reference.fragments.order.ProcedureCheckoutFragment;
import com.melranor.reference.models.DataFormatter;
import com.melranor.reference.presenter.ICartPresenter;
import com.melranor.reference.utils.FragmentUtils;
import com.melranor.reference.views.Stepper;
import com.melranor.reference.views.WebImageView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CartViewImpl extends InjectAbstractFragment implements ICartView {

    @Inject
    ICartPresenter presenter;
    @Inject
    DataFormatter dataFormatter;

    @Bind(R.id.fragment_cart_total_cost)
    TextView totalCost;
    @Bind(R.id.fragment_cart_view_items)
    RecyclerView items;
    @Bind(R.id.hintText)
    TextView hint;
    @Bind(R.id.fragment_cart_purchase)
    TextView cartPurchaseBtn;
    @Bind(R.id.fragment_cart_count)
    TextView count;
    @Bind(R.id.checkoutFooter)
    View checkoutFooter;
    @Bind(R.id.min_order_price_view)
    TextView minOrderPriceView;

    /**
     * The adapter is created with the fragment rather than with its view, so a recreated view
     * reattaches the same rows.
     */
    private final CartAdapter adapter = new CartAdapter();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs in onCreate, before any view exists, so presenter is set by the time
        // onViewCreated uses it.
        ReferenceApplication.getInstance().getInjector().inject(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        items.setLayoutManager(new LinearLayoutManager(getContext()));
        items.setAdapter(adapter);
        // Called last, so anything the presenter shows at once lands in an adapter already
        // attached to the list.
        presenter.onUiCreated(this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_cart;
    }

    @Override
    public String getTitle() {
        return getString(R.string.cart_title);
    }

    @OnClick(R.id.fragment_cart_purchase)
    public void goToCart(View view) {
        // Checkout opens with addToBackStack true, so back returns to the cart. If
        // ProcedureCheckoutFragment carries @NeedInternetAccess and the device is offline, only a
        // toast appears.
        FragmentUtils.doOpenFragmentDependsOnInternetAccess(getActivity(), ProcedureCheckoutFragment.class, true);
    }

    @Override
    public void showEmptyCart() {
        // Clearing the adapter as well keeps stale rows from reappearing if the list is shown
        // again.
        adapter.setItems(new ArrayList<>());
        items.setVisibility(View.GONE);
        checkoutFooter.setVisibility(View.GONE);
        hint.setVisibility(View.VISIBLE);
    }

    @Override
    public void showProducts(List<CartItem> cartItems) {
        adapter.setItems(cartItems);
        hint.setVisibility(View.GONE);
        items.setVisibility(View.VISIBLE);
        checkoutFooter.setVisibility(View.VISIBLE);
    }

    @Override
    public void showInfo(float totalCost, int totalQuantity) {
        this.totalCost.setText(ConfigUtils.formatCurrency(totalCost));
        count.setText(getString(R.string.cart_count, totalQuantity));
    }

    @Override
    public void askForDelete(ShopItem item, Consumer<Boolean> answer) {
        // setCancelable(false) means the dialog cannot be dismissed by back or an outside tap
        // without a button, so answer receives true or false.
        new AlertDialog.Builder(getContext())
                .setMessage(getString(R.string.cart_delete_question, item.name))
                .setPositiveButton(R.string.cart_delete_yes, (dialog, which) -> answer.accept(true))
                .setNegativeButton(R.string.cart_delete_no, (dialog, which) -> answer.accept(false))
                .setCancelable(false)
                .show();
    }

    @Override
    public void updateItem(CartItem item) {
        adapter.updateItem(item);
    }

    @Override
    public void showMinOrderCost(boolean show, double minimal, double required) {
        // The text is set even while hidden, so it is ready if a later call shows the view.
        minOrderPriceView.setVisibility(show ? View.VISIBLE : View.GONE);
        minOrderPriceView.setText(getString(R.string.cart_min_order,
                ConfigUtils.formatCurrency(minimal), ConfigUtils.formatCurrency(required)));
    }

    /**
     * Maps a stepper change onto presenter calls: one above the current count means add, one below
     * means remove, and any other jump sets the amount directly. For example, with count 3, value
     * 4 calls onAddToCart, value 2 calls onRemoveFromCart and value 7 calls onSetAmount with 7.
     * item.count is the count the row was last bound with.
     */
    private void onStepperValue(CartItem item, int value) {
        if (value == item.count + 1) {
            presenter.onAddToCart(item.shopItem);
        } else if (value == item.count - 1) {
            presenter.onRemoveFromCart(item.shopItem);
        } else {
            presenter.onSetAmount(item.shopItem, value);
        }
    }

    /**
     * Rows are matched by shopItem.id. The list is a private copy, so later changes to the
     * caller's list are not seen.
     */
    private class CartAdapter extends RecyclerView.Adapter<CartItemHolder> {
        private final List<CartItem> cartItems = new ArrayList<>();

        void setItems(List<CartItem> newItems) {
            cartItems.clear();
            cartItems.addAll(newItems);
            notifyDataSetChanged();
        }

        /**
         * Acts on the first row with the same shopItem.id: a count of 0 removes the row, and any
         * other count replaces it. An id not in the list is ignored, so this method never adds
         * rows.
         */
        void updateItem(CartItem item) {
            for (int i = 0; i < cartItems.size(); i++) {
                if (cartItems.get(i).shopItem.id.equals(item.shopItem.id)) {
                    if (item.count == 0) {
                        cartItems.remove(i);
                        // notifyItemRemoved animates the removal and shifts the positions of the
                        // rows below it.
                        notifyItemRemoved(i);
                    } else {
                        cartItems.set(i, item);
                        // Rebinding through notifyItemChanged gives the stepper listener the new
                        // item and count.
                        notifyItemChanged(i);
                    }
                    return;
                }
            }
        }

        @Override
        public CartItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CartItemHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_cart_item, parent, false));
        }

        @Override
        public void onBindViewHolder(CartItemHolder holder, int position) {
            CartItem item = cartItems.get(position);
            holder.title.setText(item.shopItem.name);
            holder.icon.setUrl(item.shopItem.img);
            holder.costPerItem.setText(ConfigUtils.formatCurrency(item.shopItem.cost));
            // The row total is unit cost times count, so cost 150 with count 3 shows 450 formatted
            // as currency.
            holder.totalCost.setText(ConfigUtils.formatCurrency(item.shopItem.cost * item.count));
            holder.stepper.setValue(item.count);
            // Each bind replaces the listener, so a recycled holder reports only for the item it
            // currently shows.
            holder.stepper.setValueListener((stepper, value) -> onStepperValue(item, value));
            holder.delete.setOnClickListener(v -> presenter.onDeleteFromCart(item.shopItem));
        }

        @Override
        public int getItemCount() {
            return cartItems.size();
        }
    }

    /**
     * Views of one row, bound by ButterKnife in the constructor from the fragment_cart_item
     * layout.
     */
    public static class CartItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.fragment_cart_item_cost)
        TextView costPerItem;
        @Bind(R.id.stepper_cart_item)
        Stepper stepper;
        @Bind(R.id.fragment_cart_item_total_cost)
        TextView totalCost;
        @Bind(R.id.fragment_cart_item_icon)
        WebImageView icon;
        @Bind(R.id.fragment_cart_item_title)
        TextView title;
        @Bind(R.id.fragment_cart_delete_button)
        View delete;

        public CartItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
