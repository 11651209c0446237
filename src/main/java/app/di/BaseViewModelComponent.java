/*
 * View-model component base exposing the view-model map entry point; ViewModelFactoryImpl extends
 * it and supplies that map.
 */
package app.di;

import dagger.hilt.internal.GeneratedComponent;
import viewmodel.HiltViewModelFactory;

public abstract class BaseViewModelComponent
    implements
    HiltViewModelFactory.ViewModelMapEntryPoint, GeneratedComponent, dagger.hilt.android.components.ViewModelComponent {

}
