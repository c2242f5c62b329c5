package com.melranor.reference.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of the content screens: inflates getLayoutRes(), binds its views with ButterKnife and shows
 * getTitle() in the navigation bar while started.
 */
public abstract class InjectAbstractFragment extends Fragment {

    public abstract int getLayoutRes();

    public abstract String getTitle();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutRes(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs on every start, so a screen that comes back from the back stack puts its own
        // title back.
        getActivity().setTitle(getTitle());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the bound view references once the view is gone; bound fields must not be used
        // until onCreateView binds them again.
        ButterKnife.unbind(this);
    }

    /**
     * Asked by the activity before it handles a back press; true means the fragment consumed it.
     */
    public boolean onBackPressed() {
        return false;
    }
}
