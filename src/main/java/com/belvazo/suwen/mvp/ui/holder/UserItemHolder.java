/*
 * Holds one UserProfile row with an avatar ImageView and a name TextView, and takes the image
 * loader from the application's AppComponent when it is built. On release it asks that loader to
 * clear the avatar image, using the application as the context.
 */
package com.belvazo.suwen.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseApplication;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;
import com.belvazo.suwen.R;
import com.belvazo.suwen.mvp.model.parse.UserProfile;

public class UserItemHolder extends BaseHolder<UserProfile> {

    @BindView(R.id.iv_avatar)
    ImageView mAvater;
    @BindView(R.id.tv_name)
    TextView mName;

    private ImageLoader imageLoader;
    private AppComponent appComponent;

    public UserItemHolder(View itemView) {
        super(itemView);
        // The application object must be a BaseApplication, or this cast throws
        // ClassCastException.
        appComponent = ((BaseApplication) itemView.getContext().getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
    }

    @Override
    public void setData(UserProfile data, int position) {
    }

    @Override
    protected void onRelease() {
        // The config lists only mAvater, so only the avatar's image is cleared and the name text
        // stays.
        imageLoader.clear(appComponent.application(), GlideImageConfig.builder()
                .imageViews(mAvater)
                .build());
    }
}
