package app.crash;

import java.util.List;

/** Loads the survey page's assets (the listed ones and /index.html) and reports the outcome. */
public interface AssetLoader {
    Diagnostics loadAssets(List<Asset> assets);
}
