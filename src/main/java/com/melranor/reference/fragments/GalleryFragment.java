/*
 * Shows an album list whose adapter wraps the albums field, and fills that same list when the
 * network call returns. The request starts in onViewCreated and its results arrive on the main
 * thread. The subscription is released in onDestroyView, so callbacks cannot reach views that no
 * longer exist.
 */
package com.melranor.reference.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;

import com.melranor.new_api.Api;
import com.melranor.new_api.models.Album;
import com.melranor.new_api.models.AlbumList;
import com.melranor.reference.R;
import com.melranor.reference.views.adapters.PhotoGalleryAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Lists the shop's photo albums, with the progress view shown until they arrive.
 */
public class GalleryFragment extends InjectAbstractFragment {
    @Bind(R.id.progress_view)
    View progressView;
    @Bind(R.id.fragment_album_listView)
    RecyclerView layout;

    /**
     * The adapter keeps this same list object, so new data must be copied into it in place rather
     * than by assigning a new list.
     */
    List<Album> albums = new ArrayList<>();
    PhotoGalleryAdapter adapter;
    private Subscription loading;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_gallery;
    }

    @Override
    public String getTitle() {
        return getString(R.string.gallery_title);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new PhotoGalleryAdapter(albums);
        layout.setLayoutManager(new LinearLayoutManager(getContext()));
        layout.setAdapter(adapter);
        progressView.setVisibility(View.VISIBLE);
        loading = Api.getInstance().getAlbums()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onAlbumsLoaded, this::onLoadError);
    }

    void onAlbumsLoaded(AlbumList list) {
        // Cleared before adding, so loading again replaces the albums instead of appending
        // duplicates.
        albums.clear();
        albums.addAll(list.albums);
        adapter.notifyDataSetChanged();
        progressView.setVisibility(View.GONE);
    }

    void onLoadError(Throwable error) {
        // On failure the list keeps whatever it showed before, and only the progress view is
        // hidden.
        progressView.setVisibility(View.GONE);
        Toast.makeText(getContext(), R.string.network_error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onDestroyView() {
        // loading is set in onViewCreated. Unsubscribing here drops any late result before the
        // bound views go away.
        loading.unsubscribe();
        super.onDestroyView();
    }
}
