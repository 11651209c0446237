package app.pages;

import android.content.Context;

import app.request.AdConfigStub;

/** Opens the pages of one source: prepare first, then open. */
public interface PageAdapter {
    void prepare(Context context, AdConfigStub page);

    void open(Context context, AdConfigStub page);
}
