/*
 * A read-only view of the app-wide settings: identifiers for analytics, tracking and places
 * services, the shop's phone number and currency, a sender id and the locale. It also holds
 * switches for prices, profile, category images, counts and descriptions, region autodetection,
 * shop, cart placement, search, barcode scanning and the pre-cart step, plus optional social links
 * and profile API strings.
 */
package com.melranor.config.prototype;

import com.annimon.stream.Optional;
import com.melranor.config.prototype_models.ApplicationDataModel;

import java.util.List;

public interface IApplicationData {
    String getServiceGoogleAnalyticsId();

    String getServiceFlurryId();

    String getServiceMatConversation();

    String getServiceMatAdvertiser();

    String getApiKeyGooglePlaceApi();

    String getShopPhone();

    String getCurrency();

    String getSenderId();

    boolean isShowPrices();

    boolean isProfileEnabled();

    boolean isCategoryImagesEnabled();

    boolean isCategoryItemsCountEnabled();

    boolean isCategoriesDescriptionEnabled();

    boolean isAutodetectRegion();

    String getLocale();

    boolean isShopEnabled();

    boolean isCartInActionBar();

    boolean isShowSearch();

    boolean isBarcodeScannerEnabled();

    boolean isPreCartEnabled();

    Optional<List<String>> getSocialLinks();

    Optional<ApplicationDataModel.ProfileApiStrings> getProfileApi();
}
