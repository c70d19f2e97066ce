/*
 * Robolectric runs these checks so that org.json works as on a device, since its plain JVM stub
 * classes only throw.
 */
package com.peldetec.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

/** The request signing reads bodies through these maps: keys must come out sorted at every depth. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OrgJsonUtilsTest {

    @Test
    public void jsonToMapSortsKeysAtEveryDepth() throws Exception {
        Map<String, Object> map = OrgJsonUtils.jsonToMap(new JSONObject(
                "{\"b\":1,\"a\":{\"z\":true,\"c\":[{\"y\":1,\"x\":2}]}}"));
        assertEquals("[a, b]", map.keySet().toString());
        Map<?, ?> a = (Map<?, ?>) map.get("a");
        assertEquals("[c, z]", a.keySet().toString());
        // The object inside the array also becomes a map and is reordered from y,x to x,y, so the
        // sorting reaches into lists.
        assertEquals("{x=2, y=1}", ((List<?>) a.get("c")).get(0).toString());
    }

    @Test
    public void jsonToTreeMapKeepsValuesAsTextAndSurvivesBadInput() {
        // The nested object stays as its JSON text, not a map; only the top-level keys are sorted.
        assertEquals("{a={\"k\":1}, b=2}", OrgJsonUtils.jsonToTreeMap("{\"b\":2,\"a\":{\"k\":1}}").toString());
        // Input that can't be parsed gives an empty map, not an exception.
        assertTrue(OrgJsonUtils.jsonToTreeMap("not json").isEmpty());
    }
}
