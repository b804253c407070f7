// Stand-in for the AAC decoder library's PlayerCallback (the library is not served by any
// registry; its native decoder and audio output are a device, not rebuilt).
package com.spoledge.aacdecoder;

public interface PlayerCallback {
	void playerStarted();

	void playerPCMFeedBuffer(boolean isPlaying, int audioBufferSizeMs, int audioBufferCapacityMs);

	void playerStopped(int perf);

	void playerException(Throwable t);

	void playerMetadata(String key, String value);
}
