// Stand-in for the AAC decoder library's AACPlayer (not served by any registry; its native
// decoder and audio output are a device, not rebuilt): reads the stream at playback pace,
// discards the bytes and reports start/stop/errors through the callback.
package com.spoledge.aacdecoder;

import java.io.InputStream;
import java.net.URL;

public class AACPlayer {
	private volatile PlayerCallback callback;
	private volatile boolean stopped;
	private volatile Thread thread;

	public AACPlayer() {
	}

	public void setPlayerCallback(PlayerCallback cb) {
		callback = cb;
	}

	public void playAsync(final String url) {
		stopped = false;
		Thread t = new Thread(new Runnable() {
			@Override
			public void run() {
				play(url);
			}
		}, "AACPlayer");
		thread = t;
		t.start();
	}

	public void stop() {
		stopped = true;
		Thread t = thread;
		if (t != null) {
			t.interrupt();
		}
	}

	private void play(String url) {
		byte[] buf = new byte[4096];
		InputStream in;
		try {
			in = new URL(url).openStream();
			// Bytes are read and dropped, never decoded or played.
			if (in.read(buf) < 0) {
				in.close();
				throw new java.io.EOFException("Empty stream: " + url);
			}
		} catch (Exception e) {
			PlayerCallback cb = callback;
			if (cb != null) {
				cb.playerException(e);
			}
			return;
		}
		// Only start, stop and error callbacks fire here; the library also sends buffer and
		// metadata updates.
		PlayerCallback cb = callback;
		if (cb != null) {
			cb.playerStarted();
		}
		long start = System.currentTimeMillis();
		boolean ended = false;
		try {
			while (!stopped && thread == Thread.currentThread()) {
				if (!ended && in.read(buf) < 0) {
					ended = true;
				}
				try {
					Thread.sleep(20);
				} catch (InterruptedException e) {
					// stop() interrupts; the loop condition decides
				}
			}
		} catch (Exception e) {
			if (!stopped) {
				close(in);
				cb = callback;
				if (cb != null) {
					cb.playerException(e);
				}
				return;
			}
		}
		close(in);
		cb = callback;
		if (cb != null) {
			cb.playerStopped((int) Math.max(0, System.currentTimeMillis() - start));
		}
	}

	private static void close(InputStream in) {
		try {
			in.close();
		} catch (Exception ignored) {
		}
	}
}
