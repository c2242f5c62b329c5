/*
 * Supplies data loaders for two kinds of configurable views: a banner pager and a category item
 * collection. Each get overload checks the view's runtime type and returns a lambda that fetches
 * data when invoked, or returns null for any other view. Loading failures from the network layer
 * are rethrown as DataExchangeException with a message and a retry flag. Banners become ImageItem
 * objects that open their action link, and shop items become ItemWithCost objects for display.
 */
package com.melranor.reference.config;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.melranor.base.utils.ExecutingException;
import com.melranor.client.models.ShopCategory;
import com.melranor.client.models.ShopItem;
import com.melranor.config.block_models.CollectionViewModel;
import com.melranor.config.block_views.CollectionView;
import com.melranor.config.common.DataExchangeException;
import com.melranor.config.common.LoadableView;
import com.melranor.config.common.Provider;
import com.melranor.config.common.ProviderFactory;
import com.melranor.config.common.UpdatableLoadableView;
import com.melranor.config.common.UpdatesProvider;
import com.melranor.config.models.ImageItem;
import com.melranor.config.models.ItemWithCost;
import com.melranor.config.views.ImagesPagerView;
import com.melranor.new_api.Api;
import com.melranor.new_api.models.Banner;
import com.melranor.new_api.models.BannerList;
import com.melranor.new_api.models.Response;
import com.melranor.reference.ReferenceApplication;
import com.melranor.reference.utils.ShopDataStorage;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import retrofit.RetrofitError;

public class ProviderFactoryIml implements ProviderFactory {

    @Override
    public <T> Provider<T> get(FragmentActivity fragmentActivity, LoadableView<T> loadableView) {
        if (loadableView instanceof ImagesPagerView) {
            // The raw type lets one lambda be returned for whatever T was requested; the element
            // type is matched only by the instanceof check above.
            Provider provider = () -> {
                try {
                    return getImages(fragmentActivity);
                } catch (RetrofitError error) {
                    error.printStackTrace();
                    // Retrofit errors are marked as not repeatable.
                    throw new DataExchangeException(error.getMessage(), false);
                }
            };
            return provider;
        }
        return null;
    }

    @Override
    public <T> UpdatesProvider<T> get(FragmentActivity fragmentActivity, UpdatableLoadableView<T> loadableView) {
        if (loadableView instanceof CollectionView) {
            // The model is captured once, so each later load reads the model's current method
            // arguments.
            final CollectionViewModel model = (CollectionViewModel)((CollectionView) loadableView).getModel();

            UpdatesProvider provider = (limit, offset) -> {
                // The category id is the first method argument, or "0" when the model has no
                // argument list.
                final String catId = Optional.ofNullable(model.getMethodArg())
                        .map(arg -> arg.get(0))
                        .orElse("0");

                try {
                    return getItemFromCategory(catId);
                } catch (ExecutingException e) {
                    e.printStackTrace();
                    // The executor's user-facing message and repeat flag are passed on unchanged.
                    throw new DataExchangeException(e.getUserMessage(), e.isCanRepeat());
                }
            };
            return provider;
        }

        return null;
    }

    private List<ItemWithCost> getItemFromCategory(String catId) throws ExecutingException {
        // Loads items for the given category id in the region currently held by ShopDataStorage;
        // the other ShopCategory arguments are fixed.
        ShopItem[] items = ReferenceApplication.getInstance().getExecutor().loadItems(new ShopCategory(catId, "loadding", null), ShopDataStorage.getRegionId());

        // A null array from the executor yields an empty list rather than null.
        return Optional.ofNullable(items)
                .map(arr -> {
                    return mapToItemWithCost(Arrays.asList(arr));
                })
                .orElse(Collections.emptyList());
    }

    private List<ImageItem> getImages(FragmentActivity fragmentActivity) throws RetrofitError, DataExchangeException {
        Response<BannerList> response = Api.getInstance().getBanners();

        // A failed response becomes an exception that carries the server's error description and
        // its retry flag.
        if (!response.success()) {
            throw new DataExchangeException(response.error().description, response.error().mayRetry);
        }

        return Stream.of(response.result.banners)
                .map(b -> new ImageItem() {
                    @Override
                    public String getImageUrl() {
                        return b.picture;
                    }
                    @Override
                    public void onClick() {
                        // A click opens the banner's action string as a URI with ACTION_VIEW, and
                        // the system picks the handler.
                        Uri bannerUri = Uri.parse(b.action);
                        Intent intent = new Intent(Intent.ACTION_VIEW, bannerUri);
                        fragmentActivity.startActivity(intent);
                    }
                }).collect(Collectors.toList());
    }

    private static List<ItemWithCost> mapToItemWithCost(List<ShopItem> items) {
        return Stream.of(items)
                .map(i -> new ItemWithCost() {
                    @Override
                    public String getItemId() { return i.id; }

                    @Override
                    public String getImageUrl() { return i.img; }

                    // Optional.of rejects null, so every item must have a name.
                    @Override
                    public Optional<String> getName() { return Optional.of(i.name); }

                    // Cost and currency are joined with no separator, so 120 and "USD" give
                    // "120USD".
                    @Override
                    public Optional<String> getCost() { return Optional.of(i.cost+ i.currency); }

                    // Always empty.
                    @Override
                    public Optional<String> getPreviousCost() { return Optional.empty(); }

                    // Both click handlers do nothing, so tapping an item or its button has no
                    // effect.
                    @Override
                    public void onClick() { }

                    @Override
                    public void onButtonClick() { }
                }).collect(Collectors.toList());
    }
}
