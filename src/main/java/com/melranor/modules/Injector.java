/*
 * Dagger component that joins the app, network, config, shop, analytics, location and cart modules
 * into one singleton-scoped graph. Each inject method fills the @Inject fields of one kind of
 * object; BannerView, for example, calls its method from its own constructor.
 */
package com.melranor.modules;

import com.melranor.config.BlockViewFactory;
import com.melranor.config.commonviews.BannerView;
import com.melranor.reference.ReferenceApplication;
import com.melranor.reference.activity.MainDashboardActivity;
import com.melranor.reference.fragments.goods.PreCartFragment;
import com.melranor.reference.fragments.order.ProcedureCheckoutFragment;
import com.melranor.reference.models.ICartModel;
import com.melranor.reference.push_logic.CampaignReceiver;
import com.melranor.reference.view.CartViewImpl;
import com.melranor.reference.views.WebImageView;
import com.melranor.reference.views.adapters.PhotoGalleryAdapter;

import javax.inject.Singleton;

import dagger.Component;

@Singleton
@Component(modules = {AppModule.class, NetModule.class, ConfigModule.class, ShopModule.class, AnaliticsModule.class, LocationModule.class, CartModule.class})
public interface Injector {
    void inject(ReferenceApplication application);

    void inject(BannerView view);

    void inject(MainDashboardActivity activity);

    void inject(WebImageView view);

    void inject(BlockViewFactory factory);

    void inject(PhotoGalleryAdapter adapter);

    void inject(CampaignReceiver receiver);

    void inject(CartViewImpl cartView);

    void inject(PreCartFragment preCartFragment);

    void inject(ProcedureCheckoutFragment procedureCheckoutFragment);

    // A provision method that hands the cart model straight from the component to code that asks
    // for it, rather than through field injection.
    ICartModel cartModel();
}
