/*
 * Carries one SMS code request's outcome; the constructor used decides whether messageId or
 * message is filled, the other staying 0 or null.
 */
package com.belvazo.suwen.event;

/**
 * Result of an SMS code request: code 0 carries a string resource id, any other code a message.
 */
public class SmsCodeEvent {
    private int code;
    private int messageId;
    private String message;

    /**
     * Neither constructor checks the code against the form used.
     */
    public SmsCodeEvent(int code, int messageId) {
        this.code = code;
        this.messageId = messageId;
    }

    public SmsCodeEvent(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public int getMessageId() {
        return messageId;
    }

    public String getMessage() {
        return message;
    }
}
