package com.melranor.reference.fragments;

import android.support.v4.app.Fragment;

/**
 * Base of screens that build their own views; shows their title in the navigation bar.
 */
public abstract class BasicContentFragment extends Fragment {
    private String title;

    protected abstract String getTitle();

    public void setTitle(String title) {
        this.title = title;
        // Before attachment only the field is set; onStart applies it.
        if (getActivity() != null) {
            getActivity().setTitle(title);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // A title set explicitly wins over getTitle().
        getActivity().setTitle(title != null ? title : getTitle());
    }
}
