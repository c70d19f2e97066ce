package apphost;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplicationPackageManager;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarInputStream;

/**
 * The part of a device's package manager that Robolectric's lacks: the signers of an APK archive (checked against its
 * JAR signature), as a device reads them from an update file. Registered in robolectric.properties.
 */
@Implements(className = "android.app.ApplicationPackageManager", isInAndroidSdk = false)
public class DevicePackageManager extends ShadowApplicationPackageManager {

    @Implementation
    @Override
    protected PackageInfo getPackageArchiveInfo(String path, int flags) {
        PackageInfo info = super.getPackageArchiveInfo(path, flags & ~PackageManager.GET_SIGNATURES);
        if (info != null && (flags & PackageManager.GET_SIGNATURES) != 0) {
            try (InputStream in = new FileInputStream(path)) {
                info.signatures = signers(in);
            } catch (IOException e) {
                return null;
            }
        }
        return info;
    }

    /** The certificates every entry of the archive is signed with; null when one isn't signed or doesn't verify. */
    static Signature[] signers(InputStream apk) {
        Set<Signature> found = new LinkedHashSet<>();
        byte[] buffer = new byte[8192];
        try (JarInputStream jar = new JarInputStream(apk, true)) {
            for (JarEntry e; (e = jar.getNextJarEntry()) != null; ) {
                while (jar.read(buffer) != -1) {
                    // reading an entry to its end verifies it
                }
                if (e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
                if (e.getCertificates() == null) return null;
                for (Certificate c : e.getCertificates()) found.add(new Signature(c.getEncoded()));
            }
        } catch (IOException | SecurityException | CertificateEncodingException e) {
            return null;
        }
        return found.isEmpty() ? null : found.toArray(new Signature[0]);
    }
}
