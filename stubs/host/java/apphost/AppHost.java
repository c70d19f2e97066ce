package apphost;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;

import stubserver.ShopServer;

/**
 * The start command: runs the app under Robolectric, its host here. It starts the stand-in shop server and points the
 * app at it (the shop.server setting), lets Robolectric create the Application from the manifest and opens the
 * launcher, or an Activity named with -Dhost.activity (extras from -Dhost.extras "k=v;k2=int:3;k3=bool:true") or a
 * VIEW link (-Dhost.link), as `am start` would. Then it follows the steps of the file -Dhost.steps (see Device) and
 * after each prints the top Activity, its visible texts and any new toast, and writes a PNG into -Dhost.out
 * (target/host). It is not a test: surefire leaves it out unless it is named with -Dtest=AppHost.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-mdpi")
public class AppHost {

    static {
        // before the Application starts
        if (System.getProperty("shop.server") == null && System.getenv("SHOP_SERVER") == null) {
            System.setProperty("shop.server", ShopServer.start(Integer.getInteger("host.port", 0)).baseUrl());
        }
    }

    @Test
    public void run() throws Exception {
        Device device = new Device(new File(System.getProperty("host.out", "target/host")));
        System.out.println("server " + System.getProperty("shop.server", System.getenv("SHOP_SERVER")));
        Application app = RuntimeEnvironment.getApplication();
        String link = System.getProperty("host.link");
        String name = System.getProperty("host.activity");
        Intent first = link != null ? new Intent(Intent.ACTION_VIEW, Uri.parse(link)) : new Intent(Intent.ACTION_MAIN);
        first.setComponent(new ComponentName(app, name != null ? name : launcher(app)));
        extras(first, System.getProperty("host.extras", ""));
        device.launch(first);
        System.out.print(device.report("start"));
        String steps = System.getProperty("host.steps");
        if (steps == null) return;
        for (String line : Files.readAllLines(new File(steps).toPath())) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            try {
                device.step(line);
            } catch (Throwable t) {
                System.out.println("! step failed: " + t);
            }
            System.out.print(device.report(line));
        }
    }

    static String launcher(Application app) {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        return app.getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo.name;
    }

    static void extras(Intent intent, String spec) {
        for (String kv : spec.split(";")) {
            int eq = kv.indexOf('=');
            if (eq < 0) continue;
            String k = kv.substring(0, eq).trim(), v = kv.substring(eq + 1);
            if (v.startsWith("int:")) intent.putExtra(k, Integer.parseInt(v.substring(4)));
            else if (v.startsWith("long:")) intent.putExtra(k, Long.parseLong(v.substring(5)));
            else if (v.startsWith("bool:")) intent.putExtra(k, Boolean.parseBoolean(v.substring(5)));
            else intent.putExtra(k, v);
        }
    }
}
