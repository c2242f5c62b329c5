/*
 * Shows a list of offer modification values as cards, each with a title, a formatted price, a
 * radio button and, for the image style, a web icon. A tap on a card or on its radio button
 * records that row's position and redraws every row. It then passes the tapped value's item id to
 * the callback given at construction. The list and the style are fixed when the adapter is built,
 * and rows read the list by position each time they bind.
 */
package com.melranor.reference.views.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melranor.client.models.offer_modifications.OfferModification;
import com.melranor.client.models.offer_modifications.OfferModificationValues;
import com.melranor.config.common.ConfigUtils;
import com.melranor.reference.R;
import com.melranor.reference.fragments.goods.ModificationsFragment;
import com.melranor.reference.views.WebImageView;

import java.util.List;

public class ModificationsExtendedListAdapter extends RecyclerView.Adapter<ModificationsExtendedListAdapter.ModificationsPriceListViewHolder> {

    /**
     * Position of the last tapped row; it starts at 0 and is set by the holder's click listener.
     */
    private int mSelectedItem = 0;
    private List<OfferModificationValues> modificationsList;
    private OfferModification.ModificationStyle type;
    private ModificationsFragment.OnChooseModificationValue callback;

    /**
     * Keeps the caller's list itself rather than a copy; a null list makes getItemCount throw a
     * NullPointerException.
     */
    public ModificationsExtendedListAdapter(List<OfferModificationValues> modificationsList, OfferModification.ModificationStyle type,
                                    ModificationsFragment.OnChooseModificationValue callback) {
        this.modificationsList = modificationsList;
        this.type = type;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return modificationsList.size();
    }

    @Override
    public ModificationsPriceListViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the card to the parent itself.
        return new ModificationsPriceListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.modifications_card,parent,false));
    }

    @Override
    public void onBindViewHolder(ModificationsPriceListViewHolder holder, int position) {
        holder.modificationTitle.setText(modificationsList.get(position).getValue());
        holder.modificationPrice.setText(ConfigUtils.formatCurrency(modificationsList.get(position).getItem().getPrice()));
        // The radio button shows checked when the value is not enabled.
        holder.modificationCheckBox.setChecked(!modificationsList.get(position).isEnabled());
        // Only the two handled styles change the icon; any other style leaves a recycled card's
        // icon visibility as it was.
        switch (type) {
            case imageList:
                holder.modificationIcon.setVisibility(View.VISIBLE);
                holder.modificationIcon.setUrl(modificationsList.get(position).getItem().icon.defaultIcon);
                break;
            case priceList:
                holder.modificationIcon.setVisibility(View.GONE);
                break;
        }
    }

    class ModificationsPriceListViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.modificationRadioButton) RadioButton modificationCheckBox;
        @Bind(R.id.modificationTitle) TextView modificationTitle;
        @Bind(R.id.modificationPrice) TextView modificationPrice;

        @Bind(R.id.modificationIcon) WebImageView modificationIcon;

        ModificationsPriceListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // One listener serves both the whole card and the radio button, so a tap on either
            // selects the row.
            View.OnClickListener clickListener = (v) -> {
                // getAdapterPosition() returns NO_POSITION (-1) while a change is pending, as right
                // after an earlier tap; such a tap is dropped.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                mSelectedItem = getAdapterPosition();
                // Rebinding every row resets each radio button from the model's enabled flag.
                notifyDataSetChanged();
                callback.onResult(modificationsList.get(mSelectedItem).getItem().id);
            };
            itemView.setOnClickListener(clickListener);
            modificationCheckBox.setOnClickListener(clickListener);
        }
    }
}
