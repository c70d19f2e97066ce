/*
 * Produces one device identifier and caches it in a static field and in an MMKV store, and copies
 * freshly generated values to a hidden file at the external storage root. getUuid drives
 * everything through createUUID, which tries in order: the MMKV value, the file, the telephony
 * device ID, the Android ID, and finally a random UUID. Because the file is checked before any new
 * value is generated, a run with an empty MMKV store can recover an earlier value. getUuid returns
 * "0" whenever the chain ends with an empty value.
 */
package com.peldetec.common.utils;

import android.content.Context;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.mmkv.MMKV;
import com.peldetec.common.application.BaseApplication;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.util.UUID;

/**
 * 获取设备唯一标识
 */

public class DeviceUuidFactory {

    /**
     * Name of the MMKV store; PREFS_DEVICE_ID is the key inside it, and both have the same text.
     */
    protected static final String PREFS_FILE = "dev_id";
    protected static final String PREFS_DEVICE_ID = "dev_id";
    protected static final String DEVICE_UUID_FILE_NAME = ".dev_id.txt"; //要保存的uuid文件（隐藏文件）

    /**
     * Shared result of createUUID; getAndroidId also writes it directly.
     */
    protected static String uuid;
    protected static MMKV mmkv;

    /**
     * 创建一个唯一标识，需要授权Manifest.permission.READ_PHONE_STATE
     */
    private static void createUUID(Context context) {
        // Double-checked, so once uuid is set, later getUuid calls return without locking or
        // touching storage.
        if (uuid == null) {
            synchronized (DeviceUuidFactory.class) {
                if (uuid == null) {
                    final String id = instance().decodeString(PREFS_DEVICE_ID, null);
                    if (id != null) {
                        // Use the ids previously computed and stored in the prefs file

                        uuid = id;
                        Log.e("uuid:", uuid.toString());

                    } else {

                        // The file is read twice, once to test and once to take the value. A file
                        // holding an empty string passes the test, so uuid becomes "" and getUuid
                        // returns "0".
                        if (isExistDeviceUuidFromSD() != null) {

                            uuid = isExistDeviceUuidFromSD();
                            Log.e("uuid isExist:", uuid.toString());
                        } else {

                            try {
                                //设备标识
                                final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                                // getDeviceId can throw a SecurityException, for example without
                                // READ_PHONE_STATE, and the catch below then falls back to the
                                // Android ID path.
                                final String tmDevice = tm.getDeviceId();

                                if (!TextUtils.isEmpty(tmDevice)) {

                                    uuid = tmDevice;

                                } else {

                                    // getAndroidId stores its pick in uuid itself rather than
                                    // returning it.
                                    getAndroidId(context);
                                }
                            } catch (Exception e) {

                                getAndroidId(context);
                            }

                            //保存到SD卡
                            saveDeviceUuidToSD(uuid);

                        }

                        // Reached for both the file value and a freshly generated one, so the MMKV
                        // copy matches whatever was chosen; only a fresh value is also written to
                        // the file.
                        instance().encode(PREFS_DEVICE_ID, uuid);
                    }
                }
            }
        }
    }


    /**
     * Returns the whole content of the hidden file at the external storage root, or null when it
     * is missing or any read fails; the content is read in 100-char chunks and not trimmed.
     */
    private static String isExistDeviceUuidFromSD() {
        FileReader reader = null;
        try {
            File sdCardDir = Environment.getExternalStorageDirectory();
            String sdRootPath = sdCardDir.getAbsolutePath();
            File deviceUuidDir = new File(sdRootPath);
            File uuidFile = new File(deviceUuidDir, DEVICE_UUID_FILE_NAME);

            // deviceUuidDir is the storage root itself, so the first test only checks that the
            // root exists.
            if (!deviceUuidDir.exists() || !uuidFile.exists()) {

                return null;
            }

            reader = new FileReader(uuidFile);

            int i = 0;
            StringBuilder sb = new StringBuilder();
            char[] buf = new char[100];
            // read returns -1 at end of file, so a zero-length file leaves sb empty and yields "".
            while ((i = reader.read(buf)) > 0) {
                sb.append(buf, 0, i);
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Writes only when the file does not yet exist, so an existing value is never overwritten;
     * every failure is printed and dropped.
     */
    private static void saveDeviceUuidToSD(String uuid) {

        FileOutputStream fileOutputStream = null;
        OutputStreamWriter outputStreamWriter = null;

        String sdRootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        File deviceUuidFile = new File(sdRootPath, DEVICE_UUID_FILE_NAME);

        if (!deviceUuidFile.exists()) {
            try {
                fileOutputStream = new FileOutputStream(deviceUuidFile);
                try {
                    // Written as UTF-8, while the reader uses FileReader's platform default
                    // charset; the two agree for ASCII text.
                    outputStreamWriter = new OutputStreamWriter(fileOutputStream, "utf-8");
                    try {
                        outputStreamWriter.write(uuid);
                        outputStreamWriter.flush();
                        outputStreamWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * If uuid ends up empty, as it does with an empty file, the caller gets "0" instead.
     */
    public static String getUuid() {

        createUUID(BaseApplication.application);

        if (!TextUtils.isEmpty(uuid)) {
            return uuid;
        } else {
            return "0";
        }

    }


    private static void getAndroidId(Context context) {
        //取唯一标识
        final String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        Log.e("androidId:", String.valueOf(androidId));

        // A null Android ID and this one specific value both fall through to a random UUID. That
        // UUID differs on every generation, so it only stays stable through the MMKV and file
        // copies.
        if (androidId != null && !"9774d56d682e549c".equals(androidId)) {

            uuid = androidId;
        } else {

            uuid = UUID.randomUUID().toString();
        }
    }

    /**
     * synchronized on the class, like the block in createUUID that calls it, so the store is
     * opened only once, and that nested call re-enters the lock it already holds.
     */
    private static synchronized MMKV instance() {
        if (mmkv == null) {
            mmkv = MMKV.mmkvWithID(PREFS_FILE);
        }
        return mmkv;
    }
}
