package com.melranor.reference.views.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melranor.reference.views.Stepper;

public class PreCartItemHolder extends RecyclerView.ViewHolder {
    public TextView totalCost;
    public TextView cost;
    public TextView title;
    public Stepper stepper;

    public PreCartItemHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
