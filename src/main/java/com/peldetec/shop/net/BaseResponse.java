package com.peldetec.shop.net;

/**
 * The reply every ServiceApi Observable gets: {"code":100,"msg":"…","data":{…}}; code 100 is success.
 */
public class BaseResponse<T> {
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
