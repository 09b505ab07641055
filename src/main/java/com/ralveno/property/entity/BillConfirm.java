package com.ralveno.property.entity;

/**
 * 拖欠账单 确定支付
 */
public class BillConfirm {
}
