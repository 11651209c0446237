package home.tab;

/**
 * The host's bottom tab bar as a list view (app.adapter.FileListView). Its callers reach the
 * view through its own class, so the type declares nothing of its own.
 */
public interface HomeTabListView {
}
