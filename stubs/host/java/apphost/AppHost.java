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
import java.util.List;

import stubserver.ShopServer;

/**
 * The start command: runs the app under Robolectric, its host here. It starts the stand-in shop server and points the
 * app at it (the shop.server setting), lets Robolectric create the Application from the manifest and opens the
 * launcher, or an Activity named with -Dhost.activity (extras from -Dhost.extras "k=v;k2=int:3;k3=bool:true") or a
 * VIEW link (-Dhost.link), as `am start` would. Then it follows the steps of the file -Dhost.steps (see Device), also
 * those added to it while it runs, and after each prints the top Activity, its visible texts and any new toast, and
 * writes a PNG into -Dhost.out (target/host). It is not a test: surefire leaves it out unless it is named with -Dtest=AppHost.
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
        Device.extras(first, System.getProperty("host.extras", ""));
        device.launch(first);
        System.out.print(device.report("start"));
        String steps = System.getProperty("host.steps");
        if (steps == null) return;
        // the file is followed as it grows: after its last line the app runs on and takes the lines added to it, until
        // a line "end" or a quiet minute
        java.time.Instant quiet = java.time.Instant.now(); // the real clock (the app's one runs as the app is run)
        for (int done = 0; ; ) {
            List<String> lines = Files.readAllLines(new File(steps).toPath());
            if (done >= lines.size()) {
                if (java.time.Instant.now().isAfter(quiet.plusSeconds(60))) break;
                device.waitMs(250);
                continue;
            }
            String line = lines.get(done++).trim();
            if (line.equals("end")) break;
            if (line.isEmpty() || line.startsWith("#")) continue;
            try {
                device.step(line);
            } catch (Throwable t) {
                System.out.println("! step failed: " + t);
            }
            System.out.print(device.report(line));
            if (done == lines.size()) System.out.println("(waiting for steps added to " + steps + "; a line \"end\" ends)");
            quiet = java.time.Instant.now();
        }
    }

    static String launcher(Application app) {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        return app.getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo.name;
    }
}
