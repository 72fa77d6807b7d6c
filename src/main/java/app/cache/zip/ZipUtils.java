/*
 * Unpacks a zip archive from disk into a folder, entry by entry, with a helper that closes streams
 * while ignoring errors. Each entry's canonical path is checked against the target folder so that
 * nothing is written outside it. Any IOException stops extraction, is logged and makes the method
 * return false, and files already written stay in place.
 */
package app.cache.zip;

import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.Flushable;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipUtils {
    public ZipUtils() {
    }

    /**
     * Flushes first when the stream supports it, then closes; null is ignored, and an IOException
     * from either step is dropped.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                if (closeable instanceof Flushable) {
                    ((Flushable)closeable).flush();
                }

                closeable.close();
            } catch (IOException ignored) {
            }

        }
    }

    public static boolean unzipFile(String zipFilePath, String targetFolder) {
        ZipInputStream zip = null;
        FileOutputStream fout = null;

        try {
            Log.d("ZipUtils", "unZipToTargetFolderWithCallback zipFilePath = " + zipFilePath + " targetFolder = " + targetFolder);
            File zipFile = new File(zipFilePath);
            zip = new ZipInputStream(new FileInputStream(zipFile));
            // A null target means unpacking beside the archive file.
            if (targetFolder == null) {
                targetFolder = zipFile.getParentFile().getPath();
            }

            File folder;
            if(!(folder = new File(targetFolder)).exists()) {
                // mkdir creates only the last level, not missing parents.
                folder.mkdir();
            }

            // The canonical form resolves ".." and links, so comparing it with each entry's
            // canonical path catches names like "../x".
            String basePath = folder.getCanonicalPath();

            ZipEntry entry;
            while((entry = zip.getNextEntry()) != null) {
                String fileName = entry.getName();
                // entries pointing outside the target folder are skipped
                if(isInsideFolder(basePath, new File(targetFolder + File.separator + fileName))) {
                    if(entry.isDirectory()) {
                        // Directory entry names end with a slash, which is cut off: "img/" becomes
                        // "img".
                        String dirName = fileName.substring(0, fileName.length() - 1);
                        (new File(targetFolder + File.separator + dirName)).mkdirs();
                    } else {
                        File entryFile = new File(targetFolder + File.separator + fileName);
                        // Archives may hold no entries for their folders, so the parent is created
                        // here; an existing file is truncated and overwritten.
                        entryFile.getParentFile().mkdirs();
                        entryFile.createNewFile();
                        fout = new FileOutputStream(entryFile);
                        // Copies in 1024-byte pieces; reading the ZipInputStream returns -1 at the
                        // end of the current entry, not at the end of the archive.
                        byte[] buf = new byte[1024];

                        int len;
                        while((len = zip.read(buf)) != -1) {
                            fout.write(buf, 0, len);
                            fout.flush();
                        }

                        fout.close();
                    }
                }
            }

            return true;
        } catch (IOException e) {
            Log.e("ZipUtils", Log.getStackTraceString(e));
            return false;
        } finally {
            closeQuietly(zip);
            // Also closes the entry's file when reading or writing it threw.
            closeQuietly(fout);
        }
    }

    private static boolean isInsideFolder(String basePath, File file) throws IOException {
        String path = file.getCanonicalPath();
        // The separator after the base keeps "/data/out2/f" from counting as inside "/data/out";
        // the base itself counts as inside.
        return path.equals(basePath) || path.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator);
    }
}
