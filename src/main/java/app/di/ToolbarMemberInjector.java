/*
 * View component for the self-profile toolbar: inject sets its presenter to the shared AdManager,
 * built as BtywImpl, the same instance the fragments receive.
 */
package app.di;

import com.albevo.music.modules.profile.ui.widget.toolbar.SelfProfileToolbar;

public final class ToolbarMemberInjector extends BaseToolbarComponent {
  public final AppComponent appComponent;

  public ToolbarMemberInjector(
      AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public final void inject(SelfProfileToolbar selfProfileToolbar) {
    selfProfileToolbar.presenter = appComponent.adManager.get();
  }
}
