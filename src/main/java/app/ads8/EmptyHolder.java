package app.ads8;

/**
 * 单例处理器的公共基类（ActionDispatcher、RetrySender、RetryHandler、EventReporter）；
 * 子类只继承类型，不使用基类成员
 */
public abstract class EmptyHolder {
}
