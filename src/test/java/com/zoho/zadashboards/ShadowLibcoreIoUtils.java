package com.zoho.zadashboards;

import java.io.FileDescriptor;
import java.lang.reflect.Field;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowIoUtils;

/**
 * The host's part of libcore's IoUtils that Robolectric's own shadow lacks: acquireRawFd, through which
 * ParcelFileDescriptor.detachFd hands a file's raw descriptor on (PdfRenderer does so with the PDF a preview opens).
 * The device's version also clears the descriptor's owner tag, a member the JVM's FileDescriptor lacks, so it failed
 * with NoSuchMethodError, an Error no caller catches, which ended the Compose recomposer of the window it came from.
 * Robolectric keeps no owner tags (its setFdOwner does nothing); here the raw number is taken off the descriptor
 * (surefire opens java.io) and returned, as on the device.
 */
@Implements(className = "libcore.io.IoUtils", isInAndroidSdk = false)
public class ShadowLibcoreIoUtils extends ShadowIoUtils {
    @Implementation
    protected static int acquireRawFd(FileDescriptor fd) throws ReflectiveOperationException {
        Field raw = FileDescriptor.class.getDeclaredField("fd");
        raw.setAccessible(true);
        int number = raw.getInt(fd);
        raw.setInt(fd, -1);
        return number;
    }
}
