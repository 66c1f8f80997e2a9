/*
 * Binds a list of Article items to list rows through the DefaultAdapter base. Every row uses the
 * item_news layout, and each ArticleViewHolder writes the article title into the tv_num text view.
 * The item count comes from the list reference kept here, which is the same one passed to the
 * base.
 */
package com.belvazo.suwen.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.belvazo.suwen.R;
import com.belvazo.suwen.mvp.model.parse.Article;

import java.util.List;

public class ArticleAdapter extends DefaultAdapter<Article> {
    private Context context;
    private List<Article> articles;

    /**
     * The List is raw, so its elements must be Article instances, or setData fails with a
     * ClassCastException.
     */
    public ArticleAdapter(Context context, List articles) {
        super(articles);
        this.context = context;
        this.articles = articles;
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    @Override
    public BaseHolder getHolder(View v, int viewType) {
        return new ArticleViewHolder(v);
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.item_news;
    }

    class ArticleViewHolder extends BaseHolder<Article> {
        TextView titleView;

        public ArticleViewHolder(View view) {
            super(view);
            // The view is looked up once per holder and reused on every rebind.
            titleView = view.findViewById(R.id.tv_num);
        }

        @Override
        public void setData(Article data, int position) {
            titleView.setText(data.getTitle());
        }
    }
}
