/*
 * Turns a picked image Uri into a readable file path and reads files into Base64 text. getPath
 * tries the cheapest route first: a file Uri's own path, then the MediaStore DATA column. Only
 * when neither yields a readable file does it copy the content into the cache directory. Both that
 * copy and encodeFile stream through the shared 8 KB copy loop.
 */
package com.selsaria.idphoto.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 相册返回的 Uri 转文件路径，图片文件转 Base64
 */
public class UriUtils {

    /**
     * file:// 直接取路径；content:// 先取媒体库记录的文件路径，读不到时（Android 10 起的分区存储）
     * 把内容复制到应用缓存目录并返回副本路径。其它 scheme 返回 null
     */
    public static String getPath(Context context, Uri uri) throws IOException {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return null;
        }
        // The DATA column may be missing or may name a file the app cannot read, so both the
        // column index and canRead are checked before the path is trusted.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            try {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (index >= 0 && cursor.moveToFirst()) {
                    String path = cursor.getString(index);
                    if (path != null && new File(path).canRead()) {
                        return path;
                    }
                }
            } finally {
                // Closing in finally releases the cursor on every exit, including the early return
                // of the path.
                cursor.close();
            }
        }
        return copyToCache(context, uri);
    }

    private static String copyToCache(Context context, Uri uri) throws IOException {
        // openInputStream throws FileNotFoundException for a Uri it cannot open, and that
        // propagates to the caller; a null stream yields null.
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            return null;
        }
        // The timestamp gives picks made at different times separate files; the .jpg suffix is
        // fixed whatever the content type.
        File file = new File(context.getCacheDir(), "IMG_pick" + System.currentTimeMillis() + ".jpg");
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            copy(input, out);
        }
        return file.getAbsolutePath();
    }

    /**
     * 读取图片文件并编码为 Base64（不换行），作为上传接口的 file 字段。读取失败返回 ""
     */
    public static String encodeFile(String path) {
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            // NO_WRAP leaves out line breaks so the text goes into a form field as one value; the
            // whole file is held in memory first.
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int len;
        // read returns -1 only at end of stream; a short read writes just len bytes.
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
    }
}
