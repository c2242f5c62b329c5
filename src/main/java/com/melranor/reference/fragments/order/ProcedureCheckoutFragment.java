/*
 * Runs checkout. It loads the regions and settles on one: the single marked region, or the user's
 * pick in a dialog. It stores that region and loads its delivery methods, builds the static form,
 * and picks a method (directly if there is only one). Then it shows that method's fields, pickup
 * points and payment choice. Values saved under deliveryInfo prefill the fields and the payment.
 * The buy button is enabled only once a method is chosen. It checks the required fields, saves
 * them, and either hands the order to the online payment client or sends it unpaid. On success the
 * cart presenter gets the result. All requests go into one CompositeSubscription that
 * onDestroyView clears, and a delayed timer shows the progress view only for slow answers.
 */
package com.melranor.reference.fragments.order;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.annimon.stream.function.UnaryOperator;
import com.google.gson.JsonObject;
import com.melranor.base.Functional;
import com.melranor.cabinet_api.CabinetApi;
import com.melranor.cabinet_api.models.response.CabinetProfileResponse;
import com.melranor.cabinet_api.models.response.CabinetResponse;
import com.melranor.client.models.CartItem;
import com.melranor.client.models.Price;
import com.melranor.client.models.ShopItem;
import com.melranor.client.models.SuccessOrderData;
import com.melranor.config.common.Config;
import com.melranor.new_api.Api;
import com.melranor.new_api.KeyType;
import com.melranor.new_api.KeyValueStorage;
import com.melranor.new_api.methodParameters.Order;
import com.melranor.new_api.models.Region;
import com.melranor.new_api.models.ShopPoint;
import com.melranor.new_api.models.order.DeliveryMethod;
import com.melranor.new_api.models.order.DeliveryMethods;
import com.melranor.new_api.models.order.Field;
import com.melranor.new_api.models.order.NewOrderResult;
import com.melranor.new_api.models.order.OrderPayment;
import com.melranor.reference.R;
import com.melranor.reference.ReferenceApplication;
import com.melranor.reference.YandexMoneyClient;
import com.melranor.reference.fragments.InjectAbstractFragment;
import com.melranor.reference.models.ICartModel;
import com.melranor.reference.presenter.ICartPresenter;
import com.melranor.reference.utils.ShopDataStorage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import retrofit.RetrofitError;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.Subscriptions;

/**
 * Checkout: the region and its delivery methods, the order form (the static fields and the chosen
 * method's own), the pickup point, the payment type and, for a signed-in user, the bonuses to spend.
 * The order goes to the server (through the payment SDK first for an online payment); the cart
 * presenter then opens the success screen.
 */
public class ProcedureCheckoutFragment extends InjectAbstractFragment {
    /** A cash order goes unpaid; YandexMoneyClient sends a paid one as "оплачено". */
    private static final String STATUS_NOT_PAID = "не оплачено";
    /** Keys of the delivery info that are not form fields. */
    private static final String KEY_METHOD = "delivery_method";
    /**
     * Lives in the same saved map as the field ids and the method key. A field whose id equals one
     * of these keys would be overwritten when the fields are saved.
     */
    private static final String KEY_PAYMENT = "payment";
    /** A quick answer shows no progress at all. */
    private static final long PROGRESS_DELAY_MS = 300;

    /**
     * Both are injected in onCreate, before onViewCreated and the checkout click use them.
     */
    @Inject
    ICartPresenter cartPresenter;
    @Inject
    ICartModel cartModel;

    @Bind(R.id.et_bonuses_input)
    EditText bonusesInput;
    @Bind(R.id.progress_view)
    View progressView;
    @Bind(R.id.message_to_user_text_)
    TextView messageToUser;
    @Bind(R.id.payment_place_)
    RelativeLayout paymentPlace;
    @Bind(R.id.fragment_checkout_shop_items)
    View shopPointsView;
    @Bind(R.id.tv_bonuses_suffix)
    TextView bonusesSuffixView;
    @Bind(R.id.fragment_order_callToShop)
    View callBtn;
    @Bind(R.id.fields_place)
    LinearLayout methodFieldsLayout;
    @Bind(R.id.static_fields)
    ViewGroup staticFieldsLayout;
    @Bind(R.id.fragment_order_buy)
    View checkoutBtn;
    @Bind(R.id.bonuses_view)
    View bonusesView;

    /** The inputs by field id. */
    private final Map<String, EditText> staticInputs = new LinkedHashMap<>();
    /**
     * Rebuilt on every method choice. Insertion order matches the form order, which keeps
     * getInputs and the required-field check in screen order.
     */
    private final Map<String, EditText> methodInputs = new LinkedHashMap<>();
    /**
     * Holds the profile, regions, order and timer subscriptions. onDestroyView clears them
     * together.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Starts as an empty subscription so that hideProgress can unsubscribe before any timer has
     * run.
     */
    private Subscription progress = Subscriptions.empty();
    /**
     * Null until delivery methods arrive. onMessageClick treats null as "the regions must be asked
     * again".
     */
    private DeliveryMethods methods;
    /**
     * Set by chooseDeliveryMethod. The buy button is enabled only after that, so the checkout
     * click can read its id.
     */
    private DeliveryMethod deliveryMethod;
    private ShopPoint shopPoint;
    private OrderPayment payment;
    /**
     * Zero unless a signed-in profile reports bonuses. In that case getBonuses clamps any entry to
     * 0.
     */
    private int maxBonuses;

    /**
     * The server's regions; the app's current region, or an only region, is marked selected. One
     * request serves the subscriptions of one showRegions, the next showRegions asks again.
     */
    private final Observable<List<Region>> regions = Api.getInstance().getRegions()
            .map(ProcedureCheckoutFragment$$Lambda$1.lambdaFactory$(this))
            .observeOn(AndroidSchedulers.mainThread())
            .replay(1)
            .refCount();

    /** The selected region, or the user's choice in a dialog when not exactly one is selected. */
    private final Observable<Region> chosenRegion = regions
            .map(ProcedureCheckoutFragment$$Lambda$2.lambdaFactory$())
            .map(ProcedureCheckoutFragment$$Lambda$3.lambdaFactory$())
            .flatMap(ProcedureCheckoutFragment$$Lambda$4.lambdaFactory$(this));

    /**
     * Built on the same replayed regions source. While another subscriber keeps that source alive,
     * subscribing here gets the cached list without a new request.
     */
    private final Observable<Region> askedRegion = regions
            .filter(ProcedureCheckoutFragment$$Lambda$5.lambdaFactory$())
            .flatMap(ProcedureCheckoutFragment$$Lambda$6.lambdaFactory$(this));

    /**
     * One delivery-methods request for each region emitted by chosenRegion.
     */
    private final Observable<DeliveryMethods> deliveryMethods = chosenRegion
            .flatMap(ProcedureCheckoutFragment$$Lambda$7.lambdaFactory$());

    /**
     * Reaches a single region from the list without opening a dialog, over the same replayed
     * source.
     */
    private final Observable<Region> selectedRegion = regions
            .map(ProcedureCheckoutFragment$$Lambda$8.lambdaFactory$());

    /** What showRegions waits for: the region's delivery methods, or an error when there are no regions. */
    private final Observable<DeliveryMethods> regionDelivery = regions
            .filter(ProcedureCheckoutFragment$$Lambda$9.lambdaFactory$())
            .filter(ProcedureCheckoutFragment$$Lambda$10.lambdaFactory$(this))
            .flatMap(ProcedureCheckoutFragment$$Lambda$11.lambdaFactory$(this))
            .mergeWith(deliveryMethods);

    /**
     * A region is marked when the list has exactly one region, or when its id equals the stored
     * region id. For example, with three regions and a stored id matching the second, only the
     * second is marked. With a stored id that matches none, nothing is marked. The regions are
     * changed in place and the same list is returned.
     */
    List<Region> markSelectedRegions(Region.RegionsList regionsList) {
        String currentId = ShopDataStorage.getRegionId();
        for (Region region : regionsList.regionsList) {
            // A null stored id matches nothing, because equals is called on the region's id.
            region.setIsSelected(regionsList.regionsList.size() == 1 || region.getId().equals(currentId));
        }
        return regionsList.regionsList;
    }

    /**
     * Returns a new list of the marked regions, in the server's order.
     */
    static List<Region> selectedRegions(List<Region> regions) {
        List<Region> selected = new ArrayList<>();
        for (Region region : regions) {
            if (region.getIsSelected()) {
                selected.add(region);
            }
        }
        return selected;
    }

    /**
     * Zero marked regions (for example when the stored region is not in the list) or several
     * marked regions both mean the user has to choose.
     */
    static Boolean mustChooseRegion(List<Region> selected) {
        return selected.size() != 1;
    }

    /**
     * Switches between the two region streams. Both hang off the replayed regions, so the inner
     * subscription inside a flatMap reuses the list already fetched.
     */
    Observable<Region> chosenOrAskedRegion(Boolean mustChoose) {
        return mustChoose ? askedRegion : selectedRegion;
    }

    static Boolean hasRegions(List<Region> regions) {
        return !regions.isEmpty();
    }

    /** Keeps the region as the app's and asks for its delivery methods. */
    static Observable<DeliveryMethods> loadDeliveryMethods(Region region) {
        // The region is stored before the request, so the app's current region changes even when
        // loading its methods fails. chooseDeliveryMethod later reads it back from here.
        ShopDataStorage.getInstance().setCurrentRegion(region);
        return Api.getInstance().getDeliveryMethods(region.getId());
    }

    static Region firstSelectedRegion(List<Region> regions) {
        // Takes the first region that passes the filter. The fallback from orElseGet runs only
        // when none does.
        return (Region) Stream.of(regions)
                .filter(ProcedureCheckoutFragment$$Lambda$51.lambdaFactory$())
                .findFirst()
                .orElseGet(ProcedureCheckoutFragment$$Lambda$52.lambdaFactory$());
    }

    /**
     * Ignores the list and answers whether the fragment is attached. getString, which
     * noRegionsError calls, needs an attached fragment.
     */
    Boolean isShown(List<Region> regions) {
        return isAdded();
    }

    Observable<DeliveryMethods> noRegionsError(List<Region> regions) {
        // Not a RetrofitError, so showRegionsError shows this message itself instead of the
        // generic network text.
        return Observable.error(new IllegalStateException(getString(R.string.checkout_no_regions)));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_checkout;
    }

    @Override
    public String getTitle() {
        return getString(R.string.checkout_title);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ReferenceApplication.getInstance().getInjector().inject(this);
    }

    private List<Order.Item> mapItemsToOrderParam(List<CartItem> items) {
        return Stream.of(items).map(ProcedureCheckoutFragment$$Lambda$12.lambdaFactory$()).toList();
    }

    static Order.Item toOrderItem(CartItem item) {
        // Copies the cart line's id, name, unit cost and count into the order parameter.
        return new Order.Item(item.shopItem.id, item.shopItem.name, item.shopItem.cost, item.count);
    }

    private List<CartItem> mapParamToItem(List<Order.Item> items) {
        return Stream.of(items).map(ProcedureCheckoutFragment$$Lambda$13.lambdaFactory$()).toList();
    }

    static CartItem toCartItem(Order.Item item) {
        // Rebuilds a cart line from a sent order item. It has no icon or url and carries only the
        // current price, which is what the success data gets.
        return new CartItem(new ShopItem(item.id, item.title, null, new Price(item.price), null, 0, null), item.count);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stays disabled until chooseDeliveryMethod sets deliveryMethod.
        checkoutBtn.setEnabled(false);
        // The profile is requested only with an access token. Without one, maxBonuses stays 0 and
        // the bonus block keeps its layout visibility.
        if (CabinetApi.getInstance().getAccessTokenHolder().checkAccessToken()) {
            subscriptions.add(CabinetApi.getInstance().getUserProfile()
                    .subscribe(ProcedureCheckoutFragment$$Lambda$14.lambdaFactory$(this)));
        }
        bonusesInput.setOnEditorActionListener(ProcedureCheckoutFragment$$Lambda$15.lambdaFactory$(this, view));
        messageToUser.setOnClickListener(ProcedureCheckoutFragment$$Lambda$16.lambdaFactory$(this));
        // Starts the region and delivery chain for this view.
        showRegions();
    }

    /** The bonuses the user may spend: all of them, or the profile's share of the cart total. */
    void showBonuses(CabinetResponse<CabinetProfileResponse> response) {
        // A non-OK answer or a profile without bonus data leaves maxBonuses and the bonus views as
        // they were.
        if (response.getType() != CabinetResponse.ResponseStatus.OK || response.getData().getBonus() == null) {
            return;
        }
        CabinetProfileResponse.Bonus bonus = response.getData().getBonus();
        // The spendable amount is the smaller of the balance and that share of the cart total. For
        // example, balance 500, share 0.3 and total 1000 give min(500, 300) = 300. With no share,
        // all 500 can be spent.
        double available = bonus.availableProportion == null ? bonus.amount
                : Math.min(bonus.amount, cartModel.totalCost() * bonus.availableProportion);
        // The cast drops the fraction; for example 299.9 becomes 299.
        maxBonuses = (int) available;
        bonusesSuffixView.setText(getString(R.string.checkout_bonuses_suffix, maxBonuses));
        // Zero spendable bonuses hides the input together with its suffix.
        bonusesView.setVisibility(maxBonuses > 0 ? View.VISIBLE : View.GONE);
    }

    boolean onBonusesEntered(View view, TextView input, int actionId, KeyEvent event) {
        // Other editor actions return false, so the default handling runs.
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        // Shows the clamped value; for example, entering 800 with a limit of 300 leaves 300 in the
        // input.
        input.setText(String.valueOf(getBonuses()));
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(view.getWindowToken(), 0);
        return true;
    }

    /** A tap on the message changes the delivery method, or asks again after a failure. */
    void onMessageClick(View view) {
        // methods is null when the regions or the methods never loaded, so the whole chain is
        // retried.
        if (methods == null) {
            showRegions();
        } else {
            showDeliveryMethods(methods);
        }
    }

    Observable<Region> showRegionsDialog(List<Region> regions) {
        // The dialog opens only on subscription, and each subscriber gets its own dialog.
        return Observable.create(ProcedureCheckoutFragment$$Lambda$17.lambdaFactory$(this, regions));
    }

    void askRegion(List<Region> regions, Subscriber<? super Region> subscriber) {
        // Progress is hidden first so that the spinner does not sit over the dialog.
        hideProgress();
        List<String> titles = Stream.of(regions).map(ProcedureCheckoutFragment$$Lambda$49.lambdaFactory$()).toList();
        // Titles are built from the regions in order, so the tapped index also picks the region.
        // Without cancel, the dialog closes only through a choice.
        new AlertDialog.Builder(getContext(), R.style.AppCompatAlertDialogStyle)
                .setTitle(R.string.checkout_choose_region)
                .setItems(titles.toArray(new String[titles.size()]),
                        ProcedureCheckoutFragment$$Lambda$50.lambdaFactory$(subscriber, regions))
                .setCancelable(false)
                .show();
    }

    /**
     * Emits the tapped region and completes, so the inner stream ends after one value.
     */
    static void onRegionChosen(Subscriber<? super Region> subscriber, List<Region> regions, DialogInterface dialog, int which) {
        dialog.dismiss();
        subscriber.onNext(regions.get(which));
        subscriber.onCompleted();
    }

    private void showRegions() {
        messageToUser.setText(R.string.checkout_loading);
        // The timer fires once after PROGRESS_DELAY_MS. If hideProgress runs first, the
        // unsubscribe stops it, so answers faster than 300 ms never show the spinner.
        progress = Observable.timer(PROGRESS_DELAY_MS, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(ProcedureCheckoutFragment$$Lambda$18.lambdaFactory$(this));
        // Kept in the composite as well, so onDestroyView cancels a pending timer.
        subscriptions.add(progress);
        // Every call adds a new subscription. Results are observed on the main thread because the
        // handlers change views. doAfterTerminate runs after both success and error.
        subscriptions.add(regionDelivery
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(ProcedureCheckoutFragment$$Lambda$19.lambdaFactory$(this))
                .subscribe(ProcedureCheckoutFragment$$Lambda$20.lambdaFactory$(this),
                        ProcedureCheckoutFragment$$Lambda$21.lambdaFactory$(this)));
    }

    void showRegionsProgress(Long tick) {
        progressView.setVisibility(View.VISIBLE);
    }

    void onRegionsDone() {
        hideProgress();
    }

    void onDeliveryMethods(DeliveryMethods methods) {
        // Kept so that a tap on the message can reopen the method choice without a new request.
        this.methods = methods;
        // The static form is built before a method is chosen, so its saved values show even while
        // the method dialog is open.
        showStaticForm(methods.getFields());
        showDeliveryMethods(methods);
    }

    void showRegionsError(Throwable error) {
        // A RetrofitError means the request itself failed and shows the generic network text.
        // Other errors, such as the one from noRegionsError, carry a message meant for the user.
        messageToUser.setText(error instanceof RetrofitError ? getString(R.string.network_error) : error.getMessage());
    }

    private void showDeliveryMethods(DeliveryMethods methods) {
        final Functional.Receiver<DeliveryMethod> receiver = ProcedureCheckoutFragment$$Lambda$22.lambdaFactory$(this);
        // A single method is taken without a dialog. Zero methods open a dialog with only the
        // cancel button.
        if (methods.getMethods().size() == 1) {
            receiver.onReceive(methods.getMethods().get(0));
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.dialog_delivery_methods, null);
        final AlertDialog dialog = new AlertDialog.Builder(getContext(), R.style.AppCompatAlertDialogStyle)
                .setTitle(R.string.checkout_delivery_method)
                .setView(view)
                .create();
        ViewGroup list = (ViewGroup) view.findViewById(R.id.delivery_methods_list);
        for (final DeliveryMethod method : methods.getMethods()) {
            TextView row = (TextView) inflater.inflate(R.layout.item_checkout_choice, list, false);
            row.setText(method.getTitle());
            // Dismisses before handing the method over, so the form updates after the dialog has
            // closed.
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    receiver.onReceive(method);
                }
            });
            list.addView(row);
        }
        // Cancel only closes the dialog; any previously chosen method stays in place.
        view.findViewById(R.id.delivery_methods_cancel)
                .setOnClickListener(ProcedureCheckoutFragment$$Lambda$23.lambdaFactory$(dialog));
        dialog.show();
    }

    void chooseDeliveryMethod(DeliveryMethod method) {
        deliveryMethod = method;
        // get() relies on loadDeliveryMethods having stored the region before its methods arrived.
        messageToUser.setText(getString(R.string.checkout_region_method,
                ShopDataStorage.getInstance().getCurrentRegion().get().getTitle(), method.getTitle()));
        // Fields, points and payment are set first, and only then is checkout enabled, so nothing
        // is sent with half-built state.
        showMethodFields(method);
        showPoints(method.getPoints());
        showPaymentType(method.getPayments());
        checkoutBtn.setEnabled(true);
    }

    static void dismissDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    private void showPoints(ShopPoint[] points) {
        // No points clears shopPoint, so the order goes without a point id.
        if (points == null || points.length == 0) {
            shopPoint = null;
            shopPointsView.setVisibility(View.GONE);
            return;
        }
        // The first point is preselected. Tapping the view opens the choice among all of them.
        choosePoint(points[0]);
        shopPointsView.setVisibility(View.VISIBLE);
        shopPointsView.setOnClickListener(ProcedureCheckoutFragment$$Lambda$24.lambdaFactory$(this, points));
    }

    void askPoint(ShopPoint[] points, View view) {
        showChoiceDialog(getString(R.string.checkout_point_title),
                Stream.of(points).map(ProcedureCheckoutFragment$$Lambda$47.lambdaFactory$()).toList(),
                Arrays.asList(points), ProcedureCheckoutFragment$$Lambda$48.lambdaFactory$(this));
    }

    void onPointChosen(ShopPoint point) {
        choosePoint(point);
    }

    private void choosePoint(ShopPoint point) {
        // The point view has to be a TextView in the layout, because its text is set through this
        // cast.
        shopPoint = point;
        ((TextView) shopPointsView).setText(getString(R.string.checkout_point, point.getAddress()));
    }

    /** The fields every method asks for, filled with the values saved last time. */
    private void showStaticForm(List<Field> fields) {
        // Both the views and the input map are cleared, so loading the methods again does not
        // duplicate fields.
        staticFieldsLayout.removeAllViews();
        staticInputs.clear();
        // Static fields take saved values whatever method was used last time.
        Optional<Map<String, String>> saved = KeyValueStorage.getInstance(getContext()).getMap(KeyType.deliveryInfo);
        Stream.of(fields)
                .map(ProcedureCheckoutFragment$$Lambda$26.lambdaFactory$(saved))
                .forEach(ProcedureCheckoutFragment$$Lambda$25.lambdaFactory$(this));
    }

    void addStaticField(Pair<Field, String> field) {
        // Indexed by field id. A later field with the same id replaces the earlier input in the
        // map.
        staticInputs.put(field.first.getId(), addField(staticFieldsLayout, field.first, field.second));
    }

    static Pair<Field, String> withSavedStaticValue(Optional<Map<String, String>> saved, Field field) {
        // Without a saved map, the field starts with empty text.
        return new Pair<>(field, (String) saved.map(ProcedureCheckoutFragment$$Lambda$46.lambdaFactory$(field)).orElse(""));
    }

    static String savedStaticValue(Field field, Map<String, String> saved) {
        return saved.get(field.getId());
    }

    /** The method's own fields; the values saved last time fill them when that was the same method. */
    private void showMethodFields(DeliveryMethod method) {
        // Cleared so that switching methods removes the previous method's fields.
        methodFieldsLayout.removeAllViews();
        methodInputs.clear();
        Optional<Map<String, String>> saved = KeyValueStorage.getInstance(getContext()).getMap(KeyType.deliveryInfo)
                .map(ProcedureCheckoutFragment$$Lambda$27.lambdaFactory$(method));
        Stream.of(method.getFields())
                .map(ProcedureCheckoutFragment$$Lambda$29.lambdaFactory$(saved))
                .forEach(ProcedureCheckoutFragment$$Lambda$28.lambdaFactory$(this));
    }

    /**
     * Saved values apply only when the last saved order used this same method id. A different
     * method gets an empty map, so its fields start blank.
     */
    static Map<String, String> savedForMethod(DeliveryMethod method, Map<String, String> saved) {
        return method.getId().equals(saved.get(KEY_METHOD)) ? saved : Collections.<String, String>emptyMap();
    }

    void addMethodField(Pair<Field, String> field) {
        methodInputs.put(field.first.getId(), addField(methodFieldsLayout, field.first, field.second));
    }

    static Pair<Field, String> withSavedMethodValue(Optional<Map<String, String>> saved, Field field) {
        return new Pair<>(field, (String) saved.map(ProcedureCheckoutFragment$$Lambda$45.lambdaFactory$(field)).orElse(""));
    }

    static String savedMethodValue(Field field, Map<String, String> saved) {
        return saved.get(field.getId());
    }

    private EditText addField(ViewGroup layout, Field field, String value) {
        // Required fields get " *" after their title.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_checkout_field, layout, false);
        ((TextView) view.findViewById(R.id.checkout_field_title))
                .setText(field.isRequired() ? field.getTitle() + " *" : field.getTitle());
        EditText input = (EditText) view.findViewById(R.id.checkout_field_input);
        // The Field is kept in the tag, and checkRequired reads it back to know whether the input
        // is required.
        input.setTag(field);
        // Phone and email fields get the matching keyboard; every other type gets plain text.
        input.setInputType(field.getType() == Field.Type.phone ? InputType.TYPE_CLASS_PHONE
                : field.getType() == Field.Type.email ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                : InputType.TYPE_CLASS_TEXT);
        // The saved value, or empty text.
        input.setText(value);
        layout.addView(view);
        return input;
    }

    /** The payment chosen last time if the method has it, else its first one. */
    private void showPaymentType(List<OrderPayment> payments) {
        // Cleared first, so a method with no payments leaves payment null and the order is sent
        // without a payment id.
        payment = null;
        ((TextView) paymentPlace.findViewById(R.id.checkout_payment_title)).setText("");
        Map<String, String> saved = KeyValueStorage.getInstance(getContext()).getMap(KeyType.deliveryInfo)
                .orElse(Collections.<String, String>emptyMap());
        // The saved payment id wins only when this method offers it. Otherwise the first payment
        // is chosen, and nothing when the list is empty.
        Optional<OrderPayment> previous = Optional.ofNullable(saved.get(KEY_PAYMENT))
                .flatMap(ProcedureCheckoutFragment$$Lambda$30.lambdaFactory$(payments));
        (previous.isPresent() ? previous : Stream.of(payments).findFirst())
                .ifPresent(ProcedureCheckoutFragment$$Lambda$31.lambdaFactory$(this));
        // Tapping opens the choice among this method's payments only.
        paymentPlace.setOnClickListener(ProcedureCheckoutFragment$$Lambda$32.lambdaFactory$(this, payments));
    }

    static Optional<OrderPayment> findPayment(List<OrderPayment> payments, String id) {
        return Stream.of(payments).filter(ProcedureCheckoutFragment$$Lambda$44.lambdaFactory$(id)).findFirst();
    }

    static boolean hasPaymentId(String id, OrderPayment payment) {
        // Matches by id. A null saved id is never looked up, because ofNullable above is empty.
        return payment.getId().equals(id);
    }

    void onPaymentFound(OrderPayment payment) {
        choosePayment(payment);
    }

    void askPayment(List<OrderPayment> payments, View view) {
        showPaymentsDialog(payments, ProcedureCheckoutFragment$$Lambda$43.lambdaFactory$(this));
    }

    void onPaymentChosen(OrderPayment payment) {
        choosePayment(payment);
    }

    private void choosePayment(OrderPayment payment) {
        this.payment = payment;
        ((TextView) paymentPlace.findViewById(R.id.checkout_payment_title)).setText(getPaymentTitle(payment));
    }

    /**
     * Sends nothing while a required field is empty (each empty one is flagged). Otherwise keeps the
     * fields for the next checkout and sends the order, through the payment SDK for an online payment.
     */
    @OnClick(R.id.fragment_order_buy)
    public void onCheckOutButtonClick() {
        // count() walks every input instead of stopping at the first failure, so every empty
        // required field is flagged in one tap.
        if (Stream.of(fieldsMapToFieldsList(getInputs()))
                .map(ProcedureCheckoutFragment$$Lambda$33.lambdaFactory$())
                .filter(ProcedureCheckoutFragment$$Lambda$34.lambdaFactory$())
                .count() > 0) {
            return;
        }
        Map<String, String> fields = getDeliveryFields();
        // Saved before sending, so the entered values persist even if the order fails.
        saveFields(fields);
        Order order = new Order(mapItemsToOrderParam(cartModel.getCurrentItems()), fields, deliveryMethod.getId(),
                payment == null ? null : payment.getId(), shopPoint == null ? null : shopPoint.getId(),
                getBonuses(), ShopDataStorage.getRegionId());
        // For an online payment, the client gets the cart total minus the bonuses actually
        // applied. For example, total 1000 and 300 bonuses give 700.
        if (payment != null && payment.getType() instanceof OrderPayment.PaymentType.YandexMoney) {
            YandexMoneyClient.getInstance().startPayment((OrderPayment.PaymentType.YandexMoney) payment.getType(),
                    getActivity(), order, this, cartModel.totalCost() - order.bonuses);
        } else {
            sendNewOrderToServer(order, STATUS_NOT_PAID);
        }
    }

    static Boolean checkRequired(EditText input) {
        // Whitespace-only text counts as empty. A field that is no longer missing has its earlier
        // error cleared.
        boolean missing = ((Field) input.getTag()).isRequired() && input.getText().toString().trim().isEmpty();
        input.setError(missing ? input.getContext().getString(R.string.checkout_field_required) : null);
        return !missing;
    }

    static boolean isInvalid(Boolean valid) {
        return !valid;
    }

    public void sendNewOrderToServer(Order order, String status) {
        // The status is written into the order before sending and passed on to the success data.
        order.status = status;
        // Disabled while the order is in flight to block a second send. showOrderError enables it
        // again.
        checkoutBtn.setEnabled(false);
        // Same delayed-progress scheme as the regions load: a fast answer never shows the spinner.
        progress = Observable.timer(PROGRESS_DELAY_MS, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(ProcedureCheckoutFragment$$Lambda$35.lambdaFactory$(this));
        subscriptions.add(progress);
        subscriptions.add(Api.getInstance().newOrder(order)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ProcedureCheckoutFragment$$Lambda$36.lambdaFactory$(this, status, order),
                        ProcedureCheckoutFragment$$Lambda$37.lambdaFactory$(this)));
    }

    void showOrderProgress(Long tick) {
        progressView.setVisibility(View.VISIBLE);
    }

    void onOrderSent(String status, Order order, NewOrderResult result) {
        hideProgress();
        // Items are rebuilt from the order as sent, not read from the cart again.
        cartPresenter.onSuccessOrderCallback(getActivity(), new SuccessOrderData(result, status, mapParamToItem(order.items)));
    }

    /** A refused order shows the server's reason; anything else is a network failure. */
    void showOrderError(Throwable error) {
        hideProgress();
        // Enabled again so the user can retry after reading the reason.
        checkoutBtn.setEnabled(true);
        String message = getString(R.string.network_error);
        // Only an HTTP error has a body, and its "error" member holds the reason. Any other
        // failure keeps the network text.
        if (error instanceof RetrofitError && ((RetrofitError) error).getKind() == RetrofitError.Kind.HTTP) {
            message = ((JsonObject) ((RetrofitError) error).getBodyAs(JsonObject.class)).get("error").getAsString();
        }
        new AlertDialog.Builder(getContext(), R.style.AppCompatAlertDialogStyle)
                .setTitle(R.string.checkout_order_failed)
                .setMessage(message)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    private List<EditText> fieldsMapToFieldsList(Map<String, EditText> inputs) {
        return Stream.of(inputs).map(ProcedureCheckoutFragment$$Lambda$38.lambdaFactory$()).toList();
    }

    static EditText entryInput(Map.Entry<String, EditText> entry) {
        return entry.getValue();
    }

    /** Keeps the field values, the method and the payment under deliveryInfo (login and registration read phone and email there). */
    @SuppressWarnings("unchecked")
    private void saveFields(Map<String, String> fields) {
        // Copies the field values into a new map, then adds the method and payment keys on top.
        Map<String, String> saved = (Map<String, String>) Stream.of(fields).collect(Collectors.toMap(
                ProcedureCheckoutFragment$$Lambda$39.lambdaFactory$(), ProcedureCheckoutFragment$$Lambda$40.lambdaFactory$()));
        saved.put(KEY_METHOD, deliveryMethod.getId());
        if (payment != null) {
            saved.put(KEY_PAYMENT, payment.getId());
        }
        // Replaces the whole previous deliveryInfo map, so values of fields that are not shown now
        // are dropped.
        KeyValueStorage.getInstance(getContext()).putMap(KeyType.deliveryInfo, saved);
    }

    static String entryKey(Map.Entry<String, String> entry) {
        return entry.getKey();
    }

    /** Field id to the entered text, for the static form and the method's fields. */
    @SuppressWarnings("unchecked")
    private Map<String, String> getDeliveryFields() {
        // Keys come from the merged inputs, so a method field sharing an id with a static field is
        // sent with the method field's text.
        return (Map<String, String>) Stream.of(getInputs().keySet()).collect(Collectors.toMap(
                UnaryOperator.Util.<String>identity(), ProcedureCheckoutFragment$$Lambda$41.lambdaFactory$(this)));
    }

    String enteredText(String id) {
        // Builds the merged map again on each call and trims the text, matching what checkRequired
        // tests.
        return getInputs().get(id).getText().toString().trim();
    }

    private void showPaymentsDialog(List<OrderPayment> payments, Functional.ChangeListener<OrderPayment> listener) {
        showChoiceDialog(getString(R.string.checkout_payment),
                Stream.of(payments).map(ProcedureCheckoutFragment$$Lambda$42.lambdaFactory$(this)).toList(),
                payments, listener);
    }

    String getPaymentTitle(OrderPayment payment) {
        // Online payments are marked in their title so they stand apart in the dialog and in the
        // payment row.
        return payment.getType() instanceof OrderPayment.PaymentType.YandexMoney
                ? getString(R.string.checkout_payment_online, payment.getTitle()) : payment.getTitle();
    }

    private <T> void showChoiceDialog(String title, List<String> labels, final List<T> items,
                                      final Functional.ChangeListener<T> listener) {
        new AlertDialog.Builder(getContext(), R.style.AppCompatAlertDialogStyle)
                .setTitle(title)
                .setItems(labels.toArray(new String[labels.size()]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Labels are built from the items in order, so the tapped index picks the
                        // matching item.
                        listener.onChange(items.get(which));
                    }
                })
                .show();
    }

    private Map<String, EditText> getInputs() {
        // Static inputs come first and method inputs are added after. On a shared id the method
        // input replaces the static one but keeps the static position.
        Map<String, EditText> inputs = new LinkedHashMap<>(staticInputs);
        inputs.putAll(methodInputs);
        return inputs;
    }

    /** The entered bonuses, kept within what the user may spend. */
    private int getBonuses() {
        String text = bonusesInput.getText().toString().trim();
        // Empty text counts as 0, and the result is clamped between 0 and maxBonuses. For example,
        // "50" with a limit of 300 gives 50, and "800" gives 300.
        return Math.max(0, Math.min(text.isEmpty() ? 0 : Integer.parseInt(text), maxBonuses));
    }

    private void hideProgress() {
        // Stops a timer that has not fired yet, then hides any progress already shown.
        progress.unsubscribe();
        progressView.setVisibility(View.GONE);
    }

    @OnClick(R.id.fragment_order_callToShop)
    public void doCall() {
        // Opens the dialer with the configured shop phone already filled in, without placing the
        // call.
        startActivity(new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + Config.get().getApplicationData().getShopPhone())));
    }

    @Override
    public void onDestroyView() {
        // clear() unsubscribes everything but leaves the composite usable, so a recreated view can
        // add new subscriptions to it.
        subscriptions.clear();
        super.onDestroyView();
    }
}
