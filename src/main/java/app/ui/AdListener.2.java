package app.ui;

public interface AdListener {
}
