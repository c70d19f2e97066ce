/*
 * Holds the id, image, name, price and unit a product cell needs; unlike the reply beans it has
 * setters, so code fills it field by field.
 */
package com.peldetec.shop.Bean;

/**
 * A product as the class page shows it.
 */
public class ProductShow {
    private int id;
    private String img;
    private String name;
    /**
     * Price and unit are separate strings; joining them for display is left to the caller.
     */
    private String price;
    private String unit;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
