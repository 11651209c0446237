package app.ui;

public interface OfferTabContract extends TabIndicator {
}
