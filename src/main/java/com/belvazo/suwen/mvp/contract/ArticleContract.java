package com.belvazo.suwen.mvp.contract;

import com.jess.arms.c.c;
import com.jess.arms.c.e;
import com.belvazo.suwen.mvp.model.parse.HealthGuide;

import java.util.List;

public interface ArticleContract {

    interface ArticleView extends e {

    }

    interface ArticleModel extends c {
        /**
         * Unlike the other model calls, this returns the list directly and runs on the caller's
         * thread.
         */
        List<HealthGuide> loadItems(int userId);
    }
}
