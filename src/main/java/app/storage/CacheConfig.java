/*
 * Holds cache settings: a directory, an optional name and an optional size limit. Callers fill a
 * CacheConfigBuilder through its setters, then build() copies the builder's three values into a
 * new CacheConfig. Later changes to the builder do not affect configs already built.
 */
package app.storage;

import androidx.annotation.Nullable;

import java.io.File;

public final class CacheConfig {

    public File cacheDir;

    @Nullable
    public String cacheName;

    /**
     * Stays null unless setMaxSize was called on the builder; setMaxSize boxes its int argument
     * into this Integer.
     */
    @Nullable
    public Integer maxSize;

    public CacheConfig(CacheConfigBuilder cacheConfigBuilder) {
        this.cacheDir = cacheConfigBuilder.cacheDir;
        this.cacheName = cacheConfigBuilder.cacheName;
        this.maxSize = cacheConfigBuilder.maxSize;
    }



    public static final class CacheConfigBuilder {

        public File cacheDir;

        @Nullable
        public String cacheName;

        @Nullable
        public Integer maxSize;



        /**
         * Each call returns a new instance, so one builder can produce several configs.
         */
        public final CacheConfig build() {
            return new CacheConfig(this);
        }


        public final void setCacheDir(File file) {
            this.cacheDir = file;
        }

        public final void setCacheName(@Nullable String cacheName) {
            this.cacheName = cacheName;
        }

        public final void setMaxSize(int num) {
            this.maxSize = num;
        }
    }
}
