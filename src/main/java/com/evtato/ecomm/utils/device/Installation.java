/*
 * Supplies an identifier written once to a file named INSTALLATION in the app's files directory
 * and read back on later calls, cached in sID for the life of the process. The value written is
 * Build.SERIAL, else ANDROID_ID, else a random UUID, each step skipping empty values and the
 * listed constant strings.
 */
package com.evtato.ecomm.utils.device;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

class Installation {
    private final static String INSTALLATION = "INSTALLATION";
    private static String sID = null;

    /**
     * Synchronized so concurrent first calls do not both create the file; any I/O failure is
     * rethrown as a RuntimeException.
     */
    public synchronized static String id(Context context) {
        if (sID == null) {
            File installation = new File(context.getFilesDir(), INSTALLATION);
            try {
                if (!installation.exists())
                    writeInstallationFile(context, installation);
                sID = readInstallationFile(installation);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return sID;
    }

    private static String readInstallationFile(File installation) throws IOException {
        RandomAccessFile f = new RandomAccessFile(installation, "r");
        // Reads the whole file and decodes it with the platform default charset, the same one
        // getBytes uses when writing.
        byte[] bytes = new byte[(int) f.length()];
        f.readFully(bytes);
        f.close();
        return new String(bytes);
    }

    private static void writeInstallationFile(Context context, File installation) throws IOException {
        FileOutputStream out = new FileOutputStream(installation);
        String id = Build.SERIAL;
        if (TextUtils.isEmpty(id) || "0123456789ABCDEF".equalsIgnoreCase(id) || Build.UNKNOWN.equalsIgnoreCase(id)) {
            // Generate a unique ID using android's secure ID.
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        // still no id found, go for uuid
        if (TextUtils.isEmpty(id) || "0123456789ABCDEF".equalsIgnoreCase(id) || "9774d56d682e549c".equalsIgnoreCase(id)) {
            // Generate the Installations UUID.
            id = UUID.randomUUID().toString();
        }
        out.write(id.getBytes());
        out.close();
    }
}
