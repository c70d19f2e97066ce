package com.peldetec.shop.Base;

/**
 * The reply every ServiceApi Call gets: {"code":100,"msg":"…","data":{…}}; code 100 is success.
 */
public class BaseBean<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
