package cache;

import static org.junit.Assert.assertNotNull;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.config.ConfigStore;
import model.AdItem;

/** The cache entries stored by the last run are restored into the map that lookups and saves use. */
@RunWith(RobolectricTestRunner.class)
public class DownloadCacheTest {

    @Test
    public void aRestoredEntryIsFound() throws Exception {
        DownloadCache lastRun = new DownloadCache();
        AdItem item = new AdItem();
        item.id = 7;
        item.version = 7;
        lastRun.entryMap.put(7, item);
        // what the last run stored (under the key update reads), and the entry's folder
        ConfigStore.Holder.INSTANCE.cache.put("", lastRun.serialize());
        new File(DownloadCache.getFilePath(7)).mkdirs();

        DownloadCache cache = new DownloadCache();
        cache.update(null, null);
        assertNotNull(cache.getEntry(7));
    }
}
