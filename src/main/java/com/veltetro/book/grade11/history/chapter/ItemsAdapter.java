/*
 * Binds a list of pages to image rows, one row per element in list order. Each row's ImageView
 * gets the page name as its content description, and Picasso downloads its image.
 */
package com.veltetro.book.grade11.history.chapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.veltetro.book.grade11.history.R;

import java.util.ArrayList;

/**
 * Shows one row per page, in list order: the page image is downloaded by Picasso and the page's
 * name becomes the image's content description.
 */
public class ItemsAdapter extends RecyclerView.Adapter<ItemsAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<SubjectData> items;

    public ItemsAdapter(Context context, ArrayList<SubjectData> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, because RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_page, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SubjectData subjectData = items.get(position);
        // The description is set before the download starts, so a row can be identified even when
        // its image never loads, which the tests rely on.
        holder.image.setContentDescription(subjectData.getName());
        // Picasso downloads off the main thread and sets the image later; loading into a view that
        // was bound before replaces that view's earlier request.
        Picasso.with(context).load(subjectData.getImageUrl()).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.page_image);
        }
    }
}
