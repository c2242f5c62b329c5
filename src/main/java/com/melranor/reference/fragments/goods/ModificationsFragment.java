/*
 * Shows the values of one modification in a list. Tapping a value passes that value's item id to
 * the callback and then pops the back stack, which returns to the screen that opened this one.
 * getInstance puts the modification and the callback in plain fields, not in the arguments. They
 * exist only on the instance that getInstance built.
 */
package com.melranor.reference.fragments.goods;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melranor.client.models.offer_modifications.OfferModification;
import com.melranor.reference.R;
import com.melranor.reference.fragments.InjectAbstractFragment;
import com.melranor.reference.views.adapters.ModificationsExtendedListAdapter;

/**
 * Lists the values of one modification of a product; the chosen value's item id goes to the
 * callback and the screen closes.
 */
public class ModificationsFragment extends InjectAbstractFragment {
    /**
     * Must be set before onStart, where the base class calls getTitle, and before onViewCreated
     * reads its values and style.
     */
    private OfferModification modification;
    private OnChooseModificationValue callback;

    public static ModificationsFragment getInstance(OfferModification modification, OnChooseModificationValue callback) {
        ModificationsFragment fragment = new ModificationsFragment();
        fragment.modification = modification;
        fragment.callback = callback;
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_modifications;
    }

    @Override
    public String getTitle() {
        // Called from the base class's onStart, so the title comes from the modification that
        // getInstance set.
        return modification.getTitle();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView list = (RecyclerView) view.findViewById(R.id.modifications_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter gets the values, the style and a listener that receives the chosen item id.
        list.setAdapter(new ModificationsExtendedListAdapter(modification.getValues(), modification.getStyle(), id -> {
            // The callback runs before the pop. The opener therefore has the new id before its
            // view is recreated: ProductFragment stores the id and requests that item in its own
            // onViewCreated.
            callback.onResult(id);
            getFragmentManager().popBackStack();
        }));
    }

    public interface OnChooseModificationValue {
        void onResult(String itemId);
    }
}
