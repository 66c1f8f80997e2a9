/*
 * Carries a reply's code and message; toString prints both, showing null when unset.
 */
package com.belvazo.suwen.mvp.model.parse;

public class ApiResponse {
    private String code;
    private String message;

    @Override
    public String toString() {
        return "code->" + code + " msg->" + message;
    }
}
