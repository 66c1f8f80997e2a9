/*
 * Builds the full list of 24 guide entries locally, with no network call. Each HealthGuide is
 * filled from SwUtils lookups keyed by its index. The list is rotated to begin at the requested
 * index, so the caller's chosen entry comes first. Gson is held but not used by this class; the
 * Application serves only to show a toast if building fails.
 */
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
            // 12 * 2 gives 24 entries: for startIndex 5 this loop adds 5 to 23 and the next adds 0
            // to 4, 24 in all. A startIndex of 0 leaves the second loop empty, while 24 or more
            // leaves this one empty and makes the second loop request indices past 23.
            for (int i = startIndex; i < 12 * 2; i++) {
                items.add(buildEntry(i));
            }
            for (int i = 0; i < startIndex; i++) {
                items.add(buildEntry(i));
            }
        } catch (Exception e) {
            // Any exception stops the build, yet the entries added before it are still returned,
            // so the list can be shorter than 24; the message is shown as a long toast on the
            // Application context.
            e.printStackTrace();
            Toast.makeText(application, e.getMessage(), Toast.LENGTH_LONG).show();
        }

        return items;
    }

    private HealthGuide buildEntry(int index) {
        // The index is both the entry's identity and the key for every SwUtils lookup below, so
        // entry i always carries the data for slot i, whatever its position in the list.
        HealthGuide item = new HealthGuide(index);
        // The type id is fixed at 0 for every entry this model builds.
        item.setTypeId(0);
        item.setTitle(SwUtils.getSolarTermName(index));
        // getSolarTermTime returns an array: element 0 becomes the subtitle and element 1 the
        // summary, so it is looked up twice per entry.
        item.setSubtitle(SwUtils.getSolarTermTime(index)[0]);
        item.setSummary(SwUtils.getSolarTermTime(index)[1]);
        // The content comes from getShichenName while the title comes from getSolarTermName, so
        // each entry pairs both names for the same index.
        item.setContent(SwUtils.getShichenName(index));
        item.setIconResId(SwUtils.getIconResId(index));
        item.setTags(SwUtils.getIntroTagParts(index));
        item.setBannerResIds(SwUtils.getBannerResIds(index));
        item.setIntro(SwUtils.getIntro(index));
        item.setPrinciple(SwUtils.getPrinciple(index));
        item.setMainImageResIds(SwUtils.getMainImageResIds(index));
        item.setAdvice(SwUtils.getAdvice(index));
        item.setRoutine(SwUtils.getRoutine(index));
        item.setLifestyle(SwUtils.getLifestyle(index));
        item.setLifestyleResIds(SwUtils.getLifestyleResIds(index));
        item.setLifestyleText(SwUtils.getLifestyleText(index));
        item.setSuitableFood(SwUtils.getSuitableFood(index));
        item.setSuitableFoodResIds(SwUtils.getSuitableFoodResIds(index));
        item.setSuitableFoodText(SwUtils.getSuitableFoodText(index));
        item.setSuitableDrinkResIds(SwUtils.getSuitableDrinkResIds(index));
        item.setSuitableDrink(SwUtils.getSuitableDrink(index));
        item.setSuitableDrinkText(SwUtils.getSuitableDrinkText(index));
        item.setNote(SwUtils.getNote(index));
        item.setNoteResIds(SwUtils.getNoteResIds(index));
        item.setGuidance(SwUtils.getGuidance(index));
        item.setMeridianCare(SwUtils.getMeridianCare(index));
        item.setAcupoints(SwUtils.getAcupoints(index));
        item.setExtraNote(SwUtils.getGuidance(index));
        item.setTechniques(SwUtils.getTechniqueParts(index));
        item.setEffects(SwUtils.getEffectParts(index));
        item.setSolarTermCare(SwUtils.getSolarTermCare(index));
        item.setSolarTermCareResIds(SwUtils.getSolarTermCareResIds(index));
        item.setSolarTermCareText(SwUtils.getSolarTermCareText(index));
        return item;
    }
}
