/*
 * Lets callers start and stop an implementation, each time passing a Context.
 */
package com.xiaomi.push;

import android.content.Context;

public interface PushLifecycle {
	
	void start(Context context);

	void stop(Context context);
	
}
