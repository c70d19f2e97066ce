package com.peldetec.shop.AccountSecurity.bean;

import java.io.Serializable;

/**
 * 标记接口
 */
public interface Info extends Serializable {

}
