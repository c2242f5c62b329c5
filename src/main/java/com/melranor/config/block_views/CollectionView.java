/*
 * Stacks a horizontal RecyclerView, a spinner and an error text in one frame, with the spinner
 * visible from the start. load fetches the first page on an I/O thread and then, on the main
 * thread, either hands the list to the adapter or shows the error message. The adapter leaves
 * holder creation and binding to the support object it is given, so this class does not decide how
 * an item looks.
 */
package com.melranor.config.block_views;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melranor.config.block_models.CollectionViewModel;
import com.melranor.config.common.DataExchangeException;
import com.melranor.config.common.UpdatableLoadableView;
import com.melranor.config.common.UpdatesProvider;
import com.melranor.config.commonviews.AbstractExtraTypeCollectionViewItemSupport;

import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A horizontal row of cards. It shows a spinner while loading and the error text when loading
 * fails; a tap on that text loads again when the error allows a retry.
 */
public class CollectionView<T> extends BaseView implements UpdatableLoadableView<T> {

    /**
     * load always asks for 20 items starting at offset 0.
     */
    private static final int PAGE_SIZE = 20;

    private final Adapter<T, ?> adapter;
    private final ProgressBar progress;
    private final TextView errorView;

    public CollectionView(Context context, CollectionViewModel model, AbstractExtraTypeCollectionViewItemSupport<T, ?> support) {
        super(context, model);
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // The static helper binds the support's wildcard holder type to one concrete type, so the
        // adapter can be built.
        adapter = adapter(support);
        recyclerView.setAdapter(adapter);
        progress = new ProgressBar(context);
        errorView = new TextView(context);
        // Hidden until a load fails, while the spinner starts visible.
        errorView.setVisibility(GONE);
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The spinner and error text are centred over the list, and because they are added later
        // they draw on top of it.
        addView(progress, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(errorView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public void load(UpdatesProvider<T> provider) {
        // Each call resets the view to its loading state, so a retry hides the old error.
        progress.setVisibility(VISIBLE);
        errorView.setVisibility(GONE);
        // The fetch runs on an I/O thread, and its result or exception is delivered on the main
        // thread, where the views may be changed.
        Observable.fromCallable(() -> provider.get(PAGE_SIZE, 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(items -> {
                    progress.setVisibility(GONE);
                    // Replaces the whole list. An empty list shows no cards and no message.
                    adapter.setItems(items);
                }, error -> {
                    progress.setVisibility(GONE);
                    // Shows the exception's own message as it is, and an exception without a
                    // message shows empty text.
                    errorView.setText(error.getMessage());
                    errorView.setVisibility(VISIBLE);
                    boolean canRetry = error instanceof DataExchangeException && ((DataExchangeException) error).isCanRetry();
                    // A retryable DataExchangeException makes the text reload with the same
                    // provider. Any other error sets a null listener, which clears one set by an
                    // earlier failure.
                    errorView.setOnClickListener(canRetry ? v -> load(provider) : null);
                });
    }

    private static <T, VH extends RecyclerView.ViewHolder> Adapter<T, VH> adapter(AbstractExtraTypeCollectionViewItemSupport<T, VH> support) {
        return new Adapter<>(support);
    }

    private static class Adapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

        private final AbstractExtraTypeCollectionViewItemSupport<T, VH> support;
        /**
         * Starts empty, so getItemCount is 0 before the first load.
         */
        private List<T> items = Collections.emptyList();

        Adapter(AbstractExtraTypeCollectionViewItemSupport<T, VH> support) {
            this.support = support;
        }

        /**
         * Keeps a reference to the caller's list rather than a copy, and redraws every row because
         * no finer change is reported.
         */
        void setItems(List<T> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every row uses the same holder type, since getItemViewType is not overridden.
            return support.createViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            support.bindViewHolder(holder, items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
