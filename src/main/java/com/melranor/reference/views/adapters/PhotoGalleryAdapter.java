/*
 * Shows one gallery_album_item row per album, binding the title, a pluralised photo count and the
 * cover. The constructor injects imageUtil from the application injector, and onBindViewHolder
 * later uses it to load each cover into its row. Because the list is shared rather than copied,
 * the owner must call the adapter's notify methods after changing it.
 */
package com.melranor.reference.views.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melranor.config.common.ImageUtil;
import com.melranor.new_api.models.Album;
import com.melranor.reference.R;
import com.melranor.reference.ReferenceApplication;

import java.util.List;

import javax.inject.Inject;

/**
 * One row per album: cover, title and photo count. The list is held by reference, not copied.
 */
public class PhotoGalleryAdapter extends RecyclerView.Adapter<PhotoGalleryAdapter.AlbumHolder> {
    @Inject
    ImageUtil imageUtil;
    private final List<Album> albums;

    public PhotoGalleryAdapter(List<Album> albums) {
        this.albums = albums;
        ReferenceApplication.getInstance().getInjector().inject(this);
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }

    @Override
    public AlbumHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AlbumHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_album_item, parent, false));
    }

    @Override
    public void onBindViewHolder(AlbumHolder holder, int position) {
        Album album = albums.get(position);
        holder.title.setText(album.title);
        // getQuantityString picks the plural form from album.count and also formats the count into
        // it, so counts such as 1 and 5 can get different wording.
        holder.count.setText(holder.count.getResources().getQuantityString(R.plurals.gallery_photo_count, album.count, album.count));
        imageUtil.load(album.cover, holder.webImageView);
    }

    /**
     * Binds its three views by id from the row layout. webImageView is a plain ImageView filled
     * through imageUtil.
     */
    static class AlbumHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.image) ImageView webImageView;
        @Bind(R.id.title) TextView title;
        @Bind(R.id.count) TextView count;

        AlbumHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
