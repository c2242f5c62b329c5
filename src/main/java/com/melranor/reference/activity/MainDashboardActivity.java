/*
 * Builds the app's one screen from the configuration in Config: the navigation bar, the drawer
 * menu and the main-screen blocks. Taps from all three go to onAction(type, data, title), which
 * opens a fragment, the dialer or a link. Choosing a region runs through the
 * chosenRegionFromRegionsFragment subject. Detection (permissions, a timed location fix, a server
 * lookup) or the region list opens a fragment that emits on it, and onRegionsChosen stores the
 * region and rebuilds the main screen. All Rx work is kept in one CompositeSubscription, which is
 * released in onDestroy.
 */
package com.melranor.reference.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melranor.base.utils.ExecutingException;
import com.melranor.client.models.ShopCategory;
import com.melranor.client.models.ShopItem;
import com.melranor.config.BlockViewFactory;
import com.melranor.config.common.Config;
import com.melranor.config.common.ImageUtil;
import com.melranor.config.prototype.IConfiguration;
import com.melranor.config.prototype.ILeftMenu;
import com.melranor.config.prototype.ILeftMenuItem;
import com.melranor.config.prototype.INavigationBar;
import com.melranor.config.prototype_models.LeftMenuItem;
import com.melranor.new_api.Api;
import com.melranor.new_api.models.Region;
import com.melranor.reference.R;
import com.melranor.reference.ReferenceApplication;
import com.melranor.reference.YandexMoneyClient;
import com.melranor.reference.config.ProviderFactoryIml;
import com.melranor.reference.fragments.ChooseRegionFragment;
import com.melranor.reference.fragments.DeterminedRegionMapFragment;
import com.melranor.reference.fragments.FeedBackFormFragment;
import com.melranor.reference.fragments.GalleryFragment;
import com.melranor.reference.fragments.InjectAbstractFragment;
import com.melranor.reference.fragments.ProfileFragment;
import com.melranor.reference.fragments.goods.ProductsNavigationFragment;
import com.melranor.reference.utils.FragmentUtils;
import com.melranor.reference.utils.LocationProviderRX;
import com.melranor.reference.utils.ShopDataStorage;
import com.melranor.reference.view.CartViewImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import dagger.Lazy;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

/**
 * The only activity: navigation bar, left menu and main screen from the config; every other
 * screen is a fragment in R.id.fragment_placeholder, shown over the main screen.
 */
public class MainDashboardActivity extends AppCompatActivity {
    /**
     * Only activity results carrying this code are passed to the payment client in
     * onActivityResult.
     */
    private static final int PAYMENT_REQUEST_CODE = 9;
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 10;
    /**
     * Timeout, in milliseconds, passed to requestLocation in detectRegion.
     */
    private static final int LOCATION_TIMEOUT_MS = 3000;

    @Inject
    ImageUtil util;
    /**
     * Lazy, so the location provider is created only when detectRegion first calls get(). Later
     * calls return the same instance.
     */
    @Inject
    Lazy<LocationProviderRX> providerRx;

    /**
     * A list with the chosen region, or an empty list when the user wants to choose from the list.
     */
    public final PublishSubject<List<Region>> chosenRegionFromRegionsFragment = PublishSubject.create();

    /**
     * Collects every Rx subscription of this activity. Once it is unsubscribed in onDestroy,
     * anything added to it afterwards is unsubscribed at once.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private IConfiguration config;
    private DrawerLayout drawerLayout;
    private View mainScreen;
    private LinearLayout mainScreenBlocks;
    private TextView titleView;
    private TextView regionTitle;
    /**
     * Set in buildNavigationBar; it stays null until onCreate reaches that step.
     */
    private IActionBar actionBar;

    public interface IActionBar {
        View getMenuIcon();

        View getActionLayout();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection happens before super.onCreate, because fragments restored during
        // super.onCreate may already use this activity.
        ReferenceApplication.getInstance().getInjector().inject(this);
        super.onCreate(savedInstanceState);
        config = Config.get();
        setContentView(R.layout.activity_main_dashboard);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mainScreen = findViewById(R.id.main_screen);
        mainScreenBlocks = (LinearLayout) findViewById(R.id.main_screen_blocks);
        findViewById(R.id.main_screen_search).setVisibility(
                config.getApplicationData().isShowSearch() ? View.VISIBLE : View.GONE);
        // Must run before onFragmentsChanged. setTitle ends in onTitleChanged, which writes to
        // titleView, and titleView is set here.
        buildNavigationBar();
        buildLeftMenu();
        buildMainScreen();
        // The listener handles later back-stack changes. The direct call sets the main screen's
        // visibility and title for fragments restored from saved state.
        getSupportFragmentManager().addOnBackStackChangedListener(this::onFragmentsChanged);
        onFragmentsChanged();
        subscriptions.add(chosenRegionFromRegionsFragment.subscribe(this::onRegionsChosen));
        // Detection starts only on a fresh start, not on recreation, and only when no region is
        // stored yet.
        if (savedInstanceState == null && !ShopDataStorage.getInstance().getCurrentRegion().isPresent()) {
            startRegionDetection();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops pending loads so their callbacks cannot open fragments or touch views of a
        // destroyed activity.
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    public IActionBar getIActionBar() {
        return actionBar;
    }

    private void buildNavigationBar() {
        INavigationBar bar = config.getNavigationBar();
        int textColor = bar.getColorText(this);
        findViewById(R.id.navigation_bar).setBackgroundColor(bar.getColorBackground(this));
        TextView menuIcon = (TextView) findViewById(R.id.navigation_bar_menu_icon);
        menuIcon.setTextColor(textColor);
        menuIcon.setOnClickListener(v -> drawerLayout.openDrawer(GravityCompat.START));
        titleView = (TextView) findViewById(R.id.navigation_bar_title);
        titleView.setTextColor(textColor);
        ImageView logo = (ImageView) findViewById(R.id.navigation_bar_logo);
        Integer iconRes = bar.getIconRes(this);
        if (iconRes != null) {
            logo.setImageResource(iconRes);
        }
        INavigationBar.Mode mode = bar.getMode();
        // The logo shows only when the mode is not text and an icon resource exists. The title
        // shows in text and icon_text modes, and any other mode hides it.
        logo.setVisibility(mode == INavigationBar.Mode.text || iconRes == null ? View.GONE : View.VISIBLE);
        titleView.setVisibility(mode == INavigationBar.Mode.text || mode == INavigationBar.Mode.icon_text
                ? View.VISIBLE : View.GONE);
        ((LinearLayout) findViewById(R.id.navigation_bar_title_block)).setGravity(
                (bar.getGravity() == INavigationBar.Gravity.center ? Gravity.CENTER_HORIZONTAL : Gravity.START)
                        | Gravity.CENTER_VERTICAL);
        TextView cart = (TextView) findViewById(R.id.navigation_bar_cart);
        cart.setTextColor(textColor);
        cart.setVisibility(bar.uiCartEnabled() ? View.VISIBLE : View.GONE);
        // The cart button goes through the same dispatch as menu cells, with no data or title.
        cart.setOnClickListener(v -> onAction("cart", null, null));
        View actionLayout = findViewById(R.id.navigation_bar_action_layout);
        // Gives fragments, through getIActionBar, the menu icon and the action layout built here.
        actionBar = new IActionBar() {
            @Override
            public View getMenuIcon() {
                return menuIcon;
            }

            @Override
            public View getActionLayout() {
                return actionLayout;
            }
        };
    }

    private void buildLeftMenu() {
        ILeftMenu menu = config.getLeftMenu();
        View leftMenu = findViewById(R.id.left_menu);
        leftMenu.setBackgroundColor(menu.getBackgroundColor(this));
        Integer background = menu.getBackgroundImageRes(this);
        if (background != null) {
            // When an image is configured it replaces the background color set just above.
            leftMenu.setBackgroundResource(background);
        }
        int primary = menu.getTextPrimaryColor(this);
        int secondary = menu.getTextSecondaryColor(this);

        View regionLine = findViewById(R.id.left_menu_region);
        regionTitle = (TextView) regionLine.findViewById(R.id.left_menu_cell_title);
        regionTitle.setTextColor(primary);
        ((ImageView) regionLine.findViewById(R.id.left_menu_cell_icon)).setImageResource(menu.getRegionIconRes(this));
        regionLine.setOnClickListener(v -> onRegionLineClick());
        // regionTitle must be assigned first, because showStoredRegion writes to it.
        showStoredRegion();

        ViewGroup items = (ViewGroup) findViewById(R.id.left_menu_items);
        LayoutInflater inflater = LayoutInflater.from(this);
        for (ILeftMenuItem item : menu.getItems(this)) {
            // Only cell items are cast to Cell and get an icon and a click handler. Every other
            // type becomes a header in the secondary color.
            if (item.type() == LeftMenuItem.Type.cell) {
                ILeftMenuItem.Cell cell = (ILeftMenuItem.Cell) item;
                View view = inflater.inflate(R.layout.left_menu_cell, items, false);
                TextView title = (TextView) view.findViewById(R.id.left_menu_cell_title);
                title.setText(cell.title());
                title.setTextColor(primary);
                ImageView icon = (ImageView) view.findViewById(R.id.left_menu_cell_icon);
                Integer iconRes = cell.getIconRes();
                if (iconRes != null) {
                    icon.setImageResource(iconRes);
                } else {
                    // Without an icon resource the icon view is removed from layout, so the title
                    // is not indented by an empty image.
                    icon.setVisibility(View.GONE);
                }
                view.setOnClickListener(v -> {
                    // The drawer closes first, so the chosen screen is not covered by it.
                    drawerLayout.closeDrawer(GravityCompat.START);
                    onAction(cell.actionType(), cell.actionData(), cell.title());
                });
                items.addView(view);
            } else {
                TextView header = (TextView) inflater.inflate(R.layout.left_menu_header, items, false);
                header.setText(item.title());
                header.setTextColor(secondary);
                items.addView(header);
            }
        }
    }

    private void showStoredRegion() {
        // Shows the stored region's title, or the configured placeholder when no region is stored.
        regionTitle.setText(ShopDataStorage.getInstance().getCurrentRegion()
                .map(Region::getTitle)
                .orElse(config.getLeftMenu().getRegionEmpty(this)));
    }

    /**
     * With a region stored, asks whether it is still the user's; the negative answer opens the list.
     */
    private void onRegionLineClick() {
        drawerLayout.closeDrawer(GravityCompat.START);
        if (!ShopDataStorage.getInstance().getCurrentRegion().isPresent()) {
            showRegionsList();
            return;
        }
        ILeftMenu menu = config.getLeftMenu();
        // The positive button only dismisses and keeps the stored region; the negative one loads
        // the list.
        new AlertDialog.Builder(this)
                .setTitle(menu.getRegionDialogTitle(this))
                .setMessage(ShopDataStorage.getInstance().getCurrentRegion().get().getTitle() + "\n"
                        + menu.getRegionDialogMessage(this))
                .setPositiveButton(menu.getRegionDialogOk(this), (dialog, which) -> dialog.dismiss())
                .setNegativeButton(menu.getRegionDialogCancel(this), (dialog, which) -> showRegionsList())
                .show();
    }

    private void buildMainScreen() {
        // Cleared first, because onRegionsChosen calls this again and the blocks would otherwise
        // be added a second time.
        mainScreenBlocks.removeAllViews();
        BlockViewFactory factory = new BlockViewFactory();
        // The factory is created here rather than obtained from the injector, so its fields are
        // injected by hand before build uses them.
        ReferenceApplication.getInstance().getInjector().inject(factory);
        // Each block reports its action's type, data and text to onAction, the same dispatch the
        // drawer uses.
        List<View> views = factory.build(this, config.getMainScreenBlocks(), new ProviderFactoryIml(),
                action -> onAction(action.getType(), action.getData(), action.getText()));
        for (View view : views) {
            mainScreenBlocks.addView(view);
        }
    }

    /**
     * The main screen shows while no fragment is in the placeholder.
     */
    private void onFragmentsChanged() {
        boolean noFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_placeholder) == null;
        mainScreen.setVisibility(noFragment ? View.VISIBLE : View.GONE);
        if (noFragment) {
            // Fragments set their own titles, so the main-screen title is restored only when the
            // placeholder is empty.
            setTitle(config.getScreens().getMainScreen().title(this));
        }
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // Relies on titleView already existing, so setTitle must not be called before
        // buildNavigationBar.
        titleView.setText(title);
    }

    private void openFragment(Fragment fragment) {
        // Replace plus addToBackStack lets back return to the previous screen.
        // commitAllowingStateLoss lets the Rx callbacks open screens even after state is saved,
        // but such a transaction may then be lost on recreation.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_placeholder, fragment)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    /**
     * Opens what a main-screen button or a left-menu cell names.
     */
    private void onAction(String type, String data, String title) {
        // Unknown types are ignored. type must not be null, because a switch on a null String
        // throws NullPointerException.
        switch (type) {
            case "category":
                openCategory(data, title);
                break;
            case "cart":
                // Cart, cabinet and gallery are opened through FragmentUtils instead of
                // openFragment.
                FragmentUtils.doOpenFragmentDependsOnInternetAccess(this, CartViewImpl.class, true);
                break;
            case "cabinet":
                FragmentUtils.doOpenFragmentDependsOnInternetAccess(this, ProfileFragment.class, true);
                break;
            case "feedback":
                openFragment(FeedBackFormFragment.getInstance(data));
                break;
            case "gallery":
                FragmentUtils.doOpenFragmentDependsOnInternetAccess(this, GalleryFragment.class, true);
                break;
            case "region":
                showRegionsList();
                break;
            case "call":
                // ACTION_DIAL only fills the shop's configured number into the dialer; it does not
                // place the call.
                startActivity(new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + config.getApplicationData().getShopPhone())));
                break;
            case "link":
                // data must be a URI some installed app can view; otherwise startActivity throws
                // ActivityNotFoundException.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data)));
                break;
        }
    }

    private void openCategory(String categoryId, String title) {
        // loadItems runs on the io scheduler, with the category built from the id and title, and
        // the result is handled on the main thread.
        subscriptions.add(Observable.fromCallable(() -> ReferenceApplication.getInstance().getExecutor()
                        .loadItems(new ShopCategory(categoryId, title, null), ShopDataStorage.getRegionId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(items -> {
                    // A null result is treated as an empty list, and the products screen opens at
                    // position 0.
                    List<ShopItem> list = items == null ? Collections.emptyList() : Arrays.asList(items);
                    openFragment(ProductsNavigationFragment.Companion.getInstance(list, 0));
                }, error -> Toast.makeText(this, error instanceof ExecutingException
                        ? ((ExecutingException) error).getUserMessage()
                        : getString(R.string.network_error), Toast.LENGTH_LONG).show()));
    }

    private void startRegionDetection() {
        // With autodetection off, the list opens at once. Otherwise both fine and coarse location
        // permissions are needed; if either is missing they are requested and the answer arrives
        // in onRequestPermissionsResult.
        if (!config.getApplicationData().isAutodetectRegion()) {
            showRegionsList();
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            detectRegion();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
            }, LOCATION_PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            // Granted only if the array is non-empty and every entry is granted. An empty array
            // from an interrupted request counts as denied, and {GRANTED, DENIED} also gives
            // false.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            if (granted) {
                detectRegion();
            } else {
                showRegionsList();
            }
        }
    }

    /**
     * A fix is turned into the server's region for that place and offered for confirmation;
     * without a fix, or without a region for it, the list is shown.
     */
    private void detectRegion() {
        // Shows the loading text while waiting. Every outcome below calls showStoredRegion to put
        // the real label back.
        regionTitle.setText(config.getLeftMenu().getRegionLoading(this));
        // first() takes only the first location response. A response without a fix maps to a null
        // region instead of a server call.
        subscriptions.add(providerRx.get().requestLocation(LOCATION_TIMEOUT_MS)
                .first()
                .flatMap(response -> response.found
                        ? Api.getInstance().getRegionByLocation(response.location.getLatitude(), response.location.getLongitude())
                        : Observable.<Region>just(null))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(region -> {
                    showStoredRegion();
                    if (region != null) {
                        openFragment(DeterminedRegionMapFragment.getInstance(region));
                    } else {
                        showRegionsList();
                    }
                }, error -> {
                    showStoredRegion();
                    showRegionsList();
                }));
    }

    private void showRegionsList() {
        // Same loading-label pattern as detectRegion; both outcomes restore the stored label.
        regionTitle.setText(config.getLeftMenu().getRegionLoading(this));
        subscriptions.add(Api.getInstance().getRegions()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(regions -> {
                    showStoredRegion();
                    ChooseRegionFragment fragment = new ChooseRegionFragment();
                    Bundle arguments = new Bundle();
                    // Passed as Serializable, so the list type returned by getRegions must be
                    // serializable.
                    arguments.putSerializable("RegionsList", regions);
                    fragment.setArguments(arguments);
                    openFragment(fragment);
                }, error -> {
                    showStoredRegion();
                    // On failure no list opens; only the toast is shown.
                    Toast.makeText(this, R.string.network_error, Toast.LENGTH_LONG).show();
                }));
    }

    private void onRegionsChosen(List<Region> regions) {
        // An empty list is the request to choose from the list. From a non-empty list only the
        // first region is stored.
        if (regions.isEmpty()) {
            showRegionsList();
            return;
        }
        ShopDataStorage.getInstance().setCurrentRegion(regions.get(0));
        showStoredRegion();
        // The main screen is rebuilt after the stored region changes.
        buildMainScreen();
    }

    /**
     * The top fragment may keep the back press for itself.
     */
    @Override
    public void onBackPressed() {
        // The drawer closes first, then the top fragment may consume the press, and only then does
        // the default back behaviour run.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
            return;
        }
        Fragment top = getSupportFragmentManager().findFragmentById(R.id.fragment_placeholder);
        // Only InjectAbstractFragment screens are asked; returning true means the press was
        // consumed.
        if (top instanceof InjectAbstractFragment && ((InjectAbstractFragment) top).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * The payment screen answers here; anything but RESULT_OK counts as a rejected payment.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes are ignored here, though super has already received them.
        if (requestCode == PAYMENT_REQUEST_CODE) {
            // The second argument is true for any result other than RESULT_OK, including
            // RESULT_CANCELED.
            YandexMoneyClient.getInstance().onYandexPaymentResult(this, resultCode != RESULT_OK);
        }
    }
}
