package com.ralveno.property.entity;

/**
 * 选择账单事件
 */
public class SelectBillEvent {
}
