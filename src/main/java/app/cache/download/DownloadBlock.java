/*
 * Bridges download events to one Transfer and forwards each event down a linked chain of further
 * blocks waiting on the same download. After success or failure the transfer and the link are
 * cleared, and isFinished reports completion by checking for that cleared transfer.
 */
package app.cache.download;

import android.util.Log;

import com.tencent.cocomat.binding.Transfer;
import com.tencent.cocomat.binding.TransferData;

class DownloadBlock implements ChainedListener {

    protected Transfer transfer;
    protected ChainedListener next;

    DownloadBlock(Transfer transfer) {
        this.transfer = transfer;
    }

    @Override
    public ChainedListener getNext() {
        return next;
    }

    @Override
    public synchronized void setNext(ChainedListener chainedListener) {
        // Appends at the chain's end, so followers are answered in the order they joined.
        if (next == null) next = chainedListener;
        else {
            ChainedListener last = next;
            while (last.getNext() != null) last = last.getNext();
            last.setNext(chainedListener);
        }
    }

    @Override
    public void onProgress(long now, long all) {
        if (all > 0) {
            // Truncates to two decimals as a fraction: now 512 of all 1024 gives 51200/1024 = 50,
            // then 0.5.
            float progress = (float) (now * 100 / all) / 100.f;
            transfer.onProgress("percentage", progress);
        } else Log.e("FileDownloadBlock", "illegal all count(should be >0 but it is" + all + ")");
        DownloadListener next = getNext();
        if (next != null) next.onProgress(now, all);
    }

    @Override
    public synchronized void onSuccess(String savedPath) {
        transfer.onSuccess(new TransferData("localPath", savedPath));
        DownloadListener next = getNext();
        if (next != null) next.onSuccess(savedPath);
        transfer = null;
        this.next = null;
    }

    @Override
    public boolean isFinished() {
        return transfer == null;
    }

    @Override
    public synchronized void onFailure(String message) {
        transfer.onFailure(message);
        DownloadListener next = getNext();
        if (next != null) next.onFailure(message);
        this.next = null;
        transfer = null;
    }

}
