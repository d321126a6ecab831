/*
 * Mixes plain title rows with NativeExpressADView rows in one list and chooses the row type from
 * the class of each entry. Ad rows are bare FrameLayouts that receive the ad view on bind; title
 * rows are TextViews. The position map is shared with AdActivity by reference, and removeADView
 * keeps it in step with the list when an ad leaves.
 */
package com.gartazo.answer.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.gartazo.answer.ui.activity.AdActivity;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Rows of titles with ad views put in between. Each ad's row is kept in the map AdActivity gives,
 * so a closed ad is taken out of the right row.
 */
public class CustomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_DATA = 0;
    private static final int TYPE_AD = 1;

    /**
     * AdActivity.NormalItem and NativeExpressADView rows.
     */
    private final List<Object> mData;
    private final HashMap<NativeExpressADView, Integer> mAdViewPositionMap;

    public CustomAdapter(List<AdActivity.NormalItem> list, HashMap<NativeExpressADView, Integer> adViewPositionMap) {
        // The titles are copied into a new list, so inserting ads does not change the caller's
        // list.
        mData = new ArrayList<Object>(list);
        mAdViewPositionMap = adViewPositionMap;
    }

    public void addADViewToPosition(int position, NativeExpressADView adView) {
        // Rows at and below position move down by one, but this method tells neither the map nor
        // the RecyclerView.
        mData.add(position, adView);
    }

    /**
     * Takes the ad out of its row; the ads below move up one row.
     */
    public void removeADView(int position, NativeExpressADView adView) {
        mData.remove(position);
        mAdViewPositionMap.remove(adView);
        // Example: with ads at rows 3, 7 and 11, removing the one at 7 leaves the others at 3 and
        // 10, which matches the list after the removal.
        for (Map.Entry<NativeExpressADView, Integer> entry : mAdViewPositionMap.entrySet()) {
            if (entry.getValue() > position) {
                entry.setValue(entry.getValue() - 1);
            }
        }
        notifyItemRemoved(position);
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position) instanceof NativeExpressADView ? TYPE_AD : TYPE_DATA;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_AD) {
            view = new FrameLayout(parent.getContext());
        } else {
            TextView title = new TextView(parent.getContext());
            // Padding is given in pixels and the text size in sp.
            title.setPadding(32, 32, 32, 32);
            title.setTextSize(16);
            view = title;
        }
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // RecyclerView.ViewHolder is abstract, hence the empty subclass.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object item = mData.get(position);
        if (item instanceof NativeExpressADView) {
            FrameLayout container = (FrameLayout) holder.itemView;
            NativeExpressADView adView = (NativeExpressADView) item;
            // A view can have only one parent, so the ad view is taken out of any other row's
            // container before it is added, or addView would throw. When the ad view already sits
            // in this container, nothing changes.
            if (adView.getParent() != container) {
                container.removeAllViews();
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                container.addView(adView);
            }
        } else {
            ((TextView) holder.itemView).setText(((AdActivity.NormalItem) item).getTitle());
        }
    }
}
