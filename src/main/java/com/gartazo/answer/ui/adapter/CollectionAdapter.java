/*
 * Shows saved compositions as item_collection rows, one per list entry. The adapter keeps the
 * caller's list rather than a copy, so after the caller changes it a notify call is enough to
 * redraw. A tapped row hands its Collection to the listener set with setListener.
 */
package com.gartazo.answer.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gartazo.answer.R;
import com.gartazo.answer.entity.db.Collection;

import java.util.List;

/**
 * Rows of compositions (name, writer, date). The list is kept by reference; a tapped row goes to
 * the listener.
 */
public class CollectionAdapter extends RecyclerView.Adapter<CollectionAdapter.ViewHolder> {

    public interface OnClickListener {
        void onClick(Collection collection);
    }

    private final Context context;
    private final List<Collection> list;
    private OnClickListener listener;

    public CollectionAdapter(Context context, List<Collection> list) {
        this.context = context;
        this.list = list;
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_collection, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Collection collection = list.get(position);
        holder.tvName.setText(collection.getName());
        holder.tvWriter.setText(collection.getWriter());
        holder.tvDate.setText(collection.getDate());
        // The click handler is set again on every bind so a recycled row reports the entry it now
        // shows. The listener field is read at click time, so setting it after binding still takes
        // effect.
        holder.itemView.setOnClickListener(v -> listener.onClick(collection));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvWriter;
        TextView tvDate;

        /**
         * The text views are found once per holder, not on every bind.
         */
        ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvWriter = view.findViewById(R.id.tv_writer);
            tvDate = view.findViewById(R.id.tv_date);
        }
    }
}
