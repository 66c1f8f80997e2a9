/*
 * Pairs a view with no methods and a model that returns health guides synchronously from a start
 * index.
 */
package com.belvazo.suwen.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.belvazo.suwen.mvp.model.parse.HealthGuide;

import java.util.List;

public interface ArticleContract {

    interface ArticleView extends IView {

    }

    interface ArticleModel extends IModel {
        List<HealthGuide> loadItems(int startIndex);
    }
}
