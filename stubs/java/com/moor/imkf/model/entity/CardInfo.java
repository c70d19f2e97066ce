// Stand-in for 7moor's CardInfo (com.moor.imkf.model.entity): the card a customer-service chat opens with.
package com.moor.imkf.model.entity;

import java.io.Serializable;

public class CardInfo implements Serializable {
    /** In the callers' order: image url, title, description, price line, link. */
    public final String icon, title, name, price, url;

    public CardInfo(String icon, String title, String name, String price, String url) {
        this.icon = icon;
        this.title = title;
        this.name = name;
        this.price = price;
        this.url = url;
    }
}
