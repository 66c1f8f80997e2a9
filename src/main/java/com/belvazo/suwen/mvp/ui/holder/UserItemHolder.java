package com.belvazo.suwen.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.e;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;
import com.belvazo.suwen.R;
import com.belvazo.suwen.mvp.model.parse.UserProfile;

public class UserItemHolder extends e<UserProfile> {

    @BindView(R.id.iv_avatar)
    ImageView mAvater;
    @BindView(R.id.tv_name)
    TextView mName;

    private ImageLoader imageLoader;
    private com.jess.arms.di.component.AppComponent appComponent;

    public UserItemHolder(View itemView) {
        super(itemView);
        // The application object must be a com.jess.arms.base.a, or this cast throws
        // ClassCastException.
        appComponent = ((com.jess.arms.base.a) itemView.getContext().getApplicationContext()).getAppComponent();
        imageLoader = appComponent.e();
    }

    @Override
    public void a(UserProfile data, int position) {
    }

    @Override
    protected void a() {
        // Asks the image loader to clear the avatar ImageView, through a Glide config built for
        // that view alone.
        imageLoader.clear(appComponent.a(), GlideImageConfig.builder()
                .imageViews(mAvater)
                .build());
    }
}
