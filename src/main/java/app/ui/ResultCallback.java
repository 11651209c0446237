/*
 * Generic callback interface whose single method receives the result as a plain Object, whatever T
 * is.
 */
package app.ui;

/**
 * 功能描述：归还回调
 */
public interface ResultCallback<T> {
    void onResult(Object result); // 结果
}
