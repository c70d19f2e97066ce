/*
 * Holds one product's detail as a tree of plain data holders: the main record, its images, its
 * attributes with their selectable values, its SKUs with the attribute values each SKU maps to, a
 * description link and a video record. Product and several nested holders implement Parcelable so
 * the tree can travel in an Android Parcel. Each writeToParcel writes fields in a fixed order, and
 * the matching protected Parcel constructor reads them back in that same order. ProductBean,
 * SkuBean, AttrBean, AttrBeanX and ValueBean are written with writeSerializable instead. Apart
 * from a handful of setters, the holders are read through getters only.
 */
package com.peldetec.shop.Bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Outside the Parcel constructor no code here assigns these fields, so a Product made with the
 * no-argument constructor has every field null.
 */
public class Product implements Parcelable {

    private ProductBean product;
    private List<ProductImgsBean> productImgs;
    private List<AttrListBean> attrList;
    private List<SkuListBean> skuList;
    private String productDescriptionUrl;
    private ProductVideoUrlByProductId productVideoUrlByProductId;

    public String getProductDescriptionUrl() {
        return productDescriptionUrl;
    }

    public ProductVideoUrlByProductId getProductVideoUrlByProductId() {
        return productVideoUrlByProductId;
    }

    public ProductBean getProduct() {
        return product;
    }

    public List<ProductImgsBean> getProductImgs() {
        return productImgs;
    }

    public List<AttrListBean> getAttrList() {
        return attrList;
    }

    public List<SkuListBean> getSkuList() {
        return skuList;
    }

    /**
     * One SKU paired with its attribute values. writeToParcel writes sku with Java serialization
     * and then the list, and the Parcel constructor reads them back in that order.
     */
    public static class SkuListBean implements Parcelable {

        private SkuBean sku;
        /**
         * Each entry pairs one attribute record with one value record.
         */
        private List<AttrValueMapListBean> attr_valueMapList;


        public SkuBean getSku() {
            return sku;
        }

        public List<AttrValueMapListBean> getAttr_valueMapList() {
            return attr_valueMapList;
        }

        /**
         * Travels inside SkuListBean through writeSerializable, so Java serialization carries all
         * of its fields, including buyNum, isLimit and yuanzibi.
         */
        public static class SkuBean implements Serializable {
            //商品型号
            private String skuType;

            /**
             * buyNum, isLimit and yuanzibi are the only SkuBean fields with setters, so they are
             * the only ones code can change after the object is built.
             */
            private int buyNum;
            private int isLimit;
            private String yuanzibi;

            private int skuId;
            /**
             * The price is held as a String. Any arithmetic needs parsing first, and parsing fails
             * on null or non-numeric text.
             */
            private String skuPrice;
            //库存
            private int skuStock;

            /**
             * skuStock above is an int, while ProductBean.productStock is a String, so comparing
             * the two needs a conversion.
             */
            private String skuImg;
            private String editTime;
            private String givenAtoshi;
            private String givenCalculatePower;
            private int productId;

            public int getBuyNum() {
                return buyNum;
            }

            public void setBuyNum(int buyNum) {
                this.buyNum = buyNum;
            }

            public int getIsLimit() {
                return isLimit;
            }

            public void setIsLimit(int isLimit) {
                this.isLimit = isLimit;
            }

            public String getYuanzibi() {
                return yuanzibi;
            }

            public void setYuanzibi(String yuanzibi) {
                this.yuanzibi = yuanzibi;
            }

            public int getSkuStock() {
                return skuStock;
            }

            public String getSkuType() {
                return skuType;
            }

            public String getSkuImg() {
                return skuImg;
            }

            public int getSkuId() {
                return skuId;
            }

            public String getSkuPrice() {
                return skuPrice;
            }

            public String getEditTime() {
                return editTime;
            }

            public String getGivenAtoshi() {
                return givenAtoshi;
            }

            public String getGivenCalculatePower() {
                return givenCalculatePower;
            }

            public int getProductId() {
                return productId;
            }

            public SkuBean() {
            }

            /**
             * Reads six fields in this order: skuId, skuPrice, editTime, givenAtoshi,
             * givenCalculatePower, productId. Any writer feeding it must use the same order. Every
             * other field keeps its default.
             */
            protected SkuBean(Parcel in) {
                skuId = in.readInt();
                skuPrice = in.readString();
                editTime = in.readString();
                givenAtoshi = in.readString();
                givenCalculatePower = in.readString();
                productId = in.readInt();
            }

            public static final Creator<SkuBean> CREATOR = new Creator<SkuBean>() {
                @Override
                public SkuBean createFromParcel(Parcel in) {
                    return new SkuBean(in);
                }

                @Override
                public SkuBean[] newArray(int size) {
                    return new SkuBean[size];
                }
            };
        }

        /**
         * Parcelable wrapper around one attribute and value pair. Both halves are Serializable, so
         * each is stored with writeSerializable. A null attr or value comes back as null.
         */
        public static class AttrValueMapListBean implements Parcelable {

            private AttrBeanX attr;

            private ValueBean value;

            public AttrBeanX getAttr() {
                return attr;
            }

            public void setAttr(AttrBeanX attr) {
                this.attr = attr;
            }

            public ValueBean getValue() {
                return value;
            }

            public void setValue(ValueBean value) {
                this.value = value;
            }

            /**
             * Its Parcel constructor reads attrValueId, productAttrId, attrValueName and editTime
             * in that order.
             */
            public static class ValueBean implements Serializable {
                private int attrValueId;
                private int productAttrId;
                private String attrValueName;
                private String editTime;

                public int getAttrValueId() {
                    return attrValueId;
                }

                public int getProductAttrId() {
                    return productAttrId;
                }

                public String getAttrValueName() {
                    return attrValueName;
                }

                public String getEditTime() {
                    return editTime;
                }

                public ValueBean() {
                }

                protected ValueBean(Parcel in) {
                    attrValueId = in.readInt();
                    productAttrId = in.readInt();
                    attrValueName = in.readString();
                    editTime = in.readString();
                }

                public static final Creator<ValueBean> CREATOR = new Creator<ValueBean>() {
                    @Override
                    public ValueBean createFromParcel(Parcel in) {
                        return new ValueBean(in);
                    }

                    @Override
                    public ValueBean[] newArray(int size) {
                        return new ValueBean[size];
                    }
                };
            }

            /**
             * Has the same fields and read order as AttrListBean.AttrBean, but it is a separate
             * type, so an instance of one cannot be cast to the other.
             */
            public static class AttrBeanX implements Serializable {
                private int productAttrId;
                private int productId;
                private String attrName;
                private String editTime;

                public int getProductAttrId() {
                    return productAttrId;
                }

                public int getProductId() {
                    return productId;
                }

                public String getAttrName() {
                    return attrName;
                }

                public String getEditTime() {
                    return editTime;
                }

                public AttrBeanX() {
                }

                protected AttrBeanX(Parcel in) {
                    productAttrId = in.readInt();
                    productId = in.readInt();
                    attrName = in.readString();
                    editTime = in.readString();
                }

                public static final Creator<AttrBeanX> CREATOR = new Creator<AttrBeanX>() {
                    @Override
                    public AttrBeanX createFromParcel(Parcel in) {
                        return new AttrBeanX(in);
                    }

                    @Override
                    public AttrBeanX[] newArray(int size) {
                        return new AttrBeanX[size];
                    }
                };
            }

            public AttrValueMapListBean() {
            }

            protected AttrValueMapListBean(Parcel in) {
                // readSerializable returns Serializable, hence the casts. If the write order were
                // swapped, the first object read would be a ValueBean, and the cast to AttrBeanX
                // would throw ClassCastException.
                attr = (AttrBeanX) in.readSerializable();
                value = (ValueBean) in.readSerializable();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // This must stay attr first and value second to match the Parcel constructor.
                dest.writeSerializable(attr);
                dest.writeSerializable(value);
            }

            public static final Creator<AttrValueMapListBean> CREATOR = new Creator<AttrValueMapListBean>() {
                @Override
                public AttrValueMapListBean createFromParcel(Parcel in) {
                    return new AttrValueMapListBean(in);
                }

                @Override
                public AttrValueMapListBean[] newArray(int size) {
                    return new AttrValueMapListBean[size];
                }
            };
        }

        public SkuListBean() {
        }

        protected SkuListBean(Parcel in) {
            sku = (SkuBean) in.readSerializable();
            // readList appends into the list it is given, so a fresh ArrayList is made first. The
            // class loader lets Parcel find AttrValueMapListBean's CREATOR when rebuilding each
            // element. A list written as null comes back as an empty list, not null.
            attr_valueMapList = new ArrayList<>();
            in.readList(attr_valueMapList, AttrValueMapListBean.class.getClassLoader());
        }

        public static final Creator<SkuListBean> CREATOR = new Creator<SkuListBean>() {
            @Override
            public SkuListBean createFromParcel(Parcel in) {
                return new SkuListBean(in);
            }

            @Override
            public SkuListBean[] newArray(int size) {
                return new SkuListBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeSerializable(sku);
            // writeList writes each element through writeValue. For these Parcelable elements,
            // that records the class name and then calls the element's writeToParcel.
            dest.writeList(attr_valueMapList);
        }

    }

    /**
     * One product attribute and the full list of its values. The values' isSelect and selectable
     * flags survive a parcel round trip.
     */
    public static class AttrListBean implements Parcelable {

        private AttrBean attr;

        private List<AttrValueListBean> attrValueList;

        public AttrBean getAttr() {
            return attr;
        }

        public List<AttrValueListBean> getAttrValueList() {
            return attrValueList;
        }

        public static class AttrBean implements Serializable {
            private int productAttrId;
            private int productId;
            private String attrName;
            private String editTime;

            public int getProductAttrId() {
                return productAttrId;
            }

            public int getProductId() {
                return productId;
            }

            public String getAttrName() {
                return attrName;
            }

            public String getEditTime() {
                return editTime;
            }

            public AttrBean() {
            }

            protected AttrBean(Parcel in) {
                productAttrId = in.readInt();
                productId = in.readInt();
                attrName = in.readString();
                editTime = in.readString();
            }

            public static final Creator<AttrBean> CREATOR = new Creator<AttrBean>() {
                @Override
                public AttrBean createFromParcel(Parcel in) {
                    return new AttrBean(in);
                }

                @Override
                public AttrBean[] newArray(int size) {
                    return new AttrBean[size];
                }
            };
        }

        /**
         * Unlike ValueBean, this holder is Parcelable and carries two mutable flags, isSelect and
         * selectable. Both start false.
         */
        public static class AttrValueListBean implements Parcelable {
            private int attrValueId;
            private int productAttrId;
            private String attrValueName;
            private String editTime;
            private boolean isSelect;
            private boolean selectable;

            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }

            public boolean isSelectable() {
                return selectable;
            }

            public void setSelectable(boolean selectable) {
                this.selectable = selectable;
            }

            public int getAttrValueId() {
                return attrValueId;
            }

            public int getProductAttrId() {
                return productAttrId;
            }

            public String getAttrValueName() {
                return attrValueName;
            }

            public String getEditTime() {
                return editTime;
            }

            public AttrValueListBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.attrValueId);
                dest.writeInt(this.productAttrId);
                dest.writeString(this.attrValueName);
                dest.writeString(this.editTime);
                // Each boolean goes in as one byte, 1 for true and 0 for false, and the reader
                // treats any non-zero byte as true. They come last, after the two ints and two
                // strings, and the Parcel constructor keeps that order.
                dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
                dest.writeByte(this.selectable ? (byte) 1 : (byte) 0);
            }

            protected AttrValueListBean(Parcel in) {
                this.attrValueId = in.readInt();
                this.productAttrId = in.readInt();
                this.attrValueName = in.readString();
                this.editTime = in.readString();
                this.isSelect = in.readByte() != 0;
                this.selectable = in.readByte() != 0;
            }

            public static final Creator<AttrValueListBean> CREATOR = new Creator<AttrValueListBean>() {
                @Override
                public AttrValueListBean createFromParcel(Parcel source) {
                    return new AttrValueListBean(source);
                }

                @Override
                public AttrValueListBean[] newArray(int size) {
                    return new AttrValueListBean[size];
                }
            };
        }

        public AttrListBean() {
        }

        protected AttrListBean(Parcel in) {
            attr = (AttrBean) in.readSerializable();
            attrValueList = new ArrayList<>();
            // Follows the same pattern as SkuListBean: create a fresh list, then call readList
            // with the element class loader so each AttrValueListBean is rebuilt through its
            // CREATOR.
            in.readList(attrValueList, AttrValueListBean.class.getClassLoader());
        }

        public static final Creator<AttrListBean> CREATOR = new Creator<AttrListBean>() {
            @Override
            public AttrListBean createFromParcel(Parcel in) {
                return new AttrListBean(in);
            }

            @Override
            public AttrListBean[] newArray(int size) {
                return new AttrListBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // attr goes through Java serialization and attrValueList through writeList, and the
            // Parcel constructor reads them back in this order.
            dest.writeSerializable(attr);
            dest.writeList(attrValueList);
        }
    }

    /**
     * One image record, written and read as two ints then three strings: productImgId, productId,
     * addTime, productImg, productImgUrl. Both sides use this order.
     */
    public static class ProductImgsBean implements Parcelable {

        private int productImgId;
        private int productId;
        private String addTime;
        private String productImg;
        private String productImgUrl;

        public int getProductImgId() {
            return productImgId;
        }

        public int getProductId() {
            return productId;
        }

        public String getAddTime() {
            return addTime;
        }

        public String getProductImg() {
            return productImg;
        }

        public String getProductImgUrl() {
            return productImgUrl;
        }

        public ProductImgsBean() {
        }

        protected ProductImgsBean(Parcel in) {
            productImgId = in.readInt();
            productId = in.readInt();
            addTime = in.readString();
            productImg = in.readString();
            productImgUrl = in.readString();
        }

        public static final Creator<ProductImgsBean> CREATOR = new Creator<ProductImgsBean>() {
            @Override
            public ProductImgsBean createFromParcel(Parcel in) {
                return new ProductImgsBean(in);
            }

            @Override
            public ProductImgsBean[] newArray(int size) {
                return new ProductImgsBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(productImgId);
            dest.writeInt(productId);
            dest.writeString(addTime);
            dest.writeString(productImg);
            dest.writeString(productImgUrl);
        }
    }

    /**
     * The main product record. Product writes it with writeSerializable, so Java serialization
     * carries all of its fields, including pictureUrl, productLabelUrl and the three counters.
     */
    public static class ProductBean implements Serializable {

        private String pictureUrl;

        private String productLabelUrl;


        /**
         * buyNum, maxNumber and customNumber have setters, so they can change after the record is
         * built. Nothing here bounds buyNum by maxNumber.
         */
        private int buyNum;
        private int maxNumber;
        private int customNumber;
        private int productId;
        private String productName;
        private String productType;
        private String productAd;
        private String productImg;
        private String productDescription;
        /**
         * Stock, prices and atoshiGiftRatio are Strings. Convert them before comparing or
         * computing, because string order differs from numeric order: "10" sorts before "9".
         */
        private String productStock;
        private String productPrice;
        private String productActivityPrice;
        private String atoshiGiftRatio;
        private String givenCalculatePower;
        private int status;
        private int sort;
        private int productSortId;

        public String getPictureUrl() {
            return pictureUrl;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }

        public String getProductLabelUrl() {
            return productLabelUrl;
        }

        public void setProductLabelUrl(String productLabelUrl) {
            this.productLabelUrl = productLabelUrl;
        }

        public int getBuyNum() {
            return buyNum;
        }

        public void setBuyNum(int buyNum) {
            this.buyNum = buyNum;
        }

        public int getMaxNumber() {
            return maxNumber;
        }

        public void setMaxNumber(int maxNumber) {
            this.maxNumber = maxNumber;
        }

        public int getCustomNumber() {
            return customNumber;
        }

        public void setCustomNumber(int customNumber) {
            this.customNumber = customNumber;
        }

        public int getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductType() {
            return productType;
        }

        public String getProductAd() {
            return productAd;
        }

        public String getProductImg() {
            return productImg;
        }

        public String getProductDescription() {
            return productDescription;
        }

        public String getProductStock() {
            return productStock;
        }

        public String getProductPrice() {
            return productPrice;
        }

        public String getProductActivityPrice() {
            return productActivityPrice;
        }

        public String getAtoshiGiftRatio() {
            return atoshiGiftRatio;
        }

        public String getGivenCalculatePower() {
            return givenCalculatePower;
        }

        public int getStatus() {
            return status;
        }

        public int getSort() {
            return sort;
        }

        public int getProductSortId() {
            return productSortId;
        }

        public ProductBean() {
        }

        /**
         * Reads productId, then ten strings, then status, sort and productSortId. pictureUrl,
         * productLabelUrl and the three counters are not read and keep their defaults.
         */
        protected ProductBean(Parcel in) {
            productId = in.readInt();
            productName = in.readString();
            productType = in.readString();
            productAd = in.readString();
            productImg = in.readString();
            productDescription = in.readString();
            productStock = in.readString();
            productPrice = in.readString();
            productActivityPrice = in.readString();
            atoshiGiftRatio = in.readString();
            givenCalculatePower = in.readString();
            status = in.readInt();
            sort = in.readInt();
            productSortId = in.readInt();
        }

        public static final Creator<ProductBean> CREATOR = new Creator<ProductBean>() {
            @Override
            public ProductBean createFromParcel(Parcel in) {
                return new ProductBean(in);
            }

            @Override
            public ProductBean[] newArray(int size) {
                return new ProductBean[size];
            }
        };
    }

    /**
     * Video record, written and read as two ints then two strings, in the same order on both
     * sides.
     */
    public static class ProductVideoUrlByProductId implements Parcelable {

        private int productVideoId;
        private int productId;
        private String productVideoImgUrl;
        private String productVideoUrl;

        public int getProductVideoId() {
            return productVideoId;
        }

        public int getProductId() {
            return productId;
        }

        public String getProductVideoImgUrl() {
            return productVideoImgUrl;
        }

        public String getProductVideoUrl() {
            return productVideoUrl;
        }

        public ProductVideoUrlByProductId() {
        }

        protected ProductVideoUrlByProductId(Parcel in) {
            productVideoId = in.readInt();
            productId = in.readInt();
            productVideoImgUrl = in.readString();
            productVideoUrl = in.readString();
        }

        public static final Creator<ProductVideoUrlByProductId> CREATOR = new Creator<ProductVideoUrlByProductId>() {
            @Override
            public ProductVideoUrlByProductId createFromParcel(Parcel in) {
                return new ProductVideoUrlByProductId(in);
            }

            @Override
            public ProductVideoUrlByProductId[] newArray(int size) {
                return new ProductVideoUrlByProductId[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(productVideoId);
            dest.writeInt(productId);
            dest.writeString(productVideoImgUrl);
            dest.writeString(productVideoUrl);
        }
    }

    public Product() {
    }

    /**
     * 0 means the parcelled content holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is product, productImgs, attrList, skuList, and the Parcel constructor reads
        // them back the same way. A new field must go at the same position on both sides, or every
        // later read is misaligned.
        dest.writeSerializable(product);
        dest.writeList(productImgs);
        dest.writeList(attrList);
        dest.writeList(skuList);
    }

    protected Product(Parcel in) {
        // Each list is created empty before readList, because readList appends to the list it is
        // given. The class loaders let Parcel find the CREATOR of each element type.
        product = (ProductBean) in.readSerializable();
        productImgs = new ArrayList<>();
        in.readList(productImgs, ProductImgsBean.class.getClassLoader());
        attrList = new ArrayList<>();
        in.readList(attrList, AttrListBean.class.getClassLoader());
        skuList = new ArrayList<>();
        in.readList(skuList, SkuListBean.class.getClassLoader());
    }

    /**
     * CREATOR is the static field Android looks up to rebuild a Product from a Parcel. newArray
     * only allocates an array of nulls.
     */
    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel in) {
            return new Product(in);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };
}
