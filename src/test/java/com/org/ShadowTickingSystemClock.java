package com.org;

import android.os.SystemClock;

import java.time.Duration;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedSystemClock;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * Test stand-in for a device clock (registered in robolectric.properties): Robolectric's paused SystemClock,
 * except that when uptimeMillis() is read very many times in a row at one value, as only a busy-wait does,
 * the clock moves on by 1 ms. Every other timing stays as Robolectric sets it.
 */
@Implements(value = SystemClock.class, isInAndroidSdk = false)
public class ShadowTickingSystemClock extends ShadowPausedSystemClock {
	private static final int SPIN_READS = 100000;
	private static long lastRead = -1;
	private static int sameReads;

	@Implementation
	protected static long uptimeMillis() {
		long now = ShadowPausedSystemClock.uptimeMillis();
		if (now != lastRead) {
			lastRead = now;
			sameReads = 0;
		} else if (++sameReads >= SPIN_READS) {
			ShadowSystemClock.advanceBy(Duration.ofMillis(1));
			now = ShadowPausedSystemClock.uptimeMillis();
		}
		return now;
	}
}
