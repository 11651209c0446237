package app.login.repo;

import java.util.ArrayList;
import java.util.List;

import model.CountryCodeModel;

import model.CountryCodeRule;

import kotlin.collections.CollectionsKt;

/**
 * Static state shared across the process: activeService starts null, while defaultService is built
 * once when the class loads.
 */
public final class PublishDefaults {
    public static CountryCodeModel activeService;

    public static CountryCodeModel defaultService = new CountryCodeModel(new CountryCodeRule(CollectionsKt.listOf(new Integer[]{10, 11})));

    public static boolean ready = true;

    public static List<CountryCodeModel> pendingQueue = new ArrayList();
}
