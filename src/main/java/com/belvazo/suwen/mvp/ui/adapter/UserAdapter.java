/*
 * Shows UserProfile items through DefaultAdapter, building every row from the recycle_list layout
 * and binding each through a UserItemHolder; the list goes straight to the base class.
 */
package com.belvazo.suwen.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.belvazo.suwen.R;
import com.belvazo.suwen.mvp.model.parse.UserProfile;
import com.belvazo.suwen.mvp.ui.holder.UserItemHolder;

import java.util.List;

public class UserAdapter extends DefaultAdapter<UserProfile> {

    public UserAdapter(List<UserProfile> mInfos) {
        super(mInfos);
    }

    @Override
    public BaseHolder<UserProfile> getHolder(View v, int viewType) {
        return new UserItemHolder(v);
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.recycle_list;
    }
}
