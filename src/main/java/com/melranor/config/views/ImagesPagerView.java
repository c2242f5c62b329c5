/*
 * A ViewPager whose adapter builds one BannerView for each item of the current list. load runs the
 * provider on an IO thread and delivers the list on the main thread, where it replaces the list
 * and tells the adapter to refresh. A failure hides the pager instead. The adapter and load share
 * only the items field.
 */
package com.melranor.config.views;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.melranor.config.common.LoadableView;
import com.melranor.config.common.Provider;
import com.melranor.config.commonviews.BannerView;
import com.melranor.config.models.ImageItem;

import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Pages of banners; the pager hides itself when the banners cannot be loaded.
 */
public class ImagesPagerView extends ViewPager implements LoadableView<List<ImageItem>> {

    /**
     * Starts empty, so the adapter reports zero pages until the first load succeeds.
     */
    private List<ImageItem> items = Collections.emptyList();

    public ImagesPagerView(Context context) {
        super(context);
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is the BannerView itself, which lets destroyItem cast it
                // back to a View and remove it.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                BannerView banner = new BannerView(container.getContext());
                banner.setItem(items.get(position));
                container.addView(banner);
                return banner;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    @Override
    public void load(Provider<List<ImageItem>> provider) {
        Observable.fromCallable(provider::get)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // The list is replaced on the main thread, where the adapter reads it, and
                    // only then is the adapter notified.
                    items = list;
                    getAdapter().notifyDataSetChanged();
                }, error -> {
                    error.printStackTrace();
                    // A later successful load replaces the list but does not make the pager
                    // visible again.
                    setVisibility(GONE);
                });
    }
}
