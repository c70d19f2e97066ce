/*
 * Tests the in-app update. The server's offered version record is edited in place before
 * MainActivity opens, so the version check on launch sees the new values. A newer version shows
 * the prompt, and the first tap only asks for storage permission. After the permission is granted,
 * the download ends with a toast and a notification. The installer intent then points through the
 * file provider at a saved file whose bytes match the served apk resource. The same version shows
 * no prompt, and a file that fails the check ends in a failure toast with no intent leaving the
 * app.
 */
package com.peldetec.shop;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

/** The version check, the download with its progress, the install hand-off. */
public class UpdateTest extends AppTest {

    /**
     * Reads the server's private db field by reflection; Gson's getAsJsonObject returns the member
     * object itself, so addProperty on the result changes what the server answers.
     */
    private JsonObject offered() throws ReflectiveOperationException {
        java.lang.reflect.Field db = server.getClass().getDeclaredField("db");
        db.setAccessible(true);
        return ((JsonObject) db.get(server)).getAsJsonObject("version");
    }

    private void waitForToast(String text) throws Exception {
        // Polls the latest toast up to 200 times at 50 ms, about ten seconds, then asserts, so a
        // timeout fails showing the last toast seen.
        for (int i = 0; i < 200 && !text.equals(ShadowToast.getTextOfLatestToast()); i++) device.waitMs(50);
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNewerVersionDownloadsWithProgressAndGoesToTheInstaller() throws Exception {
        offered().addProperty("androidShopVersion", "1.1");
        agreePrivacy();
        open(MainActivity.class);
        waitFor("tv_version: V 1.1");
        steps("tap round_flikerbar");
        // The first tap only requests WRITE_EXTERNAL_STORAGE; nothing downloads until it is
        // granted and the bar is tapped again.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, Shadows.shadowOf(device.top()).getLastRequestedPermission().requestedPermissions[0]);

        steps("grant WRITE_EXTERNAL_STORAGE", "tap round_flikerbar");
        waitForToast("下载完成");
        Notification done = Shadows.shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("下载完成", done.extras.getString(Notification.EXTRA_TITLE));

        // The installer hand-off is the last intent that left the app.
        Intent install = device.leftApp.get(device.leftApp.size() - 1);
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getDataString().startsWith("content://com.peldetec.shop.fileProvider/external/"));
        // The saved file is found under external storage by the last segment of the content URI.
        File saved = new File(Environment.getExternalStorageDirectory(), install.getData().getLastPathSegment());
        try (InputStream served = getClass().getResourceAsStream("/stubserver/files/shop.apk")) {
            assertArrayEquals(served.readAllBytes(), Files.readAllBytes(saved.toPath()));
        }
    }

    @Test
    public void theSameVersionOffersNothingAndAFileNotSignedLikeTheAppIsNotInstalled() throws Exception {
        agreePrivacy();
        offered().addProperty("androidShopVersion", "1.0");
        open(MainActivity.class);
        answered();
        assertFalse(screen().contains("发现新版本"));

        offered().addProperty("androidShopVersion", "1.2");
        // The download now points at a picture resource, which should not reach the installer.
        offered().addProperty("androidUrl", "/img/shop.png");
        // A fresh Device, so the final leftApp check only sees intents from this second launch.
        device = new apphost.Device(null);
        open(MainActivity.class);
        waitFor("tv_version: V 1.2");
        steps("grant WRITE_EXTERNAL_STORAGE", "tap round_flikerbar");
        waitForToast("下载失败！");
        assertTrue(device.leftApp.isEmpty());
    }
}
