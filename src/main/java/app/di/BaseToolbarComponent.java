/*
 * View-component base carrying the self-profile toolbar entry point; ToolbarMemberInjector
 * implements it.
 */
package app.di;

import dagger.hilt.internal.GeneratedComponent;
import app.profile.ui.SelfProfileToolbarEntryPoint;

public abstract class BaseToolbarComponent
    implements
    SelfProfileToolbarEntryPoint,
    GeneratedComponent, dagger.hilt.android.components.ViewComponent {

}
