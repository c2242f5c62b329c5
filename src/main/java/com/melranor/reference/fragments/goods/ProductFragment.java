/*
 * Product card for one shop item fetched by id. It shows the image, title, price, the
 * struck-through old price, one row per modification, and a buy button with a stepper tied to the
 * cart. onCreate takes itemId from the saved state or the arguments. Each onViewCreated looks up
 * the views and requests the item, and show fills them and sets shopItem, which the cart actions
 * use. Opening a modification replaces this fragment. The chosen value rewrites itemId, so the
 * request made when the view is recreated after going back loads the new item.
 */
package com.melranor.reference.fragments.goods;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.annimon.stream.Stream;
import com.melranor.client.models.Price;
import com.melranor.client.models.ShopItem;
import com.melranor.client.models.offer_modifications.OfferModification;
import com.melranor.client.models.offer_modifications.OfferModificationValues;
import com.melranor.config.common.Config;
import com.melranor.config.common.ConfigUtils;
import com.melranor.new_api.Api;
import com.melranor.new_api.methodParameters.GetItemsByIdsParam;
import com.melranor.new_api.methodParameters.RegionModelParam;
import com.melranor.new_api.models.ShopItemModel;
import com.melranor.reference.R;
import com.melranor.reference.ReferenceApplication;
import com.melranor.reference.models.ICartModel;
import com.melranor.reference.utils.ShopDataStorage;
import com.melranor.reference.views.BuyButtonWithStepper;
import com.melranor.reference.views.ModificationView;
import com.melranor.reference.views.WebImageView;

import java.util.Collections;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * A product card: loads its item by id and lets it be bought. A chosen modification value switches
 * the card to that value's item; the card loads it when its view comes back.
 */
public class ProductFragment extends Fragment {
    private static final String ITEM_ID_KEY = "ITEM_ID_KEY";

    /**
     * Starts as the argument id and can be replaced by a modification choice. onSaveInstanceState
     * keeps the current value.
     */
    private String itemId;
    /**
     * Null until the first answer reaches show. addToCart and setQuantity pass it to the cart
     * model, and the buy button becomes visible only in show.
     */
    private ShopItem shopItem;
    private ICartModel cartModel;
    private Subscription subscription;

    private WebImageView image;
    private TextView title;
    private TextView price;
    private TextView oldPrice;
    private LinearLayout modifications;
    private BuyButtonWithStepper buyButton;

    public static Fragment getInstance(String shopItemId) {
        ProductFragment fragment = new ProductFragment();
        Bundle bundle = new Bundle(1);
        bundle.putString(ITEM_ID_KEY, shopItemId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The item as the cart keeps it.
     */
    public static ShopItem toShopItem(ShopItemModel item) {
        // When the item has an old price, the Price carries both the current and the old one;
        // otherwise it carries the current price alone.
        Price price = item.getOldPrice().map(old -> new Price(item.getPrice(), old)).orElse(new Price(item.getPrice()));
        return new ShopItem(item.id, item.title, item.icon.defaultIcon, price, item.url, 0, null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes precedence over the arguments, so an id changed by a modification
        // choice survives recreation while the arguments keep the first id.
        itemId = (savedInstanceState == null ? getArguments() : savedInstanceState).getString(ITEM_ID_KEY);
        cartModel = ReferenceApplication.getInstance().getInjector().cartModel();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_product, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        image = (WebImageView) view.findViewById(R.id.product_image);
        title = (TextView) view.findViewById(R.id.product_name);
        price = (TextView) view.findViewById(R.id.product_price);
        oldPrice = (TextView) view.findViewById(R.id.product_old_price);
        // The OR keeps the view's existing paint flags and adds the strike-through.
        oldPrice.setPaintFlags(oldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        modifications = (LinearLayout) view.findViewById(R.id.product_modifications);
        buyButton = (BuyButtonWithStepper) view.findViewById(R.id.product_buy);
        // Listeners are attached before the request, but the button stays as the layout has it
        // until show makes it visible.
        buyButton.getButton().setOnClickListener(v -> addToCart());
        buyButton.getStepper().setValueListener((stepper, value) -> setQuantity(value));
        // Asks for a one-id list and shows the first item of the answer. A failure shows a long
        // toast and leaves the card empty.
        subscription = Api.getInstance()
                .getItemsByIds(new GetItemsByIdsParam(Collections.singletonList(itemId)),
                        new RegionModelParam(ShopDataStorage.getInstance().getCurrentRegion().orElse(null)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> show(response.items.get(0)),
                        error -> Toast.makeText(getContext(), R.string.network_error, Toast.LENGTH_LONG).show());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the current id, which differs from the argument once a modification value was
        // chosen.
        outState.putString(ITEM_ID_KEY, itemId);
    }

    @Override
    public void onDestroyView() {
        // Cancels a pending request so that show never runs against the views of a destroyed view.
        subscription.unsubscribe();
        super.onDestroyView();
    }

    private void show(ShopItemModel item) {
        shopItem = toShopItem(item);
        title.setText(item.title);
        image.setUrl(item.icon.defaultIcon);
        price.setText(ConfigUtils.formatCurrency(item.getPrice()));
        // Without an old price the view is hidden and its text is set to empty.
        oldPrice.setVisibility(item.getOldPrice().isPresent() ? View.VISIBLE : View.GONE);
        oldPrice.setText(item.getOldPrice().map(ConfigUtils::formatCurrency).orElse(""));
        // Cleared first so that a repeated show does not duplicate the rows.
        modifications.removeAllViews();
        for (OfferModification modification : item.modifications) {
            ModificationView row = new ModificationView(getContext());
            // The current value is the one that is not enabled: the value of this item.
            row.setModification(modification.getTitle(), Stream.of(modification.getValues())
                    .filter(value -> !value.isEnabled())
                    .map(OfferModificationValues::getValue)
                    .findFirst()
                    .orElse(""));
            // Each row captures its own modification for the chooser screen.
            row.setOnClickListener(v -> openModifications(modification));
            modifications.addView(row);
        }
        // The stepper starts at the cart's quantity, and the plain buy button appears only at
        // zero. For example, a quantity of 2 shows the stepper at 2 with the button hidden.
        int quantity = cartModel.quantity(item.id);
        buyButton.getStepper().setValue(quantity);
        buyButton.setButtonVisibility(quantity == 0);
        buyButton.setVisibility(View.VISIBLE);
    }

    private void openModifications(OfferModification modification) {
        // Replaces this fragment and adds the transaction to the back stack, so going back
        // recreates this view. The callback sets itemId, and onViewCreated then requests that id.
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_placeholder, ModificationsFragment.getInstance(modification, id -> itemId = id))
                .addToBackStack(null)
                .commit();
    }

    private void addToCart() {
        cartModel.addItem(shopItem);
        // The stepper value is read back from the model after the add instead of being assumed to
        // be 1.
        buyButton.getStepper().setValue(cartModel.quantity(shopItem.id));
        buyButton.setButtonVisibility(false);
        // The pre-cart screen opens only when the application config enables it; otherwise the
        // user stays on this card.
        if (Config.get().getApplicationData().isPreCartEnabled()) {
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_placeholder, PreCartFragment.getInstance(shopItem.id))
                    .addToBackStack(null)
                    .commit();
        }
    }

    /**
     * A quantity of zero or less takes the item out of the cart and brings the buy button back.
     */
    private void setQuantity(int quantity) {
        if (quantity <= 0) {
            // Takes the line out, sets the stepper back to 0 and brings the buy button back, as a
            // fresh item shows it.
            cartModel.deleteFromCart(shopItem);
            buyButton.getStepper().setValue(0);
            buyButton.setButtonVisibility(true);
        } else {
            cartModel.setQuantity(shopItem, quantity);
        }
    }
}
