// Stand-in for the MVPArms framework's image loader (here straight over Glide 3), written from
// this app's calls.
package com.jess.arms.widget.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

public class ImageLoader {

    /** Loads the config's URL into its image view, through its transformation if any. */
    public void loadImage(Context context, GlideImageConfig config) {
        DrawableRequestBuilder<String> request = Glide.with(context).load(config.getUrl());
        if (config.getTransformation() != null) request = request.transform(config.getTransformation());
        request.into(config.getImageView());
    }

    /** Cancels the loads of the config's image views and frees their resources. */
    public void clear(Context context, GlideImageConfig config) {
        if (config.getImageView() != null) Glide.clear(config.getImageView());
        if (config.getImageViews() != null) {
            for (ImageView view : config.getImageViews()) Glide.clear(view);
        }
    }
}
