package com.talronor.security.ecsl;

/**
 * Used during pairing process.
 */
public interface ProgressListener {
    /**
     * Method called with current progress of collecting entropy (random data needed for encryption).<br><b>! ! ! Warning ! ! !</b><br>
     * When this method is called from UI thread, it should just display the progress. Hard work should be moved to another thread.
     *
     * @param progress current progress of collecting random data.
     */
    public void onProgress(float progress);
}
