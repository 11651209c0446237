/*
 * Callback the country-code dialog calls with the picked model, after updating checked flags and
 * just before it dismisses.
 */
package app.login.signup;

import model.CountryCodeModel;

public interface CountryCodeSelectListener {
    void onCountryCodeSelected(CountryCodeModel model);
}
