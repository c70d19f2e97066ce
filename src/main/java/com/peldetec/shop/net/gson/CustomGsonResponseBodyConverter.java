/*
 * Turns an HTTP response body into the target type with Gson, after checking the raw JSON's code
 * field first. A 401 or 403 while a token is stored clears preferences, returns to the home screen
 * and posts "MallFragment" on the EventBus. The body is read once into a string so the same text
 * serves both the check and the Gson parse.
 */
package com.peldetec.shop.net.gson;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.peldetec.shop.Utils.ActivityManager;
import com.peldetec.shop.Utils.PrefTool;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.Converter;

final class CustomGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    CustomGsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }


    @Override
    public T convert(ResponseBody value) throws IOException {
        // string() consumes the body, so the text is kept here and wrapped again below for
        // parsing.
        String temp = value.string();
        try {
            if (!TextUtils.isEmpty(temp)) {
                JSONObject jsonObject = new JSONObject(temp);
                // getInt throws when the body is not a JSON object or code is missing or not
                // numeric. The catch only logs this and parsing still goes ahead.
                int code = jsonObject.getInt("code");
                //如果未登录
                if ((code == 403 || code == 401) && !TextUtils.isEmpty(PrefTool.getString("token"))) {
                    // 清除数据并返回首页
                    PrefTool.clear();
                    ActivityManager.INSTANCE.returnToHome();
                    // 切换到MallFragment
                    EventBus.getDefault().post("MallFragment");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ByteArrayInputStream bais = new ByteArrayInputStream(temp.getBytes());
        InputStreamReader isr = new InputStreamReader(bais);
        JsonReader jsonReader = gson.newJsonReader(isr);
        T result = null;
        try {
            result = adapter.read(jsonReader);
            // Trailing content after the first value, such as "{}{}", counts as a parse failure.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any parse failure, including an empty body, is rethrown as an IOException so the
            // caller receives the error.
            throw new IOException(e);
        } finally {
            // Closing in finally releases the body whether parsing succeeded or threw.
            value.close();
        }
        return result;
    }
}
