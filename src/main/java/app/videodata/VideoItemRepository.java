package app.videodata;

import app.data.ItemRepository;

/**
 * The repository a VideoItemViewModel2 is built with.
 */
public interface VideoItemRepository extends ItemRepository {
}
