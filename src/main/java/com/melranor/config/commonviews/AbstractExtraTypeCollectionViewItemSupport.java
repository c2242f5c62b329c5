/*
 * Pairs a ViewCreator, which makes a card view, with a Binder, which wraps that view in a holder
 * and fills the holder from an item. A holder comes from createViewHolder before bindViewHolder
 * fills it, and the class keeps no state beyond these two collaborators.
 */
package com.melranor.config.commonviews;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Creates and binds the cards of one item type of a CollectionView.
 */
public class AbstractExtraTypeCollectionViewItemSupport<T, VH extends RecyclerView.ViewHolder> {

    public interface ViewCreator {
        View create(Context context, ViewGroup parent);
    }

    public interface Binder<T, VH extends RecyclerView.ViewHolder> {
        void configureVH(VH holder, T item);

        VH create(View view);
    }

    private final Binder<T, VH> binder;
    private final ViewCreator creator;

    public AbstractExtraTypeCollectionViewItemSupport(Binder<T, VH> binder, ViewCreator creator) {
        this.binder = binder;
        this.creator = creator;
    }

    public VH createViewHolder(ViewGroup parent) {
        // The creator builds the view with the parent's context, and the binder then wraps that
        // view in the holder.
        return binder.create(creator.create(parent.getContext(), parent));
    }

    public void bindViewHolder(VH holder, T item) {
        binder.configureVH(holder, item);
    }
}
