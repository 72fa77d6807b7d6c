/*
 * Serves zip archives like the general cache, but each block unpacks the downloaded or cached
 * archive on a new thread. It answers with the paths of the unpacked top-level entries instead of
 * the archive path. Unpacked results pass along the chained zip blocks, and a failed unpack
 * reports failure down the whole chain.
 */
package app.cache.download;

import android.util.Log;

import com.tencent.cocomat.binding.Transfer;
import com.tencent.cocomat.binding.TransferData;

import java.io.File;

import app.cache.zip.ZipUtils;

/**
 * zip包文件执行器
 */
public class ZipCacheExecutor extends CacheExecutor {

    public ZipCacheExecutor(CacheExecutor cacheExecutor) {
        // Takes the given executor's context, directory and fetcher, so both store files in the
        // same folder, but keeps its own pending map.
        super(cacheExecutor.context, cacheExecutor.cacheDir, cacheExecutor.fetcher);
    }

    @Override
    protected DownloadBlock createBlock(Transfer transfer) {
        return new ZipDownloadBlock(transfer);
    }

    static class ZipDownloadBlock extends DownloadBlock {

        ZipDownloadBlock(Transfer transfer) {
            super(transfer);
        }

        public synchronized void onUnzipped(TransferData data) {
            transfer.onSuccess(data);
            ChainedListener next = getNext();
            // Only zip blocks in the chain receive the unpacked data from here.
            if (next instanceof ZipDownloadBlock) {
                ((ZipDownloadBlock) next).onUnzipped(data);
            }
            transfer = null;
            this.next = null;
        }

        @Override
        public synchronized void onSuccess(final String savedPath) {
            Log.i("ZipFileDownloader", "current thread:" + Thread.currentThread().getName() + "savedPath:" + savedPath);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    File parentFolder = new File(savedPath).getParentFile();
                    String baseName = FileUtils.getBaseName(savedPath);
                    // Unpacks beside the archive into a folder named by its base name, so
                    // ".../CCMCache/<hash>.zip" goes to ".../CCMCache/<hash>".
                    File unzippedFolder = new File(parentFolder, baseName);
                    if (ZipUtils.unzipFile(savedPath, unzippedFolder.getPath())) {
                        TransferData data = new TransferData();
                        if (unzippedFolder.isDirectory()) {
                            File[] files = unzippedFolder.listFiles();
                            String[] paths = new String[files.length];
                            for (int i = 0, len = files.length; i < len; i++) {
                                paths[i] = files[i].getPath();
                            }
                            data.put("files", paths);
                        }
                        onUnzipped(data);
                    } else onFailure("unzip file failed");
                }
            }).start();
        }
    }

}
