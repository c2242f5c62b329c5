/*
 * Screen for a placed order. It shows the server's message, one title and value row per order
 * field, and social-link buttons from the application config. The order travels as a Serializable
 * argument and is read in onViewCreated, after the base class has bound the views. Each link
 * lights up the view chosen by its host. OK pops the whole back stack.
 */
package com.melranor.reference.fragments.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.melranor.config.common.Config;
import com.melranor.new_api.models.order.IOrder;
import com.melranor.reference.R;
import com.melranor.reference.fragments.InjectAbstractFragment;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The placed order: the server's message, the order's fields and the shop's social links (a tap
 * opens the link).
 */
public class OrderSuccessFragment extends InjectAbstractFragment {
    /**
     * Arguments key for the order. The arguments survive recreation of the fragment.
     */
    private static final String ARG_ORDER = "order";

    @Bind(R.id.social_message)
    TextView socialMessage;
    @Bind(R.id.social_ok)
    View okView;
    @Bind(R.id.social_other_btn)
    TextView otherViewBtn;
    @Bind(R.id.social_links_card)
    View socialLinksCard;
    @Bind(R.id.message_to_user)
    TextView messageToUserTextView;
    @Bind(R.id.order_fields)
    LinearLayout fieldsLayout;
    @Bind(R.id.social_vk)
    View vkView;
    @Bind(R.id.social_fb)
    View fbView;
    @Bind(R.id.social_other)
    View otherView;
    @Bind(R.id.social_instagram)
    View instagramView;
    @Bind(R.id.social_youtube)
    View youtubeView;

    public static Fragment getInstance(IOrder order) {
        Bundle args = new Bundle();
        // The order has to be Serializable for putSerializable; onViewCreated reads it back under
        // the same key.
        args.putSerializable(ARG_ORDER, order);
        OrderSuccessFragment fragment = new OrderSuccessFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_order_success;
    }

    @Override
    public String getTitle() {
        return getString(R.string.order_success_title);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        IOrder order = (IOrder) getArguments().getSerializable(ARG_ORDER);
        messageToUserTextView.setText(order.getMessageToUser());
        // Rows follow the iteration order of the map returned by getFields.
        for (Map.Entry<String, String> field : order.getFields().entrySet()) {
            // Inflated with fieldsLayout as parent for its layout params but not attached, because
            // addView attaches it below.
            View row = LayoutInflater.from(getContext()).inflate(R.layout.item_order_field, fieldsLayout, false);
            ((TextView) row.findViewById(R.id.order_field_title)).setText(field.getKey());
            ((TextView) row.findViewById(R.id.order_field_value)).setText(field.getValue());
            fieldsLayout.addView(row);
        }
        // A config without social links gives an empty list, which hides the whole card.
        List<String> links = Config.get().getApplicationData().getSocialLinks().orElse(Collections.<String>emptyList());
        socialLinksCard.setVisibility(links.isEmpty() ? View.GONE : View.VISIBLE);
        for (String link : links) {
            showLink(link);
        }
        // Back to the screen the shop opens with.
        okView.setOnClickListener(v -> getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE));
    }

    /** Puts the link on the view of its network; a link of any other site goes to the "other" button. */
    private void showLink(String link) {
        // String.valueOf turns a null host into the text "null" instead of throwing. Lower-casing
        // makes the suffix checks ignore case.
        String host = String.valueOf(Uri.parse(link).getHost()).toLowerCase();
        View linkView;
        // endsWith also accepts subdomains of each network's host, so a mobile subdomain lands on
        // the same view.
        if (host.endsWith("vk.com")) {
            linkView = vkView;
        } else if (host.endsWith("facebook.com") || host.endsWith("fb.com")) {
            linkView = fbView;
        } else if (host.endsWith("instagram.com")) {
            linkView = instagramView;
        } else if (host.endsWith("youtube.com") || host.endsWith("youtu.be")) {
            linkView = youtubeView;
        } else {
            linkView = otherView;
            // Every link to an unknown site shares one view. Each such link overwrites the button
            // text and the click target, so the last one wins.
            otherViewBtn.setText(host);
        }
        linkView.setVisibility(View.VISIBLE);
        // The tap hands the parsed link to whichever app handles ACTION_VIEW. Each link sets the
        // click target only for its own view.
        linkView.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link))));
    }
}
