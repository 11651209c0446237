// Stand-in for the image-crop library com.yalantis.ucrop (not served by the registry): the host of a
// UCropFragment gets its progress and result through this interface.
package com.yalantis.ucrop;

public interface UCropFragmentCallback {

    void loadingProgress(boolean showLoader);

    void onCropFinish(UCropFragment.UCropResult result);
}
