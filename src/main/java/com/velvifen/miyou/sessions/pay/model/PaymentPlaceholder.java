/*
 * Declares an empty model type with no fields or methods.
 */
package com.velvifen.miyou.sessions.pay.model;

public class PaymentPlaceholder {
}
