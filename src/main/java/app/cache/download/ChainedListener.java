/*
 * A download listener that forwards events to a linked chain of followers.
 */
package app.cache.download;

interface ChainedListener extends DownloadListener {

    ChainedListener getNext();

    void setNext(ChainedListener next);

    boolean isFinished();

}
