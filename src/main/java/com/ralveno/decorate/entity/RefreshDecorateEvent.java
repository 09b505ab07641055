/*
 * Empty EventBus event that ApplyBottomView posts in refreshMainPage; it carries no data, so its
 * type alone is the signal.
 */
package com.ralveno.decorate.entity;

public class RefreshDecorateEvent {
}
