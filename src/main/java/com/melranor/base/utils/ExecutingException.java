package com.melranor.base.utils;

/**
 * A failed request, with the message to show the user and whether trying again may help.
 */
public class ExecutingException extends Exception {
    private final String userMessage;
    private final boolean canRepeat;

    /**
     * The user text is also the exception message. No cause is set here, so a caller may attach
     * one once with initCause.
     */
    public ExecutingException(String userMessage, boolean canRepeat) {
        super(userMessage);
        this.userMessage = userMessage;
        this.canRepeat = canRepeat;
    }

    public String getUserMessage() {
        return userMessage;
    }

    public boolean isCanRepeat() {
        return canRepeat;
    }
}
