// Stand-in for the MVPArms framework's Glide image request config, written from this app's calls.
package com.jess.arms.widget.imageloader.glide;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class GlideImageConfig {
    private final String url;
    private final ImageView imageView;
    private final ImageView[] imageViews;
    private final BitmapTransformation transformation;

    private GlideImageConfig(Builder builder) {
        this.url = builder.url;
        this.imageView = builder.imageView;
        this.imageViews = builder.imageViews;
        this.transformation = builder.transformation;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getUrl() { return url; }
    public ImageView getImageView() { return imageView; }
    public ImageView[] getImageViews() { return imageViews; }
    public BitmapTransformation getTransformation() { return transformation; }

    public static final class Builder {
        private String url;
        private ImageView imageView;
        private ImageView[] imageViews;
        private BitmapTransformation transformation;

        private Builder() { }

        public Builder url(String url) { this.url = url; return this; }
        public Builder imageView(ImageView imageView) { this.imageView = imageView; return this; }
        public Builder imageViews(ImageView... imageViews) { this.imageViews = imageViews; return this; }
        public Builder transformation(BitmapTransformation transformation) { this.transformation = transformation; return this; }

        public GlideImageConfig build() {
            return new GlideImageConfig(this);
        }
    }
}
