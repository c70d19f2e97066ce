/*
 * Converts org.json objects into plain Java maps and lists. jsonToMap and toMap walk the tree
 * recursively, so nested objects become maps and arrays become lists. The jsonToTreeMap overloads
 * keep only the top level and turn each value into its string form. All maps are TreeMaps, so keys
 * come out in sorted order.
 */
package com.peldetec.common.utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrgJsonUtils {

    /**
     * json转map格式，嵌套的对象和数组也转换为map和list
     */
    public static Map<String, Object> jsonToMap(JSONObject object) throws JSONException {
        Map<String, Object> map = new TreeMap<>();
        // Compares against the JSONObject.NULL sentinel by identity and returns an empty map for
        // it.
        if (object != JSONObject.NULL) {
            map = toMap(object);
        }
        return map;
    }

    public static Map<String, Object> toMap(JSONObject object) throws JSONException {
        Map<String, Object> map = new TreeMap<>();

        Iterator keysItr = object.keys();
        while (keysItr.hasNext()) {
            String key = (String) keysItr.next();
            // Leaf values, including JSONObject.NULL, are stored as org.json returns them, so
            // numbers stay numbers.
            Object value = object.get(key);

            if (value instanceof JSONArray) {
                value = toList((JSONArray) value);
            } else if (value instanceof JSONObject) {
                value = toMap((JSONObject) value);
            }
            map.put(key, value);
        }
        return map;
    }

    public static List<Object> toList(JSONArray array) throws JSONException {
        List<Object> list = new ArrayList<>();
        // Element order is kept, and nested arrays become nested lists; for example, [1,[2]] gives
        // [1, [2]].
        for (int i = 0; i < array.length(); i++) {
            Object value = array.get(i);
            if (value instanceof JSONArray) {
                value = toList((JSONArray) value);
            } else if (value instanceof JSONObject) {
                value = toMap((JSONObject) value);
            }
            list.add(value);
        }
        return list;
    }


    /**
     * Example: {"b":1,"a":{"x":2}} gives a="{\"x\":2}" and b="1", whereas toMap keeps a as a map
     * and b as 1. Unparseable input is printed and yields an empty map.
     */
    public static Map<String, Object> jsonToTreeMap(String input) {
        Map<String, Object> map = new TreeMap<>();
        try {
            JSONObject jsonInput = new JSONObject(input);
            Iterator<String> it = jsonInput.keys();
            while (it.hasNext()) {
                String key = (String) it.next();
                map.put(key, jsonInput.getString(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Same as the String overload but on an already parsed object; a null argument throws
     * NullPointerException, which is not caught here.
     */
    public static Map<String, Object> jsonToTreeMap(JSONObject jsonObject) {
        Map<String, Object> map = new TreeMap<>();
        try {
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                map.put(key, jsonObject.getString(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

}
