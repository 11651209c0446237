package app.task;

import com.albevo.music.modules.task.MeldeTroActivity;

/**
 * Activity entry point. Each MeldeTroActivity is injected only once, guarded by its injected
 * flag.
 */
public interface MeldeTroInjector {
  void injectActivity(MeldeTroActivity activity);
}
