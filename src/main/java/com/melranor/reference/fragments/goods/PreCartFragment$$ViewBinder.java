/*
 * Connects a PreCartFragment to the views in its layout and clears them again. bind looks up each
 * required view by resource id in the source, casts it to the type of the matching target field
 * and stores it. It also wires the purchase button's clicks to goToCart. unbind sets every field
 * it filled back to null, so bind must run before those fields are read, and unbind runs once the
 * views are no longer used.
 */
package com.melranor.reference.fragments.goods;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melranor.reference.R;

/**
 * Fields are assigned through the type parameter T, so one binder also serves subclasses of
 * PreCartFragment.
 */
public class PreCartFragment$$ViewBinder<T extends PreCartFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. findRequiredView fails with its description text
        // when an id is absent, so binding stops at the first view missing from the layout.
        View view;
        view = finder.findRequiredView(source, R.id.cart_wrapper, "field 'viewGroop'");
        target.viewGroop = finder.castView(view, R.id.cart_wrapper, "field 'viewGroop'");
        view = finder.findRequiredView(source, R.id.checkoutFooter, "field 'checkoutFooter'");
        // checkoutFooter is declared as a plain View, so it takes the found view without a
        // castView call.
        target.checkoutFooter = view;
        view = finder.findRequiredView(source, R.id.relatedItemsTitle, "field 'relatedItemsFragment'");
        target.relatedItemsFragment = finder.castView(view, R.id.relatedItemsTitle, "field 'relatedItemsFragment'");
        view = finder.findRequiredView(source, R.id.relatedItemsFrame, "field 'relatedItemsWrapper'");
        target.relatedItemsWrapper = finder.castView(view, R.id.relatedItemsFrame, "field 'relatedItemsWrapper'");
        view = finder.findRequiredView(source, R.id.fragment_cart_total_cost, "field 'totalCost'");
        target.totalCost = finder.castView(view, R.id.fragment_cart_total_cost, "field 'totalCost'");
        view = finder.findRequiredView(source, R.id.fragment_cart_count, "field 'count'");
        target.count = finder.castView(view, R.id.fragment_cart_count, "field 'count'");
        view = finder.findRequiredView(source, R.id.empty_cart, "field 'emptyTextView'");
        target.emptyTextView = finder.castView(view, R.id.empty_cart, "field 'emptyTextView'");
        // The description names both the field and the click method, so an error for this view
        // reports both uses.
        view = finder.findRequiredView(source, R.id.fragment_cart_purchase, "field 'cartBtn' and method 'goToCart'");
        target.cartBtn = finder.castView(view, R.id.fragment_cart_purchase, "field 'cartBtn'");
        // The listener goes on the same view just assigned to cartBtn. The debouncing base class
        // ignores further clicks until it re-enables itself on a later pass of the message queue,
        // so a quick double tap runs goToCart once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.goToCart(view);
            }
        });
        view = finder.findRequiredView(source, R.id.relatedItemsCard, "field 'relatedFragmentsContainer'");
        target.relatedFragmentsContainer = finder.castView(view, R.id.relatedItemsCard, "field 'relatedFragmentsContainer'");
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared. The click listener set in bind stays attached to
        // the view itself.
        target.viewGroop = null;
        target.checkoutFooter = null;
        target.relatedItemsFragment = null;
        target.relatedItemsWrapper = null;
        target.totalCost = null;
        target.count = null;
        target.emptyTextView = null;
        target.cartBtn = null;
        target.relatedFragmentsContainer = null;
    }
}
