package app.ads10;

import app.model.Pricing;

/**
 * Callback method for Ad Response
 */
public interface AdResponseListener
{
    /**
     * Method to call on recieving Response
     *
     * @param pricerupee pricing model
     */
    void onResponse( Pricing pricerupee);

    /**
     * On ad response error
     *
     * @param error Error message
     */
    void onError( String error);
}
