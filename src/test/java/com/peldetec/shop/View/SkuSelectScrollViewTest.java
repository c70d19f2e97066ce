/*
 * Checks SkuSelectScrollView against a two-attribute product built from JSON with Gson. The
 * listener in setUp logs each callback as a string in events and keeps the last SKU handed over.
 * Taps find a value's TextView by its text inside the view's row container and click it. The tests
 * check several things. A value that no SKU pairs with the current choice is disabled. One value
 * per attribute yields the matching SKU. Dropping a value clears the selection. A product with a
 * single SKU starts with it chosen.
 */
package com.peldetec.shop.View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.peldetec.shop.Bean.Product;
import com.peldetec.shop.Bean.SelectSkuAttr;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The product sheet buys the SKU that the chosen values name, with that SKU's stock. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SkuSelectScrollViewTest {

    private SkuSelectScrollView view;
    /**
     * Callback order as text, such as "select 蓝" or "sku 3", compared whole at the end of a test.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Last SKU passed to onSkuSelected; it is not cleared when a value is dropped, so emptiness is
     * checked through view.getSelectedSku instead.
     */
    private Product.SkuListBean selected;

    @Before
    public void setUp() {
        view = new SkuSelectScrollView(RuntimeEnvironment.getApplication());
        view.setListener(new OnSkuListener() {
            @Override
            public void onSelect(SelectSkuAttr attr) {
                events.add("select " + attr.getValue());
            }

            @Override
            public void onUnselected(SelectSkuAttr attr) {
                events.add("unselect " + attr.getValue());
            }

            @Override
            public void onSkuSelected(Product.SkuListBean sku) {
                selected = sku;
                events.add("sku " + sku.getSku().getSkuId());
            }
        });
    }

    @Test
    public void choosingOneValuePerAttributePicksTheMatchingSku() {
        // Three SKUs: 红/S id 1 stock 5, 红/M id 2 stock 0, 蓝/S id 3 stock 7; nothing is 蓝/M.
        Product product = product(sku("红", "S", 1, 5), sku("红", "M", 2, 0), sku("蓝", "S", 3, 7));
        view.setAttrList(product.getAttrList(), product.getSkuList());

        tap(0, "蓝");
        // No SKU is 蓝 and M: M is off, and a tap on it changes nothing.
        assertFalse(item(1, "M").isEnabled());
        tap(1, "M");
        // With 蓝 chosen, S completes 蓝/S, which is SKU 3 with stock 7.
        tap(1, "S");
        assertEquals(3, selected.getSku().getSkuId());
        assertEquals(7, view.getSelectedSku().getSku().getSkuStock());

        // A second tap on 蓝 drops it, so no SKU is selected and 颜色 is again the first row without
        // a value.
        tap(0, "蓝");
        assertNull(view.getSelectedSku());
        assertEquals("颜色", view.getFirstUnelectedAttributeName());
        // S stays chosen, so 红 with S gives SKU 1 with stock 5.
        tap(0, "红");
        assertEquals(5, selected.getSku().getSkuStock());
        // The trace gives select 蓝, then sku 3 from the S tap, unselect 蓝, then sku 1 from the 红
        // tap; the ignored M tap adds nothing.
        assertEquals("[select 蓝, sku 3, unselect 蓝, sku 1]", events.toString());
    }

    @Test
    public void aSingleSkuIsChosenFromTheStart() {
        // One SKU, 红/S id 9, is selected with no taps, and no attribute is left unselected.
        Product product = product(sku("红", "S", 9, 4));
        view.setAttrList(product.getAttrList(), product.getSkuList());
        assertEquals(9, view.getSelectedSku().getSku().getSkuId());
        assertEquals("", view.getAllUnelectedAttributeName());
    }

    /** A product with the rows 颜色 (红, 蓝) and 尺码 (S, M) and the given SKUs. */
    private static Product product(String... skus) {
        // The single-quoted JSON is accepted because Gson parses strings leniently.
        String attrs = "{'attr':{'attrName':'颜色'},'attrValueList':[{'attrValueName':'红'},{'attrValueName':'蓝'}]},"
                + "{'attr':{'attrName':'尺码'},'attrValueList':[{'attrValueName':'S'},{'attrValueName':'M'}]}";
        return new Gson().fromJson("{'attrList':[" + attrs + "],'skuList':[" + String.join(",", skus) + "]}", Product.class);
    }

    private static String sku(String colour, String size, int skuId, int stock) {
        // Each SKU names its id and stock and maps 颜色 and 尺码 to one value each, which is what the
        // view matches taps against.
        return String.format("{'sku':{'skuId':%d,'skuStock':%d},'attr_valueMapList':["
                + "{'attr':{'attrName':'颜色'},'value':{'attrValueName':'%s'}},"
                + "{'attr':{'attrName':'尺码'},'value':{'attrValueName':'%s'}}]}", skuId, stock, colour, size);
    }

    private TextView item(int row, String value) {
        // Takes the row's child at index 1 as the group of value views, then searches it by text;
        // a missing value throws an AssertionError naming row and value.
        ViewGroup values = (ViewGroup) ((ViewGroup) view.getSkuContainerLayout().getChildAt(row)).getChildAt(1);
        for (int i = 0; i < values.getChildCount(); i++) {
            TextView item = (TextView) values.getChildAt(i);
            if (item.getText().toString().equals(value)) {
                return item;
            }
        }
        throw new AssertionError("no value " + value + " in row " + row);
    }

    private void tap(int row, String value) {
        item(row, value).performClick();
    }
}
