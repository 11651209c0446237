package app.login.repo;

import java.util.ArrayList;
import java.util.List;

import model.CountryCodeModel;

import model.CountryCodeRule;

import kotlin.collections.CollectionsKt;

/**
 * Static state shared across the process: selectedCountryCode starts null, while service is built
 * once when the class loads.
 */
public final class PublishDefaults {
    public static CountryCodeModel selectedCountryCode;

    public static CountryCodeModel service = new CountryCodeModel(new CountryCodeRule(CollectionsKt.listOf(new Integer[]{10, 11})));

    public static boolean ready = true;

    public static List<CountryCodeModel> pendingQueue = new ArrayList();
}
