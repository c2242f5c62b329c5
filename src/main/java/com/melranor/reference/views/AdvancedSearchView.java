/*
 * Inflated from view_advanced_search, it binds the scan icon, the microphone icon and the search
 * field, then wires three listeners. The keyboard search action calls search. search queries
 * Api.getInstance().search with the stored region and observes the result on the main thread.
 * showFound then either shows a toast for an empty result or opens a product navigation fragment
 * over the found items, starting at index 0, on the back stack.
 */
package com.melranor.reference.views;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.melranor.client.models.ShopItem;
import com.melranor.config.common.Config;
import com.melranor.new_api.Api;
import com.melranor.new_api.methodParameters.RegionModelParam;
import com.melranor.new_api.models.ShopItemModel;
import com.melranor.reference.R;
import com.melranor.reference.fragments.goods.ProductFragment;
import com.melranor.reference.fragments.goods.ProductsNavigationFragment;
import com.melranor.reference.utils.ShopDataStorage;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * The search field of the main screen: the typed query is sent to the shop and the found items open
 * as product cards. Scanning and speech input are device services; here their icons only say so.
 */
public class AdvancedSearchView extends LinearLayout {

    @Bind(R.id.scanImage) ImageView scanIcon;
    @Bind(R.id.microphoneIcon) ImageView microphoneIcon;
    @Bind(R.id.searchField) EditText viewSearchField;

    public AdvancedSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        inflate(context, R.layout.view_advanced_search, this);
        ButterKnife.bind(this);
        viewSearchField.setHint(Config.get().getLeftMenu().searchHintText(context));
        viewSearchField.setOnEditorActionListener((v, actionId, event) -> {
            // Only the IME search action starts a query. Returning false for other actions leaves
            // them to the system's default handling.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return false;
            }
            search(v.getText().toString());
            return true;
        });
        // The scan icon is visible only when the app config enables the barcode scanner.
        scanIcon.setVisibility(Config.get().getApplicationData().isBarcodeScannerEnabled() ? VISIBLE : GONE);
        scanIcon.setOnClickListener(v -> Toast.makeText(context, R.string.search_scan_unavailable, Toast.LENGTH_SHORT).show());
        microphoneIcon.setOnClickListener(v -> Toast.makeText(context, R.string.search_voice_unavailable, Toast.LENGTH_SHORT).show());
    }

    private void search(String query) {
        // When no region is stored, null is wrapped in RegionModelParam. Any error from the
        // request ends in the network-error toast.
        Api.getInstance()
                .search(query, new RegionModelParam(ShopDataStorage.getInstance().getCurrentRegion().orElse(null)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> showFound(response.items),
                        error -> Toast.makeText(getContext(), R.string.network_error, Toast.LENGTH_LONG).show());
    }

    private void showFound(List<ShopItemModel> found) {
        if (found.isEmpty()) {
            Toast.makeText(getContext(), R.string.search_nothing_found, Toast.LENGTH_SHORT).show();
            return;
        }
        // Each model goes through ProductFragment.toShopItem in order. getContext is cast to
        // FragmentActivity, so this view must live in a FragmentActivity or a ClassCastException
        // follows.
        List<ShopItem> items = Stream.of(found).map(ProductFragment::toShopItem).collect(Collectors.toList());
        ((FragmentActivity) getContext()).getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_placeholder, ProductsNavigationFragment.Companion.getInstance(items, 0))
                .addToBackStack(null)
                .commit();
    }
}
