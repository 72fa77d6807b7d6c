/*
 * String helpers that derive cache file names from URLs or paths, plus a file existence check.
 */
package app.cache.download;

import android.text.TextUtils;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FileUtils {

    public static String getExtension(String filePath) {
        String refinedFilePath = filePath.split("\\?")[0];
        String fileName = refinedFilePath.contains("/") ? refinedFilePath.split("/")[refinedFilePath.split("/").length -1] : refinedFilePath;
        return fileName.contains(".") ? fileName.substring(fileName.lastIndexOf(".") + 1) : "";
    }

    /**
     * 获取文件的（无扩展名）基础名称
     */
    public static String getBaseName(String filePath) {
        String refinedFilePath = filePath.split("\\?")[0];
        String fileName = refinedFilePath.contains("/") ? refinedFilePath.split("/")[refinedFilePath.split("/").length -1] : refinedFilePath;
        // Also cuts at the last backslash, then drops the last dot and what follows: "/c/x.y.zip"
        // gives "x.y".
        if (fileName.contains("\\")) fileName = fileName.split("\\\\")[fileName.split("\\\\").length -1];
        return fileName.contains(".") ? fileName.substring(0, fileName.lastIndexOf(".")) : fileName;
    }

    public static final boolean fileExists(String filePath){
        return !TextUtils.isEmpty(filePath) && new File(filePath).exists();
    }

    public static String md5(String content) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(content.getBytes());
            byte messageDigest[] = digest.digest();
            // Create Hex String
            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                // Each byte becomes two lowercase hex digits, padded so that 0x0a gives "0a",
                // which yields 32 characters; without MD5 support the method returns an empty
                // string.
                String h = Integer.toHexString(0xFF & aMessageDigest);
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

}
