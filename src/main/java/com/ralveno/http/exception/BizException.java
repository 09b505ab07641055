/*
 * Checked exception with an optional string code; the one-argument constructor leaves code null.
 */
package com.ralveno.http.exception;

public class BizException extends Exception {
    public String code;
    public BizException(String msg,String code) {
        super(msg);
        this.code=code;
    }
    public BizException(String msg) {
        super(msg);
    }
}
