/*
 * Subclasses AndroidX FileProvider without adding any behavior of its own.
 */
package com.albevo.music.modules.imagepick.pick;

import androidx.core.content.FileProvider;

public final class ImagePickFileProvider extends FileProvider {
}
