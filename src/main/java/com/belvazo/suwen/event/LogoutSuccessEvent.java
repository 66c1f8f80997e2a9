/*
 * Fieldless event type; posting an instance is its whole message.
 */
package com.belvazo.suwen.event;

public class LogoutSuccessEvent {
}
