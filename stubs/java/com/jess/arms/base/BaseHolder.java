// Stand-in for the MVPArms framework's RecyclerView holder base, written from this app's calls.
package com.jess.arms.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public abstract class BaseHolder<T> extends RecyclerView.ViewHolder {

    public BaseHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /** Binds the item at the position. */
    public abstract void setData(T data, int position);

    /** Releases what the holder holds; called when its view is recycled. */
    protected void onRelease() {
    }
}
