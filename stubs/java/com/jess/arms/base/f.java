// Stand-in for the MVPArms framework's RecyclerView adapter base, written from this app's calls.
package com.jess.arms.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class f<T> extends RecyclerView.Adapter<e<T>> {
    protected List<T> mInfos;

    public f(List<T> infos) {
        this.mInfos = infos;
    }

    /** The holder for a row view. */
    public abstract e<T> a(View v, int viewType);

    /** The layout id of the row at the position. */
    public abstract int a(int position);

    @Override
    public int getItemViewType(int position) {
        return a(position);
    }

    @Override
    public e<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return a(view, viewType);
    }

    @Override
    public void onBindViewHolder(e<T> holder, int position) {
        holder.a(mInfos.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mInfos == null ? 0 : mInfos.size();
    }

    @Override
    public void onViewRecycled(e<T> holder) {
        holder.a();
    }
}
