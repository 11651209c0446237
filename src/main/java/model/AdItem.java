package model;

/**
 * One downloadable resource of the SDK's config: its id and version as the config lists them,
 * its name, and the local path once DownloadCache holds it.
 */
public final class AdItem {
    public int id;
    public int version;
    public String name;
    public String path;
}
