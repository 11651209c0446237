package upload;

import json.adapter.JsonEncoder;

/**
 * Holds a single encoder, built with the default config once when the class loads.
 */
public final class OssClientHolder {
	public static final JsonEncoder client;

	static {
		JsonEncoder.JsonEncoderConfig config = new JsonEncoder.JsonEncoderConfig();

		client = new JsonEncoder(config);
	}
}
