/*
 * Contract through which the root component fills MusicApplication's fields;
 * BaseApplication.onCreate calls it.
 */
package app.di;

public interface ApplicationInjector {
  void injectApplication(com.albevo.music.MusicApplication musicApplication);
}
