/*
 * Feeds a banner carousel. Each page is a full-size ImageView that is cropped to fill and built
 * once per holder. On each bind, Glide loads the BannerBean's image into that view. The base
 * BannerAdapter keeps the list given to the constructor and calls onCreateHolder and onBindView.
 * The payload overload only forwards to the base class.
 */
package com.common.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.common.viewmodel.entities.BannerBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageAdapter extends BannerAdapter<BannerBean, ImageAdapter.BannerViewHolder> {

    public ImageAdapter(List<BannerBean> mDatas) {
        super(mDatas);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Center-crop scales the image to cover both sides and trims the overflow, so pictures of
        // any aspect fill the page without bars.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(BannerViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public void onBindView(BannerViewHolder holder, BannerBean data, int position, int size) {
        // The request is tied to the view's context. Because holders reuse their ImageView, Glide
        // replaces any earlier load on the same view.
        Glide.with(holder.imageView.getContext())
                .load(data.getImg())
                .into(holder.imageView);
    }
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        public BannerViewHolder(ImageView itemView) {
            super(itemView);
            this.imageView = itemView;
        }
    }
}
