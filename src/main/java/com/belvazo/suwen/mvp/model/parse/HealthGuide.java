package com.belvazo.suwen.mvp.model.parse;

/**
 * Plain holder filled through setters. Only the id is fixed at construction; typeId and extraNote
 * can be set but are not read back here.
 */
public class HealthGuide extends UrlBuilder {
    private int id;
    private String title;
    private String subtitle;
    private String summary;
    private String content;
    private int iconResId;
    private String[] tags;
    private int[] periodIds;
    private String caution;
    /**
     * Default heading text, returned until setPrinciple replaces it. routine, lifestyle,
     * suitableFood, drinkAdvice, meridianCare and solarTermCare follow the same pattern.
     */
    private String principle = "养生根本";
    private int[] seasonIds;
    private String advice;
    private String routine = "起居饮食";
    private String lifestyle = "起居";
    private int[] ageIds;
    private String diet;
    private String suitableFood = "宜食";
    private int[] regionIds;
    private String suitableDrink;
    private String drinkAdvice = "宜饮";
    private int[] categoryIds;
    private String herbs;
    /**
     * Starts as an empty string rather than null, unlike the other text fields without a default.
     */
    private String note = "";
    private int[] stageIds;
    private String guidance;
    private String meridianCare = "经络养生";
    /**
     * Each acupoint reuses Attribute, so it may come from either constructor; use getName or
     * getDescription according to how it was built.
     */
    private Attribute[] acupoints;
    private String extraNote;
    private String[] foods;
    private String[] avoidFoods;
    private int[] attributeIds;
    private String solarTermCare = "节气养生";
    private String source;
    private int typeId;

    /**
     * Every field other than id and the defaulted headings is null, or 0 for ints, until its
     * setter is called.
     */
    public HealthGuide(int id) {
        this.id = id;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * No range is enforced; an unset id reads as 0.
     */
    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public String[] getTags() {
        return tags;
    }

    /**
     * The array is stored as given, not copied, so later changes by the caller show through this
     * object. Every array setter here behaves the same way.
     */
    public void setTags(String[] tags) {
        this.tags = tags;
    }

    public int[] getPeriodIds() {
        return periodIds;
    }

    /**
     * Any of the id arrays may still be null if never set; callers must check before iterating.
     */
    public void setPeriodIds(int[] periodIds) {
        this.periodIds = periodIds;
    }

    public String getCaution() {
        return caution;
    }

    public void setCaution(String caution) {
        this.caution = caution;
    }

    public String getPrinciple() {
        return principle;
    }

    public void setPrinciple(String principle) {
        this.principle = principle;
    }

    public int[] getSeasonIds() {
        return seasonIds;
    }

    public void setSeasonIds(int[] seasonIds) {
        this.seasonIds = seasonIds;
    }

    public String getAdvice() {
        return advice;
    }

    public void setAdvice(String advice) {
        this.advice = advice;
    }

    public String getRoutine() {
        return routine;
    }

    public void setRoutine(String routine) {
        this.routine = routine;
    }

    public String getLifestyle() {
        return lifestyle;
    }

    public void setLifestyle(String lifestyle) {
        this.lifestyle = lifestyle;
    }

    public int[] getAgeIds() {
        return ageIds;
    }

    public void setAgeIds(int[] ageIds) {
        this.ageIds = ageIds;
    }

    public String getDiet() {
        return diet;
    }

    public void setDiet(String diet) {
        this.diet = diet;
    }

    public String getSuitableFood() {
        return suitableFood;
    }

    public void setSuitableFood(String suitableFood) {
        this.suitableFood = suitableFood;
    }

    public int[] getRegionIds() {
        return regionIds;
    }

    public void setRegionIds(int[] regionIds) {
        this.regionIds = regionIds;
    }

    public String getSuitableDrink() {
        return suitableDrink;
    }

    public void setSuitableDrink(String suitableDrink) {
        this.suitableDrink = suitableDrink;
    }

    public String getDrinkAdvice() {
        return drinkAdvice;
    }

    public void setDrinkAdvice(String drinkAdvice) {
        this.drinkAdvice = drinkAdvice;
    }

    public int[] getCategoryIds() {
        return categoryIds;
    }

    public void setCategoryIds(int[] categoryIds) {
        this.categoryIds = categoryIds;
    }

    public String getHerbs() {
        return herbs;
    }

    public void setHerbs(String herbs) {
        this.herbs = herbs;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int[] getStageIds() {
        return stageIds;
    }

    public void setStageIds(int[] stageIds) {
        this.stageIds = stageIds;
    }

    public String getGuidance() {
        return guidance;
    }

    public void setGuidance(String guidance) {
        this.guidance = guidance;
    }

    public String getMeridianCare() {
        return meridianCare;
    }

    public void setMeridianCare(String meridianCare) {
        this.meridianCare = meridianCare;
    }

    public Attribute[] getAcupoints() {
        return acupoints;
    }

    /**
     * Null is accepted and returned as is by getAcupoints.
     */
    public void setAcupoints(Attribute[] acupoints) {
        this.acupoints = acupoints;
    }

    public void setExtraNote(String extraNote) {
        this.extraNote = extraNote;
    }

    public String[] getFoods() {
        return foods;
    }

    public void setFoods(String[] foods) {
        this.foods = foods;
    }

    public String[] getAvoidFoods() {
        return avoidFoods;
    }

    public void setAvoidFoods(String[] avoidFoods) {
        this.avoidFoods = avoidFoods;
    }

    public String getSolarTermCare() {
        return solarTermCare;
    }

    public void setSolarTermCare(String solarTermCare) {
        this.solarTermCare = solarTermCare;
    }

    public int[] getAttributeIds() {
        return attributeIds;
    }

    public void setAttributeIds(int[] attributeIds) {
        this.attributeIds = attributeIds;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
