package app.ui;

import android.content.Context;

import java.lang.ref.SoftReference;

import app.crash.ContextSource;
import app.integrity.EarnRepository;
import provider.ObjectFactory;
import provider.SettingsData;
import provider.SettingsProvider;

/**
 * 创建 EarnRepository 的工厂
 */
public final class ComponentFactory implements ObjectFactory {
    public static ComponentFactory instance;
    public Object contextProvider;
    public Object settingsProvider;

    @Override
    public Object create() {
        Object componentContext =
            ((SettingsProvider) contextProvider).get();
        SettingsData componentSettings =
            (SettingsData) ((SettingsProvider) settingsProvider).get();

        return new EarnRepository(
            (Context) componentContext,
            componentSettings
        );
    }

    public ComponentFactory() {
        this.contextProvider = new SoftReference<>(null);
        this.settingsProvider = new SoftReference<>(null);
    }

    public ComponentFactory(
        ContextSource contextSource, SettingsProvider settingsProvider) {
        this.contextProvider = contextSource;
        this.settingsProvider = settingsProvider;
    }

    public static synchronized ComponentFactory getInstance() {
        if (instance == null) {
            instance = new ComponentFactory();
        }
        return instance;
    }
}
