/*
 * Shown after an item is added to the cart. It lists the cart's current lines with quantity
 * steppers, the total and the count, and a text list of items related to the added one. onCreate
 * injects the cart model; onViewCreated fills the cart from it and starts the related-items
 * request, and onDestroyView cancels that request. A stepper change writes to the cart model and
 * then redraws the whole cart from the model. The purchase button opens the full cart screen.
 */
package com.melranor.reference.fragments.goods;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melranor.client.models.CartItem;
import com.melranor.config.common.ConfigUtils;
import com.melranor.new_api.Api;
import com.melranor.new_api.methodParameters.RegionModelParam;
import com.melranor.new_api.models.ShopItemModel;
import com.melranor.reference.R;
import com.melranor.reference.ReferenceApplication;
import com.melranor.reference.fragments.InjectAbstractFragment;
import com.melranor.reference.models.ICartModel;
import com.melranor.reference.utils.FragmentUtils;
import com.melranor.reference.utils.ShopDataStorage;
import com.melranor.reference.view.CartViewImpl;
import com.melranor.reference.views.adapters.PreCartItemHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * A short view of the cart shown after an item is added, with that item's related items.
 */
public class PreCartFragment extends InjectAbstractFragment {
    /**
     * Key for the added item's id in the arguments Bundle. The arguments survive the fragment
     * being recreated, unlike plain fields.
     */
    private static final String ADDED_ITEM_ID = "ADDED_ITEM_ID";

    @Inject
    ICartModel cartModel;

    @Bind(R.id.cart_wrapper)
    ViewGroup viewGroop;
    @Bind(R.id.checkoutFooter)
    View checkoutFooter;
    @Bind(R.id.relatedItemsTitle)
    TextView relatedItemsFragment;
    @Bind(R.id.relatedItemsFrame)
    FrameLayout relatedItemsWrapper;
    @Bind(R.id.fragment_cart_total_cost)
    TextView totalCost;
    @Bind(R.id.fragment_cart_count)
    TextView count;
    @Bind(R.id.empty_cart)
    TextView emptyTextView;
    @Bind(R.id.fragment_cart_purchase)
    TextView cartBtn;
    @Bind(R.id.relatedItemsCard)
    LinearLayout relatedFragmentsContainer;

    /**
     * Created once with the fragment and attached to a new list on every onViewCreated. It keeps
     * its own copy of the cart lines.
     */
    private final PreCartAdapter adapter = new PreCartAdapter();
    private Subscription relatedSubscription;

    public static PreCartFragment getInstance(String addedItemId) {
        PreCartFragment fragment = new PreCartFragment();
        Bundle bundle = new Bundle(1);
        bundle.putString(ADDED_ITEM_ID, addedItemId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to run before onViewCreated, where showCart reads cartModel.
        ReferenceApplication.getInstance().getInjector().inject(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bound as a ViewGroup but used as a RecyclerView. The cart_wrapper view in the layout
        // must therefore be a RecyclerView, or this cast throws.
        RecyclerView list = (RecyclerView) viewGroop;
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        cartBtn.setText(R.string.precart_to_cart);
        // The cart is drawn right away from local data. The related items follow when the request
        // answers.
        showCart();
        // With no current region, RegionModelParam gets null. Answers arrive on the main thread
        // because showRelatedItems builds views. A failed request is handled as an empty list, so
        // the related-items title and card are hidden instead of an error appearing.
        relatedSubscription = Api.getInstance()
                .getRelatedItems(getArguments().getString(ADDED_ITEM_ID),
                        new RegionModelParam(ShopDataStorage.getInstance().getCurrentRegion().orElse(null)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> showRelatedItems(response.items), e -> showRelatedItems(new ArrayList<>()));
    }

    @Override
    public void onDestroyView() {
        // Runs before super, where ButterKnife unbinds the views, so that a late answer cannot
        // reach the views after they are released.
        relatedSubscription.unsubscribe();
        super.onDestroyView();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_precart;
    }

    @Override
    public String getTitle() {
        return getString(R.string.precart_title);
    }

    @OnClick(R.id.fragment_cart_purchase)
    public void goToCart(View view) {
        FragmentUtils.doOpenFragmentDependsOnInternetAccess(getActivity(), CartViewImpl.class, true);
    }

    private void showCart() {
        List<CartItem> items = cartModel.getCurrentItems();
        adapter.setItems(items);
        // Exactly one of the empty-cart text and the list is visible.
        emptyTextView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        viewGroop.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        totalCost.setText(ConfigUtils.formatCurrency(cartModel.totalCost()));
        // Count and total both come from the model, not from the adapter's copy of the lines.
        count.setText(getString(R.string.cart_count, cartModel.totalQuantity()));
    }

    private void onStepperValue(CartItem item, int value) {
        // A stepper at zero or below removes the line, so the next showCart has one row fewer. Any
        // positive value replaces the quantity.
        if (value <= 0) {
            cartModel.deleteFromCart(item.shopItem);
        } else {
            cartModel.setQuantity(item.shopItem, value);
        }
        // Redraws everything from the model, so the rows, the line totals, the total and the count
        // all follow the change.
        showCart();
    }

    private void showRelatedItems(List<ShopItemModel> items) {
        // A new container is built on every call. removeAllViews below makes sure a second call
        // replaces the first list instead of stacking under it.
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        for (ShopItemModel item : items) {
            TextView text = new TextView(getContext());
            text.setText(getString(R.string.precart_related_item, item.title, ConfigUtils.formatCurrency(item.getPrice())));
            list.addView(text);
        }
        relatedItemsWrapper.removeAllViews();
        relatedItemsWrapper.addView(list);
        // Both an empty answer and an error give zero children, which hides the title and the card
        // together.
        int visibility = list.getChildCount() == 0 ? View.GONE : View.VISIBLE;
        relatedItemsFragment.setVisibility(visibility);
        relatedFragmentsContainer.setVisibility(visibility);
    }

    private class PreCartAdapter extends RecyclerView.Adapter<PreCartItemHolder> {
        /**
         * setItems replaces the contents and notifyDataSetChanged rebinds every row, so the
         * caller's list is never held.
         */
        private final List<CartItem> cartItems = new ArrayList<>();

        void setItems(List<CartItem> newItems) {
            cartItems.clear();
            cartItems.addAll(newItems);
            notifyDataSetChanged();
        }

        @Override
        public PreCartItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PreCartItemHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_precart_item, parent, false));
        }

        @Override
        public void onBindViewHolder(PreCartItemHolder holder, int position) {
            CartItem item = cartItems.get(position);
            holder.title.setText(item.shopItem.name);
            holder.cost.setText(ConfigUtils.formatCurrency(item.shopItem.cost));
            // Line total is the unit cost times the count; for example cost 250 and count 3 give
            // 750 before formatting.
            holder.totalCost.setText(ConfigUtils.formatCurrency(item.shopItem.cost * item.count));
            holder.stepper.setValue(item.count);
            // Set again on every bind so that a recycled stepper reports for the item it now
            // shows, not for the row it showed before.
            holder.stepper.setValueListener((stepper, value) -> onStepperValue(item, value));
        }

        @Override
        public int getItemCount() {
            return cartItems.size();
        }
    }
}
