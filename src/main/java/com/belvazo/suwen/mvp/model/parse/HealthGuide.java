/*
 * Holds the text and image ids for one health-guide page as mutable fields: the constructor fixes
 * only the id, and callers then fill sections through setters before reading them back. Most
 * sections pair a heading string with free text and an int array named as resource ids; headings
 * start from built-in defaults, while texts, arrays and acupoints start null. Arrays are stored
 * and returned by reference, never copied, so changes made through either side are shared. It
 * extends UrlBuilder but calls none of its helpers.
 */
package com.belvazo.suwen.mvp.model.parse;

public class HealthGuide extends UrlBuilder {
    /**
     * Set once in the constructor and never changed; there is no setter.
     */
    private int id;
    private String title;
    private String subtitle;
    private String summary;
    /**
     * subtitle, summary, content, advice, guidance and intro are plain strings with no default,
     * returned exactly as set, null included.
     */
    private String content;
    private int iconResId;
    /**
     * tags, techniques and effects are String arrays kept exactly as passed; each is null until
     * its setter runs.
     */
    private String[] tags;
    /**
     * bannerResIds and every other int array here hold whatever ids the caller supplies; nothing
     * checks their length or content, and an empty array is kept as is.
     */
    private int[] bannerResIds;
    private String intro;
    /**
     * Default heading text, returned until setPrinciple replaces it. routine, lifestyle,
     * suitableFood, suitableDrink, meridianCare and solarTermCare follow the same pattern.
     */
    private String principle = "养生根本";
    /**
     * mainImageResIds has no heading field of its own; it sits beside principle and is set
     * separately.
     */
    private int[] mainImageResIds;
    private String advice;
    /**
     * routine, then lifestyle, suitableFood and suitableDrink with their arrays and texts, form a
     * run of sections; each heading has a default, but its array and text do not.
     */
    private String routine = "起居饮食";
    private String lifestyle = "起居";
    private int[] lifestyleResIds;
    private String lifestyleText;
    private String suitableFood = "宜食";
    private int[] suitableFoodResIds;
    private String suitableFoodText;
    private String suitableDrink = "宜饮";
    private int[] suitableDrinkResIds;
    private String suitableDrinkText;
    /**
     * Unlike the other headings, note defaults to an empty string, so getNote returns "" rather
     * than a label when unset.
     */
    private String note = "";
    private int[] noteResIds;
    private String guidance;
    private String meridianCare = "经络养生";
    /**
     * Acupoint entries as Attribute objects; getAcupoints returns null until setAcupoints stores
     * an array.
     */
    private Attribute[] acupoints;
    private String extraNote;
    private String[] techniques;
    private String[] effects;
    private int[] solarTermCareResIds;
    /**
     * solarTermCare is the heading; the ResIds array above and the Text field below hold that
     * section's content.
     */
    private String solarTermCare = "节气养生";
    private String solarTermCareText;
    private int typeId;

    /**
     * After construction every heading holds its default, and all other fields are null or 0 until
     * set.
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

    public void setTags(String[] tags) {
        this.tags = tags;
    }

    public int[] getBannerResIds() {
        return bannerResIds;
    }

    public void setBannerResIds(int[] bannerResIds) {
        this.bannerResIds = bannerResIds;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getPrinciple() {
        return principle;
    }

    /**
     * A null argument replaces the default heading with null; no setter restores a default, and
     * the same holds for every heading.
     */
    public void setPrinciple(String principle) {
        this.principle = principle;
    }

    public int[] getMainImageResIds() {
        return mainImageResIds;
    }

    public void setMainImageResIds(int[] mainImageResIds) {
        this.mainImageResIds = mainImageResIds;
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

    public int[] getLifestyleResIds() {
        return lifestyleResIds;
    }

    public void setLifestyleResIds(int[] lifestyleResIds) {
        this.lifestyleResIds = lifestyleResIds;
    }

    public String getLifestyleText() {
        return lifestyleText;
    }

    public void setLifestyleText(String lifestyleText) {
        this.lifestyleText = lifestyleText;
    }

    public String getSuitableFood() {
        return suitableFood;
    }

    public void setSuitableFood(String suitableFood) {
        this.suitableFood = suitableFood;
    }

    public int[] getSuitableFoodResIds() {
        return suitableFoodResIds;
    }

    public void setSuitableFoodResIds(int[] suitableFoodResIds) {
        this.suitableFoodResIds = suitableFoodResIds;
    }

    public String getSuitableFoodText() {
        return suitableFoodText;
    }

    public void setSuitableFoodText(String suitableFoodText) {
        this.suitableFoodText = suitableFoodText;
    }

    public String getSuitableDrink() {
        return suitableDrink;
    }

    public void setSuitableDrink(String suitableDrink) {
        this.suitableDrink = suitableDrink;
    }

    public int[] getSuitableDrinkResIds() {
        return suitableDrinkResIds;
    }

    public void setSuitableDrinkResIds(int[] suitableDrinkResIds) {
        this.suitableDrinkResIds = suitableDrinkResIds;
    }

    public String getSuitableDrinkText() {
        return suitableDrinkText;
    }

    public void setSuitableDrinkText(String suitableDrinkText) {
        this.suitableDrinkText = suitableDrinkText;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int[] getNoteResIds() {
        return noteResIds;
    }

    public void setNoteResIds(int[] noteResIds) {
        this.noteResIds = noteResIds;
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

    /**
     * Returns the stored array itself, so editing an element changes what later calls see.
     */
    public Attribute[] getAcupoints() {
        return acupoints;
    }

    public void setAcupoints(Attribute[] acupoints) {
        this.acupoints = acupoints;
    }

    public void setExtraNote(String extraNote) {
        this.extraNote = extraNote;
    }

    public String[] getTechniques() {
        return techniques;
    }

    public void setTechniques(String[] techniques) {
        this.techniques = techniques;
    }

    public String[] getEffects() {
        return effects;
    }

    public void setEffects(String[] effects) {
        this.effects = effects;
    }

    public String getSolarTermCare() {
        return solarTermCare;
    }

    public void setSolarTermCare(String solarTermCare) {
        this.solarTermCare = solarTermCare;
    }

    public int[] getSolarTermCareResIds() {
        return solarTermCareResIds;
    }

    public void setSolarTermCareResIds(int[] solarTermCareResIds) {
        this.solarTermCareResIds = solarTermCareResIds;
    }

    public String getSolarTermCareText() {
        return solarTermCareText;
    }

    public void setSolarTermCareText(String solarTermCareText) {
        this.solarTermCareText = solarTermCareText;
    }
}
