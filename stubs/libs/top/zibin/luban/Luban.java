// Stand-in for top.zibin.luban.Luban (top.zibin:Luban), which no registry here serves: compresses
// images into JPEG files, written from its caller (MakingActivity).
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片压缩：Luban.with(context).load(paths).ignoreBy(kb).get()
 * 大于 ignoreBy（KB）的图片缩小并以 JPEG 写入缓存目录，其余原样返回。
 */
public class Luban {

    /** 压缩后长边不超过此像素数 */
    private static final int MAX_SIDE = 1920;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<String> paths = new ArrayList<>();
        private int ignoreSize = 100;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(List<String> paths) {
            this.paths.addAll(paths);
            return this;
        }

        /**
         * 不超过 size KB 的图片不压缩
         */
        public Builder ignoreBy(int size) {
            this.ignoreSize = size;
            return this;
        }

        /**
         * 同步压缩，按 load 的顺序返回结果文件
         */
        public List<File> get() throws IOException {
            File targetDir = new File(context.getCacheDir(), "luban_disk_cache");
            if (!targetDir.exists() && !targetDir.mkdirs()) {
                throw new IOException("cannot create " + targetDir);
            }
            List<File> results = new ArrayList<>();
            for (String path : paths) {
                File source = new File(path);
                if (source.length() <= ignoreSize * 1024L) {
                    results.add(source);
                    continue;
                }
                results.add(compress(source, new File(targetDir, System.currentTimeMillis() + "_" + results.size() + ".jpg")));
            }
            return results;
        }

        private File compress(File source, File target) throws IOException {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(source.getAbsolutePath(), options);
            int sample = 1;
            // The sample size only doubles until the long side is at most MAX_SIDE. A 4000 px long
            // side gives 4000, then 2000, then 1000 at sample 4. EXIF orientation is not applied
            // here. Luban instead picks the sample from the aspect ratio and rotates JPEGs by
            // their EXIF orientation.
            while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
            if (bitmap == null) {
                throw new IOException("cannot decode " + source);
            }
            try (OutputStream out = new FileOutputStream(target)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
            } finally {
                bitmap.recycle();
            }
            return target;
        }
    }
}
