/*
 * Connects an OrderSuccessFragment to its layout views. bind finds each required view by id in the
 * source and assigns it to the matching target field, casting only where the field has a narrower
 * type than View. unbind sets the same eleven fields back to null. No click listeners are
 * registered here.
 */
package com.melranor.reference.fragments.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melranor.reference.R;

public class OrderSuccessFragment$$ViewBinder<T extends OrderSuccessFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field name when an id is missing from the layout.
        // Fields assigned before that point keep their views, and the rest stay unset.
        View view;
        view = finder.findRequiredView(source, R.id.social_message, "field 'socialMessage'");
        target.socialMessage = finder.castView(view, R.id.social_message, "field 'socialMessage'");
        view = finder.findRequiredView(source, R.id.social_ok, "field 'okView'");
        // okView, socialLinksCard and vkView through youtubeView are plain View fields, so they
        // take the found view without castView.
        target.okView = view;
        view = finder.findRequiredView(source, R.id.social_other_btn, "field 'otherViewBtn'");
        target.otherViewBtn = finder.castView(view, R.id.social_other_btn, "field 'otherViewBtn'");
        view = finder.findRequiredView(source, R.id.social_links_card, "field 'socialLinksCard'");
        target.socialLinksCard = view;
        view = finder.findRequiredView(source, R.id.message_to_user, "field 'messageToUserTextView'");
        target.messageToUserTextView = finder.castView(view, R.id.message_to_user, "field 'messageToUserTextView'");
        view = finder.findRequiredView(source, R.id.order_fields, "field 'fieldsLayout'");
        target.fieldsLayout = finder.castView(view, R.id.order_fields, "field 'fieldsLayout'");
        view = finder.findRequiredView(source, R.id.social_vk, "field 'vkView'");
        target.vkView = view;
        view = finder.findRequiredView(source, R.id.social_fb, "field 'fbView'");
        target.fbView = view;
        view = finder.findRequiredView(source, R.id.social_other, "field 'otherView'");
        target.otherView = view;
        view = finder.findRequiredView(source, R.id.social_instagram, "field 'instagramView'");
        target.instagramView = view;
        view = finder.findRequiredView(source, R.id.social_youtube, "field 'youtubeView'");
        target.youtubeView = view;
    }

    @Override
    public void unbind(T target) {
        // Nulls every field bind assigned, so the fragment keeps no view references after its
        // layout is released. These fields must not be read until bind runs again.
        target.socialMessage = null;
        target.okView = null;
        target.otherViewBtn = null;
        target.socialLinksCard = null;
        target.messageToUserTextView = null;
        target.fieldsLayout = null;
        target.vkView = null;
        target.fbView = null;
        target.otherView = null;
        target.instagramView = null;
        target.youtubeView = null;
    }
}
