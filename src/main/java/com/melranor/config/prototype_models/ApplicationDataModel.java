/*
 * Holds application-wide settings read from JSON, with each field bound to its key by Gson's
 * SerializedName, and exposes them through IApplicationData getters. Most getters return the
 * stored field directly, while the social links list and the profile API block come back wrapped
 * in Optional so callers handle their absence. Because the class has an implicit no-argument
 * constructor, Gson keeps field initializers for keys missing from the JSON, and other missing
 * keys leave null or false.
 */
package com.melranor.config.prototype_models;

import com.annimon.stream.Optional;
import com.google.gson.annotations.SerializedName;
import com.melranor.config.prototype.IApplicationData;

import java.io.Serializable;
import java.util.List;

public class ApplicationDataModel implements IApplicationData {

    /**
     * Service identifiers stay null when their keys are absent, and their getters pass that null
     * on unchanged.
     */
    @SerializedName("service_google_analytics_id")
    private String serviceGoogleAnalyticsId;

    @SerializedName("service_flurry_id")
    private String serviceFlurryId;

    @SerializedName("service_mat_conversation")
    private String serviceMatConversation;

    @SerializedName("service_mat_advertiser")
    private String serviceMatAdvertiser;

    @SerializedName("api_key_google_place_api")
    private String apiKeyGooglePlaceApi;

    @SerializedName("shop_phone")
    private String shopPhone;

    @SerializedName("social_links")
    private List<String> socialLinks;

    @SerializedName("shop_currency")
    private String currency;

    @SerializedName("application_sender_id")
    private String applicationSenderId;

    /**
     * Backs isCartInActionBar, which the navigation bar builder reads to decide whether the cart
     * appears there.
     */
    @SerializedName("cart_in_navigation_bar")
    private boolean cartInActionBar;

    @SerializedName("profile_api")
    private ProfileApiStrings profileApi;

    @SerializedName("show_prices")
    private boolean showPrices;

    @SerializedName("min_price_order")
    private Double minOrderCost;

    /**
     * Search stays enabled when show_search is absent; only an explicit false turns it off.
     */
    @SerializedName("show_search")
    private boolean showSearch = true;

    /**
     * Missing primitive flags such as this one read as false.
     */
    @SerializedName("shop_enabled")
    private boolean shopEnabled;

    @SerializedName("locale")
    private String locale;

    /**
     * The three category display flags default to off.
     */
    @SerializedName("show_category_image")
    private boolean categoriesImages = false;

    @SerializedName("show_category_items_count")
    private boolean categoriesItemsCount = false;

    @SerializedName("show_category_description")
    private boolean categoriesDescription = false;

    /**
     * Region autodetection stays on unless the JSON sets autodetect_region to false.
     */
    @SerializedName("autodetect_region")
    private boolean autodetectRegion = true;

    @SerializedName("enable_barcode_scanner")
    private boolean barcodeScanner;

    @SerializedName("show_optional_cart_view")
    private boolean preCartEnabled;

    @Override
    public String getServiceGoogleAnalyticsId() {
        return serviceGoogleAnalyticsId;
    }

    @Override
    public String getServiceFlurryId() {
        return serviceFlurryId;
    }

    @Override
    public String getServiceMatConversation() {
        return serviceMatConversation;
    }

    @Override
    public String getServiceMatAdvertiser() {
        return serviceMatAdvertiser;
    }

    @Override
    public String getApiKeyGooglePlaceApi() {
        return apiKeyGooglePlaceApi;
    }

    @Override
    public String getShopPhone() {
        return shopPhone;
    }

    @Override
    public String getCurrency() {
        return currency;
    }

    @Override
    public String getSenderId() {
        return applicationSenderId;
    }

    @Override
    public boolean isShowPrices() {
        return showPrices;
    }

    /**
     * Always reports the profile as disabled, whether or not profile_api was present.
     */
    @Override
    public boolean isProfileEnabled() {
        return false;
    }

    @Override
    public boolean isCategoryImagesEnabled() {
        return categoriesImages;
    }

    @Override
    public boolean isCategoryItemsCountEnabled() {
        return categoriesItemsCount;
    }

    @Override
    public boolean isCategoriesDescriptionEnabled() {
        return categoriesDescription;
    }

    @Override
    public boolean isAutodetectRegion() {
        return autodetectRegion;
    }

    @Override
    public String getLocale() {
        return locale;
    }

    @Override
    public boolean isShopEnabled() {
        return shopEnabled;
    }

    @Override
    public boolean isCartInActionBar() {
        return cartInActionBar;
    }

    @Override
    public boolean isShowSearch() {
        return showSearch;
    }

    @Override
    public boolean isBarcodeScannerEnabled() {
        return barcodeScanner;
    }

    @Override
    public boolean isPreCartEnabled() {
        return preCartEnabled;
    }

    /**
     * An absent social_links key yields an empty Optional instead of null; a present list is
     * wrapped as stored.
     */
    @Override
    public Optional<List<String>> getSocialLinks() {
        return Optional.ofNullable(socialLinks);
    }

    @Override
    public Optional<ProfileApiStrings> getProfileApi() {
        // An absent profile_api object yields an empty Optional.
        return Optional.ofNullable(profileApi);
    }

    /**
     * Groups the profile API strings parsed from the profile_api object; each field takes the
     * string under its JSON key, and any key left out stays null.
     */
    public class ProfileApiStrings implements Serializable {
        @SerializedName("base_url")
        public String baseUrl;
        @SerializedName("registration")
        public String registrationUrl;
        @SerializedName("login")
        public String loginUrl;
        @SerializedName("profile_info")
        public String profileUrl;
        @SerializedName("logout")
        public String logout;

        @SerializedName("get_orders")
        public String getOrders;

        @SerializedName("get_registration_fields")
        public String getRegistrationFields;
    }
}
