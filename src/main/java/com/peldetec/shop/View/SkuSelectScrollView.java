package com.peldetec.shop.View;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.peldetec.common.utils.ViewUtils;
import com.peldetec.shop.Bean.Product;
import com.peldetec.shop.Bean.SelectSkuAttr;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * <p>规格选择器：商品用（积分商品用 ExchangeSkuScrollView）</p>
 */
public class SkuSelectScrollView extends SkuMaxHeightScrollView implements SkuItemLayout.OnSkuItemSelectListener {

    private OnSkuListener listener;

    private LinearLayout skuContainerLayout;
    private List<SelectSkuAttr> selectedAttributeList;
    private List<Product.AttrListBean> attrList;
    private List<Product.SkuListBean> skuListBeans;

    public SkuSelectScrollView(Context context) {
        super(context);

        init(context, null);
    }

    public SkuSelectScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setFillViewport(true);
        setOverScrollMode(OVER_SCROLL_NEVER);

        // The container is built with the same attrs as this view.
        skuContainerLayout = new LinearLayout(context, attrs);
        skuContainerLayout.setId(ViewUtils.generateViewId());
        skuContainerLayout.setOrientation(LinearLayout.VERTICAL);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        skuContainerLayout.setLayoutParams(lp);

        addView(skuContainerLayout);
    }

    public LinearLayout getSkuContainerLayout() {
        return skuContainerLayout;
    }

    public void setListener(OnSkuListener listener) {
        this.listener = listener;
    }

    public void setSelectedSku(Product.SkuListBean sku){

    }

    /**
     * 设置商品的规格参数
     *
     * @param attrList String = 属性类型
     */
    public void setAttrList(List<Product.AttrListBean> attrList, List<Product.SkuListBean> skus) {
        this.skuListBeans = skus;
        this.attrList = attrList;
        // Old rows are removed so repeated calls rebuild from scratch.
        skuContainerLayout.removeAllViews();

        // 将属性组别和属性值分类
        Map<String, List<String>> attrsMap = getAttrGroup(this.attrList);

        // 存放已选择的sku属性，默认是空属性
        selectedAttributeList = new LinkedList<>();

        // 遍历属性并添加到容器布局中
        int index = 0;
        // The LinkedHashMap keeps group order, so row i matches entry i of selectedAttributeList.
        // Each sku's attr_valueMapList is read by the same position.
        for (Map.Entry<String, List<String>> attrEntry : attrsMap.entrySet()) {
            // 创建SkuItemLayout子布局
            SkuItemLayout subLayout = new SkuItemLayout(getContext());
            subLayout.setId(ViewUtils.generateViewId());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            subLayout.setLayoutParams(lp);
            // index comes back as layoutPosition in onSelect.
            subLayout.buildItemLayout(index, attrEntry.getKey(), attrEntry.getValue());
            // 为子布局添加监听
            subLayout.setListener(this);
            // 将子布局添加在容器布局中
            skuContainerLayout.addView(subLayout);

            // 记录这个子布局的默认属性
            selectedAttributeList.add(new SelectSkuAttr(attrEntry.getKey(), ""));

            index++;
        }

        // 如果这个商品的规格只有一个的话就直接将这个规格值定为默认值
        if (skus.size() == 1) {
            selectedAttributeList.clear();
            List<Product.SkuListBean.AttrValueMapListBean> list = skus.get(0).getAttr_valueMapList();
            for (Product.SkuListBean.AttrValueMapListBean exchangeProperty : list) {
                selectedAttributeList.add(new SelectSkuAttr(exchangeProperty.getAttr().getAttrName(), exchangeProperty.getValue().getAttrValueName()));
            }
        }

        clearAllLayoutStatus(); //清除所有布局的选择状态
        optionLayoutEnableStatus(); //设置布局item的可用状态
        optionLayoutSelectStatus();//设置布局item的选择状态
    }

    /**
     * 获取要展示的规格属性名称和属性值 规格组
     */
    private Map<String, List<String>> getAttrGroup(List<Product.AttrListBean> attrList) {
        // Groups sharing a name merge and repeated values are dropped. A group with no values gets
        // no entry and no row.
        Map<String, List<String>> attrsMap = new LinkedHashMap<>();
        for (int i = 0; i < attrList.size(); i++) {
            String attrName = attrList.get(i).getAttr().getAttrName();
            for (int j = 0; j < attrList.get(i).getAttrValueList().size(); j++) {
                String attrValueName = attrList.get(i).getAttrValueList().get(j).getAttrValueName();
                if (!attrsMap.containsKey(attrName)) {
                    attrsMap.put(attrName, new LinkedList<String>());
                }
                if (!attrsMap.get(attrName).contains(attrValueName)) {
                    attrsMap.get(attrName).add(attrValueName);
                }
            }
        }

        return attrsMap;
    }

    /**
     * 清除所有布局的选择状态
     */
    private void clearAllLayoutStatus() {
        for (int i = 0; i < skuContainerLayout.getChildCount(); i++) {
            SkuItemLayout childView = (SkuItemLayout) skuContainerLayout.getChildAt(i);
            childView.clearItemViewStatus();
        }
    }

    /**
     * 设置布局item的可用状态
     */
    private void optionLayoutEnableStatus() {
        if (skuContainerLayout.getChildCount() <= 1) { //如果子布局的长度小于等于1
            optionLayoutEnableStatusSingleProperty(); //设置单个属性元素的可用状态
        } else {
            optionLayoutEnableStatusMultipleProperties(); //设置多个属性元素的可用状态
        }
    }

    /**
     * 设置单属性的布局item可用状态
     */
    private void optionLayoutEnableStatusSingleProperty() {
        // With a single row, every value found in any sku is enabled, whatever is selected.
        SkuItemLayout skuItemLayout = (SkuItemLayout) skuContainerLayout.getChildAt(0); //获取单个布局规格值
        Log.i("cs", "skuListBeans size" + skuListBeans.size());
        for (int i = 0; i < skuListBeans.size(); i++) { //循环积分列表长度
            List<Product.SkuListBean.AttrValueMapListBean> list = skuListBeans.get(i).getAttr_valueMapList();
            for (int j = 0; j < list.size(); j++) { //循环属性列表
                skuItemLayout.optionItemViewEnableStatus(list.get(j).getValue().getAttrValueName()); //设置孩子布局元素为可用状态
            }
        }
    }

    /**
     * 设置多属性的布局item可用状态
     */
    private void optionLayoutEnableStatusMultipleProperties() {
        for (int i = 0; i < skuContainerLayout.getChildCount(); i++) { //大类长度
            SkuItemLayout skuItemLayout = (SkuItemLayout) skuContainerLayout.getChildAt(i); //获取单个布局规格值
            for (int j = 0; j < skuListBeans.size(); j++) { //循环积分列表长度
                // true here marks a conflict: the sku differs from a value selected in another
                // row.
                boolean isThisCompatible = false; //此sku是否与其他已选属性值不一致
                List<Product.SkuListBean.AttrValueMapListBean> list = skuListBeans.get(j).getAttr_valueMapList();
                for (int k = 0; k < selectedAttributeList.size(); k++) { //子属性长度
                    // The row's own selection is skipped, so other values in the same row stay
                    // enabled.
                    if (i != k) { //在属性值类型不为空的情况下判断
                        if (!"".equals(selectedAttributeList.get(k).getValue())) {
                            isThisCompatible = !selectedAttributeList.get(k).getValue().equals(list.get(k).getValue().getAttrValueName());
                            if (isThisCompatible) {
                                break;
                            }
                        }
                    }
                }

                // This guard skips skus whose attribute list is shorter than the row index.
                if (!isThisCompatible && i < list.size()) { //与已选属性不冲突，并且属性index小于规格值数量
                    skuItemLayout.optionItemViewEnableStatus(list.get(i).getValue().getAttrValueName());
                }
            }
        }
    }

    /**
     * 设置布局item的选择状态
     */
    private void optionLayoutSelectStatus() {
        for (int i = 0; i < skuContainerLayout.getChildCount(); i++) {
            SkuItemLayout childView = (SkuItemLayout) skuContainerLayout.getChildAt(i);
            // selectedAttributeList must hold at least one entry per row.
            childView.optionItemViewSelectStatus(selectedAttributeList.get(i)); //设置孩子规格布局为选择状态
        }
    }

    /**
     * 是否已经选择了满足条件的sku
     *
     * @return true:已选择，false:未选择
     */
    private boolean isSkuSelected() {
        // An empty list counts as selected.
        for (SelectSkuAttr attr : selectedAttributeList) {
            if (TextUtils.isEmpty(attr.getValue())) {
                return false;
            }
        }
        return true;
    }

    /**
     * 获取第一个没有选择的商品规格属性名
     *
     * @return 商品规格属性名
     */
    public String getFirstUnelectedAttributeName() {
        for (int i = 0; i < skuContainerLayout.getChildCount(); i++) {
            SkuItemLayout childView = (SkuItemLayout) skuContainerLayout.getChildAt(i);
            if (!childView.isSelected()) {
                return childView.getAttributeName();
            }
        }
        return "";
    }

    /**
     * 获取所有没有选择的商品规格属性名
     *
     * @return 商品规格属性名
     */
    public String getAllUnelectedAttributeName() {
        // Names are joined with "、", e.g. "颜色、尺码".
        String names = "";
        for (int i = 0; i < skuContainerLayout.getChildCount(); i++) {
            SkuItemLayout childView = (SkuItemLayout) skuContainerLayout.getChildAt(i);
            if (!childView.isSelected()) {
                if (names.length() > 0) {
                    names += "、";
                }
                names += childView.getAttributeName();
            }
        }
        return names;
    }

    /**
     * 获取已经选择的sku，如果没选择完会返回空
     *
     * @return SkuListBean 选中族价格属性
     */
    public Product.SkuListBean getSelectedSku() {
        if (!isSkuSelected()) {
            return null;
        }
        // 遍历所有sku的属性集合 然后与选择的属性集合比较
        int selectedAttributesCount = skuContainerLayout.getChildCount();
        for (int i = 0; i < skuListBeans.size(); i++) {
            Product.SkuListBean skuListBean = skuListBeans.get(i); //获取积分对象
            int count = 0;
            // The first childCount attributes are compared position by position. The first sku
            // matching all of them wins, and null comes back if none does.
            for (int j = 0; j != selectedAttributesCount;j++) {
                if (skuListBean.getAttr_valueMapList().get(j).getValue().getAttrValueName().equals(selectedAttributeList.get(j).getValue())) {
                    count++;
                }
            }

            if (count == selectedAttributesCount) {
                return skuListBean;
            }
        }
        return null;
    }

    /**
     * 是否是相同的sku属性
     *
     * @param attr1 SkuAttr 属性1
     * @param attr2 SkuAttr 属性2
     * @return true:相同，false不同
     */
    private boolean isSameSkuAttribute(SelectSkuAttr attr1, SelectSkuAttr attr2) {
        // 如果属性名和属性都相同则返回true,否则返回false
        if (attr1.getAttr().equals(attr2.getAttr())
                && attr1.getValue().equals(attr2.getValue())) {
            return true;
        }
        return false;
    }

    /**
     * 布局规格点击
     *
     * @param layoutPosition 位置
     * @param select         是否选中
     * @param selectSkuAttr  属性名称，属性值
     */
    @Override
    public void onSelect(int layoutPosition, boolean select, SelectSkuAttr selectSkuAttr) {
        if (select) { //选择状态
            // Selecting replaces the entry. Unselecting blanks the value in place and keeps the
            // attribute name.
            selectedAttributeList.set(layoutPosition, selectSkuAttr);
        } else { //未选择
            selectedAttributeList.get(layoutPosition).setValue("");
        }

        // Order matters: clear, then enable, then mark the selections.
        clearAllLayoutStatus();
        optionLayoutEnableStatus();
        optionLayoutSelectStatus();

        // 返回结果
        if (isSkuSelected()) {
            listener.onSkuSelected(getSelectedSku());
        } else {
            if (select) {
                listener.onSelect(selectSkuAttr); //选择
            } else {
                listener.onUnselected(selectSkuAttr); //未选择
            }
        }
    }
}
