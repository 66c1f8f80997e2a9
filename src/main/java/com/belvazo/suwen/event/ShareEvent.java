/*
 * Event holding one IMG_TYPE stage, set when it is built and replaceable through setType; the
 * constructor accepts null.
 */
package com.belvazo.suwen.event;

public class ShareEvent {

    public enum IMG_TYPE{
        //未开始
        NOT_START,
        STATING,
        //显示加载对话框
        SHOW_LOADING,
        //结束
        END
    }

    private IMG_TYPE type;

    public IMG_TYPE getType() {
        return type;
    }

    public void setType(IMG_TYPE type) {
        this.type = type;
    }

    public ShareEvent(IMG_TYPE type) {
        this.type = type;
    }
}
