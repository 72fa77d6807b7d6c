/*
 * Resolves a URL request to a local file. A file already on disk answers at once; otherwise the
 * fetcher downloads into the cache directory and the block created for the request reports back.
 * Concurrent requests for one URL share a single download through a chain of blocks kept per URL.
 * Subclasses change the reply by overriding createBlock.
 */
package app.cache.download;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.cocomat.binding.ExecutableMethod;
import com.tencent.cocomat.binding.Transfer;

import java.io.File;
import java.util.HashMap;

/**
 * 通用文件缓存方法注册类
 */
public class CacheExecutor implements ExecutableMethod {

    protected String cacheDir;

    protected Context context;
    protected Fetcher fetcher;

    /**
     * Maps each URL to the first block of its download; an entry stays after its block finishes
     * and is replaced by the next fetch.
     */
    protected final HashMap<String,DownloadBlock> pendingRequests = new HashMap<>();

    public CacheExecutor(Context context, Fetcher fetcher) {
        this(context, null, fetcher);
    }

    public CacheExecutor(Context context, String cacheDir, Fetcher fetcher) {
        super();
        this.context = context.getApplicationContext();
        this.fetcher = fetcher;
        // Without a given directory, files go into a folder under the app's external files
        // directory; a failure to create it is only logged.
        this.cacheDir = TextUtils.isEmpty(cacheDir) ? context.getExternalFilesDir(null).getPath() + File.separator + "CCMCache" : cacheDir;
        try {
            File dir = new File(this.cacheDir);
            if (!dir.exists()) dir.mkdirs();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected DownloadBlock createBlock(Transfer transfer) {
        return new DownloadBlock(transfer);
    }

    @Override
    public void execute(Transfer transfer) {
        String url = transfer.get("url", "");
        if (!TextUtils.isEmpty(url)) {
            String fileName = FileUtils.md5(url) + "." + FileUtils.getExtension(url);
            String cached = cacheDir + File.separator + fileName;
            if (FileUtils.fileExists(cached)) {
                createBlock(transfer).onSuccess(cached);
            }else{
                // A request for a URL still downloading is chained onto the running block instead
                // of fetching again; a finished block is replaced by a new fetch. The block's lock,
                // held while it answers its chain, keeps it from finishing between check and chain.
                ChainedListener pending = pendingRequests.get(url);
                synchronized (pending != null ? pending : pendingRequests) {
                    if (pending != null && !pending.isFinished()) pending.setNext(createBlock(transfer));
                    else{
                        DownloadBlock downloadBlock = createBlock(transfer);
                        pendingRequests.put(url,downloadBlock);
                        fetcher.fetch(url, cacheDir, fileName, downloadBlock);
                    }
                }
            }
        }else{
            createBlock(transfer).onFailure("url is invalid");
        }
    }

}
