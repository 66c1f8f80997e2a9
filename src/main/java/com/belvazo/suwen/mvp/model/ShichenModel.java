package com.belvazo.suwen.mvp.model;

import android.app.Application;
import android.widget.Toast;

import com.jess.arms.integration.RepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.google.gson.Gson;
import com.belvazo.suwen.app.util.SwUtils;
import com.belvazo.suwen.mvp.contract.ArticleContract;
import com.belvazo.suwen.mvp.model.parse.HealthGuide;

import java.util.ArrayList;
import java.util.List;

public class ShichenModel extends BaseModel implements ArticleContract.ArticleModel {
    private Gson gson;
    private Application application;

    public ShichenModel(RepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }


    // Releases the held references when the model is destroyed.
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    // Builds all 24 entries, starting at startIndex and wrapping around to the beginning.
    @Override
    public List<HealthGuide> loadItems(int startIndex) {
        List<HealthGuide> items = new ArrayList<>();

        try {
            for (int i = startIndex; i < 12 * 2; i++) {
                items.add(buildHour(i));
            }
            for (int i = 0; i < startIndex; i++) {
                items.add(buildHour(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(application, e.getMessage(), Toast.LENGTH_LONG).show();
        }

        return items;
    }

    private HealthGuide buildHour(int hour) {
        HealthGuide item = new HealthGuide(hour);
        item.setTypeId(0);
        item.setTitle(SwUtils.getPeriodName(hour));
        item.setSubtitle(SwUtils.getPeriodTimeRange(hour)[0]);
        item.setSummary(SwUtils.getPeriodTimeRange(hour)[1]);
        item.setContent(SwUtils.getShichenName(hour));
        item.setIconResId(SwUtils.getIconResId(hour));
        item.setTags(SwUtils.getPeriodTagParts(hour));
        item.setPeriodIds(SwUtils.getBannerResIds(hour));
        item.setCaution(SwUtils.getPeriodSubtitle(hour));
        item.setPrinciple(SwUtils.getPeriodDescription(hour));
        item.setSeasonIds(SwUtils.getMainImageResIds(hour));
        item.setAdvice(SwUtils.getPeriodHealthTip(hour));
        item.setRoutine(SwUtils.getPeriodFood(hour));
        item.setLifestyle(SwUtils.getPeriodAdvice(hour));
        item.setAgeIds(SwUtils.getCardResIds(hour));
        item.setDiet(SwUtils.getPeriodMusic(hour));
        item.setSuitableFood(SwUtils.getPeriodArticle(hour));
        item.setRegionIds(SwUtils.getCardExtraResIds(hour));
        item.setSuitableDrink(SwUtils.getPeriodQuote(hour));
        item.setCategoryIds(SwUtils.getSecondaryResIds(hour));
        item.setDrinkAdvice(SwUtils.getSolarTermTitle(hour));
        item.setHerbs(SwUtils.getSolarTermSubtitle(hour));
        item.setNote(SwUtils.getSolarTermQuote(hour));
        item.setStageIds(SwUtils.getRareResIds(hour));
        item.setGuidance(SwUtils.getSolarTermDetail(hour));
        item.setMeridianCare(SwUtils.getSolarTermTag(hour));
        item.setAcupoints(SwUtils.getSolarTermLocation(hour));
        item.setExtraNote(SwUtils.getSolarTermDetailCopy(hour));
        item.setFoods(SwUtils.getSolarTermEventParts(hour));
        item.setAvoidFoods(SwUtils.getSolarTermFoodParts(hour));
        item.setSolarTermCare(SwUtils.getSolarTermCustom(hour));
        item.setAttributeIds(SwUtils.getWallResIds(hour));
        item.setSource(SwUtils.getSolarTermSaying(hour));
        return item;
    }
}
