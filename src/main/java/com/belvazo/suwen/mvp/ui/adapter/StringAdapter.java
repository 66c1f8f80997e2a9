package com.belvazo.suwen.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.belvazo.suwen.mvp.ui.holder.SwTextItemHolder;

import java.util.List;

public class StringAdapter extends DefaultAdapter<String> {
    /**
     * These -1 values are always overwritten by the constructor.
     */
    private int layoutId = -1;
    private int highlightIndex = -1;

    public StringAdapter(List<String> mInfos, int layoutId, int highlightIndex) {
        super(mInfos);
        this.layoutId = layoutId;
        this.highlightIndex = highlightIndex;
    }

    @Override
    public BaseHolder<String> getHolder(View v, int viewType) {
        return new SwTextItemHolder(v, highlightIndex);
    }

    /**
     * Every position uses the layout given to the constructor. Each holder also receives the same
     * highlight index.
     */
    @Override
    public int getLayoutId(int position) {
        return layoutId;
    }
}
