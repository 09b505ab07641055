package com.ralveno.property.entity;

public class PaymentDiscount {

    /**
     * totalPayment : 总金额
     * discountPayment : 实际扣费金额
     * couponAmount : 赠送金额
     */

    public String totalPayment;
    /**
     * Same three amount fields as Bill, all kept as strings.
     */
    public String discountPayment;
    public String couponAmount;
}
