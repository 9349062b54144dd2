/*
 * Empty marker type: it carries no fields, so only its class identifies it.
 */
package com.velvifen.miyou.ui.widget.gift.event;

public class ClosedGiftDialogEvent {
}
