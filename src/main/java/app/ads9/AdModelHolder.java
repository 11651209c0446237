/*
 * Gives access to one TaskLifecycle; AdManager.getPresenter returns this type.
 */
package app.ads9;

public interface AdModelHolder {
    TaskLifecycle getAdModel();
}
