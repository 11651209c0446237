// Stand-in for the Facebook SDK's result callback (com.facebook, facebook-common): the registry serves only facebook-core.
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
