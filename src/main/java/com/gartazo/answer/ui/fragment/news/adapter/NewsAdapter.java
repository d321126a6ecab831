/*
 * Fills RecyclerView rows from a list of news items. Each row gets a title, an author, up to three
 * thumbnails and a frame for an in-feed ad, and tapping a row opens WebNewsActivity with that
 * item's URL. The constructor prepares the ad SDK before any row exists. onCreateViewHolder
 * inflates item_news and ViewHolder looks up its views once. onBindViewHolder then fills the text,
 * decides the ad by position and hands off to setGlide for the images. The list is held by
 * reference and read on every bind and every count.
 */
package com.gartazo.answer.ui.fragment.news.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.gartazo.answer.R;
import com.gartazo.answer.ad.config.TTAdManagerHolder;
import com.gartazo.answer.ad.helper.InformationFlowHelper;
import com.gartazo.answer.ad.util.Logger;
import com.gartazo.answer.ad.util.Tool;
import com.gartazo.answer.ui.fragment.news.activity.WebNewsActivity;
import com.gartazo.answer.ui.fragment.news.entity.News;

import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> {
    private ViewHolder boundHolder;
    private Activity activity;
    private int boundPosition;

    /**
     * Holds the caller's list itself, not a copy, so any change made to it must be followed by a
     * notify call before the RecyclerView shows it.
     */
    private List<News.ResultBean.Data> mNewsList;
    private Context context;
    /**
     * Created once per adapter by the constructor.
     */
    private TTAdNative mTTAdNative;



    /**
     * Each new adapter repeats the SDK setup and the permission request. The fragments build one
     * on every successful load, so these steps run again each time.
     */
    public NewsAdapter( Context context, List<News.ResultBean.Data> mNewsList) {

        this.context = context;
        this.mNewsList = mNewsList;
        //step1: 初始化sdk
        mTTAdNative = TTAdManagerHolder.get().createAdNative(context);
        //step2: 申请部分权限
        TTAdManagerHolder.get().requestPermissionIfNecessary(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so the row gets the parent's layout params while the
        // RecyclerView attaches it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_news, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // boundHolder and boundPosition keep only the latest bind. They equal holder and position
        // when setGlide is called below.
        boundHolder = holder;
        boundPosition=position;

        // 首位及偶数位置显示信息流广告
        if (position==0) {
            // An ad is requested at 0 and at every even position (0, 2, 4…), sized to the screen
            // width in dip. Odd rows get none, and a recycled row's old ad is taken out.
            InformationFlowHelper.create(context).showInfoAd(holder.mADLayout, Tool.px2dip(context, Tool.getScreenWidth(context)), 0,activity);
        }else if (position%2==0){
            InformationFlowHelper.create(context).showInfoAd(holder.mADLayout, Tool.px2dip(context, Tool.getScreenWidth(context)), 0,activity);
        }else {
            holder.mADLayout.removeAllViews();
        }


        Logger.outPut( "debug","onBindViewHolder!!!!!!!!!");
        // Title and author come from the same entry as the images. position is always below
        // mNewsList.size(), because getItemCount reports that size.
        holder.mNews_title.setText(mNewsList.get(position).getTitle());
        holder.mNews_author_name.setText(mNewsList.get(position).getAuthor_name());


        // String concatenation turns a missing URL into the text "null" rather than throwing.
        Logger.outPut( "debug","" + mNewsList.get(position).getThumbnail_pic_s());
        Logger.outPut( "debug","" + mNewsList.get(position).getThumbnail_pic_s02());
        Logger.outPut( "debug","" + mNewsList.get(position).getThumbnail_pic_s03());

        //加载图片
        setGlide(boundHolder,boundPosition);

        // A new listener replaces the old one on every bind. It keeps the bound position and reads
        // the URL at that index only when the row is tapped.
        holder.mLl_news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, WebNewsActivity.class);
                intent.putExtra("url", mNewsList.get(position).getUrl());
                context.startActivity(intent);
            }
        });
    }


    /**
     * position indexes mNewsList directly. The first image is never hidden; without a URL it is
     * cleared. The second and third images are shown with a URL and set GONE when theirs is null.
     */
    public void setGlide(@NonNull ViewHolder holder, int position){



        //判断是否有相应位置的图片
        if (mNewsList.get(position).getThumbnail_pic_s()!=null){
            // DiskCacheStrategy.ALL together with skipMemoryCache(true) keeps images in Glide's
            // disk cache only, so each rebind loads from disk rather than from memory.
            Glide.with(context).load(mNewsList.get(position).getThumbnail_pic_s()).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).into(holder.mNews_iv1);
        }else {
            // Cancels any load still pending for this view and clears it, so a recycled row does
            // not keep the previous item's first thumbnail.
            Glide.clear(holder.mNews_iv1);
        }

        if (mNewsList.get(position).getThumbnail_pic_s02()!=null){
            // Visibility is reset here because a recycled holder may still be GONE from an earlier
            // item that had no second image.
            holder.mNews_iv2.setVisibility(View.VISIBLE);
            Glide.with(context).load(mNewsList.get(position).getThumbnail_pic_s02()).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).into(holder.mNews_iv2);
        }else {
            //隐藏该控件
            holder.mNews_iv2.setVisibility(View.GONE);
        }

        if (mNewsList.get(position).getThumbnail_pic_s03()!=null){
            holder.mNews_iv3.setVisibility(View.VISIBLE);
            Glide.with(context).load(mNewsList.get(position).getThumbnail_pic_s03()).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).into(holder.mNews_iv3);
        }else {
            //隐藏该控件
            holder.mNews_iv3.setVisibility(View.GONE);
        }

    }



    @Override
    public int getItemCount() {

        // Ads sit inside the item rows and add no rows of their own, so a list of 10 items gives
        // 10 rows.
        return mNewsList.size();
    }


    /**
     * Finds every view once per created row. An ID missing from item_news leaves its field null,
     * and the next bind then throws.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mNews_title, mNews_author_name;
        private ImageView mNews_iv1, mNews_iv2, mNews_iv3;
        private LinearLayout mLl_news;
        //ad
        private FrameLayout mADLayout;
        public ViewHolder(@NonNull View view) {
            super(view);
            mNews_title = view.findViewById(R.id.tv_news_title);
            mNews_author_name = view.findViewById(R.id.tv_author_name);
            mNews_iv1 = view.findViewById(R.id.iv_news_1);
            mNews_iv2 = view.findViewById(R.id.iv_news_2);
            mNews_iv3 = view.findViewById(R.id.iv_news_3);
            mLl_news = view.findViewById(R.id.ll_news);
            mADLayout = view.findViewById(R.id.frame_ad);

        }

    }

}
