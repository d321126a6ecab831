/*
 * Shows a fixed array of category names as item_sort tiles, one per entry, and reports the
 * position of a tapped tile to an optional listener.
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

/**
 * Category tiles of the search tab. A tapped tile reports its position to the
 * OnItemClickListener.
 */
public class SortAdapter extends RecyclerView.Adapter<SortAdapter.ViewHolder> {
    private Context context;
    /**
     * The array is kept, not copied, so later changes to it show on the next bind.
     */
    private String[] mSorts;
    private OnItemClickListener listener;

    public SortAdapter(Context context, String[] mSorts) {
        this.context = context;
        this.mSorts = mSorts;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_sort, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.mTvSort.setText(mSorts[position]);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time because the position captured at bind may be out
            // of date; it can be RecyclerView.NO_POSITION while the tile is being removed. With no
            // listener set, a tap does nothing.
            if (listener != null) listener.onItemClick(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return mSorts.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvSort;

        ViewHolder(View itemView) {
            super(itemView);
            mTvSort = itemView.findViewById(R.id.tv_sort);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
