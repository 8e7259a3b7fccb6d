/*
 * Carries no fields, so the class type alone is the whole message.
 */
package com.rensatia.meilv.net.event;

public class RentSuccessEvent {
}
