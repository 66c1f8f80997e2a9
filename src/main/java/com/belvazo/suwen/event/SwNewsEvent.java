package com.belvazo.suwen.event;

import java.util.ArrayList;

/**
 * Pairs an EVENT_TYPE with its list. HomePresenter posts Category lists with TAG_EVENT,
 * ArticlePair lists with CAROUSEL_ENVET and Article lists with ARTICEL.
 */
public class SwNewsEvent<T> {
    public enum EVENT_TYPE{
        TAG_EVENT,//分类标签
        CAROUSEL_ENVET,//轮播信息
        ARTICEL//文章
    }

    private EVENT_TYPE type;
    private ArrayList<T> list;
    private String tag;

    /**
     * The list is stored by reference and may be null when a load returned nothing.
     */
    public SwNewsEvent(EVENT_TYPE type, ArrayList<T> list) {
        this.type = type;
        this.list = list;
    }

    /**
     * An ARTICEL list with the id of the tag it was loaded for.
     */
    public SwNewsEvent(EVENT_TYPE type, ArrayList<T> list, String tag) {
        this(type, list);
        this.tag = tag;
    }

    public EVENT_TYPE getType() {
        return type;
    }

    public ArrayList<T> getList() {
        return list;
    }

    public String getTag() {
        return tag;
    }
}
