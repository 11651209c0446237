/*
 * Holds one shared Moshi instance, built with default settings when the class loads.
 */
package upload;

import com.squareup.moshi.Moshi;

public final class OssClientHolder {
	public static final Moshi client;

	static {
		Moshi.Builder config = new Moshi.Builder();

		client = config.build();
	}
}
