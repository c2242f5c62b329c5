/*
 * View holder for one pre-cart row. The constructor binds title, unit cost, total cost and a
 * Stepper by id with ButterKnife. The fields are public, so code outside this package can fill
 * them.
 */
package com.melranor.reference.views.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melranor.reference.R;
import com.melranor.reference.views.Stepper;

public class PreCartItemHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.fragment_precart_item_total_cost)
    public TextView totalCost;
    @Bind(R.id.fragment_precart_item_cost)
    public TextView cost;
    @Bind(R.id.fragment_precart_item_title)
    public TextView title;
    @Bind(R.id.stepper_precart)
    public Stepper stepper;

    public PreCartItemHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
