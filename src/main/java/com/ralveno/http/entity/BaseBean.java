package com.ralveno.http.entity;

/**
 * 接口统一返回结构 {code, msg, data}
 */
public class BaseBean<T> {
    public String code;
    public String msg;
    public T data;
}
