package com.belvazo.suwen.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.belvazo.suwen.R;
import com.belvazo.suwen.di.component.NewsComponent;
import com.belvazo.suwen.di.module.NewsModule;
import com.belvazo.suwen.event.SwNewsEvent;
import com.belvazo.suwen.mvp.contract.HomeContract;
import com.belvazo.suwen.mvp.model.parse.Article;
import com.belvazo.suwen.mvp.model.parse.Category;
import com.belvazo.suwen.mvp.presenter.HomePresenter;
import com.belvazo.suwen.mvp.ui.adapter.ArticleAdapter;

import java.util.ArrayList;

import org.simple.eventbus.Subscriber;

/**
 * Lists the articles of one category. The list arrives through an event, not through
 * setData(Object).
 */
public class NewsFragment extends BaseFragment<HomePresenter> implements
        HomeContract.HomeView {

    private RecyclerView recyclerView;

    private String title;
    private String id;
    private ArrayList<Article> newsItems;

    /**
     * Stores the category name and id as arguments, which Android keeps when it recreates the
     * fragment. The keys must match the ones read in initData(Bundle).
     */
    public static NewsFragment newInstance(Category category) {
        NewsFragment fragment = new NewsFragment();
        Bundle args = new Bundle();
        args.putString("sw_tag_title", category.getName());
        args.putString("sw_tag_id", category.getId());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        NewsComponent.builder()
                .appComponent(appComponent)
                .newsModule(new NewsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container,
                         Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news, container,
                false);
        recyclerView = view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView
                .getContext()));
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Needs the arguments from newInstance; a fragment built another way has none, and this
        // line throws.
        title = bundle.getString("sw_tag_title");
        id = bundle.getString("sw_tag_id");
        // Nothing is requested while mPresenter is null.
        if (mPresenter != null) mPresenter.loadArticles(id, 0,
                5);
    }

    @Override
    public void setData(Object data) {
        return;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        UiUtils.makeText(message);
    }

    /**
     * An ARTICEL event loaded for this fragment's category replaces this list. Other event types,
     * and articles of other categories, are ignored. The category id is set in initData(Bundle),
     * after the view is created.
     */
    @Subscriber
    public void OnNewsData(SwNewsEvent event) {
        switch (event.getType()) {
            case ARTICEL:
                if (!event.getTag().equals(id)) break;
                newsItems = event.getList();
                recyclerView.setAdapter(new ArticleAdapter(getActivity(),
                        newsItems));
                break;
        }
    }
}
