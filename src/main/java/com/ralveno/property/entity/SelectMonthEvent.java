package com.ralveno.property.entity;

/**
 * 选择账单时间段事件
 */
public class SelectMonthEvent {
}
